/*
 * Builds the main screen after sign-in: it reads the stored app settings and the user's
 * registration number and token from SessionManager, wires tab and drawer rows to other screens,
 * and loads the account summary and lottery list from the server. home() posts reg_no and token
 * and acts on the reply's code: it fills the wallet, name, mobile and list views, signs the user
 * out, or shows a blocking dialog that signs out when closed. onCreate must set regNo, token,
 * appContent and loadingLayoutId before calling home(), since the request and its callback read
 * them. A swipe refresh and the drawer's logout reuse the same session fields.
 */
package com.galtevio.game.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtevio.game.R;
import com.galtevio.game.adapter.LotteryListAdapter;
import com.galtevio.game.api.ApiUtils;
import com.galtevio.game.model.AppConfig;
import com.galtevio.game.model.HomeScreenModel;
import com.galtevio.game.tool.Loading;
import com.galtevio.game.tool.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeScreen extends AppCompatActivity {

    SessionManager sessionManager;
    /**
     * Read once in onCreate from the session map under USER_REG_NO and USER_TOKEN, and sent with
     * every home request, including each refresh.
     */
    String regNo, token;
    RecyclerView LotteryListId;
    LinearLayout loadingLayoutId;
    /**
     * Parsed with Gson from the JSON string SessionManager keeps; the share text, contact number
     * and notice banner all read from it, so onCreate parses it before wiring those views.
     */
    AppConfig appContent;
    Loading loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen);
        loading=new Loading(this);
        sessionManager = new SessionManager(HomeScreen.this);

        appContent = new Gson().fromJson(sessionManager.getAppContent(), AppConfig.class);

        // A missing key yields null, and JsonObject.addProperty then carries that null into the
        // request body as a JSON null.
        HashMap<String, String> userData = sessionManager.getUserRegNo();
        regNo = userData.get("USER_REG_NO");
        token = userData.get("USER_TOKEN");

        // drawer() runs at the end of onCreate and looks up this same view id again, putting a new
        // listener on it that also closes the drawer; that later listener is the one that stays.
        LinearLayout MyBidsID = findViewById(R.id.MyBidsID);
        MyBidsID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeScreen.this, LotteryBidsHistoryScreen.class);
                startActivity(intent);
            }
        });

        LinearLayout RedeemTabId = findViewById(R.id.RedeemTabId);
        RedeemTabId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeScreen.this, RedeemHistoryListScreen.class);
                startActivity(intent);
            }
        });

        LinearLayout DepositHistoryTabId = findViewById(R.id.DepositHistoryTabId);
        DepositHistoryTabId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeScreen.this, DepositeHistoryListScreen.class);
                startActivity(intent);
            }
        });
        LinearLayout MyBidsTabID = findViewById(R.id.MyBidsTabID);
        MyBidsTabID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeScreen.this, LotteryBidsHistoryScreen.class);
                startActivity(intent);
            }
        });

        LinearLayout GameRateTabId = findViewById(R.id.GameRateTabId);
        GameRateTabId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent = new Intent(HomeScreen.this,GameRateScreen.class);
               startActivity(intent);
            }
        });

        LinearLayout AccountScreenId = findViewById(R.id.AccountScreenId);
        AccountScreenId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeScreen.this,AccountScreen.class);
                startActivity(intent);
            }
        });

        LinearLayout ShareId = findViewById(R.id.ShareId);
        ShareId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared text is the configured share text, a blank line, then the label
                // "Download Link  :" and the configured link; no chooser is forced, so the system
                // decides how to pick the target.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,appContent.getSharetext()+"\n\nDownload Link  : "+appContent.getAppDownloadLink());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });

        TextView whatsAppNumberId=findViewById(R.id.whatsAppNumberId);
        // The empty-string prefix turns whatever getWhatsapp returns into text, so a null value is
        // shown as the word null.
        whatsAppNumberId.setText(""+appContent.getWhatsapp());

        LinearLayout ContactUsId=findViewById(R.id.ContactUsId);
        ContactUsId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The smsto: URI carries the configured number, and setPackage pins the intent to
                // one app package, so only that app can handle it; the chooser wraps it with an
                // empty title.
                Uri uri = Uri.parse("smsto:" + appContent.getWhatsapp());
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(i, ""));
            }
        });

        LinearLayout YoutubeId=findViewById(R.id.YoutubeId);
        YoutubeId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        LinearLayout GameRateId=findViewById(R.id.GameRateId);
        GameRateId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeScreen.this,GameRateScreen.class);
                startActivity(intent);
            }
        });

        TextView ScrollDataId=findViewById(R.id.ScrollDataId);
        // Only the literal NA, in any letter case, hides the banner; any other text is shown.
        // setSelected(true) gives the TextView the selected state, which a TextView needs before
        // marquee scrolling runs.
        if (appContent.getNoticeText().equalsIgnoreCase("NA")){
            ScrollDataId.setVisibility(View.GONE);
        }else{
            ScrollDataId.setVisibility(View.VISIBLE);
            ScrollDataId.setSelected(true);
            ScrollDataId.setText(appContent.getNoticeText());
        }

        // Hidden at start; home() shows it for each request, and the reply branches for code 0,
        // code 1, HTTP errors and network failures hide it again.
        loadingLayoutId = findViewById(R.id.loadingLayoutId);
        loadingLayoutId.setVisibility(View.GONE);

        LotteryListId = findViewById(R.id.LotteryListId);
        LotteryListId.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        LotteryListId.setNestedScrollingEnabled(false);
        LotteryListId.setHasFixedSize(false);

        // The request body holds only reg_no and token; refresh() builds the same body.
        JsonObject postData = new JsonObject();
        postData.addProperty("reg_no", regNo);
        postData.addProperty("token", token);

        home(postData);

        final SwipeRefreshLayout swipeToRefresh = findViewById(R.id.swipeToRefresh);
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // refresh() only enqueues the call, so the swipe spinner is stopped at once and
                // the loading layout shows progress until the reply arrives.
                refresh();
                swipeToRefresh.setRefreshing(false);
            }
        });

        drawer();
    }

    /**
     * Rebuilds the request from the regNo and token read in onCreate and reloads the whole screen;
     * a successful reply installs a new adapter instead of updating the old one.
     */
    private void refresh(){
        JsonObject postData = new JsonObject();
        postData.addProperty("reg_no", regNo);
        postData.addProperty("token", token);
        home(postData);
    }

    /**
     * Posts the session values to the home endpoint and handles the reply in the Retrofit
     * callback. A successful HTTP reply is routed by its code string: 0 ends the session, 1 fills
     * the views, 2 shows the blocked dialog, and any other code matches no case and leaves the
     * loading layout shown. HTTP errors and network failures show a toast and finish this
     * activity.
     */
    void home(JsonObject postData) {
        // Log only the registration number, never the session token
        Log.e("home", String.valueOf(postData.get("reg_no")));
        loadingLayoutId.setVisibility(View.VISIBLE);
        Call<HomeScreenModel> call = ApiUtils.getAPIService(). home("https://gameserver.example/api/app1/home", postData);
        call.enqueue(new Callback<HomeScreenModel>() {
            @Override
            public void onResponse(Call<HomeScreenModel> call, Response<HomeScreenModel> response) {
                if (response.isSuccessful()) {

                    HomeScreenModel homeScreenModel = response.body();
                    switch (homeScreenModel.getCode()) {
                        case "0":
                            loadingLayoutId.setVisibility(View.GONE);
                            // Passes null for both session values, then starts SignIn with
                            // NEW_TASK and CLEAR_TASK so the back stack is emptied and Back cannot
                            // return to this screen.
                            sessionManager.setUserSession(null, null);
                            Toast.makeText(HomeScreen.this, "Session out", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(HomeScreen.this, SignIn.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            break;
                        case "1":
                            TextView WalletHId=findViewById(R.id.WalletHId);
                            // The wallet appears both here and in WalletDId, each prefixed with
                            // the rupee sign and a space, so a wallet of 150 reads "₹ 150".
                            WalletHId.setText("₹ "+homeScreenModel.getWallet());

                            TextView NameDId=findViewById(R.id.NameDId);
                            NameDId.setText(""+homeScreenModel.getFullName());

                            TextView MobileDId=findViewById(R.id.MobileDId);
                            MobileDId.setText("Mobile: "+ homeScreenModel.getMobile());

                            TextView WalletDId=findViewById(R.id.WalletDId);
                            WalletDId.setText("₹ "+homeScreenModel.getWallet());

                            ImageView mobileVerifiedId=findViewById(R.id.mobileVerifiedId);
                            // Only YES, in any letter case, shows the enabled check; any other
                            // status, including an empty one, shows the disabled check.
                            if(homeScreenModel.getMobileVerificationStatus().equalsIgnoreCase("YES")){
                                mobileVerifiedId.setImageResource(R.drawable.check_enable);
                            }else{
                                mobileVerifiedId.setImageResource(R.drawable.check_disable);
                            }


                            // A new adapter replaces the old one on every successful load, so a
                            // refresh redraws the whole list, and the loading layout is hidden
                            // only after the list is set.
                            LotteryListAdapter lotteryListAdapter = new LotteryListAdapter(HomeScreen.this, homeScreenModel.getLotteryList());
                            LotteryListId.setAdapter(lotteryListAdapter);
                            loadingLayoutId.setVisibility(View.GONE);
                            break;
                        case "2":
                            // setCancelable(false) keeps this dialog up on Back and on touches
                            // outside it, so its button is the only way out, and that button signs
                            // the user out.
                            final Dialog blockedDialog = new Dialog(HomeScreen.this);
                            blockedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            blockedDialog.setContentView(R.layout.blocked_user);

                            // Copies the window's current attributes and widens them to the full
                            // screen width with content height; the transparent background means
                            // only the layout's own drawing shows.
                            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                            lp.copyFrom(blockedDialog.getWindow().getAttributes());
                            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            blockedDialog.getWindow().setAttributes(lp);
                            blockedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            blockedDialog.setCancelable(false);
                            blockedDialog.show();

                            // The views are looked up on the dialog after show(), when its content
                            // view is already set; a null msg is shown as the word null because of
                            // the string prefix.
                            TextView msgId=blockedDialog.findViewById(R.id.msgId);
                            msgId.setText(""+homeScreenModel.getMsg());

                            Button CancelId = blockedDialog.findViewById(R.id.CancelId);
                            CancelId.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismisses the dialog, then follows the same path as code 0:
                                    // the session values are set to null and SignIn starts in a
                                    // cleared task.
                                    blockedDialog.dismiss();
                                    sessionManager.setUserSession(null, null);
                                    Toast.makeText(HomeScreen.this, "Session out", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(HomeScreen.this, SignIn.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            });

                            break;
                    }

                } else {
                    // Unlike LotteryBidsHistoryScreen, a failed load here closes the screen with
                    // finish() after the toast, and a network failure does the same.
                    loadingLayoutId.setVisibility(View.GONE);
                    Toast.makeText(HomeScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<HomeScreenModel> call, Throwable t) {
                loadingLayoutId.setVisibility(View.GONE);
                Toast.makeText(HomeScreen.this, "Something wrong :(Possibly Network Failure.Please retry)", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Wires the drawer toggle and the drawer rows. Each row closes the left drawer before starting
     * its screen, so the drawer is shut when the user comes back; the bank account and my account
     * rows both open AccountScreen.
     */
    private void drawer(){
        LinearLayout homeDrawerId=findViewById(R.id.homeDrawerId);
        final DrawerLayout drawerLayout=findViewById(R.id.drawerLayout);

        homeDrawerId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the left drawer: if it is open, this closes it, otherwise it opens it.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        LinearLayout MyAccountDId=findViewById(R.id.MyAccountDId);
        MyAccountDId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(HomeScreen.this,AccountScreen.class);
                startActivity(intent);
            }
        });

        LinearLayout BankAccountId=findViewById(R.id.BankAccountId);
        BankAccountId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(HomeScreen.this,AccountScreen.class);
                startActivity(intent);
            }
        });

        LinearLayout RedeemHistoryId=findViewById(R.id.RedeemHistoryId);
        RedeemHistoryId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(HomeScreen.this,RedeemHistoryListScreen.class);
                startActivity(intent);
            }
        });

        LinearLayout DepositeHistoryId=findViewById(R.id.DepositeHistoryId);
        DepositeHistoryId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(HomeScreen.this,DepositeHistoryListScreen.class);
                startActivity(intent);
            }
        });

        // This replaces the listener that onCreate set earlier on the same view.
        LinearLayout MyBidsID=findViewById(R.id.MyBidsID);
        MyBidsID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(HomeScreen.this,LotteryBidsHistoryScreen.class);
                startActivity(intent);
            }
        });

        LinearLayout GameRateDId=findViewById(R.id.GameRateDId);
        GameRateDId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                Intent intent = new Intent(HomeScreen.this,GameRateScreen.class);
                startActivity(intent);
            }
        });

        LinearLayout LogoutDId=findViewById(R.id.LogoutDId);
        LogoutDId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                // setCancelable(false) means the user must choose Yes or No. Yes sets the session
                // values to null and restarts at SignIn in a cleared task; No only closes the
                // dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeScreen.this);
                builder.setMessage("Are you sure you want to Logout?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();

                        sessionManager.setUserSession(null, null);
                        Toast.makeText(HomeScreen.this, "Logout Successfully", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(HomeScreen.this, SignIn.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });
    }
}
