package app.team.cache

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository.TeamUser
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The team's members are cached in the app's key-value storage for the screens that name
 * them; members without a name are left out, and clearing forgets them.
 */
@RunWith(RobolectricTestRunner::class)
class TeamMembersOnlineCacheTest {

    @Test
    fun cachesTheTeamMembers() {
        val storage = TermiusStorage.getInstance().getKeyValueStorage()
        val writer = TeamMembersOnlineCacheWriter(storage, Json)
        val reader = TeamMembersOnlineCacheReader(storage, Json)
        writer.saveTeamUsers(listOf(TeamUser(1, "ann", "Ann A"), TeamUser(2, " ", "Nobody")))
        assertEquals(listOf(TeamUser(1, "ann", "Ann A")), reader.loadTeamUsers())

        TeamMembersOnlineCacheRepository(writer).clear()
        assertEquals(emptyList<TeamUser>(), reader.loadTeamUsers())
    }
}
