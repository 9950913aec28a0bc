/*
 * Watches the accelerometer while enabled and calls the callback when the change between two
 * consecutive samples exceeds a fixed magnitude. The DisposableEffect keyed on the flag registers
 * a listener and unregisters it on dispose. The previous sample and last trigger time live in
 * locals captured by the listener, so they reset whenever the effect restarts.
 */
package net.fenriria.app.ui.locallibrary

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import kotlin.math.sqrt

@Composable
internal fun ShakeToRevealHiddenEffect(
    enabled: Boolean,
    onShake: () -> Unit,
) {
    // Reading through updated state lets a new lambda take effect without restarting the effect
    // and re-registering the sensor.
    val currentOnShake = rememberUpdatedState(onShake)
    val context = LocalContext.current

    DisposableEffect(enabled) {
        // An empty dispose keeps the effect valid when disabled or when no accelerometer exists.
        if (!enabled) return@DisposableEffect onDispose { }

        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometer == null) return@DisposableEffect onDispose { }

        var lastTriggerAt = 0L
        var lastSampleAt = 0L
        var lastX = 0f
        var lastY = 0f
        var lastZ = 0f

        val shakeThreshold = 6f
        val cooldownMs = 1800L

        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                if (event == null || event.sensor.type != Sensor.TYPE_ACCELEROMETER) return

                val now = System.currentTimeMillis()
                // After a trigger, samples are dropped for 1800 ms without updating the baseline,
                // so one shake fires once.
                if (now - lastTriggerAt < cooldownMs) return

                val values = event.values
                val x = values[0]
                val y = values[1]
                val z = values[2]
                // The first sample only establishes the baseline.
                if (lastSampleAt == 0L) {
                    lastSampleAt = now
                    lastX = x
                    lastY = y
                    lastZ = z
                    return
                }

                @Suppress("UNUSED_VARIABLE") val dt = (now - lastSampleAt).coerceIn(1L, 250L)
                lastSampleAt = now

                val dx = x - lastX
                val dy = y - lastY
                val dz = z - lastZ
                lastX = x
                lastY = y
                lastZ = z

                // Length of the per-axis change: deltas (4, 4, 2) give sqrt(36) = 6, which is not
                // above 6 and does not fire.
                val magnitude = sqrt((dx * dx + dy * dy + dz * dz).toDouble()).toFloat()
                if (magnitude > shakeThreshold) {
                    lastTriggerAt = now
                    currentOnShake.value()
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }

        sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI)
        onDispose { sensorManager.unregisterListener(listener) }
    }
}
