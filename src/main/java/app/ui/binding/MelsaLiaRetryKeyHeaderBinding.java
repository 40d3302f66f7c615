/*
 * Binds a layout whose ConstraintLayout root holds one required text view, header_title. inflate
 * creates the view from the ssh_id_retry_key_header_item resource and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class MelsaLiaRetryKeyHeaderBinding {

    private final ConstraintLayout rootLayout;

    public final AppCompatTextView headerTitle;

    private MelsaLiaRetryKeyHeaderBinding(ConstraintLayout rootLayout, AppCompatTextView headerTitle) {
        this.rootLayout = rootLayout;
        this.headerTitle = headerTitle;
    }

    public static MelsaLiaRetryKeyHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ssh_id_retry_key_header_item, parent, false);
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static MelsaLiaRetryKeyHeaderBinding bind(View rootView) {
        // With only one child, a plain if takes the place of the labelled block, and the
        // missing-view message can only name header_title.
        int id = R.id.header_title;
        AppCompatTextView headerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (headerTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the lookup succeeds, so a root that is not a
        // ConstraintLayout yields ClassCastException and not the missing-view error.
        return new MelsaLiaRetryKeyHeaderBinding((ConstraintLayout) rootView, headerTitle);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
