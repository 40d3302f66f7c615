/*
 * Wraps one inflated layout whose root ConstraintLayout also serves as its content layout, plus
 * four required children: a progress bar, a text view, an image view and a button. inflate builds
 * the tree and hands its root to bind. bind checks the children in order, throws on the first one
 * missing, and otherwise builds the binding through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * Init a binding with all references to the views have been provided in the xml file.
 * Inflate a binding for the view in the corresponding xml file.
 * Bind a binding for the view in the corresponding xml file.
 * Retrieve the top-level View for this binding, as defined in the XML layout
 */
public final class FetchingStateItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind casts the root once and passes it for both parameters.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialButton tryAgainButton;

    private FetchingStateItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar loadingProgress,
            @NonNull AppCompatTextView description, @NonNull AppCompatImageView icon,
            @NonNull MaterialButton tryAgainButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.loadingProgress = loadingProgress;
        this.description = description;
        this.icon = icon;
        this.tryAgainButton = tryAgainButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FetchingStateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false only gives the root layout parameters;
        // adding it is done separately.
        View root = inflater.inflate(R.layout.active_devices_fetching_state_item_holder, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FetchingStateItemBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id for the error message.
        int id;
        missingId: {
            // The root itself serves as contentLayout, so it needs no lookup and cannot be
            // missing. A root of another type throws ClassCastException here, before any child is
            // checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The id name differs from the field name loadingProgress, so the layout must provide
            // content_loading_progress for this lookup to succeed.
            id = R.id.content_loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id
);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id
);
            if (description == null) {
                break missingId;
            }

            // With the progress bar and description present but icon absent, id holds R.id.icon at
            // the break, and try_again_button is never looked up.
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.try_again_button;
            MaterialButton tryAgainButton = ViewBindings.findChildViewById(rootView, id
);
            if (tryAgainButton == null) {
                break missingId;
            }

            return new FetchingStateItemBinding((ConstraintLayout) rootView, contentLayout, loadingProgress,
                    description, icon, tryAgainButton);
        }
        // Only reached through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
