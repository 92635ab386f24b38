/*
 * Shows the user's lottery bids filtered by status: three tab buttons each highlight themselves
 * and request the PENDING, WIN or LOSS list, and the screen opens on PENDING. lottery_history()
 * posts reg_no, token and status, stores the call in historyCall, and ignores any reply that does
 * not belong to that latest call. A code of 1 fills the list with a new adapter; other codes, HTTP
 * errors and network failures hide the loading layout and show a toast while the screen stays
 * open.
 */
package com.galtevio.game.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.R;
import com.galtevio.game.adapter.LotteryBidsHistoryAdapter;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.LotteryRecordScreenModel;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryBidsHistoryScreen extends AppCompatActivity {

    RecyclerView BetRecordHistoryId;
    SessionManager sessionManager;
    String regNo, token;
    LinearLayout loadingLayoutId;
    // The latest history request; replies to the ones before it are dropped.
    Call<LotteryRecordScreenModel> historyCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bet_record_screen);

        ImageView BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        sessionManager = new SessionManager(LotteryBidsHistoryScreen.this);

        // regNo and token are read once here and reused by every tab request.
        HashMap<String, String> userData = sessionManager.getUserRegNo();
        regNo = userData.get("USER_REG_NO");
        token = userData.get("USER_TOKEN");

        loadingLayoutId = findViewById(R.id.loadingLayoutId);
        loadingLayoutId.setVisibility(View.GONE);

        BetRecordHistoryId = findViewById(R.id.BetRecordHistoryId);
        BetRecordHistoryId.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        JsonObject postData = new JsonObject();
        postData.addProperty("reg_no", regNo);
        postData.addProperty("token", token);
        // The first load asks for PENDING, which matches tab 1, the tab drawn as selected just
        // below.
        postData.addProperty("status", "PENDING");

        lottery_history(postData);

        final Button tab1Id=findViewById(R.id.tab1Id);
        final Button tab2Id=findViewById(R.id.tab2Id);
        final Button tab3Id=findViewById(R.id.tab3Id);
        tab1Id.setBackgroundResource(R.drawable.tabselected);
        tab2Id.setBackgroundResource(R.drawable.tabunselected);
        tab3Id.setBackgroundResource(R.drawable.tabunselected);

        // Each tab click resets all three backgrounds so exactly one tab looks selected, then
        // sends a fresh request; clicking the current tab again reloads it.
        tab1Id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab1Id.setBackgroundResource(R.drawable.tabselected);
                tab2Id.setBackgroundResource(R.drawable.tabunselected);
                tab3Id.setBackgroundResource(R.drawable.tabunselected);

                JsonObject postData = new JsonObject();
                postData.addProperty("reg_no", regNo);
                postData.addProperty("token", token);
                postData.addProperty("status", "PENDING");

                lottery_history(postData);
            }
        });

        tab2Id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab1Id.setBackgroundResource(R.drawable.tabunselected);
                tab2Id.setBackgroundResource(R.drawable.tabselected);
                tab3Id.setBackgroundResource(R.drawable.tabunselected);

                JsonObject postData = new JsonObject();
                postData.addProperty("reg_no", regNo);
                postData.addProperty("token", token);
                postData.addProperty("status", "WIN");

                lottery_history(postData);
            }
        });

        tab3Id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab1Id.setBackgroundResource(R.drawable.tabunselected);
                tab2Id.setBackgroundResource(R.drawable.tabunselected);
                tab3Id.setBackgroundResource(R.drawable.tabselected);

                JsonObject postData = new JsonObject();
                postData.addProperty("reg_no", regNo);
                postData.addProperty("token", token);
                postData.addProperty("status", "LOSS");

                lottery_history(postData);
            }
        });
    }

    /**
     * Shows the loading layout and enqueues the request. Each call overwrites historyCall, so a
     * reply counts only if no newer tab click has sent a request since.
     */
    public void lottery_history(JsonObject postData) {
        // Log only the registration number and status, never the session token
        Log.e("lottery_history", postData.get("reg_no") + " " + postData.get("status"));
        loadingLayoutId.setVisibility(View.VISIBLE);
        Call<LotteryRecordScreenModel> call = ApiUtils.getAPIService().lottery_history("https://gameserver.example/api/app1/lottery_history", postData);
        // Set before enqueue, so any callback of this call compares against a field that already
        // holds it.
        historyCall = call;
        call.enqueue(new Callback<LotteryRecordScreenModel>() {
            @Override
            public void onResponse(Call<LotteryRecordScreenModel> call, Response<LotteryRecordScreenModel> response) {
                // A stale reply returns before touching the loading layout or the list; only the
                // newest request's reply hides the loader.
                if (call != historyCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    LotteryRecordScreenModel lotteryRecordScreenModel = response.body();
                    // The code is compared ignoring case, and only the string 1 counts as success;
                    // any other code shows the server's msg, which reads null when msg is null.
                    if (lotteryRecordScreenModel.getCode().equalsIgnoreCase("1")) {
                        loadingLayoutId.setVisibility(View.GONE);

                        // Each successful reply to the latest request replaces the adapter, so
                        // after quick tab switches the list follows the last tab chosen.
                        LotteryBidsHistoryAdapter lotteryBidsHistoryAdapter = new LotteryBidsHistoryAdapter(LotteryBidsHistoryScreen.this, lotteryRecordScreenModel.getLotteryRecord());
                        BetRecordHistoryId.setAdapter(lotteryBidsHistoryAdapter);

                    } else {
                        loadingLayoutId.setVisibility(View.GONE);
                        Toast.makeText(LotteryBidsHistoryScreen.this, "" + lotteryRecordScreenModel.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply leaves the current list as it was and only shows a toast.
                    loadingLayoutId.setVisibility(View.GONE);
                    Toast.makeText(LotteryBidsHistoryScreen.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LotteryRecordScreenModel> call, Throwable t) {
                // Failures of superseded calls are dropped as well, so an old timeout cannot hide
                // the loader or show a toast while the latest request is still pending.
                if (call != historyCall) {
                    return;
                }
                loadingLayoutId.setVisibility(View.GONE);
                Toast.makeText(LotteryBidsHistoryScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
