/*
 * Drives the PIN lock through Robolectric. Each test first writes a PIN into key-value storage
 * with setPin, then starts MainActivity, whose start either launches PinScreenActivity or launches
 * nothing. The test builds that lock screen from the captured intent and types into it. The
 * fragment in the screen's navigation container switches between PinLockFragment for entry and
 * PinFragment for the lockout countdown. The tests read the unlocked flag from the storage
 * singleton after each step, and let time pass only through idleFor, so waits are counted in idled
 * milliseconds.
 */
package app.applock

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import app.applock.LockAppTestSupport.idleFor
import app.auth.PinFragment
import app.crypto2.HexUtils
import app.crypto2.KeyDerivation
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app locks with a PIN when it comes to the foreground, as the app's lifecycle tracker
 * asks LockStateManager; the lock screen takes the right PIN only, and wrong PINs lock it out
 * for longer each time. Opened to check the PIN before the lock is turned off, its back arrow shows
 * and goes back.
 */
@RunWith(RobolectricTestRunner::class)
class LockAppWithPinTest {

    /**
     * Set by startMain; tests that start the app read from this field whatever activity it
     * launched.
     */
    private lateinit var main: MainActivity

    private fun startMain() {
        // setup() takes the activity through its start-up callbacks, so by the time it returns,
        // any activity it started can be read from its shadow.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * A getter, not a stored value: each use asks the storage singleton anew for its key-value
     * storage.
     */
    private val storage get() = TermiusStorage.getInstance().getKeyValueStorage()

    /**
     * Calls initPin, setPatternHint with pin, then onClear, in that order, on a PinCodeStorage
     * over the key-value storage; the tests then expect the lock screen to accept exactly pin.
     */
    private fun setPin(pin: String) {
        PinCodeStorage(storage).apply {
            initPin()
            setPatternHint(pin)
            onClear()
        }
    }

    /** Starts the app: its lifecycle tracker runs the lock check, which opens the lock screen. */
    private fun openLockScreen(): PinScreenActivity {
        startMain()
        // nextStartedActivity takes the first intent MainActivity started; if it is not the lock
        // screen, the class check below fails.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PinScreenActivity::class.java.name, intent.component!!.className)
        // The lock screen is built from the very intent MainActivity sent, so it sees the same
        // action and extras the app gave it.
        val pinScreen = Robolectric.buildActivity(PinScreenActivity::class.java, intent).setup().get()
        // Showing the window and idling 500 ms lets the screen lay out and show its first fragment
        // before a test reads or types into it.
        LockAppTestSupport.showWindow(pinScreen)
        idleFor(500)
        return pinScreen
    }

    private fun PinScreenActivity.enter(pin: String) {
        // Setting the whole PIN in the field at once is what submits it in these tests; the 200 ms
        // idle lets the screen check it and update its views.
        findViewById<EditText>(R.id.pin_entry_edit_text)!!.setText(pin)
        idleFor(200)
    }

    /**
     * The fragment in the container tells which step the screen is on: PinLockFragment while a PIN
     * can be typed, PinFragment during a lockout.
     */
    private fun PinScreenActivity.shownFragment() =
        supportFragmentManager.findFragmentById(R.id.main_navigation_container)

    @Test
    fun locksFromTheStartAndUnlocksWithTheRightPinAfterAWrongOne() {
        setPin("1234")
        val pinScreen = openLockScreen()
        assertTrue(pinScreen.shownFragment() is PinLockFragment)

        // A wrong PIN shows the error text but leaves the screen open and the app still locked.
        pinScreen.enter("1111")
        assertEquals(pinScreen.getString(R.string.pin_screen_wrong_pin_code),
            pinScreen.findViewById<TextView>(R.id.error_message)!!.text.toString())
        assertFalse(pinScreen.isFinishing)
        assertFalse(TermiusStorage.getInstance().isUnlockedStored)

        pinScreen.enter("1234")
        // Idles 5000 ms so the screen can finish after the right PIN; it then ends with RESULT_OK
        // and the unlocked flag stored.
        idleFor(5000)
        assertTrue(pinScreen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).resultCode)
        assertTrue(TermiusStorage.getInstance().isUnlockedStored)
    }

    @Test
    fun wrongPinsLockTheScreenOutLongerEachTime() {
        setPin("1234")
        val pinScreen = openLockScreen()
        // As many wrong PINs as the view model allows switch the screen to the lockout fragment,
        // whose remaining seconds start near 60; the range 55..60 allows for time that passes
        // during the entries.
        repeat(PinScreenViewModelWrongAttempts) { pinScreen.enter("0000") }
        assertTrue(pinScreen.shownFragment() is PinFragment)
        assertTrue(pinScreen.findViewById<TextView>(R.id.remain_text)!!.text.toString().toLong() in 55L..60L)

        // 61000 ms takes the first lockout past its end, so the entry fragment returns; the same
        // count of wrong PINs then locks out for about 120 seconds, twice the first.
        idleFor(61_000)
        assertTrue(pinScreen.shownFragment() is PinLockFragment)
        repeat(PinScreenViewModelWrongAttempts) { pinScreen.enter("0000") }
        assertTrue(pinScreen.shownFragment() is PinFragment)
        assertTrue(pinScreen.findViewById<TextView>(R.id.remain_text)!!.text.toString().toLong() in 115L..120L)
    }

