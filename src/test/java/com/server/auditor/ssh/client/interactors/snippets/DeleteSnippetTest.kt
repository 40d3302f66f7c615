package com.server.auditor.ssh.client.interactors.snippets

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.SQLiteHelper
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Deleting a snippet clears it from the SSH configs that run it at startup and drops its
 * host links; the other snippets stay, and an unknown id deletes nothing.
 */
@RunWith(AndroidJUnit4::class)
class DeleteSnippetTest {

    /** Each test opens a fresh local database: the helper is kept per process otherwise. */
    @Before
    @After
    fun freshDatabase() {
        SQLiteHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ServiceContainer.reset()
    }

    @Test
    fun deletingASnippetClearsItsStartupUsesAndHostLinks() = runBlocking {
        val container = ServiceContainer.getInstance()
        val snippets = container.getSnippetDBAdapter()
        val uptime = snippets.add(SnippetDBModel("uptime", "uptime"))
        val df = snippets.add(SnippetDBModel("disk", "df -h"))
        val config = container.getSshConfigDBAdapter().add(SshRemoteConfigDBModel().apply { startupSnippetId = uptime })
        container.getSnippetHostDBAdapter().add(SnippetHostDBModel(uptime, 7L))
        container.getSnippetHostDBAdapter().add(SnippetHostDBModel(df, 7L))

        fun ids() = snippets.getItemListWhichNotDeleted().map { it.idInDatabase }

        SnippetRemover().removeSnippet(-1L)
        assertTrue(ids().containsAll(listOf(uptime, df)))

        SnippetRemover().removeSnippet(uptime)
        assertFalse(uptime in ids())
        assertTrue(df in ids())
        assertNull(container.getSshConfigDBAdapter().getItemByLocalId(config).startupSnippetId)
        val linked = container.getSnippetHostDBAdapter().getItemListWhichNotDeleted().map { it.snippetId }
        assertFalse(uptime in linked)
        assertTrue(df in linked)
    }
}
