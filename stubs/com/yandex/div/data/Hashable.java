package com.yandex.div.data;

/**
 * Stand-in for the UI-from-JSON library's hashable value.
 */
public interface Hashable {
    int hash();
}
