/*
 * Keeps the counters recorded during one session in a HashMap keyed by each counter's full name,
 * plus a random UUID string as the session id and a foreground flag, both fixed at construction.
 */
package com.telriro.blytics.model;

import com.telriro.blytics.CounterRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Session extends CounterRepository {
    private final String sessionId;
    private final boolean isForegroundSession;

    private Map<String, Counter> counters;

    @Override
    protected void addCounter(Counter counter) {
        counters.put(counter.getFullName(), counter);
    }

    @Override
    public Counter getCounter(Counter counter) {
        return getCounter(counter.getEventName(), counter.getName());
    }

    @Override
    public Counter getCounter(String eventName, String name) {
        // The key is rebuilt with Counter.fullName, so a counter is found only when this matches
        // the getFullName key it was stored under; otherwise the result is null, and a second
        // counter stored under the same key replaces the first.
        return counters.get(Counter.fullName(eventName, name));
    }

    public Session(boolean isForegroundSession) {
        counters = new HashMap<>();
        this.isForegroundSession = isForegroundSession;
        sessionId = UUID.randomUUID().toString();
    }

    public String getId() {
        return sessionId;
    }

    public boolean isForegroundSession() {
        return isForegroundSession;
    }
}
