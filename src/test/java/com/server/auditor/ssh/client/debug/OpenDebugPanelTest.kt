/*
 * Drives the main activity under Robolectric into the settings, opens the debug panel fragment
 * from there, and checks what the panel's controls do. The controls open the crash-reporter
 * debugger, flip stored flags, confirm removals, switch the theme, move vault records, and start
 * reloads of vault and history data against a loopback API server. Most tests go through
 * openPanel, which taps the settings button, scrolls to and taps the "debug_panel" preference row,
 * then searches the fragment managers for the panel. Debuggability is set beforehand by editing
 * the application's ApplicationInfo flags. Only tests that sign up set the server field, and the
 * @After hook acts only when it is set.
 */
package com.server.auditor.ssh.client.debug

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.preference.Preference
import androidx.test.core.app.ApplicationProvider
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.os.Looper
import apiserver.ApiServer
import app.connections.HostInteractionRepository
import app.connections.LastConnectionRepository
import app.connections.SessionLogRepository
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceContainer
import app.hosts.model.LastConnectionDbModel
import app.sessionlogs.resetSessionLogsDatabase
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.SyncIntentService
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.server.auditor.ssh.client.synchronization.retrofit.SyncRestApiClientFactory
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogFileStatus
import com.valmenex.termius.libtermius.crypto.Utils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.preference.PreferenceGroup
import com.server.auditor.ssh.client.ScreenDump
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * In a debuggable build the settings' About section has the debug panel row, which opens the
 * debug panel over the settings; the panel opens the crash-reporter debugger, and its switches and
 * confirmed actions change the stored settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class OpenDebugPanelTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun setDebuggable(debuggable: Boolean) {
        val info = ApplicationProvider.getApplicationContext<Context>().applicationInfo
        // Or-ing sets the one bit, and and-ing with its inverse clears it, leaving every other
        // flag as it was.
        info.flags = if (debuggable) info.flags or ApplicationInfo.FLAG_DEBUGGABLE else info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
    }

    private fun openSettings(): SettingsFragment {
        compose.onNodeWithContentDescription("Settings").performTouchInput { click() }
        compose.waitForIdle()
        var settings: SettingsFragment? = null
        // onActivity runs the block on the main thread and returns nothing, so the fragment is
        // captured in a local; single() fails the test on zero or several SettingsFragments.
        compose.activityRule.scenario.onActivity { activity ->
            settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        }
        return settings!!
    }

    /**
     * Searches depth first: each fragment is either the panel or has its child manager searched,
     * and the first hit is returned; null comes back only when no manager at any depth holds a
     * panel.
     */
    private fun findPanel(manager: FragmentManager): DebugPanelFragment? =
        manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
            fragment as? DebugPanelFragment ?: findPanel(fragment.childFragmentManager)
        }

    /** The settings' debug panel row, touched at its centre, opens the panel. */
    private fun openPanel(): DebugPanelFragment {
        val settings = openSettings()
        compose.activityRule.scenario.onActivity {
            val list = settings.listView
            // The adapter's position callback maps the preference key to its row. That row must be
            // scrolled to and laid out, by idling the looper, before
            // findViewHolderForAdapterPosition returns a holder.
            val position = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition("debug_panel")
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            ScreenDump.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
        }
        // The tap's fragment transaction must have run before the managers are searched, so both
        // Compose and the main looper are idled first.
        compose.waitForIdle()
        ShadowLooper.idleMainLooper()
        var panel: DebugPanelFragment? = null
        compose.activityRule.scenario.onActivity { activity -> panel = findPanel(activity.supportFragmentManager) }
        return panel!!
    }

    @Test
    fun debugPanelOpensFromTheSettingsAndOpensTheCrashReporterDebugger() {
        setDebuggable(true)
        val panel = openPanel()
        compose.activityRule.scenario.onActivity { activity ->
            panel.requireView().findViewById<View>(R.id.open_sentry_debugger_button)!!.performClick()
            // nextStartedActivity is the intent that the button's click started; its component
            // names the activity that was launched.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(SentryDebuggerActivity::class.java.name, started.component!!.className)
        }
    }

    @Test
    fun debugPanelRowShowsOnlyInADebuggableBuild() {
        setDebuggable(false)
        val settings = openSettings()
        // The row exists even in a non-debuggable build; it is only hidden.
        val row = settings.findPreference<Preference>("debug_panel")!!
        assertFalse(row.isVisible)
        // Even a direct click on the hidden row must leave no panel in any fragment manager.
        compose.activityRule.scenario.onActivity { row.performClick() }
        compose.waitForIdle()
        compose.activityRule.scenario.onActivity { activity -> assertEquals(null, findPanel(activity.supportFragmentManager)) }
    }

    @Test
    fun debugPanelSwitchesAndConfirmedActionsChangeTheStoredSettings() {
        setDebuggable(true)
        val preferences = TermiusStorage.getInstance().insensitiveKeyValueRepository
        // The seeds make each control start in a state whose change can be seen: rate-us on, a
        // sync time present, SFTP onboarding not shown.
        preferences.edit().putBoolean("show_rate_us_hosts_item", true).putString("Last Synced Time for bulk", "2026-01-01")
            .putBoolean("key_is_new_sftp_onboarding_shown", false).apply()
        val panel = openPanel()
        compose.activityRule.scenario.onActivity {
            val view = panel.requireView()
            // The stored flag is what the rate-us switch shows; turning it off stores it.
            val rateUs = view.findViewById<CheckBox>(R.id.show_rate_us_item_in_hosts)!!
            assertTrue(rateUs.isChecked)
            rateUs.performClick()
            // The new SFTP announcement is on while its onboarding was not shown; turning it off stores it as shown.
            val sftpAnnouncement = view.findViewById<CheckBox>(R.id.enable_new_sftp_announcement_state)!!
            assertTrue(sftpAnnouncement.isChecked)
            sftpAnnouncement.performClick()
            // Removing the last sync time asks first; cancel keeps it, OK removes it.
            view.findViewById<View>(R.id.remove_last_sync_time_button)!!.performClick()
        }
        // The confirmation dialog only exists after the click's posted work runs, so the looper is
        // idled before fetching the latest dialog.
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertNotNull(preferences.getString("Last Synced Time for bulk", null))
        compose.activityRule.scenario.onActivity {
            panel.requireView().findViewById<View>(R.id.remove_last_sync_time_button)!!.performClick()
        }
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // The appearance buttons store the settings' theme (applied: the screen is made again in it).
        click(panel, R.id.dark_theme_button)
        // These checks read the stored repository rather than the views, so they hold even though
        // the theme button remade the screen.
        assertEquals(null, preferences.getString("Last Synced Time for bulk", null))
        assertFalse(preferences.getBoolean("show_rate_us_hosts_item", true))
        assertEquals("Dark", preferences.getString("theme", null))
        assertTrue(preferences.getBoolean("key_is_new_sftp_onboarding_shown", false))
    }

    /** Swipes [scroller] up by half its height, as a finger does, and waits for it to come to rest. */
    private fun swipeUp(scroller: View) {
        // Worked numbers: for a visible rect with top 100 and bottom 900 (height 800), from = 900
        // - 200 = 700 and to = 100 + 200 = 300.
        val shown = Rect().apply { scroller.getGlobalVisibleRect(this) }
        val x = shown.exactCenterX()
        val from = shown.bottom - shown.height() / 4f
        val to = shown.top + shown.height() / 4f
        val start = SystemClock.uptimeMillis()
        // The ten moves step 40 px each, 30 ms apart, and the finger lifts at 330 ms, which is
        // quick enough to fling.
        val events = listOf(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0)) +
            (1..10).map { MotionEvent.obtain(start, start + it * 30L, MotionEvent.ACTION_MOVE, x, from + (to - from) * it / 10, 0) } +
            MotionEvent.obtain(start, start + 330, MotionEvent.ACTION_UP, x, to, 0)
        // Events go to the root view, so normal dispatch reaches whatever view lies under the
        // point; each is recycled after use because obtain takes it from a pool.
        events.forEach { scroller.rootView.dispatchTouchEvent(it); it.recycle() }
        // The fling settles before the next touch, which would only stop it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
    }

    /**
     * At 411x891: the panel's boxes, switches and label rows say what they are; swiped, it scrolls down to
     * its rate-us box, which, touched, shows the rate-us item on the hosts list.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun debugPanelScrollsToItsRateUsBoxWhichShowsTheItemOnTheHostsList() {
        setDebuggable(true)
        val preferences = TermiusStorage.getInstance().insensitiveKeyValueRepository
        // commit rather than apply, so both keys are gone before the panel reads them and the
        // rate-us box starts unchecked.
        preferences.edit().remove("show_rate_us_hosts_item").remove("customer_survey_handled").commit()
        try {
            val panel = openPanel()
            compose.waitForIdle()
            val view = panel.requireView()
            // Each control's label is its text, or its content description when the text is empty.
            val words = listOf(R.id.enable_new_sftp_announcement_state, R.id.enable_termius_x_announcement_state,
                R.id.has_desktop_device_bypass, R.id.is_logged_with_enterprise_sso, R.id.show_rate_us_item_in_hosts,
                R.id.trial_onboarding_finished, R.id.trial_promo_showed_check_box, R.id.update_passkeys_after_melsalia_connection,
                R.id.was_groups_shared, R.id.test_material_switch, R.id.test_material_switch_disabled,
                R.id.test_material_switch_disabled_checked).map { view.findViewById<CompoundButton>(it)!!.run { text.ifEmpty { contentDescription } } }
            // The list is the failure message, so a blank entry shows which control lacks a label.
            assertTrue(words.toString(), words.all { !it.isNullOrBlank() })
            assertEquals(listOf("New SFTP announcement", "New app announcement"),
                listOf(R.id.enable_new_sftp_announcement, R.id.enable_termius_x_announcement).map {
                    (view.findViewById<ViewGroup>(it)!!.getChildAt(0) as TextView).text.toString()
                })
            val rateUs = view.findViewById<CheckBox>(R.id.show_rate_us_item_in_hosts)!!
            assertEquals("Show the rate-us item on the hosts list", rateUs.text.toString())
            val window = Rect(0, 0, view.rootView.width, view.rootView.height)
            // True only when the box's visible rect lies inside the window and its visible height
            // equals its full height, so it is not clipped at an edge.
            fun rateUsWhole() = Rect().let { rateUs.getGlobalVisibleRect(it) && window.contains(it) && it.height() == rateUs.height }
            // The box must start out of view, so that the swipes are what bring it in.
            assertFalse(rateUsWhole())
            // At most ten swipes, and none once the box is whole.
            repeat(10) { if (!rateUsWhole()) swipeUp(view) }
            assertTrue(rateUsWhole())
            val root = view.rootView
            // Draws the whole window into an ARGB bitmap and writes it as a PNG under target.
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            File("target/debug-panel-rate-us.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            ScreenDump.tap(rateUs)
            assertTrue(rateUs.isChecked)
            assertTrue(preferences.getBoolean("show_rate_us_hosts_item", false))

            // Closed, then back from the settings to the vaults, whose Hosts row opens the hosts list.
            compose.onNodeWithContentDescription("Close debug panel").performTouchInput { click() }
            // Back from the settings returns to the vaults screen, where the Hosts row is.
            compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.onNodeWithText("Hosts").performTouchInput { click() }
            compose.waitUntil(20_000) {
                var item: View? = null
                // emoji_happy_view is looked up on the main thread in every poll; the wait ends
                // once it is shown.
                compose.activityRule.scenario.onActivity { item = it.findViewById(R.id.emoji_happy_view) }
                item?.isShown == true
            }
        } finally {
            // Runs even if an assertion fails, so later tests don't find the rate-us item switched
            // on.
            preferences.edit().remove("show_rate_us_hosts_item").commit()
        }
    }

    private var server: ApiServer? = null

    @After
    fun closeServerAndDatabases() {
        // With no server the hook returns at once. Otherwise it closes the server and clears the
        // helper, the container, the host-interaction repository and the session log database, so
        // the next test opens them against its own files.
        server?.close() ?: return
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
        HostInteractionRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        resetSessionLogsDatabase()
    }

    private fun click(panel: DebugPanelFragment, id: Int) {
        // The click runs on the main thread; idling the looper afterwards lets any work it posted
        // finish before the caller checks the stored values.
        compose.activityRule.scenario.onActivity { panel.requireView().findViewById<View>(id)!!.performClick() }
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun debugPanelSwitchesStoreTheFlagsTheyShow() {
        setDebuggable(true)
        val storage = TermiusStorage.getInstance()
        val preferences = storage.insensitiveKeyValueRepository
        val panel = openPanel()
        // Each switch stores the flag it shows: data shared, trial promo shown, enterprise sign-on.
        click(panel, R.id.was_groups_shared)
        click(panel, R.id.trial_promo_showed_check_box)
        click(panel, R.id.is_logged_with_enterprise_sso)
        assertTrue(preferences.getBoolean("was_data_shared", false))
        assertTrue(promo.TrialPromoPrefs(preferences).isShown)
        assertTrue(preferences.getBoolean("key_enterprise_sso_sign_in", false))
        // A second click turns both switches off and stores false.
        click(panel, R.id.was_groups_shared)
        click(panel, R.id.trial_promo_showed_check_box)
        assertFalse(preferences.getBoolean("was_data_shared", true))
        assertFalse(promo.TrialPromoPrefs(preferences).isShown)
        // Removing the flag unchecks its switch, which leaves the flag removed rather than false.
        click(panel, R.id.was_groups_shared)
        click(panel, R.id.remove_was_shared_flag_button)
        assertFalse(preferences.contains("was_data_shared"))
        compose.activityRule.scenario.onActivity {
            assertFalse(panel.requireView().findViewById<CheckBox>(R.id.was_groups_shared)!!.isChecked)
        }
    }

    /** "Unshare everything" moves the team vault's records into the personal vault, marked for sync. */
    @Test
    fun unshareEverythingMovesTheTeamVaultsRecordsToThePersonalVault() {
        setDebuggable(true)
        val panel = openPanel()
        val container = ServiceContainer.getInstance()
        val vaults = app.connections.VaultRepository.getInstance()
        val team = app.connections.VaultRepository.createTeamVault("Owner")
        // The team vault must be stored before a host can be tied to its key id.
        runBlocking { vaults.saveVault(team) }
        try {
            val ssh = com.server.auditor.ssh.client.models.properties.SshProperties()
            val host = com.server.auditor.ssh.client.models.Host("web", "10.0.0.7", ssh).apply { vaultKeyId = team.toVaultKeyId() }
            val hostId = container.getSyncManager(container.syncServiceHelper).createHost(host, null, emptyList(),
                com.server.auditor.ssh.client.utils.analytics.Avo.HostCreationOrigin.HOSTS_SCREEN,
                com.server.auditor.ssh.client.utils.analytics.Avo.HostCreationMethod.ADD_EMPTY_HOST).toLong()

            click(panel, R.id.unshare_everything)
            // The move runs off the test thread, so this loop idles the main looper and sleeps 50
            // ms per pass until the host's key id is personal or 20 seconds pass. A timeout shows
            // up as the assertion below failing.
            val deadline = System.currentTimeMillis() + 20_000
            while (container.hostDBAdapter.getItemByLocalId(hostId).vaultKeyId != com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId.personal() &&
                System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(50)
            }
            val moved = container.hostDBAdapter.getItemByLocalId(hostId)
            assertEquals(com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId.personal(), moved.vaultKeyId)
            // STATUS_UPDATED is what marks the moved host for the next sync.
            assertEquals(com.server.auditor.ssh.client.database.models.SyncableModel.STATUS_UPDATED, moved.status)
        } finally {
            // Runs even on failure: it deletes the team vault and clears the singletons so the
            // next test starts without them.
            runBlocking { vaults.deleteByKeyIds(listOf(team.toVaultKeyId())) }
            SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            ServiceContainer.reset()
        }
    }

    /** Signed up on the loopback API server, with the personal keys the vault is encrypted with. */
    private fun signUp(): ApiServer.Account {
        // Stored in the field so that the @After hook closes it.
        val server = ApiServer().also { server = it }
        val storage = TermiusStorage.getInstance()
        // Pointing the API base URL preference at the loopback server sends every sync call there.
        storage.preferences.edit().putString(SyncRestApiClientFactory.API_BASE_URL_KEY, server.baseUrl).commit()
        val account = server.createAccount("user@example.com")
        storage.setApiKey(ApiKey(account.username, account.token, account.salt, account.hmacSalt))
        val pair = Utils.generateKeyPair()
        // A fresh encryption key is encrypted with the new key pair; the pair and the sealed key
        // are stored together as the personal keys.
        val sealed = KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey())
        storage.setPersonalKeys(pair.publicKey, pair.privateKey, sealed)
        return account
    }

    /** Runs [start] and returns the result code of the sync that it starts. */
    private fun sync(start: () -> Unit): Int? {
        val helper = ServiceContainer.getInstance().syncServiceHelper
        var code: Int? = null
        val listener = SyncCallbackResultReceiver { resultCode, _ -> code = resultCode }
        // The listener is added before start runs, so a result that arrives at once is not missed.
        helper.addListener(listener)
        start()
        val deadline = System.currentTimeMillis() + 20_000
        // Idles the main looper every 20 ms until a result code arrives or 20 seconds pass; on
        // timeout null is returned, which fails the caller's comparison with 200.
        while (code == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        helper.removeListener(listener)
        return code
    }

    @Test
    fun reloadButtonsFetchTheVaultAgainKeepingIdentitiesOnlyWhenAsked() {
        setDebuggable(true)
        val panel = openPanel()
        signUp()
        val container = ServiceContainer.getInstance()
        val identityId = container.identityApiAdapter.postItem(IdentityDBModel("deploy", "secret", "", false))
        container.hostsApiAdapter.postItem(HostWithTagsModel("web", "10.0.0.7"))
        // The first full sync gives both records server ids, which the reloads below look them up
        // by.
        assertEquals(200, sync { container.syncServiceHelper.startFullSync() })
        val identityRemoteId = container.identityDBAdapter.getItemByLocalId(identityId).idOnServer
        val hostRemoteId = container.hostDBAdapter.itemListWhichNotDeleted.single().idOnServer
        // A host row lost locally is not sent back by an ordinary sync; a reload gets it again.
        container.hostDBAdapter.remove(null)

        assertEquals(200, sync { click(panel, R.id.reload_all_data_keep_identities_button) })
        // The keep-identities reload brings the host back, while the identity keeps its local id.
        assertEquals("10.0.0.7", container.hostDBAdapter.getItemByRemoteId(hostRemoteId).address)
        assertEquals(identityId, container.identityDBAdapter.getItemByRemoteId(identityRemoteId).idInDatabase)

        assertEquals(200, sync { click(panel, R.id.reload_all_data_button) })
        val reloaded = container.identityDBAdapter.getItemByRemoteId(identityRemoteId)
        assertEquals("deploy", reloaded.username)
        // The full reload stores the identity again under a new local id, and the host list still
        // has exactly one row, with no duplicate.
        assertNotEquals(identityId, reloaded.idInDatabase)
        assertEquals(1, container.hostDBAdapter.itemListWhichNotDeleted.size)
    }

    @Test
    fun reloadHistoryEntriesClearsTheHistoryAndSyncsAgain() {
        setDebuggable(true)
        val panel = openPanel()
        val account = signUp()
        val preferences = TermiusStorage.getInstance().insensitiveKeyValueRepository
        // A stored revision makes it visible that the reload clears it.
        preferences.edit().putString("HISTORY_SYNC_REVISION_KEY", "r5").commit()
        val history = LastConnectionRepository.getInstance()
        runBlocking {
            history.insertConnection(LastConnectionDbModel(
                title = "web", username = "root", host = "127.0.0.1", connectionType = "ssh", errorMessage = null,
                startupSnippetExpression = null, colorScheme = null, charset = null, localShellPath = null,
                localShellArgc = null, hostOs = null, moshServerCommand = null, deviceId = null, proxyType = null,
                proxyHost = null, proxyPort = null, proxyUsername = null, proxyPassword = null, envVariables = null,
                _encryptedWith = null, hostLocalId = 1, createdAt = "2026-12-14", updatedAt = null, timestamp = null,
                actorId = null, customTags = emptyList(), protocol = null, sessionLogFilename = "web",
                sessionLogFileSecretKey = null, sessionLogFileStatus = SessionLogFileStatus.UPLOADED,
            ))
        }

        assertEquals(200, sync { click(panel, R.id.reload_history_entries_button) })
        assertTrue(runBlocking { history.loadAll() }.isEmpty())
        assertEquals(null, preferences.getString("HISTORY_SYNC_REVISION_KEY", null))
        // The request log shows that the reload went on to sync with the server after clearing the
        // history.
        assertTrue(account.requests.contains("POST /v1/sync/bulk"))
    }
}
