// Stand-in for the image slider's SliderAnimations (page transitions): written for this project.
package transformations;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
