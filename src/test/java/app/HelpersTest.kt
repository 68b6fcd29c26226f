/*
 * Unit tests for two helpers, run on plain fakes with no Android runtime. EnvironmentErrorLogger
 * must deliver errors to an ErrorsCollectorEnvironment in call order. ImageLoaderHelpers must
 * forward each request to the matching DivImageLoader method.
 */
package app

import app.errors.EnvironmentErrorLogger
import app.images.ImageLoaderHelpers
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.div.core.images.DivImageLoader
import com.yandex.div.core.images.LoadReference
import com.yandex.div.data.ErrorsCollectorEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class HelpersTest {
    @Test
    fun loggedErrorsReachTheEnvironment() {
        val environment = ErrorsCollectorEnvironment()
        val logger = EnvironmentErrorLogger(environment)
        val plain = IllegalArgumentException("bad value")
        logger.logError(plain)
        // A template error is expected to arrive wrapped, with the template name and the cause's
        // message in its text, while a plain error arrives as the very same object.
        logger.logTemplateError(IllegalStateException("bad field"), "card")

        assertSame(plain, environment.errors[0])
        assertEquals("Template 'card' failed: bad field", environment.errors[1].message)
        assertEquals(2, environment.errors.size)
    }

    @Test
    fun imageLoadsPassTheUrlAndCallbackToTheLoader() {
        val calls = mutableListOf<Pair<String, DivImageDownloadCallback>>()
        val reference = object : LoadReference {}
        val callback = object : DivImageDownloadCallback {}
        // The fake loader records which method ran, marked by prefix, together with the URL and
        // callback. It returns one shared reference so the helpers' return values can be checked
        // by identity.
        val loader = object : DivImageLoader {
            override fun loadImage(imageUrl: String, callback: DivImageDownloadCallback) =
                reference.also { calls += "image $imageUrl" to callback }

            override fun loadImageBytes(imageUrl: String, callback: DivImageDownloadCallback) =
                reference.also { calls += "bytes $imageUrl" to callback }
        }
        assertSame(reference, ImageLoaderHelpers.loadImage(loader, "https://example.com/a.png", callback, 1))
        assertSame(reference, ImageLoaderHelpers.loadImageBytes(loader, "https://example.com/b.png", callback, 2))
        assertEquals(listOf("image https://example.com/a.png" to callback, "bytes https://example.com/b.png" to callback), calls)
    }
}
