/*
 * Drives the app through Device as a user would, one test per task: launch, sign-up and sign-in
 * with the server's OTP, then the home screen, bidding, game rates, bid history, account, bank
 * numbers, deposits, withdrawals and the shutdown screen. Each test begins from seeded server
 * data, either through startServer with a lambda that edits the seed or through signIn and signUp.
 * It then taps and types by id name and checks the activity name, view texts and list rows.
 * Device's click, type and waitSeconds each settle the main looper and any open request before
 * returning, so every assertion reads the screen after the server's answer has been applied.
 */
package com.galtevio.game;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galtevio.game.tool.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One test a job, each run the way a user runs it. */
public class JobsTest extends AppTest {

    @Test
    public void launchShowsVersionThenSignInWithoutSession() throws Exception {
        // An empty seed edit keeps the server's default data unchanged.
        startServer(seed -> { });
        device.launch();
        // Device.launch only runs work that is due now, so the splash is still on top and its
        // delayed step has not run yet.
        assertEquals("SplashScreen", screen());
        assertEquals("Version 1.0", text("currentAppVersionId"));
        // waitSeconds moves the looper clock on one second at a time; after two seconds the splash
        // has handed over to SignIn.
        device.waitSeconds(2);
        assertEquals("SignIn", screen());
    }

    @Test
    public void signUpWithTheSentOtpOpensHome() throws Exception {
        // The sign-up helper goes through the whole form and the OTP step; a new account shows its
        // name upper-cased and a wallet of 0.
        signUp("Asha Devi", "9000011111");
        assertEquals("HomeScreen", screen());
        // textOn takes a resource id, where text takes an id name.
        assertEquals("ASHA DEVI", textOn(R.id.NameDId));
        assertEquals("₹ 0", text("WalletHId"));
    }

    @Test
    public void signInWithTheSentOtpOpensHome() throws Exception {
        // SEEDED is a mobile number the seed already holds, so it goes through sign-in rather than
        // sign-up.
        signIn(SEEDED);
        assertEquals("HomeScreen", screen());
        assertToast("Login successful");
    }

    @Test
    public void homeShowsUserNoticeContactAndDraws() throws Exception {
        signIn(SEEDED);
        // These values come from the seeded user: a wallet of 5000, the name, the mobile and the
        // verified flag.
        assertEquals("₹ 5000", text("WalletHId"));
        assertEquals("RAVI KUMAR", textOn(R.id.NameDId));
        assertEquals("Mobile: 9876543210", textOn(R.id.MobileDId));
        // drawableOf maps the image back to its drawable resource, so the check is that the
        // verified tick is check_enable.
        assertEquals(R.drawable.check_enable, drawableOf(((ImageView) device.top().findViewById(R.id.mobileVerifiedId)).getDrawable()));
        assertEquals("Results are declared at the close time of each draw.", text("ScrollDataId"));
        assertEquals("9000000000", text("whatsAppNumberId"));
        // The seed holds four draws; rows 0, 2 and 3 show the three different status labels.
        assertEquals(4, ((RecyclerView) view("LotteryListId")).getAdapter().getItemCount());
        assertEquals("MORNING STAR", itemText("LotteryListId", 0, "LotteryNameId"));
        assertEquals("Bidding Start", itemText("LotteryListId", 0, "StatusId"));
        assertEquals("Bidding Close", itemText("LotteryListId", 2, "StatusId"));
        assertEquals("Holiday", itemText("LotteryListId", 3, "StatusId"));
    }

