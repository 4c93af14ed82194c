// Stand-in for Google Mobile Ads' AdRequest: written for this project.
package com.google.android.gms.ads;

public final class AdRequest {
    /** Builds a request. */
    public static final class Builder {
        public Builder(int kind) {
        }
    }

    public AdRequest(Builder builder) {
    }
}
