/*
 * Checks two layers of soft keyboard tracking. The first is the observer a started MainActivity
 * gets for its window. The second is PagerStateReducer, which turns inset and configuration events
 * into a new SoftKeyboardSnapshot. Reducer tests start from one fixed Hidden snapshot and chain
 * reduce calls, feeding each result into the next.
 */
package app.keyboard

import android.os.Looper
import androidx.compose.ui.unit.Dp
import app.pager.state.PagerStateReducer
import app.softkeyboard.ConfigKey
import app.softkeyboard.KeyboardState
import app.softkeyboard.SoftKeyboardEvent
import app.softkeyboard.SoftKeyboardSnapshot
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The extra-keys panel's keyboard toggle follows the soft keyboard state that the program
 * tracks for each activity window, and the reducer rules that state rests on.
 */
@RunWith(RobolectricTestRunner::class)
class ExtraKeysKeyboardStateTest {

    @Test
    fun programStartTracksTheKeyboardOfTheMainWindow() {
        // setup() takes the activity through create, start and resume; idling the main looper lets
        // posted work run before the observer is read.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val observer = ViewExtensionsKt.getKeyboardState(activity.window.decorView)
        assertNotNull("the Application attaches an observer to each activity window", observer)
        // getOrCreate returns the observer already attached to the window rather than making a new
        // one.
        assertSame(observer, KeyboardStateObserver.companion.getOrCreate(activity.window))
        val snapshot = observer!!.stateFlow.value
        assertTrue(snapshot.state is KeyboardState.Hidden)
        assertTrue(snapshot.isHeightConfirmed)
    }

    /**
     * Only focus and floating detection vary between callers; every snapshot starts Hidden with
     * ConfigKey(1, 400) and a window height of 800.
     */
    private fun snapshot(focused: Boolean = true, floatingSupported: Boolean = true) = SoftKeyboardSnapshot(
        KeyboardState.Hidden.INSTANCE, KeyboardState.Hidden.INSTANCE, false, false, true,
        ConfigKey(1, 400), 800f, focused, false, false, floatingSupported, emptyMap<Any, Any>(), 0, false, null
    )

    private fun insets(visible: Boolean, imeBottom: Float, systemBottom: Float) =
        SoftKeyboardEvent.InsetsApplied(visible, imeBottom, systemBottom, null)

    @Test
    fun dockedKeyboardIsRememberedForItsConfigurationAndHidingReturnsToHidden() {
        // An IME inset of 300 above 48 of system bars reads as a docked keyboard with a bottom
        // inset of 300.
        val docked = PagerStateReducer.reduce(snapshot(), insets(true, 300f, 48f))
        val state = docked.state as KeyboardState.Docked
        assertEquals(300f, state.bottomInset, 0f)
        assertEquals(docked.state, docked.targetState)
        // 300 dp is at least 15% of the 800 dp window: the height is kept for this configuration.
        assertEquals(Dp(300f), docked.memory[ConfigKey(1, 400)])

        // Hiding the keyboard leaves the remembered height for ConfigKey(1, 400) in place.
        val hidden = PagerStateReducer.reduce(docked, insets(false, 0f, 48f))
        assertTrue(hidden.state is KeyboardState.Hidden)
        assertEquals(Dp(300f), hidden.memory[ConfigKey(1, 400)])

        // A configuration change replaces the config key and the window height with the event's
        // values.
        val rotated = PagerStateReducer.reduce(hidden, SoftKeyboardEvent.ConfigurationChanged(ConfigKey(2, 800), 400f, null))
        assertEquals(ConfigKey(2, 800), rotated.configKey)
        assertEquals(400f, rotated.windowHeight, 0f)
    }

    @Test
    fun keyboardNoTallerThanTheSystemBarsFloatsOnlyWhenDetectionIsSupported() {
        val docked = PagerStateReducer.reduce(snapshot(), insets(true, 300f, 48f))
        // An IME inset of 40 is not above the 48 of system bars, so it only counts as one floating
        // candidate and the state stays Docked; the held event then switches it to Floating.
        val candidate = PagerStateReducer.reduce(docked, insets(true, 40f, 48f))
        assertEquals(1, candidate.floatingCandidateCount)
        assertTrue(candidate.state is KeyboardState.Docked)
        val floating = PagerStateReducer.reduce(candidate, SoftKeyboardEvent.FloatingCandidateHeld.INSTANCE)
        assertSame(KeyboardState.Floating.INSTANCE, floating.state)

        // Without floating detection, the same small inset from Hidden leaves the state Hidden.
        val noDetection = PagerStateReducer.reduce(snapshot(floatingSupported = false), insets(true, 40f, 48f))
        assertTrue(noDetection.state is KeyboardState.Hidden)
    }

    @Test
    fun unchangedEventsKeepTheSameSnapshot() {
        val start = snapshot()
        // When an event changes nothing, reduce returns the very same snapshot instance, which
        // assertSame checks by identity.
        assertSame(start, PagerStateReducer.reduce(start, SoftKeyboardEvent.FloatingCandidateHeld.INSTANCE))
        assertSame(start, PagerStateReducer.reduce(start, SoftKeyboardEvent.ConfirmationTimeout.INSTANCE))
    }
}
