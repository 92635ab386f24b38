/*
 * Shows the game categories a player can bet on for one lottery draw and sends each tap to the
 * matching number-entry screen. onCreate reads the draw details from the launching intent and the
 * stored registration number and token from SessionManager, then posts those credentials to the
 * game-rate service through game_rate. The asynchronous response is filtered by the openPana
 * value, shown in a three-column grid, and each tap checks the Open/Close choice held in gameType
 * before starting a screen with the draw details as extras. The loading overlay is shown for the
 * request and hidden again on every response and failure path.
 */
package com.galtevio.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.R;
import com.galtevio.game.adapter.GameCategoryAdapter;
import com.galtevio.game.adapter.GameCategoryAdapterClick;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.AppConfig;
import com.galtevio.game.model.GameRate;
import com.galtevio.game.model.GameRateModel;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects the intent extras lotteryDate, lotteryDay, lotteryName, openPana, openTime and
 * closeTime; openPana is read both in onCreate and again in the response callback, so it must be
 * present.
 */
public class NumberBuyListScreen extends AppCompatActivity {


    RecyclerView BetRecordHistoryId;

    LinearLayout loadingLayoutId;

    /**
     * Each value is copied from the launching intent once in onCreate and passed on unchanged as
     * extras to the chosen number screen.
     */
    String lotteryDate, lotteryDay, lotteryName, openPana, openTime, closeTime;

