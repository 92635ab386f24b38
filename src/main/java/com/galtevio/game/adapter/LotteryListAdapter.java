/*
 * Shows one row per lottery and makes each row's controls depend on the lottery's status string.
 * The constructor stores the caller's list by reference and parses the stored app configuration
 * JSON into an AppConfig once; later website links come from that copy. Binding sets the status
 * label, its background, the button image and the button's click action: "Open" starts
 * NumberBuyListScreen with the lottery's fields as extras, "Close" opens the configured website,
 * and "Disable" removes the action. A separate lucky-number button builds and shows a new dialog
 * on every tap.
 */
package com.galtevio.game.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.R;
import com.galtevio.game.activity.NumberBuyListScreen;
import com.galtevio.game.model.AppConfig;
import com.galtevio.game.model.Lottery;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.Gson;

import java.util.ArrayList;

public class LotteryListAdapter extends RecyclerView.Adapter<LotteryListAdapter.MyViewHolder> {

    Context context;
    ArrayList<Lottery> lotteryArrayList;
    SessionManager sessionManager;
    AppConfig appContent;

    public LotteryListAdapter(Context context, ArrayList<Lottery>lotteryArrayList){
        this.context=context;
        this.lotteryArrayList=lotteryArrayList;
        sessionManager = new SessionManager(context);
        // Parsed once per adapter, so stored configuration that changes after construction is not
        // seen until a new adapter is made.
        appContent = new Gson().fromJson(sessionManager.getAppContent(), AppConfig.class);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lottery_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
         Lottery lottery = lotteryArrayList.get(position);
        holder.LotteryNameId.setText(lottery.getLotteryName());

        // A Java switch on a null String throws NullPointerException, so getStatus() must not
        // return null. Any status other than the three cases falls to the empty default, so the
        // recycled holder keeps whatever label, image and listener it last had.
        switch (lottery.getStatus()) {
            case "Open":
                holder.StatusId.setText("Bidding Start");
                holder.StatusId.setBackgroundResource(R.drawable.rac6);
                holder.PlayResultButtonBgId.setImageResource(R.drawable.play);
                // The listener is replaced on every bind so that a reused holder does not keep the
                // previous lottery's action; the anonymous class captures this position's lottery.
                holder.PlayResultButtonBgId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The receiving screen has to read the values under these same extra keys.
                        Intent intent = new Intent(context, NumberBuyListScreen.class);
                        intent.putExtra("lotteryDate", lottery.getLotteryDate());
                        intent.putExtra("lotteryDay", lottery.getLotteryDay());
                        intent.putExtra("lotteryName", lottery.getLotteryName());
                        intent.putExtra("openPana", lottery.getOpenPana());
                        intent.putExtra("openTime", lottery.getOpenTime());
                        intent.putExtra("closeTime", lottery.getCloseTime());
                        context.startActivity(intent);
                    }
                });
                break;
            case "Close":
                holder.StatusId.setText("Bidding Close");
                holder.StatusId.setBackgroundResource(R.drawable.rac7);
                holder.PlayResultButtonBgId.setImageResource(R.drawable.result);
                holder.PlayResultButtonBgId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
// Reads the website from the AppConfig parsed in the constructor, at the moment of the click.
Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appContent.getWebsite()));
context.startActivity(browserIntent);
                    }
                });
                break;
            case "Disable":
                holder.StatusId.setText("Holiday");
                holder.StatusId.setBackgroundResource(R.drawable.rac14);
                holder.PlayResultButtonBgId.setImageResource(R.drawable.result);
                // recycled holders may still carry a listener from another lottery
                holder.PlayResultButtonBgId.setOnClickListener(null);
                break;
            default:
        }

        // These fields are set for every status, including the default case.
        holder.OpeningTimeId.setText(lottery.getOpenTime());
        holder.ClosingTimeId.setText(lottery.getCloseTime());
        holder.OpenPanaId.setText(lottery.getOpenPana());
        holder.JodiId.setText(lottery.getJodi());
        holder.ClosePanaId.setText(lottery.getClosePana());

        // Each tap creates a new Dialog, so nothing from an earlier tap, whether for this lottery
        // or another, carries over.
        holder.LuckyNumberButtonId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog luckyNumberDialog = new Dialog(context);
                luckyNumberDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                luckyNumberDialog.setContentView(R.layout.lucky_number_dialog);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                // Starts from the window's current attributes so that only the width and height
                // below change: full width, height fitted to the content.
                lp.copyFrom(luckyNumberDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                luckyNumberDialog.getWindow().setAttributes(lp);
                // A transparent window background lets the dialog layout draw its own background.
                luckyNumberDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back and outside taps do not close the dialog; the CancelId image below is the
                // only way to dismiss it.
                luckyNumberDialog.setCancelable(false);
                luckyNumberDialog.show();

                TextView otcId = luckyNumberDialog.findViewById(R.id.otcId);
                TextView jodiId = luckyNumberDialog.findViewById(R.id.jodiId);
                TextView pattiId = luckyNumberDialog.findViewById(R.id.pattiId);
                TextView passingId = luckyNumberDialog.findViewById(R.id.passingId);
                // "NA", compared ignoring case so "na" also matches, means no lucky number; in
                // that case the view keeps its text from the layout. Each of the four getters must
                // return non-null, or equalsIgnoreCase throws.
                if(!lottery.getLuckyNumberOTC().equalsIgnoreCase("NA")){
                    otcId.setText(""+lottery.getLuckyNumberOTC());
                }

                if(!lottery.getLuckyNumberJodi().equalsIgnoreCase("NA")){
                    jodiId.setText(""+lottery.getLuckyNumberJodi());
                }

                if(!lottery.getLuckyNumberPatti().equalsIgnoreCase("NA")){
                    pattiId.setText(""+lottery.getLuckyNumberPatti());
                }
                if(!lottery.getLuckyNumberPassing().equalsIgnoreCase("NA")){
                    passingId.setText(""+lottery.getLuckyNumberPassing());
                }

                TextView OpenLinkId = luckyNumberDialog.findViewById(R.id.OpenLinkId);
                // Shows the same website address that the link opens when tapped.
                OpenLinkId.setText(""+appContent.getWebsite());

                OpenLinkId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appContent.getWebsite()));
context.startActivity(browserIntent);
                    }
                });

                ImageView CancelId = luckyNumberDialog.findViewById(R.id.CancelId);
                CancelId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        luckyNumberDialog.dismiss();
                    }
                });


            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list the caller passed in, so callers who change that list must notify the
        // adapter.
        return lotteryArrayList.size();
    }

    /**
     * Looks each child view up once when the row is inflated, so binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView LotteryNameId,OpeningTimeId,ClosingTimeId,OpenPanaId,JodiId,ClosePanaId,StatusId;
        ImageView PlayResultButtonBgId,LuckyNumberButtonId;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            LotteryNameId=itemView.findViewById(R.id.LotteryNameId);
            OpeningTimeId=itemView.findViewById(R.id.OpeningTimeId);
            ClosingTimeId=itemView.findViewById(R.id.ClosingTimeId);
            OpenPanaId=itemView.findViewById(R.id.OpenPanaId);
            JodiId=itemView.findViewById(R.id.JodiId);
            ClosePanaId=itemView.findViewById(R.id.ClosePanaId);
            PlayResultButtonBgId=itemView.findViewById(R.id.PlayResultButtonBgId);
            LuckyNumberButtonId=itemView.findViewById(R.id.LuckyNumberButtonId);
            StatusId=itemView.findViewById(R.id.StatusId);
        }
    }
}
