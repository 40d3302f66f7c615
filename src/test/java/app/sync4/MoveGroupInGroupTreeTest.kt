/*
 * Builds the chain top > mid > leaf plus an unrelated group, checks the descendant helper in both
 * directions, then re-parents groups through GroupHierarchyHelper.updateParentGroupId. Moving mid
 * under the unrelated group leaves leaf under mid. Moving top under its own descendant leaf must
 * first lift mid out, so mid ends with no parent and updated status.
 */
package app.sync4

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rule: a group moved under one of its own subgroups first hands its subgroups to its own
 * parent (marked for sync), so the group tree never loops; a move elsewhere leaves them in place.
 */
@RunWith(RobolectricTestRunner::class)
class MoveGroupInGroupTreeTest {
    private val db = ServiceContainer.getInstance()

    /**
     * The singletons are cleared so each test opens a fresh database.
     */
    @After
    fun reset() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * The parent's local id is set before the post so the row is saved linked. Groups are made
     * top-down so each parent is already stored.
     */
    private fun group(title: String, parent: GroupDBModel?) = GroupDBModel(title).apply {
        parentGroupId = parent?.idInDatabase
        db.groupApiAdapter.postItem(this)
    }

    @Test
    fun groupMovedUnderItsSubgroupLiftsItsSubgroupsFirst() = runBlocking {
        val top = group("top", null)
        val mid = group("mid", top)
        val leaf = group("leaf", mid)
        val other = group("other", null)
        assertTrue(GroupHierarchyHelper.isDescendantGroup(db.groupDBAdapter, top.idInDatabase, leaf.idInDatabase))
        assertFalse(GroupHierarchyHelper.isDescendantGroup(db.groupDBAdapter, leaf.idInDatabase, top.idInDatabase))

        // Statuses are reset with a null first argument before the moves, so the updated status
        // checked at the end comes from the move.
        db.groupDBAdapter.setStatus(null, SyncableModel.STATUS_SYNCED)
        mid.parentGroupDBModel = other
        // other is not below mid, so this is a plain move and leaf keeps mid as its parent.
        GroupHierarchyHelper.updateParentGroupId(db.groupDBAdapter, db.groupApiAdapter, mid)
        assertEquals(other.idInDatabase, mid.parentGroupId)
        assertEquals(mid.idInDatabase, db.groupDBAdapter.getItemByLocalId(leaf.idInDatabase).parentGroupId)

        // Example: leaf lies under mid, which lies under top. Making leaf top's parent would loop,
        // so mid is handed to top's own parent, which is none, hence the null checked below.
        top.parentGroupDBModel = leaf
        GroupHierarchyHelper.updateParentGroupId(db.groupDBAdapter, db.groupApiAdapter, top)
        assertEquals(leaf.idInDatabase, top.parentGroupId)
        val lifted = db.groupDBAdapter.getItemByLocalId(mid.idInDatabase)
        assertNull(lifted.parentGroupId)
        assertEquals(SyncableModel.STATUS_UPDATED, lifted.status)
    }
}
