/*
 * Checks the limits and required fields of deposits and withdrawals, the refusals that come from
 * the server, and the copy and share actions on the deposit accounts. Each case types a value,
 * taps proceed and checks the toast, then stays on the same screen for the next value. The rules
 * are checked in a fixed order, so each case must pass the earlier checks to reach its own. The
 * seeded wallet of 5000 fixes where "insufficient balance" begins.
 */
package com.galtevio.game;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The minimums and required fields of deposits and withdrawals, and the server's refusals. */
public class WalletRulesTest extends AppTest {

    /**
     * Signs in with the seeded user and opens the deposit amount screen from the account screen.
     */
    private void openDeposit() throws Exception {
        signIn(SEEDED);
        device.click("AccountScreenId");
        device.click("DepositAmountId");
    }

    @Test
    public void depositNeedsAnAmountOfAtLeast100AndAReference() throws Exception {
        openDeposit();
        device.click("ProceedToDepositAmountId");
        assertToast("Please enter amount");
        device.type("depositAmountId", "99");
        device.click("ProceedToDepositAmountId");
        assertToast("Minimum deposit limit is Rs. 100");
        // 12.5 gets the same minimum message, not a separate message about the format.
        device.type("depositAmountId", "12.5");
        device.click("ProceedToDepositAmountId");
        assertToast("Minimum deposit limit is Rs. 100");
        // 100 is the lowest amount accepted; the second tap lands on the UPI detail screen with
        // the reference left empty.
        device.type("depositAmountId", "100");
        device.click("ProceedToDepositAmountId");
        device.click("ProceedToDepositAmountId");
        assertToast("Please enter Ref No / UTR No ");
        assertEquals("DepositAccountUPIDetail", screen());
        // Cancel on the UPI detail screen returns to the amount screen.
        device.click("CancelToDepositAmountId");
        assertEquals("DepositAmountScreen", screen());
    }

    @Test
    public void aUsedDepositReferenceIsRefused() throws Exception {
        openDeposit();
        device.type("depositAmountId", "500");
        device.click("ProceedToDepositAmountId");
        // UTR500100 is a reference the seed already holds, so the server refuses it and the screen
        // stays.
        device.type("RefNoId", "UTR500100");
        device.click("ProceedToDepositAmountId");
        assertToast("This reference number has already been used");
        assertEquals("DepositAccountUPIDetail", screen());
    }

    @Test
    public void depositAccountsAreCopiedAndShared() throws Exception {
        openDeposit();
        device.type("depositAmountId", "500");
        device.click("ProceedToDepositAmountId");
        // Tapping the UPI id copies it to the system clipboard, and the clipboard's first item is
        // read back.
        device.click(device.item("addedAccountListId", 0, "AccNoUpiIbanId"));
        assertToast("Code copied...");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("galtevio@upi", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Sharing the wallet row hands a SEND intent outside the app, with its name and mobile in
        // the text.
        device.click(device.item("addedAccountListId", 1, "shareBankId"));
        assertEquals("action=android.intent.action.SEND text=\"Wallet Detail\\nWallet Name : Paytm Wallet\\nMobile : 9000000001\"",
                device.outside.get(0));
    }

    @Test
    public void withdrawWithoutASavedAccountOffersToAddOne() throws Exception {
        signUp("Asha", "9000011111");
        device.click("AccountScreenId");
        device.click("RedeemAmountId");
        // A new user has no saved account, so the account list is GONE and proceeding raises a
        // dialog; its positive button opens AddBankAccount, as does AddBankWalletId after Back.
        assertEquals(View.GONE, device.top().findViewById(R.id.BankWalletListPanelId).getVisibility());
        device.click("ProceedToWithdrawAmountId");
        device.click(((AlertDialog) device.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("AddBankAccount", screen());
        device.back();
        device.click("AddBankWalletId");
        assertEquals("AddBankAccount", screen());
    }

    @Test
    public void withdrawRefusesBelow200AnUnchosenOrEmptyAccountAndMoreThanTheWallet() throws Exception {
        signIn(SEEDED);
        device.click("AccountScreenId");
        device.click("RedeemAmountId");
        // 199 fails the minimum of 200 first; 300 then fails only because no account is chosen,
        // and GooglePay fails because no number is saved for it.
        device.type("withdrawAmountId", "199");
        device.click("ProceedToWithdrawAmountId");
        assertToast("Minimum withdraw limit is Rs. 200");
        device.type("withdrawAmountId", "300");
        device.click("ProceedToWithdrawAmountId");
        assertToast("Please choose the account to pay out to");
        device.click("SelectGooglePayId");
        device.click("ProceedToWithdrawAmountId");
        assertToast("No number is saved for GooglePay");
        device.click("SelectPhonePayId");
        // With PhonePay chosen, 250.5 is refused for not being whole rupees, and 5001 for going
        // one over the seeded 5000.
        device.type("withdrawAmountId", "250.5");
        device.click("ProceedToWithdrawAmountId");
        assertToast("Please enter the amount in whole rupees");
        device.type("withdrawAmountId", "5001");
        device.click("ProceedToWithdrawAmountId");
        assertToast("Insufficient wallet balance");
        assertEquals("RedeemAmountScreen", screen());
    }
}
