/*
 * Maps a key and value pair to a single string result.
 */
package app.measurement;

public interface KeyValueResolver {
    String apply(String key, String value);
}
