/*
 * Binds the vault selector bottom sheet layout. Its root is a LinearLayoutCompat rather than a
 * ConstraintLayout, so getRoot returns that type. bind finds six required children in order: the
 * clouds image, a RelativeLayout content container, a success layout and its title, an included
 * header bound through ChooseVaultHeaderBinding, and the vaults RecyclerView. It throws a
 * NullPointerException naming the first id it cannot find. inflate creates the view from its
 * layout resource and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class VaultSelectorBottomSheetBinding {

    /**
     * The same LinearLayoutCompat as containerLayout; callers reach it through getRoot.
     */
    private final LinearLayoutCompat rootLayout;

    public final AppCompatImageView cloudsView;

    public final RelativeLayout contentContainer;

    public final LinearLayoutCompat containerLayout;

    public final ConstraintLayout successLayout;

    public final AppCompatTextView successScreenTitle;

    /**
     * A nested binding built from the view with id top_layout, giving access to that header's own
     * children.
     */
    public final ChooseVaultHeaderBinding topLayout;

    /**
     * Only the RecyclerView reference is bound; this class sets no adapter or layout manager on
     * it.
     */
    public final RecyclerView vaultsRecyclerView;

    private VaultSelectorBottomSheetBinding(
        LinearLayoutCompat rootLayout,
        AppCompatImageView cloudsView,
        RelativeLayout contentContainer,
        LinearLayoutCompat containerLayout,
        ConstraintLayout successLayout,
        AppCompatTextView successScreenTitle,
        ChooseVaultHeaderBinding topLayout,
        RecyclerView vaultsRecyclerView
    ) {
        this.rootLayout = rootLayout;
        this.cloudsView = cloudsView;
        this.contentContainer = contentContainer;
        this.containerLayout = containerLayout;
        this.successLayout = successLayout;
        this.successScreenTitle = successScreenTitle;
        this.topLayout = topLayout;
        this.vaultsRecyclerView = vaultsRecyclerView;
    }

    public static VaultSelectorBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.vault_selector_bottom_sheet, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static VaultSelectorBottomSheetBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.clouds_view;
            AppCompatImageView cloudsView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (cloudsView == null) { break missingId; }

            id = R.id.content_container;
            RelativeLayout contentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) { break missingId; }

            // The root cast sits after two lookups. When clouds_view or content_container is
            // absent, the missing-view error comes first, and only after both are found can a root
            // of another type fail with ClassCastException.
            LinearLayoutCompat containerLayout = (LinearLayoutCompat) rootView;

            id = R.id.success_layout;
            ConstraintLayout successLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (successLayout == null) { break missingId; }

            id = R.id.success_screen_title;
            AppCompatTextView successScreenTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (successScreenTitle == null) { break missingId; }

            id = R.id.top_layout;
            // top_layout is checked as a plain View before ChooseVaultHeaderBinding.bind sees it;
            // an exception thrown inside that call propagates from there and is not reported with
            // this id.
            View topLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (topLayoutView == null) { break missingId; }
            ChooseVaultHeaderBinding topLayout = ChooseVaultHeaderBinding.bind(topLayoutView);

            id = R.id.vaults_recycler_view;
            RecyclerView vaultsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (vaultsRecyclerView == null) { break missingId; }

            return new VaultSelectorBottomSheetBinding(containerLayout, cloudsView, contentContainer, containerLayout,
                    successLayout, successScreenTitle, topLayout, vaultsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }
}
