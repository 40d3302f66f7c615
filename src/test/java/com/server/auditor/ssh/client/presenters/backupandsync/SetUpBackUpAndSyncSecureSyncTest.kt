/*
 * Checks what the secure sync setup presenter tells its view after one refresh, as an ordered list
 * of calls, while the shared storage state changes between refreshes. The state is the sync flag,
 * the personal keys and the "expired_screen_type" preference. Each call to refresh builds a new
 * presenter, attaches a recording LoadingView, applies an optional toggle, refreshes, then drains
 * the main looper so posted view calls are recorded. Only then does it detach and destroy the
 * presenter. The storage is process-wide, so forget clears all three pieces of state after each
 * test.
 */
package com.server.auditor.ssh.client.presenters.backupandsync

import app.di.ServiceLocator
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.LoadingView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The secure sync setup step of Backup & Sync shows the vault only when the vault syncs with
 * the cloud, the encrypted vault exists and the subscription has not expired; otherwise it only
 * stops loading. With sync off the screen follows the user's toggle.
 */
@RunWith(RobolectricTestRunner::class)
class SetUpBackUpAndSyncSecureSyncTest {

    /**
     * The process-wide storage instance: values set here stay for later tests unless forget clears
     * them.
     */
    private val storage = TermiusStorage.getInstance()

    @After
    fun forget() {
        storage.setPersonalKeys(null, null, null)
        storage.setSyncEnabled(false)
        // commit writes at once, so a later test never reads a leftover expired state.
        ServiceLocator.getSecureStorage().preferences.edit().remove("expired_screen_type").commit()
    }

    /**
     * A new presenter per call, so nothing carries over from an earlier refresh except the shared
     * storage.
     */
    private fun refresh(toggle: Boolean? = null): List<String> {
        val calls = mutableListOf<String>()
        val presenter = BackUpAndSyncSecureSyncSetupScreenPresenter()
        val view = object : LoadingView {
            override fun initView() {}
            override fun setVisible(visible: Boolean) { calls += "visible $visible" }
            override fun setSaveEnabled(enabled: Boolean) { calls += "save $enabled" }
            override fun showContent() { calls += "content" }
            override fun hideLoading() { calls += "hideLoading" }
            override fun navigateBack() {}
            override fun setButtonEnabled(enable: Boolean) { calls += "button $enable" }
            override fun setRefreshing(refreshing: Boolean) { calls += "refreshing $refreshing" }
            override fun close() {}
        }
        presenter.attachView(view)
        // The toggle is applied before the refresh; null skips it.
        toggle?.let { presenter.applySyncToggle(it) }
        presenter.refreshSyncState()
        // Runs work the presenter posted to the main thread; without this, calls made from posted
        // work would be missing from the list.
        ShadowLooper.idleMainLooper()
        presenter.detachView(view)
        presenter.onDestroy()
        return calls
    }

    @Test
    fun theVaultShowsOnlyWhenSyncedCreatedAndNotExpired() {
        storage.setSyncEnabled(true)
        // Sync is on but no personal keys exist yet, so the vault counts as not created and
        // loading just stops.
        assertEquals(listOf("button true", "hideLoading"), refresh())

        storage.setPersonalKeys(byteArrayOf(1), byteArrayOf(2), byteArrayOf(3))
        // With keys present the same refresh now shows the content.
        assertEquals(listOf("button true", "content"), refresh())

        ServiceLocator.getSecureStorage().preferences.edit().putString("expired_screen_type", "TRIAL").commit()
        // The expired screen type is now set, so the content is withheld again even with sync on
        // and keys present.
        assertEquals(listOf("button true", "hideLoading"), refresh())
    }

    @Test
    fun withSyncOffTheScreenFollowsTheToggle() {
        storage.setSyncEnabled(false)
        assertEquals(listOf("button true", "refreshing true"), refresh())
        // With sync off, refreshing alone only starts refreshing; the false toggle shows the
        // screen and enables saving before refreshing stops.
        assertEquals(listOf("button true", "visible true", "save true", "refreshing false"), refresh(toggle = false))
    }
}
