/*
 * Static player-observer notifications for play, pause, stop, release, end, buffering and seek,
 * each with an empty body, so calling any of them in any order changes nothing.
 */
package app.player;

import com.yandex.div.core.player.DivPlayer;

/**
 * Empty default callbacks for {@link DivPlayer.Observer}.
 */
public final class PlayerObserverHelpers {

    public static void notifyPlay(DivPlayer.Observer observer) {
    }

    public static void notifyPause(DivPlayer.Observer observer) {
    }

    public static void notifyStop(DivPlayer.Observer observer) {
    }

    public static void notifyRelease(DivPlayer.Observer observer) {
    }

    public static void notifyEnd(DivPlayer.Observer observer) {
    }

    public static void notifyBuffering(DivPlayer.Observer observer) {
    }

    /**
     * Like the observer, positionUs is ignored and no range is checked.
     */
    public static void notifySeek(DivPlayer.Observer observer, long positionUs) {
    }
}
