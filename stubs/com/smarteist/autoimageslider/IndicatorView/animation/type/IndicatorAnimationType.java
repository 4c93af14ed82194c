// Stand-in for the image slider's IndicatorAnimationType: written for this project.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
