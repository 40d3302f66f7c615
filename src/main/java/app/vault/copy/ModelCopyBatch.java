/*
 * Copies a list of entities into a target vault, then rewrites the vault key, shared flag and
 * credentials mode of everything in the resulting entity graph. copyModels runs each start entity
 * through CopyFacade.copyEntity with one database facade and the given registry, and collects the
 * copies that are not null. It then builds an EntityGraph from those copies, and updateVaultKeys
 * adjusts and saves each entity of that graph.
 */
package app.vault.copy;

import app.sharing.graph.DatabaseFacade;
import app.sharing.graph.EntityGraph;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.SaverFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ModelCopyBatch {
    public static final ModelCopyBatch.ModelCopyHelper companion = new ModelCopyBatch.ModelCopyHelper(null);

    private final void copyAll(List sourceModels, ArrayList copiedModels, CopyRegistry registry, String sharingMode, VaultKeyId targetVaultKeyId) {
        // One facade is shared by every copy in this batch.
        DatabaseFacade graphHelper = new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, (DefaultConstructorMarker)null);

        for (Object sourceModel : sourceModels) {
            SyncableModel copiedModel = CopyFacade.companion.copyEntity((SyncableModel) sourceModel, graphHelper, registry, sharingMode, targetVaultKeyId);
            if (copiedModel != null) {
                copiedModels.add(copiedModel);
            }
        }

    }

    /**
     * Bit 4 of mask replaces the sharing mode with no_credentials_sharing, and bit 8 replaces the
     * registry with the one for the target vault. With mask 12 both defaults apply, and only the
     * list and the vault key come from the caller.
     */
    public static List copyModels$default(ModelCopyBatch batch, List startEntityList, VaultKeyId targetVaultKeyId, String targetSharingMode, CopyRegistry registry, int mask, Object marker) {
        if ((mask & 4) != 0) {
            targetSharingMode = "no_credentials_sharing";
        }

        if ((mask & 8) != 0) {
            registry = CopyRegistries.companion.getRegistry(targetVaultKeyId);
        }

        return batch.copyModels(startEntityList, targetVaultKeyId, targetSharingMode, registry);
    }

    /**
     * Used only for local targets; models other than groups and hosts are left untouched.
     */
    private final void clearCredentials(SyncableModel model) {
        if (model instanceof GroupDBModel) {
            ((GroupDBModel)model).setCredentialsMode((String)null);
        } else if (model instanceof HostDBModel) {
            ((HostDBModel)model).setCredentialsMode((String)null);
        }

    }

    private final void updateVaultKeys(EntityGraph graph, VaultKeyId targetVaultKeyId, String credentialsMode) {
        Iterator iterator = graph.getAllEntities().iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

        while(iterator.hasNext()) {
            Object modelList = iterator.next();
            Intrinsics.checkNotNullExpressionValue(modelList, "next(...)");
            Iterator modelIterator = ((ArrayList)modelList).iterator();
            Intrinsics.checkNotNullExpressionValue(modelIterator, "iterator(...)");

            while(modelIterator.hasNext()) {
                SyncableModel model = (SyncableModel)modelIterator.next();
                model.setVaultKeyId(targetVaultKeyId);
                // An entity is marked shared exactly when the target vault is not local.
                model.setShared(!VaultKeyUtils.isLocalVault(targetVaultKeyId));
                if (VaultKeyUtils.isLocalVault(targetVaultKeyId)) {
                    this.clearCredentials(model);
                } else {
                    this.applyCredentials(model, credentialsMode);
                }

                SaverFactory.Companion.save(model);
            }
        }

    }

    /**
     * Fills in the batch mode only where a group or host has none, so a mode already set during
     * copying is kept; other model types are not changed.
     */
    private final void applyCredentials(SyncableModel model, String credentialsMode) {
        if (model instanceof GroupDBModel) {
            GroupDBModel groupModel = (GroupDBModel)model;
            if (groupModel.getCredentialsMode() == null) {
                groupModel.setCredentialsMode(credentialsMode);
            }
        } else if (model instanceof HostDBModel) {
            HostDBModel hostModel = (HostDBModel)model;
            if (hostModel.getCredentialsMode() == null) {
                hostModel.setCredentialsMode(credentialsMode);
            }
        }

    }

    /**
     * Start entities for which copyEntity returns null, such as groups already visited or
     * unsupported types, are left out of the returned list.
     */
    public final List copyModels(List startEntityList, VaultKeyId targetVaultKeyId, String targetSharingMode, CopyRegistry registry) {
        Intrinsics.checkNotNullParameter(startEntityList, "startEntityList");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        Intrinsics.checkNotNullParameter(targetSharingMode, "targetSharingMode");
        Intrinsics.checkNotNullParameter(registry, "registry");
        ArrayList copiedModels = new ArrayList();
        this.copyAll(startEntityList, copiedModels, registry, targetSharingMode, targetVaultKeyId);
        // The graph is built from the copies, not the originals, so the vault and credentials
        // updates reach the copies and whatever EntityGraph gathers around them.
        EntityGraph entityGraph = EntityGraph.builder.build((List)copiedModels, targetSharingMode, targetVaultKeyId);
        this.updateVaultKeys(entityGraph, targetVaultKeyId, targetSharingMode);
        return copiedModels;
    }

    public static final class ModelCopyHelper {
        /**
         * Always uses the shared CopyRegistry instance and discards the list that copyModels
         * returns.
         */
        public final void copyModels(List modelsToCopy, VaultKeyId targetVaultKeyId, String credentialsMode) {
            Intrinsics.checkNotNullParameter(modelsToCopy, "modelsToCopy");
            Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
            Intrinsics.checkNotNullParameter(credentialsMode, "credentialsMode");
            (new ModelCopyBatch()).copyModels(modelsToCopy, targetVaultKeyId, credentialsMode, CopyRegistry.instance);
        }

        private ModelCopyHelper() {
        }

        public ModelCopyHelper(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
