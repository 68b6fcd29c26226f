/*
 * Checks Session's counter store: counters are keyed by event and name, so adding a second counter
 * with the same pair replaces the first, and lookup by a Counter finds whichever counter now holds
 * that pair.
 */
package com.telriro.blytics.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class SessionTest {
    @Test
    fun aSessionKeepsOneCounterPerEventAndNameAndANewOneStartsEmpty() {
        val session = Session(true)
        val launches = Counter("app_start", "launches")
        session.addCounter(launches)
        session.addCounter(Counter("app_start", "crashes"))
        val again = Counter("app_start", "launches")
        session.addCounter(again)

        assertSame(again, session.getCounter("app_start", "launches"))
        assertSame(again, session.getCounter(launches))
        assertEquals("crashes", session.getCounter("app_start", "crashes").name)
        assertNull(session.getCounter("screen_view", "launches"))

        // A new session starts with no counters and a different id.
        val next = Session(true)
        assertNull(next.getCounter(launches))
        assertNotEquals(session.id, next.id)
    }
}
