/*
 * Drives the hosts view model's selection with toggleSelection, using an item type string and an
 * id, and reads back which options its action mode state offers. Rows are told apart by both type
 * and id, so group 1 and host 1 count as two picked rows.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.viewmodels

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.ActionModeState
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The hosts screen's action mode offers Edit for one picked row and Duplicate only while
 * every picked row is a host; unpicking the last row, or opening another group, ends it.
 */
@RunWith(RobolectricTestRunner::class)
class HostsActionModeOptionsTest {

    /**
     * Built on the application context alone; no database rows are added here.
     */
    private val model = HostsScreenViewModel(ApplicationProvider.getApplicationContext<Application>())

    /**
     * Returns null outside action mode. Each option is cast to OptionsItemData, so any other
     * option type fails the test with ClassCastException.
     */
    private fun options(): List<Int>? = (model.actionModeState.value as? ActionModeState.ActionMode)
        ?.options?.map { (it as OptionsItem.OptionsItemData).id }

    @Test
    fun actionModeOffersEditForOneRowAndDuplicateForHostsOnly() {
        // Trace: group 1 gives [edit]; adding host 1 makes two rows, giving []; dropping group 1
        // leaves one host, giving [edit, duplicate]; adding host 2 makes two hosts, giving
        // [duplicate].
        model.toggleSelection("GROUP_ITEM_TYPE", 1)
        assertEquals(listOf(R.id.edit), options())
        model.toggleSelection("HOST_ITEM_TYPE", 1)
        assertEquals(emptyList<Int>(), options())
        model.toggleSelection("GROUP_ITEM_TYPE", 1)
        assertEquals(listOf(R.id.edit, R.id.duplicate), options())
        model.toggleSelection("HOST_ITEM_TYPE", 2)
        assertEquals(listOf(R.id.duplicate), options())
        assertEquals(2, (model.actionModeState.value as ActionModeState.ActionMode).selected)

        model.openGroup(5)
        assertEquals(ActionModeState.BaseMode.INSTANCE, model.actionModeState.value)
        // Picking and then unpicking one row in the opened group leaves base mode again.
        model.toggleSelection("HOST_ITEM_TYPE", 2)
        model.toggleSelection("HOST_ITEM_TYPE", 2)
        assertEquals(ActionModeState.BaseMode.INSTANCE, model.actionModeState.value)
    }
}
