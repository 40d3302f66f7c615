/*
 * Gives typed access to the business vaults promo screen's title, description and its two buttons,
 * so callers can set text and click handlers without repeated view lookups. inflate builds the
 * tree from R.layout.fragment_business_vaults_promo and passes it to bind. bind requires all four
 * child ids before calling the private constructor. A missing view ends in an exception, so a
 * returned binding always holds four non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class BusinessVaultsPromoBinding {
    /**
     * bind casts the passed root to ConstraintLayout only after the four lookups pass, so a root
     * of another type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView businessVaultsDescription;

    @NonNull
    public final AppCompatTextView businessVaultsTitle;

    @NonNull
    public final MaterialButton doItLaterButton;

    @NonNull
    public final MaterialButton upgradeButton;

    private BusinessVaultsPromoBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatTextView businessVaultsDescription,
                                       @NonNull AppCompatTextView businessVaultsTitle,
                                       @NonNull MaterialButton doItLaterButton,
                                       @NonNull MaterialButton upgradeButton) {
        this.rootView = rootView;
        this.businessVaultsDescription = businessVaultsDescription;
        this.businessVaultsTitle = businessVaultsTitle;
        this.doItLaterButton = doItLaterButton;
        this.upgradeButton = upgradeButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and adds the root afterwards when asked; attachToParent true with
     * a null parent fails at parent.addView.
     */
    @NonNull
    public static BusinessVaultsPromoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_business_vaults_promo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in the order description, title, do-it-later, upgrade. id always holds the
     * one most recently tried, which is the missing one when the block is left. Example: with only
     * upgrade_button absent, the first three lookups pass and the error names upgrade_button.
     */
    @NonNull
    public static BusinessVaultsPromoBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required child view.
        int id;
        missingId: {
            id = R.id.business_vaults_description;
            AppCompatTextView businessVaultsDescription = ViewBindings.findChildViewById(rootView, id);
            if (businessVaultsDescription == null) {
                break missingId;
            }

            id = R.id.business_vaults_title;
            AppCompatTextView businessVaultsTitle = ViewBindings.findChildViewById(rootView, id);
            if (businessVaultsTitle == null) {
                break missingId;
            }

            id = R.id.do_it_later_button;
            MaterialButton doItLaterButton = ViewBindings.findChildViewById(rootView, id);
            if (doItLaterButton == null) {
                break missingId;
            }

            id = R.id.upgrade_button;
            MaterialButton upgradeButton = ViewBindings.findChildViewById(rootView, id);
            if (upgradeButton == null) {
                break missingId;
            }

            return new BusinessVaultsPromoBinding((ConstraintLayout) rootView,
                    businessVaultsDescription, businessVaultsTitle, doItLaterButton, upgradeButton);
        }
        // Only the error path gets here; the package-qualified resource name is used solely for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
