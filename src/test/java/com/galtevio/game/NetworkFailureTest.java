/*
 * Checks the messages shown for two kinds of failure: a server that refuses connections, and one
 * that answers every request with HTTP 500. The app's base address is switched by setting the
 * RetrofitClient.SERVER_PROPERTY system property before the requests that should fail.
 */
package com.galtevio.game;

import com.galtevio.game.api.RetrofitClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import stubs.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** What the screens do when the server cannot be reached or answers with an HTTP error. */
public class NetworkFailureTest extends AppTest {

    @Test
    public void unreachableServerShowsTheNetworkMessage() throws Exception {
        // Starting on port 0 takes a free port, and stopping it at once leaves that port refusing
        // connections.
        GameServer closed = new GameServer(GameServer.SEED).start(0);
        closed.stop();
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + closed.port());
        device.launch();
        assertToast("Something wrong :(Possibly Network Failure.Please retry)");
        device.waitSeconds(2);
        assertEquals("SplashScreen", screen());
    }

    @Test
    public void httpErrorsShowTheServerErrorMessageOrCloseTheScreen() throws Exception {
        signIn(SEEDED);
        // A JDK HttpServer on loopback answers every path with 500 and no body; a length of -1
        // means no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            // The address is switched only after sign-in, so the session comes from the seeded
            // server and only later requests fail.
            System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:" + failing.getAddress().getPort());
            device.click("GameRateTabId");
            assertToast("Invalid api url Or internal server error and possibly retry");
            assertEquals("GameRateScreen", screen());
            device.back();
            // A failed pull-to-refresh on the home list shows the network message and closes the
            // screen, leaving no activity on top.
            device.swipe(view("LotteryListId"));
            assertToast("Something wrong :(Possibly Network Failure.Please retry)");
            assertNull(device.top());
        } finally {
            failing.stop(0);
        }
    }
}
