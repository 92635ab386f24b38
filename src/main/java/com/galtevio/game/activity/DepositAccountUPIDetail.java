/*
 * Final step of a deposit. It shows the amount and the deposit accounts passed in from the
 * previous screen, then takes the payment reference the user got after paying and submits it. The
 * "amount" extra arrives as a string and "account_list" as a JSON array. onCreate renders both and
 * wires the proceed and cancel buttons. deposit_amount posts reg_no, token, amount and the
 * reference, then branches on the body's code into a success dialog, a blocking message dialog or
 * a toast.
 */
package com.galtevio.game.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.R;
import com.galtevio.game.adapter.AddBankListAdapter;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.DepositAccountList;
import com.galtevio.game.model.ResponseSuccess;
import com.galtevio.game.tool.Loading;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositAccountUPIDetail extends AppCompatActivity {
    SessionManager sessionManager;
    String regNo;
    String token;
    /**
     * Progress dialog covering the deposit request; every callback branch dismisses it.
     */
    Loading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upipay);
        sessionManager = new SessionManager(this);
        loading = new Loading(this);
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

        // The amount stays a string exactly as the previous screen passed it. It is displayed and
        // sent unchanged, with no parsing.
        String OrderAmount=getIntent().getStringExtra("amount");

        Type type = new TypeToken<ArrayList<DepositAccountList>>(){}.getType();
        // The "account_list" extra is a JSON array. TypeToken keeps the element type that Java
        // erases at runtime.
        ArrayList<DepositAccountList> depositAccountList = new Gson().fromJson(getIntent().getStringExtra("account_list"), type);

        RecyclerView addedAccountListId = findViewById(R.id.addedAccountListId);
        addedAccountListId.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The parsed list goes to AddBankListAdapter as is; each DepositAccountList entry becomes
        // one row.
        AddBankListAdapter addBankListAdapter=new AddBankListAdapter(DepositAccountUPIDetail.this,depositAccountList);
        addedAccountListId.setAdapter(addBankListAdapter);

        TextView OrderAmountId=findViewById(R.id.OrderAmountId);
        // For example, an amount extra of "500" shows as "₹ 500".
        OrderAmountId.setText("₹ "+OrderAmount);

        EditText RefNoId=findViewById(R.id.RefNoId);


        Button ProceedToDepositAmountId=findViewById(R.id.ProceedToDepositAmountId);
        ProceedToDepositAmountId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reference is required; a blank or whitespace-only entry only shows a toast
                // and sends nothing.
                String RefNo=RefNoId.getText().toString().trim();
                if (RefNo.isEmpty()){
                    Toast.makeText(DepositAccountUPIDetail.this, "Please enter Ref No / UTR No ", Toast.LENGTH_SHORT).show();
                }else {
                    JsonObject postData = new JsonObject();
                    postData.addProperty("reg_no", regNo);
                    postData.addProperty("token", token);
                    postData.addProperty("amount", OrderAmount);
                    // The user-entered Ref or UTR number is sent under the key
                    // merchant_transaction_id.
                    postData.addProperty("merchant_transaction_id", RefNo);
                    deposit_amount(postData);
                }
            }
        });


        Button CancelToDepositAmountId=findViewById(R.id.CancelToDepositAmountId);
        CancelToDepositAmountId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the screen without contacting the server.
                finish();
            }
        });
    }
    /**
     * Posts the body to the deposit endpoint and branches on the body's code string. An HTTP error
     * and a network failure each show their own toast and keep the screen open, so the same
     * reference can be submitted again.
     */
    void deposit_amount(final JsonObject postData){
        loading.show();
        Call<ResponseSuccess> call = ApiUtils.getAPIService().deposit_amount("https://games.example/api/app1/deposit_amount", postData);
        call.enqueue(new Callback<ResponseSuccess>() {
            @Override
            public void onResponse(Call<ResponseSuccess> call, Response<ResponseSuccess> response) {
                if (response.isSuccessful()){
                    ResponseSuccess responseSuccess = response.body();
                    switch (responseSuccess.getCode()) {
                        case "1":
                            loading.dismiss();
                            // Code "1" opens a full-width, untitled dialog with a transparent
                            // background. It cannot be dismissed by Back or an outside touch, so
                            // the close icon is the only exit.
                            final Dialog successDialog = new Dialog(DepositAccountUPIDetail.this);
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
                                    // Closing moves to the deposit history and finishes this
                                    // screen, so Back does not return to the form for the deposit
                                    // just submitted.
                                    successDialog.dismiss();
                                    Intent intent=new Intent(DepositAccountUPIDetail.this,DepositeHistoryListScreen.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                            break;
                        // Java matches case labels by value, not by position, so "2" is still
                        // reached even though it follows default. "0" and any unrecognised code
                        // share the message toast.
                        case "0":
                        default:
                            loading.dismiss();
                            Toast.makeText(DepositAccountUPIDetail.this, ""+responseSuccess.getMsg(), Toast.LENGTH_SHORT).show();
                            break;
                        case "2":
                            loading.dismiss();
                            // Code "2" shows the server message in a dialog whose only button
                            // closes this screen; setCancelable(false) keeps Back from dismissing
                            // it.
                            AlertDialog.Builder builder = new AlertDialog.Builder(DepositAccountUPIDetail.this);
                            builder.setMessage(responseSuccess.getMsg())
                                    .setCancelable(false)
                                    .setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            finish();
                                            dialog.cancel();
                                        }
                                    });
                            builder.create().show();
                            break;
                    }
                }else {
                    loading.dismiss();
                    Toast.makeText(DepositAccountUPIDetail.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseSuccess> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(DepositAccountUPIDetail.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
