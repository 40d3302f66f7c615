package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel

/**
 * The cloud side of the snippets run on hosts: a link row goes in a bulk put with both ends by remote id or local
 * reference.
 */
class SnippetHostApiAdapter(dbAdapter: SnippetHostDBAdapter) : ApiAdapterAbstract<SnippetHostDBModel>(dbAdapter) {

    override val kind = "snippethost_set"

    override fun toBulk(item: SnippetHostDBModel): Any {
        val container = ServiceContainer.getInstance()
        return linkObject(item, "snippet" to link(container.snippetApiAdapter, item.snippetId), "host" to link(container.hostsApiAdapter, item.hostId))
    }
}
