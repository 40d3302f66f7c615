/*
 * Wraps an inflated ConstraintLayout that holds a description text, a progress bar, three
 * guidelines and an included item, and exposes them as typed fields. bind finds each required view
 * by ID in a fixed order and stops at the first one that is absent. The included item is found as
 * a plain View and then handed to TitleDescriptionIconBinding.bind, so keyItem is a nested binding
 * rather than a view. There is no inflate method, so the caller must inflate the layout and pass
 * in its root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class KeyProgressBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView description;

    public final Guideline endGuide;

    /**
     * Nested binding for the included layout, not a View; its children are reached through this
     * object's own fields.
     */
    public final TitleDescriptionIconBinding keyItem;

    public final ProgressBar progressBar;

    public final Guideline startGuide;

    public final Guideline topGuide;

    private KeyProgressBinding(
            ConstraintLayout rootView,
            AppCompatTextView description,
            Guideline endGuide,
            TitleDescriptionIconBinding keyItem,
            ProgressBar progressBar,
            Guideline startGuide,
            Guideline topGuide
    ) {
        this.rootView = rootView;
        this.description = description;
        this.endGuide = endGuide;
        this.keyItem = keyItem;
        this.progressBar = progressBar;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a fully populated binding or throws NullPointerException carrying the resource name
     * of the first view it could not find. The root must be a ConstraintLayout for the final cast
     * to succeed.
     */
    public static KeyProgressBinding bind(View rootView) {
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw
        // below. At that point id still holds whichever ID was assigned last, which is the one
        // that failed.
        missingId:
        {
            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            Guideline endGuide = ViewBindings.findChildViewById(rootView, id = R.id.end_guide);
            if (endGuide == null) {
                break missingId;
            }

            View key_item = ViewBindings.findChildViewById(rootView, id = R.id.key_item);
            if (key_item == null) {
                break missingId;
            }

            // The nested bind runs only after key_item has passed its null check. Any failure
            // inside it does not go through this method's missingId path.
            TitleDescriptionIconBinding keyItem = TitleDescriptionIconBinding.bind(key_item);

            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id = R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            Guideline startGuide = ViewBindings.findChildViewById(rootView, id = R.id.start_guide);
            if (startGuide == null) {
                break missingId;
            }

            Guideline topGuide = ViewBindings.findChildViewById(rootView, id = R.id.top_guide);
            if (topGuide == null) {
                break missingId;
            }

            return new KeyProgressBinding(
                    (ConstraintLayout) rootView,
                    description,
                    endGuide,
                    keyItem,
                    progressBar,
                    startGuide,
                    topGuide
            );
        }
        // Builds the message from the ID left in id. For example, if progress_bar is absent but
        // everything checked before it is present, the text names progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
