/*
 * Covers launch routing by app version and session, and the inputs that sign-up and sign-in
 * refuse. The update tests edit app_config in the seed before launch and compare the app's 1.0
 * with the live version. The OTP tests read the server's current code through server.otpOf, both
 * to type the right code and to build one that is certain to be wrong. Countdown tests move the
 * clock with waitSeconds(60) before the resend button is checked.
 */
package com.galtevio.game;

import android.view.View;

import com.galtevio.game.tool.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launch routing, and what sign-up and sign-in refuse. */
public class SignInRulesTest extends AppTest {

    @Test
    public void updatePanelOffersSkipWhenNotForced() throws Exception {
        // A live version of 1.1 against the app's 1.0 shows the update panel; Skip goes on to the
        // splash's usual delay and then SignIn.
        startServer(seed -> seed.getAsJsonObject("app_config").addProperty("currentVersionName", "1.1"));
        device.launch();
        assertEquals("New Update Version (1.1) is available.", text("VersionNameId"));
        assertEquals("1. Tap Download update.", text("stepDownload1Id"));
        device.click("SkipId");
        device.waitSeconds(2);
        assertEquals("SignIn", screen());
    }

    @Test
    public void aThreePartLiveVersionAlsoShowsTheUpdatePanel() throws Exception {
        // A three-part version such as 1.0.1 still counts as newer than 1.0.
        startServer(seed -> seed.getAsJsonObject("app_config").addProperty("currentVersionName", "1.0.1"));
        device.launch();
        assertEquals("New Update Version (1.0.1) is available.", text("VersionNameId"));
    }

    @Test
    public void forcedUpdateHidesSkipAndDownloadOpensTheLink() throws Exception {
        // With forceInstall enabled, the panel appears even for 0.9, and Skip is hidden.
        startServer(seed -> {
            seed.getAsJsonObject("app_config").addProperty("currentVersionName", "0.9");
            seed.getAsJsonObject("app_config").addProperty("forceInstall", "Enable");
        });
        device.launch();
        assertEquals(View.GONE, device.top().findViewById(R.id.SkipId).getVisibility());
        device.click("downloadFromServerId");
        // The download link goes out as a VIEW intent recorded in outside, and the app closes,
        // leaving no activity on top.
        assertEquals("action=android.intent.action.VIEW data=https://game-site.example/download", device.outside.get(0));
        assertNull(device.top());
    }

    @Test
    public void storedSessionOpensHome() throws Exception {
        // Sign-in stores a session, so a second launch passes the splash delay and opens
        // HomeScreen directly.
        signIn(SEEDED);
        device.launch();
        device.waitSeconds(2);
        assertEquals("HomeScreen", screen());
    }

    @Test
    public void signUpRefusesEmptyNameBadMobileAndARegisteredNumber() throws Exception {
        startServer(seed -> { });
        device.launch();
        device.waitSeconds(2);
        device.click("signUpId");
        // The checks run in order: an empty name comes first, then the nine-digit mobile, then a
        // number the seed already holds.
        device.type("etSignupMobile", "9000011111");
        device.click("btSignupSubmit");
        assertToast("Please enter your name");
        device.type("etSignupName", "Asha");
        device.type("etSignupMobile", "900001111");
        device.click("btSignupSubmit");
        assertToast("Please enter valid mobile number");
        device.type("etSignupMobile", SEEDED);
        device.click("btSignupSubmit");
        assertToast("This mobile number is already registered. Please sign in.");
        assertEquals("SignUp", screen());
    }

    @Test
    public void signUpOtpRefusesEmptyAndWrongCodesAndCancelGoesBack() throws Exception {
        startSignUp("Asha", "9000011111");
        device.click("continueId");
        assertToast("Please enter OTP");
        // The wrong code is 000000, unless the server really sent 000000, in which case 111111 is
        // used, so the code always differs.
        device.type("otpId", "000000".equals(server.otpOf("9000011111")) ? "111111" : "000000");
        device.click("continueId");
        assertToast("Invalid OTP");
        assertEquals("SignUpOTPVerification", screen());
        device.click("cancelId");
        assertEquals("SignUp", screen());
    }

    @Test
    public void signUpResendIsOfferedAfterTheCountdown() throws Exception {
        startSignUp("Asha", "9000011111");
        // Resend stays disabled during the countdown; after 60 seconds it reads "Retry Now" and is
        // disabled again once a new code has been sent.
        assertFalse(view("resendOTPId").isEnabled());
        device.waitSeconds(60);
        assertEquals("Retry Now", text("resendOTPId"));
        device.click("resendOTPId");
        assertToast("OTP sent to 9000011111");
        assertFalse(view("resendOTPId").isEnabled());
        // otpOf gives the latest code, so the resent one is accepted.
        device.type("otpId", server.otpOf("9000011111"));
        device.click("continueId");
        assertEquals("HomeScreen", screen());
    }

    @Test
    public void signInRefusesAnUnregisteredNumberAndAWrongOtp() throws Exception {
        startServer(seed -> { });
        device.launch();
        device.waitSeconds(2);
        // Five digits are refused before any request is made; 9000099999 is not in the seed, so
        // the server refuses it.
        device.type("mobileId", "12345");
        device.click("requestOTPId");
        assertToast("Please enter valid mobile number");
        device.type("mobileId", "9000099999");
        device.click("requestOTPId");
        assertToast("This mobile number is not registered. Please sign up.");
        device.type("mobileId", SEEDED);
        device.click("requestOTPId");
        device.type("otpId", "000000".equals(server.otpOf(SEEDED)) ? "111111" : "000000");
        device.click("continueId");
        assertToast("Invalid OTP");
        // A wrong OTP leaves no session token stored.
        assertNull(new SessionManager(RuntimeEnvironment.getApplication()).getUserRegNo().get(SessionManager.USER_TOKEN));
    }

    @Test
    public void signInResendAfterTheCountdownSendsANewOtp() throws Exception {
        startSignIn(SEEDED);
        device.waitSeconds(60);
        assertTrue(view("resendOTPId").isEnabled());
        device.click("resendOTPId");
        assertToast("OTP sent to " + SEEDED);
        device.type("otpId", server.otpOf(SEEDED));
        device.click("continueId");
        assertEquals("HomeScreen", screen());
    }
}
