// Stand-in for Google Mobile Ads' AdRequest.Builder, under the name the files use: written for this project.
package common;

public final class AdRequestParams {
    public AdRequestParams(int kind) {
    }
}
