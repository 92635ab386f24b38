/*
 * Runs the withdrawal screen: it loads the wallet balance and the user's payout accounts, then
 * sends a withdrawal request. onCreate reads the registration number and token from
 * SessionManager, wires up the account radio group and the proceed button, and calls
 * withdraw_amount_screen, which onRestart calls again. That response sets userBankWalletStatus and
 * shows either an add-account panel or three account choices; the radio listener sets
 * selectAccountType. The proceed button reads both fields, so until the first response arrives it
 * acts as if no account exists. withdraw_amount posts a valid amount, and its success dialog leads
 * on to the withdrawal history.
 */
package com.galtevio.game.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtevio.game.R;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.ResponseSuccess;
import com.galtevio.game.model.WithdrawAmountScreenModel;
import com.galtevio.game.tool.Loading;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemAmountScreen extends AppCompatActivity {
    SessionManager sessionManager;
    String regNo;
    String token;
    Loading loading;
    LinearLayout loadingLayoutId;
    /**
     * Starts as "NO", so proceed asks for an account until the server reports otherwise; the
     * comparison ignores case, and any other value counts as having an account.
     */
    String userBankWalletStatus = "NO";
    /**
     * Sent unchanged as "NA" if no radio button has been checked.
     */
    String selectAccountType = "NA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdraw);
        sessionManager = new SessionManager(this);
        loading = new Loading(RedeemAmountScreen.this);
        HashMap<String, String> userData = sessionManager.getUserRegNo();
        regNo = userData.get("USER_REG_NO");
        token = userData.get("USER_TOKEN");

        //finish activity
        ImageView BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final EditText withdrawAmountId = findViewById(R.id.withdrawAmountId);
        Button ProceedToWithdrawAmountId = findViewById(R.id.ProceedToWithdrawAmountId);
        final RadioGroup redeemBankWalletId = findViewById(R.id.redeemBankWalletId);
        // Reads the checked id from the group instead of using the callback argument; here the two
        // give the same value.
        redeemBankWalletId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int id = redeemBankWalletId.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.SelectGooglePayId:
                        selectAccountType = "GooglePay";
                        break;
                    case R.id.SelectPaytmPayId:
                        selectAccountType = "PaytmPay";
                        break;
                    case R.id.SelectPhonePayId:
                        selectAccountType = "PhonePay";
                        break;
                    // Clearing the group reports -1, which lands here and keeps the earlier choice
                    // in selectAccountType.
                    default:
                        break;


                }
            }
        });
        ProceedToWithdrawAmountId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without an account the amount is never read; the user is offered the add-account
                // screen instead.
                if (userBankWalletStatus.equalsIgnoreCase("NO")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RedeemAmountScreen.this);
                    builder.setMessage("Please add Bank or Wallet Detail ?")
                            .setCancelable(false)
                            .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Returning from the add-account screen refreshes
                                    // userBankWalletStatus through onRestart.
                                    Intent intent = new Intent(RedeemAmountScreen.this, AddBankAccount.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    builder.create().show();

                } else {
                    // Trimmed, so input made only of whitespace counts as empty.
                    String amount = withdrawAmountId.getText().toString().trim();
                    if (amount.isEmpty()) {
                        Toast.makeText(RedeemAmountScreen.this, "Please enter amount", Toast.LENGTH_SHORT).show();
                    } else if (Double.parseDouble(amount) < 200) {

                        Toast.makeText(RedeemAmountScreen.this, "Minimum withdraw limit is Rs. 200", Toast.LENGTH_SHORT).show();
                    } else {
                        JsonObject postData = new JsonObject();
                        postData.addProperty("reg_no", regNo);
                        postData.addProperty("token", token);
                        // The amount goes to the server as the trimmed text, not as the parsed
                        // number.
                        postData.addProperty("amount", amount);
                        postData.addProperty("select_account_type", selectAccountType);
                        withdraw_amount(postData);
                    }
                }
            }
        });

        // This lookup has to come before the withdraw_amount_screen call below, which sets this
        // panel visible straight away.
        loadingLayoutId = findViewById(R.id.loadingLayoutId);
        loadingLayoutId.setVisibility(View.GONE);

        JsonObject postData = new JsonObject();
        postData.addProperty("reg_no", regNo);
        postData.addProperty("token", token);
        withdraw_amount_screen(postData);
    }

    /**
     * onRestart runs on any return from the stopped state, not just from AddBankAccount, so each
     * such return sends another request.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from adding an account, the status and numbers are loaded again.
        JsonObject postData = new JsonObject();
        postData.addProperty("reg_no", regNo);
        postData.addProperty("token", token);
        withdraw_amount_screen(postData);
    }

    private void withdraw_amount_screen(JsonObject userData) {
        // Shown while the request runs and hidden again on each outcome below.
        loadingLayoutId.setVisibility(View.VISIBLE);

        Call<WithdrawAmountScreenModel> call = ApiUtils.getAPIService().withdraw_amount_screen("https://api.lottery.example/api/app1/withdraw_amount_screen", userData);
        call.enqueue(new Callback<WithdrawAmountScreenModel>() {
            @Override
            public void onResponse(Call<WithdrawAmountScreenModel> call, final Response<WithdrawAmountScreenModel> response) {
                if (response.isSuccessful()) {
                    final WithdrawAmountScreenModel withdrawAmountScreenModel = response.body();
                    // Only code "1" fills in the screen; any other code closes the activity and
                    // shows the server's message.
                    if (withdrawAmountScreenModel.getCode().equalsIgnoreCase("1")) {
                        //set data into text view
                        TextView walletAmountId = findViewById(R.id.walletAmountId);
                        // The balance is shown after a rupee sign, e.g. a wallet of "500" reads "₹
                        // 500".
                        walletAmountId.setText("\u20b9 " + withdrawAmountScreenModel.getWallet());


                        userBankWalletStatus = withdrawAmountScreenModel.getUserBankWalletStatus();
                        LinearLayout BankWalletListPanelId = findViewById(R.id.BankWalletListPanelId);
                        LinearLayout AddBankWalletListPanelId = findViewById(R.id.AddBankWalletListPanelId);
                        // Both panels are hidden first and then exactly one is shown, so a refresh
                        // after adding an account swaps the add panel for the account list.
                        BankWalletListPanelId.setVisibility(View.GONE);
                        AddBankWalletListPanelId.setVisibility(View.GONE);
                        if (userBankWalletStatus.equalsIgnoreCase("NO")) {
                            AddBankWalletListPanelId.setVisibility(View.VISIBLE);
                            BankWalletListPanelId.setVisibility(View.GONE);
                            // This button opens the same add-account screen as the proceed dialog
                            // does.
                            Button AddBankWalletId = findViewById(R.id.AddBankWalletId);
                            AddBankWalletId.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(RedeemAmountScreen.this, AddBankAccount.class);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            AddBankWalletListPanelId.setVisibility(View.GONE);
                            BankWalletListPanelId.setVisibility(View.VISIBLE);
                            RadioButton SelectPhonePayId = findViewById(R.id.SelectPhonePayId);
                            // Each choice shows its label followed by the mobile number the server
                            // returned for that account.
                            SelectPhonePayId.setText("PhonePay " + withdrawAmountScreenModel.getPhonePayMobile());
                            RadioButton SelectGooglePayId = findViewById(R.id.SelectGooglePayId);
                            SelectGooglePayId.setText("GooglePay " + withdrawAmountScreenModel.getGooglePayMobile());
                            RadioButton SelectPaytmPayId = findViewById(R.id.SelectPaytmPayId);
                            SelectPaytmPayId.setText("Paytm " + withdrawAmountScreenModel.getPaytmPayMobile());
                        }
                        loadingLayoutId.setVisibility(View.GONE);
                    } else {
                        //error response
                        loadingLayoutId.setVisibility(View.GONE);
                        // Without screen data the form is closed rather than left usable; HTTP
                        // errors and failures below do the same.
                        finish();
                        Toast.makeText(RedeemAmountScreen.this, withdrawAmountScreenModel.getMsg() + "", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    //internal server error
                    finish();
                    loadingLayoutId.setVisibility(View.GONE);
                    Toast.makeText(RedeemAmountScreen.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WithdrawAmountScreenModel> call, Throwable t) {
                loadingLayoutId.setVisibility(View.GONE);
                finish();
                Toast.makeText(RedeemAmountScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }

    void withdraw_amount(JsonObject postData) {
        // the token is left out of the log
        JsonObject logData = postData.deepCopy();
        logData.remove("token");
        Log.e("withdraw_amount", String.valueOf(logData));
        // This uses the modal loader, while withdraw_amount_screen uses the inline panel; every
        // branch below dismisses it.
        loading.show();
        Call<ResponseSuccess> call = ApiUtils.getAPIService().withdraw_amount("https://api.lottery.example/api/app1/withdraw_amount", postData);
        call.enqueue(new Callback<ResponseSuccess>() {
            @Override
            public void onResponse(Call<ResponseSuccess> call, final Response<ResponseSuccess> response) {
                if (response.isSuccessful()) {
                    final ResponseSuccess responseSuccess = response.body();
                    // Code "0" and any other code are handled the same way: the server's message
                    // is shown and the form stays open for another try.
                    switch (responseSuccess.getCode()) {
                        case "1":

                            loading.dismiss();
                            final Dialog successDialog = new Dialog(RedeemAmountScreen.this);
                            successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            successDialog.setContentView(R.layout.success_alert);
                            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                            lp.copyFrom(successDialog.getWindow().getAttributes());
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            successDialog.getWindow().setAttributes(lp);
                            successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            // Because the dialog is not cancelable, the close icon is the only way
                            // past it.
                            successDialog.setCancelable(false);
                            successDialog.show();
                            ImageView CancelId = successDialog.findViewById(R.id.CancelId);
                            CancelId.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    successDialog.dismiss();
                                    // Closing the dialog opens the withdrawal history and finishes
                                    // this screen, so pressing back skips the submitted form.
                                    Intent intent = new Intent(RedeemAmountScreen.this, RedeemHistoryListScreen.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            break;
                        case "0":
                            loading.dismiss();
                            Toast.makeText(RedeemAmountScreen.this, responseSuccess.getMsg() + "", Toast.LENGTH_SHORT).show();
                            break;

                        default:
                            loading.dismiss();
                            Toast.makeText(RedeemAmountScreen.this, responseSuccess.getMsg() + "", Toast.LENGTH_SHORT).show();
                            break;
                    }

                } else {
                    loading.dismiss();
                    // Unlike in withdraw_amount_screen, HTTP errors here keep the screen open so
                    // the user can try again.
                    Toast.makeText(RedeemAmountScreen.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseSuccess> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(RedeemAmountScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