    /**
     * "NA" means no Open/Close choice yet; while it holds this value the click handler refuses
     * every category except Jodi. Only the radio group listener changes it.
     */
    String gameType = "NA";
    SessionManager sessionManager;
    AppConfig appContent;
    /**
     * Both values go into the rate request body and are forwarded as extras to every number
     * screen.
     */
    String regNo, token;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_number);

        ImageView BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        loadingLayoutId = findViewById(R.id.loadingLayoutId);
        // Stays hidden until game_rate starts the request.
        loadingLayoutId.setVisibility(View.GONE);


        lotteryDate = getIntent().getStringExtra("lotteryDate");
        lotteryDay = getIntent().getStringExtra("lotteryDay");
        lotteryName = getIntent().getStringExtra("lotteryName");
        openPana = getIntent().getStringExtra("openPana");
        openTime = getIntent().getStringExtra("openTime");
        closeTime = getIntent().getStringExtra("closeTime");

        TextView LotteryNameId = findViewById(R.id.LotteryNameId);
        LotteryNameId.setText(lotteryName);

        TextView LotteryDateId = findViewById(R.id.LotteryDateId);
        // The day is shown in spaced parentheses after the date, as in "X ( Monday )".
        LotteryDateId.setText(lotteryDate + " ( " + lotteryDay + " )");


        sessionManager = new SessionManager(this);
        appContent = new Gson().fromJson(sessionManager.getAppContent(), AppConfig.class);

        HashMap<String, String> userData = sessionManager.getUserRegNo();
        // SessionManager returns the credentials in a map under these two keys.
        regNo = userData.get("USER_REG_NO");
        token = userData.get("USER_TOKEN");


        RadioButton openId = findViewById(R.id.openId);
        RadioButton closeId = findViewById(R.id.closeId);


        // Any openPana other than "***" (compared ignoring case) hides the Open option and shows
        // only Close, matching the Jodi filter in the response handler; when it equals "***" both
        // buttons keep their layout visibility.
        if (!openPana.equalsIgnoreCase("***")) {
            openId.setVisibility(View.GONE);
            closeId.setVisibility(View.VISIBLE);
        }

        RadioGroup gameTypeId = findViewById(R.id.gameTypeId);
        gameTypeId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // The group's checked id is read here. An id matching neither button, such as -1
                // after the group is cleared, hits the default case and leaves gameType as it was.
                int checkedId = gameTypeId.getCheckedRadioButtonId();

                switch (checkedId) {
                    case R.id.openId:
                        gameType = "Open";
                        break;
                    case R.id.closeId:
                        gameType = "Close";
                        break;
                    default:
                        break;
                }


            }
        });


        BetRecordHistoryId = findViewById(R.id.BetRecordHistoryId);
        // Categories are laid out three per row.
        BetRecordHistoryId.setLayoutManager(new GridLayoutManager(this, 3));


        // The request body carries only the two credentials, shaped as {"reg_no": ..., "token":
        // ...}.
        JsonObject postData = new JsonObject();
        postData.addProperty("reg_no", regNo);
        postData.addProperty("token", token);
        game_rate(postData);


    }

    private void game_rate(JsonObject postObj) {
        // Only the registration number is logged; the payload carries the session token
        Log.e("game_rate", String.valueOf(postObj.get("reg_no")));
        // The overlay stays visible until one of the callback branches hides it.
        loadingLayoutId.setVisibility(View.VISIBLE);
        Call<GameRateModel> call = ApiUtils.getAPIService().game_rate("https://lottery.example/api/app1/game_rate", postObj);
        // enqueue runs the call in the background, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be touched directly inside them.
        call.enqueue(new Callback<GameRateModel>() {
            @Override
            public void onResponse(Call<GameRateModel> call, Response<GameRateModel> response) {
                // isSuccessful only covers HTTP 2xx; the body's own code field is checked
                // separately further down.
                if (response.isSuccessful()) {

                    GameRateModel gameRateModel = response.body();
                    ArrayList<GameRate> gameRateList = gameRateModel.getGameRateList();
                    // A refusal carries no list; it filters as an empty one.
                    if (gameRateList == null) {
                        gameRateList = new ArrayList<>();
                    }
                    ArrayList<GameRate> gameRateListFilter = new ArrayList<>();


                    // Same openPana test as in onCreate. When the Open side is hidden, every entry
                    // named "Jodi" in any case is dropped, and otherwise all entries are copied in
                    // server order. For example, rates [Single Digit, Jodi, Single Pana] with any
                    // openPana but "***" become [Single Digit, Single Pana].
                    if (!openPana.equalsIgnoreCase("***")) {

                        for (GameRate gameRate : gameRateList) {
                            if (!gameRate.getGameName().equalsIgnoreCase("Jodi")) {
                                gameRateListFilter.add(gameRate);
                            }
                        }

                    } else {

                        for (GameRate gameRate : gameRateList) {
                            gameRateListFilter.add(gameRate);
                        }

                    }


                    // Only a code of "1" (ignoring case) builds the grid. Any other code shows the
                    // server's message and leaves the RecyclerView with whatever adapter it
                    // already had, which is none on the first load.
                    if (gameRateModel.getCode().equalsIgnoreCase("1")) {
                        loadingLayoutId.setVisibility(View.GONE);
                        GameCategoryAdapter gameCategoryAdapter = new GameCategoryAdapter(NumberBuyListScreen.this, gameRateListFilter, new GameCategoryAdapterClick() {
                            @Override
                            public void onClick(GameRate gameRate) {


                                // This switch matches names exactly and with case, unlike the Jodi
                                // filter above, so a category whose name differs only by case,
                                // such as "jodi", falls to the default case and opens nothing.
                                switch (gameRate.getGameName()) {
                                    case "Single Digit":
                                        // Single Digit and the three Pana cases share this guard:
                                        // with no Open/Close choice the user only gets a prompt
                                        // and no screen is started.
                                        if (gameType.equalsIgnoreCase("NA")) {
                                            Toast.makeText(NumberBuyListScreen.this, "Select Open or Close", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // Every number screen receives the same set of extras;
                                            // only the target activity and the category name
                                            // differ between cases.
                                            Intent intent = new Intent(NumberBuyListScreen.this, NumberListSingleDigit.class);
                                            intent.putExtra("reg_no", regNo);
                                            intent.putExtra("token", token);
                                            intent.putExtra("lottery_date", lotteryDate);
                                            intent.putExtra("lottery_name", lotteryName);
                                            intent.putExtra("open_time", openTime);
                                            intent.putExtra("close_time", closeTime);
                                            intent.putExtra("lottery_game_type", gameType);
                                            intent.putExtra("lottery_category_type", gameRate.getGameName());
                                            startActivity(intent);
                                        }

                                        break;
                                    case "Single Pana":
                                        if (gameType.equalsIgnoreCase("NA")) {
                                            Toast.makeText(NumberBuyListScreen.this, "Select Open or Close", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Intent intent = new Intent(NumberBuyListScreen.this, NumberListSinglePana.class);
                                            intent.putExtra("reg_no", regNo);
                                            intent.putExtra("token", token);
                                            intent.putExtra("lottery_date", lotteryDate);
                                            intent.putExtra("lottery_name", lotteryName);
                                            intent.putExtra("open_time", openTime);
                                            intent.putExtra("close_time", closeTime);
                                            intent.putExtra("lottery_game_type", gameType);
                                            intent.putExtra("lottery_category_type", gameRate.getGameName());
                                            startActivity(intent);
                                        }

                                        break;
                                    case "Double Pana":
                                        if (gameType.equalsIgnoreCase("NA")) {
                                            Toast.makeText(NumberBuyListScreen.this, "Select Open or Close", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Intent intent = new Intent(NumberBuyListScreen.this, NumberListDoublePana.class);
                                            intent.putExtra("reg_no", regNo);
                                            intent.putExtra("token", token);
                                            intent.putExtra("lottery_date", lotteryDate);
                                            intent.putExtra("lottery_name", lotteryName);
                                            intent.putExtra("open_time", openTime);
                                            intent.putExtra("close_time", closeTime);
                                            intent.putExtra("lottery_game_type", gameType);
                                            intent.putExtra("lottery_category_type", gameRate.getGameName());
                                            startActivity(intent);
                                        }

                                        break;
                                    case "Triple Pana":
                                        if (gameType.equalsIgnoreCase("NA")) {
                                            Toast.makeText(NumberBuyListScreen.this, "Select Open or Close", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Intent intent = new Intent(NumberBuyListScreen.this, NumberListTriplePana.class);
                                            intent.putExtra("reg_no", regNo);
                                            intent.putExtra("token", token);
                                            intent.putExtra("lottery_date", lotteryDate);
                                            intent.putExtra("lottery_name", lotteryName);
                                            intent.putExtra("open_time", openTime);
                                            intent.putExtra("close_time", closeTime);
                                            intent.putExtra("lottery_game_type", gameType);
                                            intent.putExtra("lottery_category_type", gameRate.getGameName());
                                            startActivity(intent);
                                        }

                                        break;
                                    // Jodi skips the Open/Close check and always sends "Open" as
                                    // lottery_game_type, whatever the radio group currently holds.
                                    case "Jodi":
                                        Intent intent = new Intent(NumberBuyListScreen.this, NumberListJodi.class);
                                        intent.putExtra("reg_no", regNo);
                                        intent.putExtra("token", token);
                                        intent.putExtra("lottery_date", lotteryDate);
                                        intent.putExtra("lottery_name", lotteryName);
                                        intent.putExtra("open_time", openTime);
                                        intent.putExtra("close_time", closeTime);
                                        intent.putExtra("lottery_game_type", "Open");
                                        intent.putExtra("lottery_category_type", gameRate.getGameName());
                                        startActivity(intent);
                                        break;
                                    // Categories not listed above are shown in the grid but do
                                    // nothing when tapped.
                                    default:
                                        break;

                                }


                            }
                        });

                        // Each successful response builds a fresh adapter that replaces any
                        // earlier one.
                        BetRecordHistoryId.setAdapter(gameCategoryAdapter);

                    } else {
                        loadingLayoutId.setVisibility(View.GONE);
                        // Prefixing "" turns a null message into the text "null" instead of
                        // throwing.
                        Toast.makeText(NumberBuyListScreen.this, "" + gameRateModel.getMsg(), Toast.LENGTH_SHORT).show();


                    }
                } else {
                    // A non-2xx HTTP status ends here and is never parsed for a message.
                    loadingLayoutId.setVisibility(View.GONE);
                    Toast.makeText(NumberBuyListScreen.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<GameRateModel> call, Throwable t) {
                // Retrofit routes network errors and response-conversion errors here, so the
                // overlay must be hidden on this path as well.
                loadingLayoutId.setVisibility(View.GONE);
                Toast.makeText(NumberBuyListScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();

            }
        });


    }

}
