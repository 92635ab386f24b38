/*
 * Shows the signed-in user's account page and routes to the wallet, history, payout-detail and
 * sign-in screens. onCreate reads the registration number and token from SessionManager and wires
 * the navigation rows that need no server data. It then calls my_account, whose asynchronous
 * profile request fills in the name, mobile, wallet, verification tick and referral code. Only
 * after that request succeeds are the payout-detail and share listeners attached, because both
 * read the returned profile or the cached app config.
 */
package com.galtevio.game.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtevio.game.R;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.AppConfig;
import com.galtevio.game.model.ProfileDetailModel;
import com.galtevio.game.model.ProfileModel;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountScreen extends AppCompatActivity {
    SessionManager sessionManager;
    /**
     * regNo and token are set once in onCreate from the session map and are read only when
     * building the profile request body.
     */
    String regNo;
    String token;
    TextView nameId;
    TextView mobileId;
    TextView walletAmountId;
    LinearLayout loadingLayoutId;
    /**
     * Parsed once from the session's cached JSON and kept in a field because the share click
     * handler reads it later, for the share text and download link.
     */
    AppConfig appContent;
    LinearLayout helpId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account);

        LinearLayout BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        sessionManager = new SessionManager(this);
        // Gson maps the cached JSON string onto AppConfig; nothing here refreshes it while the
        // screen is open.
        appContent = new Gson().fromJson(sessionManager.getAppContent(), AppConfig.class);

        // The session hands back a map keyed by "USER_REG_NO" and "USER_TOKEN"; these two values
        // become reg_no and token in the profile request.
        HashMap<String, String> userData = sessionManager.getUserRegNo();
        regNo = userData.get("USER_REG_NO");
        token = userData.get("USER_TOKEN");

        nameId = findViewById(R.id.nameId);
        mobileId = findViewById(R.id.mobileId);
        walletAmountId = findViewById(R.id.walletAmountId);


        // Redeem opens on top of this screen without finishing it, so Back returns here. The
        // profile is fetched only in onCreate, so the wallet shown is the value from when this
        // screen was created.
        Button RedeemAmountId = findViewById(R.id.RedeemAmountId);
        RedeemAmountId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountScreen.this, RedeemAmountScreen.class);
                startActivity(intent);
            }
        });
        Button DepositAmountId = findViewById(R.id.DepositAmountId);
        DepositAmountId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountScreen.this, DepositAmountScreen.class);
                startActivity(intent);
                // Unlike redeem, deposit finishes this screen, so it does not sit beneath the
                // deposit flow on the back stack.
                finish();
            }
        });

        LinearLayout RedeemHistoryId = findViewById(R.id.RedeemHistoryId);
        RedeemHistoryId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountScreen.this, RedeemHistoryListScreen.class);
                startActivity(intent);
                // Redeem history also finishes this screen, while deposit history and bids below
                // keep it underneath so Back returns here.
                finish();
            }
        });
        LinearLayout DepositHistoryId = findViewById(R.id.DepositHistoryId);
        DepositHistoryId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountScreen.this, DepositeHistoryListScreen.class);
                startActivity(intent);
            }
        });

        LinearLayout MyBidsID = findViewById(R.id.MyBidsID);
        MyBidsID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AccountScreen.this, LotteryBidsHistoryScreen.class);
                startActivity(intent);
            }
        });


        LinearLayout logout =  findViewById(R.id.logout);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is not cancelable, so the user must choose Yes or No
                // rather than dismissing it with Back.
                AlertDialog.Builder builder = new AlertDialog.Builder(AccountScreen.this);
                builder.setMessage("Are you sure you want to Logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Clears the stored user by writing nulls through setUserSession
                                // before moving to SignIn.
                                sessionManager.setUserSession(null,null);
                                Toast.makeText(AccountScreen.this, "Logout Successfully", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(AccountScreen.this, SignIn.class);
                                // CLEAR_TASK together with NEW_TASK removes every activity in the
                                // current task, this one included, so Back from SignIn cannot
                                // reach the signed-in screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
            }
        });

        loadingLayoutId = findViewById(R.id.loadingLayoutId);
        // Hidden first; my_account shows it again at once and hides it in each handled outcome.
        loadingLayoutId.setVisibility(View.GONE);
        // The body is a JSON object with two keys, e.g. {"reg_no":"R1","token":"T1"} for a session
        // holding those values.
        JsonObject postData = new JsonObject();
        postData.addProperty("reg_no", regNo);
        postData.addProperty("token", token);
        my_account(postData);

    }
    /**
     * Fetches the profile asynchronously. The overlay is shown before enqueue and hidden in the
     * success branch, the code "0" branch, the HTTP-error branch and onFailure. The last three
     * also finish the screen, so a failed load sends the user back to the previous screen.
     */
    void my_account(JsonObject postData){
        loadingLayoutId.setVisibility(View.VISIBLE);
        Call<ProfileDetailModel> call = ApiUtils.getAPIService().profile("https://games.example/api/app1/profile",postData);
        call.enqueue(new Callback<ProfileDetailModel>() {
            @Override
            public void onResponse(Call<ProfileDetailModel> call, Response<ProfileDetailModel> response) {
                if (response.isSuccessful()){
                    ProfileDetailModel profileDetailModel=response.body();
                    // Logs the whole parsed response, re-serialised as JSON, under the tag
                    // PostData at error level.
                    Log.e("PostData",new Gson().toJson(profileDetailModel));
                    // Success is signalled by the body's code string, separate from the HTTP
                    // status: "1" fills the screen, and "0" is handled like a failed request.
                    switch (profileDetailModel.getCode()){
                        case "1":
                            ImageView mobileVerifiedId = findViewById(R.id.mobileVerifiedId);
                            // equalsIgnoreCase makes "YES", "yes" and "Yes" all show the enabled
                            // tick; any other value shows the disabled one.
                            if (profileDetailModel.getProfile().getMobileVerificationStatus().equalsIgnoreCase("YES")){
                                mobileVerifiedId.setImageResource(R.drawable.check_enable);
                            }else {
                                mobileVerifiedId.setImageResource(R.drawable.check_disable);
                            }

                            // Concatenating with "" turns a null name into the text "null" instead
                            // of throwing.
                            nameId.setText(""+profileDetailModel.getProfile().getFullName());
                            mobileId.setText("Mobile : "+profileDetailModel.getProfile().getMobile());
                            // The wallet is shown with a rupee prefix, e.g. a wallet of 250
                            // displays as "₹ 250".
                            walletAmountId.setText("₹ "+profileDetailModel.getProfile().getWallet());

                            // This listener exists only after a successful load, so tapping the
                            // payout row before the response arrives does nothing.
                            LinearLayout addBankAccountId = findViewById(R.id.addBankAccountId);
                            addBankAccountId.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A status of "NO", in any case, opens the add form and
                                    // finishes this screen. Otherwise the profile goes as JSON in
                                    // the "user" extra, which BankAccountDetail parses back.
                                    if (profileDetailModel.getProfile().getUserBankWalletStatus().equalsIgnoreCase("NO")){
                                        Intent intent = new Intent(AccountScreen.this, AddBankAccount.class);
                                        startActivity(intent);
                                        finish();
                                    }else {
                                        ProfileModel profileModel=profileDetailModel.getProfile();
                                        Intent intent = new Intent(AccountScreen.this, BankAccountDetail.class);
                                        intent.putExtra("user",new Gson().toJson(profileModel));
                                        startActivity(intent);

                                    }
                                }
                            });
                            TextView refCodeId = findViewById(R.id.refCodeId);
                            refCodeId.setText(profileDetailModel.getProfile().getReferCode());

                            TextView ShareId = findViewById(R.id.ShareId);
                            ShareId.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    // The shared text is the configured share text, a blank line,
                                    // then "Download Link  : " followed by the configured link.
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, appContent.getSharetext()
                                            +"\n\nDownload Link  : "+appContent.getAppDownloadLink());
                                    sendIntent.setType("text/plain");
                                    startActivity(sendIntent);
                                }
                            });

                            loadingLayoutId.setVisibility(View.GONE);

                            break;
                        case "0":
                            // Code "0" hides the overlay, shows the retry toast and closes the
                            // screen.
                            loadingLayoutId.setVisibility(View.GONE);
                            Toast.makeText(AccountScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
                            finish();
                            break;
                    }
                }else {
                    loadingLayoutId.setVisibility(View.GONE);
                    Toast.makeText(AccountScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ProfileDetailModel> call, Throwable t) {
                loadingLayoutId.setVisibility(View.GONE);

                // The toast still shows after finish because it needs the activity only as a
                // context.
                finish();
                Toast.makeText(AccountScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
     }


}
