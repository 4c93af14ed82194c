/*
 * Immutable record of a news article or special message; all nine fields are strings set once in
 * the constructor.
 */
package model;

/**
 * A news article or a special message; body is HTML.
 */
public final class MessageItem {
    public final String id;
    public final String title;
    public final String body;
    public final String imageUrl;
    public final String source;
    public final String date;
    public final String caption;
    public final String author;
    public final String link;

    /**
     * The nine arguments are all positional strings, so swapping two still compiles; call sites
     * must keep this exact order.
     */
    public MessageItem(String id, String title, String body, String imageUrl, String source, String date, String caption, String author, String link) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
        this.source = source;
        this.date = date;
        this.caption = caption;
        this.author = author;
        this.link = link;
    }
}
