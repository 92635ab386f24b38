/*
 * Renders the user's lottery bid history, one row per LotteryRecord from the constructor's list.
 * onBindViewHolder first fills the name, amount, category, numbers and rate. It then decides three
 * things from the record: whether the game-type view is shown, what result text appears, and which
 * icon, win-amount text and status label the row gets. The "NA" checks ignore case, while the
 * status switch needs exact values.
 */
package com.galtevio.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.R;
import com.galtevio.game.model.LotteryRecord;

import java.util.ArrayList;

public class LotteryBidsHistoryAdapter extends RecyclerView.Adapter<LotteryBidsHistoryAdapter.MyViewHolder> {
    Context context;
    ArrayList<LotteryRecord> lotteryRecordArrayList;


    public LotteryBidsHistoryAdapter(Context context, ArrayList<LotteryRecord> lotteryRecordArrayList) {
        this.context = context;
        this.lotteryRecordArrayList = lotteryRecordArrayList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bet_record_full_history_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        LotteryRecord lotteryRecord = lotteryRecordArrayList.get(position);
        holder.LotteryNameId.setText(lotteryRecord.getLotteryName());
        // "NA", in any case, marks a record with no game type. The view is hidden with GONE so it
        // takes no space, and is made VISIBLE otherwise because a recycled row may have been
        // hidden by an earlier bind.
        if (lotteryRecord.getLotteryGameType().equalsIgnoreCase("NA")){
            holder.LotteryGameTypeId.setVisibility(View.GONE);
        }else {
            holder.LotteryGameTypeId.setVisibility(View.VISIBLE);
            holder.LotteryGameTypeId.setText(lotteryRecord.getLotteryGameType());
        }

        holder.LotteryAmountId.setText("₹ "+lotteryRecord.getLotteryAmount());
        holder.LotteryCategoryTypeId.setText(lotteryRecord.getLotteryCategoryType());
        holder.LotteryNumbersId.setText(lotteryRecord.getLotteryNumbers());
        // The rate shows as a multiplier, so rate 9 gives "x  9", with two spaces.
        holder.LotteryRateId.setText("x  "+lotteryRecord.getLotteryRate());

        // A result of "NA" shows as PENDING; any other value is shown as it is.
        if (lotteryRecord.getResultNumber().equalsIgnoreCase("NA")){
            holder.ResultNumberId.setText("PENDING");
        }else {
            holder.ResultNumberId.setText(lotteryRecord.getResultNumber());
        }

        // A switch on a String compares with equals, so only exact upper-case "WIN", "LOSS" or
        // "PENDING" picks a branch. Any other status leaves the icon, win-amount and status views
        // unset by this bind.
        switch (lotteryRecord.getStatus()) {
            case "WIN":
                // A win shows the won amount, so 900 gives "Win Amount ₹ 900". It also writes the
                // raw result number, replacing "PENDING" if the result was "NA".
                holder.WonAmountId.setText("Win Amount ₹ "+lotteryRecord.getWonLotteryAmount());
                holder.StatusId.setText("Status : WIN");
                holder.IconId.setImageResource(R.drawable.win);
                holder.ResultNumberId.setText(lotteryRecord.getResultNumber());
                break;
            case "LOSS":
                // A loss still shows the value of getWonLotteryAmount under the "Win Amount"
                // label.
                holder.IconId.setImageResource(R.drawable.loss);
                holder.WonAmountId.setText("Win Amount ₹ "+lotteryRecord.getWonLotteryAmount());
                holder.StatusId.setText("Status : LOSS");
                break;
            case "PENDING":
                // Pending records show no amount, only a pending message with the schedule icon.
                holder.IconId.setImageResource(R.drawable.schedule);
                holder.WonAmountId.setText("Result Pending");
                holder.StatusId.setText("Status : PENDING");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return lotteryRecordArrayList.size();
    }

    /**
     * Holds one reference per row view, looked up once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView LotteryNameId, LotteryGameTypeId, LotteryCategoryTypeId, LotteryNumbersId, ResultNumberId, LotteryRateId, LotteryAmountId, WonAmountId, StatusId;
        ImageView IconId;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            IconId = itemView.findViewById(R.id.IconId);
            LotteryNameId = itemView.findViewById(R.id.LotteryNameId);
            LotteryGameTypeId = itemView.findViewById(R.id.LotteryGameTypeId);
            LotteryCategoryTypeId = itemView.findViewById(R.id.LotteryCategoryTypeId);
            LotteryNumbersId = itemView.findViewById(R.id.LotteryNumbersId);
            ResultNumberId = itemView.findViewById(R.id.ResultNumberId);
            LotteryRateId = itemView.findViewById(R.id.LotteryRateId);
            LotteryAmountId = itemView.findViewById(R.id.LotteryAmountId);
            WonAmountId = itemView.findViewById(R.id.WonAmountId);
            StatusId = itemView.findViewById(R.id.StatusId);
        }
    }
}
