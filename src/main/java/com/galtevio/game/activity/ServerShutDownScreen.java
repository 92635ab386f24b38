/*
 * Displays the shutdown time and message passed in the "time" and "msg" intent extras; a missing
 * extra shows as the text "null" because each value is concatenated onto an empty string.
 */
package com.galtevio.game.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtevio.game.R;

public class ServerShutDownScreen extends AppCompatActivity {
    TextView timeId, msgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.server_shut_down);
        timeId = findViewById(R.id.timeId);
        msgId = findViewById(R.id.msgId);
        timeId.setText("" + getIntent().getStringExtra("time"));
        msgId.setText("" + getIntent().getStringExtra("msg"));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
