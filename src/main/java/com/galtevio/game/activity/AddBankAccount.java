/*
 * Collects up to three payment-app mobile numbers and saves them as the user's payout details. The
 * submit click reads the three fields and replaces each empty one with "NA". It sets the bank
 * name, account number and IFSC to "NA" and hands the body to update_bank_wallet, which posts it
 * with the session's reg_no and token. On a body code of "1" the returned profile is forwarded as
 * JSON to BankAccountDetail and this screen closes. Any other outcome leaves the form open with a
 * toast.
 */
package com.galtevio.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtevio.game.R;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.BankAddResponse;
import com.galtevio.game.tool.Loading;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankAccount extends AppCompatActivity {
    EditText PhonePayNoId;
    EditText GooglePayNoId;
    EditText PaytmPayNoId;
    Button submitId;
    /**
     * Progress dialog shown for the duration of the save request; every callback branch dismisses
     * it.
     */
    Loading loading;
    SessionManager sessionManager;
    String token;
    String reg_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_bank_deatil);

        ImageView BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        sessionManager = new SessionManager(this);
        HashMap<String, String> userData = sessionManager.getUserRegNo();
        token = userData.get("USER_TOKEN");
        reg_no = userData.get("USER_REG_NO");
        loading = new Loading(this);

        PhonePayNoId = findViewById(R.id.PhonePayNoId);
        GooglePayNoId = findViewById(R.id.GooglePayNoId);
        PaytmPayNoId = findViewById(R.id.PaytmPayNoId);
        submitId = findViewById(R.id.submitId);



        submitId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so a field holding only spaces counts as empty.
                String PhonePayNo = PhonePayNoId.getText().toString().trim();
                String GooglePayNo = GooglePayNoId.getText().toString().trim();
                String PaytmPayNo = PaytmPayNoId.getText().toString().trim();


                // Empty fields are sent as the literal "NA" rather than left out, so the body
                // always carries all payout keys. No field is required; with all three empty, the
                // request still goes out with every value "NA".
                if (PhonePayNo.isEmpty()){
                    PhonePayNo="NA";
                }
                if (GooglePayNo.isEmpty()){
                    GooglePayNo="NA";
                }
                if (PaytmPayNo.isEmpty()){
                    PaytmPayNo="NA";
                }
                        JsonObject postData = new JsonObject();
                        postData.addProperty("reg_no", reg_no);
                        postData.addProperty("token", token);
                        // The bank-account keys are always "NA"; this form gathers only the wallet
                        // numbers.
                        postData.addProperty("bank_name", "NA");
                        postData.addProperty("account_no", "NA");
                        postData.addProperty("ifsc", "NA");
                        postData.addProperty("phone_pay_mobile", PhonePayNo);
                        postData.addProperty("google_pay_mobile", GooglePayNo);
                        postData.addProperty("paytm_pay_mobile", PaytmPayNo);
                        update_bank_wallet(postData);

            }
        });
    }
    /**
     * Shows the loading dialog and posts the body. On code "1", compared in any case, it shows the
     * server message, opens BankAccountDetail and finishes. Any other code shows the server
     * message and keeps the form for another try. An HTTP error or network failure shows a generic
     * retry toast.
     */
    private void update_bank_wallet(JsonObject postData) {
        loading.show();
        Call<BankAddResponse> call = ApiUtils.getAPIService().update_bank_wallet("https://games.example/api/app1/update_bank_wallet", postData);
        call.enqueue(new Callback<BankAddResponse>() {
            @Override
            public void onResponse(Call<BankAddResponse> call, Response<BankAddResponse> response) {
                if (response.isSuccessful()) {
                    BankAddResponse bankAddResponse = response.body();
                    if (bankAddResponse.getCode().equalsIgnoreCase("1")) {
                        loading.dismiss();
                        Toast.makeText(AddBankAccount.this, "" + bankAddResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(AddBankAccount.this, BankAccountDetail.class);
                        // Same "user" extra key that AccountScreen uses, so BankAccountDetail
                        // reads either source the same way.
                        intent.putExtra("user",new Gson().toJson(bankAddResponse.getProfileModel()));
                        startActivity(intent);
                        finish();
                    } else {
                        loading.dismiss();
                        Toast.makeText(AddBankAccount.this, "" + bankAddResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loading.dismiss();
                    Toast.makeText(AddBankAccount.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BankAddResponse> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(AddBankAccount.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


}
