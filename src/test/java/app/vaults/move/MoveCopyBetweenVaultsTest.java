/*
 * Exercises VaultMoveService and ModelCopyBatch against the app's SQLite database under
 * Robolectric. Helpers save keys, identities and hosts through SaverFactory, and rows are read
 * back through ServiceContainer's adapters. Outcome records which MoveCallback method planMove
 * called: a completed move, or conflicts with no rows changed. In the conflict cases, startMove
 * with "Copy" then applies the move using the copy resolution. After each test, closeDatabase
 * clears the SQLiteHelper singleton and resets ServiceContainer, so every test starts on an empty
 * database.
 */
package app.vaults.move;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.conflicts.VaultEntityBuckets;
import app.di.ServiceContainer;
import app.state.SyncKeysPreference;
import app.vault.copy.ModelCopyBatch;
import app.vault.sharing.RecreatedCredentialsInfo;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import database.sync.SaverFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * Keys and identities are moved and copied from the personal vault to a team vault through
 * the move service and copy batch the lists' context menus use; a key that stays in use behind
 * the move is a conflict, which the copy resolution settles, as is a jump host whose chain stays behind.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveCopyBetweenVaultsTest {

    /**
     * Target vault for every move and copy; asserted against the vault key id of the stored rows.
     */
    private static final VaultKeyId TEAM = new VaultKeyId(7L);

    @After
    public void closeDatabase() throws Exception {
        // The helper singleton is private, so reflection closes it and then nulls it. The next
        // test then gets a new instance instead of this test's rows.
        Field field = SQLiteHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        SQLiteHelper helper = (SQLiteHelper) field.get(null);
        if (helper != null) {
            helper.close();
        }
        field.set(null, null);
        // Reset alongside the database so that ServiceContainer state does not carry into the next
        // test.
        ServiceContainer.reset();
    }

    /** As the keychain, hosts and snippets screens make it. */
    private static VaultMoveService moveService() {
        // A new service is built for each call. It reads sync keys from the insensitive key-value
        // repository, as the list screens do.
        return new VaultMoveService(new SyncKeysPreference(TermiusStorage.getInstance().getInsensitiveKeyValueRepository()));
    }

    private static SshKeyDBModel key() {
        SshKeyDBModel key = new SshKeyDBModel("deploy", "", "PRIVATE", "PUBLIC");
        // save returns the local row id, which is set back on the model; the identity's key
        // reference and every later lookup use it.
        key.setIdInDatabase(SaverFactory.Companion.save(key));
        return key;
    }

    private static IdentityDBModel identity(String username, SshKeyDBModel key) {
        // The identity points at the key by its local id, so the key has to be saved first.
        IdentityDBModel identity = new IdentityDBModel(username, "", username, key.getIdInDatabase(), null, true, null);
        identity.setIdInDatabase(SaverFactory.Companion.save(identity));
        return identity;
    }

    private static IdentityDBModel storedIdentity(long id) {
        return ServiceContainer.getInstance().getIdentityDBAdapter().getItemByLocalId(id);
    }

    private static SshKeyDBModel storedKey(long id) {
        return ServiceContainer.getInstance().getSshKeyDBAdapter().getItemByLocalId(id);
    }

    /**
     * Only one of the two fields is expected to be set by planMove, and the tests decide the
     * outcome by which one is non-null.
     */
    private static final class Outcome implements VaultMoveService.MoveCallback {
        VaultEntityBuckets conflicts;
        RecreatedCredentialsInfo completed;

        @Override
        public void onConflicts(List<? extends SyncableModel> sourceEntitiesToMove, VaultEntityBuckets conflictsEntities, VaultKeyId targetVaultKeyId, String credentialsMode) {
            conflicts = conflictsEntities;
        }

        @Override
        public void onMoveCompleted(RecreatedCredentialsInfo recreatedCredentialsInfo) {
            completed = recreatedCredentialsInfo;
        }
    }

    @Test
    public void movesAnIdentityWithItsKeyToTheTeamVault() {
        SshKeyDBModel key = key();
        IdentityDBModel identity = identity("deploy", key);

        Outcome outcome = new Outcome();
        moveService().planMove(Collections.singletonList(identity), TEAM, "no_credentials_sharing", "context_menu", outcome);

        // The key is used only by this identity, so nothing stays behind and planMove completes
        // without conflicts.
        assertTrue(outcome.completed != null && outcome.conflicts == null);
        assertEquals(TEAM, storedIdentity(identity.getIdInDatabase()).getVaultKeyId());
        assertEquals(TEAM, storedKey(key.getIdInDatabase()).getVaultKeyId());
        // Moving the key along with the identity also marks it shared.
        assertTrue(storedKey(key.getIdInDatabase()).isShared());
    }

    @Test
    public void aKeyStillUsedBehindIsAConflictThatCopyingSettles() {
        SshKeyDBModel key = key();
        IdentityDBModel moved = identity("deploy", key);
        // A second identity on the same key keeps that key in use in the personal vault, which
        // turns the move into a conflict.
        IdentityDBModel staying = identity("backup", key);

        Outcome outcome = new Outcome();
        moveService().planMove(Collections.singletonList(moved), TEAM, "no_credentials_sharing", "context_menu", outcome);
        // The conflict buckets' keys, reduced to ids, are exactly the one shared key.
        assertEquals(Collections.singleton(key.getIdInDatabase()), idsOf(outcome.conflicts.getKeys()));
        // Nothing moved while the conflict waits for the user's choice.
        assertEquals(VaultKeyId.getPersonalVaultKeyId(), storedIdentity(moved.getIdInDatabase()).getVaultKeyId());

        // "Copy" settles the conflict. The moved identity ends up on a new key in TEAM, while the
        // original key stays behind for the staying identity.
        moveService().startMove(Collections.singletonList(moved), TEAM, "Copy", "No resolution", "no_credentials_sharing", "context_menu");

        IdentityDBModel movedNow = storedIdentity(moved.getIdInDatabase());
        assertEquals(TEAM, movedNow.getVaultKeyId());
        // getSshKeyId returns a boxed Long, so the expected id is boxed too; otherwise
        // assertNotEquals would compare a Long against a long overload.
        assertNotEquals(Long.valueOf(key.getIdInDatabase()), movedNow.getSshKeyId());
        assertEquals(TEAM, storedKey(movedNow.getSshKeyId()).getVaultKeyId());
        // The identity left behind keeps the original key in the personal vault.
        assertEquals(Long.valueOf(key.getIdInDatabase()), storedIdentity(staying.getIdInDatabase()).getSshKeyId());
        assertEquals(VaultKeyId.getPersonalVaultKeyId(), storedKey(key.getIdInDatabase()).getVaultKeyId());
    }

    @Test
    public void copyingKeepsTheOriginalInItsVault() {
        SshKeyDBModel key = key();
        IdentityDBModel identity = identity("deploy", key);
        // The certificate is tied to the key by the key's local id, so copying the identity's key
        // should carry it along.
        SaverFactory.Companion.save(new SshCertificateDBModel("ssh-ed25519-cert-v01@openssh.com AAAA", key.getIdInDatabase(), false));

        // Copies the identity into TEAM; the test takes the first returned model as the identity's
        // copy.
        List copies = ModelCopyBatch.copyModels$default(new ModelCopyBatch(), Collections.singletonList(identity), TEAM, null, null, 12, null);

        IdentityDBModel copy = storedIdentity(((IdentityDBModel) copies.get(0)).getIdInDatabase());
        // A different local id shows a new row was inserted; the original identity and key stay in
        // the personal vault.
        assertNotEquals(identity.getIdInDatabase(), copy.getIdInDatabase());
        assertEquals(TEAM, copy.getVaultKeyId());
        assertEquals(VaultKeyId.getPersonalVaultKeyId(), storedIdentity(identity.getIdInDatabase()).getVaultKeyId());
        assertEquals(VaultKeyId.getPersonalVaultKeyId(), storedKey(key.getIdInDatabase()).getVaultKeyId());
        // The key's certificate goes with the key's copy, under the team vault's key.
        assertEquals(TEAM, certificates(copy.getSshKeyId()).get(0).getVaultKeyId());
        // The original key's certificate stays in the personal vault.
        assertEquals(VaultKeyId.getPersonalVaultKeyId(), certificates(key.getIdInDatabase()).get(0).getVaultKeyId());
    }

    private static List<SshCertificateDBModel> certificates(long keyId) {
        return ServiceContainer.getInstance().getSshCertificateDBAdapter().getCertificatesBySshKeyId(keyId);
    }

    /** A saved host whose SSH config goes through the proxy proxyId (none when null). */
    private static HostDBModel host(String title, Long proxyId) {
        // The config is saved first so its id can be put on the host. A null proxyId leaves the
        // config without a proxy.
        SshRemoteConfigDBModel config = new SshRemoteConfigDBModel();
        config.setProxyId(proxyId);
        HostDBModel host = new HostDBModel();
        host.setTitle(title);
        host.setAddress(title + ".example.com");
        host.setSshConfigId(SaverFactory.Companion.save(config));
        host.setIdInDatabase(SaverFactory.Companion.save(host));
        return host;
    }

    @Test
    public void copyingAJumpHostStillUsedBehindCarriesItsProxyWithoutIdentity() {
        ServiceContainer db = ServiceContainer.getInstance();
        // The proxy is added first and its id is given to the jump host's config.
        HostDBModel jump = host("jump", db.getProxyDBAdapter().add(new ProxyDBModel("http", "10.0.0.9", 3128)));
        HostDBModel moved = host("web", null);
        HostDBModel staying = host("db", null);
        for (HostDBModel host : new HostDBModel[]{moved, staying}) {
            // Both the moved host's config and the staying host's config chain through the jump
            // host; the chain string holds jump's local id followed by a space.
            db.getChainHostsDBAdapter().add(new ChainHostsDBModel(host.getSshConfigId(), jump.getIdInDatabase() + " "));
        }

        // The jump host is still used by the chain that stays behind: a conflict.
        Outcome outcome = new Outcome();
        moveService().planMove(Collections.singletonList(moved), TEAM, "no_credentials_sharing", "context_menu", outcome);
        // The staying chain still uses the jump host, so planMove reports conflicts and does not
        // complete.
        assertTrue(outcome.conflicts != null && outcome.completed == null);

        moveService().startMove(Collections.singletonList(moved), TEAM, "Copy", "No resolution", "no_credentials_sharing", "context_menu");

        // The moved host reaches TEAM while the jump host itself stays personal; what goes to TEAM
        // is its copy.
        assertEquals(TEAM, db.getHostDBAdapter().getItemByLocalId(moved.getIdInDatabase()).getVaultKeyId());
        assertEquals(VaultKeyId.getPersonalVaultKeyId(), db.getHostDBAdapter().getItemByLocalId(jump.getIdInDatabase()).getVaultKeyId());
        HostDBModel jumpCopy = null;
        for (HostDBModel host : db.getHostDBAdapter().getItemListWhichNotDeleted()) {
            // The copy is found by its title, the original title plus " Copy"; the loop keeps the
            // last match.
            if ("jump Copy".equals(host.getTitle())) {
                jumpCopy = host;
            }
        }
        // Copying settles it: the jump host's copy goes with its config and its proxy, which has no identity.
        assertEquals(TEAM, jumpCopy.getVaultKeyId());
        // The copy's config still has a proxy id, showing the proxy went along with it.
        assertNotNull(db.getSshConfigDBAdapter().getItemByLocalId(jumpCopy.getSshConfigId()).getProxyId());
    }

    /**
     * Maps a raw set of models to their local ids so conflict buckets can be compared with plain
     * Long sets.
     */
    private static java.util.Set<Long> idsOf(java.util.Set models) {
        java.util.Set<Long> ids = new java.util.HashSet<>();
        for (Object model : models) {
            ids.add(((SyncableModel) model).getIdInDatabase());
        }
        return ids;
    }
}
