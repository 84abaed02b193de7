/*
 * Answers from memory, with no app keys, rate limits or persistence, and reads only a few
 * parameters of each endpoint, so a call the real API would refuse or page differently can get
 * another answer here.
 */
package com.orange.cygnus.webzine.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for Weibo's public REST API v2 (JSON) and the read-it-later text service, which tests
 * and the start cannot reach: a small HTTP server on a free loopback port holding its state in
 * memory, seeded from weibo-seed.json. Pictures are solid-colour JPEGs made on request from their
 * name: /pic/&lt;rrggbb&gt;_&lt;w&gt;x&lt;h&gt;.jpg.
 */
public final class LocalWeiboServer {
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	private static final Pattern PIC = Pattern.compile("/pic/([0-9a-f]{6})_(\\d+)x(\\d+)\\.jpg");

	private final HttpServer http;
	private final String base;
	private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
	/** All statuses, oldest first. */
	private final List<Map<String, Object>> statuses = new ArrayList<>();
	/** Comments by status id, newest first. */
	private final Map<Long, List<Map<String, Object>>> comments = new HashMap<>();
	private final Map<String, Map<String, Object>> articles = new HashMap<>();
	private final Map<String, Long> tokens = new HashMap<>();
	private final Set<Long> following = new HashSet<>();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
	private long me;
	private long nextId = 3600000000000000L;
	private boolean refuse;

	private static class ApiError extends Exception {
		final int http;
		final int code;

		ApiError(int http, int code, String message) {
			super(message);
			this.http = http;
			this.code = code;
		}
	}

