// Stand-in for Google Mobile Ads' MobileAds: ads are not rebuilt, so there is nothing to start. Written for this project.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
