package com.yandex.div.core.images;

/**
 * Stand-in for the UI-from-JSON library's image download callback.
 */
public interface DivImageDownloadCallback {
}
