/*
 * Binds the connection progress prototype layout, whose root must be a ConstraintLayout, to typed
 * fields: a top bar with title and close text, a custom progress view and a set of buttons.
 * inflate builds the tree from the layout resource and passes its root to bind, which requires all
 * fourteen child lookups to succeed before building the holder. A missing view aborts with a
 * NullPointerException naming it. A root of another type fails the cast with a ClassCastException,
 * but only after every lookup has passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ConnectionProgressView;

import androidx.viewbinding.ViewBindings;

public final class ConnectionProgressPrototypeLayoutBinding {

    /**
     * Typed as ConstraintLayout because bind casts the root before constructing; getRoot hands out
     * this same object.
     */
    private final ConstraintLayout rootView;

    public final Flow actionsFlow;

    public final MaterialButton addFingerprintStep;

    public final MaterialButton addIdentityStep;

    public final MaterialButton addInteractiveStep;

    public final MaterialButton addKeyStep;

    public final MaterialButton addPasswordStep;

    public final AppCompatTextView close;

    /**
     * The only custom widget bound here; the binding stores the reference and calls nothing on it.
     */
    public final ConnectionProgressView connectionProgressView;

    public final MaterialButton hideProgress;

    public final MaterialButton markFailedStep;

    public final MaterialButton markSuccessStep;

    public final MaterialButton showProgress;

    public final AppCompatTextView title;

    public final View topBarBackground;

    /**
     * Private, so instances come only from bind, where all fourteen child references have been
     * checked non-null.
     */
    private ConnectionProgressPrototypeLayoutBinding(ConstraintLayout rootView, Flow actionsFlow,
            MaterialButton addFingerprintStep, MaterialButton addIdentityStep,
            MaterialButton addInteractiveStep, MaterialButton addKeyStep,
            MaterialButton addPasswordStep, AppCompatTextView close,
            ConnectionProgressView connectionProgressView, MaterialButton hideProgress,
            MaterialButton markFailedStep, MaterialButton markSuccessStep,
            MaterialButton showProgress, AppCompatTextView title, View topBarBackground) {
        this.rootView = rootView;
        this.actionsFlow = actionsFlow;
        this.addFingerprintStep = addFingerprintStep;
        this.addIdentityStep = addIdentityStep;
        this.addInteractiveStep = addInteractiveStep;
        this.addKeyStep = addKeyStep;
        this.addPasswordStep = addPasswordStep;
        this.close = close;
        this.connectionProgressView = connectionProgressView;
        this.hideProgress = hideProgress;
        this.markFailedStep = markFailedStep;
        this.markSuccessStep = markSuccessStep;
        this.showProgress = showProgress;
        this.title = title;
        this.topBarBackground = topBarBackground;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConnectionProgressPrototypeLayoutBinding bind(View rootView) {
        // id of the view being looked up; reported if that view is missing
        int id;
        // A failed lookup breaks out of the labeled block to the throw after it. Because id is
        // assigned just before each lookup, it names the first missing view. With add_key_step
        // absent, for example, four lookups pass, id stays at R.id.add_key_step and the remaining
        // nine are never searched.
        missingId: {
            id = R.id.actions_flow;
            Flow actionsFlow = ViewBindings.findChildViewById(rootView, id);
            if (actionsFlow == null) {
                break missingId;
            }

            id = R.id.add_fingerprint_step;
            MaterialButton addFingerprintStep = ViewBindings.findChildViewById(rootView, id);
            if (addFingerprintStep == null) {
                break missingId;
            }

            id = R.id.add_identity_step;
            MaterialButton addIdentityStep = ViewBindings.findChildViewById(rootView, id);
            if (addIdentityStep == null) {
                break missingId;
            }

            id = R.id.add_interactive_step;
            MaterialButton addInteractiveStep = ViewBindings.findChildViewById(rootView, id);
            if (addInteractiveStep == null) {
                break missingId;
            }

            id = R.id.add_key_step;
            MaterialButton addKeyStep = ViewBindings.findChildViewById(rootView, id);
            if (addKeyStep == null) {
                break missingId;
            }

            id = R.id.add_password_step;
            MaterialButton addPasswordStep = ViewBindings.findChildViewById(rootView, id);
            if (addPasswordStep == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatTextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.connection_progress_view;
            ConnectionProgressView connectionProgressView = ViewBindings.findChildViewById(rootView, id);
            if (connectionProgressView == null) {
                break missingId;
            }

            id = R.id.hide_progress;
            MaterialButton hideProgress = ViewBindings.findChildViewById(rootView, id);
            if (hideProgress == null) {
                break missingId;
            }

            id = R.id.mark_failed_step;
            MaterialButton markFailedStep = ViewBindings.findChildViewById(rootView, id);
            if (markFailedStep == null) {
                break missingId;
            }

            id = R.id.mark_success_step;
            MaterialButton markSuccessStep = ViewBindings.findChildViewById(rootView, id);
            if (markSuccessStep == null) {
                break missingId;
            }

            id = R.id.show_progress;
            MaterialButton showProgress = ViewBindings.findChildViewById(rootView, id);
            if (showProgress == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_bar_background;
            // Typed as plain View, so any view type under this id satisfies the lookup.
            View topBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (topBarBackground == null) {
                break missingId;
            }

            // The cast is the only type check on the root and runs after all lookups. A layout
            // that both lacks a child and has a different root therefore reports the missing
            // child.
            return new ConnectionProgressPrototypeLayoutBinding((ConstraintLayout) rootView, actionsFlow,
                    addFingerprintStep, addIdentityStep, addInteractiveStep, addKeyStep,
                    addPasswordStep, close, connectionProgressView, hideProgress, markFailedStep,
                    markSuccessStep, showProgress, title, topBarBackground);
        }
        // Turns the failing numeric id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ConnectionProgressPrototypeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from that
        // parent; attaching is then done by hand only when requested.
        View root = inflater.inflate(R.layout.connection_progress_prototype_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach, so a failed bind still leaves the root added
        // to parent when attachToParent was true.
        return bind(root);
    }

}
