package com.server.auditor.ssh.client.ssh.terminal

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.terminal.ai.TerminalSettings
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlin.math.sqrt

/**
 * The shake's action from the settings ("shake_action"): while the terminal screen is resumed, an
 * acceleration beyond gravity, in m/s², above the threshold the shake sensitivity gives
 * (TerminalSettings.getShakeSensitivity) runs the action as the volume keys run theirs. One shake
 * runs it once: the readings of the next second are passed over. "Disabled" registers nothing.
 */
internal class TerminalShakeListener(private val activity: TerminalActivity) : SensorEventListener {

    private var settings: TerminalSettings? = null

    private var lastShakeNanos: Long? = null

    private val sensorManager: SensorManager?
        get() = activity.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    fun register() {
        val settings = TerminalSettings(TermiusStorage.getInstance().preferences)
        if (!settings.shakeAction.isEnabled) return
        val accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        this.settings = settings
        sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    fun unregister() {
        if (settings == null) return
        settings = null
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val settings = settings ?: return
        val (x, y, z) = event.values
        if (sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH <= settings.shakeSensitivity) return
        val last = lastShakeNanos
        if (last != null && event.timestamp - last < 1_000_000_000L) return
        lastShakeNanos = event.timestamp
        activity.binding.terminalView.runKeyAction(settings.shakeAction)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
