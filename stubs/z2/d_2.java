// Stand-in for Google Mobile Ads' AdRequest under its obfuscated name: written for this project.
package z2;

import common.AdRequestParams;

public final class d_2 {
    public d_2(AdRequestParams builder) {
    }
}
