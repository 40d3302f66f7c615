/*
 * Binds five child views of an already inflated layout, three guidelines, a text view and a
 * button, to final fields. Only bind exists, so the caller must supply the view. bind checks the
 * ids one after another and either returns a fully populated object or throws NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class SaveAndContinueBinding {
    private final ConstraintLayout rootView;

    /**
     * The three guidelines only anchor other views, but they are bound and required like the rest.
     */
    public final Guideline endGuide;

    public final AppCompatTextView requestMessageView;

    public final MaterialButton saveAndContinueButton;

    public final Guideline startGuide;

    public final Guideline topGuide;

    private SaveAndContinueBinding(ConstraintLayout rootView, Guideline endGuide,
                                   AppCompatTextView requestMessageView,
                                   MaterialButton saveAndContinueButton, Guideline startGuide,
                                   Guideline topGuide) {
        this.rootView = rootView;
        this.endGuide = endGuide;
        this.requestMessageView = requestMessageView;
        this.saveAndContinueButton = saveAndContinueButton;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SaveAndContinueBinding bind(View rootView) {
        int id;
        // Any break jumps past the return to the throw below, so a missing id never yields a
        // partially built binding.
        missingId: {
            id = R.id.end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.request_message_view;
            AppCompatTextView requestMessageView = ViewBindings.findChildViewById(rootView, id);
            if (requestMessageView == null) {
                break missingId;
            }

            id = R.id.save_and_continue_button;
            MaterialButton saveAndContinueButton = ViewBindings.findChildViewById(rootView, id);
            if (saveAndContinueButton == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.top_guide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, or this cast throws ClassCastException.
            return new SaveAndContinueBinding((ConstraintLayout) rootView, endGuide,
                    requestMessageView, saveAndContinueButton, startGuide, topGuide);
        }
        // Example: if top_guide is the only absent view, the four earlier lookups succeed, id is
        // R.id.top_guide here, and the message names top_guide.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
