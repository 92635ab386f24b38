/*
 * Shows the user's withdrawal history filtered by status, with three tabs that each ask the server
 * for one status: PROCESS, SUCCESS or FAILURE. onCreate reads the registration number and token
 * from SessionManager, wires up the tabs, then loads the PROCESS list to match the first tab,
 * which is drawn as selected. Every load goes through withdraw_history, which shows the loading
 * layout, posts the request and keeps the call in historyCall. Each reply is checked against
 * historyCall, so only the newest request may hide the loader or replace the list's adapter.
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
import com.galtevio.game.adapter.RedeemHistoryAdapter;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.WithdrawHistoryModel;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemHistoryListScreen extends AppCompatActivity {
    /**
     * Gets a fresh RedeemHistoryAdapter on each accepted reply with code "1", and keeps its
     * current rows when a request fails.
     */
    RecyclerView withdrawalHistoryId;

    /**
     * Read once in onCreate and copied into the body of every request, so a session change takes
     * effect only when the screen is created again.
     */
    String regNo, token;
    SessionManager sessionManager;
    LinearLayout loadingLayoutId;
    // The latest history request; replies to the ones before it are dropped.
    Call<WithdrawHistoryModel> historyCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_history);
        ImageView BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        sessionManager = new SessionManager(this);

        HashMap<String, String> userData = sessionManager.getUserRegNo();
        regNo = userData.get("USER_REG_NO");
        token = userData.get("USER_TOKEN");

        loadingLayoutId = findViewById(R.id.loadingLayoutId);
        loadingLayoutId.setVisibility(View.GONE);
        withdrawalHistoryId = findViewById(R.id.withdrawalHistoryId);
        withdrawalHistoryId.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        Button tab1Id = findViewById(R.id.tab1Id);
        Button tab2Id = findViewById(R.id.tab2Id);
        Button tab3Id = findViewById(R.id.tab3Id);

        // The first tab starts selected because the request at the end of onCreate asks for
        // PROCESS.
        tab1Id.setBackgroundResource(R.drawable.tabselected);
        tab2Id.setBackgroundResource(R.drawable.tabunselected);
        tab3Id.setBackgroundResource(R.drawable.tabunselected);

        // Each tab repaints all three backgrounds so exactly one is marked selected, then builds a
        // fresh body with its own status; tapping the tab that is already selected sends the
        // request again.
        tab1Id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tab1Id.setBackgroundResource(R.drawable.tabselected);
                tab2Id.setBackgroundResource(R.drawable.tabunselected);
                tab3Id.setBackgroundResource(R.drawable.tabunselected);
                JsonObject postData = new JsonObject();
                postData.addProperty("reg_no", regNo);
                postData.addProperty("token", token);
                postData.addProperty("status", "PROCESS");
                withdraw_history(postData);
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
                postData.addProperty("status", "SUCCESS");
                withdraw_history(postData);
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
                postData.addProperty("status", "FAILURE");
                withdraw_history(postData);
            }
        });

        // Initial load for the PROCESS tab; it runs after every view and field above is set,
        // because withdraw_history and its callbacks use them.
        JsonObject postData = new JsonObject();
        postData.addProperty("reg_no", regNo);
        postData.addProperty("token", token);
        postData.addProperty("status", "PROCESS");
        withdraw_history(postData);
    }

    /**
     * Posts postData to the history endpoint and sends the reply to the list, to a toast with the
     * server's message, or to a generic error toast. Example: tapping SUCCESS and then FAILURE
     * before the first reply sets historyCall to the FAILURE call, so the SUCCESS reply is dropped
     * whenever it arrives and the list shows FAILURE rows.
     */
    void withdraw_history(JsonObject postData) {
        // Only the requested status is logged; the payload carries the session token
        Log.e("withdraw_history", String.valueOf(postData.get("status")));
        loadingLayoutId.setVisibility(View.VISIBLE);
        Call<WithdrawHistoryModel> call = ApiUtils.getAPIService().withdraw_history("https://api.example/api/app1/withdraw_history", postData);
        // Set before enqueue so the callback always compares against the newest call; earlier
        // calls keep running and their results are ignored.
        historyCall = call;
        call.enqueue(new Callback<WithdrawHistoryModel>() {
            @Override
            public void onResponse(Call<WithdrawHistoryModel> call, Response<WithdrawHistoryModel> response) {
                // A stale reply returns without touching the loader, which stays visible until the
                // newest call answers.
                if (call != historyCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    WithdrawHistoryModel withdrawHistoryModel = response.body();
                    // A code of "1", in any letter case, means the body holds the list; other
                    // codes carry a message for the user.
                    if (withdrawHistoryModel.getCode().equalsIgnoreCase("1")) {
                        loadingLayoutId.setVisibility(View.GONE);
                        RedeemHistoryAdapter historyAdapter = new RedeemHistoryAdapter(RedeemHistoryListScreen.this, withdrawHistoryModel.getWithdrawHistory());
                        withdrawalHistoryId.setAdapter(historyAdapter);
                    } else {
                        loadingLayoutId.setVisibility(View.GONE);
                        Toast.makeText(RedeemHistoryListScreen.this, "" + withdrawHistoryModel.getMsg(), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    // Non-2xx HTTP status: the body is not read.
                    loadingLayoutId.setVisibility(View.GONE);
                    Toast.makeText(RedeemHistoryListScreen.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<WithdrawHistoryModel> call, Throwable t) {
                // Same stale-call check as onResponse, so a network error on an older request
                // shows no toast.
                if (call != historyCall) {
                    return;
                }
                loadingLayoutId.setVisibility(View.GONE);
                Toast.makeText(RedeemHistoryListScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
