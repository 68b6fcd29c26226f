package com.yandex.div.json;

/**
 * Stand-in for the UI-from-JSON library's default handling of a template error: the error is
 * logged as a plain error that names the template.
 */
public final class c {
    public static void a(ParsingErrorLogger logger, Exception e, String templateId) {
        logger.logError(new IllegalStateException("Template '" + templateId + "' failed: " + e.getMessage(), e));
    }
}
