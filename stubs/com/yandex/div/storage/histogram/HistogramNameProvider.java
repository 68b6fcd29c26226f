package com.yandex.div.storage.histogram;

/**
 * Stand-in for the UI-from-JSON library's histogram name provider.
 */
public interface HistogramNameProvider {
}
