/*
 * Detects shakes from accelerometer events: each sample is compared with the previous one, and a
 * jump larger than 6 triggers onShake's callback, after which no sample is looked at for 1800 ms.
 * All state sits in the holder objects passed in, through their a fields, so it is shared with
 * whoever created them. A lastSampleTime of 0 marks that no baseline exists yet.
 */
package app.archive;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class ShakeDetector implements SensorEventListener {
    public final jj.x_2 lastShakeTime;
    public final jj.x_2 lastSampleTime;
    public final jj.v_2 lastX;
    public final jj.v_2 lastY;
    public final jj.v_2 lastZ;
    public final k1.y0_2 onShake;

    public ShakeDetector(jj.x_2 lastShakeTime, jj.x_2 lastSampleTime, jj.v_2 lastX, jj.v_2 lastY, jj.v_2 lastZ, k1.y0_2 onShake) {
        this.lastShakeTime = lastShakeTime;
        this.lastSampleTime = lastSampleTime;
        this.lastX = lastX;
        this.lastY = lastY;
        this.lastZ = lastZ;
        this.onShake = onShake;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent != null) {
            // accelerometer readings only
            if (sensorEvent.sensor.getType() == 1) {
                long currentTime = System.currentTimeMillis();
                // at most one shake per 1800 ms
                if (currentTime - this.lastShakeTime.a >= 1800L) {
                    float x = sensorEvent.values[0];
                    float y = sensorEvent.values[1];
                    float z = sensorEvent.values[2];
                    long lastSample = this.lastSampleTime.a;
                    // The first sample only records the baseline and can never trigger.
                    if (lastSample == 0L) {
                        this.lastSampleTime.a = currentTime;
                        this.lastX.a = x;
                        this.lastY.a = y;
                        this.lastZ.a = z;
                        return;
                    }
                    com.bumptech.glide.g_2.f(currentTime - lastSample, 1L, 250L);
                    // The baseline moves on every accepted sample, but not during the 1800 ms
                    // pause, so the first sample after a shake is compared with the last one
                    // before it.
                    this.lastSampleTime.a = currentTime;
                    float deltaX = x - this.lastX.a;
                    float deltaY = y - this.lastY.a;
                    float deltaZ = z - this.lastZ.a;
                    this.lastX.a = x;
                    this.lastY.a = y;
                    this.lastZ.a = z;
                    // Example: deltas of 4, 4 and 2 give exactly 6 and do not trigger; deltas of
                    // 5, 4 and 2 give about 6.7 and do.
                    if ((float) Math.sqrt(deltaZ * deltaZ + (deltaY * deltaY + deltaX * deltaX)) > 6.0f) {
                        // The time is stored before the callback runs, so the pause starts at
                        // detection.
                        this.lastShakeTime.a = currentTime;
                        ((ij.a_2) this.onShake.getValue()).invoke();
                    }
                }
            }
        }
    }
}
