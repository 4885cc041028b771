// Stand-in for the game's socket server: socket.io 0.9 over a websocket, served by AndroidAsync's
// own AsyncHttpServer on loopback. Handshake POST /socket.io/1/ answers "sid:2:60:websocket"
// (a heartbeat each second); the websocket /socket.io/1/websocket/<sid> speaks "1::" (connect),
// "2::" (heartbeat) and "3:::<json>" (message). "1::" answers each heartbeat: the client sends its
// first one before its transport listens when its connect completes on another thread, and a
// connected client ignores the rest. Messages are the game's JSON arrays [code, ...]; tables are in Table.
package stubs.server;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncServerSocket;
import com.koushikdutta.async.http.WebSocket;
import com.koushikdutta.async.http.server.AsyncHttpServer;

/**
 * Unlike a socket.io 0.9 server, it starts no heartbeats of its own and never acknowledges a
 * message that carries an id.
 */
final class GameServer {
    final AsyncServer loop = new AsyncServer();
    private final AsyncHttpServer http = new AsyncHttpServer();
    private final AsyncServerSocket listener;
    private final List<Session> sessions = new ArrayList<Session>();
    private final String notice;

    /** One connected client. */
    final class Session {
        final WebSocket socket;
        Account account;
        Table table;

        Session(WebSocket socket) {
            this.socket = socket;
        }

        void send(Object... parts) {
            JSONArray message = new JSONArray();
            for (Object part : parts) {
                message.put(part);
            }
            socket.send("3:::" + message);
        }
    }

    GameServer(int port, String notice) throws Exception {
        this.notice = notice;
        http.post("/socket\\.io/1/?", (request, response) -> {
            // not kept alive: a client must not reuse a connection to a server that has stopped
            response.getHeaders().getHeaders().set("Connection", "close");
            response.send("text/plain", UUID.randomUUID().toString().replace("-", "") + ":2:60:websocket");
        });
        http.websocket("/socket\\.io/1/websocket/.*", (socket, request) -> connected(socket));
        listener = loop.listen(InetAddress.getByName("127.0.0.1"), port, http.getListenCallback());
        if (listener == null) {
            loop.stop();
            throw new java.io.IOException("game server stand-in: port " + port + " is taken");
        }
    }

    void stop() {
        List<Session> open;
        synchronized (Account.ALL) {
            open = new ArrayList<Session>(sessions);
        }
        for (Session session : open) {
            session.socket.close();
        }
        loop.run(() -> listener.stop());
        loop.stop();
    }

    /** Runs a timed step of the game on the server's thread, under the store's lock. */
    void later(long millis, Runnable step) {
        loop.postDelayed(() -> {
            synchronized (Account.ALL) {
                step.run();
            }
        }, millis);
    }

    private void connected(WebSocket socket) {
        Session session = new Session(socket);
        synchronized (Account.ALL) {
            sessions.add(session);
        }
        socket.setStringCallback(frame -> {
            synchronized (Account.ALL) {
                onFrame(session, frame);
            }
        });
        socket.setClosedCallback(error -> {
            synchronized (Account.ALL) {
                closed(session);
            }
        });
    }

    private void closed(Session session) {
        sessions.remove(session);
        logout(session);
    }

    private void onFrame(Session session, String frame) {
        if (frame.startsWith("0:")) {
            session.socket.close();
            return;
        }
        if (frame.startsWith("2:")) {
            session.socket.send("1::");
            return;
        }
        String[] parts = frame.split(":", 4);
        if (!parts[0].equals("3") || parts.length < 4 || parts[3].trim().isEmpty()) {
            return;
        }
        try {
            handle(session, new JSONArray(parts[3]));
        } catch (JSONException e) {
            System.err.println("game server stand-in: bad message " + parts[3] + ": " + e);
        }
    }

