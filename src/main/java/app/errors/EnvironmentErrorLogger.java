package app.errors;

import com.yandex.div.data.ErrorsCollectorEnvironment;
import com.yandex.div.json.ParsingErrorLogger;

/**
 * An implementation of {@link ParsingErrorLogger} interface that passes
 * errors to {@link ErrorsCollectorEnvironment}.
 */
public final class EnvironmentErrorLogger implements ParsingErrorLogger {
    public final ErrorsCollectorEnvironment environment;

    public EnvironmentErrorLogger(ErrorsCollectorEnvironment environment) {
        this.environment = environment;
    }

    @Override
    public final void logError(Exception e) {
        // Errors from logError go to the environment passed to the constructor.
        environment.collectError(e);
    }

    @Override
    public void logTemplateError(Exception e, String templateId) {
        // Template errors go to the library's default handling with the template id.
        ParsingErrorLogger.super.logTemplateError(e, templateId);
    }
}
