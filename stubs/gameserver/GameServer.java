// Stand-in for the game's own web server (highscore.php, the stats logger.php, geolocationall.php), run on this
// machine with the JDK's HTTP server. The game reaches it when started with -Dhangman.server=http://localhost:PORT.
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the best submitted score of each player id and answers the list as
 * [HighScore]name:score:icon:rank|...[EndHighScore]; records every stats call; answers geolocation as
 * country|region|city for the country it was started with.
 *
 * Run: java stubs/gameserver/GameServer.java [port [country [region [city]]]]   (default 8080 US Unknown Unknown)
 */
public final class GameServer {
    private static final String[] DIGIT_CODES = {"654", "513", "7,9", "298", "44,", "915", "354", "9,1", "362", "764"};

    private final HttpServer server;
    private final String geolocation;
    private final Map<String, Entry> scores = new LinkedHashMap<>();
    private final List<String> statsCalls = Collections.synchronizedList(new ArrayList<>());

    private static final class Entry {
        String name;
        int score;
        String icon;
    }

    private GameServer(int port, String country, String region, String city) throws IOException {
        geolocation = country + "|" + region + "|" + city;
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on port (0 picks a free one) for the given country. */
    public static GameServer start(int port, String country) throws IOException {
        return new GameServer(port, country, "Unknown", "Unknown");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for -Dhangman.server. */
    public String url() {
        return "http://localhost:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The stats calls received, as path?query. */
    public List<String> statsCalls() {
        return new ArrayList<>(statsCalls);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        String reply;
        int status = 200;
        if (path.endsWith("/highscore.php")) {
            reply = highscore(query);
        } else if (path.endsWith("/logger.php")) {
            statsCalls.add(path + (query == null ? "" : "?" + query));
            reply = "OK";
        } else if (path.endsWith("/geolocationall.php")) {
            reply = geolocation;
        } else {
            status = 404;
            reply = "";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String highscore(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        if (params.containsKey("id") && params.containsKey("score")) {
            int score = decodeScore(params.get("score"));
            String id = URLDecoder.decode(params.get("id"), StandardCharsets.UTF_8);
            Entry e = scores.computeIfAbsent(id, k -> new Entry());
            if (e.name == null || score >= e.score) {
                e.score = score;
                e.name = clean(URLDecoder.decode(params.getOrDefault("name", ""), StandardCharsets.UTF_8));
                e.icon = clean(params.getOrDefault("ic", "0"));
            }
        }
        List<Entry> list = new ArrayList<>(scores.values());
        list.sort((a, b) -> Integer.compare(b.score, a.score));
        StringBuilder sb = new StringBuilder("[HighScore]");
        for (int i = 0; i < list.size() && i < 100; i++) {
            Entry e = list.get(i);
            if (i > 0) {
                sb.append('|');
            }
            sb.append(e.name).append(':').append(e.score).append(':').append(e.icon).append(':').append(i + 1);
        }
        return sb.append("[EndHighScore]").toString();
    }

    /** Base64, then three characters per digit (Config.digitsToCodes). */
    private static int decodeScore(String raw) {
        try {
            String codes = new String(Base64.getDecoder().decode(raw), StandardCharsets.ISO_8859_1);
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i + 3 <= codes.length(); i += 3) {
                String code = codes.substring(i, i + 3);
                for (int d = 0; d < DIGIT_CODES.length; d++) {
                    if (DIGIT_CODES[d].equals(code)) {
                        digits.append(d);
                    }
                }
            }
            return digits.length() == 0 ? 0 : Integer.parseInt(digits.toString());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String clean(String text) {
        return text.replace(':', ' ').replace('|', ' ');
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String country = args.length > 1 ? args[1] : "US";
        String region = args.length > 2 ? args[2] : "Unknown";
        String city = args.length > 3 ? args[3] : "Unknown";
        GameServer s = new GameServer(port, country, region, city);
        System.out.println("Game server stand-in on " + s.url() + " (country " + country + ")");
    }
}
