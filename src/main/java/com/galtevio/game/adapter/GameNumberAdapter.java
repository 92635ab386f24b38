/*
 * Shows the bets in a cart as plain RecyclerView rows, each with its number, amount and category.
 * onBindViewHolder reads the BetCartItemModel at the row's position from the constructor's list
 * and writes its three values into the views cached by MyViewHolder. No clicks are handled.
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
import com.galtevio.game.model.BetCartItemModel;

import java.util.ArrayList;

public class GameNumberAdapter extends RecyclerView.Adapter<GameNumberAdapter.MyViewHolder> {
    Context context;
    ArrayList<BetCartItemModel> betCartItemArrayList;


    public GameNumberAdapter(Context context, ArrayList<BetCartItemModel> betCartItemArrayList) {
        this.context = context;
        this.betCartItemArrayList = betCartItemArrayList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_number_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        BetCartItemModel betCartItemModel = betCartItemArrayList.get(position);

        // String concatenation turns each value into text, so a numeric value shows as digits.
        // Passed bare, it would go to the setText overload that treats an int as a resource id. A
        // null value shows as "null".
        holder.DigitId.setText("" + betCartItemModel.getGameNumber());
        holder.AmountId.setText("" + betCartItemModel.getGameAmount());
        holder.CategoryId.setText("" + betCartItemModel.getGameCategory());

    }

    @Override
    public int getItemCount() {
        // The row count is the cart size, so an empty cart shows nothing.
        return betCartItemArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView DigitId, AmountId, CategoryId;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            DigitId = itemView.findViewById(R.id.DigitId);
            AmountId = itemView.findViewById(R.id.AmountId);
            CategoryId = itemView.findViewById(R.id.CategoryId);
        }
    }
}
