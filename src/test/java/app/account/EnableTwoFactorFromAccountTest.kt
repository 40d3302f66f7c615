package app.account

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import apiserver.AccountServiceFixture
import app.connections.TeamDevicesRepository
import app.privatestorage.SettingsFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity
import com.server.auditor.ssh.client.navigation.MainActivity
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/**
 * The account screen's two-factor row. Off, it opens the choice of provider; the
 * authenticator app asks the password, shows the secret the server hands out, and a code made
 * from that secret enables two-factor: back on the account screen the row shows it on. On, the
 * row disables it with the password and a code. Authy asks the phone number after the password
 * (none is refused with the server's message); the code Authy then sends enables two-factor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class EnableTwoFactorFromAccountTest {

    private val service = AccountServiceFixture()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    /** Earlier tests close the process's Room database, which the sign-in's team cleanup reaches through these singletons. */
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
        service.storage.insensitiveKeyValueRepository.edit().remove("settingsTwoFactorEnabled").commit()
        service.storage.setApiKey(null)
        service.close()
    }

    private fun idleUntil(state: () -> String = { "" }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(state(), condition())
    }

    /** Signs in, then opens the account flow from the settings' account row as the program does. */
    private fun openAccount(email: String): FragmentNavigationContainerActivity {
        service.signUp(email, "battery staple")
        service.signIn(email, "battery staple")
        compose.onNodeWithContentDescription("Settings").performClick()
        compose.waitForIdle()
        var started: android.content.Intent? = null
        compose.activityRule.scenario.onActivity { activity ->
            val settings = activity.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
            settings.findPreference<Preference>("login")!!.performClick()
            started = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == FragmentNavigationContainerActivity::class.java.name }
        }
        val account = Robolectric.buildActivity(FragmentNavigationContainerActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return account
    }

    /** The code an authenticator app shows now for a base32 secret (RFC 6238: HMAC-SHA1, 30 s, 6 digits). */
    private fun totp(base32: String): String {
        var buffer = 0L
        var bits = 0
        val secret = java.io.ByteArrayOutputStream()
        for (c in base32.trimEnd('=')) {
            buffer = (buffer shl 5) or "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c).toLong()
            bits += 5
            if (bits >= 8) { bits -= 8; secret.write((buffer shr bits).toInt() and 0xff) }
        }
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA1")) }
        val hash = mac.doFinal(ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 30_000).array())
        val offset = hash.last().toInt() and 0x0f
        val value = ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
        return String.format("%06d", value % 1_000_000)
    }

    /** Types the password into the two-factor screen's password step and waits for the next step. */
    private fun confirmPassword(account: FragmentNavigationContainerActivity, password: String, nextStep: Int) {
        account.findViewById<TextView>(R.id.password_edit_text)!!.text = password
        account.findViewById<View>(R.id.confirm_button)!!.performClick()
        idleUntil { account.findViewById<View>(nextStep) != null || account.findViewById<TextView>(R.id.password_error)?.text?.isNotEmpty() == true }
    }

    @Test
    fun twoFactorRowEnablesAuthyWithTheCodeSentToThePhone() {
        val email = "authy@example.com"
        val account = openAccount(email)
        account.findViewById<TextView>(R.id.change_2fa_state_item)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val providers = account.findViewById<RecyclerView>(R.id.recycler_two_factor_providers)!!
        providers.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        providers.layout(0, 0, 400, 1600)
        providers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        confirmPassword(account, "battery staple", R.id.edit_text_phone)
        val phoneLayout = account.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.phone_number_input_layout)!!
        account.findViewById<View>(R.id.confirm_button)!!.performClick()
        idleUntil({ "${phoneLayout.error}" }) { phoneLayout.error != null }
        assertEquals("Enter a phone number.", phoneLayout.error.toString())

        account.findViewById<TextView>(R.id.edit_text_phone)!!.text = "+15550100"
        account.findViewById<View>(R.id.confirm_button)!!.performClick()
        idleUntil { account.findViewById<View>(R.id.totp_2fa_code_input_field) != null }
        account.findViewById<TextView>(R.id.totp_2fa_code_input_field)!!.text = service.auth.totp(service.auth.account(email)!!.pendingTotpSecret!!)
        account.findViewById<View>(R.id.confirm_button)!!.performClick()
        idleUntil { account.supportFragmentManager.fragments.none { it is TwoFactorTotpFragment } }
        assertNotNull(service.auth.account(email)!!.totpSecret)
        assertEquals("Two-factor authentication is enabled", account.findViewById<TextView>(R.id.change_2fa_state_item)!!.text.toString())
    }

    @Test
    fun twoFactorRowEnablesTotpWithTheServersSecretThenDisablesIt() {
        val email = "twofactor@example.com"
        val account = openAccount(email)
        val row = account.findViewById<TextView>(R.id.change_2fa_state_item)!!
        assertEquals("Two-factor authentication is disabled", row.text.toString())

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val providers = account.findViewById<RecyclerView>(R.id.recycler_two_factor_providers)!!
        providers.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        providers.layout(0, 0, 400, 1600)
        val totpRow = providers.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Authenticator app", totpRow.findViewById<TextView>(R.id.two_factor_provider_name)!!.text.toString())
        totpRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        confirmPassword(account, "wrong words", R.id.totp_2fa_code_field)
        assertEquals("The current password is not right.", account.findViewById<TextView>(R.id.password_error)!!.text.toString())
        confirmPassword(account, "battery staple", R.id.totp_2fa_code_field)
        val secret = account.findViewById<TextView>(R.id.totp_2fa_code_field)!!.text.toString()
        account.findViewById<View>(R.id.continue_button)!!.performClick()
        account.findViewById<TextView>(R.id.totp_2fa_code_input_field)!!.text = totp(secret)
        account.findViewById<View>(R.id.confirm_button)!!.performClick()
        idleUntil { account.supportFragmentManager.fragments.none { it is TwoFactorTotpFragment } }
        assertNotNull(service.auth.account(email)!!.totpSecret)
        val enabledRow = account.findViewById<TextView>(R.id.change_2fa_state_item)!!
        assertEquals("Two-factor authentication is enabled", enabledRow.text.toString())

        enabledRow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        confirmPassword(account, "battery staple", R.id.two_fa_error)
        account.findViewById<TextView>(R.id.totp_2fa_code_input_field)!!.text = totp(secret)
        account.findViewById<View>(R.id.confirm_button)!!.performClick()
        idleUntil { account.supportFragmentManager.fragments.none { it is TwoFactorTotpFragment } }
        assertNull(service.auth.account(email)!!.totpSecret)
        assertEquals("Two-factor authentication is disabled", account.findViewById<TextView>(R.id.change_2fa_state_item)!!.text.toString())
    }
}
