// Starts and stops the stand-in servers on loopback: the game's socket server (GameServer),
// its HTTP servers (HttpStandIn) and the mall's (in.dalvino.stub.MallServer, which shares the
// game's accounts through player and credit). Their ports are those of the online config params
// online.server and online.comIntefaceUrl in the stand-ins' settings file (stubs/settings.properties
// or -Dstandin.settings=PATH); chest_seconds sets the online chest's countdowns (read at each
// login and claim).
package stubs.server;

import java.net.URI;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandInSettings;

public final class StandIns {
    private static final Properties settings = new Properties();
    // Robolectric loads this class once per sandbox: the running servers are kept JVM-wide, as the
    // Runnable that stops them.
    private static final String RUNNING = "stubs.server.stopAll";
    private static GameServer game;
    private static HttpStandIn http;

    private StandIns() {
    }

    /** Loads the settings file once (standin.StandInSettings). */
    public static synchronized Properties settings() {
        if (settings.isEmpty()) {
            settings.putAll(StandInSettings.load());
            if (settings.isEmpty()) {
                throw new IllegalStateException("no stand-in settings: " + System.getProperty("standin.settings", "stubs/settings.properties"));
            }
        }
        return settings;
    }

    public static void startAll() {
        synchronized (Properties.class) {
            if (System.getProperties().get(RUNNING) == null) {
                start();
                System.getProperties().put(RUNNING, (Runnable) StandIns::stop);
            }
        }
    }

    public static void stopAll() {
        synchronized (Properties.class) {
            Object running = System.getProperties().remove(RUNNING);
            if (running != null) {
                ((Runnable) running).run();
            }
        }
    }

    /** The online chest's countdowns, one per claim, as the settings say now. */
    static long[] chestSeconds() {
        String[] chest = settings().getProperty("chest_seconds", "60,300,600,1800").split(",");
        long[] chestSeconds = new long[chest.length];
        for (int i = 0; i < chest.length; i++) {
            chestSeconds[i] = Long.parseLong(chest[i].trim());
        }
        return chestSeconds;
    }

    private static synchronized void start() {
        Properties p = settings();
        synchronized (Account.ALL) {
            Account.seedBots();
        }
        String baseUrl = p.getProperty("online.comIntefaceUrl");
        try {
            game = new GameServer(URI.create(p.getProperty("online.server")).getPort(),
                    "[系统]欢迎来到十三张,祝您游戏愉快!");
            http = new HttpStandIn(URI.create(baseUrl).getPort(), baseUrl);
            in.dalvino.stub.MallServer.start();
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("stand-in servers did not start", e);
        }
    }

    /** The game account with that id as the mall reads a user (m-uinfo), or null. */
    public static JSONObject player(String id) throws JSONException {
        synchronized (Account.ALL) {
            Account account = byId(id);
            return account == null ? null : new JSONObject().put("id", account.id).put("uname", account.name)
                    .put("score", account.gold).put("diamond", account.diamond).put("lv", account.level).put("avatar", account.avatar);
        }
    }

    /** Adds gold bought in the mall to the game account with that id. */
    public static void credit(String id, long gold) {
        synchronized (Account.ALL) {
            Account account = byId(id);
            if (account != null) {
                account.gold += gold;
            }
        }
    }

    /** The game account with that id, or null; the caller holds the store's lock. */
    private static Account byId(String id) {
        for (Account account : Account.ALL.values()) {
            if (account.id.equals(id)) {
                return account;
            }
        }
        return null;
    }

    private static synchronized void stop() {
        if (game != null) {
            game.stop();
            game = null;
        }
        if (http != null) {
            http.stop();
            http = null;
        }
    }
}
