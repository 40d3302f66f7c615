/*
 * Makes personal-vault copies of the identities and SSH keys in an entity list, but only when the
 * graph's transfer resolves to shared-to-personal and the user had no active subscription, and
 * only for items whose vault key id is not a shared one. For each chosen item, recreate saves a
 * copy in the personal vault and points dependent rows at the copy's new id. Those rows are config
 * links, proxies, identities and certificates. It then drops the original from the list and the
 * database and reports the new ids. The caller's entity list is shared state that the helpers edit
 * in place, and identities are handled before SSH keys.
 */
package app.vault.sharing;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.sharing.graph.DatabaseFacade;
import app.sharing.graph.EntityGraph;
import app.vault.copy.IdentityCopier;
import app.vault.copy.SshKeyCopier;

import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.TelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;

import database.sync.RemoverFactory;
import database.sync.SaverFactory;
import database.sync.VaultTransferTypes;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class CredentialsRecreator {
    /**
     * Companion and INSTANCE refer to the same single object, so callers may use either.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion INSTANCE = Companion;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * True only when the transfer resolved from the base entity's vault key id to the graph's
         * target vault key id equals "FromSharedToPersonal". A null vault key id on the base
         * entity fails the not-null check instead of returning false.
         */
        private final boolean isMovingFromSharedToPersonal(EntityGraph entityGraph) {
            VaultTransferTypes.Companion companion = VaultTransferTypes.Companion;
            VaultKeyId vaultKeyId = entityGraph.getBaseEntity().getVaultKeyId();
            Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
            return Intrinsics.areEqual(companion.resolveTransferType(vaultKeyId, entityGraph.getTargetVaultKeyId()), "FromSharedToPersonal");
        }

        /**
         * Keeps identities whose vault key id is not shared, but only while the user had no active
         * subscription and the move is shared-to-personal. Both flags are the same for every
         * element, so either flag being wrong yields an empty list. Example: with subscription
         * false and moving true, one shared and one non-shared identity give a list holding just
         * the non-shared one.
         */
        private final List filterPersonalIdentities(List identities, boolean personaUserHadActiveSubscription, boolean movingToPersonal) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : identities) {
                VaultKeyId vaultKeyId = ((IdentityDBModel) obj).getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                if (!VaultKeyUtils.isSharedVaultKeyId(vaultKeyId) && !personaUserHadActiveSubscription && movingToPersonal) {
                    arrayList.add(obj);
                }
            }
            return arrayList;
        }

        /**
         * Same rule as filterPersonalIdentities, applied to SSH keys.
         */
        private final List filterPersonalSshKeys(List sshKeys, boolean personaUserHadActiveSubscription, boolean movingToPersonal) {
            ArrayList arrayList = new ArrayList();
            for (Object obj : sshKeys) {
                VaultKeyId vaultKeyId = ((SshKeyDBModel) obj).getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                if (!VaultKeyUtils.isSharedVaultKeyId(vaultKeyId) && !personaUserHadActiveSubscription && movingToPersonal) {
                    arrayList.add(obj);
                }
            }
            return arrayList;
        }

        /**
         * Returns one (old id, new id) pair per identity, in input order. The second parameter is
         * the whole entity list, not a list of ids: proxies in it are relinked and the original
         * identity is removed from it. The loop walks the separate filtered list, so removing from
         * the entity list does not disturb the iteration.
         */
        private final List recreateIdentities(List identities, ArrayList idsForProxy) {
            List<IdentityDBModel> list = identities;
            // Capacity hint: the input size, or 10 if the input is not a Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (final IdentityDBModel identityDBModel : list) {
                IdentityCopier identityCopier = new IdentityCopier(null, null, false, 7, null);
                SyncableModel cloneIdentity = identityCopier.cloneIdentity(identityDBModel, false);
                cloneIdentity.setVaultKeyId(VaultKeyId.getPersonalVaultKeyId());
                // The copy must be saved before any relinking, because save returns the database
                // id that the config rows and proxies are then pointed at.
                cloneIdentity.setIdInDatabase(SaverFactory.Companion.save(cloneIdentity));
                Companion companion = CredentialsRecreator.Companion;
                companion.relinkConfigsToIdentity(identityDBModel.getIdInDatabase(), cloneIdentity.getIdInDatabase());
                companion.relinkProxies(idsForProxy, identityDBModel.getIdInDatabase(), cloneIdentity.getIdInDatabase());
                // Shared config links of the old identity are deleted rather than moved; the plain
                // SSH and telnet links were already moved to the copy just above.
                companion.deleteSharedConfigs(identityDBModel.getIdInDatabase());
                // Matches the original identity so it is dropped from the entities list
                Function1 isOriginalIdentity = given -> {
                    SyncableModel it = (SyncableModel) given;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return (it instanceof IdentityDBModel) && ((IdentityDBModel) it).getIdInDatabase() == identityDBModel.getIdInDatabase();
                };
                ArrayList arrayList2 = idsForProxy;
                arrayList2.removeIf(entity -> (Boolean) isOriginalIdentity.invoke(entity));
                // The original is deleted from the database only after the references to it have
                // been moved or deleted.
                RemoverFactory.Companion.remove(identityDBModel);
                arrayList.add(new kotlin.Pair(identityDBModel.getIdInDatabase(), cloneIdentity.getIdInDatabase()));
                idsForProxy = arrayList2;
            }
            return arrayList;
        }

        /**
         * Returns the new database id of each recreated key, in input order. As with identities,
         * the second parameter is the entity list: the original key and certificates of the old
         * key are removed from it.
         */
        private final List recreateSshKeys(List sshKeys, ArrayList originalEntitiesList) {
            List<SshKeyDBModel> list = sshKeys;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (final SshKeyDBModel sshKeyDBModel : list) {
                SshKeyCopier sshKeyCopier = new SshKeyCopier(null, 1, null);
                SyncableModel duplicateKey = sshKeyCopier.duplicateKey(sshKeyDBModel, false);
                duplicateKey.setVaultKeyId(VaultKeyId.getPersonalVaultKeyId());
                duplicateKey.setIdInDatabase(SaverFactory.Companion.save(duplicateKey));
                Companion companion = CredentialsRecreator.Companion;
                companion.relinkIdentitiesToSshKey(sshKeyDBModel.getIdInDatabase(), duplicateKey.getIdInDatabase());
                long idInDatabase = sshKeyDBModel.getIdInDatabase();
                long idInDatabase2 = duplicateKey.getIdInDatabase();
                VaultKeyId vaultKeyId = sshKeyDBModel.getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                // Passing the original key's vault key id limits the move to certificates stored
                // in that same vault.
                companion.relinkCertificates(idInDatabase, idInDatabase2, vaultKeyId, originalEntitiesList);
                // Matches the original key so it is dropped from the entities list
                Function1 isOriginalKey = given -> {
                    SyncableModel it = (SyncableModel) given;
                    Intrinsics.checkNotNullParameter(it, "it");
                    return (it instanceof SshKeyDBModel) && ((SshKeyDBModel) it).getIdInDatabase() == sshKeyDBModel.getIdInDatabase();
                };
                ArrayList arrayList2 = originalEntitiesList;
                arrayList2.removeIf(entity -> (Boolean) isOriginalKey.invoke(entity));
                RemoverFactory.Companion.remove(sshKeyDBModel);
                arrayList.add(Long.valueOf(duplicateKey.getIdInDatabase()));
                originalEntitiesList = arrayList2;
            }
            return arrayList;
        }

        /**
         * Both lists are read by the old identity id before any row is saved; each row then gets
         * the new identity id and is saved in place.
         */
        private final void relinkConfigsToIdentity(long oldIdentityId, long newIdentityId) {
            Iterable listSshConfigIdentitiesByIdentityId = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).listSshConfigIdentitiesByIdentityId(oldIdentityId);
            Iterable listTelnetConfigIdentitiesByIdentityId = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).listTelnetConfigIdentitiesByIdentityId(oldIdentityId);
            Iterator it = listSshConfigIdentitiesByIdentityId.iterator();
            while (it.hasNext()) {
                SshConfigIdentityDBModel sshConfigIdentity = (SshConfigIdentityDBModel) it.next();
                sshConfigIdentity.setIdentityId(newIdentityId);
                SaverFactory.Companion.save(sshConfigIdentity);
            }
            Iterator it2 = listTelnetConfigIdentitiesByIdentityId.iterator();
            while (it2.hasNext()) {
                TelnetConfigIdentityDBModel telnetConfigIdentity = (TelnetConfigIdentityDBModel) it2.next();
                telnetConfigIdentity.setIdentityId(newIdentityId);
                SaverFactory.Companion.save(telnetConfigIdentity);
            }
        }

        /**
         * Only certificates of the old key whose vault key id equals sourceVault are moved: each
         * gets the new key id, is marked not shared, is put in the personal vault and is saved. A
         * certificate of the old key in another vault keeps the old key id.
         */
        private final void relinkCertificates(long oldKeyId, long newKeyId, VaultKeyId sourceVault, ArrayList originalEntitiesList) {
            Iterable listCertificatesBySshKeyId = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).listCertificatesForSshKey(oldKeyId);
            ArrayList arrayList = new ArrayList();
            for (Object obj : listCertificatesBySshKeyId) {
                if (Intrinsics.areEqual(((SshCertificateDBModel) obj).getVaultKeyId(), sourceVault)) {
                    arrayList.add(obj);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                SshCertificateDBModel sshCertificateDBModel = (SshCertificateDBModel) it.next();
                sshCertificateDBModel.setKeyId(newKeyId);
                sshCertificateDBModel.setShared(false);
                sshCertificateDBModel.setVaultKeyId(VaultKeyId.getPersonalVaultKeyId());
                sshCertificateDBModel.setIdInDatabase(SaverFactory.Companion.save(sshCertificateDBModel));
                // Matches certificates of the old key so they are dropped from the entities list
                Function1 isCertificateOfOldKey = given -> {
                    SyncableModel it2 = (SyncableModel) given;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    return (it2 instanceof SshCertificateDBModel) && ((SshCertificateDBModel) it2).getKeyId() == oldKeyId;
                };
                // Runs once per moved certificate, so when no certificate of the old key is in
                // sourceVault the entity list keeps its certificates.
                originalEntitiesList.removeIf(entity -> (Boolean) isCertificateOfOldKey.invoke(entity));
            }
        }

        /**
         * Repoints only identities whose vault key id is shared; identities using the old key in
         * any other vault are left unchanged by this method.
         */
        private final void relinkIdentitiesToSshKey(long oldKeyId, long newKeyId) {
            Iterable listIdentitiesBySshKeyId = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).listIdentitiesBySshKeyId(oldKeyId);
            ArrayList arrayList = new ArrayList();
            for (Object obj : listIdentitiesBySshKeyId) {
                VaultKeyId vaultKeyId = ((IdentityDBModel) obj).getVaultKeyId();
                Intrinsics.checkNotNullExpressionValue(vaultKeyId, "<get-vaultKeyId>(...)");
                if (VaultKeyUtils.isSharedVaultKeyId(vaultKeyId)) {
                    arrayList.add(obj);
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                IdentityDBModel identity = (IdentityDBModel) it.next();
                identity.setSshKeyId(newKeyId);
                SaverFactory.Companion.save(identity);
            }
        }

        /**
         * Deletes the shared SSH and telnet config links of the identity; unlike
         * relinkConfigsToIdentity, nothing is moved to the copy.
         */
        private final void deleteSharedConfigs(long identityId) {
            Iterable listSharedSshConfigIdentitiesByIdentityId = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).listSharedSshConfigIdentitiesByIdentityId(identityId);
            Iterable listSharedTelnetConfigIdentitiesByIdentityId = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null).listSharedTelnetConfigIdentitiesByIdentityId(identityId);
            Iterator it = listSharedSshConfigIdentitiesByIdentityId.iterator();
            while (it.hasNext()) {
                RemoverFactory.Companion.remove((SharedSshConfigIdentityDBModel) it.next());
            }
            Iterator it2 = listSharedTelnetConfigIdentitiesByIdentityId.iterator();
            while (it2.hasNext()) {
                RemoverFactory.Companion.remove((SharedTelnetConfigIdentityDBModel) it2.next());
            }
        }

        /**
         * Changes only the in-memory proxies in the list whose identity id equals the old one. A
         * proxy with a null identity id is skipped, and nothing here saves the proxies.
         */
        private final void relinkProxies(ArrayList entities, long oldIdentityId, long newIdentityId) {
            for (Object obj : entities) {
                if (obj instanceof ProxyDBModel) {
                    ProxyDBModel proxyDBModel = (ProxyDBModel) obj;
                    Long identityId = proxyDBModel.getIdentityId();
                    if (identityId != null && identityId.longValue() == oldIdentityId) {
                        proxyDBModel.setIdentityId(Long.valueOf(newIdentityId));
                    }
                }
            }
        }

        /**
         * Identities are recreated first, over the caller's list, and SSH keys are then gathered
         * from that same list after it has been changed. The identity pair list may be empty.
         */
        public final RecreatedCredentialsInfo recreate(ArrayList originalEntitiesList, EntityGraph graph, boolean personaUserHadActiveSubscription) {
            Intrinsics.checkNotNullParameter(originalEntitiesList, "originalEntitiesList");
            Intrinsics.checkNotNullParameter(graph, "graph");
            boolean isMovingFromSharedToPersonal = isMovingFromSharedToPersonal(graph);
            ArrayList arrayList = new ArrayList();
            for (Object obj : originalEntitiesList) {
                if (obj instanceof IdentityDBModel) {
                    arrayList.add(obj);
                }
            }
            List recreateIdentities = recreateIdentities(filterPersonalIdentities(arrayList, personaUserHadActiveSubscription, isMovingFromSharedToPersonal), originalEntitiesList);
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : originalEntitiesList) {
                if (obj2 instanceof SshKeyDBModel) {
                    arrayList2.add(obj2);
                }
            }
            // If several keys are recreated, all are saved and relinked, but only the first new id
            // reaches the result, or null when none was recreated.
            return new RecreatedCredentialsInfo(recreateIdentities, (Long) CollectionsKt.firstOrNull(recreateSshKeys(filterPersonalSshKeys(arrayList2, personaUserHadActiveSubscription, isMovingFromSharedToPersonal), originalEntitiesList)));
        }
    }
}
