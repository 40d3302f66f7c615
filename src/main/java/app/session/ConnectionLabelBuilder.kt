/*
 * Builds a host row's subtitle from the host and the tag tables, and the invoke operator lets an
 * instance be called like a function.
 */
package app.session

import android.content.Context
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.models.connections.Connection

/** The subtitle of a host row: its connection type and user, then the titles of its tags. */
class ConnectionLabelBuilder {
    fun buildLabelText(context: Context, host: Connection, tags: List<TagDBModel>, tagHosts: List<TagHostDBModel>): String {
        val tagIds = tagHosts.filter { it.hostId == host.id }.map { it.tagId }
        // The titles follow the order of the tags list, not the order of the link rows.
        val tagTitles = tags.filter { it.idInDatabase in tagIds }.map { it.title }
        val username = host.safeSshProperties?.identity?.username
        // For example, a type named T, the user root and the tags a and b give "T, root, a, b";
        // with no username the subtitle starts with just "T".
        val typeLabel = if (username.isNullOrEmpty()) host.type.name else "${host.type.name}, $username"
        return (listOf(typeLabel) + tagTitles).joinToString(", ")
    }

    operator fun invoke(context: Context, hostItemModel: Connection, tags: List<TagDBModel>, hostTags: List<TagHostDBModel>): String =
        buildLabelText(context, hostItemModel, tags, hostTags)
}
