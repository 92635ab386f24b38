/*
 * Shows a read-only list of deposit records, one RecyclerView row per DepositHistory in the
 * constructor's list. onCreateViewHolder inflates a row and caches its five text views in
 * MyViewHolder. onBindViewHolder then fills them with the labelled status, transaction reference,
 * status message, amount and creation date. No click handling is attached.
 */
package com.galtevio.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.R;
import com.galtevio.game.model.DepositHistory;

import java.util.ArrayList;

public class DepositHistoryAdapter extends RecyclerView.Adapter<DepositHistoryAdapter.MyViewHolder> {
    Context context;
    ArrayList<DepositHistory> depositHistoryArrayList;

    public DepositHistoryAdapter(Context context, ArrayList<DepositHistory> depositHistoryArrayList) {
        this.context = context;
        this.depositHistoryArrayList = depositHistoryArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.deposit_history_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DepositHistory depositHistory = depositHistoryArrayList.get(position);
        // Each value gets a fixed label in front, so status "SUCCESS" shows as "Status : SUCCESS".
        // String concatenation turns a null value into the text "null".
        holder.StatusId.setText("Status : " + depositHistory.getStatus());
        holder.refNumberId.setText("Ref./Tn No : " + depositHistory.getTransactionId());
        holder.StatusMsgId.setText("Status Msg : " + depositHistory.getStatusMsg());
        // The escape is the rupee sign, so an amount of 500 shows as "₹ 500".
        holder.AmountId.setText("\u20b9 " + depositHistory.getAmount());
        // The date is shown exactly as the model returns it, with no formatting.
        holder.DateId.setText(depositHistory.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return depositHistoryArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView refNumberId, StatusMsgId, DateId, AmountId, StatusId;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            refNumberId = itemView.findViewById(R.id.refNumberId);
            StatusMsgId = itemView.findViewById(R.id.StatusMsgId);
            DateId = itemView.findViewById(R.id.DateId);
            AmountId = itemView.findViewById(R.id.AmountId);
            StatusId = itemView.findViewById(R.id.StatusId);
        }
    }
}
