/*
 * Covers two paths into the local database, each through a companion-object entry point.
 * SaverFactory.Companion.save writes a model and returns its local row id, which later steps reuse
 * both to edit the same row and to read it back. RemoverFactory.Companion.remove deletes a row
 * outright when it has no server id, but keeps a row that has one and marks it deleted. Every test
 * reads its results through ServiceContainer adapters, and closeDatabase then drops both the
 * helper and the container.
 */
package database.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.di.ServiceContainer;

import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Merging into the local database: entities are saved and removed through the savers the
 * sync uses, which reach the tables through the program's ServiceContainer.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncVaultIntoLocalDatabaseTest {

    @After
    public void closeDatabase() throws Exception {
        // The helper is a static singleton reached by reflection, so get and set are passed null
        // as the instance.
        Field field = SQLiteHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        SQLiteHelper helper = (SQLiteHelper) field.get(null);
        // The field is null when a test never opened the database, so the close is skipped then.
        if (helper != null) {
            helper.close();
        }
        // Both the field and the container are cleared after the close, so neither keeps handing
        // out the closed helper.
        field.set(null, null);
        ServiceContainer.reset();
    }

    /**
     * Every host is titled "web"; the tags keep the order they are passed in.
     */
    private static HostWithTagsModel host(String address, VaultKeyId vault, String... tags) {
        HostWithTagsModel host = new HostWithTagsModel("web", address);
        host.setTags(Arrays.asList(tags));
        host.setVaultKeyId(vault);
        return host;
    }

    /**
     * Looks up the tag row behind each of the host's not-deleted links, so a tag unlinked by an
     * edit drops out of the list.
     */
    private static List<String> tagTitles(long hostId) {
        ServiceContainer container = ServiceContainer.getInstance();
        List<String> titles = new ArrayList<>();
        for (TagHostDBModel link : container.getTagHostDBAdapter().getTagHostsByHostIdWhichNotDeleted(hostId)) {
            titles.add(container.getTagDBAdapter().getItemByLocalId(link.getTagId()).getTitle());
        }
        return titles;
    }

    @Test
    public void savesAHostWithItsTagsInItsVault() {
        VaultKeyId vault = new VaultKeyId(7L);
        // The returned id is the new local row, which the edit below overwrites.
        long id = SaverFactory.Companion.save(host("10.0.0.2", vault, "prod", "eu"));

        ServiceContainer container = ServiceContainer.getInstance();
        assertEquals("10.0.0.2", container.getHostDBAdapter().getItemByLocalId(id).getAddress());
        assertEquals(vault, container.getHostDBAdapter().getItemByLocalId(id).getVaultKeyId());
        assertEquals(Arrays.asList("prod", "eu"), tagTitles(id));

        // Saving a stored host edits its row, marks it changed and relinks its tags.
        HostWithTagsModel edited = host("10.0.0.3", vault, "prod");
        // With a database id and a synced status, save edits the existing row instead of adding
        // one, and the status becomes STATUS_UPDATED.
        edited.setIdInDatabase(id);
        edited.setStatus(SyncableModel.STATUS_SYNCED);
        SaverFactory.Companion.save(edited);
        assertEquals("10.0.0.3", container.getHostDBAdapter().getItemByLocalId(id).getAddress());
        assertEquals(SyncableModel.STATUS_UPDATED, container.getHostDBAdapter().getItemByLocalId(id).getStatus());
        // "eu" is gone: the edit keeps only the tags the edited model carries.
        assertEquals(Arrays.asList("prod"), tagTitles(id));
    }

    @Test
    public void removesWhatTheServerNeverHadAndMarksTheRest() {
        SshRemoteConfigDBModel local = new SshRemoteConfigDBModel();
        // The id is written back so the remover can find the row.
        local.setIdInDatabase(SaverFactory.Companion.save(local));
        SshRemoteConfigDBModel synced = new SshRemoteConfigDBModel();
        synced.setPort(2222);
        // A server id of 41 is what separates this config from the local one.
        synced.setIdOnServer(41);
        synced.setIdInDatabase(SaverFactory.Companion.save(synced));

        // The expected values differ only in the server id: 0 for the local config, 1 for the
        // synced one.
        assertEquals(0, RemoverFactory.Companion.remove(local));
        assertEquals(1, RemoverFactory.Companion.remove(synced));

        ServiceContainer container = ServiceContainer.getInstance();
        assertNull(container.getSshConfigDBAdapter().getItemByLocalId(local.getIdInDatabase()));
        assertEquals(SyncableModel.STATUS_DELETED, container.getSshConfigDBAdapter().getItemByRemoteId(41).getStatus());
        assertEquals(Integer.valueOf(2222), container.getSshConfigDBAdapter().getItemByRemoteId(41).getPort());
        // The list is empty because one row is gone and the other is marked deleted.
        assertTrue(container.getSshConfigDBAdapter().getItemListWhichNotDeleted().isEmpty());
    }
}
