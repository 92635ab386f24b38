/*
 * Shows a betting screen where the player picks a digit tab, enters amounts against three-digit
 * single pana numbers, gathers those bets into a cart and posts the cart to the server. onCreate
 * reads the session and lottery details from the launching intent, builds ten digit tabs and fills
 * the number grid for tab 1, and each tab click rebuilds the grid through setNewListNumber.
 * setNewListNumber also rewires the Add and Submit buttons: Add merges the current grid's non-zero
 * amounts into the shared cart lists, and Submit totals the final cart and hands a JSON body to
 * submit_game_number. The reply either opens a success dialog that leads back to the home screen
 * or shows the server's message in a toast.
 */
package com.galtevio.game.activity;

import android.annotation.SuppressLint;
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

/**
 * Keeps one screen's cart and session values in fields so the tab, Add and Submit click handlers
 * and the network callbacks, all created at different times, can reach them.
 */
public class NumberListSinglePana extends AppCompatActivity {
    /**
     * The loading area is hidden once in onCreate; during the submit request the Loading object,
     * not this layout, is what is shown.
     */
    LinearLayout loadingLayoutId;
    /**
     * Filled from intent extras in onCreate; regNo, token, lotteryDate, lotteryName and gameType
     * go into the submit body, and gameType with categoryType is stamped on every grid number.
     */
    String token,regNo,lotteryDate,lotteryDay,closeTime,openTime,lotteryName,gameType,categoryType;
    /**
     * Bound to this activity; shown just before the request and dismissed in each callback branch.
     */
    Loading loading;
    /**
     * tempCartBetNumberList keeps its items across tab switches, so bets entered on earlier tabs
     * stay in the cart. finalCartNumberList is rebuilt from it on every Add and is
     * what Submit sends.
     */
    ArrayList<BetCartItemModel> tempCartBetNumberList,finalCartNumberList;
    /**
     * Held as a field because the tab click listener is created inside this adapter's own
     * constructor call and must call notifyDataSetChanged on it; a local variable would not yet be
     * definitely assigned at that point, so the listener could not use it.
     */
    TabListListAdapter tabListListAdapter;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number_list_single_pana);
        loading = new Loading(this);
        ImageView BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow behaves exactly like the system back action.
                onBackPressed();
            }
        });
        loadingLayoutId = findViewById(R.id.loadingLayoutId);
        loadingLayoutId.setVisibility(View.GONE);
        // Each missing extra comes back as null; the later code puts these values into the request
        // body as they are.
        regNo = getIntent().getStringExtra("reg_no");
        token = getIntent().getStringExtra("token");
        lotteryDate = getIntent().getStringExtra("lottery_date");
        lotteryDay = getIntent().getStringExtra("lottery_date");
        lotteryName = getIntent().getStringExtra("lottery_name");
        openTime = getIntent().getStringExtra("open_time");
        closeTime = getIntent().getStringExtra("close_time");
        gameType = getIntent().getStringExtra("lottery_game_type");
        categoryType = getIntent().getStringExtra("lottery_category_type");
        TextView SelectionTypeId = findViewById(R.id.SelectionTypeId);
        // The intent must carry lottery_game_type, since equalsIgnoreCase is called on it
        // directly; for Jodi only the lottery name is shown, otherwise game type A with lottery
        // name B shows as "A >> B".
        if (gameType.equalsIgnoreCase("Jodi")){
            SelectionTypeId.setText(lotteryName);
        }
        else SelectionTypeId.setText(gameType+" >> "+lotteryName);
        // Created before any Add so the first Add can call removeAll and add on it without a null
        // check.
        tempCartBetNumberList = new ArrayList<>();
        ArrayList<TabModel> tabModelArrayList = new ArrayList<>();
        // Tabs run 1 to 9 and then 0, and only the first is marked selected so the highlight
        // matches the grid loaded for "1" below.
        tabModelArrayList.add(new TabModel("1",true));
        tabModelArrayList.add(new TabModel("2",false));
        tabModelArrayList.add(new TabModel("3",false));
        tabModelArrayList.add(new TabModel("4",false));
        tabModelArrayList.add(new TabModel("5",false));
        tabModelArrayList.add(new TabModel("6",false));
        tabModelArrayList.add(new TabModel("7",false));
        tabModelArrayList.add(new TabModel("8",false));
        tabModelArrayList.add(new TabModel("9",false));
        tabModelArrayList.add(new TabModel("0",false));
        // Loads the grid for the initially selected tab and, as a side effect, installs the Add
        // and Submit handlers, so both buttons work before any tab is tapped.
        setNewListNumber("1");
        RecyclerView TabListId = findViewById(R.id.TabListId);
        // A horizontal strip so all ten digit tabs sit in one scrolling row.
        TabListId.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
        tabListListAdapter = new TabListListAdapter(this,tabModelArrayList, new TabListListAdapterClick() {
            @Override
            public void onClick(TabModel tabModel) {
                // Single selection: every tab is cleared first, so exactly one tab is selected
                // after the click.
                for (TabModel model:tabModelArrayList){
                    model.setSelected(false);
                }
                tabModel.setSelected(true);
                // The whole strip is redrawn so the old tab loses its highlight as well as the new
                // one gaining it.
                tabListListAdapter.notifyDataSetChanged();
                // Rebuilds the grid with new item objects; bets already added from earlier tabs
                // stay only in tempCartBetNumberList.
                setNewListNumber(tabModel.getValue());
            }
        });
        TabListId.setAdapter(tabListListAdapter);
    }

    /**
     * Builds the grid of twelve numbers for one digit tab and reinstalls the Add and Submit
     * handlers so Add works on this grid's list. Each call makes new BetCartItemModel objects, so
     * revisiting a tab shows fresh items rather than the objects already sitting in the cart.
     */
    private void setNewListNumber(String value) {
        RecyclerView NumberListId = findViewById(R.id.NumberListId);
        // Two columns, so the twelve numbers of a tab fill six rows.
        NumberListId.setLayoutManager(new GridLayoutManager(this,2));
        // With nested scrolling off the grid scrolls together with its parent instead of on its
        // own.
        NumberListId.setNestedScrollingEnabled(false);
        NumberListId.setHasFixedSize(false);
        ArrayList<BetCartItemModel> betCartItemModelArrayList = new ArrayList<>();
        // single pana numbers whose digit sum ends in the selected digit
        switch (value){
            case "2":{
                // Every item in the switch is built the same way and differs only in the number
                // string, so adding a number to a tab means one more line like this in that
                // digit's case.
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"129",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"138",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"147",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"156",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"237",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"246",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"345",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"390",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"480",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"570",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"589",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"679",0));
                break;
            }
            case "3":{
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"120",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"139",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"148",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"157",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"238",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"247",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"256",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"346",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"490",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"580",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"670",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"689",0));
                break;
            }
            case "4":{
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"130",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"149",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"158",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"167",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"239",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"248",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"257",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"347",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"356",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"590",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"680",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"789",0));
                break;
            }
            case "5":{
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"140",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"159",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"168",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"230",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"249",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"258",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"267",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"348",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"357",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"456",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"690",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"780",0));
                break;
            }
            case "6":{
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"123",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"150",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"169",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"178",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"240",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"259",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"268",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"349",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"358",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"367",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"457",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"790",0));
                break;
            }
            case "7":{
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"124",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"160",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"278",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"179",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"250",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"269",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"340",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"359",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"368",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"458",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"467",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"890",0));
                break;
            }
            case "8":{
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"125",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"134",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"170",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"189",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"260",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"279",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"350",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"369",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"468",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"378",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"459",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"567",0));
                break;
            }
            case "9":{
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"126",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"135",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"180",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"234",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"270",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"289",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"360",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"379",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"450",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"469",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"478",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"568",0));
                break;
            }
            case "0":{
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"127",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"136",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"145",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"190",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"235",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"280",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"370",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"389",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"460",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"479",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"569",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"578",0));
                break;
            }
            case "1":{
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"128",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"137",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"146",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"236",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"245",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"290",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"380",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"470",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"489",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"560",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"579",0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"678",0));
                break;
            }
        }
        // The adapter gets this same list, and Add reads amounts straight from these objects, so
        // whatever the adapter records on them is what goes into the cart.
        LotteryNumberListAdapter lotteryNumberListAdapter = new LotteryNumberListAdapter(this,betCartItemModelArrayList);
        NumberListId.setAdapter(lotteryNumberListAdapter);
        Button AddId = findViewById(R.id.AddId);
        // setOnClickListener replaces the listener installed for the previous tab, so Add only
        // ever reads the grid currently on screen.
        AddId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Only numbers with a positive amount go into the cart. Numbers left at 0 are never
               // sent. This grid's numbers are taken out first, so one reset to 0 leaves the cart.
               tempCartBetNumberList.removeAll(betCartItemModelArrayList);
               // Each grid item is checked on its own; a number whose amount is 0 or below is
               // skipped.
               for (BetCartItemModel gameNumber:betCartItemModelArrayList){
                    if (gameNumber.getGameAmount()>0){
                        tempCartBetNumberList.add(gameNumber);
                    }
                }
                // Passing through the set keeps each number once. HashSet iteration order is not
                // guaranteed, so the cart may not follow grid order.
                Set<BetCartItemModel> cartNumberSet = new HashSet<>();
                // De-duplication depends on BetCartItemModel's equals and hashCode; if those are
                // the Object defaults, only the very same object counts as a duplicate.
                cartNumberSet.addAll(tempCartBetNumberList);
                // A new list on every Add, so the adapter from an earlier Add keeps its old list
                // while Submit reads the newest one.
                finalCartNumberList = new ArrayList<>();
                finalCartNumberList.addAll(cartNumberSet);
                LinearLayout CartPanelId = findViewById(R.id.CartPanelId);
                // When nothing has an amount the panel is hidden; finalCartNumberList is then
                // empty, so a following Submit also stops with the same toast.
                if (finalCartNumberList.isEmpty()){
                    CartPanelId.setVisibility(View.GONE);
                    Toast.makeText(NumberListSinglePana.this,"Please enter amount in Bet Number",Toast.LENGTH_SHORT).show();
                }else {
                    CartPanelId.setVisibility(View.VISIBLE);
                    RecyclerView NumberCardListId = findViewById(R.id.NumberCardListId);
                    // The cart is shown as a vertical list below the grid.
                    NumberCardListId.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    NumberCardListId.setNestedScrollingEnabled(false);
                    NumberCardListId.setHasFixedSize(false);
                    // A new adapter over the fresh final list replaces whatever the cart view
                    // showed before.
                    GameNumberAdapter gameNumberAdapter = new GameNumberAdapter(NumberListSinglePana.this,finalCartNumberList);
                    NumberCardListId.setAdapter(gameNumberAdapter);
                }
            }
        });
        Button SubmitId = findViewById(R.id.submitId);
        // Reinstalled on every tab switch, but it reads only the finalCartNumberList field, so it
        // acts the same from any tab.
        SubmitId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finalCartNumberList is null until the first Add, which is why both checks are
                // needed.
                if (finalCartNumberList == null || finalCartNumberList.isEmpty()){
                    Toast.makeText(NumberListSinglePana.this,"Please enter amount in Bet Number",Toast.LENGTH_SHORT).show();
                }else {
                    // Worked example: cart amounts 10, 20 and 50 give a sum of 80, sent as the
                    // string "80".
                    int sum = 0;
                    for (BetCartItemModel betCartItemModel:finalCartNumberList){
                        sum+=betCartItemModel.getGameAmount();
                    }
                    JsonObject postData = new JsonObject();
                    // These keys form the request body the server expects for a bet submission.
                    postData.addProperty("reg_no", regNo);
                    postData.addProperty("token", token);
                    postData.addProperty("lottery_date", lotteryDate);
                    postData.addProperty("lottery_name", lotteryName);
                    postData.addProperty("game_type", gameType);
                    // The cart is turned into JSON text by Gson and stored as a string property,
                    // so the body carries it as an escaped string, not as a nested array.
                    postData.addProperty("cart_bet_item", new Gson().toJson(finalCartNumberList));
                    // Appending "" turns the int total into a string, like the other properties.
                    postData.addProperty("total_amount", sum+"");
                    submit_game_number(postData);
                }
            }
        });
    }

    /**
     * Sends the prepared body asynchronously and turns the reply into a dialog or a toast; the
     * cart is left untouched, so a failed submit can be retried.
     */
    private void submit_game_number(JsonObject postData) {
        // the session token is kept out of the log
        JsonObject logData = postData.deepCopy();
        logData.remove("token");
        Log.e("submit_game",String.valueOf(logData));
        // Stays on screen until one of the callbacks below dismisses it.
        loading.show();
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks back on the main thread, so they may touch views directly.
        Call<ResponseSuccess> call = ApiUtils.getAPIService().submit_game_number("https://betting-app.example/api/app1/submit_game_number",postData);
        call.enqueue(new Callback<ResponseSuccess>(){
            @Override
            public void onResponse(Call<ResponseSuccess> call, Response<ResponseSuccess> response) {
                // Only HTTP 2xx replies reach this branch; the body is then read as
                // ResponseSuccess and its code decides success.
                if (response.isSuccessful()) {
                    loading.dismiss();
                    ResponseSuccess responseSuccess = response.body();
                    // A code of "1", compared ignoring case, is treated as an accepted bet.
                    if (responseSuccess.getCode().equalsIgnoreCase("1")) {
                        loading.dismiss();
                        // The dialog uses the success_alert layout with no title bar.
                        final Dialog successDialog = new Dialog(NumberListSinglePana.this);
                        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        successDialog.setContentView(R.layout.success_alert);
                        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        // The window's current attributes are copied first so only width and
                        // height change; the dialog spans the screen width and is as tall as its
                        // content.
                        lp.copyFrom(successDialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        successDialog.getWindow().setAttributes(lp);
                        // A transparent window background lets only the layout's own drawing show
                        // around its content.
                        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Not cancelable, so back and outside taps do not close it; the cancel
                        // icon is the only way out.
                        successDialog.setCancelable(false);
                        successDialog.show();
                        ImageView CancelId = successDialog.findViewById(R.id.CancelId);
                        CancelId.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                successDialog.dismiss();
                                Intent intent = new Intent(NumberListSinglePana.this, HomeScreen.class);
                                // NEW_TASK with CLEAR_TASK leaves HomeScreen as the only activity,
                                // so back cannot return to this screen after a placed bet.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        });
                        // The toast appears alongside the dialog; concatenating "" turns a null
                        // message into the text "null" instead of throwing.
                        Toast.makeText(NumberListSinglePana.this, responseSuccess.getMsg() + "", Toast.LENGTH_SHORT).show();
                    } else {
                        loading.dismiss();
                        // The server answered but refused the bet; its message is shown and the
                        // screen stays as it was for another try.
                        Toast.makeText(NumberListSinglePana.this, responseSuccess.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    loading.dismiss();
                    // Covers non-2xx replies such as a server error; no body is read here.
                    Toast.makeText(NumberListSinglePana.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ResponseSuccess> call, Throwable t) {
                // Called when the request could not complete, such as no connection or a reply
                // that could not be processed.
                loading.dismiss();
                Toast.makeText(NumberListSinglePana.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
