package com.galtevio.game.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.R;
import com.galtevio.game.model.BetCartItemModel;

import java.util.ArrayList;

/**
 * Grid of bet numbers, one cell per number with an amount entry. Typing writes the amount straight
 * into that number's BetCartItemModel (0 when blank), which is the list the screen's Add and Submit
 * read.
 */
public class LotteryNumberListAdapter extends RecyclerView.Adapter<LotteryNumberListAdapter.MyViewHolder> {
    Context context;
    ArrayList<BetCartItemModel> betCartItemModelArrayList;

    public LotteryNumberListAdapter(Context context, ArrayList<BetCartItemModel> betCartItemModelArrayList) {
        this.context = context;
        this.betCartItemModelArrayList = betCartItemModelArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        BetCartItemModel betCartItemModel = betCartItemModelArrayList.get(position);
        holder.NumberId.setText(betCartItemModel.getGameNumber());
        // The holder is detached from its old item first, so showing this item's amount does not
        // write into the number the recycled cell showed before.
        holder.betCartItemModel = null;
        holder.SelectNumberId.setText(betCartItemModel.getGameAmount() > 0 ? "" + betCartItemModel.getGameAmount() : "");
        holder.betCartItemModel = betCartItemModel;
    }

    @Override
    public int getItemCount() {
        return betCartItemModelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView NumberId;
        EditText SelectNumberId;
        BetCartItemModel betCartItemModel;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            NumberId = itemView.findViewById(R.id.NumberId);
            SelectNumberId = itemView.findViewById(R.id.SelectNumberId);
            SelectNumberId.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (betCartItemModel != null) {
                        String amount = s.toString().trim();
                        betCartItemModel.setGameAmount(amount.isEmpty() ? 0 : Integer.parseInt(amount));
                    }
                }
            });
        }
    }
}
