/*
 * Wraps one inflated list-item view and exposes its host icon, icon background, title and remove
 * button as typed fields. bind is the only path to the private constructor: it looks up each child
 * by id and throws a NullPointerException naming the first one it cannot find. inflate builds the
 * view tree from new_chaining_hosts_list_item, attaches it to a parent if asked, then passes the
 * root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class ChainingHostItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view found under R.id.host_icon. The field name differs from the id, so search by
     * the id when changing the layout.
     */
    @NonNull
    public final AppCompatImageView meltaRen;

    @NonNull
    public final AppCompatImageView meltaRenBackground;

    @NonNull
    public final AppCompatTextView hostTitle;

    @NonNull
    public final AppCompatImageView removeHostButton;

    private ChainingHostItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView meltaRen, @NonNull AppCompatImageView meltaRenBackground,
            @NonNull AppCompatTextView hostTitle,
            @NonNull AppCompatImageView removeHostButton) {
        this.rootView = rootView;
        this.meltaRen = meltaRen;
        this.meltaRenBackground = meltaRenBackground;
        this.hostTitle = hostTitle;
        this.removeHostButton = removeHostButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChainingHostItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        id = R.id.host_icon;
        // Lookups run in a fixed order and stop at the first null. For example, if host_icon and
        // host_icon_background resolve but host_title does not, id is left at R.id.host_title and
        // the exception below names it.
        AppCompatImageView meltaRen = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (meltaRen != null) {
            id = R.id.host_icon_background;
            AppCompatImageView meltaRenBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (meltaRenBackground != null) {
                id = R.id.host_title;
                AppCompatTextView hostTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (hostTitle != null) {
                    id = R.id.remove_host_button;
                    AppCompatImageView removeHostButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (removeHostButton != null) {
                        // The cast requires the layout's root element to be a ConstraintLayout;
                        // any other root type throws ClassCastException here.
                        return new ChainingHostItemBinding((ConstraintLayout) rootView, meltaRen, meltaRenBackground, hostTitle, removeHostButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChainingHostItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because LayoutInflater would otherwise return parent instead of
        // the new root, and bind needs the root. When attachToParent is true, parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.new_chaining_hosts_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
