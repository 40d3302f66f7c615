package app.ui.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

/**
 *  Saves and restores the expanded state of a view and, when the view is restored as expanded,
 *  tells a parent CoordinatorLayout that its dependent views have changed.
 */
public final class ExpandableViewHelper
{
    private final View view;
    private boolean expanded;

    private int expandedComponentIdHint;


    public ExpandableViewHelper(final ExpandableWidget expandableView)
    {
        expanded = false;
        expandedComponentIdHint = 0;
        // The ExpandableWidget must also be a View, or this cast throws ClassCastException.
        this.view = (View) expandableView;
    }


    public int getExpandedComponentIdHint()
    {
        return expandedComponentIdHint;
    }


    public boolean isExpanded()
    {
        return expanded;
    }


    private void notifyParentLayout()
    {
        // Only a direct CoordinatorLayout parent is notified; any other parent is ignored.
        final ViewParent viewParent = view.getParent();
        if (viewParent instanceof CoordinatorLayout) {
            ((CoordinatorLayout) viewParent).dispatchDependentViewsChanged(view);
        }
    }


    public void restoreState(final Bundle savedState)
    {
        // Missing keys fall back to collapsed and hint 0, the same as a new helper.
        expanded = savedState.getBoolean("expanded", false);
        expandedComponentIdHint = savedState.getInt("expandedComponentIdHint", 0);
        if (expanded) {
            // Only an expanded restore notifies, so dependent views can reposition against the
            // restored state.
            notifyParentLayout();
        }
    }


    public Bundle saveState()
    {
        // These keys must match the ones read in restoreState.
        final Bundle bundle = new Bundle();
        bundle.putBoolean("expanded", expanded);
        bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
        return bundle;
    }


    public void setExpandedComponentIdHint(final int expandedComponentIdHint)
    {
        this.expandedComponentIdHint = expandedComponentIdHint;
    }
}
