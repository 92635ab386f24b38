/*
 * Displays the user's saved payment-app numbers from a ProfileModel passed as JSON in the "user"
 * extra by AccountScreen or AddBankAccount. The update button reopens AddBankAccount and finishes
 * this screen, so a successful save there opens a fresh copy of this screen.
 */
package com.galtevio.game.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtevio.game.R;
import com.galtevio.game.model.ProfileModel;
import com.google.gson.Gson;

public class BankAccountDetail extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_link_account);
        ImageView BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Nothing is fetched here; the extra is the only data source, so the numbers are whatever
        // the caller serialised.
        ProfileModel profileModel=new Gson().fromJson(getIntent().getStringExtra("user"),ProfileModel.class);
        TextView PhonePayNoId=findViewById(R.id.PhonePayNoId);
        // Concatenating with "" shows "null" for a missing number instead of throwing.
        PhonePayNoId.setText(""+profileModel.getPhonePayMobile());

        TextView GooglePayNoId=findViewById(R.id.GooglePayNoId);
        GooglePayNoId.setText(""+profileModel.getGooglePayMobile());

        TextView PaytmPayNoId=findViewById(R.id.PaytmPayNoId);
        PaytmPayNoId.setText(""+profileModel.getPaytmPayMobile());


        Button UpdateBankWalletId = findViewById(R.id.UpdateBankWalletId);
        UpdateBankWalletId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BankAccountDetail.this, AddBankAccount.class);
                startActivity(intent);
                finish();
            }
        });

    }

}
