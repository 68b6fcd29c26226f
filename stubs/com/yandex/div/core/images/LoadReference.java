package com.yandex.div.core.images;

/**
 * Stand-in for the UI-from-JSON library's handle on an image load.
 */
public interface LoadReference {
}
