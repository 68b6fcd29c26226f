package com.yandex.div.core.view2.logging.bind;

/**
 * Stand-in for the UI-from-JSON library's forced rebind reporter.
 */
public interface ForceRebindReporter {
}
