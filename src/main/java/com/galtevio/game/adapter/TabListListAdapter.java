/*
 * Shows a row of tabs from TabModel items and passes taps to the TabListListAdapterClick callback
 * given to the constructor. Each tab's highlighted or plain background follows the model's
 * isSelected flag at bind time. The adapter never changes that flag, so a new highlight appears
 * only after the flag is changed and the row is bound again. The list is held by reference, and
 * both binding and the item count read it.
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
import com.galtevio.game.model.TabListListAdapterClick;

import java.util.ArrayList;

public class TabListListAdapter extends RecyclerView.Adapter<TabListListAdapter.MyViewHolder> {

    Context context;
    ArrayList<TabModel> tabModelArrayList;
    TabListListAdapterClick tabListListAdapterClick;

    private int checkedPosition = 0;

    public TabListListAdapter(Context context, ArrayList<TabModel>tabModelArrayList,TabListListAdapterClick tabListListAdapterClick){
        this.context=context;
        this.tabModelArrayList=tabModelArrayList;
        this.tabListListAdapterClick=tabListListAdapterClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TabModel tabModel= tabModelArrayList.get(position);
        holder.TabValueId.setText(tabModel.getValue());
        // Both branches set a background, so a recycled holder never keeps the previous tab's
        // highlight.
        if (tabModel.isSelected){
            holder.TabValueId.setBackgroundResource(R.drawable.tabselected);
        }else {
            holder.TabValueId.setBackgroundResource(R.drawable.tabunselected);
        }
        holder.TabValueId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the model captured for this position; whoever implements the callback
                // decides what selecting a tab means.
                tabListListAdapterClick.onClick(tabModel);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabModelArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView TabValueId;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
                    // Each row has a single text view, and the whole tab is that view.
                    TabValueId=itemView.findViewById(R.id.TabValueId);
        }
    }
}
