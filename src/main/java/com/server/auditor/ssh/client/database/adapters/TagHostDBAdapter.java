/*
 * Keeps the links between hosts and tags in the TAG_HOST table. getOrCreate reads a host's current
 * links once and reuses or adds one link per wanted tag. It then marks every earlier link that was
 * not reused as deleted, so the host ends with links to just the given tags.
 */
package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.ArrayList;

import java.util.List;

/**
 * The rows of the TAG_HOST table as TagHostDBModel.
 */
public class TagHostDBAdapter extends DbAdapterAbstract<TagHostDBModel> {

    public TagHostDBAdapter(SQLiteHelper helper) {
        super(helper, Table.TAG_HOST);
    }

    @Override
    protected TagHostDBModel createItemFromCursor(Cursor cursor) {
        return new TagHostDBModel(cursor);
    }

    /** The tag links of the host. */
    public List<TagHostDBModel> getTagHostsByHostIdWhichNotDeleted(long id) {
        return listWhichNotDeleted(Column.HOST_ID, id);
    }

    /**
     * Links the host to exactly the tags: links it has are kept, missing ones made in the vault,
     * and links to other tags marked deleted.
     */
    public List<TagHostDBModel> getOrCreate(long hostId, List<TagDBModel> tags, VaultKeyId vaultKeyId) {
        List<TagHostDBModel> links = new ArrayList<>();
        // Read before any link is added, so links created below are never taken for old ones and
        // marked deleted.
        List<TagHostDBModel> existing = getTagHostsByHostIdWhichNotDeleted(hostId);
        for (TagDBModel tag : tags) {
            TagHostDBModel link = null;
            // There is no break: if two old links point at the same tag, the later one in the list
            // is the one reused.
            for (TagHostDBModel candidate : existing) {
                if (candidate.getTagId() == tag.getIdInDatabase()) {
                    link = candidate;
                }
            }
            if (link == null) {
                link = new TagHostDBModel(tag.getIdInDatabase(), hostId);
                link.setVaultKeyId(vaultKeyId);
                // The link is marked shared only when the vault key carries an id.
                link.setShared(vaultKeyId.getId() != null);
                link.setIdInDatabase(add(link));
            }
            links.add(link);
        }
        for (TagHostDBModel old : existing) {
            // contains compares through TagHostDBModel's equals. An old link that was put in links
            // stays as it is.
            if (!links.contains(old)) {
                old.setStatus(TagHostDBModel.STATUS_DELETED);
                editByLocalId(old.getIdInDatabase(), old);
            }
        }
        return links;
    }
}
