package app.storage.migration

import android.app.Activity
import android.content.Context
import android.widget.EditText
import androidx.preference.PreferenceManager
import app.applock.LockAppTestSupport
import app.applock.LockAppTestSupport.idleFor
import app.crypto2.HexUtils
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From the start: the PIN an older version kept in the plain preferences is moved into the
 * encrypted storage when the program starts, so the app opens locked and that PIN unlocks it.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptedPreferencesMigrationFromStartTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** The encrypted storage starts unopened, as on the first start after an update, and is let go after. */
    @Before
    @After
    fun forgetStorage() {
        context.getSharedPreferences("termius_key_storage", Context.MODE_PRIVATE).edit().clear().commit()
        TermiusStorage::class.java.getDeclaredField("keyValueStorage").apply { isAccessible = true }.set(TermiusStorage.getInstance(), null)
    }

    @Test
    fun pinOfTheOldPreferencesLocksTheAppAtStart() {
        val legacy = PreferenceManager.getDefaultSharedPreferences(context)
        legacy.edit().putString("pin_screen_intent_code", HexUtils.getSHA256("1234")).commit()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PinScreenActivity::class.java.name, intent.component!!.className)
        assertFalse(legacy.contains("pin_screen_intent_code"))

        val pinScreen = Robolectric.buildActivity(PinScreenActivity::class.java, intent).setup().get()
        LockAppTestSupport.showWindow(pinScreen)
        idleFor(500)
        pinScreen.findViewById<EditText>(R.id.pin_entry_edit_text)!!.setText("1234")
        val deadline = System.currentTimeMillis() + 20_000
        while (!pinScreen.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idleFor(100)
        }
        assertTrue(pinScreen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pinScreen).resultCode)
    }
}
