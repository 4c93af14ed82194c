/*
 * Immutable record of one podcast episode, built from the reply's id, title, image, file and link
 * strings.
 */
package model;

/**
 * A podcast episode of podcast.php: audioUrl is the item's "file".
 */
public final class Episode {
    public final String id;
    public final String title;
    public final String imageUrl;
    public final String audioUrl;
    public final String link;

    public Episode(String id, String title, String imageUrl, String audioUrl, String link) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.audioUrl = audioUrl;
        this.link = link;
    }
}
