/*
 * Snippet list screen in picker form. It reuses SnippetsFragment but turns off check and
 * long-click handling by returning false from both, and binds itself to one vault. The vault key
 * comes from the fragment arguments under "current_vault_key_id", is pushed into the view model in
 * onCreate, and is shown again on the vault selector in onViewCreated. getViewModel caches the
 * model in the inherited viewModel field, and onViewCreated reads that field directly, so it
 * relies on onCreate running first, as the fragment lifecycle guarantees.
 */
package app.snippets2;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.OnCheckedChangeListener;
import com.server.auditor.ssh.client.navigation.ui.compose.ComposeLayoutHelper;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import androidx.core.os.BundleCompat;

import app.vault.sharing.VaultSelectorMenus;

public final class SnippetsPickerFragment extends SnippetsFragment {

    @Override
    protected boolean isSnippetPicker() {
        // Always true, so every instance acts as the picker variant.
        return true;
    }

    @Override
    public boolean onItemCheckChanged(int i10, OnCheckedChangeListener onCheckedChangeListener) {
        Intrinsics.checkNotNullParameter(onCheckedChangeListener, "checkedChangeListener");
        // Rejects every check change after the null check, whatever the position.
        return false;
    }

    @Override
    protected SnippetsScreenViewModel getViewModel() {
        Object obj = this.viewModel;

        // Prefer the instance offered by the companion before creating one through the provider.
        if (obj == null && (obj = SnippetsScreenViewModel.Companion.getInstance()) == null) {
            obj = new ViewModelProvider(this).get(SnippetsScreenViewModel.class);
        }
        // Storing the result lets later calls skip the companion and provider lookups and return
        // the same object.
        this.viewModel = (SnippetsScreenViewModel) obj;
        obj = this.viewModel;

        Intrinsics.checkNotNullExpressionValue(obj, "viewModel");
        return (SnippetsScreenViewModel) obj;
    }

    public final VaultKeyId getCurrentVaultKeyId() {
        Bundle bundle = this.getArguments();

        // A present key whose value reads back as null still falls back to the default, so callers
        // never get null.
        if (bundle != null && bundle.containsKey("current_vault_key_id")) {
            VaultKeyId result = (VaultKeyId) BundleCompat.a(bundle, "current_vault_key_id", VaultKeyId.class);
            if (result == null) {
                result = VaultKeyId.Companion.getDefault();
            }
            // The field is updated only on this branch. Without arguments or without the key, the
            // default is returned and the field keeps its old value.
            this.currentVaultKeyId = result;
            Intrinsics.checkNotNull(result);
            return result;
        } else {
            return VaultKeyId.Companion.getDefault();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate. This call also fills the viewModel field that onViewCreated
        // reads without a null fallback.
        this.getViewModel().setTargetVaultKeyId(this.getCurrentVaultKeyId());
    }

    @Override
    public boolean onItemLongClicked(int position, Point point, OnCheckedChangeListener onCheckedChangeListener) {
        Intrinsics.checkNotNullParameter(onCheckedChangeListener, "checkedChangeListener");
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View fragmentSnippetsLayoutView = super.onCreateView(inflater, container, bundle);

        // The int cast truncates each dimension, e.g. 12.7 px becomes 12. The same horizontal
        // value pads both left and right.
        int horizontalPadding = (int) this.getResources().getDimension(R.dimen.recycler_padding_right_left);
        int bottomPadding = (int) this.getResources().getDimension(R.dimen.recycler_padding_bottom);
        int topPadding = (int) this.getResources().getDimension(R.dimen.recycler_padding_top);

        recyclerView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding);

        return fragmentSnippetsLayoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        boolean isInPanel;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        VaultSelectorView vaultSelectorView = (VaultSelectorView) view.findViewById(R.id.vault_selector);
        VaultSelectorMenus.Companion companion = VaultSelectorMenus.companion;
        // Fails at once if the layout has no vault_selector view.
        Intrinsics.checkNotNull(vaultSelectorView);
        companion.setupVaultSelectorKey(vaultSelectorView, this.getCurrentVaultKeyId());
        View swipeRefreshLayoutView = view.findViewById(R.id.swipeRefreshLayout);
        // Panel mode is applied only when the layout contains swipeRefreshLayout. Otherwise the
        // step is skipped.
        if (swipeRefreshLayoutView != null) {
            Bundle arguments = this.getArguments();
            isInPanel = this.viewModel.isInPanel();
            ComposeLayoutHelper.INSTANCE.applyPanelMode(swipeRefreshLayoutView, arguments, isInPanel);
        }
    }

}
