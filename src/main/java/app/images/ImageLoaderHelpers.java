/*
 * Static adapters that forward image requests to a DivImageLoader, plus a not-supported check that
 * returns false for every loader it is given.
 */
package app.images;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.yandex.div.core.images.DivImageDownloadCallback;
import com.yandex.div.core.images.DivImageLoader;
import com.yandex.div.core.images.LoadReference;

public final class ImageLoaderHelpers {
    /**
     * The loader argument is never read, so even null yields Boolean.FALSE.
     */
    public static Boolean isNotSupported(DivImageLoader loader) {
        return Boolean.FALSE;
    }

    // The priority is ignored; the loader is called without it.
    @MainThread
    @NonNull
    public static LoadReference loadImage(
            DivImageLoader loader,
            @NonNull String imageUrl,
            @NonNull DivImageDownloadCallback callback,
            int priority
    ) {
        return loader.loadImage(imageUrl, callback);
    }

    /**
     * As in loadImage, the priority is dropped and the request goes to loadImageBytes; the
     * returned reference comes straight from the loader.
     */
    @MainThread
    @NonNull
    public static LoadReference loadImageBytes(
            DivImageLoader loader,
            @NonNull String imageUrl,
            @NonNull DivImageDownloadCallback callback,
            int priority
    ) {
        return loader.loadImageBytes(imageUrl, callback);
    }
}
