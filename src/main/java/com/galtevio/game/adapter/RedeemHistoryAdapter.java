/*
 * Shows withdrawal history entries as rows with their status, transaction reference, status
 * message, amount and creation date. The adapter stores the caller's list by reference, and both
 * binding and the item count read it, so changes to that list need a notify call. Binding adds
 * only fixed prefixes to two fields and shows the other values as the model returns them.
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
import com.galtevio.game.model.WithdrawHistory;

import java.util.ArrayList;

public class RedeemHistoryAdapter extends RecyclerView.Adapter<RedeemHistoryAdapter.MyViewHolder> {

    Context context;
    ArrayList<WithdrawHistory> withdrawHistoryArrayList;

    public RedeemHistoryAdapter(Context context, ArrayList<WithdrawHistory>withdrawHistoryArrayList){
        this.context=context;
        this.withdrawHistoryArrayList=withdrawHistoryArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_history_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WithdrawHistory withdrawHistory = withdrawHistoryArrayList.get(position);
        holder.StatusId.setText(withdrawHistory.getStatus());
        // Puts a fixed label before the transaction id; a null id would show as the text "null"
        // after the label.
        holder.refNumberId.setText("Ref./Tn No : "+withdrawHistory.getTransactionId());
        holder.StatusMsgId.setText(withdrawHistory.getStatusMsg());
        // Puts the Indian rupee sign and a space before the amount, so an amount of 500 shows as
        // "₹ 500". No number formatting is applied.
        holder.AmountId.setText("\u20b9 "+withdrawHistory.getAmount());
        // The creation date is shown exactly as stored, with no parsing or reformatting.
        holder.DateId.setText(withdrawHistory.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        return withdrawHistoryArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView StatusId,AccountNoId,refNumberId,StatusMsgId,AmountId,DateId;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Only these five views are looked up, each once when the row is inflated.
            refNumberId=itemView.findViewById(R.id.refNumberId);
            StatusMsgId=itemView.findViewById(R.id.StatusMsgId);
            DateId =itemView.findViewById(R.id.DateId);
            AmountId=itemView.findViewById(R.id.AmountId);
            StatusId=itemView.findViewById(R.id.StatusId);

        }
    }
}
