/*
 * Runs a loopback HTTP server for the mall. GET requests get a generated PNG, an Alipay page or an
 * HTML page from the data file; any other method is parsed as a URL-encoded form, logged in posts
 * and answered by answer. start loads the data file into static state, and answer is synchronized
 * so orders, current skins and user gold change one request at a time. An order is created unpaid
 * by sorder-v2-a; later sorder-v2-70, sorder or cmselect calls settle, but only while paid is
 * true, and settle credits the user's gold.
 */
package in.dalvino.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the mall's server (QH_HOST, mall.example:18081 on loopback): users, shelves and
 * skins from stubs/mall.json, orders in memory; it also takes the location post ("locate").
 * Users not in the file are the game's accounts, by id (the game server stand-in's store, shared).
 * Orders stay unpaid unless a test calls setPaid(true); a paid order's gold goes to its user.
 * Each form POST is recorded in "posts" as "endpoint?k=v&…".
 */
public class MallServer {
	public static final int PORT = 18081;
	public static final String BASE = "http://mall.example:" + PORT + "/";
	/**
	 * Synchronized because the server thread adds entries while a test reads them; since form
	 * returns a TreeMap, an entry looks like "sorder-v2-a?{id=7, uname=bob}" with its keys sorted.
	 */
	public static final List<String> posts = Collections.synchronizedList(new ArrayList<String>());

	private static HttpServer server;
	private static JSONObject data;
	/**
	 * Order id to order JSON; cleared on each start, which also restarts the QH numbering.
	 */
	private static final Map<String, JSONObject> orders = new java.util.LinkedHashMap<String, JSONObject>();
	/**
	 * uname to the pid of the skin that user wears; seeded from the file's "current" object and
	 * changed by skin-set.
	 */
	private static final Map<String, String> current = new HashMap<String, String>();
	/**
	 * One flag for every order, read when an order is settled rather than when it is made, so
	 * setting it after an order exists still lets that order be paid.
	 */
	private static boolean paid;

	/** For tests only. */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Starts once per JVM; later calls reload the data file and clear orders and posts. */
	public static synchronized void start() throws Exception {
		// Re-read on every call so each test starts from the file, undoing gold that settle added
		// to file users.
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/mall.json")), StandardCharsets.UTF_8));
		orders.clear();
		posts.clear();
		current.clear();
		JSONObject now = data.getJSONObject("current");
		for (java.util.Iterator<String> it = now.keys(); it.hasNext();) {
			String k = it.next();
			current.put(k, now.getString(k));
		}
		paid = false;
		// The HttpServer is kept across calls, so a second start resets the data without binding
		// the port again.
		if (server != null)
			return;
		// A backlog of 0 lets the system pick its default queue length.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/", MallServer::handle);
		server.start();
	}

