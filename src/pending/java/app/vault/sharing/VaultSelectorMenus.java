package app.vault.sharing;

import android.view.Menu;
import android.view.MenuItem;

import aw.k_2;
import aw.t_2;

import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import app.di.ServiceLocator;

public abstract class VaultSelectorMenus {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }
        public Companion(k_2 defaultConstructorMarker) {
            this();
        }

        /**
         * An omitted flag defaults to true, so the result then depends only on the restriction and
         * preference checks.
         */
        public static boolean isVaultMoveAllowed$default(Companion companion, boolean z10, int i10, Object obj) {
            return companion.isVaultMoveAllowed((i10 & 1) != 0 ? true : z10);
        }

        public static void setupVaultSelector$default(Companion companion, VaultSelectorView vaultSelectorView, VaultKeyId vaultKeyId, boolean z10, VaultSelectorView.Callback callback, int i10, Object obj) {
            companion.setupVaultSelector(vaultSelectorView, vaultKeyId, (i10 & 4) != 0 ? true : z10, callback);
        }

        public final void setupVaultSelector(VaultSelectorView vaultSelectorView, VaultKeyId vaultKeyId, boolean z10, VaultSelectorView.Callback callback) {
            t_2.g(vaultSelectorView, "vaultSelectorView");
            t_2.g(vaultKeyId, "initialVaultKeyId");
            t_2.g(callback, "callback");
            String accessLevel = VaultAccessLevel.companion.getAccessLevel();
            // An invisible access level still shows the selector when moving is allowed.
            if (t_2.c(accessLevel, "FullAccess") || t_2.c(accessLevel, "ReadOnly") || isVaultMoveAllowed(z10)) {
                vaultSelectorView.setVisibility(0);
                vaultSelectorView.setup(VaultKeyLookup.companion.createVaultClient(), callback);
                // The selected vault is set only after setup, once the client is attached.
                vaultSelectorView.setSelectedVault(vaultKeyId);
                return;
            }
            vaultSelectorView.setVisibility(8);
        }

        public final void setupVaultSelectorKey(VaultSelectorView vaultSelectorView, VaultKeyId vaultKeyId) {
            t_2.g(vaultSelectorView, "vaultSelectorView");
            t_2.g(vaultKeyId, "vaultKeyId");
            String accessLevel = VaultAccessLevel.companion.getAccessLevel();
            if (t_2.c(accessLevel, "FullAccess") || t_2.c(accessLevel, "ReadOnly")) {
                vaultSelectorView.setVisibility(0);
                // Display only; the null callback means selection changes are not reported.
                vaultSelectorView.setup(VaultKeyLookup.companion.createVaultClient(), null);
                vaultSelectorView.showVault(vaultKeyId);
                return;
            }
            vaultSelectorView.setVisibility(8);
        }

        public final void updateMenuVisibility(Menu menu) {
            t_2.g(menu, "menu");
            String accessLevel = VaultAccessLevel.companion.getAccessLevel();
            if (t_2.c("FullAccess", accessLevel) || t_2.c("ReadOnly", accessLevel)) {
                MenuItem menuItemFindItem = menu.findItem(R.id.move_to_vault);
                if (menuItemFindItem != null) {
                    menuItemFindItem.setVisible(true);
                }
                MenuItem menuItemFindItem2 = menu.findItem(R.id.copy_to_vault);
                if (menuItemFindItem2 != null) {
                    menuItemFindItem2.setVisible(true);
                    return;
                }
                return;
            }
            // Outside full and read-only access, move stays visible and copy is hidden.
            MenuItem menuItemFindItem3 = menu.findItem(R.id.move_to_vault);
            if (menuItemFindItem3 != null) {
                menuItemFindItem3.setVisible(true);
            }
            MenuItem menuItemFindItem4 = menu.findItem(R.id.copy_to_vault);
            if (menuItemFindItem4 != null) {
                menuItemFindItem4.setVisible(false);
            }
        }

        public final boolean isVaultMoveAllowed(boolean z10) {
            // All three conditions must hold; the caller's flag is checked first and ends the
            // check early when false.
            return z10 && !AppStorage.getInstance().isRestricted() && ServiceLocator.instance.getPreferencesRepository().isEnabled();
        }
    }
}
