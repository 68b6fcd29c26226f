package com.yandex.div.json;

/**
 * Stand-in for the UI-from-JSON library's parsing error logger. By default a template error is
 * logged as a plain error that names the template.
 */
public interface ParsingErrorLogger {
    void logError(Exception e);

    default void logTemplateError(Exception e, String templateId) {
        logError(new IllegalStateException("Template '" + templateId + "' failed: " + e.getMessage(), e));
    }
}
