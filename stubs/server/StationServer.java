// Stand-in for the station's web API (HTTPS on port 443 of this machine, replies computed from
// stubs/server/station.json): written for this project. The README lists its endpoints.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StationServer {
    private static StationServer instance;

    /** The station's data, read from station.json; a test may change it. */
    public final JSONObject data;
    /** The clock now playing is computed from. */
    public volatile Clock clock = Clock.systemDefaultZone();
    /** When false, every request is answered 503 (the station is down). */
    public volatile boolean available = true;
    private final List<Map<String, String>> reservations = new CopyOnWriteArrayList<>();

    private StationServer() throws Exception {
        data = new JSONObject(Files.readString(Path.of("stubs/server/station.json")));
        // The build's keystore holds the certificate the clients trust and its private key.
        String store = System.getProperty("javax.net.ssl.trustStore", "target/station.p12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "station-server");
            thread.setDaemon(true);
            return thread;
        }));
        https.createContext("/", this::handle);
        https.start();
    }

    /** Starts the stand-in unless it already runs, and returns it. */
    public static synchronized StationServer start() {
        if (instance == null) {
            try {
                instance = new StationServer();
            } catch (Exception e) {
                throw new IllegalStateException("The station stand-in did not start", e);
            }
        }
        return instance;
    }

    /** The reservations made so far, each with its event, name, email, phone and message. */
    public List<Map<String, String>> reservations() {
        return new ArrayList<>(reservations);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (!available) {
                status = 503;
                body = new byte[0];
            } else if (path.startsWith("/media/") && path.endsWith(".png")) {
                type = "image/png";
                body = png(path.hashCode());
            } else if (path.startsWith("/media/")) {
                type = "audio/wav";
                body = wav();
            } else {
                Object reply = reply(path, query(exchange.getRequestURI().getRawQuery()));
                status = reply == null ? 404 : 200;
                body = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private Object reply(String path, Map<String, String> query) throws JSONException {
        switch (path) {
            case "/api/stream.php":
                return envelope(true, new JSONObject().put("stream", data.getString("stream")));
            case "/api/about.php":
                return envelope(true, data.getJSONObject("about"));
            case "/api/version.php":
                return envelope(true, new JSONObject().put("version", data.getInt("version")));
            case "/api/news.php":
                return envelope(true, data.getJSONArray("news"));
            case "/api/special_message.php":
                return envelope(true, data.getJSONArray("messages"));
            case "/api/podcast.php":
                return envelope(true, data.getJSONArray("podcasts"));
            case "/api/get_event.php":
                return envelope(true, data.getJSONArray("events"));
            case "/api/advert.php":
                JSONArray adverts = data.getJSONObject("adverts").optJSONArray(String.valueOf(query.get("ad")));
                return envelope(adverts != null, adverts == null ? new JSONArray() : adverts);
            case "/api/podcast-single.php":
                JSONObject podcast = find(data.getJSONArray("podcasts"), "id", query.get("id"));
                return envelope(podcast != null, podcast == null ? new JSONArray() : podcast);
            case "/api/show.php":
                JSONObject show = find(data.getJSONArray("shows"), "show_id", query.get("show"));
                return envelope(show != null, show == null ? new JSONArray() : show(show, "show_picture"));
            case "/api/lineup.php":
                String day = String.valueOf(query.get("day")).toLowerCase(Locale.ROOT);
                boolean known = Arrays.stream(DayOfWeek.values()).anyMatch(d -> d.name().equalsIgnoreCase(day));
                JSONArray lineup = new JSONArray();
                for (JSONObject each : showsOn(day)) {
                    lineup.put(show(each, "show_picture"));
                }
                return envelope(known, lineup);
            case "/api/np.php":
                return nowPlaying();
            case "/api/reserve.php":
                for (String field : new String[] {"event", "name", "email", "phone", "message"}) {
                    if (query.getOrDefault(field, "").isBlank()) {
                        return new JSONObject().put("success", false);
                    }
                }
                reservations.add(query);
                return new JSONObject().put("success", true);
            default:
                return null;
        }
    }

    /** The show on the air first, then the shows still to come today. */
    private JSONObject nowPlaying() throws JSONException {
        LocalDateTime now = LocalDateTime.now(clock);
        String time = String.format(Locale.ROOT, "%02d:%02d", now.getHour(), now.getMinute());
        JSONArray shows = new JSONArray();
        for (JSONObject each : showsOn(now.getDayOfWeek().name().toLowerCase(Locale.ROOT))) {
            boolean onAir = each.getString("show_start").compareTo(time) <= 0 && time.compareTo(each.getString("show_end")) < 0;
            if (onAir || shows.length() > 0) {
                shows.put(show(each, "show_image"));
            }
        }
        return envelope(shows.length() > 0, shows);
    }

    /** The shows of a day ("monday" … "sunday"), by start time ("HH:mm", the last ending "24:00"). */
    private List<JSONObject> showsOn(String day) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray shows = data.getJSONArray("shows");
        for (int i = 0; i < shows.length(); i++) {
            JSONObject each = shows.getJSONObject(i);
            if (each.getJSONArray("days").toString().contains('"' + day + '"')) {
                list.add(each);
            }
        }
        list.sort(Comparator.comparing(each -> each.optString("show_start")));
        return list;
    }

    private static JSONObject show(JSONObject show, String imageKey) throws JSONException {
        JSONObject reply = new JSONObject();
        for (String key : new String[] {"show_id", "show_title", "show_description", "show_start", "show_end"}) {
            reply.put(key, show.getString(key));
        }
        return reply.put(imageKey, show.getString("show_picture"));
    }

    private static JSONObject find(JSONArray items, String key, String value) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString(key).equals(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    /** {"success": …, "data": [ … ]}, with one object or a whole array as data. */
    private static JSONObject envelope(boolean success, Object data) throws JSONException {
        JSONArray array = data instanceof JSONArray ? (JSONArray) data : new JSONArray().put(data);
        return new JSONObject().put("success", success).put("data", array);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                query.put(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /** A 64×64 image of one colour, which differs from picture to picture. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, java.awt.Color.HSBtoRGB((seed & 0xff) / 256f, 0.6f, 0.8f));
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** One second of silence: 8 kHz, 8-bit mono PCM in a WAV file. */
    private static byte[] wav() {
        ByteBuffer wav = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 8000).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(8000);
        while (wav.hasRemaining()) {
            wav.put((byte) 0x80);
        }
        return wav.array();
    }
}
