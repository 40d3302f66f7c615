package app.account

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import apiserver.AccountServiceFixture
import apiserver.DevicesServer
import app.connections.TeamDevicesRepository
import app.privatestorage.SettingsFragment
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.ScreenDump
import com.server.auditor.ssh.client.navigation.ChangeEmail
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import app.crypto3.KeyPairCryptoSystem
import app.di.ServiceContainer
import com.google.android.material.materialswitch.MaterialSwitch
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.fragments.loginregistration.signInThroughTheEmailStep
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel
import com.server.auditor.ssh.client.synchronization.SyncIntentService
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import com.valmenex.termius.libtermius.crypto.Utils
import org.junit.Assert.assertFalse
import java.io.File
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.preference.PreferenceGroup
import android.text.method.PasswordTransformationMethod
import com.google.android.material.button.MaterialButton
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import org.junit.Assert.assertNotNull

/**
 * Signed in, the settings' account row opens the account flow (FragmentNavigationContainerActivity,
 * action "accountFlow") on the account screen with the account's email; its devices row lists the
 * devices the cloud knows, and signing one out drops it there; its logout row, confirmed, ends the
 * session and closes the flow (with biometric keys stored, after a step that keeps them or drops them).
 * A devices list that fails shows the failure with try again. Its change password row changes the password on the server: a wrong current password is refused, then only the new one signs in,
 * and on a wiped install it restores the account's keys and hosts (the private key is sealed with it first).
 * Its change email row changes the account's email the same way: proven by the current password, then it signs in by the new one.
 * While the email is not confirmed, its verify email row asks the cloud to mail the confirmation link again.
 * Its back arrow shows and closes the flow; its keys and passwords switch is labelled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ManageAccountTest {

    private val service = AccountServiceFixture()
    private val devices = DevicesServer(service.api)

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Earlier tests close the process's Room database, which the sign-in's team cleanup and the logout's reach through these singletons. */
    @Before
    fun dropStaleRepositories() {
        TeamDevicesRepository.setInstance(null)
        for (type in listOf(app.connections.LastConnectionRepository::class.java, app.sessionlogs.SessionLogUploadChunksRepository::class.java)) {
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        app.connections.HostInteractionRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.connections.SessionLogRepository::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun signOut() {
        service.storage.setApiKey(null)
        service.close()
    }

    private fun idleUntil(state: () -> String = { "" }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(state(), condition())
    }

    /** The rows the devices list shows, laid out as the screen lays them out. */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 1600)
        return (0 until list.adapter!!.itemCount).map { position ->
            val row = list.findViewHolderForAdapterPosition(position)?.itemView
            (row?.findViewById<TextView?>(R.id.title) ?: row?.findViewById<TextView>(R.id.description))?.text.toString()
        }
    }

    /** Signs up and in, then opens the account flow from the settings' account row as the program does. */
    private fun openAccount(email: String, signIn: () -> Unit = { service.signIn(email, "battery staple") }): FragmentNavigationContainerActivity {
        service.signUp(email, "battery staple")
        signIn()
        return openSignedInAccount()
    }

    /** The settings (unless they show already: after a logout), then their account row, touched at its centre, open the account flow. */
    private fun openSignedInAccount(): FragmentNavigationContainerActivity {
        if (compose.onAllNodesWithContentDescription("Settings").fetchSemanticsNodes().isNotEmpty()) {
            compose.onNodeWithContentDescription("Settings").performTouchInput { click() }
        }
        compose.waitForIdle()
        var started: android.content.Intent? = null
        compose.activityRule.scenario.onActivity { activity ->
            val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            val list = settings.listView
            val position = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition("login")
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            ScreenDump.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)
            started = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == FragmentNavigationContainerActivity::class.java.name }
        }
        assertEquals("accountFlow", started!!.action)
        val account = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return account
    }

    @Test
    fun accountScreenShowsTheEmailAndListsAndSignsOutDevices() {
        devices.devices["owner@example.com"] = mutableListOf(
            DevicesServer.Device(7, "Work laptop", "desktop"),
            DevicesServer.Device(8, "Phone", "android", isCurrent = true),
        )
        val account = openAccount("owner@example.com")
        assertEquals("owner@example.com", account.findViewById<TextView>(R.id.action_bar_title)!!.text.toString())

        account.findViewById<TextView>(R.id.devices_item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = account.supportFragmentManager.fragments.filterIsInstance<ActiveDevicesFragment>().single().requireView() as RecyclerView
        idleUntil({ rows(list).toString() }) { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("The devices signed in to your account.", "Work laptop", "Phone"), rows(list))

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.sign_out_button)!!.performClick()
        idleUntil({ rows(list).toString() }) { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Phone"), devices.devices["owner@example.com"]!!.map { it.name })
    }

    @Test
    fun verifyEmailRowMailsTheConfirmationLinkAgain() {
        val account = openAccount("unconfirmed@example.com")
        val row = account.findViewById<TextView>(R.id.verify_email_item)!!
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        idleUntil({ "mails: " + service.api.account("unconfirmed@example.com")!!.confirmationMailsSent }) {
            service.api.account("unconfirmed@example.com")!!.confirmationMailsSent == 1
        }
        assertFalse(row.isEnabled)
    }

    @Test
    fun aFailedDevicesListOffersTryAgain() {
        devices.devices["retry@example.com"] = mutableListOf(DevicesServer.Device(3, "Tablet", "android"))
        devices.failingListRequests = 1
        val account = openAccount("retry@example.com")
        account.findViewById<TextView>(R.id.devices_item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = account.supportFragmentManager.fragments.filterIsInstance<ActiveDevicesFragment>().single().requireView() as RecyclerView
        idleUntil({ rows(list).toString() }) { rows(list) == listOf("The devices signed in to your account.", "Something went wrong.") }

        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.try_again_button)!!.performClick()
        idleUntil({ rows(list).toString() }) { rows(list) == listOf("The devices signed in to your account.", "Tablet") }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backArrowShowsAndClosesTheFlow() {
        val account = openAccount("arrow@example.com")
        val back = account.findViewById<ImageView>(R.id.action_bar_back_button)!!
        assertTrue(back.isShown && back.drawable != null && back.width > 0)
        assertEquals("Back", back.contentDescription)
        assertEquals("Sync keys and passwords", account.findViewById<TextView>(R.id.sync_keys_and_identities_item)!!.text.toString())
        ScreenDump.png(account, File("target/account-back-arrow.png"))

        ScreenDump.tap(back)
        idleUntil { account.isFinishing }
    }

    /** Touches the account screen's logout row, then the confirmation's Log out. */
    private fun confirmLogout(account: FragmentNavigationContainerActivity) {
        // On a device the manifest's startup provider initialises WorkManager, whose upload work the logout cancels.
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManagerInitializer().create(org.robolectric.RuntimeEnvironment.getApplication())
        ScreenDump.tap(account.findViewById(R.id.logout_item)!!)
        ScreenDump.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun confirmedLogoutEndsTheSessionAndClosesTheFlow() {
        val account = openAccount("leaving@example.com")
        val token = service.storage.getApiKey()!!.token
        confirmLogout(account)
        idleUntil { account.isFinishing }
        assertNull(service.storage.getApiKey())
        assertTrue(token != service.api.account("leaving@example.com")!!.token)
    }

    /** Stores a biometric key as the generator does (a keystore alias, no private key) or a plain key. */
    private fun storeKey(label: String, biometric: Boolean) = ServiceContainer.getInstance().sshKeyDBAdapter.add(
        if (biometric) SshKeyDBModel(label, null, null, "ecdsa-sha2-nistp256 AAAA", "ECDSA", "hw_$label", "2026-01-31 13:05:00")
        else SshKeyDBModel(label, "", "-----BEGIN OPENSSH PRIVATE KEY-----", "ssh-ed25519 AAAA", "ED25519", null, "2026-01-31 13:05:00")
    )

    /**
     * With biometric keys stored, the confirmed logout asks whether to keep them: the step tells how many, and its
     * Log out, with the switch on, keeps them (the plain key goes); signed in again, with the switch off it drops them all.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun logoutKeepsTheBiometricKeysOrDropsThem() {
        service.signUp("keys-kept@example.com", "battery staple")
        service.signIn("keys-kept@example.com", "battery staple")
        storeKey("laptop", true)
        storeKey("tablet", true)
        storeKey("plain", false)
        val labels = { ServiceContainer.getInstance().sshKeyDBAdapter.itemListWhichNotDeleted.map { it.label }.sorted() }
        for (keep in listOf(true, false)) {
            val account = openSignedInAccount()
            confirmLogout(account)
            idleUntil { account.supportFragmentManager.fragments.any { it is KeepBiometricKeysFragment && it.view != null } }
            val step = account.supportFragmentManager.fragments.filterIsInstance<KeepBiometricKeysFragment>().single().requireView()
            val count = step.findViewById<TextView>(R.id.number_stored_keys)!!
            val stored = if (keep) 2 else 3
            idleUntil({ count.text.toString() }) { count.text.toString() == "$stored biometric keys are stored on this device." }
            assertEquals("Keep your biometric keys?", step.findViewById<TextView>(R.id.title)!!.text.toString())
            val switch = step.findViewById<MaterialSwitch>(R.id.keep_biometric_keys_switch)!!
            assertEquals("Keep biometric keys after logout", switch.text.toString())
            if (keep) {
                ScreenDump.tap(switch)
                assertTrue(switch.isChecked)
                ScreenDump.png(account, File("target/keep-biometric-keys.png"))
            }
            ScreenDump.tap(step.findViewById(R.id.logout_button)!!)
            idleUntil { account.isFinishing }
            assertNull(service.storage.getApiKey())
            if (keep) {
                assertEquals(listOf("laptop", "tablet"), labels())
                // Signed in again, a new biometric key joins the kept ones.
                service.signIn("keys-kept@example.com", "battery staple")
                storeKey("phone", true)
            }
        }
        assertEquals(emptyList<String>(), labels())
    }

    /** Types [text] into [field] key by key, as the keyboard does. */
    private fun type(field: TextView, text: String) {
        field.text = ""
        text.forEach { field.append("$it") }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun changePasswordRowChangesThePasswordOnTheServer() {
        ServiceContainer.getInstance().hostsApiAdapter.postItem(HostWithTagsModel("web", "10.0.0.7"))
        val account = openAccount("changing@example.com") { compose.signInThroughTheEmailStep("changing@example.com", "battery staple") }
        idleUntil { service.api.account("changing@example.com")!!.objects["host_set"].orEmpty().size == 1 }
        // The account screen's view is made again when it comes back: its row is looked up each time.
        val row = { account.findViewById<TextView>(R.id.change_password_item)!! }
        assertEquals("Change password", row().text.toString())
        val screen = { account.supportFragmentManager.fragments.filterIsInstance<ChangePasswordFragment>().singleOrNull()?.view }
        // The bar's one back arrow goes back to the account screen.
        ScreenDump.tap(row())
        idleUntil { screen() != null }
        val back = screen()!!.findViewById<MaterialButton>(R.id.action_bar_back_button)!!
        assertEquals("Back", back.contentDescription)
        assertNotNull(back.icon)
        assertFalse(screen()!!.findViewById<View>(R.id.action_bar_back_button_arrow)!!.isShown)
        ScreenDump.tap(back)
        idleUntil { screen() == null }

        ScreenDump.tap(row())
        idleUntil { screen() != null }
        val old = screen()!!.findViewById<TextInputLayout>(R.id.old_password_input_layout)!!
        val new = screen()!!.findViewById<TextInputLayout>(R.id.new_password_input_layout)!!
        // Current, then new; both hide what is typed.
        assertEquals(listOf("Current password", "New password"), listOf(old.hint.toString(), new.hint.toString()))
        assertTrue(old.bottom <= new.top)
        for (field in listOf(old.editText!!, new.editText!!)) assertTrue(field.transformationMethod is PasswordTransformationMethod)
        type(old.editText!!, "wrong words")
        type(new.editText!!, "new battery staple")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        ScreenDump.png(account, File("target/change-password.png"))
        ScreenDump.tap(screen()!!.findViewById(R.id.continue_button)!!)
        idleUntil({ old.error.toString() }) { old.error != null }
        assertEquals("The current password is not right.", old.error.toString())

        type(old.editText!!, "battery staple")
        ScreenDump.tap(screen()!!.findViewById(R.id.continue_button)!!)
        idleUntil { screen() == null }
        assertTrue(service.signIn("changing@example.com", "battery staple").startsWith("onServerError(INVALID_PROOF"))
        // The private key went sealed with the new password: on a wiped install it opens the keys, which decrypt the hosts.
        service.wipeInstall()
        compose.signInThroughTheEmailStep("changing@example.com", "new battery staple")
        val hosts = ServiceContainer.getInstance().hostDBAdapter
        idleUntil { hosts.getItemListWhichNotDeleted().map { it.address } == listOf("10.0.0.7") }
    }

    @Test
    fun changeEmailRowChangesTheEmailOnTheServer() {
        val account = openAccount("before@example.com")
        // The app's sign-in makes the personal key pair (the new crypto); the fixture signs in without it.
        val pair = Utils.generateKeyPair()
        service.storage.setPersonalKeys(pair.publicKey, pair.privateKey,
            KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey()))
        account.findViewById<TextView>(R.id.change_email_item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = account.supportFragmentManager.fragments.filterIsInstance<ChangeEmail>().single().requireView()
        val email = screen.findViewById<TextView>(R.id.email_edit_text)!!
        idleUntil({ email.text.toString() }) { email.text.toString() == "before@example.com" }
        val passwordError = screen.findViewById<TextView>(R.id.password_error)!!
        email.text = "after@example.com"
        screen.findViewById<TextView>(R.id.password_edit_text)!!.text = "wrong words"
        screen.findViewById<View>(R.id.confirm_button)!!.performClick()
        idleUntil({ passwordError.text.toString() }) { passwordError.text.isNotEmpty() }
        assertEquals("Invalid password.", passwordError.text.toString())

        screen.findViewById<TextView>(R.id.password_edit_text)!!.text = "battery staple"
        screen.findViewById<View>(R.id.confirm_button)!!.performClick()
        idleUntil { account.supportFragmentManager.fragments.none { it is ChangeEmail } }
        assertEquals("after@example.com", account.findViewById<TextView>(R.id.action_bar_title)!!.text.toString())
        assertEquals("after@example.com", service.storage.getApiKey()!!.username)
        assertTrue(service.signIn("after@example.com", "battery staple").startsWith("onAccountLoaded"))
    }

    /** Runs a full vault sync through the service helper and returns the result code its listeners hear. */
    private fun fullSync(): Int {
        val helper = ServiceContainer.getInstance().syncServiceHelper
        var code: Int? = null
        // Only the full sync's own result: the settings' upload is answered to the same listeners.
        val listener = SyncCallbackResultReceiver { resultCode, bundle ->
            if (bundle?.getString("bundle_action") == SyncIntentService.ACTION_FULL_SYNC) code = resultCode
        }
        helper.addListener(listener)
        helper.startFullSync()
        idleUntil { code != null }
        helper.removeListener(listener)
        service.storage.insensitiveKeyValueRepository.edit().remove(SyncIntentService.LAST_SYNC_KEY).commit()
        return code!!
    }

    /**
     * The account screen's keys-and-passwords switch: a change is stored and sent to the cloud, and
     * while it is off the vault sync leaves the account's own identities out.
     */
    @Test
    fun keysAndPasswordsSwitchIsStoredSentAndHonouredByTheSync() {
        val account = openAccount("keys@example.com")
        // The sign-up's password step turns the cloud sync on (SignUpEnterPasswordPresenter); the fixture signs up without it.
        service.storage.setSyncEnabled(true)
        val pair = Utils.generateKeyPair()
        service.storage.setPersonalKeys(pair.publicKey, pair.privateKey,
            KeyPairCryptoSystem.KeyPairCryptoFactory().fromKeyPair(pair).encrypt(Utils.generateEncryptionKey()))
        val identities = ServiceContainer.getInstance().identityDBAdapter
        ServiceContainer.getInstance().identityApiAdapter.postItem(IdentityDBModel("alice", "secret", "work", true))
        assertEquals(200, fullSync())
        identities.remove(null)

        val switch = account.findViewById<MaterialSwitch>(R.id.sync_keys_and_identities_switch)!!
        assertTrue(switch.isChecked)
        switch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(service.storage.insensitiveKeyValueRepository.getBoolean("use_sync_keys_and_passwords", true))
        val remote = service.api.account("keys@example.com")!!
        // The settings model leaves its default (false) out of the request.
        idleUntil({ remote.settings.toString() }) { remote.settings?.toString()?.contains("synchronize_key") == false }
        assertEquals(200, fullSync())
        assertEquals(0, identities.getItemList(null).size)

        switch.performClick()
        idleUntil({ remote.settings.toString() }) { remote.settings?.toString()?.contains("\"synchronize_key\":true") == true }
        assertEquals(200, fullSync())
        assertEquals(listOf("alice"), identities.getItemList(null).map { it.username })
    }
}
