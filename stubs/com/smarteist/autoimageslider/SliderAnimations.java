// Stand-in for the image slider's SliderAnimations (page transitions): written for this project.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
