package app.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

/**
 * Helper for creating {@link BlendModeColorFilter} instances.
 */
public final class BlendModeFilters {

    /**
     * Creates a filter that applies the blend mode passed in <var>blendMode</var> with the
     * given color.
     **/
    public static BlendModeColorFilter createBlendModeFilter(
            int color,
            BlendMode blendMode) {
        // BlendModeColorFilter and BlendMode exist only on API 29 and above, so callers must guard
        // lower versions.
        return new BlendModeColorFilter(color, blendMode);
    }
}
