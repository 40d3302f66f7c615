package com.server.auditor.ssh.client.widget.vaultselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.connections.VaultRepository;
import app.team.cache.GetTeamAccessStatusUseCase;
import app.ui.binding.VaultSelectorViewBinding;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * The vault an entity is saved in, with its icon and name. Shows the views of {@code R.layout.vault_selector_view}, which it inflates into itself.
 */
public class VaultSelectorView extends FrameLayout {

    /** Told of the vault chosen in the selector. */
    public interface Callback {
        void onVaultSelected(VaultKeyId vaultKeyId);
    }

    private final VaultSelectorViewBinding binding;
    private GetTeamAccessStatusUseCase teamAccessStatus;
    private Callback callback;

    public VaultSelectorView(Context context) {
        this(context, null);
    }

    public VaultSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = VaultSelectorViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** A null callback makes the selector display only. */
    public void setup(GetTeamAccessStatusUseCase teamAccessStatus, Callback callback) {
        this.teamAccessStatus = teamAccessStatus;
        this.callback = callback;
    }

    public void setSelectedVault(VaultKeyId vaultKeyId) {
        showVault(vaultKeyId);
    }

    public void showVault(VaultKeyId vaultKeyId) {
        currentVaultKeyId = vaultKeyId;
        binding.vaultName.setText(VaultRepository.Companion.resolveVaultName(vaultKeyId));
    }

    /** Told when the selector is tapped, to open the vault picker. */
    public interface Listener {
        void onVaultSelectorActionClicked();
    }

    private java.util.List<app.hosts.model.VaultKeyDbModel> vaults = java.util.Collections.emptyList();

    /** The vaults the entity can move to; a tap on the selector asks the listener for the picker. */
    public void setVaults(java.util.List<app.hosts.model.VaultKeyDbModel> vaults, Listener listener) {
        this.vaults = vaults;
        setOnClickListener(v -> listener.onVaultSelectorActionClicked());
    }

    public void setSelectedVaultKeyId(VaultKeyId vaultKeyId) {
        showVault(vaultKeyId);
    }

    /** Shows the vault the entity is held in, with no way to change it (a null one shows nothing). */
    public void setSelectedVaultKeyIdOrNull(VaultKeyId vaultKeyId) {
        setOnClickListener(null);
        setClickable(false);
        if (vaultKeyId != null) {
            showVault(vaultKeyId);
        }
    }

    private VaultKeyId currentVaultKeyId = VaultKeyId.personal();

    /** The vault the selector shows. */
    public VaultKeyId getCurrentVaultKeyId() {
        return currentVaultKeyId;
    }
}
