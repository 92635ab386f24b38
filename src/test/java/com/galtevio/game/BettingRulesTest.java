/*
 * Drives the betting flow through the app's own screens against a server started for each test:
 * home draw list, Open/Close and category choice, number grid, cart and submit. Helpers find items
 * by view id and by the position of the row on screen, so each test depends on the order the
 * seeded draws and categories come in. Amounts are checked through the toasts and the wallet text
 * the server's reply produces.
 */
package com.galtevio.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.api.ApiUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The game list's rules and the bet cart's. */
public class BettingRulesTest extends AppTest {

    /** Opens the n-th draw on the home screen and picks a category by name, Open/Close as given. */
    private void openCategory(int draw, String side, String category) {
        // Clicking a draw's play button is what opens the category screen that pick then works on.
        device.click(device.item("LotteryListId", draw, "PlayResultButtonBgId"));
        pick(side, category);
    }

    private void pick(String side, String category) {
        // A null side leaves Open/Close unchosen, which is how a test reaches the case where a
        // category has to wait for that choice.
        if (side != null) {
            device.click(side);
        }
        RecyclerView categories = (RecyclerView) view("BetRecordHistoryId");
        // getChildCount counts only rows laid out on screen, so a category lower down than the
        // visible rows would not be found.
        for (int i = 0; i < categories.getChildCount(); i++) {
            if (category.equals(itemText("BetRecordHistoryId", i, "GameNameId"))) {
                device.click(device.item("BetRecordHistoryId", i, "IconId"));
                return;
            }
        }
        // Failing with the category's name makes a mistyped or missing category obvious in the
        // report.
        throw new AssertionError("no category " + category);
    }

    private List<String> shownNumbers() {
        List<String> numbers = new ArrayList<>();
        // As in pick, only the grid rows laid out right now are collected, not every item the
        // adapter holds.
        for (int i = 0; i < ((RecyclerView) view("NumberListId")).getChildCount(); i++) {
            numbers.add(itemText("NumberListId", i, "NumberId"));
        }
        return numbers;
    }

    @Test
    public void aSetOpenPanaHidesOpenAndDropsJodi() throws Exception {
        signIn(SEEDED);
        // The test expects draw 1 to be one whose open pana is already set: the Open button is
        // gone and four categories are listed, none of them Jodi.
        device.click(device.item("LotteryListId", 1, "PlayResultButtonBgId"));
        assertEquals(View.GONE, device.top().findViewById(R.id.openId).getVisibility());
        RecyclerView categories = (RecyclerView) view("BetRecordHistoryId");
        assertEquals(4, categories.getChildCount());
        for (int i = 0; i < categories.getChildCount(); i++) {
            assertFalse("Jodi".equals(itemText("BetRecordHistoryId", i, "GameNameId")));
        }
    }

    @Test
    public void aRefusedRateRequestShowsTheServersMessage() throws Exception {
        signIn(SEEDED);
        // Signing in again elsewhere leaves the app's token stale.
        JsonObject login = new JsonObject();
        login.addProperty("mobile", SEEDED);
        // These calls pass through the same interceptor as the app's, so the placeholder host is
        // swapped for the loopback server set up in startServer.
        ApiUtils.getAPIService().otp_register("http://server/otp_register", login).execute();
        login.addProperty("otp", server.otpOf(SEEDED));
        ApiUtils.getAPIService().login_with_otp("http://server/login_with_otp", login).execute();
        // The app still sends its old token, so the category request is refused and the server's
        // message comes up as a toast.
        device.click(device.item("LotteryListId", 0, "PlayResultButtonBgId"));
        assertToast("Session expired. Please sign in again.");
    }

    @Test
    public void digitAndPanaCategoriesWaitForOpenOrCloseButJodiDoesNot() throws Exception {
        signIn(SEEDED);
        // No side is chosen, so Single Pana gets a toast and the screen stays where it is.
        openCategory(0, null, "Single Pana");
        assertToast("Select Open or Close");
        assertEquals("NumberBuyListScreen", screen());
        // Jodi takes no side, so it opens directly and its title shows Open plus the draw's name.
        pick(null, "Jodi");
        assertEquals("NumberListJodi", screen());
        assertEquals("Open >> MORNING STAR", text("SelectionTypeId"));
    }

