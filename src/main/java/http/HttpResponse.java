/*
 * Holds a reply's status code and its body text, and tells whether the status is in the 2xx range.
 */
package http;

/**
 * The status and the whole body of one HTTP reply.
 */
public final class HttpResponse {
    public final int code;
    public final Body body;

    public HttpResponse(int code, String text) {
        this.code = code;
        this.body = new Body(text);
    }

    /**
     * Only 200–299 count as success: 204 gives true, while 301 and 404 give false.
     */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public static final class Body {
        private final String text;

        public Body(String text) {
            this.text = text;
        }

        public String string() {
            return text;
        }
    }
}
