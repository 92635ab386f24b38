/*
 * Fetches the user's game rates once when the screen opens and shows them in a two-column grid.
 * onCreate reads the registration number and token from the session, sets up the RecyclerView and
 * posts both values through game_rate. A reply with code "1" installs a GameRateAdapter over the
 * returned list. Other codes, HTTP errors and network failures hide the loading overlay and show a
 * toast but keep the screen open; there is no automatic retry.
 */
package com.galtevio.game.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.R;
import com.galtevio.game.adapter.GameRateAdapter;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.GameRateModel;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameRateScreen extends AppCompatActivity {
    SessionManager sessionManager;
    /**
     * Taken from the session map by the keys USER_REG_NO and USER_TOKEN; sent as reg_no and token.
     */
    String regNo,token;

    /**
     * Despite its name, this view shows game rates.
     */
    RecyclerView BetRecordHistoryId;
    LinearLayout loadingLayoutId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rate);
        ImageView BackId = findViewById(R.id.BackId);
        BackId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        sessionManager = new SessionManager(this);
        HashMap<String, String> userData = sessionManager.getUserRegNo();
        regNo = userData.get("USER_REG_NO");
        token = userData.get("USER_TOKEN");
        loadingLayoutId=findViewById(R.id.loadingLayoutId);
        loadingLayoutId.setVisibility(View.GONE);
        BetRecordHistoryId=findViewById(R.id.BetRecordHistoryId);
        // The second argument sets two columns, so rates fill left to right, two per row.
        BetRecordHistoryId.setLayoutManager(new GridLayoutManager(this,2));

        JsonObject postData = new JsonObject();
        postData.addProperty("reg_no", regNo);
        postData.addProperty("token", token);
        // This is the only request the screen makes; to refresh, the user must reopen the screen.
        game_rate(postData);

    }

    /**
     * Shows the overlay, posts the body and fills the grid from the reply. Each of the four
     * outcome branches hides the overlay.
     */
    private void game_rate(JsonObject postData) {
        Log.e("game_rate",String.valueOf(postData.get("reg_no")));
        loadingLayoutId.setVisibility(View.VISIBLE);
        Call<GameRateModel> call= ApiUtils.getAPIService().game_rate("https://api.example/api/app1/game_rate",postData);
        call.enqueue(new Callback<GameRateModel>() {
            @Override
            public void onResponse(Call<GameRateModel> call, Response<GameRateModel> response) {
                if(response.isSuccessful()){
                    GameRateModel gameRateModel=response.body();
                    // Code "1" means success. Any other code shows the server's msg and leaves the
                    // grid empty.
                    if (gameRateModel.getCode().equalsIgnoreCase("1")){
                        loadingLayoutId.setVisibility(View.GONE);
                        GameRateAdapter gameRateAdapter=new GameRateAdapter(GameRateScreen.this,gameRateModel.getGameRateList());
                        BetRecordHistoryId.setAdapter(gameRateAdapter);
                    }else {
                        loadingLayoutId.setVisibility(View.GONE);
                        Toast.makeText(GameRateScreen.this, ""+gameRateModel.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                }else {
                    loadingLayoutId.setVisibility(View.GONE);
                    Toast.makeText(GameRateScreen.this, "Invalid api url Or internal server error and possibly retry", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GameRateModel> call, Throwable t) {
                // A network failure keeps the screen open with an empty grid, unlike the deposit
                // amount screen, which closes on failure.
                loadingLayoutId.setVisibility(View.GONE);
                Toast.makeText(GameRateScreen.this, "Something wrong :(Possibly Network Failure.Please retry)",Toast.LENGTH_SHORT).show();
            }
        });


    }


}