    @Test
    public void openDrawListsCategoriesAndOpensTheChosenOne() throws Exception {
        signIn(SEEDED);
        // device.item finds the view inside row 0, and Device.click climbs to the nearest
        // clickable ancestor before tapping.
        device.click(device.item("LotteryListId", 0, "PlayResultButtonBgId"));
        assertEquals("NumberBuyListScreen", screen());
        assertEquals("MORNING STAR", text("LotteryNameId"));
        // The draw offers five bet categories, the same count the rate list shows.
        assertEquals(5, ((RecyclerView) view("BetRecordHistoryId")).getAdapter().getItemCount());
        // The token stored by sign-in is read back through SessionManager, and no line logged
        // under the "game_rate" tag may contain it.
        String token = new SessionManager(RuntimeEnvironment.getApplication()).getUserRegNo().get(SessionManager.USER_TOKEN);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("game_rate")) {
            assertFalse(item.msg.contains(token));
        }
        // Choosing the open session first makes the category screen label its selection "Open >> "
        // followed by the draw name.
        device.click("openId");
        device.click(device.item("BetRecordHistoryId", 0, "IconId"));
        assertEquals("NumberListSingleDigit", screen());
        assertEquals("Open >> MORNING STAR", text("SelectionTypeId"));
    }

    @Test
    public void singleDigitBetIsSubmittedAndHomeShowsTheNewWallet() throws Exception {
        signIn(SEEDED);
        device.click(device.item("LotteryListId", 0, "PlayResultButtonBgId"));
        // This time the close session is chosen before the first category is opened.
        device.click("closeId");
        device.click(device.item("BetRecordHistoryId", 0, "IconId"));
        // Row 3 of the number list is digit 3; typing 50 into its amount field and tapping Add
        // yields one card holding 3 and 50.
        assertEquals("3", itemText("NumberListId", 3, "NumberId"));
        device.type(device.item("NumberListId", 3, "SelectNumberId"), "50");
        device.click("AddId");
        assertEquals("3", itemText("NumberCardListId", 0, "DigitId"));
        assertEquals("50", itemText("NumberCardListId", 0, "AmountId"));
        // After submitting, CancelId dismisses the confirmation and lands on home, where the
        // wallet reads the seeded 5000 minus 50, that is 4950.
        device.click("submitId");
        assertToast("Bet placed for Rs. 50");
        device.click("CancelId");
        assertEquals("HomeScreen", screen());
        assertEquals("₹ 4950", text("WalletHId"));
    }

    @Test
    public void gameRatesAreListed() throws Exception {
        signIn(SEEDED);
        // The rate screen reuses the list id BetRecordHistoryId; its first row is Single Digit at
        // 9.5.
        device.click("GameRateTabId");
        assertEquals("GameRateScreen", screen());
        assertEquals(5, ((RecyclerView) view("BetRecordHistoryId")).getAdapter().getItemCount());
        assertEquals("Single Digit", itemText("BetRecordHistoryId", 0, "GameNameId"));
        assertEquals("9.5", itemText("BetRecordHistoryId", 0, "GameRateId"));
    }

    @Test
    public void myBidsShowEachStatusTab() throws Exception {
        signIn(SEEDED);
        // The default tab lists pending bids, tab2 won ones with their win amount, and tab3 lost
        // ones with a win amount of 0.
        device.click("MyBidsTabID");
        assertEquals("LotteryBidsHistoryScreen", screen());
        assertEquals("Status : PENDING", itemText("BetRecordHistoryId", 0, "StatusId"));
        device.click("tab2Id");
        assertEquals("Status : WIN", itemText("BetRecordHistoryId", 0, "StatusId"));
        assertEquals("Win Amount ₹ 950", itemText("BetRecordHistoryId", 0, "WonAmountId"));
        device.click("tab3Id");
        assertEquals("Status : LOSS", itemText("BetRecordHistoryId", 0, "StatusId"));
        assertEquals("Win Amount ₹ 0", itemText("BetRecordHistoryId", 0, "WonAmountId"));
        // The seed holds exactly one lost bid.
        assertEquals(1, ((RecyclerView) view("BetRecordHistoryId")).getAdapter().getItemCount());
    }

    @Test
    public void accountShowsProfileSharesAndOpensSavedBankDetails() throws Exception {
        signIn(SEEDED);
        device.click("AccountScreenId");
        assertEquals("AccountScreen", screen());
        assertEquals("RAVI KUMAR", text("nameId"));
        assertEquals("Mobile : 9876543210", text("mobileId"));
        assertEquals("₹ 5000", text("walletAmountId"));
        assertEquals("REF1001", text("refCodeId"));
        // The share intent leaves the app's package, so Device.open records it in outside instead
        // of starting an activity; describe writes each newline as a literal \n.
        device.click("ShareId");
        assertEquals("action=" + Intent.ACTION_SEND + " text=\"Play the number game with me\\n\\nDownload Link  : https://game-site.example/download\"",
                device.outside.get(0));
        // The seeded user already has a saved number, so this button opens the detail screen; a
        // new user gets the add form instead.
        device.click("addBankAccountId");
        assertEquals("BankAccountDetail", screen());
        assertEquals("9876543210", text("PhonePayNoId"));
    }

    @Test
    public void bankNumbersAreSavedShownAndReplaced() throws Exception {
        // A freshly signed-up user has no saved numbers, so addBankAccount opens the
        // AddBankAccount form.
        signUp("Asha Devi", "9000011111");
        device.click("AccountScreenId");
        device.click("addBankAccountId");
        assertEquals("AddBankAccount", screen());
        device.type("GooglePayNoId", "9000022222");
        device.click("submitId");
        assertEquals("BankAccountDetail", screen());
        // Numbers that were never filled in are shown as NA.
        assertEquals("NA", text("PhonePayNoId"));
        assertEquals("9000022222", text("GooglePayNoId"));
        assertEquals("NA", text("PaytmPayNoId"));
        device.click("UpdateBankWalletId");
        assertEquals("AddBankAccount", screen());
        // The update sends only Paytm, and afterwards GooglePay reads NA again: the saved set is
        // replaced as a whole, not merged.
        device.type("PaytmPayNoId", "9000033333");
        device.click("submitId");
        assertEquals("NA", text("GooglePayNoId"));
        assertEquals("9000033333", text("PaytmPayNoId"));
    }

    @Test
    public void depositWithReferenceOpensDepositHistory() throws Exception {
        signIn(SEEDED);
        device.click("AccountScreenId");
        device.click("DepositAmountId");
        assertEquals("DepositAmountScreen", screen());
        assertEquals("₹ 5000", text("walletAmountId"));
        // An amount of 500 opens the UPI detail screen, which repeats the order amount and lists
        // the accounts to pay into: a UPI id in row 0 and a wallet in row 1.
        device.type("depositAmountId", "500");
        device.click("ProceedToDepositAmountId");
        assertEquals("DepositAccountUPIDetail", screen());
        assertEquals("₹ 500", text("OrderAmountId"));
        assertEquals("galtevio@upi", itemText("addedAccountListId", 0, "AccNoUpiIbanId"));
        assertEquals("Wallet", itemText("addedAccountListId", 1, "text1Id"));
        // The second ProceedToDepositAmountId tap sends the reference; CancelId closes the
        // confirmation and opens the deposit history, where the new entry is checked at row 1.
        device.type("RefNoId", "UTR900001");
        device.click("ProceedToDepositAmountId");
        device.click("CancelId");
        assertEquals("DepositeHistoryListScreen", screen());
        assertEquals("Ref./Tn No : UTR900001", itemText("withdrawalHistoryId", 1, "refNumberId"));
    }

    @Test
    public void depositHistoryShowsEachStatusTab() throws Exception {
        signIn(SEEDED);
        device.click("DepositHistoryTabId");
        // Each tab shows a different seeded deposit: one in process, one of 5000, and one refused
        // with a status message.
        assertEquals("Status : PROCESS", itemText("withdrawalHistoryId", 0, "StatusId"));
        device.click("tab2Id");
        assertEquals("₹ 5000", itemText("withdrawalHistoryId", 0, "AmountId"));
        device.click("tab3Id");
        assertEquals("Status Msg : Payment not found", itemText("withdrawalHistoryId", 0, "StatusMsgId"));
    }

    @Test
    public void withdrawToTheChosenAccountOpensWithdrawHistory() throws Exception {
        signIn(SEEDED);
        device.click("AccountScreenId");
        device.click("RedeemAmountId");
        assertEquals("RedeemAmountScreen", screen());
        // The radio button's label joins the payout method and its saved number.
        assertEquals("PhonePay 9876543210", ((RadioButton) view("SelectPhonePayId")).getText().toString());
        device.click("SelectPhonePayId");
        device.type("withdrawAmountId", "300");
        device.click("ProceedToWithdrawAmountId");
        device.click("CancelId");
        assertEquals("RedeemHistoryListScreen", screen());
        // The new withdrawal is checked at row 1 of the history, with a message naming the account
        // it goes to.
        assertEquals("₹ 300", itemText("withdrawalHistoryId", 1, "AmountId"));
        assertEquals("To be paid to PhonePay 9876543210", itemText("withdrawalHistoryId", 1, "StatusMsgId"));
    }

    @Test
    public void withdrawHistoryShowsEachStatusTab() throws Exception {
        signIn(SEEDED);
        device.click("RedeemTabId");
        assertEquals("PROCESS", itemText("withdrawalHistoryId", 0, "StatusId"));
        device.click("tab2Id");
        assertEquals("₹ 1000", itemText("withdrawalHistoryId", 0, "AmountId"));
        device.click("tab3Id");
        assertEquals("Ref./Tn No : WD303", itemText("withdrawalHistoryId", 0, "refNumberId"));
    }

    @Test
    public void shutdownShowsTheServersTimeAndMessage() throws Exception {
        // The seed edit sets app_config.shutdown to "Enable", so launch routes straight to the
        // shutdown screen with the server's time and message.
        startServer(seed -> seed.getAsJsonObject("app_config").addProperty("shutdown", "Enable"));
        device.launch();
        assertEquals("ServerShutDownScreen", screen());
        assertEquals("06:00 PM", text("timeId"));
        assertEquals("We are upgrading the server. Please come back later.", text("msgId"));
        assertTrue(view("msgId").getVisibility() == View.VISIBLE);
    }
}
