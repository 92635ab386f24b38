/*
 * Second step of sign-in: the user types the OTP sent to the number from the "mobile" extra, and
 * loginUserApi posts both to the login endpoint. On success the returned registration number and
 * token are stored through SessionManager, and HomeScreen opens in a cleared task. A 60-second
 * CountDownTimer keeps the resend link disabled. Resending cancels the timer and calls
 * otp_register, which starts a fresh timer when the server answers with code "1". onDestroy
 * cancels whichever timer is running.
 */
package com.galtevio.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtevio.game.R;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.LoginResponse;
import com.galtevio.game.model.ResponseSuccess;
import com.galtevio.game.tool.Loading;
import com.galtevio.game.tool.PinView;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInOTPVerification extends AppCompatActivity {
    Button continueId ;
    String mobile;
    TextView mobileNoId, resendOTPId;
    PinView otpId;
    /**
     * Replaced by each startTimer call; it is set in onCreate before any click or onDestroy can
     * cancel it.
     */
    CountDownTimer otpTimer;
    ImageView cancelId;
    SessionManager sessionManager;
    Loading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_verification);
        sessionManager = new SessionManager(this);

        mobile = getIntent().getStringExtra("mobile");
        loading = new Loading(this);

        continueId = findViewById(R.id.continueId);
        otpId = findViewById(R.id.otpId);
        mobileNoId = findViewById(R.id.mobileNoId);
        // The number is shown with a fixed +91- prefix; only the bare number is sent to the
        // server.
        mobileNoId.setText("+91-"+mobile);

        continueId.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Only emptiness is checked here; length and digits are left to the server's
                // reply.
                String otp = otpId.getText().toString().trim();
                if (otp.isEmpty()){
                    Toast.makeText(SignInOTPVerification.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                }else {
                    JsonObject postData = new JsonObject();
                    postData.addProperty("mobile", mobile);
                    postData.addProperty("otp", otp);
                    loginUserApi(postData);
                }
            }
        });
        cancelId=findViewById(R.id.cancelId);
        cancelId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        resendOTPId = findViewById(R.id.resendOTPId);
        resendOTPId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown before asking for a new code; the timer restarts only after
                // a successful resend.
                otpTimer.cancel();
                otp_register(mobile);
            }
        });
        startTimer();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the timer would keep ticking and writing to resendOTPId after the screen is
        // gone.
        otpTimer.cancel();
    }
    private void startTimer() {
        // The link stays disabled until onFinish, so the user can ask for a resend at most once
        // per 60-second countdown.
        resendOTPId.setEnabled(false);
        otpTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows the seconds left within the current minute, found as total seconds minus
                // the seconds in the whole minutes. Example: 45,300 ms gives 45 − 0 = 45, so the
                // text reads "Retry after 45 sec".
                resendOTPId.setText("Retry after "+String.format("%d sec",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            public void onFinish() {
                resendOTPId.setEnabled(true);
                resendOTPId.setText("Retry Now");
            }
        }.start();
    }
    /**
     * Sends mobile and OTP. A code of "1" logs the user in; any other code keeps them here with
     * the server's message so they can retype the OTP.
     */
    private void loginUserApi(JsonObject postData) {
        loading.show();
        Call<LoginResponse> call = ApiUtils.getAPIService().login_with_otp("https://api.example/api/app1/login_with_otp", postData);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()){
                    loading.dismiss();
                    LoginResponse loginResponse = response.body();
                    if (loginResponse.getCode().equalsIgnoreCase("1")){
                        Toast.makeText(SignInOTPVerification.this, ""+loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        // The registration number is stored as a string; later screens, such as
                        // the withdrawal history, read these values from SessionManager to build
                        // their requests.
                        sessionManager.setUserSession(String.valueOf(loginResponse.getRegNo()),loginResponse.getToken());
                        Intent intent = new Intent(SignInOTPVerification.this,HomeScreen.class);
                        // NEW_TASK with CLEAR_TASK removes the sign-in screens from the back
                        // stack, so pressing back on HomeScreen does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        loading.dismiss();
                        Toast.makeText(SignInOTPVerification.this, ""+loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    loading.dismiss();
                    Toast.makeText(SignInOTPVerification.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(SignInOTPVerification.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Asks the server to send a new code to the same number; on code "1" the countdown starts
     * again.
     */
    void otp_register(String mobile){
        loading.show();
        JsonObject postData = new JsonObject();
        postData.addProperty("mobile", mobile);
        Call<ResponseSuccess> call = ApiUtils.getAPIService().otp_register("https://api.example/api/app1/otp_register", postData);
        call.enqueue(new Callback<ResponseSuccess>() {
            @Override
            public void onResponse(Call<ResponseSuccess> call, Response<ResponseSuccess> response) {
                Log.e("ResponceLogin",new Gson().toJson(response.body()));
                if (response.isSuccessful()){
                    ResponseSuccess otpResponse =response.body();
                    switch (otpResponse.getCode()){
                        case "1":
                            loading.dismiss();
                            // Restarts the lock-out, so the user must wait another 60 seconds
                            // before the next resend.
                            startTimer();
                            Toast.makeText(SignInOTPVerification.this, ""+otpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            break;
                        case "0":
                            loading.dismiss();
                            Toast.makeText(SignInOTPVerification.this, ""+otpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }else {
                    loading.dismiss();
                    Toast.makeText(SignInOTPVerification.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseSuccess> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(SignInOTPVerification.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
