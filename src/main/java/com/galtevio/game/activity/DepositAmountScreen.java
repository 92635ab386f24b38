/*
 * Loads the signed-in user's wallet balance, deposit-account status and deposit-account list when
 * the screen opens. It then lets the user enter an amount and go on to the UPI detail screen.
 * onCreate reads the registration number and token from the session, wires the back and proceed
 * buttons, and posts both values to deposit_amount_screen. The asynchronous reply fills
 * depositACStatus and depositAccountListArrayList, which proceed reads later when the button is
 * tapped. A non-"1" code, an HTTP error or a network failure closes the screen and shows a toast.
 */
package com.galtevio.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtevio.game.R;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.DepositAccountList;
import com.galtevio.game.model.DepositAmountScreenModel;
import com.galtevio.game.tool.Loading;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositAmountScreen extends AppCompatActivity {
    LinearLayout loadingLayoutId;
    SessionManager sessionManager;
    /**
     * Read once from the session in onCreate and sent in the body of the screen-data request.
     */
    String regNo, token;
    Loading loading;
    /**
     * Written only by a reply whose code is "1"; proceed compares it case-insensitively with
     * "Enable".
     */
    String depositACStatus;
    /**
     * Replaced by the server's list on a successful reply; proceed serializes it to JSON for the
     * next screen.
     */
    ArrayList<DepositAccountList> depositAccountListArrayList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.diposit_activity);
        sessionManager = new SessionManager(this);
        loading = new Loading(this);
        // The session map is read by the keys USER_REG_NO and USER_TOKEN.
        HashMap<String, String> userData = sessionManager.getUserRegNo();
        regNo = userData.get("USER_REG_NO");
        token = userData.get("USER_TOKEN");
        ImageView BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final EditText depositAmountId = findViewById(R.id.depositAmountId);

        Button ProceedToDepositAmountId = findViewById(R.id.ProceedToDepositAmountId);
        ProceedToDepositAmountId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amount = depositAmountId.getText().toString().trim();

                // The amount is trimmed first, so input made only of spaces counts as empty. The
                // minimum check is strictly less than 100, so "99.5" is rejected and "100" passes.
                if (amount.isEmpty()) {
                    Toast.makeText(DepositAmountScreen.this, "Please enter amount", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(amount) < 100) {
                    Toast.makeText(DepositAmountScreen.this, "Minimum deposit limit is Rs. 100", Toast.LENGTH_SHORT).show();
                } else {
                    // The trimmed text is passed on as typed, not the parsed number, so "100.50"
                    // reaches the next screen unchanged.
                    proceed(amount);
                }
            }
        });

        loadingLayoutId = findViewById(R.id.loadingLayoutId);
        // Hidden at start; deposit_amount_screen shows it again right away for the initial
        // request.
        loadingLayoutId.setVisibility(View.GONE);
        depositAccountListArrayList = new ArrayList<>();

        // The request body carries only reg_no and token, both taken from the session.
        JsonObject postData = new JsonObject();
        postData.addProperty("reg_no", regNo);
        postData.addProperty("token", token);
        deposit_amount_screen(postData);

    }


    /**
     * Opens DepositAccountUPIDetail only when the loaded status is "Enable" in any letter case. It
     * passes the amount under the extra "amount" and the account list as a Gson JSON string under
     * "account_list". Any other status, including null, shows the inactive toast and stays on this
     * screen.
     */
    private void proceed(String amount) {
        // status stays null until the screen data has loaded
        if ("Enable".equalsIgnoreCase(depositACStatus)) {
            Intent intent = new Intent(this, DepositAccountUPIDetail.class);
            intent.putExtra("amount", amount);
            intent.putExtra("account_list", new Gson().toJson(depositAccountListArrayList));
            startActivity(intent);
        } else {
            Toast.makeText(this, "Deposit Account is Not Active By Client.Please try after some time.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loading overlay, then posts the body. Each branch of both callbacks hides the
     * overlay again.
     */
    private void deposit_amount_screen(JsonObject userData) {
        loadingLayoutId.setVisibility(View.VISIBLE);
        Call<DepositAmountScreenModel> call = ApiUtils.getAPIService().deposit_amount_screen("https://api.example/api/app1/deposit_amount_screen", userData);
        call.enqueue(new Callback<DepositAmountScreenModel>() {
            @Override
            public void onResponse(Call<DepositAmountScreenModel> call, Response<DepositAmountScreenModel> response) {
                if (response.isSuccessful()) {
                    DepositAmountScreenModel depositAmountScreenModel = response.body();
                    // Code "1" means success. Any other code closes the screen and shows the
                    // server's msg text.
                    if (depositAmountScreenModel.getCode().equalsIgnoreCase("1")) {
                        TextView walletAmountId = findViewById(R.id.walletAmountId);
                        // The wallet value is shown as returned, prefixed with the rupee sign and
                        // a space.
                        walletAmountId.setText("₹ " + depositAmountScreenModel.getWallet());
                        depositACStatus = depositAmountScreenModel.getDepositAcStatus();
                        depositAccountListArrayList = depositAmountScreenModel.getDepositAcArrayList();
                        loadingLayoutId.setVisibility(View.GONE);
                    } else {
                        loadingLayoutId.setVisibility(View.GONE);
                        DepositAmountScreen.this.finish();
                        Toast.makeText(DepositAmountScreen.this, "" + depositAmountScreenModel.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An HTTP error response also closes the screen, so the user has to reopen it
                    // to retry.
                    DepositAmountScreen.this.finish();
                    loadingLayoutId.setVisibility(View.GONE);
                    Toast.makeText(DepositAmountScreen.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DepositAmountScreenModel> call, Throwable t) {
                loadingLayoutId.setVisibility(View.GONE);
                DepositAmountScreen.this.finish();
                Toast.makeText(DepositAmountScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
