/*
 * Supplies fixed histogram name strings for cold and hot rendering; each method ignores its
 * provider argument and returns the matching constant.
 */
package app.histogram;

import com.yandex.div.storage.histogram.HistogramNameProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Default names for cold/hot states.
 */
public final class HistogramNames {

    public static final String COLD_RENDERING_NAME = "Cold";

    public static final String HOT_RENDERING_NAME = "Hot";

    /**
     * Never returns null, whatever provider is passed, including null.
     */
    @NotNull
    public static String coldName(HistogramNameProvider nameProvider) {
        return COLD_RENDERING_NAME;
    }

    @NotNull
    public static String hotName(HistogramNameProvider nameProvider) {
        return HOT_RENDERING_NAME;
    }
}
