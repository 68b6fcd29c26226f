package com.yandex.div.core.player;

/**
 * Stand-in for the UI-from-JSON library's video player.
 */
public interface DivPlayer {
    interface Observer {
    }
}
