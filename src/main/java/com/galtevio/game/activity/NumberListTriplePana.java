/*
 * Shows a fixed set of bet numbers in a two-column grid, collects the amounts entered against
 * them, and sends the chosen bets to the server. onCreate reads the lottery and user values from
 * the launching Intent, sets the title, then calls setNewListNumber. That method builds one
 * zero-amount BetCartItemModel per entry of numbers() and hands the list to the grid adapter. The
 * Add and Submit buttons both scan that same list for amounts above zero, so they see whatever
 * amounts are stored on those objects. Submit packs the picks into JSON, and submit_game_number
 * posts it and reports the result by dialog or toast.
 */
package com.galtevio.game.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.R;
import com.galtevio.game.adapter.GameNumberAdapter;
import com.galtevio.game.adapter.LotteryNumberListAdapter;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.BetCartItemModel;
import com.galtevio.game.model.ResponseSuccess;
import com.galtevio.game.tool.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * layoutId() and numbers() are package-private, so a subclass that overrides them runs this same
 * flow with its own layout and its own numbers.
 */
public class NumberListTriplePana extends AppCompatActivity {
    /**
     * A modal progress indicator shown while a bet submission is in flight; loadingLayoutId is an
     * inline panel that this class only ever hides.
     */
    Loading loading;
    LinearLayout loadingLayoutId;

    /**
     * Copied from Intent extras in onCreate; regNo, token, lotteryDate, lotteryName and gameType
     * are later sent with the bet.
     */
    String regNo;
    String token;
    String lotteryName;
    String lotteryDate;
    String openTime;
    String closeTime;
    String lotteryDay;

    /**
     * gameType and categoryType are stamped onto every BetCartItemModel built in setNewListNumber;
     * gameType also decides the title format.
     */
    String gameType;
    String categoryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls layoutId() rather than naming a fixed layout, so every findViewById below relies
        // on the chosen layout carrying these ids.
        setContentView(layoutId());

        loading = new Loading(NumberListTriplePana.this);

        //finish activity
        ImageView BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadingLayoutId = findViewById(R.id.loadingLayoutId);
        loadingLayoutId.setVisibility(View.GONE);

        regNo = getIntent().getStringExtra("reg_no");
        token = getIntent().getStringExtra("token");
        lotteryDate = getIntent().getStringExtra("lottery_date");
        lotteryDay = getIntent().getStringExtra("lottery_date");
        lotteryName = getIntent().getStringExtra("lottery_name");
        openTime = getIntent().getStringExtra("open_time");
        closeTime = getIntent().getStringExtra("close_time");
        // The "lottery_game_type" extra must be present, because the title check below calls
        // equalsIgnoreCase on it and would throw a NullPointerException if it were null.
        gameType = getIntent().getStringExtra("lottery_game_type");
        categoryType = getIntent().getStringExtra("lottery_category_type");

