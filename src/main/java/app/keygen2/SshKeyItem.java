/*
 * Holds the fields of one SSH key row, copied from a database model, plus a selection flag that
 * only the list changes. It also carries the vault key id required by IVaultKeyIdHolder.
 */
package app.keygen2;

import android.text.TextUtils;

import com.server.auditor.ssh.client.database.models.IVaultKeyIdHolder;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

public class SshKeyItem implements IVaultKeyIdHolder {

    public String getBiometricAlias() {
        return biometricAlias;
    }

    private int id;
    private String label;
    private String keyType;
    /**
     * False for every new item until setSelected changes it.
     */
    private boolean selected;
    private boolean shared;
    private final String biometricAlias;

    /**
     * Holds the default only until the constructor copies the model's value; setVaultKeyId can
     * replace it later.
     */
    private VaultKeyId vaultKeyId = VaultKeyId.Companion.getDefault();

    public SshKeyItem(SshKeyDBModel sshKeyModel) {
        // The database id is narrowed to int, so values outside the int range wrap.
        id = (int) sshKeyModel.getIdInDatabase();
        label = sshKeyModel.getLabel();
        keyType = sshKeyModel.getKeyType();
        // A null or empty key type is shown as "Unknown".
        if (TextUtils.isEmpty(keyType)) {
            keyType = "Unknown";
        }
        shared = sshKeyModel.isShared();
        biometricAlias = sshKeyModel.getBiometricAlias();
        vaultKeyId = sshKeyModel.getVaultKeyId();
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getKeyType() {
        return keyType;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShared() {
        return shared;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }

    @Override
    public void setVaultKeyId(VaultKeyId vaultKeyId) {
        this.vaultKeyId = vaultKeyId;
    }
}
