/*
 * Four mutable static integers shared across the program; none is set here, so each starts at 0.
 */
package config;

public final class Constants {
    public static int VALUE;
    public static int mode;
    public static int DAY;
    public static int launchCount;
}
