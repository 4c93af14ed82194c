/*
 * Mutable presenter record; it is Serializable so that a list of presenters can be stored in a
 * Bundle.
 */
package model;

import java.io.Serializable;

/**
 * A presenter of the station, passed to ItemListFragment in a Bundle.
 */
public final class ProfileItem implements Serializable {
    public String title;
    public String imageUrl;
    public String bio;
}
