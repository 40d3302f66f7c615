package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceContainer
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter
import com.server.auditor.ssh.client.database.models.TagHostDBModel

/**
 * The cloud side of the tags set on hosts: a link row goes in a bulk put with both ends by remote id or local
 * reference.
 */
class TagHostApiAdapter(dbAdapter: TagHostDBAdapter) : ApiAdapterAbstract<TagHostDBModel>(dbAdapter) {

    override val kind = "taghost_set"

    override fun toBulk(item: TagHostDBModel): Any {
        val container = ServiceContainer.getInstance()
        return linkObject(item, "tag" to link(container.tagApiAdapter, item.tagId), "host" to link(container.hostsApiAdapter, item.hostId))
    }
}
