/*
 * The first added listener turns on the accelerometer, and each reading becomes a g-force value
 * that is checked against the threshold and the time since the last counted shake.
 */
package com.telriro.premiumhelper.util

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock
import kotlin.math.sqrt

/**
 * Tells its listeners when the device is shaken, from the accelerometer: a reading above
 * [SHAKE_THRESHOLD_G] counts once per [SHAKE_SLOP_MS].
 */
class ShakeDetector(context: Context) : SensorEventListener {

    interface ShakeDetectorListener {
        fun onShakeDetected()
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val listeners = mutableListOf<ShakeDetectorListener>()
    private var lastShake = 0L

    fun addShakeListener(listener: ShakeDetectorListener) {
        // The sensor is registered only when the list goes from empty to one entry; on a device
        // with no accelerometer nothing is registered and listeners are never called.
        if (listeners.isEmpty()) {
            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
        listeners.add(listener)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        // The vector length is divided by gravity, so a device at rest reads about 1.0 g; x=y=z=17
        // gives about 29.4 m/s², or 3.0 g, which passes 2.7.
        val gForce = sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH
        val now = SystemClock.elapsedRealtime()
        // A zero lastShake means no shake yet, so the first strong reading always counts; after a
        // shake at 1000 ms, one at 1400 is ignored and one at 1501 counts.
        if (gForce > SHAKE_THRESHOLD_G && (lastShake == 0L || now - lastShake > SHAKE_SLOP_MS)) {
            lastShake = now
            // Listeners are called on a copy, so a listener that adds another listener during the
            // callback does not change the list being iterated.
            listeners.toList().forEach { it.onShakeDetected() }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        private const val SHAKE_THRESHOLD_G = 2.7f
        private const val SHAKE_SLOP_MS = 500L
    }
}