	private LocalWeiboServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
		seed();
		http.createContext("/", this::handle);
	}

	/** Starts a seeded server and points webzine.weibo_api and webzine.readitlater_api at it. */
	public static LocalWeiboServer start() {
		try {
			LocalWeiboServer server = new LocalWeiboServer();
			server.http.start();
			System.setProperty("webzine.weibo_api", server.base);
			System.setProperty("webzine.readitlater_api", server.base);
			return server;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Stops the server; the properties keep pointing at it, so later calls get no answer. */
	public void stop() {
		http.stop(0);
	}

	/** A valid token of the signed-in user. */
	public synchronized String issueToken() {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, me);
		return token;
	}

	/** While true, /oauth2/access_token refuses with a Weibo-style error. */
	public synchronized void refuseAuthorization(boolean refuse) {
		this.refuse = refuse;
	}

	// ---- seed ----

	private void seed() throws IOException {
		JsonObject seed;
		try (InputStream in = LocalWeiboServer.class.getResourceAsStream("/weibo-seed.json")) {
			seed = JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
		}
		List<JsonObject> owners = new ArrayList<>();
		for (JsonElement a : seed.getAsJsonArray("accounts")) {
			owners.add(a.getAsJsonObject());
			following.add(addUser(a.getAsJsonObject()));
		}
		JsonObject meSeed = seed.getAsJsonObject("me");
		me = addUser(meSeed);
		owners.add(meSeed);
		List<Long> commenters = new ArrayList<>();
		for (JsonElement c : seed.getAsJsonArray("commenters")) {
			commenters.add(addUser(c.getAsJsonObject()));
		}
		JsonArray texts = seed.getAsJsonArray("comments");
		JsonArray paragraphs = seed.getAsJsonArray("paragraphs");
		int total = seed.get("perAccount").getAsInt() * owners.size();
		long now = System.currentTimeMillis();
		Map<Long, Map<String, Object>> latest = new HashMap<>();
		for (int s = 0; s < total; s++) {
			JsonObject owner = owners.get(s % owners.size());
			long uid = owner.get("id").getAsLong();
			int i = s / owners.size();
			Date at = new Date(now - (total - s) * 20 * 60000L);
			Map<String, Object> st;
			Map<String, Object> original = latest.get(owners.get((s + 1) % owners.size()).get("id").getAsLong());
			if (i % 6 == 5 && original != null) {
				st = newStatus(uid, "转发微博", at, original);
			} else {
				JsonArray heads = owner.getAsJsonArray("headlines");
				String head = heads.get(i % heads.size()).getAsString();
				String lead = owner.get("lead").getAsString();
				st = newStatus(uid, null, at, null);
				long id = (Long) st.get("id");
				String link = "http://t.cn/w" + Long.toString(id % 1000000007L, 36);
				st.put("text", "【" + head + "】" + lead + " " + link);
				if (i % 2 == 0 || owner.has("allPictures")) {
					String c = colour(id);
					st.put("thumbnail_pic", pic(c, 120, 180));
					st.put("bmiddle_pic", pic(c, 480, 720));
					st.put("original_pic", pic(c, 480, 720));
				}
				if (i % 7 != 3) {
					addArticle(link, id, head, lead, owner, paragraphs, at);
				}
				latest.put(uid, st);
			}
			st.put("reposts_count", (i * 7) % 40);
			st.put("attitudes_count", (i * 13) % 90);
			for (int j = 0; j < i % 4; j++) {
				addComment(st, commenters.get((i + j) % commenters.size()),
						texts.get((i + j) % texts.size()).getAsString(), new Date(at.getTime() + (j + 1) * 60000L));
			}
		}
	}

	private long addUser(JsonObject u) {
		long id = u.get("id").getAsLong();
		String c = u.get("colour").getAsString();
		Map<String, Object> user = new LinkedHashMap<>();
		user.put("id", id);
		user.put("idstr", String.valueOf(id));
		user.put("screen_name", u.get("screen_name").getAsString());
		user.put("name", u.get("screen_name").getAsString());
		user.put("profile_image_url", pic(c, 50, 50));
		user.put("avatar_large", pic(c, 180, 180));
		user.put("followers_count", u.get("followers_count").getAsLong());
		users.put(id, user);
		return id;
	}

	private Map<String, Object> newStatus(long uid, String text, Date at, Map<String, Object> retweeted) {
		long id = ++nextId;
		Map<String, Object> st = new LinkedHashMap<>();
		st.put("id", id);
		st.put("idstr", String.valueOf(id));
		st.put("mid", String.valueOf(id));
		st.put("created_at", dateFormat.format(at));
		st.put("text", text);
		st.put("source", "<a href=\"http://weibo.com/\" rel=\"nofollow\">新浪微博</a>");
		st.put("reposts_count", 0);
		st.put("comments_count", 0);
		st.put("attitudes_count", 0);
		st.put("user", users.get(uid));
		if (retweeted != null) {
			st.put("retweeted_status", retweeted);
			bump(retweeted, "reposts_count");
		}
		statuses.add(st);
		comments.put(id, new ArrayList<>());
		return st;
	}

	private Map<String, Object> addComment(Map<String, Object> st, long uid, String text, Date at) {
		long id = ++nextId;
		Map<String, Object> c = new LinkedHashMap<>();
		c.put("id", id);
		c.put("idstr", String.valueOf(id));
		c.put("created_at", dateFormat.format(at));
		c.put("text", text);
		c.put("source", st.get("source"));
		c.put("user", users.get(uid));
		c.put("status", st);
		comments.get((Long) st.get("id")).add(0, c);
		bump(st, "comments_count");
		return c;
	}

	private void addArticle(String link, long id, String head, String lead, JsonObject owner, JsonArray paragraphs, Date at) {
		StringBuilder html = new StringBuilder("<html><head><title>").append(head).append("</title></head><body><h1>")
				.append(head).append("</h1><p>").append(lead).append("</p><div id=\"RIL_IMG_1\" class=\"RIL_IMG\"></div>");
		for (JsonElement p : paragraphs) {
			html.append("<p>").append(p.getAsString()).append("</p>");
		}
		Map<String, Object> image = new LinkedHashMap<>();
		image.put("item_id", id);
		image.put("image_id", 1);
		image.put("src", pic(colour(id + 1), 480, 720));
		image.put("width", "480");
		image.put("height", "720");
		image.put("credit", owner.get("screen_name").getAsString());
		image.put("caption", head);
		Map<String, Object> author = new LinkedHashMap<>();
		author.put("author_id", owner.get("id").getAsLong());
		author.put("name", owner.get("screen_name").getAsString());
		author.put("url", "http://weibo.com/u/" + owner.get("id").getAsLong());
		Map<String, Object> a = new LinkedHashMap<>();
		a.put("resolved_id", id);
		a.put("resolvedUrl", link);
		a.put("title", head);
		a.put("datePublished", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(at));
		a.put("timePublished", at.getTime() / 1000);
		a.put("responseCode", "200");
		a.put("excerpt", lead);
		a.put("wordCount", html.length() / 2);
		a.put("isArticle", 1);
		a.put("isIndex", 0);
		a.put("host", "t.cn");
		a.put("article", html.append("</body></html>").toString());
		a.put("usedFallback", 0);
		a.put("images", mapOf("1", image));
		a.put("authors", mapOf("1", author));
		articles.put(link, a);
	}

	private static void bump(Map<String, Object> m, String key) {
		m.put(key, ((Number) m.get(key)).intValue() + 1);
	}

	private static Map<String, Object> mapOf(String key, Object value) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put(key, value);
		return m;
	}

	private static String colour(long seed) {
		return String.format("%06x", (seed * 2654435761L >>> 8) & 0xffffff);
	}

	private String pic(String colour, int w, int h) {
		return base + "/pic/" + colour + "_" + w + "x" + h + ".jpg";
	}

	// ---- HTTP ----

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			Map<String, String> p = params(ex);
			Matcher m = PIC.matcher(path);
			if (m.matches()) {
				send(ex, 200, "image/jpeg", jpeg(Integer.parseInt(m.group(1), 16),
						Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
			} else if (path.equals("/v3beta/iphone")) {
				Map<String, Object> a = articles.get(p.get("url"));
				if (a == null) {
					throw new ApiError(404, 404, "not found");
				}
				json(ex, 200, a);
			} else if (path.equals("/oauth2/access_token")) {
				if (refuse) {
					throw new ApiError(400, 21330, "access_denied");
				}
				// Any request gets a token here; no client_id, secret or code is checked, unlike
				// Weibo's endpoint.
				Map<String, Object> t = new LinkedHashMap<>();
				t.put("access_token", issueToken());
				// Weibo's answer also holds a remind_in field, which this one lacks; expires_in is
				// a number and uid a string, as there.
				t.put("expires_in", 604800);
				t.put("uid", String.valueOf(me));
				json(ex, 200, t);
			} else {
				json(ex, 200, api(path, p));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			json(ex, 500, mapOf("error", String.valueOf(e)));
		} catch (ApiError e) {
			Map<String, Object> err = new LinkedHashMap<>();
			err.put("error", e.getMessage());
			err.put("error_code", e.code);
			err.put("request", path);
			json(ex, e.http, err);
		}
	}

	@SuppressWarnings("unchecked")
	private Object api(String path, Map<String, String> p) throws ApiError {
		// The token is read only from the access_token parameter, while the real API also takes it
		// in an Authorization: OAuth2 header; calls below that skip signedIn answer even with no
		// token, though Weibo requires one for each of them.
		String token = p.get("access_token");
		Long user = token == null ? null : tokens.get(token);
		if (token != null && user == null) {
			throw new ApiError(403, 21332, "invalid_access_token");
		}
		// The HTTP method is not checked, so create, repost and destroy also work over GET, which
		// Weibo refuses for write calls.
		switch (path) {
		case "/2/statuses/user_timeline.json": {
			long owner = p.containsKey("screen_name") ? findUser(p.get("screen_name")) : signedIn(user);
			// Only max_id and count page the timeline; since_id, page and feature are not read,
			// unlike the real call.
			long max = num(p, "max_id", 0);
			int count = (int) num(p, "count", 20), total = 0;
			List<Object> page = new ArrayList<>();
			for (int i = statuses.size() - 1; i >= 0; i--) {
				Map<String, Object> st = statuses.get(i);
				long id = (Long) st.get("id");
				if ((Long) ((Map<?, ?>) st.get("user")).get("id") != owner) {
					continue;
				}
				total++;
				if ((max <= 0 || id <= max) && page.size() < count) {
					page.add(st);
				}
			}
			Map<String, Object> r = mapOf("statuses", page);
			r.put("total_number", total);
			return r;
		}
		case "/2/comments/show.json": {
			List<Map<String, Object>> list = comments.get((Long) status(p).get("id"));
			Map<String, Object> r = mapOf("comments",
					new ArrayList<>(list.subList(0, Math.min(list.size(), (int) num(p, "count", 50)))));
			r.put("total_number", list.size());
			return r;
		}
		case "/2/comments/create.json":
			// Comment length is not checked here; Weibo limits a comment to 140 characters.
			return addComment(status(p), signedIn(user), required(p, "comment"), new Date());
		case "/2/statuses/repost.json": {
			long uid = signedIn(user);
			Map<String, Object> target = status(p);
			Map<String, Object> root = target.containsKey("retweeted_status")
					? (Map<String, Object>) target.get("retweeted_status") : target;
			String text = p.containsKey("status") && !p.get("status").isEmpty() ? p.get("status") : "转发微博";
			// Any is_comment above zero comments on the target only; on Weibo the value 2 comments
			// on the original and 3 on both.
			if (num(p, "is_comment", 0) > 0) {
				addComment(target, uid, text, new Date());
			}
			if (root != target) {
				bump(target, "reposts_count");
			}
			return newStatus(uid, text, new Date(), root);
		}
		case "/2/statuses/destroy.json": {
			long uid = signedIn(user);
			Map<String, Object> st = status(p);
			if ((Long) ((Map<?, ?>) st.get("user")).get("id") != uid) {
				throw new ApiError(403, 20112, "Not your own weibo!");
			}
			statuses.remove(st);
			comments.remove((Long) st.get("id"));
			return st;
		}
		case "/2/friendships/destroy.json": {
			signedIn(user);
			// Only uid is accepted here; the real call also takes screen_name instead.
			long uid = userOf(required(p, "uid"));
			if (!following.remove(uid)) {
				throw new ApiError(400, 20522, "Not followed!");
			}
			return users.get(uid);
		}
		case "/2/users/show.json":
			// As above, only uid is read; Weibo's users/show also accepts screen_name.
			return users.get(userOf(required(p, "uid")));
		case "/2/search/suggestions/users.json": {
			signedIn(user);
			String q = required(p, "q");
			List<Object> r = new ArrayList<>();
			for (Map<String, Object> u : users.values()) {
				if (((String) u.get("screen_name")).contains(q) && r.size() < num(p, "count", 10)) {
					Map<String, Object> s = mapOf("screen_name", u.get("screen_name"));
					s.put("followers_count", u.get("followers_count"));
					s.put("uid", u.get("id"));
					r.add(s);
				}
			}
			return r;
		}
		default:
			throw new ApiError(404, 10014, "Request Api not found!");
		}
	}

	private static long signedIn(Long user) throws ApiError {
		if (user == null) {
			throw new ApiError(403, 21301, "auth faild!");
		}
		return user;
	}

	private static String required(Map<String, String> p, String name) throws ApiError {
		if (!p.containsKey(name)) {
			throw new ApiError(400, 10016, "miss required parameter (" + name + ")");
		}
		return p.get(name);
	}

	private static long num(Map<String, String> p, String name, long dflt) throws ApiError {
		try {
			return p.containsKey(name) ? Long.parseLong(p.get(name)) : dflt;
		} catch (NumberFormatException e) {
			throw new ApiError(400, 10017, "parameter (" + name + ")'s value invalid");
		}
	}

	private Map<String, Object> status(Map<String, String> p) throws ApiError {
		long id = num(p, "id", -1);
		for (Map<String, Object> st : statuses) {
			if ((Long) st.get("id") == id) {
				return st;
			}
		}
		throw new ApiError(400, 20101, "Target weibo does not exist!");
	}

	private long userOf(String uid) throws ApiError {
		try {
			if (users.containsKey(Long.parseLong(uid))) {
				return Long.parseLong(uid);
			}
		} catch (NumberFormatException e) {
			// falls through to the error below
		}
		throw new ApiError(400, 20003, "User does not exists!");
	}

	private long findUser(String screenName) throws ApiError {
		for (Map<String, Object> u : users.values()) {
			if (u.get("screen_name").equals(screenName)) {
				return (Long) u.get("id");
			}
		}
		throw new ApiError(400, 20003, "User does not exists!");
	}

	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		try (InputStream in = ex.getRequestBody()) {
			for (int n; (n = in.read(buf)) > 0;) {
				body.write(buf, 0, n);
			}
		}
		for (String raw : new String[] { ex.getRequestURI().getRawQuery(), body.toString("UTF-8") }) {
			for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
				int eq = pair.indexOf('=');
				p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return p;
	}

	private static byte[] jpeg(int rgb, int w, int h) throws IOException {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, w, h);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "jpg", out);
		return out.toByteArray();
	}

	private static void json(HttpExchange ex, int code, Object body) throws IOException {
		send(ex, code, "application/json;charset=UTF-8", GSON.toJson(body).getBytes("UTF-8"));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
