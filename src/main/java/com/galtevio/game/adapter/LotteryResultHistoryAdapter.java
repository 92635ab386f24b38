/*
 * Shows past lottery results as a scrolling list, one row per LotteryResultHistory entry: its
 * date, open pana, jodi and close pana. The caller's list is stored by reference, and both binding
 * and the item count read it directly, so any change to the list needs a notify call on the
 * adapter. Rows carry no listeners or state, so binding only copies four strings into cached
 * views.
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
import com.galtevio.game.model.LotteryResultHistory;

import java.util.ArrayList;

public class LotteryResultHistoryAdapter extends RecyclerView.Adapter<LotteryResultHistoryAdapter.MyViewHolder> {

    Context context;
    ArrayList<LotteryResultHistory> lotteryResultHistoryArrayList;

    public LotteryResultHistoryAdapter(Context context, ArrayList<LotteryResultHistory>lotteryResultHistoryArrayList){
        this.context=context;
        this.lotteryResultHistoryArrayList=lotteryResultHistoryArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lottery_result_history_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The date goes into the view named LotteryId; the values are shown exactly as the model
        // returns them, with no formatting.
        LotteryResultHistory lotteryResultHistory = lotteryResultHistoryArrayList.get(position);
        holder.LotteryId.setText(lotteryResultHistory.getLotteryDate());
        holder.OpenPanaId.setText(lotteryResultHistory.getOpenPana());
        holder.JodiId.setText(lotteryResultHistory.getJodi());
        holder.ClosePanaId.setText(lotteryResultHistory.getClosePana());
    }

    @Override
    public int getItemCount() {
        return lotteryResultHistoryArrayList.size();
    }

    /**
     * Finds the four text views once per inflated row so that binding does no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView LotteryId,OpenPanaId,JodiId,ClosePanaId;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            LotteryId=itemView.findViewById(R.id.LotteryId);
            OpenPanaId=itemView.findViewById(R.id.OpenPanaId);
            JodiId=itemView.findViewById(R.id.JodiId);
            ClosePanaId=itemView.findViewById(R.id.ClosePanaId);
        }
    }
}
