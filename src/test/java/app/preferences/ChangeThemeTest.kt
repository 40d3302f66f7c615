package app.preferences

import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.preference.Preference
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.navigation.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The settings' Theme, Light then Dark, sets the app's night mode, and the screens' colours
 * (Compose and View) follow it (target/theme-light.png, target/theme-dark.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class ChangeThemeTest {

    /** Once the screens are closed, the night mode goes back to the start's, for the tests after. */
    @get:Rule(order = 0)
    val resetNightMode = object : ExternalResource() {
        override fun after() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    /** Picks [theme] in the settings' Theme list; returns the screen's colour in its middle, saved as a PNG. */
    private fun chooseTheme(theme: String): Int {
        compose.activityRule.scenario.onActivity { activity ->
            activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
                .findPreference<Preference>("theme")!!.performClick()
        }
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, listOf("Light", "Dark").indexOf(theme), 0)
        compose.waitForIdle()
        ShadowLooper.idleMainLooper()
        var file: File? = null
        compose.activityRule.scenario.onActivity { activity ->
            file = ScreenDump.png(activity, File("target/theme-${theme.lowercase()}.png"))
        }
        val bytes = file!!.readBytes()
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        return picture.getPixel(picture.width / 2, picture.height - 10)
    }

    /** The text colour of the settings' first row title, a View screen's text. */
    private fun titleColour(): Int {
        var colour = 0
        compose.activityRule.scenario.onActivity { colour = it.findViewById<TextView>(android.R.id.title)!!.currentTextColor }
        return colour
    }

    private fun luminance(color: Int) = (Color.red(color) + Color.green(color) + Color.blue(color)) / 3

    @Test
    fun lightThenDarkSwitchesTheNightModeAndTheScreensColours() {
        // The start applied the stored theme, light when none is.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()

        val light = chooseTheme("Light")
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val lightTitle = titleColour()
        val dark = chooseTheme("Dark")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The View screens follow the stored theme too: dark row titles in Light, light ones in Dark.
        assertTrue("titles ${Integer.toHexString(lightTitle)}, ${Integer.toHexString(titleColour())}", luminance(lightTitle) < 128 && luminance(titleColour()) > 128)
        assertTrue("light ${Integer.toHexString(light)}, dark ${Integer.toHexString(dark)}", luminance(light) > luminance(dark) + 64)
    }
}
