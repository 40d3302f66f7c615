/*
 * Ties vault UI to the access level from VaultAccessLevel. It shows or hides a VaultSelectorView,
 * setting it up either as a picker with a callback or as a display of one vault, and it sets the
 * visibility of the move and copy menu items. The three UI methods read the access level at call
 * time, so their result follows the current flags. The $default methods fill the boolean parameter
 * with true when its mask bit is set.
 */
package app.vault.sharing;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import app.di.ServiceLocator;

public abstract class VaultSelectorMenus {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public static boolean isVaultMoveAllowed$default(Companion companion, boolean z10, int i10, Object obj) {
            // Mask bit 1 stands for the only parameter, so a call with mask 1 checks as if true
            // were passed.
            return companion.isVaultMoveAllowed((i10 & 1) != 0 ? true : z10);
        }

        public static void setupVaultSelector$default(Companion companion, VaultSelectorView vaultSelectorView, VaultKeyId vaultKeyId, boolean z10, VaultSelectorView.Callback callback, int i10, Object obj) {
            // Bit 4 stands for the third parameter, the boolean, which then defaults to true.
            companion.setupVaultSelector(vaultSelectorView, vaultKeyId, (i10 & 4) != 0 ? true : z10, callback);
        }

        public final void setupVaultSelector(VaultSelectorView vaultSelectorView, VaultKeyId vaultKeyId, boolean z10, VaultSelectorView.Callback callback) {
            Intrinsics.checkNotNullParameter(vaultSelectorView, "vaultSelectorView");
            Intrinsics.checkNotNullParameter(vaultKeyId, "initialVaultKeyId");
            Intrinsics.checkNotNullParameter(callback, "callback");
            String accessLevel = VaultAccessLevel.companion.getAccessLevel();
            // The picker also shows at the "Invisible" level when isVaultMoveAllowed passes.
            if (Intrinsics.areEqual(accessLevel, "FullAccess") || Intrinsics.areEqual(accessLevel, "ReadOnly") || isVaultMoveAllowed(z10)) {
                vaultSelectorView.setVisibility(View.VISIBLE);
                // A fresh vault client is created from VaultKeyLookup on each setup call.
                vaultSelectorView.setup(VaultKeyLookup.Companion.createVaultClient(), callback);
                vaultSelectorView.setSelectedVault(vaultKeyId);
                return;
            }
            vaultSelectorView.setVisibility(View.GONE);
        }

        public final void setupVaultSelectorKey(VaultSelectorView vaultSelectorView, VaultKeyId vaultKeyId) {
            Intrinsics.checkNotNullParameter(vaultSelectorView, "vaultSelectorView");
            Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
            String accessLevel = VaultAccessLevel.companion.getAccessLevel();
            if (Intrinsics.areEqual(accessLevel, "FullAccess") || Intrinsics.areEqual(accessLevel, "ReadOnly")) {
                vaultSelectorView.setVisibility(View.VISIBLE);
                // With a null callback this variant only shows the given vault and takes no
                // selection; it stays hidden at the "Invisible" level.
                vaultSelectorView.setup(VaultKeyLookup.Companion.createVaultClient(), null);
                vaultSelectorView.showVault(vaultKeyId);
                return;
            }
            vaultSelectorView.setVisibility(View.GONE);
        }

        public final void updateMenuVisibility(Menu menu) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            String accessLevel = VaultAccessLevel.companion.getAccessLevel();
            if (Intrinsics.areEqual("FullAccess", accessLevel) || Intrinsics.areEqual("ReadOnly", accessLevel)) {
                MenuItem menuItemFindItem = menu.findItem(R.id.move_to_vault);
                // findItem returns null when the menu lacks the item, so each item is updated only
                // if present.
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
            // At the "Invisible" level, move stays visible and copy is hidden.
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
            // Short-circuit order means the storage and preferences singletons are not consulted
            // when the caller passes false; all three conditions must hold.
            return z10 && !TermiusStorage.getInstance().isRestricted() && ServiceLocator.instance.getPreferencesRepository().isEnabled();
        }
    }

    /**
     * Shows a selection menu's vault actions (move, copy) as the vault access level allows.
     */
    public static void updateVaultActions(Menu menu) {
        companion.updateMenuVisibility(menu);
    }
}