	private static void handle(HttpExchange ex) throws IOException {
		// Drops the leading slash, so "/v3mall" selects case "v3mall" and "/a/b.png" becomes
		// "a/b.png".
		String path = ex.getRequestURI().getPath().substring(1);
		try {
			if (ex.getRequestMethod().equals("GET")) {
				// Any path ending in .png gets a generated image, so image URLs never give 404.
				if (path.endsWith(".png"))
					send(ex, 200, "image/png", png(path));
				else if (path.equals("alipay.html"))
					send(ex, 200, "text/html; charset=utf-8", ("<html><body>支付宝 " + ex.getRequestURI().getQuery()
							+ "</body></html>").getBytes(StandardCharsets.UTF_8));
				else if (data.getJSONObject("pages").has(path))
					send(ex, 200, "text/html; charset=utf-8", data.getJSONObject("pages").getString(path).getBytes(StandardCharsets.UTF_8));
				else
					send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				return;
			}
			// Every non-GET method is read as a form body, so it reaches answer as well.
			Map<String, String> p = form(ex.getRequestBody());
			posts.add(path + "?" + p);
			send(ex, 200, "application/json; charset=utf-8", answer(path, p).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			// Any exception, such as a key missing from the data file, becomes a 500 whose body is
			// the exception text.
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * Reply shapes differ by endpoint: most use c=1 or c=0 with err, but skin-set uses code and
	 * msg, sorder uses returncode, sorder-v2-70 only m, and sorder-v2-ali returns a bare URL.
	 */
	private static synchronized String answer(String path, Map<String, String> p) throws Exception {
		String uname = p.get("uname");
		switch (path) {
		case "m-uinfo": {
			JSONObject user = user(uname);
			// A known user is returned as its whole JSON object, with no c field.
			return user == null ? "{\"c\":0,\"err\":\"用户不存在\"}" : user.toString();
		}
		case "v3mall": {
			JSONObject shelves = data.getJSONObject("shelves");
			String type = p.get("itype");
			// An itype with no shelf gives an empty list rather than an error.
			return new JSONObject().put("i", type).put("r", shelves.has(type) ? shelves.getJSONArray(type) : new JSONArray()).toString();
		}
		case "sorder-v2-a": {
			if (user(uname) == null)
				return "{\"c\":0,\"err\":\"用户不存在\"}";
			JSONObject item = commodity(p.get("id"));
			if (item == null)
				return "{\"c\":0,\"err\":\"商品不存在\"}";
			// Numbered by the map's size: with two orders stored, the next id is QH1002.
			String id = "QH" + (1000 + orders.size());
			// The fee is the commodity's price "p" from the file, not a posted amount; payment is
			// kept so cmselect settles only CMCC orders.
			orders.put(id, new JSONObject().put("uname", uname).put("pid", p.get("id")).put("payment", p.get("payment"))
					.put("fee", item.getLong("p")).put("paid", false));
			return new JSONObject().put("c", 1).put("msg", id).toString();
		}
		case "sorder-v2-ali":
			// An unknown aid still returns a page URL, marked error=order, rather than a JSON
			// error.
			if (!orders.containsKey(p.get("aid")))
				return BASE + "alipay.html?error=order";
			return BASE + "alipay.html?aid=" + p.get("aid") + "&fee=" + p.get("fee");
		case "sorder-v2-70": {
			JSONObject order = orders.get(p.get("extData"));
			if (order == null)
				return "{\"m\":\"订单不存在\"}";
			// Card fields are only checked for presence; their values are never compared, so the
			// paid flag alone decides.
			if (empty(p.get("cardno")) || empty(p.get("cardpwd")) || empty(p.get("typeid")) || empty(p.get("money")))
				return "{\"m\":\"请填写卡号和密码\"}";
			if (!paid)
				return "{\"m\":\"充值卡无效\"}";
			settle(order);
			return "{\"m\":\"充值成功\"}";
		}
		case "sorder": {
			JSONObject order = orders.get(p.get("aid"));
			// returncode "1" covers both an unknown aid and an unpaid state.
			boolean ok = order != null && paid;
			if (ok)
				settle(order);
			return new JSONObject().put("returncode", ok ? "0" : "1").toString();
		}
		case "cmselect": {
			// the MM order paid, when the billing side has paid it: its id is "MM" and the mall's order
			JSONObject order = orders.get(String.valueOf(p.get("orderid")).substring(2));
			if (paid && order != null && order.getString("payment").equals("CMCC") && !order.getBoolean("paid"))
				settle(order);
			return "{\"c\":1}";
		}
		case "locate":
			// The post is already recorded in posts by handle; the reply is fixed.
			return "{\"c\":1}";
		case "skin-get": {
			// Lists every skin entry owned by uname, expired ones included.
			JSONArray mine = new JSONArray();
			JSONArray skins = data.getJSONArray("skins");
			for (int i = 0; i < skins.length(); i++)
				if (skins.getJSONObject(i).getString("uname").equals(uname))
					mine.put(skins.getJSONObject(i));
			return mine.toString();
		}
		case "skin-now": {
			// With no current entry the pid is null, no skin matches, and the reply is "{}".
			JSONObject skin = skin(uname, current.get(uname));
			return skin == null ? "{}" : skin.toString();
		}
		case "skin-set": {
			JSONObject skin = skin(uname, p.get("pid"));
			if (skin == null)
				return "{\"code\":0,\"msg\":\"未拥有该皮肤\"}";
			// end is in Unix seconds, hence the division of the millisecond clock by 1000.
			if (skin.getLong("end") < System.currentTimeMillis() / 1000)
				return "{\"code\":0,\"msg\":\"皮肤已过期\"}";
			current.put(uname, p.get("pid"));
			return "{\"code\":1}";
		}
		default:
			return "{\"c\":0,\"err\":\"unknown " + path + "\"}";
		}
	}

	/**
	 * Searches the file first, then StandIns.player with the same key; a null from both means the
	 * user does not exist.
	 */
	private static JSONObject user(String key) throws Exception {
		JSONObject user = fileUser(key);
		return user != null ? user : stubs.server.StandIns.player(key);
	}

	private static JSONObject fileUser(String key) throws Exception {
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject u = users.getJSONObject(i);
			// Either field matches, so a numeric id and a user name both find the same entry.
			if (u.getString("id").equals(key) || u.getString("uname").equals(key))
				return u;
		}
		return null;
	}

	/** Marks the order paid and gives its user the gold that the commodity shows ("s", in 万). */
	private static void settle(JSONObject order) throws Exception {
		order.put("paid", true);
		// s counts units of ten thousand: s 1.5 gives Math.round(15000.0) = 15000 gold. The
		// order's pid must still be on a shelf, or this throws.
		long gold = Math.round(commodity(order.getString("pid")).getDouble("s") * 10000);
		// Only file users are searched here; users outside the file are credited through
		// StandIns.credit.
		JSONObject user = fileUser(order.getString("uname"));
		if (user != null)
			user.put("score", user.getLong("score") + gold);
		else
			stubs.server.StandIns.credit(order.getString("uname"), gold);
	}

	private static JSONObject commodity(String pid) throws Exception {
		JSONObject shelves = data.getJSONObject("shelves");
		// Searches every shelf and returns the first item found whose "d" equals pid.
		for (java.util.Iterator<String> it = shelves.keys(); it.hasNext();) {
			JSONArray items = shelves.getJSONArray(it.next());
			for (int i = 0; i < items.length(); i++)
				if (items.getJSONObject(i).getString("d").equals(pid))
					return items.getJSONObject(i);
		}
		return null;
	}

	private static JSONObject skin(String uname, String pid) throws Exception {
		JSONArray skins = data.getJSONArray("skins");
		for (int i = 0; i < skins.length(); i++) {
			JSONObject s = skins.getJSONObject(i);
			// Both uname and pid must match, so a user can select only a skin of their own.
			if (s.getString("uname").equals(uname) && s.getString("pid").equals(pid))
				return s;
		}
		return null;
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}

	/**
	 * Parses a URL-encoded body into a sorted map; pairs with no '=' or an empty key are dropped
	 * and a repeated key keeps its last value, so "a=1&b&=2&a=3" gives {a=3}. TelecomServer parses
	 * with it too.
	 */
	static Map<String, String> form(InputStream in) throws IOException {
		String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> p = new java.util.TreeMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return p;
	}

	/** A solid 32×32 image whose colour follows the path. */
	private static byte[] png(String path) throws IOException {
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		// Masks the path hash to 24 bits, so each path always gets the same RGB colour, though two
		// paths can share one.
		int rgb = new Color(path.hashCode() & 0xffffff).getRGB();
		for (int y = 0; y < 32; y++)
			for (int x = 0; x < 32; x++)
				image.setRGB(x, y, rgb);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		// The length must equal body.length; in HttpExchange a length of 0 means a chunked body
		// and -1 means none.
		ex.sendResponseHeaders(code, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		// Closing the body stream ends the exchange.
		out.close();
	}
}
