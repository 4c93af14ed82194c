// Stand-in for androidx.annotation.Nullable (a marker): written for this project.
package androidx.annotation;

public @interface Nullable {
}
