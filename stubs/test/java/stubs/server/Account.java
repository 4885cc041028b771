// Stand-in for the game server's player store: accounts, gold, level, chest and salary state,
// all in memory. Stand-in opponents are accounts too, so the rankings have 50 names.
package stubs.server;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

final class Account {
    /** By login name. Touched only on the game server's thread. */
    static final Map<String, Account> ALL = new LinkedHashMap<String, Account>();
    static final int START_GOLD = 20000;
    private static int nextId = 10001;

    final String id = String.valueOf(nextId++);
    String userName;
    String pwd;
    String name;
    int gold = START_GOLD;
    int diamond;
    int level = 1;
    int rounds;
    String avatar = "";
    boolean guest;
    final boolean bot;
    final String regTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    final Set<Integer> tasksDone = new HashSet<Integer>();
    String salaryDay = "";
    String loginDay = "";
    int loginDays;
    int chestIndex;
    long chestReadyAt;
    GameServer.Session session;

    Account(String userName, String pwd, boolean bot) {
        this.userName = userName;
        this.name = userName;
        this.pwd = pwd;
        this.bot = bot;
    }

    static Account create(String userName, String pwd, boolean bot) {
        Account account = new Account(userName, pwd, bot);
        ALL.put(userName, account);
        return account;
    }

    /** The stand-in players, made once: 60 names with some gold and levels. */
    static void seedBots() {
        if (!ALL.isEmpty()) {
            return;
        }
        Random random = new Random(7);
        for (int i = 1; i <= 60; i++) {
            Account bot = create(String.format("player%02d", i), "", true);
            bot.gold = 5000 + random.nextInt(300) * 1000;
            bot.level = 1 + random.nextInt(30);
        }
    }

    void rename(String newName) {
        ALL.remove(userName);
        userName = newName;
        name = newName;
        ALL.put(newName, this);
    }

    /** The user object of login replies. */
    JSONObject toJson(String shownPwd) throws JSONException {
        return new JSONObject().put("id", id).put("score", gold).put("name", name).put("pwd", shownPwd)
                .put("avatar", avatar).put("level", level).put("nickName", name).put("diamond", diamond)
                .put("sex", "man").put("area", "粤B").put("mood", "有点懒。。").put("userName", userName);
    }

    /** Counts the days logged in one after another. */
    void loggedIn() {
        String today = today();
        if (!today.equals(loginDay)) {
            String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
            loginDays = yesterday.equals(loginDay) ? loginDays + 1 : 1;
            loginDay = today;
        }
    }

    /** The day's login salary: the day in a row (1 to 5) when still to be paid today, else 0. */
    int claimSalary() {
        if (salaryDay.equals(today())) {
            return 0;
        }
        salaryDay = today();
        int day = Math.max(1, Math.min(5, loginDays));
        gold += SALARY[day - 1];
        return day;
    }

    static final int[] SALARY = {2000, 5000, 8000, 15000, 25000};

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
