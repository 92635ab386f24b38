package com.galtevio.game;

import android.view.View;
import android.widget.TextView;

import com.galtevio.game.api.RetrofitClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import stubs.Device;
import stubs.GameServer;

import static org.junit.Assert.assertEquals;

/**
 * Runs the app on the device stand-in against the game server stand-in, started per test on a
 * loopback port with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String SEEDED = "9876543210";
    static final String BLOCKED = "9123456780";

    GameServer server;
    Device device = new Device();

    /** Starts the server from the seed as changed here. */
    GameServer startServer(Consumer<JsonObject> seedChange) throws Exception {
        JsonObject seed = new JsonParser().parse(Files.readString(GameServer.SEED)).getAsJsonObject();
        seedChange.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        server = new GameServer(file).start(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + server.port());
        return server;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
    }

    /** Launches the app and asks for a sign-in OTP, ending on the OTP screen. */
    void startSignIn(String mobile) throws Exception {
        if (server == null) {
            startServer(seed -> { });
        }
        device.launch();
        device.waitSeconds(2);
        device.type("mobileId", mobile);
        device.click("requestOTPId");
    }

    /** Launches the app and signs in with the OTP the server sent, ending on the home screen. */
    void signIn(String mobile) throws Exception {
        startSignIn(mobile);
        device.type("otpId", server.otpOf(mobile));
        device.click("continueId");
    }

    String text(String idName) {
        return ((TextView) device.view(idName)).getText().toString();
    }

    /** Text of a view on the current screen, shown or not (the closed drawer's, say). */
    String textOn(int id) {
        return ((TextView) device.top().findViewById(id)).getText().toString();
    }

    /** The drawable resource an ImageView shows or a view's background was made from. */
    static int drawableOf(android.graphics.drawable.Drawable drawable) {
        return org.robolectric.Shadows.shadowOf(drawable).getCreatedFromResId();
    }

    /** Launches the app and asks for a sign-up OTP, ending on the OTP screen. */
    void startSignUp(String name, String mobile) throws Exception {
        if (server == null) {
            startServer(seed -> { });
        }
        device.launch();
        device.waitSeconds(2);
        device.click("signUpId");
        device.type("etSignupName", name);
        device.type("etSignupMobile", mobile);
        device.click("btSignupSubmit");
    }

    /** Signs up a new user through the sign-up screens, ending on the home screen. */
    void signUp(String name, String mobile) throws Exception {
        startSignUp(name, mobile);
        device.type("otpId", server.otpOf(mobile));
        device.click("continueId");
    }

    String itemText(String listId, int n, String idName) {
        return ((TextView) device.item(listId, n, idName)).getText().toString();
    }

    View view(String idName) {
        return device.view(idName);
    }

    String screen() {
        return device.top().getClass().getSimpleName();
    }

    void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