    @Test
    public void cartKeepsPositiveAmountsOnceAcrossTabsAndSendsTheirTotal() throws Exception {
        signIn(SEEDED);
        openCategory(0, "openId", "Single Pana");
        device.type(device.item("NumberListId", 0, "SelectNumberId"), "20");
        // A zero amount is not a bet, so this row must not make it into the cart.
        device.type(device.item("NumberListId", 1, "SelectNumberId"), "0");
        device.click("AddId");
        device.click(device.item("TabListId", 1, "TabValueId"));
        device.type(device.item("NumberListId", 0, "SelectNumberId"), "30");
        device.click("AddId");
        // The second Add repeats the same amounts, and the count below shows no duplicates were
        // added: 20 from tab one and 30 from tab two make 2 rows.
        device.click("AddId");
        assertEquals(2, ((RecyclerView) view("NumberCardListId")).getChildCount());
        device.click("submitId");
        // The total sent is 20 + 30 = 50, and afterwards the wallet drops from 5000 to 4950.
        assertToast("Bet placed for Rs. 50");
        device.click("CancelId");
        assertEquals("₹ 4950", text("WalletHId"));
    }

    @Test
    public void emptyCartIsRefusedOnEveryBetScreen() throws Exception {
        signIn(SEEDED);
        openCategory(0, "openId", "Jodi");
        device.click("submitId");
        assertToast("Please enter amount in Bet Number");
        assertEquals("NumberListJodi", screen());
        // Going back brings up the category list again, so Triple Pana can be picked without
        // reopening the draw.
        device.back();
        pick(null, "Triple Pana");
        device.click("AddId");
        assertToast("Please enter amount in Bet Number");
        // A refused Add leaves the cart panel hidden, and the submit after it keeps the screen on
        // Triple Pana.
        assertEquals(View.GONE, device.top().findViewById(R.id.CartPanelId).getVisibility());
        device.click("submitId");
        assertEquals("NumberListTriplePana", screen());
    }

    @Test
    public void betOverTheWalletIsRefused() throws Exception {
        // A user who has just signed up has a wallet that the test expects to fall short of a bet
        // of 10.
        signUp("Asha", "9000011111");
        openCategory(0, "closeId", "Triple Pana");
        device.type(device.item("NumberListId", 0, "SelectNumberId"), "10");
        device.click("submitId");
        assertToast("Insufficient wallet balance");
        assertEquals("NumberListTriplePana", screen());
    }

    @Test
    public void panaTabsListTheNumbersWhoseDigitsSumToTheTab() throws Exception {
        signIn(SEEDED);
        for (String category : new String[]{"Single Pana", "Double Pana"}) {
            openCategory(0, "openId", category);
            for (int tab = 0; tab < 10; tab++) {
                device.click(device.item("TabListId", tab, "TabValueId"));
                // Tabs run from digit 1 to digit 0: tab 0 is 1, tab 8 is 9, and tab 9 gives (9 +
                // 1) % 10 = 0.
                int digit = (tab + 1) % 10;
                List<String> numbers = shownNumbers();
                // Every tab of Single Pana holds 12 numbers and every tab of Double Pana holds 9.
                assertEquals(category.startsWith("Single") ? 12 : 9, numbers.size());
                for (String number : numbers) {
                    int sum = 0;
                    for (char c : number.toCharArray()) {
                        sum += c - '0';
                    }
                    assertEquals(category + " tab " + digit + " " + number, digit, sum % 10);
                    // Single Pana numbers have three different digits and Double Pana numbers
                    // repeat one: 120 sums to 3 and is single, 112 sums to 4 and is double.
                    boolean pair = number.charAt(0) == number.charAt(1) || number.charAt(1) == number.charAt(2)
                            || number.charAt(0) == number.charAt(2);
                    assertTrue(category + " " + number, category.startsWith("Single") != pair);
                }
            }
            // Two backs leave the number screen and then the category screen, so the next
            // openCategory starts again from the home list.
            device.back();
            device.back();
        }
    }
}
