/*
 * Lets a user choose two-digit numbers from ten tabs, each grouped by first digit, and enter an
 * amount on each. Numbers with a positive amount are gathered into a cart, which is posted as one
 * JSON request. onCreate reads the session and lottery values from the launching Intent, builds
 * the tab strip and shows tab "1" through setNewListNumber. Each setNewListNumber call rebuilds
 * the number grid and rebinds the Add and Submit buttons; Add merges that grid's picks into
 * tempCartBetNumberList, which lives across tab changes, and takes a deduplicated snapshot into
 * finalCartNumberList. Submit totals that snapshot and hands it to submit_game_number, which shows
 * a loading view while the Retrofit call runs and reports the outcome with a toast or a success
 * dialog.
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
import com.galtevio.game.adapter.TabListListAdapter;
import com.galtevio.game.adapter.TabModel;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.BetCartItemModel;
import com.galtevio.game.model.ResponseSuccess;
import com.galtevio.game.model.TabListListAdapterClick;
import com.galtevio.game.tool.Loading;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NumberListJodi extends AppCompatActivity {
    LinearLayout loadingLayoutId;
    /**
     * Shown in submit_game_number just before the call is queued and dismissed in each branch of
     * both callbacks, so it stays up only while a request is in flight.
     */
    Loading loading;

    /**
     * Copied from the launching Intent in onCreate. regNo, token, lotteryDate, lotteryName and
     * gameType go into the submit request, and gameType with categoryType is stamped on every
     * number item when it is built.
     */
    String regNo;
    String token;
    String lotteryDate;
    String lotteryDay;
    String openTime;
    String closeTime;
    String lotteryName;
    String gameType;
    String categoryType;

    /**
     * Created once in onCreate, so picks from tabs no longer on screen survive until the activity
     * ends; the Add handler is the only code that changes it.
     */
    ArrayList<BetCartItemModel> tempCartBetNumberList;
    /**
     * Held as a field so the tab click callback, created before this is assigned, can call
     * notifyDataSetChanged on it when the selection moves.
     */
    TabListListAdapter tabListListAdapter;

    /**
     * Snapshot built by the latest Add press and read by Submit. It is null until Add has been
     * pressed once, which the Submit handler checks before anything else.
     */
    ArrayList<BetCartItemModel> finalCartNumberList;

    /**
     * Wires the back arrow, reads the Intent, sets the header, builds ten tabs with "1"
     * preselected and shows that tab's numbers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number_list_jodi);
        loading = new Loading(this);

        // The back arrow behaves exactly like the system Back key.
        ImageView BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadingLayoutId = findViewById(R.id.loadingLayoutId);
        loadingLayoutId.setVisibility(View.GONE);

        // getStringExtra returns null for an absent key. Such nulls reach the request as JSON
        // nulls through addProperty, and the header below shows them as the text "null".
        regNo = getIntent().getStringExtra("reg_no");
        token = getIntent().getStringExtra("token");
        lotteryDate = getIntent().getStringExtra("lottery_date");
        // lotteryDay is filled from the "lottery_date" extra, the same key as lotteryDate.
        lotteryDay = getIntent().getStringExtra("lottery_date");
        lotteryName = getIntent().getStringExtra("lottery_name");
        openTime = getIntent().getStringExtra("open_time");
        closeTime = getIntent().getStringExtra("close_time");
        gameType = getIntent().getStringExtra("lottery_game_type");
        categoryType = getIntent().getStringExtra("lottery_category_type");

        TextView SelectionTypeId = findViewById(R.id.SelectionTypeId);
        SelectionTypeId.setText(gameType+" >> "+lotteryName);

        tempCartBetNumberList = new ArrayList<>();

        // Tabs run 1 to 9 and then 0, and each tab's value is the first digit handed to
        // setNewListNumber. Only the first starts selected, matching the grid loaded just below.
        final ArrayList<TabModel> tabModelArrayList = new ArrayList<>();
        tabModelArrayList.add(new TabModel("1", true));
        tabModelArrayList.add(new TabModel("2", false));
        tabModelArrayList.add(new TabModel("3", false));
        tabModelArrayList.add(new TabModel("4", false));
        tabModelArrayList.add(new TabModel("5", false));
        tabModelArrayList.add(new TabModel("6", false));
        tabModelArrayList.add(new TabModel("7", false));
        tabModelArrayList.add(new TabModel("8", false));
        tabModelArrayList.add(new TabModel("9", false));
        tabModelArrayList.add(new TabModel("0", false));

        // This must come after gameType and categoryType are read, because every item copies them
        // when it is created; called earlier, all items would carry nulls.
        setNewListNumber("1");

        RecyclerView TabListId = findViewById(R.id.TabListId);
        TabListId.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The callback clears the flag on all ten tabs and sets only the tapped one, so exactly
        // one tab is highlighted after the full redraw. Switching tabs builds new items with
        // amount 0, so amounts typed earlier are not shown again, though anything already added to
        // the cart stays there.
        tabListListAdapter = new TabListListAdapter(this, tabModelArrayList, new TabListListAdapterClick() {
            @Override
            public void onClick(TabModel tabModel) {
                for (TabModel model : tabModelArrayList) {
                    model.setSelected(false);
                }
                tabModel.setSelected(true);
                tabListListAdapter.notifyDataSetChanged();
                setNewListNumber(tabModel.getValue());
            }
        });
        TabListId.setAdapter(tabListListAdapter);
    }

    /**
     * Rebuilds the two-column grid for one tab and re-attaches the Add and Submit listeners, so
     * they capture this tab's list. Each call replaces the grid adapter and both listeners, and
     * earlier lists stay reachable only through items already copied into the cart.
     */
    private void setNewListNumber(String value) {

        RecyclerView NumberListId = findViewById(R.id.NumberListId);
        // Two columns lay out the ten numbers of a tab as five rows.
        NumberListId.setLayoutManager(new GridLayoutManager(this, 2));
        NumberListId.setNestedScrollingEnabled(false);
        NumberListId.setHasFixedSize(false);

        // Declared final because the Add listener below captures it. Every entry starts with
        // amount 0, which the Add handler treats as not picked.
        final ArrayList<BetCartItemModel> betCartItemModelArrayList = new ArrayList<>();

        // Each tab lists the ten jodi numbers whose first digit is the tab value
        switch (value) {
            // A value outside "0" to "9" matches no case and leaves an empty grid. Add then
            // removes and adds nothing, and only rebuilds the cart from earlier picks.
            case "1":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"10", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"11", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"12", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"13", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"14", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"15", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"16", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"17", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"18", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"19", 0));
                break;

            case "2":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"20", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"21", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"22", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"23", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"24", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"25", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"26", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"27", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"28", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"29", 0));
                break;

            case "3":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"30", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"31", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"32", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"33", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"34", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"35", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"36", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"37", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"38", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"39", 0));
                break;

            case "4":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"40", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"41", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"42", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"43", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"44", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"45", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"46", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"47", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"48", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"49", 0));
                break;

            case "5":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"50", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"51", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"52", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"53", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"54", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"55", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"56", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"57", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"58", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"59", 0));
                break;

            case "6":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"60", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"61", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"62", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"63", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"64", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"65", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"66", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"67", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"68", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"69", 0));
                break;

            case "7":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"70", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"71", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"72", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"73", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"74", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"75", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"76", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"77", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"78", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"79", 0));
                break;

            case "8":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"80", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"81", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"82", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"83", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"84", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"85", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"86", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"87", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"88", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"89", 0));
                break;

            case "9":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"90", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"91", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"92", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"93", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"94", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"95", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"96", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"97", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"98", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"99", 0));
                break;

            // Tab "0" yields 00 to 09 with a leading zero, so every number stays two characters
            // like those on the other tabs.
            case "0":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"00", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"01", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"02", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"03", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"04", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"05", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"06", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"07", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"08", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType, categoryType,"09", 0));
                break;
        }
        LotteryNumberListAdapter lotteryNumberListAdapter = new LotteryNumberListAdapter(this, betCartItemModelArrayList);
        NumberListId.setAdapter(lotteryNumberListAdapter);

        // A new listener replaces the old one on each tab change, so Add always works on the grid
        // currently on screen.
        Button AddId = findViewById(R.id.AddId);
        AddId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tempCartBetNumberList is a field that is never cleared here, so it keeps picks
                // from every tab added since onCreate. The items are the objects the grid shows,
                // so the amount read is whatever the adapter holds at the moment of the press.
                // Items whose amount is 0 or below are skipped, and this grid's items are taken out
                // first, so one whose amount is reset to 0 leaves the cart.
                tempCartBetNumberList.removeAll(betCartItemModelArrayList);
                // Example: on tab 1 with 11 at 50 and 14 at 0, and with 23 at 20 already in the
                // cart from tab 2, the removal and this loop leave the cart holding 23 and 11.
                for (BetCartItemModel gameNumber: betCartItemModelArrayList){
                    if (gameNumber.getGameAmount() > 0){
                        tempCartBetNumberList.add(gameNumber);
                    }
                }

                // The set keeps each item once, by BetCartItemModel equality. A HashSet keeps no
                // insertion order, so the cart order can differ from the order the numbers were
                // picked.
                Set<BetCartItemModel> cartNumberSet = new HashSet<BetCartItemModel>();
                cartNumberSet.addAll(tempCartBetNumberList);
                //create arraylist without duplicates
                finalCartNumberList = new ArrayList<BetCartItemModel>();
                finalCartNumberList.addAll(cartNumberSet);

                LinearLayout CartPanelId = findViewById(R.id.CartPanelId);
                // Empty only when no item added so far from any tab has a positive amount. The
                // panel is then hidden again, so a cart emptied by resetting amounts disappears
                // from view.
                if (finalCartNumberList.isEmpty()){
                    CartPanelId.setVisibility(View.GONE);
                    Toast.makeText(NumberListJodi.this, "Please enter amount in Bet Number", Toast.LENGTH_SHORT).show();
                }
                else {
                    CartPanelId.setVisibility(View.VISIBLE);
                    // A new GameNumberAdapter over the fresh list replaces any earlier one, so the
                    // cart view always shows the latest snapshot.
                    RecyclerView NumberCardListId = findViewById(R.id.NumberCardListId);
                    NumberCardListId.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    NumberCardListId.setNestedScrollingEnabled(false);
                    NumberCardListId.setHasFixedSize(false);
                    GameNumberAdapter gameNumberAdapter = new GameNumberAdapter(NumberListJodi.this, finalCartNumberList);
                    NumberCardListId.setAdapter(gameNumberAdapter);
                }

            }
        });

        // Rebound on every tab change like Add, but its body reads only fields, so each rebinding
        // behaves the same.
        Button SubmitId = findViewById(R.id.submitId);
        SubmitId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the list built by the most recent Add press is submitted. It stays null until
                // Add has been pressed once.
                if (finalCartNumberList == null || finalCartNumberList.isEmpty()){
                    Toast.makeText(NumberListJodi.this, "Please enter amount in Bet Number", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The total is summed from the snapshot: 11 at 50 and 23 at 20 give 70, sent
                    // as the string "70". The addition is on an int, so a total past
                    // Integer.MAX_VALUE wraps to a negative number.
                    int sum = 0;
                    for (BetCartItemModel betCartItemModel : finalCartNumberList){
                        sum += betCartItemModel.getGameAmount();
                    }

                    JsonObject postData = new JsonObject();
                    postData.addProperty("reg_no", regNo);
                    postData.addProperty("token", token);
                    postData.addProperty("lottery_date", lotteryDate);
                    postData.addProperty("lottery_name", lotteryName);
                    postData.addProperty("game_type", gameType);
                    // Gson turns the list into text first, so cart_bet_item holds a JSON string
                    // nested inside the request rather than a JSON array.
                    postData.addProperty("cart_bet_item", new Gson().toJson(finalCartNumberList));
                    postData.addProperty("total_amount", sum+"");
                    submit_game_number(postData);
                }
            }
        });
    }

    /**
     * Logs a copy of the request without the token, shows the loading view and queues the POST.
     * Retrofit on Android delivers these callbacks on the main thread, which is why they can show
     * toasts and dialogs directly.
     */
    private void submit_game_number(JsonObject postData) {
        // Log the request without the session token
        JsonObject logData = postData.deepCopy();
        // deepCopy keeps this removal from touching postData, which still carries the token when
        // it is sent.
        logData.remove("token");
        Log.e("submit_game", String.valueOf(logData));
        loading.show();
        Call<ResponseSuccess> call = ApiUtils.getAPIService().submit_game_number("https://game-service.example/api/service1/submit_game_number", postData);
        // enqueue returns at once; the loading view stays up until one of the two callbacks runs.
        call.enqueue(new Callback<ResponseSuccess>() {
            @Override
            public void onResponse(Call<ResponseSuccess> call, Response<ResponseSuccess> response) {
                // isSuccessful is true only for HTTP 2xx. Any other status falls to the generic
                // network message, even when the server sent its own text.
                if (response.isSuccessful()) {
                    loading.dismiss();
                    ResponseSuccess responseSuccess = response.body();
                    // A code of "1" in any letter case counts as accepted; any other code only
                    // shows the server's msg, and the cart is kept for another try.
                    if (responseSuccess.getCode().equalsIgnoreCase("1")) {
                        loading.dismiss();
                        // The window is sized full width with wrapped height and given a
                        // transparent background, so only the layout's own background shows.
                        // Because it is not cancelable, Back and outside taps do not close it, and
                        // CancelId is the only way out.
                        final Dialog successDialog = new Dialog(NumberListJodi.this);
                        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        successDialog.setContentView(R.layout.success_alert);
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(successDialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        successDialog.getWindow().setAttributes(lp);
                        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        successDialog.setCancelable(false);
                        successDialog.show();

                        ImageView CancelId = successDialog.findViewById(R.id.CancelId);
                        CancelId.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                successDialog.dismiss();
                                // NEW_TASK together with CLEAR_TASK finishes this activity and
                                // everything under it, so HomeScreen becomes the only screen and
                                // Back cannot return to the submitted cart.
                                Intent intent = new Intent(NumberListJodi.this, HomeScreen.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        });

                        // The toast appears together with the dialog. Appending "" turns a null
                        // msg into the text "null" rather than failing.
                        Toast.makeText(NumberListJodi.this, responseSuccess.getMsg() + "", Toast.LENGTH_SHORT).show();
                    } else {
                        loading.dismiss();
                        Toast.makeText(NumberListJodi.this, responseSuccess.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any non-2xx status lands here; finalCartNumberList is untouched, so Submit
                    // can be pressed again with the same cart.
                    loading.dismiss();
                    Toast.makeText(NumberListJodi.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseSuccess> call, Throwable t) {
                // Retrofit calls this for a network error or a failure building the request or
                // reading the response. The cart is kept, so the same snapshot can be resubmitted.
                loading.dismiss();
                Toast.makeText(NumberListJodi.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
