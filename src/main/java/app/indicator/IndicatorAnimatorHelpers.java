/*
 * Static indicator-animator setters with empty bodies; neither reads the animator or the value, so
 * null or any number has no effect.
 */
package app.indicator;

import com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator;

/**
 * Empty default implementations for {@link IndicatorAnimator} setters.
 */
public final class IndicatorAnimatorHelpers {

    public static void setScrollProgress(IndicatorAnimator animator, float scrollProgress) {
    }

    public static void setIndicatorOffset(IndicatorAnimator animator, float indicatorOffset) {
    }
}
