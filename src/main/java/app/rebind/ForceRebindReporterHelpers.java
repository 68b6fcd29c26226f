/*
 * Static rebind-report callbacks for completed, skipped and forced rebinds; all three have empty
 * bodies and never touch the reporter.
 */
package app.rebind;

import com.yandex.div.core.view2.logging.bind.ForceRebindReporter;

/**
 * Empty default callbacks for {@link ForceRebindReporter}.
 */
public final class ForceRebindReporterHelpers {

    public static void reportRebindCompleted(ForceRebindReporter reporter) {
    }

    public static void reportRebindSkipped(ForceRebindReporter reporter) {
    }

    public static void reportForcedRebind(ForceRebindReporter reporter) {
    }
}
