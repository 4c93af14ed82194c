// Stand-in for androidx.annotation.NonNull (a marker): written for this project.
package androidx.annotation;

public @interface NonNull {
}
