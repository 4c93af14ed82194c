/*
 * Mutable event record; all fields start null until the code that builds the record fills them in.
 */
package model;

/**
 * An event of the events list; tickets is the count of tickets left as a decimal string.
 */
public final class AlbumItem {
    public String id;
    public String title;
    public String description;
    public String imageUrl;
    public String dateTime;
    public String location;
    public String tickets;
}