    private void handle(Session session, JSONArray message) throws JSONException {
        int code = message.getInt(0);
        if (code == 0 || code == 20 || code == 25) {
            login(session, code, message.optString(1), message.optString(2));
            return;
        }
        Account account = session.account;
        if (account == null) {
            return;
        }
        switch (code) {
            case 1:
                if (session.table != null) {
                    session.table.leave(session);
                }
                Table.join(this, session, message.getInt(1));
                break;
            case 2:
            case 3:
            case 504:
                if (session.table != null) {
                    session.table.onMessage(session, message);
                }
                break;
            case 4:
                claimChest(session);
                break;
            case 18:
                session.send(18, account.gold);
                break;
            case 19:
                session.send(19, account.gold, account.diamond);
                break;
            case 29:
                logout(session);
                session.send(29);
                break;
            case 30:
                if (session.table != null) {
                    session.table.leave(session);
                }
                session.send(30);
                break;
            case 42:
                session.send(42, chestSecondsLeft(account));
                break;
            case 64:
                if (session.table != null) {
                    session.table.onMessage(session, message);
                } else {
                    session.send(64, account.level);
                }
                break;
            case 201:
                int day = account.claimSalary();
                session.send(201, new JSONArray().put(day > 0 ? "1" : "0").put(Math.max(1, Math.min(5, account.loginDays))).toString());
                break;
            case 501:
                session.send(501, String.valueOf(!Account.ALL.containsKey(message.getString(1))));
                break;
            case 502:
                String newName = message.getString(2);
                boolean bound = account.guest && !Account.ALL.containsKey(newName) && !newName.isEmpty();
                if (bound) {
                    account.rename(newName);
                    account.pwd = message.getString(1);
                    account.guest = false;
                }
                session.send(502, String.valueOf(bound));
                break;
            case 503:
                session.send(503, account.guest);
                break;
            case 505:
                session.send(5, notice);
                break;
            default:
                break;
        }
    }

    /** [0,name,pwd] login, [20,name,pwd] register, [25,name,secret] sign-in through a platform. */
    private void login(Session session, int code, String userName, String pwd) throws JSONException {
        Account account = Account.ALL.get(userName);
        String shownPwd = pwd;
        if (code == 20) {
            if (userName.isEmpty() || pwd.isEmpty()) {
                session.send(20, 3);
                return;
            }
            if (account != null) {
                session.send(20, 2);
                return;
            }
            account = Account.create(userName, pwd, false);
        } else if (code == 25) {
            if (account == null) {
                account = Account.create(userName, Account.md5(pwd), false);
                account.guest = true;
            } else if (!account.guest && !account.pwd.equals(Account.md5(pwd))) {
                session.send(25, 0);
                return;
            }
        } else {
            if (account == null || account.bot || !account.pwd.equals(pwd)) {
                session.send(0, 0);
                return;
            }
            shownPwd = account.pwd;
        }
        if (code == 20) {
            shownPwd = account.pwd;
        }
        if (account.session != null && account.session != session) {
            // a second login takes the account over
            Session old = account.session;
            logout(old);
            old.socket.close();
        }
        logout(session);
        session.account = account;
        account.session = session;
        account.loggedIn();
        long[] chestSeconds = StandIns.chestSeconds();
        account.chestReadyAt = System.currentTimeMillis() + chestSeconds[Math.min(account.chestIndex, chestSeconds.length - 1)] * 1000;
        session.send(code, 1, account.toJson(shownPwd));
        session.send(27, "1.0");
    }

    private void logout(Session session) {
        if (session.table != null) {
            session.table.leave(session);
        }
        if (session.account != null && session.account.session == session) {
            session.account.session = null;
        }
        session.account = null;
    }

    private long chestSecondsLeft(Account account) {
        return Math.max(0, (account.chestReadyAt - System.currentTimeMillis() + 999) / 1000);
    }

    /** [4]: the online chest pays when its countdown is over: [4, coins, seconds to the next]. */
    private void claimChest(Session session) {
        Account account = session.account;
        if (chestSecondsLeft(account) > 0) {
            // too early: the client's countdown is set right
            session.send(42, chestSecondsLeft(account));
            return;
        }
        int coins = CHEST_COINS[Math.min(account.chestIndex, CHEST_COINS.length - 1)];
        account.gold += coins;
        account.chestIndex++;
        long[] chestSeconds = StandIns.chestSeconds();
        account.chestReadyAt = System.currentTimeMillis() + chestSeconds[Math.min(account.chestIndex, chestSeconds.length - 1)] * 1000;
        session.send(4, coins, chestSecondsLeft(account));
    }

    private static final int[] CHEST_COINS = {100, 300, 500, 1000};

    /** [504]'s user list as the client's panel reads it. */
    static String usersJson(List<Account> players, Account self) throws JSONException {
        JSONArray users = new JSONArray();
        for (Account player : players) {
            users.put(new JSONObject().put("nickName", player.name).put("area", "粤B").put("network", "WIFI")
                    .put("operator", "中国移动").put("regTime", player.regTime)
                    .put("brother", player == self ? "自己" : "对手").put("lv", String.valueOf(player.level)));
        }
        return new JSONObject().put("users", users).toString();
    }
}
