/*
 * Binds the business vaults request info fragment layout. inflate builds the view tree from its
 * layout resource and hands it to bind, which finds the title text and the done button by id and
 * wraps them with the root ConstraintLayout. A missing child makes bind throw a
 * NullPointerException naming that id, so no partial binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class BusinessVaultsRequestInfoBinding {

    private final ConstraintLayout rootLayout;

    public final AppCompatTextView businessVaultsRequestInfoTitle;

    public final MaterialButton doneButton;

    private BusinessVaultsRequestInfoBinding(
        ConstraintLayout rootLayout,
        AppCompatTextView businessVaultsRequestInfoTitle,
        MaterialButton doneButton
    ) {
        this.rootLayout = rootLayout;
        this.businessVaultsRequestInfoTitle = businessVaultsRequestInfoTitle;
        this.doneButton = doneButton;
    }

    public static BusinessVaultsRequestInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps parent's layout parameters for the
        // new view and leaves attachment to the caller's flag.
        View view = inflater.inflate(R.layout.fragment_business_vaults_request_info, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static BusinessVaultsRequestInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.business_vaults_request_info_title;
            AppCompatTextView businessVaultsRequestInfoTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (businessVaultsRequestInfoTitle == null) { break missingId; }

            id = R.id.done_button;
            MaterialButton doneButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) { break missingId; }

            // The root is cast only after both children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException only when both lookups have succeeded.
            return new BusinessVaultsRequestInfoBinding((ConstraintLayout) rootView, businessVaultsRequestInfoTitle, doneButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
