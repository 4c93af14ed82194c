// Stand-in for a Volley StringRequest whose method and address were folded into its constructor: GET of the stream
// address. Written for this project.
package requests;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class PendingRequest {
    /** = Response.Listener: gets the reply's text. */
    public interface Listener {
        void onResponse(String response);
    }

    /** = Response.ErrorListener: gets what went wrong. */
    public interface ErrorListener {
        void onErrorResponse(Exception error);
    }

    public final String url = "https://radio.example/api/stream.php";
    public final Listener listener;
    public final ErrorListener errorListener;

    public PendingRequest(Listener listener, ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Runs the request (off the main thread) and returns the reply's text. */
    public String perform() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Volley's default policy: 2500 ms timeout, one retry; here 15 s, no retry.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                // Always UTF-8; StringRequest uses the Content-Type charset, else ISO-8859-1.
                return out.toString(StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
