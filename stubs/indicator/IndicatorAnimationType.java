// Stand-in for the image slider's IndicatorAnimationType: written for this project.
package indicator;

public enum IndicatorAnimationType {
    WORM
}
