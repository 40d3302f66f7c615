/*
 * Drives the settings screen end to end. A file is placed under the app's private folder, Settings
 * is opened, and the browse preference is tapped once it is enabled and its group is visible. The
 * test then checks three things: the documents provider component was switched on, an ACTION_VIEW
 * intent was started, and the root id in that intent matches the first root the provider reports
 * for the same authority. The finally block turns the provider off and deletes the folder, so
 * later tests start with neither.
 */
package app.documents

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.provider.DocumentsContract
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.preference.Preference
import app.cache2.LegacyPrivateStorageLocator
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.providers.PrivateStorageDocumentsProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the settings: with files left in the app's private folder, the settings screen shows
 * its browse row; tapping it turns the documents provider on and opens the root it lists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ExposeAppStorageFromSettingsTest {

    /**
     * Launches MainActivity for each test and gives access both to the Compose tree and to the
     * activity's fragments.
     */
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun browseRowTurnsTheProviderOnAndOpensItsRoot() {
        val context = compose.activity.applicationContext
        // Leaves a file in the private folder, the condition under which the browse row is
        // expected to show.
        val folder = File(LegacyPrivateStorageLocator.instance.getPrivateDirectory(context), "logs").apply { mkdirs() }
        File(folder, "a.txt").writeText("uptime")
        try {
            compose.onNodeWithContentDescription("Settings").performClick()
            compose.waitForIdle()
            val settings = compose.activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            val browse = settings.findPreference<Preference>("extract_private_sftp_data")!!
            // The row's enabled state and its group's visibility are polled for up to 20 seconds
            // rather than asserted at once.
            compose.waitUntil(20_000) { browse.isEnabled && browse.parent!!.isVisible }
            // The preference click handling touches views, so it runs on the UI thread.
            compose.runOnUiThread { browse.performClick() }

            val component = ComponentName(context, PrivateStorageDocumentsProvider::class.java)
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.packageManager.getComponentEnabledSetting(component))
            val opened = shadowOf(compose.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            val authority = opened.data!!.authority!!
            // Creates the provider under the authority taken from the opened intent, so the roots
            // query below reaches this instance.
            Robolectric.buildContentProvider(PrivateStorageDocumentsProvider::class.java).create(ProviderInfo().apply {
                this.authority = authority
                exported = true
                grantUriPermissions = true
                readPermission = android.Manifest.permission.MANAGE_DOCUMENTS
                writePermission = android.Manifest.permission.MANAGE_DOCUMENTS
            })
            val roots = context.contentResolver.query(DocumentsContract.buildRootsUri(authority), null, null, null)!!
            roots.moveToFirst()
            // The root id carried in the opened URI has to name the first root the provider
            // reports.
            assertEquals(DocumentsContract.getRootId(opened.data!!), roots.getString(roots.getColumnIndexOrThrow(DocumentsContract.Root.COLUMN_ROOT_ID)))
        } finally {
            // This runs whatever the assertions do, so a failure does not leave the provider
            // enabled or the file behind for other tests.
            DocumentsProviderToggle.INSTANCE.disableDocumentsProvider(context)
            folder.deleteRecursively()
        }
    }
}
