package com.yandex.div.internal.widget.indicator.animations;

/**
 * Stand-in for the UI-from-JSON library's page indicator animator.
 */
public interface IndicatorAnimator {
}
