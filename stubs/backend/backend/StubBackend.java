// Stand-in for the app's servers, run on this machine: the PHP backend (insert_user.php ...), the news
// "articles" endpoint, the article pages, the more-apps "CategoryDetails" endpoint, images and media.
// State (users, logins, reports, requests) lives in memory; categories, channels, articles and apps
// come from stubs/backend/data.json. Start: see main().
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

public class StubBackend {

    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> users = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> logins = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();

    private final Map<String, List<Map<String, Object>>> data;
    private final Gson gson = new Gson();
    private HttpServer server;

    private StubBackend() throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
    }

    public static StubBackend start(int port) throws IOException {
        StubBackend b = new StubBackend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** java -cp gson-2.8.6.jar [-Dapi.base.url=http://127.0.0.1:8080/] stubs/backend/backend/StubBackend.java */
    public static void main(String[] args) throws IOException {
        int port = URI.create(System.getProperty("api.base.url", "http://127.0.0.1:8080/")).getPort();
        StubBackend b = start(port < 0 ? 8080 : port);
        System.out.println("StubBackend serving " + b.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> f = form(ex.getRequestURI().getRawQuery());
        f.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        calls.add(path);
        System.out.println("StubBackend: " + ex.getRequestMethod() + " /" + path + " " + f);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", 1);
        switch (path) {
            case "insert_user.php":
                Map<String, String> u = pick(f, "fname", "lname", "email", "password");
                u.put("userid", String.valueOf(users.size() + 1));
                users.add(u);
                r.put("message", "Registered");
                r.put("userid", u.get("userid"));
                break;
            case "insert_logtable.php":
                boolean known = users.stream().anyMatch(x -> x.get("userid").equals(f.get("userid")));
                if (known) logins.add(pick(f, "userid"));
                r.put("success", known ? 1 : 0);
                r.put("message", known ? "Logged in" : "Unknown user");
                break;
            case "get_category.php":
                r.put("categoryDetail", rows("categories", c -> true));
                break;
            case "get_channels.php":
                r.put("channelDetail", rows("channels", c -> c.get("catId").equals(f.get("cat_id")) && c.get("loc").equals(f.get("loc"))));
                break;
            case "get_searchchannels.php":
                String q = f.getOrDefault("channel_name", "").toLowerCase();
                r.put("channelDetail", rows("channels", c -> ((String) c.get("channelName")).toLowerCase().contains(q)));
                break;
            case "insert_report.php":
                reports.add(pick(f, "channel_name", "id", "channel_id"));
                r.put("message", "Report submitted");
                break;
            case "insert_requesturl.php":
                Map<String, String> q2 = pick(f, "request_name", "user_id");
                q2.put("request_id", String.valueOf(requests.size() + 1));
                q2.put("request_url", "na");
                requests.add(q2);
                r.put("message", "Request added");
                break;
            case "get_userrequestlist.php":
                List<Map<String, String>> mine = new ArrayList<>();
                for (Map<String, String> x : requests)
                    if (x.get("user_id").equals(f.get("user_id")))
                        mine.add(Map.of("requestId", x.get("request_id"), "requestName", x.get("request_name"),
                                "requestUrl", x.get("request_url"), "userId", x.get("user_id")));
                r.put("requestDetail", mine);
                break;
            case "articles":
                r.clear();
                r.put("status", "ok");
                r.put("articles", rows("articles", c -> true));
                break;
            case "CategoryDetails":
                r.put("appsDetailsList", rows("apps", c -> true));
                break;
            default:
                media(ex, path);
                return;
        }
        send(ex, 200, "application/json", gson.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The rows of one data list that match, without the data file's own keys (catId and loc of a
     * channel, id, host and body of an article), relative img/ and media/ paths made absolute;
     * articles get the url of their page here.
     */
    private List<Map<String, Object>> rows(String list, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : data.get(list)) {
            if (!keep.test(row)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            row.forEach((k, v) -> m.put(k, v instanceof String && ((String) v).matches("(img|media)/.*") ? baseUrl() + v : v));
            if (list.equals("channels")) m.keySet().removeAll(List.of("catId", "loc"));
            if (list.equals("articles")) {
                m.keySet().removeAll(List.of("id", "host", "body"));
                m.put("url", baseUrl() + row.get("host") + "/story/" + row.get("id"));
            }
            out.add(m);
        }
        return out;
    }

    private void media(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("img/")) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, path.hashCode() & 0xFFFFFF);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
        } else if (path.equals("media/live.m3u8")) {
            String m3u8 = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:2.0,\nseg0.mp3\n#EXTINF:2.0,\nseg1.mp3\n#EXT-X-ENDLIST\n";
            send(ex, 200, "application/vnd.apple.mpegurl", m3u8.getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("media/seg\\d+\\.mp3")) {
            // 77 silent MPEG-1 Layer III frames (32 kbit/s, 44.1 kHz, mono: 104 bytes each), about 2 s.
            ByteBuffer mp3 = ByteBuffer.allocate(77 * 104);
            for (int i = 0; i < 77; i++) mp3.position(i * 104).put(new byte[]{(byte) 0xFF, (byte) 0xFB, 0x10, (byte) 0xC0});
            send(ex, 200, "audio/mpeg", mp3.array());
        } else if (path.equals("media/clip.wav")) {
            // 2 s of 8 kHz 16-bit mono PCM: a 440 Hz tone.
            int n = 16000;
            ByteBuffer wav = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
            wav.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes()).putInt(2 * n);
            for (int i = 0; i < n; i++) wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
            send(ex, 200, "audio/wav", wav.array());
        } else if (path.matches("www\\.(espncricinfo|thecricketmonthly)\\.com/story/\\d+")) {
            for (Map<String, Object> a : data.get("articles")) {
                if (path.equals(a.get("host") + "/story/" + a.get("id"))) {
                    StringBuilder ps = new StringBuilder();
                    for (Object p : (List<?>) a.get("body")) ps.append("<p>").append(p).append("</p>");
                    boolean espn = path.startsWith("www.espncricinfo.com");
                    String html = "<html><head><title>" + a.get("title") + "</title></head><body><h1>" + a.get("title") + "</h1>"
                            + (espn ? "<div class=\"article-body\">" + ps + "</div>" : "<article class=\"story_body\">" + ps + "</article>")
                            + "</body></html>";
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(ex, 404, "text/plain", "no such article".getBytes());
        } else {
            send(ex, 404, "text/plain", "not found".getBytes());
        }
    }

    private static Map<String, String> pick(Map<String, String> f, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, f.getOrDefault(k, ""));
        return m;
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
