// Stand-in for the game server's tables: a player who joins a room ([1,room]) gets a table of four
// with three stand-in opponents, who get ready after the player, arrange their hands by the first
// suggestion and submit. Each lane is compared between every two seats; the lane points, lane
// bonuses, shots and special hands are summed per player into [14].
package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Table {
    private static final Set<Account> SEATED = new HashSet<Account>();
    private static final Random RANDOM = new Random();

    private final GameServer server;
    private final int baseBet;
    private final int minGold;
    private final int maxGold;
    private final List<Player> players = new ArrayList<Player>();
    private boolean playing;
    private boolean closed;
    private int round;

    private static final class Player {
        final Account account;
        final GameServer.Session session;
        final int pos;
        boolean ready;
        boolean submitted;
        List<String> hand;
        List<String> cards;
        JSONArray suggestions;
        int special;
        long[] lanes = new long[3];
        int[] points = new int[3];
        int[] bonus = new int[3];
        int extra;
        JSONArray shot = new JSONArray();

        Player(Account account, GameServer.Session session, int pos) {
            this.account = account;
            this.session = session;
            this.pos = pos;
        }
    }

    private Table(GameServer server, int room) {
        this.server = server;
        boolean elite = room == 1302;
        baseBet = elite ? 10000 : 1000;
        minGold = elite ? 50000 : 1000;
        maxGold = elite ? Integer.MAX_VALUE : 50000;
    }

    /** [1,room]: [1,0] too little gold, [1,5] too much, else [1,1,seat] and the seats fill. */
    static void join(GameServer server, GameServer.Session session, int room) throws JSONException {
        Table table = new Table(server, room);
        Account account = session.account;
        if (account.gold < table.minGold) {
            session.send(1, 0);
            return;
        }
        if (account.gold >= table.maxGold) {
            session.send(1, 5);
            return;
        }
        table.players.add(new Player(account, session, 0));
        session.table = table;
        session.send(1, 1, 0);
        for (int pos = 1; pos < 4; pos++) {
            table.seatOpponent(pos);
        }
    }

    private void seatOpponent(int pos) throws JSONException {
        for (Account bot : Account.ALL.values()) {
            if (bot.bot && !SEATED.contains(bot)) {
                // an opponent sits with ten times the room's minimum, so a stacked deck plays out alike
                bot.gold = minGold * 10;
                SEATED.add(bot);
                Player player = new Player(bot, null, pos);
                players.add(player);
                broadcast(15, info(player));
                return;
            }
        }
    }

    private static JSONObject info(Player player) throws JSONException {
        Account a = player.account;
        return new JSONObject().put("id", a.id).put("name", a.name).put("score", a.gold).put("area", "粤B")
                .put("index", player.pos).put("pos", player.pos).put("avatar", a.avatar)
                .put("diamond", a.diamond).put("level", a.level).put("ready", player.ready);
    }

    private void broadcast(Object... parts) {
        for (Player player : players) {
            if (player.session != null) {
                player.session.send(parts);
            }
        }
    }

    private Player find(GameServer.Session session) {
        for (Player player : players) {
            if (player.session == session) {
                return player;
            }
        }
        return null;
    }

    void onMessage(GameServer.Session session, JSONArray message) throws JSONException {
        Player player = find(session);
        switch (message.getInt(0)) {
            case 2:
                ready(player);
                break;
            case 3:
                submit(player, message.optJSONArray(1), message.optInt(2));
                break;
            case 64:
                JSONArray levels = new JSONArray();
                for (Player p : players) {
                    levels.put(new JSONArray().put(p.account.id).put(p.account.level));
                }
                session.send(64, levels);
                break;
            case 504:
                List<Account> accounts = new ArrayList<Account>();
                for (Player p : players) {
                    accounts.add(p.account);
                }
                session.send(504, 0, GameServer.usersJson(accounts, session.account));
                break;
            default:
                break;
        }
    }

    /** [30], a logout or a dropped connection: the player leaves; an empty table closes. */
    void leave(GameServer.Session session) {
        Player player = find(session);
        players.remove(player);
        session.table = null;
        broadcast(17, player.account.id);
        boolean humans = false;
        for (Player p : players) {
            humans |= p.session != null;
        }
        if (!humans) {
            closed = true;
            for (Player p : players) {
                SEATED.remove(p.account);
            }
        }
    }

    private void ready(Player player) {
        if (playing || player.ready) {
            return;
        }
        player.ready = true;
        broadcast(2, player.account.id);
        int wait = 0;
        for (Player bot : players) {
            if (bot.session == null && !bot.ready) {
                wait += 400;
                server.later(wait, () -> {
                    if (!closed && !playing && !bot.ready && players.contains(bot)) {
                        bot.ready = true;
                        broadcast(2, bot.account.id);
                        dealWhenReady();
                    }
                });
            }
        }
        dealWhenReady();
    }

    private void dealWhenReady() {
        for (Player p : players) {
            if (!p.ready) {
                return;
            }
        }
        if (players.size() < 2) {
            return;
        }
        playing = true;
        server.later(500, () -> {
            if (!closed) {
                deal();
            }
        });
    }

    private void deal() {
        int thisRound = ++round;
        List<String> deck = Hands.shuffledDeck();
        for (int i = 0; i < players.size(); i++) {
            Player p = players.get(i);
            p.hand = new ArrayList<String>(deck.subList(i * 13, i * 13 + 13));
            p.suggestions = Hands.suggestions(p.hand);
            p.special = Hands.special(p.hand);
            p.submitted = false;
        }
        for (Player p : players) {
            if (p.session != null) {
                JSONArray others = new JSONArray();
                for (Player o : players) {
                    if (o != p) {
                        others.put(o.account.id);
                    }
                }
                p.session.send(12, new JSONArray(p.hand), p.suggestions, others, p.special);
            } else {
                // an opponent plays its first suggestion, or its special hand, after a few seconds
                server.later(1500 + RANDOM.nextInt(3000), () -> {
                    if (!closed && round == thisRound && players.contains(p)) {
                        submit(p, null, p.special);
                    }
                });
            }
        }
    }

    /** [3,cards,special]: the cards top 3, middle 5, bottom 5; or the dealt hand and its special type. */
    private void submit(Player player, JSONArray cards, int special) {
        if (!playing || player.submitted) {
            return;
        }
        List<String> names = new ArrayList<String>();
        for (int i = 0; cards != null && i < cards.length(); i++) {
            names.add(cards.optString(i));
        }
        List<String> sorted = new ArrayList<String>(names);
        List<String> hand = new ArrayList<String>(player.hand);
        Collections.sort(sorted);
        Collections.sort(hand);
        if (special == 0 || special != player.special) {
            player.special = 0;
        }
        if (player.special != 0 || sorted.equals(hand)) {
            player.cards = player.special != 0 ? player.hand : names;
        } else {
            JSONArray first = player.suggestions.optJSONArray(0);
            player.cards = new ArrayList<String>();
            for (int lane : new int[] {5, 3, 1}) {
                for (int i = 0; i < first.optJSONArray(lane).length(); i++) {
                    player.cards.add(first.optJSONArray(lane).optString(i));
                }
            }
        }
        player.submitted = true;
        broadcast(3, player.account.id, player.special);
        for (Player p : players) {
            if (!p.submitted) {
                return;
            }
        }
        server.later(500, () -> {
            if (!closed) {
                settle();
            }
        });
    }

    private void settle() {
        List<Player> normal = new ArrayList<Player>();
        for (Player p : players) {
            p.points = new int[3];
            p.bonus = new int[3];
            p.extra = 0;
            p.shot = new JSONArray();
            if (p.special == 0) {
                boolean legal = Hands.legal(p.cards);
                for (int k = 0; k < 3; k++) {
                    List<String> lane = k == 0 ? p.cards.subList(0, 3) : k == 1 ? p.cards.subList(3, 8) : p.cards.subList(8, 13);
                    // a foul arrangement loses every lane
                    p.lanes[k] = legal ? Hands.strength(lane) : -1;
                }
                normal.add(p);
            }
        }
        for (int i = 0; i < normal.size(); i++) {
            for (int j = i + 1; j < normal.size(); j++) {
                compare(normal.get(i), normal.get(j));
            }
        }
        for (int i = 0; i < players.size(); i++) {
            for (int j = i + 1; j < players.size(); j++) {
                Player a = players.get(i), b = players.get(j);
                int points = Hands.specialPoints(a.special) - Hands.specialPoints(b.special);
                if (a.special != 0 || b.special != 0) {
                    a.extra += points;
                    b.extra -= points;
                }
            }
        }
        JSONArray homeRun = new JSONArray();
        for (Player p : normal) {
            if (normal.size() >= 3 && p.shot.length() == normal.size() - 1 && homeRun.length() == 0) {
                homeRun.put(p.account.id);
            }
        }
        JSONArray rows = new JSONArray();
        JSONArray specialRows = new JSONArray();
        for (Player p : players) {
            int total = p.extra;
            for (int k = 0; k < 3; k++) {
                total += p.points[k] + p.bonus[k];
            }
            p.account.gold = Math.max(0, p.account.gold + total * baseBet);
            if (p.session != null) {
                p.account.rounds++;
                p.account.level = Math.max(p.account.level, 1 + p.account.rounds / 3);
            }
            if (p.special != 0) {
                specialRows.put(new JSONArray().put(p.account.id).put(new JSONArray(p.cards)).put(p.special)
                        .put(total * baseBet).put(p.account.gold));
            } else {
                JSONArray types = new JSONArray();
                for (int k = 0; k < 3; k++) {
                    types.put(p.lanes[k] < 0 ? 0 : Hands.type(p.lanes[k]));
                }
                rows.put(new JSONArray().put(p.account.id).put(new JSONArray(p.cards)).put(types)
                        .put(new JSONArray().put(p.points[0]).put(p.points[1]).put(p.points[2]).put(total))
                        .put(p.account.gold).put(new JSONArray().put(p.bonus[0]).put(p.bonus[1]).put(p.bonus[2]))
                        .put(p.shot).put(0).put(homeRun));
            }
        }
        broadcast(14, round, rows, specialRows);
        playing = false;
        for (Player p : new ArrayList<Player>(players)) {
            p.ready = false;
            if (p.account.gold >= minGold && p.account.gold < maxGold) {
                continue;
            }
            if (p.session != null) {
                // out of the room's range: sent back to the lobby
                GameServer.Session session = p.session;
                leave(session);
                session.send(30);
            } else if (!closed) {
                // a stand-in opponent out of gold leaves, and another takes the seat
                players.remove(p);
                broadcast(17, p.account.id);
                try {
                    seatOpponent(p.pos);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                SEATED.remove(p.account);
            }
        }
    }

    // Lane by lane between two players: one point a lane, the lane type's bonus, and a shot
    // (the pair's points doubled) for winning all three.
    private static void compare(Player a, Player b) {
        int pairPoints = 0;
        int won = 0;
        for (int k = 0; k < 3; k++) {
            int sign = Long.signum(a.lanes[k] - b.lanes[k]);
            if (sign == 0) {
                continue;
            }
            Player winner = sign > 0 ? a : b;
            int bonus = Hands.laneBonus(k, Hands.type(winner.lanes[k]));
            a.points[k] += sign;
            b.points[k] -= sign;
            a.bonus[k] += sign * bonus;
            b.bonus[k] -= sign * bonus;
            pairPoints += sign * (1 + bonus);
            won += sign;
        }
        if (won == 3 || won == -3) {
            a.extra += pairPoints;
            b.extra -= pairPoints;
            (won > 0 ? a : b).shot.put((won > 0 ? b : a).account.id);
        }
    }
}
