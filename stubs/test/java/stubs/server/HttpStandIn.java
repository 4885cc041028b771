// Stand-in for the game's HTTP servers (JDK HttpServer on loopback; the host names resolve here
// through stubs/hosts): the game API at ServerConfig.baseUrl (getLoginAward, uploadAvatar, the
// avatars, changePassword), the help texts in GBK and pages under /nn/, the rankings, the task service
// (getCompleteTasks, completeTask). Accounts are the game server stand-in's.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

final class HttpStandIn {
    private static final Map<String, byte[]> AVATARS = new HashMap<String, byte[]>();
    private static final int[][] TASK_MONEY = {{4000, 188}, {4010, 688}, {4020, 188}, {4030, 688}, {4040, 3888},
            {4050, 10888}, {4060, 388}, {4070, 6888}, {4080, 38888}, {4090, 8888}, {4100, 20000}};
    private static final String[][] TEXTS = {
            {"mxzzr", "新手入门\n每局每人发13张牌,分成头道3张、中道5张、尾道5张。\n尾道须大于等于中道,中道须大于等于头道,否则为相公。"},
            {"_100bzb", "牌型大小\n同花顺 > 铁支 > 葫芦 > 同花 > 顺子 > 三条 > 两对 > 对子 > 乌龙。"},
            {"_0tx", "计分规则\n每道与每位对手比一次,赢一道得1道,输一道扣1道;三道全赢为打枪,得分翻倍。"},
            {"version", "版本信息\n当前版本:1.0"}};

    private final HttpServer server;
    private final String baseUrl;

    HttpStandIn(int port, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        String type = "text/plain; charset=UTF-8";
        Object reply;
        try {
            synchronized (Account.ALL) {
                reply = answer(exchange, path.substring(path.lastIndexOf('/') + 1), path, body);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes;
        if (reply instanceof byte[]) {
            bytes = (byte[]) reply;
            type = path.endsWith(".png") ? "image/png" : "text/plain; charset=GBK";
        } else {
            bytes = reply.toString().getBytes("UTF-8");
            type = path.endsWith(".html") ? "text/html; charset=UTF-8" : type;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object answer(HttpExchange exchange, String name, String path, byte[] body) throws JSONException, IOException {
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = form(contentType.startsWith("multipart") ? "" : new String(body, "UTF-8"));
        Account account = Account.ALL.get(form.containsKey("username") ? form.get("username")
                : String.valueOf(exchange.getRequestHeaders().getFirst("username")));
        if (path.startsWith("/avatar/")) {
            return AVATARS.get(name);
        }
        if (path.startsWith("/nn/")) {
            for (String[] text : TEXTS) {
                if (name.equals(text[0] + ".txt")) {
                    return text[1].getBytes(Charset.forName("GBK"));
                }
            }
            return name.endsWith(".html") ? "<html><body><h3>" + name + "</h3><p>十三张</p></body></html>" : null;
        }
        switch (name) {
            case "getLoginAward":
                if (account == null || !account.pwd.equals(form.get("pwd"))) {
                    return "[0]";
                }
                int day = account.claimSalary();
                return day > 0 ? "[1," + day + "]" : "[0," + account.loginDays + "]";
            case "uploadAvatar":
                String pwd = exchange.getRequestHeaders().getFirst("pwd");
                byte[] image = filePart(body);
                if (account == null || !account.pwd.equals(pwd) || image == null) {
                    return "false";
                }
                AVATARS.put(account.id + ".png", image);
                account.avatar = baseUrl + "avatar/" + account.id + ".png";
                return account.avatar;
            case "changePassword":
                if (account == null || !account.pwd.equals(form.get("oldPwd"))) {
                    return "3";
                }
                account.pwd = form.get("newPwd");
                return "5";
            case "getLevelRanking":
            case "getScoreRanking":
                return ranking(name.equals("getLevelRanking"));
            case "getCompleteTasks":
                return account == null ? "[]" : new JSONArray(account.tasksDone).toString();
            case "completeTask":
                int taskId = Integer.parseInt(form.get("taskId"));
                for (int[] task : TASK_MONEY) {
                    if (account != null && task[0] == taskId && account.tasksDone.add(taskId)) {
                        account.gold += task[1];
                        return String.valueOf(task[1]);
                    }
                }
                return "false";
            default:
                return null;
        }
    }

    // Entry 0 heads the list; entries 1 to 50 are the players, best first.
    private static String ranking(boolean byLevel) throws JSONException {
        List<Account> accounts = new ArrayList<Account>(Account.ALL.values());
        accounts.sort((a, b) -> byLevel ? b.level - a.level : Integer.compare(b.gold, a.gold));
        JSONArray list = new JSONArray().put(new JSONObject().put("count", accounts.size()));
        for (Account a : accounts.subList(0, Math.min(50, accounts.size()))) {
            list.put(new JSONObject().put("userName", a.name).put("level", String.valueOf(a.level))
                    .put("userScore", String.valueOf(a.gold)));
        }
        return list.toString();
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** The bytes of the first part of a multipart body. */
    private static byte[] filePart(byte[] body) throws IOException {
        String text = new String(body, "ISO-8859-1");
        int lineEnd = text.indexOf("\r\n");
        int start = text.indexOf("\r\n\r\n");
        if (lineEnd < 0 || start < 0) {
            return null;
        }
        int end = text.indexOf("\r\n" + text.substring(0, lineEnd), start);
        return end < 0 ? null : text.substring(start + 4, end).getBytes("ISO-8859-1");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
