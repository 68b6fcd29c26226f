package com.yandex.div.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the UI-from-JSON library's error collecting environment (the library is not
 * served here): it keeps the errors logged to it.
 */
public class ErrorsCollectorEnvironment {
    private final List<Exception> errors = new ArrayList<>();

    public List<Exception> getErrors() {
        return Collections.unmodifiableList(errors);
    }

    /** Keeps {@code e} among the environment's errors. */
    public void collectError(Exception e) {
        errors.add(e);
    }
}
