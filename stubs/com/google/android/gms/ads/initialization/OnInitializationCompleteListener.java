// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (the stand-in SDK never calls it): written for this
// project.
package com.google.android.gms.ads.initialization;

/**
 * Declares no method, unlike the SDK's onInitializationComplete.
 */
public interface OnInitializationCompleteListener {
}
