/*
 * Wraps an already inflated ConstraintLayout tree so that its ComposeView and four Guideline
 * children can be reached as typed fields. The static bind method is the only way to build an
 * instance. It looks up each view by resource ID, stops at the first one that is absent, and
 * otherwise passes all five views plus the root to the private constructor. There is no inflate
 * method, so the caller inflates the layout first.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class ComposeScreenBinding {
    private final ConstraintLayout rootView;

    public final Guideline bottomGuide;

    public final ComposeView composeView;

    public final Guideline endGuide;

    public final Guideline startGuide;

    public final Guideline topGuide;

    private ComposeScreenBinding(
            ConstraintLayout rootView,
            Guideline bottomGuide,
            ComposeView composeView,
            Guideline endGuide,
            Guideline startGuide,
            Guideline topGuide
    ) {
        this.rootView = rootView;
        this.bottomGuide = bottomGuide;
        this.composeView = composeView;
        this.endGuide = endGuide;
        this.startGuide = startGuide;
        this.topGuide = topGuide;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a complete binding or throws NullPointerException naming the missing ID, so no
     * caller gets a partly filled object. A root that is not a ConstraintLayout fails later, at
     * the cast, with ClassCastException.
     */
    public static ComposeScreenBinding bind(View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so breaking out leaves id holding
        // the first absent view. For example, if compose_view and top_guide are both missing, the
        // message names compose_view because it is checked earlier.
        missingId:
        {
            id = R.id.bottom_guide;
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            ComposeView composeView = ViewBindings.findChildViewById(rootView, id = R.id.compose_view);
            if (composeView == null) {
                break missingId;
            }

            Guideline endGuide = ViewBindings.findChildViewById(rootView, id = R.id.end_guide);
            if (endGuide == null) {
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

            return new ComposeScreenBinding(
                    (ConstraintLayout) rootView,
                    bottomGuide,
                    composeView,
                    endGuide,
                    startGuide,
                    topGuide
            );
        }
        // getResourceName turns the numeric ID into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
