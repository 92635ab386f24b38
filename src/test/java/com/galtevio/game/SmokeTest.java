package com.galtevio.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.Device;
import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void smoke() throws Exception {
        GameServer server = new GameServer(GameServer.SEED).start(0);
        System.setProperty("game.server", "http://127.0.0.1:" + server.port());
        Device d = new Device();
        d.launch();
        System.out.print(d.screen());
        d.waitSeconds(3);
        System.out.print(d.screen());
        server.stop();
    }
}
