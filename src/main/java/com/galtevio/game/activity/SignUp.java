/*
 * Sign-up form: it takes a name and a mobile number, checks them, and posts the number to the
 * otp_un_register endpoint. When the server answers with code "1", SignUpOTPVerification opens
 * with the name, mobile and otp values as extras; any other result leaves the user on the form
 * with a toast. The sign-in link opens SignIn on top of this screen.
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
import com.galtevio.game.tool.SessionManager;
import com.galtevio.game.tool.Validation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp extends AppCompatActivity {
    EditText etSignupName, etSignupMobile;
    Button btSignupSubmit;
    String otp = "";
    Loading loading;

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
        sessionManager = new SessionManager(this);
        loading = new Loading(this);
        etSignupName = findViewById(R.id.etSignupName);
        // Letters typed into the name field are upper-cased as they are entered.
        etSignupName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        etSignupMobile = findViewById(R.id.etSignupMobile);
        // Caps the mobile field at 10 characters.
        etSignupMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        btSignupSubmit = findViewById(R.id.btSignupSubmit);

        btSignupSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String name = etSignupName.getText().toString();
                String mobile = etSignupMobile.getText().toString();

                // The checks run in order, name first, so a form with both fields wrong reports
                // only the missing name.
                if (name.isEmpty()) {
                    Toast.makeText(SignUp.this, "Please enter your name", Toast.LENGTH_SHORT).show();
                } else if (!Validation.isValidMobile(mobile)) {
                    Toast.makeText(SignUp.this, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
                } else {
                    otp_un_register(name, mobile, otp);
                }
            }
        });

        LinearLayout signInId = findViewById(R.id.signInId);
        signInId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts SignIn without finishing this screen, so going back from SignIn returns
                // here.
                Intent intent = new Intent(SignUp.this, SignIn.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Only the mobile number goes to the server; name and otp are only passed through as extras to
     * the next screen.
     */
    private void otp_un_register(final String name, final String mobile, String otp) {

        loading.show();
        JsonObject postData = new JsonObject();
        postData.addProperty("mobile", mobile);
        Call<ResponseSuccess> call = ApiUtils.getAPIService().otp_un_register("https://api.example/api/app1/otp_un_register", postData);
        call.enqueue(new Callback<ResponseSuccess>() {
            @Override
            public void onResponse(Call<ResponseSuccess> call, Response<ResponseSuccess> response) {
                if (response.isSuccessful()) {
                    ResponseSuccess otpResponse = response.body();
                    Log.e("ResponceLog", new Gson().toJson(response.body()));
                    // A code of "1", in any letter case, lets sign-up continue; other codes show
                    // the server's message.
                    if (otpResponse.getCode().equalsIgnoreCase("1")) {
                        loading.dismiss();
                        Intent intent = new Intent(SignUp.this, SignUpOTPVerification.class);
                        intent.putExtra("name", name);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("otp", otp);
                        // This screen is not finished, so going back from verification returns to
                        // the filled-in form.
                        startActivity(intent);
                    } else {
                        loading.dismiss();
                        Toast.makeText(SignUp.this, "" + otpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Non-2xx HTTP status: the body is not read.
                    loading.dismiss();
                    Toast.makeText(SignUp.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseSuccess> call, Throwable t) {
                // Network or parsing failure; the form keeps its input, so submitting again
                // resends the same request.
                loading.dismiss();
                Toast.makeText(SignUp.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
