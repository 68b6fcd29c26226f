/*
 * An immutable pair of event name and counter name. The full name joins the two with a dot, so
 * event "open" and name "count" give "open.count".
 */
package com.telriro.blytics.model;

/**
 * A counter of one event, named within that event.
 */
public class Counter {
    private final String eventName;
    private final String name;

    public Counter(String eventName, String name) {
        this.eventName = eventName;
        this.name = name;
    }

    public String getEventName() {
        return eventName;
    }

    public String getName() {
        return name;
    }

    public String getFullName() {
        return fullName(eventName, name);
    }

    public static String fullName(String eventName, String name) {
        return eventName + "." + name;
    }
}