    @Test
    fun staysUnlockedUntilTheTimeoutPasses() {
        setPin("1234")
        // With the cold start flag off, the value 5 written below and the state set by markLocked,
        // starting the app opens no lock screen.
        TermiusApplication.setColdStart(false)
        storage.put("70696E5F636F64655F74696D65", "5".toByteArray())
        LockStateManager.markLocked(storage)

        startMain()
        assertNull(shadowOf(main).nextStartedActivity)

        // With an unlock time six minutes before now stored under a second key, a direct checkLock
        // call starts the lock screen where the start above did not.
        val sixMinutesAgo = System.currentTimeMillis() - 6 * 60_000
        storage.put("6170705F756E6C6F636B5F74696D65", sixMinutesAgo.toString().toByteArray())
        // checkLock is called on the instance instead of restarting MainActivity, so the stored
        // timestamp is the only thing that changed since the first check.
        LockStateManager.INSTANCE.checkLock(main)
        assertEquals(PinScreenActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theMasterPasswordUnlocksASignedInAccount() {
        setPin("1234")
        val salt = "c2FsdHNhbHQ="
        val password = HexUtils.toHexString("correct horse".toByteArray()).toByteArray()
        storage.put("6170695F73616C74", salt.toByteArray())
        // The key stored here is derived from the hex text of the password bytes with this salt;
        // against it, the screen accepts "correct horse" and refuses "wrong horse".
        storage.put("7207947C9FEEF1868D44FE31A3E2BA20C1", KeyDerivation().deriveKey(password, salt).encoded)
        // A stored user profile id stands for a signed-in account, whose lock screen the test then
        // unlocks with the master password button.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().putInt("user_profile_user_id", 5).commit()
        val pinScreen = openLockScreen()

        pinScreen.findViewById<View>(R.id.unlock_with_master_password_button)!!.performClick()
        idleFor(500)
        val field = pinScreen.findViewById<EditText>(R.id.password_edit_text)!!
        field.setText("wrong horse")
        pinScreen.findViewById<View>(R.id.unlock_button)!!.performClick()
        // The password check may finish only after real time passes, so waitUntil polls for the
        // error text instead of idling a fixed time.
        waitUntil { pinScreen.findViewById<TextView>(R.id.password_error)!!.text.isNotEmpty() }
        assertEquals(pinScreen.getString(R.string.pin_screen_wrong_master_password),
            pinScreen.findViewById<TextView>(R.id.password_error)!!.text.toString())

        field.setText("correct horse")
        pinScreen.findViewById<View>(R.id.unlock_button)!!.performClick()
        waitUntil { pinScreen.isFinishing }
        assertTrue(TermiusStorage.getInstance().isUnlockedStored)
    }

    /**
     * Tries condition up to 100 times, sleeping 20 ms of real time and idling 100 ms between
     * tries, about 2 s of real sleep in all; if it never holds, the final assertTrue fails the
     * test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            Thread.sleep(20)
            idleFor(100)
        }
        assertTrue(condition())
    }

    /**
     * The fixed screen size and native graphics give the back arrow a real drawn width and let
     * ScreenDump save a picture of the screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backArrowOfThePinCheckGoesBack() {
        setPin("1234")
        // As the security settings open it before they turn the lock off.
        val intent = Intent(RuntimeEnvironment.getApplication(), PinScreenActivity::class.java).setAction("pin_screen_action_disable_lock_methods")
        val pinScreen = Robolectric.buildActivity(PinScreenActivity::class.java, intent).setup().get()
        LockAppTestSupport.showWindow(pinScreen)
        idleFor(500)
        assertTrue(pinScreen.shownFragment() is PinLockFragment)
        val back = pinScreen.findViewById<ImageView>(R.id.action_bar_back_button)!!
        // Being shown, having a drawable and a positive width together prove the arrow is visible
        // and laid out, not just present in the view tree.
        assertTrue(back.isShown && back.drawable != null && back.width > 0)
        assertEquals("Back", back.contentDescription)
        // Saves a PNG of the screen under target; no assertion reads it.
        ScreenDump.png(pinScreen, File("target/pin-check-back-arrow.png"))

        ScreenDump.tap(back)
        idleFor(500)
        // Going back finishes the screen with RESULT_CANCELED, whereas the right PIN finishes it
        // with RESULT_OK.
        assertTrue(pinScreen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pinScreen).resultCode)
    }

    @Test
    fun noLockWithoutACode() {
        // With no PIN set, starting the app starts no activity, and the unlocked flag is already
        // stored.
        startMain()
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(TermiusStorage.getInstance().isUnlockedStored)
    }

    private companion object {
        /**
         * Ties the loop count to the view model's own constant, so a changed limit moves the
         * lockout test with it.
         */
        const val PinScreenViewModelWrongAttempts =
            com.server.auditor.ssh.client.pincode.PinScreenViewModel.WRONG_ATTEMPTS_BEFORE_LOCKOUT
    }
}
