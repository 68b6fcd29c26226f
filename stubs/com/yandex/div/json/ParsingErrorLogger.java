package com.yandex.div.json;

/**
 * Stand-in for the UI-from-JSON library's parsing error logger.
 */
public interface ParsingErrorLogger {
    void logError(Exception e);

    void logTemplateError(Exception e, String templateId);
}
