package androidx.work.multiprocess;

/**
 * Stand-in for WorkManager's multi-process client (androidx.work:work-multiprocess, not served
 * here): the one call the library makes on it.
 */
public abstract class RemoteWorkManager {
    public abstract void cancelAllWorkByTag(String tag);
}
