/*
 * Mutable holder for an event name and an optional map of its parameters.
 */
package app.measurement;

import java.util.Map;

public final class EventParams {
    public Map params;

    public String name;

    public EventParams(String name) {
        this.name = name;
    }

    public EventParams() {
        this.name = null;
        this.params = null;
    }
}
