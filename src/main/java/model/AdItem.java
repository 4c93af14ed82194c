/*
 * Plain data for one advert slide; every field is a public, mutable string.
 */
package model;

/**
 * A slide of the advert slider: body is the title, heading the line above it, linkType the
 * advert's type (email, website, phone, audio, video) and link its destination.
 */
public final class AdItem {
    public String id;
    public String body;
    public String heading;
    public String linkType;
    public String link;
    public String imageUrl;

    /**
     * The empty constructor leaves every field null, so the code that builds a slide this way must
     * fill in the fields it needs.
     */
    public AdItem() {
    }

    public AdItem(String id, String body, String heading, String linkType, String link, String imageUrl) {
        this.id = id;
        this.body = body;
        this.heading = heading;
        this.linkType = linkType;
        this.link = link;
        this.imageUrl = imageUrl;
    }
}
