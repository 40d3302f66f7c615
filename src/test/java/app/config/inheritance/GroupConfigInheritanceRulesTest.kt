/*
 * Exercises GroupConfigInheritance against the database reached through ServiceContainer. Groups
 * are inserted with their SSH configs, then the resolved SshProperties are read back together with
 * the name of the group each value came from. The group helper stores the config first, so the
 * group row can point at the config's id. After each test the SQLiteHelper singleton is cleared by
 * reflection and the container is reset, so the next test gets new instances.
 */
package app.config.inheritance

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import com.server.auditor.ssh.client.models.properties.SshProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the group settings inheritance: a parent cycle ends the walk, a port of 0 and Mosh
 * without a server command don't stop a group further up, and a credentials-sharing group lends
 * no identity of its own.
 */
@RunWith(RobolectricTestRunner::class)
class GroupConfigInheritanceRulesTest {
    private val db = ServiceContainer.getInstance()

    @After
    fun reset() {
        // Setting the private static instance field to null makes the next access build a new
        // helper rather than reuse this test's one.
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    /**
     * Takes the SSH part of the resolved properties and casts it to SshProperties, so port, Mosh
     * and identity values can be read along with their source data.
     */
    private fun resolve(groupId: Long) =
        GroupConfigInheritance().resolveProperties(groupId).getSshPropertiesData().getProperties() as SshProperties

    private fun group(title: String, parent: Long?, config: SshRemoteConfigDBModel, mode: String? = null) =
        db.groupDBAdapter.add(GroupDBModel(title).apply {
            parentGroupId = parent
            sshConfigId = db.sshConfigDBAdapter.add(config)
            credentialsMode = mode
        })

    @Test
    fun parentCycleEndsTheWalkAndEmptyValuesLeaveTheParentsOnes() {
        val inner = group("inner", null, SshRemoteConfigDBModel().apply { port = 0; isUseMosh = true; moshServerCommand = "" })
        val outer = group("outer", inner, SshRemoteConfigDBModel().apply { port = 2300; isUseMosh = true; moshServerCommand = "mosh-server new" })
        // The cycle can only be closed after both inserts, because inner's parent must be outer's
        // id, which exists once outer is added; the chain is then inner, outer, inner.
        db.groupDBAdapter.getItemByLocalId(inner).let { it.parentGroupId = outer; db.groupDBAdapter.editByLocalId(inner, it) }

        // Inner has port 0 and an empty Mosh command, so neither stops the walk. Both come from
        // outer as 2300 and "mosh-server new", with outer as their source, and the walk ends there
        // instead of looping back to inner.
        val ssh = resolve(inner)
        assertEquals(2300, ssh.port)
        assertEquals("outer", ssh.portInheritanceData.sourceName)
        assertTrue(ssh.isUseMosh)
        assertEquals("mosh-server new", ssh.moshServerCommand)
        assertEquals("outer", ssh.moshServerCommandData.sourceName)
    }

    @Test
    fun titleLookupEndsAtAMissingParentOrAParentCycle() {
        val groups = db.groupDBAdapter
        // Group 999 is not added in this test, so second's chain reaches a missing parent and the
        // title is null. The edit below then makes first and second each other's parent, and that
        // cycle also gives null.
        val first = groups.add(GroupDBModel("first").apply { parentGroupId = 999L })
        val second = groups.add(GroupDBModel("second").apply { parentGroupId = first })
        assertNull(GroupConfigInheritance().resolveGroupTitle(second))
        groups.getItemByLocalId(first).let { it.parentGroupId = second; groups.editByLocalId(first, it) }
        assertNull(GroupConfigInheritance().resolveGroupTitle(second))
    }

    @Test
    fun credentialsSharingGroupLendsNoIdentityOfItsOwn() {
        // Adds an empty config linked to a new identity with the given username and returns the
        // config's id for a group to point at.
        fun config(username: String): Long {
            val id = db.sshConfigDBAdapter.add(SshRemoteConfigDBModel())
            db.sshConfigIdentityDBAdapter.add(SshConfigIdentityDBModel(id,
                db.identityDBAdapter.add(IdentityDBModel(username, "pw", "", false))))
            return id
        }
        val top = db.groupDBAdapter.add(GroupDBModel("top").apply { sshConfigId = config("top-user") })
        val shared = db.groupDBAdapter.add(GroupDBModel("shared").apply {
            parentGroupId = top
            sshConfigId = config("own-user")
            // In this mode the group's own identity "own-user" is passed over and the lookup goes
            // on to top, so "top-user" is reported with top as its source.
            credentialsMode = "credentials_sharing"
        })

        val ssh = resolve(shared)
        assertEquals("top-user", ssh.identity.username)
        assertEquals("top", ssh.identityData.sourceName)
    }
}
