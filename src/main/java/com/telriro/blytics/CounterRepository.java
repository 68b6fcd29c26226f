package com.telriro.blytics;

import com.telriro.blytics.model.Counter;

/**
 * A store of counters, each found by its event name and name.
 */
public abstract class CounterRepository {
    protected abstract void addCounter(Counter counter);

    public abstract Counter getCounter(Counter counter);

    public abstract Counter getCounter(String eventName, String name);
}
