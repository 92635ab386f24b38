/*
 * Lists game categories as tappable icons and reports the tapped GameRate to the caller. The
 * constructor stores the list and a GameCategoryAdapterClick callback. onBindViewHolder sets each
 * row's name, loads its icon with Picasso from a remote folder joined with the icon file name, and
 * wires the icon's click to the callback with that row's GameRate.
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

public class GameCategoryAdapter extends RecyclerView.Adapter<GameCategoryAdapter.MyViewHolder> {
    Context context;
    ArrayList<GameRate> gameRateArrayList;
    GameCategoryAdapterClick gameCategoryAdapterClick;

    public GameCategoryAdapter(Context context, ArrayList<GameRate> gameRateArrayList, GameCategoryAdapterClick gameCategoryAdapterClick) {
        this.context = context;
        this.gameRateArrayList = gameRateArrayList;
        this.gameCategoryAdapterClick = gameCategoryAdapterClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_category_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GameRate gameRate = gameRateArrayList.get(position);
        holder.GameNameId.setText(gameRate.getGameName());
        // Picasso shows the bundled logo while loading and again if the download fails, so a
        // missing or bad icon name still leaves an image in the row.
        Picasso.get().load("https://gameportal.example/storage/assets/gamerate/" + gameRate.getGameIcon()).placeholder(R.drawable.logosquerecolor).
                error(R.drawable.logosquerecolor).into(holder.IconId);

        // Only the icon reacts to taps; the name text does not. The listener captures this bind's
        // gameRate, so a recycled row reports the item it now shows.
        holder.IconId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gameCategoryAdapterClick.onClick(gameRate);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gameRateArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView GameNameId;
        ImageView IconId;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            GameNameId = itemView.findViewById(R.id.GameNameId);
            IconId = itemView.findViewById(R.id.IconId);
        }
    }
}
