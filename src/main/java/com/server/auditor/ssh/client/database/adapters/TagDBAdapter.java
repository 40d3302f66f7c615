package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the TAG table as TagDBModel.
 */
public class TagDBAdapter extends DbAdapterAbstract<TagDBModel> {

    public TagDBAdapter(SQLiteHelper helper) {
        super(helper, Table.TAG);
    }

    @Override
    protected TagDBModel createItemFromCursor(Cursor cursor) {
        return new TagDBModel(cursor);
    }

    /** The tag with the title, or null. */
    public TagDBModel getDBItemByLabel(String title) {
        return first(listWhichNotDeleted(Column.TITLE, title));
    }

    /**
     * The tags of the titles in the vault, made where the vault has none of that title yet.
     */
    public List<TagDBModel> createTagIfNeeded(List<String> titles, VaultKeyId vaultKeyId) {
        List<TagDBModel> tags = new ArrayList<>();
        for (String title : titles) {
            TagDBModel tag = null;
            for (TagDBModel existing : listWhichNotDeleted(Column.TITLE, title)) {
                if (vaultKeyId.equals(existing.getVaultKeyId())) {
                    tag = existing;
                    break;
                }
            }
            if (tag == null) {
                tag = new TagDBModel(title);
                tag.setVaultKeyId(vaultKeyId);
                tag.setShared(vaultKeyId.getId() != null);
                tag.setIdInDatabase(add(tag));
            }
            tags.add(tag);
        }
        return tags;
    }
}
