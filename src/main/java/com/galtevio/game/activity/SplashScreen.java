/*
 * Splash screen that reads the installed version name, fetches the app setup from the server and
 * decides where to go. Setup code "1" with shutdown set to "Enable" opens ServerShutDownScreen.
 * Otherwise the installed version is compared with the server's current one, and any difference
 * shows the update panel. Matching versions, or Skip on the panel, wait two seconds and then open
 * HomeScreen if a registration number and token are stored, or SignIn if not. Any other setup code
 * clears the session and sends the user to SignIn.
 */
package com.galtevio.game.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galtevio.game.R;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.AppConfig;
import com.galtevio.game.tool.Loading;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.Gson;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {

    Handler handler;
    SessionManager sessionManager;
    Loading loading;
    LinearLayout UpdatePanelId;
    TextView currentAppVersionId;
    /**
     * Replaced in getVersion before the setup call is sent, so the comparison sees the installed
     * name or "".
     */
    String currentAppVersion="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);
        loading=new Loading(this);
        sessionManager=new SessionManager(this);
        UpdatePanelId=findViewById(R.id.UpdatePanelId);
        // The panel stays hidden unless updateApp finds a version mismatch.
        UpdatePanelId.setVisibility(View.GONE);
        currentAppVersionId=findViewById(R.id.currentAppVersionId);

        getVersion();



    }
    private void getVersion() {
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            currentAppVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty name cannot be parsed as a float, so the comparison falls back to comparing
            // text, and any non-empty server version then counts as different.
            currentAppVersion = "";
        }
        // The request is asynchronous, so setting the label after it still happens before any
        // reply is handled.
        checkConfiguration();
        currentAppVersionId.setText("Version "+currentAppVersion);
    }

    private void checkConfiguration() {

        Call<AppConfig> call= ApiUtils.getAPIService().app_setup("https://game-server.example/api/app/app_setup");
        call.enqueue(new Callback<AppConfig>() {
            @Override
            public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
                if(response.isSuccessful())
                {
                    AppConfig appContentResponse= response.body();
                    // The setup reply is stored as JSON and parsed back, so the checks below read
                    // the same values that SessionManager now holds.
                    sessionManager.setAppContent(new Gson().toJson(appContentResponse));

                    AppConfig appContent=new Gson().fromJson(sessionManager.getAppContent(),AppConfig.class);
                    if(appContentResponse.getCode().equalsIgnoreCase("1")) {

                        Log.e("app_setup", new Gson().toJson(appContentResponse));
                        // The shutdown screen gets the server's time and msg values, and finish
                        // removes the splash from the back stack.
                        if(appContent.getShutdown().equalsIgnoreCase("Enable"))
                        {
                            Intent intent=new Intent(SplashScreen.this,ServerShutDownScreen.class);
                            intent.putExtra("time",appContent.getTime());
                            intent.putExtra("msg",appContent.getMsg());
                            startActivity(intent);
                            finish();
                        }
                        else {
                            String currentVersionName = appContent.getCurrentVersionName();
                            // Versions are compared as floats, so "1.10" and "1.1" count as equal;
                            // one that is not a float, such as "1.0.1" or "", is compared as text.
                            // Any difference, newer or older, shows the update panel.
                            int updateCode;
                            try {
                                Float myVersion = Float.valueOf(currentAppVersion);
                                Float liveVersion = Float.valueOf(currentVersionName);
                                updateCode = Float.compare(myVersion, liveVersion);
                            } catch (NumberFormatException e) {
                                updateCode = currentAppVersion.compareTo(currentVersionName);
                            }

                            // A result of 0 means the versions match and routing goes ahead; a
                            // negative or positive result both lead to the update panel.
                            if (updateCode == 0) {
                                startActivity();
                            } else {
                                updateApp(appContent);
                            }

                        }
                    }
                    else {
                        // Any code other than "1" clears the stored registration number and token,
                        // so the next launch also ends on SignIn.
                        sessionManager.setUserSession(null,null);
                        Toast.makeText(SplashScreen.this,"Session out",Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(SplashScreen.this, SignIn.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }


                }

                else {
                    loading.dismiss();
                    Log.e("SplashScreen",response.message());
                    Toast.makeText(SplashScreen.this,"Something wrong :(Possibly Network Failure.Please retry)",Toast.LENGTH_SHORT).show();


                }
            }
            @Override
            public void onFailure(Call<AppConfig> call, Throwable t) {
                loading.dismiss();
                Log.e("SplashScreen",String.valueOf(t.getMessage()));
                Toast.makeText(SplashScreen.this,"Something wrong :(Possibly Network Failure.Please retry)",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fills the panel with the two download steps and the server's version name, then waits for
     * Download or Skip; nothing else moves the app on while it is shown.
     */
    private void updateApp(AppConfig appContent) {
        TextView VersionNameId=findViewById(R.id.VersionNameId);
        TextView stepDownload1Id=findViewById(R.id.stepDownload1Id);
        stepDownload1Id.setText(appContent.getDownloadStep1());
        TextView stepDownload2Id=findViewById(R.id.stepDownload2Id);
        stepDownload2Id.setText(appContent.getDownloadStep2());

        VersionNameId.setText("New Update Version ("+appContent.getCurrentVersionName()+") is available.");
        UpdatePanelId.setVisibility(View.VISIBLE);
        Button downloadFromServerId=findViewById(R.id.downloadFromServerId);
        downloadFromServerId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hands the download link to whichever app handles ACTION_VIEW, then closes the
                // splash.
                startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(appContent.getAppDownloadLink())));
                finish();
            }
        });
        TextView SkipId=findViewById(R.id.SkipId);

        // "Enable" hides Skip, so the only way forward is Download. "Disable" shows it, and any
        // other value leaves Skip as the layout defines it.
        switch (appContent.getForceInstall()){
            case "Enable":SkipId.setVisibility(View.GONE);
            break;
            case "Disable":SkipId.setVisibility(View.VISIBLE);
            break;
            default:
            break;
        }
        SkipId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(SplashScreen.this,"Please wait...",Toast.LENGTH_SHORT).show();
                // Skip goes through the same two-second routing as matching versions.
                startActivity();
            }
        });
    }


    /**
     * Overloads Activity.startActivity with no arguments. The Runnable's own startActivity(intent)
     * calls resolve to the framework method, and it runs two seconds later on the handler's
     * looper.
     */
    private void startActivity() {
        handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> user = sessionManager.getUserRegNo();
                String regNo = user.get("USER_REG_NO");
                String token = user.get("USER_TOKEN");
                // Both the stored registration number and token must be non-null to open
                // HomeScreen; if either is missing the user goes to SignIn, and both routes clear
                // the task.
                if (regNo != null && token != null) {
                    Intent intent = new Intent(SplashScreen.this, HomeScreen.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SplashScreen.this, SignIn.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }
        },2000);
    }
}
