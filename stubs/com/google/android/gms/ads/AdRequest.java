// Stand-in for Google Mobile Ads' AdRequest: written for this project.
package com.google.android.gms.ads;

import common.AdRequestParams;

public final class AdRequest {
    public AdRequest(AdRequestParams builder) {
    }
}
