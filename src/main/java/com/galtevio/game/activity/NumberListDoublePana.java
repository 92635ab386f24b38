/*
 * Lets the user pick bet numbers from ten digit tabs, enter an amount for each, gather the ones
 * with a positive amount into a cart, and post the cart to the server. onCreate reads session and
 * lottery details from the launching Intent, builds the horizontal tab strip and shows tab "1".
 * Each tab tap calls setNewListNumber, which rebuilds the two-column number grid and rebinds the
 * Add and Submit buttons to that tab's new list. Add merges the tab's non-zero items into
 * tempCartBetNumberList and rebuilds finalCartNumberList for the cart panel. Submit totals
 * finalCartNumberList and hands a JSON body to submit_game_number, which calls the service
 * asynchronously and shows a success dialog or a toast.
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

/**
 * Screen for one game type of one lottery. All state lives in fields set in onCreate or by button
 * listeners. Retrofit's enqueue delivers callbacks on the Android main thread, so the cart fields
 * and views are only touched there.
 */
public class NumberListDoublePana extends AppCompatActivity {
    /**
     * Looked up and hidden in onCreate, and nothing in this class shows it again; submit progress
     * is shown through loading instead.
     */
    LinearLayout loadingLayoutId;
    /**
     * Progress indicator shown just before the submit call and dismissed on every response and
     * failure branch.
     */
    Loading loading;
    /**
     * Session values copied from the Intent and sent unchanged in every submit body; token is
     * removed only from the logged copy.
     */
    String regNo,token;
    String lotteryDate,lotteryDay,lotteryName,openTime,closeTime;
    String gameType,categoryType;
    TabListListAdapter tabListListAdapter;
    /**
     * Running cart kept across tab switches. Items are added by Add, and are removed only when the
     * list passed to removeAll holds those same objects.
     */
    ArrayList<BetCartItemModel> tempCartBetNumberList;
    /**
     * Stays null until the first Add press, which is why Submit checks for null. Each Add replaces
     * it with a new list, so the cart adapter always receives a fresh list.
     */
    ArrayList<BetCartItemModel> finalCartNumberList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.number_list_double_pana);
        loading = new Loading(this);
        //Back Button
        ImageView BackId=findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon behaves the same as the system back key.
                onBackPressed();
            }
        });
        //Loading Layout Code
        loadingLayoutId=findViewById(R.id.loadingLayoutId);
        //Hide loading layout
        loadingLayoutId.setVisibility(View.GONE);
        //End loading layout
        //Getting from intent
        regNo=getIntent().getStringExtra("reg_no");
        token=getIntent().getStringExtra("token");
        lotteryDate=getIntent().getStringExtra("lottery_date");
        lotteryDay=getIntent().getStringExtra("lottery_date");
        lotteryName=getIntent().getStringExtra("lottery_name");
        openTime=getIntent().getStringExtra("open_time");
        closeTime=getIntent().getStringExtra("close_time");
        gameType=getIntent().getStringExtra("lottery_game_type");
        categoryType=getIntent().getStringExtra("lottery_category_type");
        TextView SelectionTypeId=findViewById(R.id.SelectionTypeId);
        // gameType must be present, because this call throws NullPointerException if the
        // "lottery_game_type" extra is missing. For "Jodi" in any letter case, the header shows
        // only the lottery name. For any other type it shows, for example, "TypeA >> NameB".
        if (gameType.equalsIgnoreCase("Jodi")){
            SelectionTypeId.setText(lotteryName);
        }else {
            SelectionTypeId.setText(gameType + " >> " + lotteryName);
        }
        // Created once per screen so it survives tab switches; the Add listener bound in
        // setNewListNumber appends to it.
        tempCartBetNumberList=new ArrayList<BetCartItemModel>();
        ArrayList<TabModel> tabModelArrayList=new ArrayList<>();
        // Ten tabs labelled 1 to 9, then 0. Only the first starts selected, which matches the
        // setNewListNumber("1") call below, so the grid and the highlighted tab agree at start.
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

        // Must run after gameType and categoryType are read and after tempCartBetNumberList
        // exists. The grid items and the Add listener built inside setNewListNumber both use them.
        setNewListNumber("1");

        RecyclerView TabListId=findViewById(R.id.TabListId);
        TabListId.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter passes the tapped TabModel to this callback. The callback edits the shared
        // tabModelArrayList and then refreshes the whole strip.
        tabListListAdapter=new TabListListAdapter(this,tabModelArrayList,new TabListListAdapterClick() {
            @Override
            public void onClick(TabModel tabModel) {
                // Every flag is cleared before the tapped one is set, so exactly one tab stays
                // selected, even when the same tab is tapped twice.
                for (TabModel model : tabModelArrayList) {
                    model.setSelected(false);
                }
                tabModel.setSelected(true);
                tabListListAdapter.notifyDataSetChanged();
                // Rebuilds the grid with new zero-amount items, so amounts typed on the previous
                // tab are not shown again. They carry over only if Add was pressed before
                // switching.
                setNewListNumber(tabModel.getValue());
            }
        });
        TabListId.setAdapter(tabListListAdapter);
        //End Tab List Number
    }
    /**
     * Builds the number grid for one tab value and binds Add and Submit to it. It runs once from
     * onCreate and again on every tab tap. setOnClickListener replaces the earlier listener, so
     * both buttons act on the last tab shown. Each call creates new item objects, each starting
     * with amount 0.
     */
    private void setNewListNumber(String value){
        //Number RecyclerView Code
        RecyclerView NumberListId=findViewById(R.id.NumberListId);
        // Two columns, so a tab's nine numbers fill four full rows and one half row.
        NumberListId.setLayoutManager(new GridLayoutManager(this, 2));
        NumberListId.setNestedScrollingEnabled(false);
        NumberListId.setHasFixedSize(false);
        ArrayList<BetCartItemModel> betCartItemModelArrayList=new ArrayList<>();
        // Each case adds nine three-digit strings tagged with the current gameType and
        // categoryType. A value outside "0" to "9" matches no case and leaves the grid empty.
        switch (value) {
            case "1":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"100", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"119", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"155", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"227", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"335", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"344", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"399", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"588", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"669", 0));
                break;
            case "2":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"200", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"110", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"228", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"255", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"336", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"499", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"660", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"688", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"778", 0));
                break;
            case "3":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"300", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"166", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"229", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"337", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"355", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"445", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"599", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"779", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"788", 0));
                break;
            case "4":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"400", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"112", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"220", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"266", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"338", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"446", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"455", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"699", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"770", 0));
                break;
            case "5":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"500", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"113", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"122", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"177", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"339", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"366", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"447", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"799", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"889", 0));
                break;
            case "6":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"600", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"114", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"277", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"330", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"448", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"466", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"556", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"880", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"899", 0));
                break;
            case "7":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"700", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"115", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"133", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"188", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"223", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"377", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"449", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"557", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"566", 0));
                break;
            case "8":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"800", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"116", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"224", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"233", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"288", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"440", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"477", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"558", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"990", 0));
                break;
            case "9":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"900", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"117", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"144", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"199", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"225", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"388", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"559", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"577", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"667", 0));
                break;
            case "0":
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"334", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"668", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"244", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"299", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"226", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"488", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"550", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"677", 0));
                betCartItemModelArrayList.add(new BetCartItemModel(gameType,categoryType,"118", 0));
                break;
        }
        // The Add listener below reads amounts from the same list objects handed to this adapter.
        LotteryNumberListAdapter lotteryNumberListAdapter = new LotteryNumberListAdapter(this, betCartItemModelArrayList);
        NumberListId.setAdapter(lotteryNumberListAdapter);
        //End Number RecyclerView Code
        //Add Button Code
        Button AddId=findViewById(R.id.AddId);
        // This listener captures the betCartItemModelArrayList of this call, so each press works
        // on the tab shown when setNewListNumber last ran.
        AddId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only items with an amount above 0 are taken. This tab's items are taken out of
                // tempCartBetNumberList first, so one whose amount is cleared leaves the cart.
                tempCartBetNumberList.removeAll(betCartItemModelArrayList);
                // Example: amounts 10, 0 and 20 on "100", "119" and "155" add only "100" and "155"
                // to the temp cart.
                for (BetCartItemModel gameNumber : betCartItemModelArrayList) {
                    if (gameNumber.getGameAmount()>0){
                        tempCartBetNumberList.add(gameNumber);
                    }
                }
                // The set keeps each item once, by identity as the model does not override
                // equals/hashCode. The cart order then follows the set's iteration, not the order
                // of entry.
                Set<BetCartItemModel> cartNumberSet=new HashSet<BetCartItemModel>();
                cartNumberSet.addAll(tempCartBetNumberList);
                // A new list is built on each press; the earlier list stays with whatever adapter
                // it was given.
                finalCartNumberList=new ArrayList<>();
                finalCartNumberList.addAll(cartNumberSet);
                //Cart Panel And Number Panel Code
                LinearLayout CartPanelId=findViewById(R.id.CartPanelId);
                // The list is empty when no tab has left a positive amount in
                // tempCartBetNumberList. In that case the panel is hidden and a toast asks for an
                // amount.
                if (finalCartNumberList.isEmpty()){
                    CartPanelId.setVisibility(View.GONE);
                    Toast.makeText(NumberListDoublePana.this, "Please enter amount in Bet Number", Toast.LENGTH_SHORT).show();
                }else {
                    CartPanelId.setVisibility(View.VISIBLE);
                    //Cart Number List Code
                    RecyclerView NumberCardListId = findViewById(R.id.NumberCardListId);
                    // The cart list gets a new adapter on every Add rather than being updated in
                    // place.
                    NumberCardListId.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    NumberCardListId.setNestedScrollingEnabled(false);
                    NumberCardListId.setHasFixedSize(false);
                    GameNumberAdapter gameNumberAdapter = new GameNumberAdapter(NumberListDoublePana.this, finalCartNumberList);
                    NumberCardListId.setAdapter(gameNumberAdapter);
                    //End Cart Number List Code
                }
                //end Cart Panel And Number Panel Code
            }
        });
        //End Add But Code
        //Submit Button Code
        Button SubmitId=findViewById(R.id.submitId);
        // Re-bound on every tab switch, but it only reads finalCartNumberList, so it always
        // submits the cart as of the last Add press.
        SubmitId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers a Submit before any Add. The empty check covers an Add
                // where every amount was zero.
                if (finalCartNumberList == null || finalCartNumberList.isEmpty()){
                    Toast.makeText(NumberListDoublePana.this, "Please enter amount in Bet Number", Toast.LENGTH_SHORT).show();
                }else {
                    // The total is the sum of amounts over the cart. For example, 10 + 20 gives
                    // 30, which is sent as the string "30".
                    int game_amount=0;
                    for (BetCartItemModel betCartItemModel :finalCartNumberList){
                        game_amount+=betCartItemModel.getGameAmount();
                    }
                    JsonObject postData=new JsonObject();
                    postData.addProperty("reg_no",regNo);
                    postData.addProperty("token",token);
                    postData.addProperty("lottery_date",lotteryDate);
                    postData.addProperty("lottery_name",lotteryName);
                    postData.addProperty("game_type",gameType);
                    // Gson turns the cart into a JSON string that is stored as a string property.
                    // The body therefore carries an escaped JSON array inside the outer object
                    // rather than a nested array.
                    postData.addProperty("cart_bet_item",new Gson().toJson(finalCartNumberList));
                    postData.addProperty("total_amount",""+game_amount);
                    submit_game_number(postData);
                }
            }
        });
        //End Submit Button Code
    }

    //Submit Game Number Code
    private void submit_game_number(JsonObject postData) {
        //Log request without the session token
        JsonObject logData = postData.deepCopy();
        // deepCopy gives a separate tree, so removing token here leaves postData, which is what
        // gets sent, intact.
        logData.remove("token");
        Log.e("submit_game", String.valueOf(logData));
        // Shown before enqueue; each branch of both callbacks dismisses it.
        loading.show();
        // The endpoint address is passed with the JSON body on each call. enqueue runs the request
        // off the main thread and returns at once.
        Call<ResponseSuccess> call = ApiUtils.getAPIService().submit_game_number("https://bets.example/api/app1/submit_game_number",postData);
        call.enqueue(new Callback<ResponseSuccess>() {
            @Override
            public void onResponse(Call<ResponseSuccess> call, Response<ResponseSuccess> response) {
                // isSuccessful is true only for HTTP status 200 to 299. Other statuses get the
                // generic retry toast, and transport errors arrive in onFailure instead.
                if (response.isSuccessful()) {
                    loading.dismiss();
                    ResponseSuccess responseSuccess = response.body();
                    // A code of "1", in any letter case, counts as success. Any other code shows
                    // the server message as a toast and leaves the cart fields unchanged, so
                    // Submit can be pressed again.
                    if(responseSuccess.getCode().equalsIgnoreCase("1")) {
                        loading.dismiss();
                        final Dialog successDialog = new Dialog(NumberListDoublePana.this);
                        successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        successDialog.setContentView(R.layout.success_alert);
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(successDialog.getWindow().getAttributes());
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        successDialog.getWindow().setAttributes(lp);
                        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The dialog cannot be closed with back or an outside tap, so the close
                        // icon is the only way out of it.
                        successDialog.setCancelable(false);
                        successDialog.show();
                        ImageView CancelId=successDialog.findViewById(R.id.CancelId);
                        CancelId.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                successDialog.dismiss();
                                Intent intent=new Intent(NumberListDoublePana.this,HomeScreen.class);
                                // NEW_TASK together with CLEAR_TASK starts HomeScreen in a fresh
                                // task and removes this screen and the rest of the back stack.
                                // Back therefore cannot return to the submitted cart.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        });
                        // The empty-string prefix turns a null message into the text "null"
                        // instead of passing null to the toast.
                        Toast.makeText(NumberListDoublePana.this, ""+responseSuccess.getMsg(), Toast.LENGTH_SHORT).show();
                    }else{
                        loading.dismiss();
                        Toast.makeText(NumberListDoublePana.this, ""+responseSuccess.getMsg(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Bodies of non-2xx responses are not parsed; only the generic retry message
                    // is shown.
                    loading.dismiss();
                    Toast.makeText(NumberListDoublePana.this,"Something wrong :(Possibly Network Failure.Please retry)" , Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ResponseSuccess> call, Throwable t) {
                // Retrofit calls this on I/O errors or when the response cannot be converted. The
                // cart fields are untouched, so the same cart can be submitted again.
                loading.dismiss();
                Toast.makeText(NumberListDoublePana.this,"Something wrong :(Possibly Network Failure.Please retry)" , Toast.LENGTH_SHORT).show();

            }
        });
    }
    //End Submit Game Number Code
}
