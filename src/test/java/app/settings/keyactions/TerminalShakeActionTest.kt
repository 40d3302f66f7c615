/*
 * Runs one whole terminal session: the shake action is stored in shared preferences, a simulated
 * accelerometer is registered, a session to a loopback SSH server is opened and TerminalActivity
 * is launched on it. Inside the activity, accelerometer events go through Robolectric's sensor
 * shadow, and the font size is read back from the terminal view and divided by display density.
 * After the activity closes, the test checks that no sensor listener remains, then disconnects
 * every session and waits for the connection queue to drain before the stored action is removed.
 */
package app.settings.keyactions

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.di.ServiceLocator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ssh.terminal.TerminalActivity
import com.valmenex.terminal.view.TerminalView
import com.valmenex.termius.libtermius.LoopbackSshServer
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager
import hostinfo.request.RequestController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.spec.SecretKeySpec

/**
 * Key bindings / terminal settings: with the shake action set to a bigger font, a shake of
 * the phone on the terminal screen of a session to the loopback SSH server enlarges the font once;
 * a small movement, and the readings right after the shake, leave it as it is.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TerminalShakeActionTest {

    @Test
    fun shakeRunsTheChosenActionOnTheTerminalScreen() {
        val preferences = TermiusStorage.getInstance().preferences
        // use closes the loopback server when the block ends, after the session has been shut down
        // inside it.
        LoopbackSshServer(null).use { server ->
            TermiusStorage.getInstance().setLocalKey(SecretKeySpec(ByteArray(32), "AES"))
            // commit writes synchronously, so the value is in place before the activity reads it.
            preferences.edit().putString("shake_action", "Increase font size").commit()
            val sensors = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // The shadow SensorManager offers only the sensors added to it; this accelerometer is
            // the one the activity can listen to.
            val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
            shadowOf(sensors).addSensor(accelerometer)
            // Stores a host for the loopback server and returns its id, looked up below to start
            // the session.
            val hostId = server.saveHost(LoopbackSshServer.PASSWORD, true)
            // A copy-on-write list lets the start callback add the id while the polling below
            // reads it.
            val ids = CopyOnWriteArrayList<Int>()
            TerminalConnectionManager.enqueueStartTerminalSession(ServiceContainer.getInstance().getHostMapper2().getHostById(hostId)!!) { ids.add(it) }
            // Polls until the session exists and is connected and the recent-connections status
            // carries a request whose action is ACTION_SUCCESS; a non-null value ends the wait.
            LoopbackSshServer.waitFor("a connected terminal session") {
                val s = ids.firstOrNull()?.let { SessionManager.getInstance().getTerminalSession(it) }
                val status = ServiceLocator.recentConnectionsStore.status
                if (s != null && s.isConnected && status !is RequestController.RequestStatus.Idle &&
                    NewConnectionFlowActivity.ACTION_SUCCESS == status.request.action) s else null
            }

            // The extra carries the session id that the start callback reported.
            val intent = Intent(ApplicationProvider.getApplicationContext(), TerminalActivity::class.java)
                .putExtra("parameter_history", ids[0])
            ActivityScenario.launch<TerminalActivity>(intent).use { scenario ->
                LoopbackSshServer.waitFor("the session selected") { SessionManager.getInstance().lastInteractedSessionId }
                scenario.onActivity { activity ->
                    val view = activity.findViewById<TerminalView>(R.id.terminalView)!!
                    // Sizes are compared after dividing by density and rounding, e.g. 28 px at
                    // density 2 gives 14, so one step up must read as points + 1.
                    val density = activity.resources.displayMetrics.density
                    val points = Math.round(view.terminalSettings.fontSize / density)
                    // Acceleration in m/s², gravity along z; the default sensitivity's threshold is 3.8 beyond gravity.
                    val move = { z: Float, millis: Long ->
                        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                            .setSensor(accelerometer).setValues(floatArrayOf(0.5f, 0f, z)).setTimestamp(millis * 1_000_000L).build())
                    }
                    // The vector (0.5, 0, g + 1.5) has length about g + 1.51, well under the
                    // threshold, so the size must not change.
                    move(SensorManager.GRAVITY_EARTH + 1.5f, 500)
                    assertEquals(points, Math.round(view.terminalSettings.fontSize / density))
                    // 8 beyond gravity exceeds the threshold; timestamps are in nanoseconds, so
                    // these readings lie 500 ms apart.
                    move(SensorManager.GRAVITY_EARTH + 8f, 1000)
                    move(SensorManager.GRAVITY_EARTH + 8f, 1500)
                    // Only one step is seen, so the reading right after the shake does not count
                    // as a second shake.
                    assertEquals(points + 1, Math.round(view.terminalSettings.fontSize / density))
                }
            }
            // With the scenario closed, the shadow SensorManager must hold no listener: the shake
            // listener goes away with the activity.
            assertEquals(emptyList<Any>(), shadowOf(sensors).listeners)
            // Waits until neither a session nor a queued connection is left, so no live session
            // outlasts the server block.
            SessionManager.getInstance().disconnectAllTerminalSessions()
            LoopbackSshServer.waitFor("the session closed") {
                if (SessionManager.getInstance().terminalSessionIds.isEmpty() && NewConnectionFlowQueue.terminalSessionQueueSize() == 0) true else null
            }
        }
        // Removes the stored action so it does not carry over into other tests that read the same
        // preferences.
        preferences.edit().remove("shake_action").commit()
    }
}
