package app.errors;

import com.yandex.div.data.Hashable;

/**
 * Helper returning the hash of a {@link Hashable}.
 */
public final class HashHelpers {

    /**
     * Simply delegates; a null argument throws NullPointerException.
     */
    public static int hashOf(Hashable hashable) {
        return hashable.hash();
    }
}
