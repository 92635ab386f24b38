/*
 * Shows a read-only list of games with their rates and icons. Each bind takes the GameRate at the
 * row's position and writes its name and rate text. It then has Picasso load the icon from a
 * remote folder joined with the icon file name into the cached ImageView. Rows have no click
 * handling.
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
import com.galtevio.game.model.GameRate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class GameRateAdapter extends RecyclerView.Adapter<GameRateAdapter.MyViewHolder> {
    Context context;
    ArrayList<GameRate> gameRateArrayList;

    public GameRateAdapter(Context context, ArrayList<GameRate> gameRateArrayList) {
        this.context = context;
        this.gameRateArrayList = gameRateArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_rate_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GameRate gameRate = gameRateArrayList.get(position);
        holder.GameNameId.setText(gameRate.getGameName());
        // The rate goes to setText as the model gives it, with no label or formatting added.
        holder.GameRateId.setText(gameRate.getGameRate());

        // A placeholder logo covers the load time, and the same logo replaces an icon that fails
        // to load. Picasso cancels a pending load into a recycled ImageView when a new request
        // targets that view.
        Picasso.get().load("https://gameportal.example/storage/assets/gamerate/"+gameRate.getGameIcon()).placeholder(R.drawable.logosquerecolor).
                error(R.drawable.logosquerecolor).into(holder.IconId);
    }

    @Override
    public int getItemCount() {
        return gameRateArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView GameNameId, GameRateId;
        ImageView IconId;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            GameNameId = itemView.findViewById(R.id.GameNameId);
            GameRateId = itemView.findViewById(R.id.GameRateId);
            IconId = itemView.findViewById(R.id.IconId);
        }
    }
}
