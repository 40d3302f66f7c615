package com.server.auditor.ssh.client.presenters.account

import android.os.Looper
import androidx.work.WorkManager
import androidx.work.WorkManagerInitializer
import apiserver.AccountServiceFixture
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.contracts.account.KeepBiometricKeysView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Log out. Confirming the logout (no biometric keys to keep) asks the cloud to end the
 * session (the account stays) through the sync service; the account's local data goes (LogoutHelper: the API key, the
 * vault's rows) and the flow finishes as logged out.
 */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {

    private val service = AccountServiceFixture()

    /** Earlier tests close the process's Room database; the repositories the logout's cleanup reaches would keep it. */
    @Before
    fun dropStaleRepositories() {
        for (type in listOf(app.connections.LastConnectionRepository::class.java, app.sessionlogs.SessionLogUploadChunksRepository::class.java,
                app.connections.TeamDevicesRepository::class.java)) {
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        app.connections.HostInteractionRepository::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        app.connections.SessionLogRepository::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() = service.close()

    @Test
    fun confirmingTheLogoutEndsTheSessionAndForgetsTheKey() {
        // On a device the manifest's startup provider initialises WorkManager, whose upload work the logout cancels.
        if (!WorkManager.isInitialized()) WorkManagerInitializer().create(RuntimeEnvironment.getApplication())
        service.signUp("leaving@example.com", "battery staple")
        service.signIn("leaving@example.com", "battery staple")
        val token = service.storage.getApiKey()!!.token
        ServiceContainer.getInstance().getSnippetDBAdapter().add(SnippetDBModel("uptime", "uptime"))
        assertEquals(1, ServiceContainer.getInstance().getSnippetDBAdapter().getItemListWhichNotDeleted().size)
        val calls = mutableListOf<String>()
        val view = object : KeepBiometricKeysView {
            override fun navigateToRequestKeepBiometricKeysScreen() { calls += "navigateToRequestKeepBiometricKeysScreen" }
            override fun initView() { calls += "initView" }
            override fun navigateBack() { calls += "navigateBack" }
            override fun finishFlowWithLoggedOutResult() { calls += "finishFlowWithLoggedOutResult" }
            override fun showProgressDialog() { calls += "showProgressDialog" }
            override fun hideProgressDialog() { calls += "hideProgressDialog" }
        }
        val presenter = ConfirmLogoutPresenter()
        presenter.attachView(view)
        presenter.confirmLogout()
        val deadline = System.currentTimeMillis() + 10_000
        while ("finishFlowWithLoggedOutResult" !in calls && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("initView", "showProgressDialog", "hideProgressDialog", "finishFlowWithLoggedOutResult"), calls)
        assertNull(service.storage.getApiKey())
        // The session's token ends; the account stays.
        assertNotEquals(token, service.api.account("leaving@example.com")!!.token)
        assertEquals(emptyList<SnippetDBModel>(), ServiceContainer.getInstance().getSnippetDBAdapter().getItemListWhichNotDeleted())
    }
}
