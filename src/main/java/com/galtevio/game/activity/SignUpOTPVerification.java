/*
 * Runs the second step of sign-up: the name and mobile number arrive as intent extras, the user
 * types an OTP into a PinView, and Continue posts full_name, mobile and otp to the registration
 * endpoint. A reply with code "1" saves the returned registration number and token in
 * SessionManager and opens HomeScreen as a fresh task. A 60-second CountDownTimer keeps the resend
 * link disabled. A resend click cancels that timer and asks the server to send a new OTP, and only
 * a reply with code "1" starts the timer again.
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

public class SignUpOTPVerification extends AppCompatActivity {
    Button continueId;
    PinView otpId;
    ImageView cancelId;
    Loading loading;
    String name;
    String mobile;
    String otp;
    /**
     * Assigned only by startTimer, which onCreate calls last; the resend click and onDestroy both
     * cancel it and rely on that call having run.
     */
    CountDownTimer otpTimer;
    TextView mobileNoId;
    TextView resendOTPId;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otp_verification);
        sessionManager=new SessionManager(this);
        // Extras put by the screen that starts this one; the name and mobile read here are sent
        // unchanged in the registration body.
        name=getIntent().getStringExtra("name");
        mobile=getIntent().getStringExtra("mobile");
        otp=getIntent().getStringExtra("otp");
        mobileNoId=findViewById(R.id.mobileNoId);
        mobileNoId.setText("+91-"+mobile);
        loading=new Loading(this);
        continueId=findViewById(R.id.continueId);
        otpId=findViewById(R.id.otpId);
        continueId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local shadows the otp field, so the code the user typed is what gets sent;
                // trimming makes input of only spaces count as empty.
                String otp=otpId.getText().toString().trim();
                if(otp.isEmpty())
                {
                    Toast.makeText(SignUpOTPVerification.this,"Please enter OTP",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The property names are the keys the registration endpoint reads; the OTP is
                    // typed by the user, not taken from the intent.
                    JsonObject postData=new JsonObject();
                    postData.addProperty("full_name",name);
                    postData.addProperty("mobile",mobile);
                    postData.addProperty("otp",otp);
                    registration(postData);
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
        resendOTPId=findViewById(R.id.resendOTPId);
        resendOTPId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the old countdown so it cannot keep writing the label once a successful
                // resend starts a new one.
                otpTimer.cancel();
                otp_un_register(mobile);
            }
        });
        startTimer();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops onTick and onFinish from updating resendOTPId after the activity is gone.
        otpTimer.cancel();
    }
    private void startTimer()
    {
        // Stays disabled until onFinish, so a resend cannot be sent while the countdown runs.
        resendOTPId.setEnabled(false);
        otpTimer = new CountDownTimer(60000, 1000) { // adjust the milli seconds here

            @Override
            public void onTick(long millisUntilFinished) {

                // Whole seconds minus whole minutes' worth of seconds gives the seconds within the
                // current minute; for 45500 ms left that is 45 - 0 = 45, shown as "Retry after 45
                // sec".
                resendOTPId.setText("Retry after "+String.format("%d sec",
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                resendOTPId.setEnabled(true);
                resendOTPId.setText("Retry Now");
            }
        }.start();
    }

    void registration(JsonObject postData)
    {
        loading.show();
        // the request body carries the OTP, so it is not written to the log
        Log.e("registration","sending registration request");
        // The full URL is passed to the API method, and enqueue runs the request off the main
        // thread; Retrofit hands the callbacks back on the main thread, so they can touch views
        // and show toasts.
        Call<LoginResponse> call= ApiUtils.getAPIService().registration("https://game-server.example/api/app/registration", postData);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // True only for an HTTP 2xx reply; any other status goes to the generic error
                // toast below.
                if(response.isSuccessful())
                {
                    loading.dismiss();

                    LoginResponse loginResponse= response.body();


                    // Only code "1", compared ignoring case, counts as a completed registration;
                    // for any other code the server's message is shown and the user stays here to
                    // try again.
                    if(loginResponse.getCode().equalsIgnoreCase("1")) {

                        Toast.makeText(SignUpOTPVerification.this,""+loginResponse.getMsg(),Toast.LENGTH_SHORT).show();
                        // The session is saved before HomeScreen opens, so later screens find the
                        // registration number and token.
                        sessionManager.setUserSession(String.valueOf(loginResponse.getRegNo()),loginResponse.getToken());
                        Intent intent=new Intent(SignUpOTPVerification.this, HomeScreen.class);
                        // NEW_TASK with CLEAR_TASK removes this and the earlier sign-up screens,
                        // so Back from HomeScreen cannot return to the OTP step.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    else {
                        loading.dismiss();
                        Toast.makeText(SignUpOTPVerification.this,""+loginResponse.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    loading.dismiss();
                    Toast.makeText(SignUpOTPVerification.this,"Invalid api url Or internal server error and possibly retry",Toast.LENGTH_SHORT).show();


                }

            }
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(SignUpOTPVerification.this,"Something wrong :(Possibly Network Failure.Please retry)",Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Sends only the mobile number; a reply with code "1" means a new OTP was sent.
     */
    private void otp_un_register(String mobile) {
        loading.show();

        JsonObject postData=new JsonObject();
        postData.addProperty("mobile",mobile);
        Call<ResponseSuccess> call= ApiUtils.getAPIService().otp_un_register("https://game-server.example/api/app/otp_un_register",postData);
        call.enqueue(new Callback<ResponseSuccess>() {
            @Override
            public void onResponse(Call<ResponseSuccess> call, Response<ResponseSuccess> response) {

                if(response.isSuccessful())
                {

                    ResponseSuccess otpResponse= response.body();
                    Log.e("ResponceLog", new Gson().toJson(response.body()));

                    if(otpResponse.getCode().equalsIgnoreCase("1")) {
                        loading.dismiss();
                        // The countdown restarts only after the server confirms. On any other
                        // outcome the link keeps its enabled "Retry Now" state, so the user can
                        // ask again.
                        startTimer();
                        Toast.makeText(SignUpOTPVerification.this,""+otpResponse.getMsg(),Toast.LENGTH_SHORT).show();

                    }
                    else {
                        loading.dismiss();
                        Toast.makeText(SignUpOTPVerification.this,""+otpResponse.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    loading.dismiss();
                    Toast.makeText(SignUpOTPVerification.this,"Invalid api url Or internal server error and possibly retry",Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onFailure(Call<ResponseSuccess> call, Throwable t) {
                loading.dismiss();
                Toast.makeText(SignUpOTPVerification.this,"Something wrong :(Possibly Network Failure.Please retry)",Toast.LENGTH_SHORT).show();
            }
        });
    }
}
