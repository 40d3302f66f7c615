/*
 * Keeps a host's tag links in step with a given tag list and resolves tags to local ids by title.
 * syncHostTags marks all of the host's tag-host rows deleted, then revives or creates a row for
 * each listed tag, creating any tag that has no local id.
 */
package app.sync4;

import com.server.auditor.ssh.client.database.adapters.TagDBAdapter;
import com.server.auditor.ssh.client.database.adapters.TagHostDBAdapter;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.synchronization.api.adapters.TagApiAdapter;
import com.server.auditor.ssh.client.synchronization.api.adapters.TagHostApiAdapter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class TagSync {
    private final TagDBAdapter tagDbAdapter;
    private final TagApiAdapter tagApiAdapter;
    private final TagHostDBAdapter tagHostDbAdapter;
    private final TagHostApiAdapter tagHostApiAdapter;

    public TagSync(TagDBAdapter tagDBAdapter, TagApiAdapter tagApiAdapter, TagHostDBAdapter tagHostDBAdapter, TagHostApiAdapter tagHostApiAdapter) {
        this.tagDbAdapter = tagDBAdapter;
        this.tagApiAdapter = tagApiAdapter;
        this.tagHostDbAdapter = tagHostDBAdapter;
        this.tagHostApiAdapter = tagHostApiAdapter;
    }

    /**
     * Only -1 is rejected; 0 and other negative values pass.
     */
    private final boolean isValidHostId(long hostId) {
        return hostId != -1L;
    }

    public final void syncHostTags(long hostId, List<TagDBModel> tags) {
        if (isValidHostId(hostId)) {
            // For host 42, this builds "host_id=42".
            String sqlWhere = String.format("%s=%s", Arrays.copyOf(new Object[]{"host_id", Long.valueOf(hostId)}, 2));
            // Every existing link of the host is marked deleted first, so links to tags missing
            // from the list stay deleted; an empty list leaves all of them deleted.
            this.tagHostDbAdapter.setStatus(sqlWhere, SyncableModel.STATUS_DELETED);

            Iterator<TagDBModel> iterator = tags.iterator();

            while (iterator.hasNext()) {
                TagDBModel tag = iterator.next();

                // Tags not yet stored locally are created first
                if (tag.getIdInDatabase() <= 0L) {
                    // The new id is written back so that the link below and later callers use it.
                    Long newTagId = this.tagApiAdapter.postItem(tag);
                    tag.setIdInDatabase(newTagId);
                }

                // For host 42 and tag 5, this builds "host_id=42 AND tag_id=5".
                String sqlWhereCondition = String.format("%s=%s AND %s=%s",
                        Arrays.copyOf(new Object[]{"host_id", Long.valueOf(hostId), "tag_id",
                                Long.valueOf(tag.getIdInDatabase())}, 4));
                SyncableModel tagHost = this.tagHostDbAdapter.getItem(sqlWhereCondition);
                if (tagHost != null) {
                    // A row the server already knows is just marked synced locally, undoing the
                    // deletion above; a row without a server id is put through the API instead.
                    if (tagHost.getIdOnServer() > 0L) {
                        tagHost.setStatus(SyncableModel.STATUS_SYNCED);
                        this.tagHostDbAdapter.editByLocalId(tagHost.getIdInDatabase(), tagHost);
                    } else {
                        this.tagHostApiAdapter.putItem(tagHost);
                    }
                } else {
                    // When no row exists, a new link is posted.
                    this.tagHostApiAdapter.postItem(new TagHostDBModel(tag.getIdInDatabase(), hostId));
                }
            }
        }
    }

    /**
     * Each tag is matched by title: a match copies its local id into the given model, and a tag
     * with no match is posted first. Afterwards every tag has an id above 0 if posting returned
     * one, so syncHostTags will not post it again.
     */
    public final void syncTags(List<TagDBModel> tags) {
        for (TagDBModel tag : tags) {
            SyncableModel existingTag = this.tagDbAdapter.getDBItemByLabel(tag.getTitle());
            if (existingTag == null) {
                Long newTagId = this.tagApiAdapter.postItem(tag);
                tag.setIdInDatabase(newTagId);
            } else {
                tag.setIdInDatabase(existingTag.getIdInDatabase());
            }
        }
    }
}
