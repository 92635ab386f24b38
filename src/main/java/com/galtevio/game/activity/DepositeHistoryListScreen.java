/*
 * Shows the user's deposit history filtered by status, using three tabs mapped to PROCESS, SUCCESS
 * and FAILURE. onCreate marks the first tab selected and requests PROCESS. Each tab click restyles
 * the three buttons so only its own uses tabselected, then requests again with that tab's status.
 * deposit_history stores each new Call in historyCall, and both callbacks drop any reply whose
 * call is not the latest. Because of that, quick tab switches cannot let an older reply replace
 * the list for the tab now shown. On success a new DepositHistoryAdapter replaces the
 * RecyclerView's adapter; on errors the previous list stays and a toast explains why.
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
import com.galtevio.game.adapter.DepositHistoryAdapter;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.DepositHistoryModel;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositeHistoryListScreen extends AppCompatActivity {
    SessionManager sessionManager;
    /**
     * Read from the session in onCreate and sent with every status request.
     */
    String regNo,token;

    /**
     * Holds the deposit history rows, laid out vertically by a LinearLayoutManager.
     */
    RecyclerView withdrawalHistoryId;
    LinearLayout loadingLayoutId;
    // The latest history request; replies to the ones before it are dropped.
    Call<DepositHistoryModel> historyCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_history);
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
        loadingLayoutId=findViewById(R.id.loadingLayoutId);
        loadingLayoutId.setVisibility(View.GONE);
        withdrawalHistoryId = findViewById(R.id.withdrawalHistoryId);
        withdrawalHistoryId.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        final Button tab1Id = findViewById(R.id.tab1Id);
        final Button tab2Id = findViewById(R.id.tab2Id);
        final Button tab3Id = findViewById(R.id.tab3Id);
        // These starting styles match the PROCESS request sent at the end of onCreate.
        tab1Id.setBackgroundResource(R.drawable.tabselected);
        tab2Id.setBackgroundResource(R.drawable.tabunselected);
        tab3Id.setBackgroundResource(R.drawable.tabunselected);
        /*first tab click*/
        tab1Id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab handler sets all three backgrounds so only one tab looks selected, then
                // builds a fresh body. Tapping the tab already selected sends the same request
                // again.
                tab1Id.setBackgroundResource(R.drawable.tabselected);
                tab2Id.setBackgroundResource(R.drawable.tabunselected);
                tab3Id.setBackgroundResource(R.drawable.tabunselected);
                JsonObject postData = new JsonObject();
                postData.addProperty("reg_no", regNo);
                postData.addProperty("token", token);
                postData.addProperty("status", "PROCESS");
                deposit_history(postData);

            }
        });
         /*second tab click*/
        tab2Id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Second tab, status SUCCESS; same styling pattern, with only tab2Id selected.
                tab1Id.setBackgroundResource(R.drawable.tabunselected);
                tab2Id.setBackgroundResource(R.drawable.tabselected);
                tab3Id.setBackgroundResource(R.drawable.tabunselected);
                JsonObject postData = new JsonObject();
                postData.addProperty("reg_no", regNo);
                postData.addProperty("token", token);
                postData.addProperty("status", "SUCCESS");
                deposit_history(postData);
            }
        });
         /*third tab click*/
        tab3Id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Third tab, status FAILURE; only tab3Id is selected.
                tab1Id.setBackgroundResource(R.drawable.tabunselected);
                tab2Id.setBackgroundResource(R.drawable.tabunselected);
                tab3Id.setBackgroundResource(R.drawable.tabselected);
                JsonObject postData = new JsonObject();
                postData.addProperty("reg_no", regNo);
                postData.addProperty("token", token);
                postData.addProperty("status", "FAILURE");
                deposit_history(postData);
            }
        });
        // The initial load matches a tap on the first tab.
        JsonObject postData = new JsonObject();
        postData.addProperty("reg_no", regNo);
        postData.addProperty("token", token);
        postData.addProperty("status", "PROCESS");
        deposit_history(postData);
    }

    /**
     * Called once from onCreate and once per tab tap. Every call replaces historyCall, so only the
     * most recent request can update the screen.
     */
    void deposit_history(JsonObject postData) {
        Log.e("deposit_history",String.valueOf(postData.get("status")));
        // The overlay is shown for every request. A dropped stale reply returns before hiding it
        // and leaves that to the latest call's reply.
        loadingLayoutId.setVisibility(View.VISIBLE);
        Call<DepositHistoryModel> call = ApiUtils.getAPIService().deposit_history("https://api.example/api/app1/deposit_history", postData);
        // Assigned before enqueue, so the callback compares against the newest call even if
        // several requests are in flight.
        historyCall = call;
        call.enqueue(new Callback<DepositHistoryModel>() {
            @Override
            public void onResponse(Call<DepositHistoryModel> call, Response<DepositHistoryModel> response) {
                // For example, tap SUCCESS and then FAILURE quickly, so historyCall holds the
                // FAILURE call. If the SUCCESS reply arrives last, it fails this check and
                // returns, and the FAILURE list stays shown.
                if (call != historyCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    DepositHistoryModel depositHistoryModel = response.body();
                    // Code "1" means success. Any other code keeps the current list and shows the
                    // server's msg.
                    if (depositHistoryModel.getCode().equalsIgnoreCase("1")) {
                        loadingLayoutId.setVisibility(View.GONE);
                        // A new adapter is built for each reply rather than updating the old one
                        // in place.
                        DepositHistoryAdapter depositHistoryAdapter = new DepositHistoryAdapter(DepositeHistoryListScreen.this, depositHistoryModel.getDepositHistory());
                        withdrawalHistoryId.setAdapter(depositHistoryAdapter);
                    } else {
                        loadingLayoutId.setVisibility(View.GONE);
                        Toast.makeText(DepositeHistoryListScreen.this, "" + depositHistoryModel.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loadingLayoutId.setVisibility(View.GONE);
                    Toast.makeText(DepositeHistoryListScreen.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<DepositHistoryModel> call, Throwable t) {
                // The same guard applies to failures, so a stale network error neither shows a
                // toast nor hides the overlay.
                if (call != historyCall) {
                    return;
                }
                loadingLayoutId.setVisibility(View.GONE);
                Toast.makeText(DepositeHistoryListScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();

            }
        });
    }


}
