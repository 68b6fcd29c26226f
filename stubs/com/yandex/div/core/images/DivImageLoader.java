package com.yandex.div.core.images;

/**
 * Stand-in for the UI-from-JSON library's image loader.
 */
public interface DivImageLoader {
    LoadReference loadImage(String imageUrl, DivImageDownloadCallback callback);

    LoadReference loadImageBytes(String imageUrl, DivImageDownloadCallback callback);
}
