/*
 * A keychain list fragment set up as an identity picker. It reads the target vault from its
 * arguments, resolves a view model, ignores long presses, pads the list, and sets up the vault
 * selector and nested layouts. getViewModelInstance prefers a process-wide shared view model and
 * falls back to one scoped to the host activity, which it caches. getTargetVaultKeyIdValue both
 * returns the vault and, when the argument key is present, writes the inherited targetVaultKeyId
 * field, so calling it also changes state.
 */
package keychain;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.vault.sharing.VaultSelectorMenus;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import androidx.core.os.BundleCompat;

public final class KeychainIdentityPickerFragment extends KeychainFragment {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Cached activity-scoped fallback; it is cleared whenever a shared instance is available.
     */
    private KeychainScreenViewModel viewModel2;
    public static final int SPAN_COUNT = 8;

    /**
     * When arguments are missing or lack the key, returns the default without touching
     * targetVaultKeyId. When the key is present but the parcelable is null, both the field and the
     * return value become the default.
     */
    @Override
    public VaultKeyId getTargetVaultKeyIdValue() {
        Bundle arguments = getArguments();
        VaultKeyId vaultKeyId = null;
        if (arguments != null && arguments.containsKey("current_vault_key_id")) {
            VaultKeyId vaultKeyId2 = BundleCompat.getParcelable(arguments, "current_vault_key_id", VaultKeyId.class);
            targetVaultKeyId = vaultKeyId2 == null ? VaultKeyId.Companion.getDefault() : vaultKeyId2;
            vaultKeyId = vaultKeyId2;
        }
        return vaultKeyId == null ? VaultKeyId.Companion.getDefault() : vaultKeyId;
    }

    /**
     * Called on every lookup, so the choice between shared and fallback instances can change over
     * the fragment's life.
     */
    @Override
    protected KeychainScreenViewModel getViewModelInstance() {
        KeychainScreenViewModel keychainScreenViewModel = KeychainScreenViewModel.Companion.getSharedInstance();
        if (keychainScreenViewModel == null) {
            if (viewModel2 == null) {
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // Scoping to the activity lets the instance survive fragment recreation and be
                // shared with other fragments of the same activity.
                viewModel2 = new ViewModelProvider(requireActivity).get(KeychainScreenViewModel.class);
            }
            keychainScreenViewModel = viewModel2;
        } else if (viewModel2 != null) {
            // Dropping the cache makes a later fallback ask the provider again instead of reusing
            // a stale reference.
            viewModel2 = null;
        }
        Intrinsics.checkNotNull(keychainScreenViewModel);
        return keychainScreenViewModel;
    }

    @Override
    protected boolean isIdentityPicker() { return true; }

    @Override
    public void handleItemTap(int itemPosition, OnCheckedChangeListener checkedChangeListener) {
        Intrinsics.checkNotNullParameter(checkedChangeListener, "checkedChangeListener");
        super.handleItemTap(itemPosition, checkedChangeListener);
    }

    /**
     * Always returns false, so long presses are reported as not handled and start no selection
     * here.
     */
    @Override
    public boolean onItemLongPress(int itemPosition, Point point, OnCheckedChangeListener checkedChangeListener) {
        Intrinsics.checkNotNullParameter(checkedChangeListener, "checkedChangeListener");
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // Dimensions are truncated to whole pixels. Left and right padding share one value.
        int dimension = (int) getResources().getDimension(R.dimen.recycler_padding_right_left);
        int dimension2 = (int) getResources().getDimension(R.dimen.recycler_padding_bottom);
        // Must follow super.onCreateView, which sets up the inherited recyclerView.
        recyclerView.setPadding(dimension, (int) getResources().getDimension(R.dimen.recycler_padding_top), dimension, dimension2);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        VaultSelectorView vaultSelectorView = view.findViewById(R.id.vault_selector);
        VaultSelectorMenus.Companion companion = VaultSelectorMenus.companion;
        Intrinsics.checkNotNull(vaultSelectorView);
        // Also refreshes targetVaultKeyId through getTargetVaultKeyIdValue when the arguments
        // carry a vault.
        companion.setupVaultSelectorKey(vaultSelectorView, getTargetVaultKeyIdValue());
        Bundle arguments = getArguments();
        View view2 = getView();
        // Nested layout setup runs on the root and then on the swipe-refresh layout, only when
        // both the arguments and the view exist. A missing swipe-refresh layout is skipped.
        if (arguments != null && view2 != null) {
            ComposeLayoutHelper.INSTANCE.setupNestedLayout(view2, arguments);
            View findViewById = view2.findViewById(R.id.swipeRefreshLayout);
            if (findViewById != null) {
                ComposeLayoutHelper.INSTANCE.setupNestedLayout(findViewById, arguments);
            }
        }
    }
}
