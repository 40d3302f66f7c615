package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.vaults.selector.VaultAccess
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The hosts list's empty states: the hosts screen's view model tells what an empty list shows (the first
 * commit's VaultsStateFlow over its screen state): nothing while rows show, else the plain empty
 * vault, the empty group, or the search that found nothing.
 */
@RunWith(RobolectricTestRunner::class)
class ShowHostsEmptyStatesTest {

    @After
    fun reset() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    private fun <T> waitFor(what: String, found: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            found()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    /** Earlier tests of this JVM can leave hosts at the top level: the cases run in a new group. */
    @Test
    fun emptyListTellsWhyItIsEmpty() {
        val group = ServiceContainer.getInstance().getGroupDBAdapter().add(GroupDBModel("Empty"))
        val model = HostsScreenViewModel(ApplicationProvider.getApplicationContext<Application>())
        model.loadData()
        model.openGroup(group)

        val emptyGroup = waitFor("the empty group") {
            (model.emptyScreenState.value as? VaultAccess.DefaultAccess)?.takeIf { it.isInsideGroup }
        }
        assertEquals("", emptyGroup.searchQuery())
        assertTrue(emptyGroup.hasEditPermissions())

        model.updateSearchQuery("zzz")
        waitFor("the empty search") {
            (model.emptyScreenState.value as? VaultAccess.DefaultAccess)?.takeIf { it.searchQuery() == "zzz" && it.isInsideGroup }
        }

        model.updateSearchQuery("")
        ServiceContainer.getInstance().getHostDBAdapter().add(HostDBModel().apply { title = "web"; address = "10.0.0.7"; groupId = group })
        model.loadData()
        waitFor("the listed host") { model.emptyScreenState.value.takeIf { it is VaultAccess.InvisibleAccess } }
        assertFalse(model.screenState.value.items.isEmpty())
    }
}
