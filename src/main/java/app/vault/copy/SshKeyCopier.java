/*
 * Duplicates an SSH key into a target vault together with its certificates. copy builds the
 * duplicate through duplicateKey, points it at the target vault key, and marks it shared when that
 * key is not personal. It then saves the duplicate and copies every certificate of the original
 * key onto the new key's row id. The database facade is used only to list those certificates.
 */
package app.vault.copy;

import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.SaverFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;

public final class SshKeyCopier extends EntityCopier {
    private final DatabaseFacade graphHelper;

    public SshKeyCopier(DatabaseFacade entityGraphHelper) {
        this.graphHelper = entityGraphHelper;
    }

    /**
     * Kotlin default-argument constructor: when bit 1 of mask is set, the passed facade is ignored
     * and a DatabaseFacade built with all its defaults is used instead.
     */
    public /* synthetic */ SshKeyCopier(DatabaseFacade entityGraphHelper, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null) : entityGraphHelper);
    }

    /**
     * Each certificate is copied by a fresh SshCertificateCopier, then relinked to copiedKey's row
     * id and the target vault key before saving. copiedKey must therefore already hold its saved
     * id. A certificate whose copy is null is skipped.
     */
    private final void copyCertificates(long sshKeyId, SshKeyDBModel copiedKey, VaultKeyId vaultKeyId) {
        Iterator<SshCertificateDBModel> it = this.graphHelper.listCertificatesForSshKey(sshKeyId).iterator();
        while (it.hasNext()) {
            SshCertificateDBModel copy = new SshCertificateCopier().copy((SyncableModel) it.next(), vaultKeyId);
            if (copy != null) {
                copy.setKeyId(copiedKey.getIdInDatabase());
                copy.setVaultKeyId(vaultKeyId);
                SaverFactory.Companion.save(copy);
            }
        }
    }

    /**
     * Kotlin default-argument helper: when bit 2 of mask is set, appendCopySuffix is replaced by
     * true, whatever value was passed.
     */
    public static /* synthetic */ SshKeyDBModel duplicateKey$default(SshKeyCopier sshKeyCopier, SshKeyDBModel sshKeyDBModel, boolean appendCopySuffix, int mask, Object marker) {
        if ((mask & 2) != 0) {
            appendCopySuffix = true;
        }
        return sshKeyCopier.duplicateKey(sshKeyDBModel, appendCopySuffix);
    }

    @Override // app.vault.copy.EntityCopier
    public SshKeyDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        if (!(originalEntity instanceof SshKeyDBModel)) {
            return null;
        }
        SshKeyDBModel sshKeyDBModel = (SshKeyDBModel) originalEntity;
        // Mask 2 makes the passed false give way to the default true, so the copy's label gets the
        // suffix: a key labelled "deploy" becomes "deploy Copy".
        SshKeyDBModel duplicateKey = duplicateKey$default(this, sshKeyDBModel, false, 2, null);
        duplicateKey.setVaultKeyId(targetVaultKeyId);
        // A target vault key that is not personal marks the duplicate as shared, so the flag
        // always follows the target vault.
        duplicateKey.setShared(!VaultKeyUtils.isPersonal(targetVaultKeyId));
        duplicateKey.setIdInDatabase(SaverFactory.Companion.save(duplicateKey));
        // Certificates are copied with the target vault key, and are linked
        // to the new key's id, so the key must be saved first.
        copyCertificates(sshKeyDBModel.getIdInDatabase(), duplicateKey, targetVaultKeyId);
        return duplicateKey;
    }

    public final SshKeyDBModel duplicateKey(SshKeyDBModel originalKey, boolean appendCopySuffix) {
        String label = originalKey.getLabel();
        StringBuilder sb = new StringBuilder();
        sb.append(label);
        // A null label is appended by StringBuilder as the text "null". The result keeps the
        // original's vault key and is not saved; callers must set the target vault and save it.
        sb.append(appendCopySuffix ? " Copy" : "");
        SshKeyDBModel sshKeyDBModel = new SshKeyDBModel(sb.toString(), originalKey.getPassphrase(), originalKey.getPrivateKey(), originalKey.getPublicKey());
        sshKeyDBModel.setKeyType(originalKey.getKeyType());
        sshKeyDBModel.setVaultKeyId(originalKey.getVaultKeyId());
        return sshKeyDBModel;
    }
}
