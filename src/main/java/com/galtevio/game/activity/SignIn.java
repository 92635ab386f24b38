/*
 * Sign-in entry screen: it checks the mobile number the user types, asks the server to send an OTP
 * to it, and on success opens SignInOTPVerification with the number as the "mobile" extra and
 * closes itself. The sign-up link opens SignUp on top of this screen. Loading is shown while the
 * request runs and is dismissed on every reply and failure path.
 */
package com.galtevio.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtevio.game.R;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.ResponseSuccess;
import com.galtevio.game.tool.Loading;
import com.galtevio.game.tool.Validation;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignIn extends AppCompatActivity {

    Button continueId,requestOTPId;
    LinearLayout signUpId;

    EditText mobileId;

    Loading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signin);

        loading = new Loading(this);

        mobileId=findViewById(R.id.mobileId);
        continueId=findViewById(R.id.continueId);
        requestOTPId=findViewById(R.id.requestOTPId);

        mobileId.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        mobileId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        signUpId=findViewById(R.id.signUpId);
        // Leaves this screen in the back stack, so backing out of SignUp returns here.
        signUpId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent=new Intent(SignIn.this,SignUp.class);
                startActivity(intent);
            }
        });

        requestOTPId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimmed before validation, so leading or trailing spaces neither fail the check
                // nor reach the server.
                String mobile=mobileId.getText().toString().trim();

                // An invalid number only shows a toast; no request is sent.
                if (!Validation.isValidMobile(mobile)){

                    Toast.makeText(SignIn.this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                }
                else {

                    otp_register(mobile);
                }
            }
        });
    }

    /**
     * Posts only the mobile number; the reply's code decides whether the user moves on to
     * verification or stays here with the server's message.
     */
    void otp_register(String mobile){
        loading.show();
        JsonObject postData = new JsonObject();
        postData.addProperty("mobile", mobile);
        Log.e("otp_register",postData.toString());
        Call<ResponseSuccess> call = ApiUtils.getAPIService().otp_register("https://api.example/api/app1/otp_register", postData);
        call.enqueue(new Callback<ResponseSuccess>() {
            @Override
            public void onResponse(Call<ResponseSuccess> call, Response<ResponseSuccess> response) {
                if (response.isSuccessful()){
                    ResponseSuccess otpResponse =response.body();
                    switch (otpResponse.getCode()){
                        case "1":
                            loading.dismiss();
                            // The number is passed on so the verification screen can show it and
                            // send it again with the OTP and with any resend request.
                            Intent intent = new Intent(SignIn.this,SignInOTPVerification.class);
                            intent.putExtra("mobile", mobile);
                            startActivity(intent);
                            // Finishing here means that going back from the verification screen
                            // skips this screen.
                            finish();
                            break;
                        // Code "0", or any other, shows the server's message and keeps the user
                        // on this screen.
                        case "0":
                        default:
                            loading.dismiss();
                            Toast.makeText(SignIn.this, ""+otpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }else {
                    // Non-2xx HTTP status: the body is not read.
                    loading.dismiss();
                    Toast.makeText(SignIn.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseSuccess> call, Throwable t) {
                // Network or parsing failure; nothing is retried automatically, so the user taps
                // the request button again.
                loading.dismiss();
                Toast.makeText(SignIn.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