        TextView SelectionTypeId = findViewById(R.id.SelectionTypeId);
        // Jodi bets show just the lottery name; every other type gets a breadcrumb, e.g. "Single"
        // with "Day Market" gives "Single >> Day Market".
        if (gameType.equalsIgnoreCase("Jodi")) {
            SelectionTypeId.setText(lotteryName);
        } else {
            SelectionTypeId.setText(gameType + " >> " + lotteryName);
        }
        setNewListNumber();
    }

    private void setNewListNumber() {

        RecyclerView NumberListId = findViewById(R.id.NumberListId);
        // Two columns, so the ten numbers returned by numbers() fill five rows.
        NumberListId.setLayoutManager(new GridLayoutManager(this, 2));
        NumberListId.setNestedScrollingEnabled(false);
        NumberListId.setHasFixedSize(false);
        //create list of bet numbers (model)
        ArrayList<BetCartItemModel> betCartItemModelArrayList = new ArrayList<>();
        // Each number starts at amount 0, so none of them counts as a bet until an amount above
        // zero is stored on its model.
        for (String number : numbers()) {
            betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType, number, 0));
        }
        //set data list into recycler view
        LotteryNumberListAdapter lotteryNumberListAdapter = new LotteryNumberListAdapter(NumberListTriplePana.this, betCartItemModelArrayList);
        NumberListId.setAdapter(lotteryNumberListAdapter);

        Button AddId = findViewById(R.id.AddId);
        // Add rebuilds the cart from scratch on each tap instead of appending to it, so repeated
        // taps never duplicate entries and amounts reset to zero drop out.
        AddId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<BetCartItemModel> betNumberList = new ArrayList<>();
                for (BetCartItemModel gameNumber : betCartItemModelArrayList) {
                    if (gameNumber.getGameAmount() > 0) {
                        betNumberList.add(gameNumber);
                    }
                }
                LinearLayout CartPanelId = findViewById(R.id.CartPanelId);
                // With no amount above zero the cart panel is hidden again, so a cart from an
                // earlier tap does not stay on screen.
                if (betNumberList.isEmpty()) {
                    CartPanelId.setVisibility(View.GONE);
                    Toast.makeText(NumberListTriplePana.this, "Please enter amount in Bet Number", Toast.LENGTH_SHORT).show();
                } else {
                    CartPanelId.setVisibility(View.VISIBLE);

                    RecyclerView NumberCardListId = findViewById(R.id.NumberCardListId);
                    // A fresh adapter over the filtered list is set on each tap; that list is a
                    // separate ArrayList but holds the same model objects as the grid.
                    NumberCardListId.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    NumberCardListId.setNestedScrollingEnabled(false);
                    NumberCardListId.setHasFixedSize(false);
                    //set data list into recycler view
                    GameNumberAdapter gameNumberAdapter = new GameNumberAdapter(NumberListTriplePana.this, betNumberList);
                    NumberCardListId.setAdapter(gameNumberAdapter);
                }

            }
        });

        Button SubmitId = findViewById(R.id.submitId);
        SubmitId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit filters on its own instead of reusing Add's result, so it works even if
                // Add was never tapped.
                ArrayList<BetCartItemModel> betNumberList = new ArrayList<>();
                for (BetCartItemModel gameNumber : betCartItemModelArrayList) {
                    if (gameNumber.getGameAmount() > 0) {
                        betNumberList.add(gameNumber);
                    }
                }
                if (betNumberList.isEmpty()) {
                    Toast.makeText(NumberListTriplePana.this, "Please enter amount in Bet Number", Toast.LENGTH_SHORT).show();
                } else {
                    // Totals the chosen amounts: 10 on "000" plus 20 on "555" gives 30, which is
                    // sent as the string "30".
                    int sum = 0;
                    for (BetCartItemModel betCartItemModel : betNumberList) {
                        sum += betCartItemModel.getGameAmount();
                    }
                    JsonObject postData = new JsonObject();
                    postData.addProperty("reg_no", regNo);
                    postData.addProperty("token", token);
                    postData.addProperty("lottery_date", lotteryDate);
                    postData.addProperty("lottery_name", lotteryName);
                    postData.addProperty("game_type", gameType);
                    // The picked items go in as one JSON string inside the outer object, not as a
                    // nested array.
                    postData.addProperty("cart_bet_item", new Gson().toJson(betNumberList));
                    postData.addProperty("total_amount", sum + "");
                    submit_game_number(postData);

                }
            }
        });
    }

    /**
     * The layout shown; NumberListSingleDigit shows its own, with the same view ids.
     */
    int layoutId() {
        return R.layout.number_triple_pana;
    }

    /**
     * The numbers offered for betting, in grid order.
     */
    String[] numbers() {
        return new String[]{"000", "111", "222", "333", "444", "555", "666", "777", "888", "999"};
    }

    private void submit_game_number(JsonObject postData) {
        // the token is left out of the log
        JsonObject logData = postData.deepCopy();
        logData.remove("token");
        Log.e("submit_game", String.valueOf(logData));
        // Every branch of the callback below dismisses this loader.
        loading.show();
        Call<ResponseSuccess> call = ApiUtils.getAPIService().submit_game_number("https://api.lottery.example/api/app1/submit_game_number", postData);
        call.enqueue(new Callback<ResponseSuccess>() {
            @Override
            public void onResponse(Call<ResponseSuccess> call, final Response<ResponseSuccess> response) {
                if (response.isSuccessful()) {
                    loading.dismiss();
                    final ResponseSuccess responseSuccess = response.body();
                    // Only code "1" counts as accepted; any other code shows the server's message
                    // and leaves the entered picks on screen.
                    if (responseSuccess.getCode().equalsIgnoreCase("1")) {

                        loading.dismiss();
                        final Dialog successDialog = new Dialog(NumberListTriplePana.this);
                        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        successDialog.setContentView(R.layout.success_alert);
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(successDialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        successDialog.getWindow().setAttributes(lp);
                        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Because the dialog is not cancelable, its close icon is the only way out
                        // of it.
                        successDialog.setCancelable(false);
                        successDialog.show();
                        ImageView CancelId = successDialog.findViewById(R.id.CancelId);
                        CancelId.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                successDialog.dismiss();
                                Intent intent = new Intent(NumberListTriplePana.this, HomeScreen.class);
                                // Clearing the task leaves HomeScreen alone on the back stack, so
                                // pressing back cannot return to the submitted form.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                            }
                        });

                        Toast.makeText(NumberListTriplePana.this, responseSuccess.getMsg() + "", Toast.LENGTH_SHORT).show();
                    } else {
                        loading.dismiss();
                        Toast.makeText(NumberListTriplePana.this, responseSuccess.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loading.dismiss();
                    // HTTP errors and transport failures show the same retry message.
                    Toast.makeText(NumberListTriplePana.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseSuccess> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(NumberListTriplePana.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
