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
        ErrorsCollectorEnvironment.a(environment, e);
    }

    @Override
    public void logTemplateError(Exception e, String templateId) {
        // Template errors are handled by the library routine with this logger and the template id.
        com.yandex.div.json.c.a(this, e, templateId);
    }
}
