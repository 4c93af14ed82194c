/*
 * Immutable record of a show; start and end are kept as the reply's strings and are not parsed as
 * times.
 */
package model;

/**
 * A show of the line-up or of now playing.
 */
public final class NamedItem {
    public final String id;
    public final String imageUrl;
    public final String title;
    public final String start;
    public final String end;

    public NamedItem(String id, String imageUrl, String title, String start, String end) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.start = start;
        this.end = end;
    }
}
