/*
 * Binds a timed-lock screen made of a title, a description, a CircularProgressIndicator found
 * under progress_remain, a text view found under remain_text, and four guidelines. inflate creates
 * the tree from timed_lock_fragment_layout, optionally adds it to the parent and passes it to
 * bind. bind resolves all eight children and only then builds the binding. getRoot returns the
 * ConstraintLayout root to hand to the container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class TimedLockFragmentBinding {
    private final ConstraintLayout rootView;

    public final Guideline bottomGuide;

    public final Guideline contentGuide;

    /**
     * Typed as plain TextView, while remainText is an AppCompatTextView. Because AppCompatTextView
     * extends TextView, an AppCompat view in the layout still satisfies this cast, but the reverse
     * would not.
     */
    public final TextView description;

    public final Guideline endGuide;

    /**
     * Bound from progress_remain. The field name puts the words in the other order, so search for
     * the id when tracing this view in the layout.
     */
    public final CircularProgressIndicator remainProgress;

    public final AppCompatTextView remainText;

    public final Guideline startGuide;

    public final TextView title;

    private TimedLockFragmentBinding(ConstraintLayout rootView, Guideline bottomGuide, Guideline contentGuide,
            TextView description, Guideline endGuide, CircularProgressIndicator remainProgress,
            AppCompatTextView remainText, Guideline startGuide, TextView title) {
        this.rootView = rootView;
        this.bottomGuide = bottomGuide;
        this.contentGuide = contentGuide;
        this.description = description;
        this.endGuide = endGuide;
        this.remainProgress = remainProgress;
        this.remainText = remainText;
        this.startGuide = startGuide;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it directly.
     * With false, a null parent only means inflation gets no parent for layout parameters.
     */
    public static TimedLockFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.timed_lock_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is assigned before its lookup, and lookups stop at the first absent child. For
     * example, if description and title are both missing, the exception names description, because
     * it is checked third and title last.
     */
    public static TimedLockFragmentBinding bind(View rootView) {
        int id;
        missingId: { // left with the id of the first view that is not found
            id = R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.content_guide;
            Guideline contentGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (contentGuide == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.progress_remain;
            CircularProgressIndicator remainProgress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (remainProgress == null) {
                break missingId;
            }

            id = R.id.remain_text;
            AppCompatTextView remainText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (remainText == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast comes only after all eight children are found. A root that is not a
            // ConstraintLayout is therefore reported only when the children exist, and missing ids
            // take precedence.
            return new TimedLockFragmentBinding((ConstraintLayout) rootView, bottomGuide, contentGuide, description,
                    endGuide, remainProgress, remainText, startGuide, title);
        }
        // The name comes from the root view's own Resources, in package:type/entry form, so the
        // message shows the layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
