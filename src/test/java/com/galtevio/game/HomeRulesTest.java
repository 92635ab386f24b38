/*
 * Checks how the home screen reacts to what the server sends back (a stale token, a blocked
 * account, a changed wallet, a draw's status) and where each drawer item, button and dialog leads.
 * A session is either built through the UI with signIn or written ahead of time with
 * SessionManager, and the same SessionManager is then read to confirm the session was cleared.
 * Actions that leave the app are checked through the intents collected in device.outside, in the
 * order they were fired.
 */
package com.galtevio.game;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.galtevio.game.tool.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The server codes the home screen branches on, and where its controls lead. */
public class HomeRulesTest extends AppTest {

    /**
     * This sits on the application context the app also runs under, so it can set the session
     * before launch and read it again after sign-out.
     */
    private final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    @Test
    public void staleSessionIsSignedOut() throws Exception {
        startServer(seed -> { });
        // The session is written before launch, so the app opens already signed in with a token
        // the server will reject.
        session.setUserSession("1001", "stale-token");
        device.launch();
        device.waitSeconds(2);
        assertToast("Session out");
        assertEquals("SignIn", screen());
        // A cleared registration number shows the stale session was dropped as well as the screen
        // changed.
        assertNull(session.getUserRegNo().get(SessionManager.USER_REG_NO));
    }

    @Test
    public void blockedUserSeesTheMessageAndIsSignedOut() throws Exception {
        signIn(BLOCKED);
        assertEquals("Your account has been blocked. Please contact support.", text("msgId"));
        // Back closes the blocked message and leaves the home screen underneath; Cancel is what
        // signs the user out.
        device.back();
        assertEquals("HomeScreen", screen());
        device.click("CancelId");
        assertEquals("SignIn", screen());
        assertNull(session.getUserRegNo().get(SessionManager.USER_TOKEN));
    }

    @Test
    public void pullToRefreshShowsTheWalletAfterAWithdrawal() throws Exception {
        signIn(SEEDED);
        device.click("AccountScreenId");
        device.click("RedeemAmountId");
        device.click("SelectPhonePayId");
        device.type("withdrawAmountId", "300");
        device.click("ProceedToWithdrawAmountId");
        device.click("CancelId");
        device.back();
        device.back();
        // Coming back to home shows the wallet as it was before the withdrawal, 5000, because
        // nothing has been reloaded yet.
        assertEquals("₹ 5000", text("WalletHId"));
        device.swipe(view("LotteryListId"));
        // Pulling to refresh fetches the wallet again: 5000 − 300 = 4700.
        assertEquals("₹ 4700", text("WalletHId"));
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        signIn(SEEDED);
        // Each pair is a drawer item id and the screen it should open; two of the items lead to
        // the same account screen.
        String[][] items = {{"MyAccountDId", "AccountScreen"}, {"BankAccountId", "AccountScreen"},
                {"RedeemHistoryId", "RedeemHistoryListScreen"}, {"DepositeHistoryId", "DepositeHistoryListScreen"},
                {"MyBidsID", "LotteryBidsHistoryScreen"}, {"GameRateDId", "GameRateScreen"}};
        for (String[] item : items) {
            device.click("homeDrawerId");
            device.waitSeconds(1);
            device.click(item[0]);
            // The item id is the assertion message, so a failure names the drawer entry at fault.
            assertEquals(item[0], item[1], screen());
            device.back();
        }
        device.click("GameRateId");
        assertEquals("GameRateScreen", screen());
    }

    @Test
    public void logoutAsksFirstThenClearsTheSession() throws Exception {
        signIn(SEEDED);
        device.click("homeDrawerId");
        device.waitSeconds(1);
        device.click("LogoutDId");
        // The negative button cancels the logout, so the session and the home screen are left as
        // they were.
        device.click(((AlertDialog) device.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("HomeScreen", screen());
        device.click("AccountScreenId");
        device.click("logout");
        // Confirming from the account screen is the path that clears the session and goes back to
        // sign-in.
        device.click(((AlertDialog) device.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertToast("Logout Successfully");
        assertEquals("SignIn", screen());
        assertNull(session.getUserRegNo().get(SessionManager.USER_REG_NO));
    }

    @Test
    public void shareAndContactHandOnTheConfiguredTexts() throws Exception {
        signIn(SEEDED);
        device.click("ShareId");
        device.click("ContactUsId");
        // Share is recorded first and contact second, so the order of the clicks above decides
        // which index each one has.
        assertEquals("action=android.intent.action.SEND text=\"Play the number game with me\\n\\nDownload Link  : https://game-site.example/download\"",
                device.outside.get(0));
        assertEquals("chooser for action=android.intent.action.SENDTO data=smsto:9000000000 package=com.whatsapp",
                device.outside.get(1));
    }

    @Test
    public void drawButtonsFollowTheDrawStatus() throws Exception {
        signIn(SEEDED);
        device.click(device.item("LotteryListId", 3, "PlayResultButtonBgId"));
        // Draw 3's button does nothing at all: no screen opens and no intent leaves the app.
        assertTrue(device.outside.isEmpty());
        device.click(device.item("LotteryListId", 2, "PlayResultButtonBgId"));
        // Draw 2's button opens the results page outside the app and keeps home on top.
        assertEquals("action=android.intent.action.VIEW data=https://game-site.example/results", device.outside.get(0));
        assertEquals("HomeScreen", screen());
        device.click(device.item("LotteryListId", 0, "LuckyNumberButtonId"));
        assertEquals("3-8", text("otcId"));
        assertEquals("38", text("jodiId"));
        assertEquals("120", text("pattiId"));
        assertEquals("-", text("passingId"));
        assertEquals("https://game-site.example/results", text("OpenLinkId"));
        device.click("CancelId");
        // Cancel closes the lucky-number dialog, leaving no dialog showing.
        assertNull(device.dialog());
    }
}
