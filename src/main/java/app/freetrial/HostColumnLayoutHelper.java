/*
 * Keeps a RecyclerView in a grid whose column count follows its measured width. attachTo registers
 * a global-layout listener; whenever the width changes, the listener builds a GridLayoutManager
 * with width / columnWidth spans (at least 1), installs it and rebinds all items. detach, or a new
 * attachTo, takes the listener off the view it was added to; detach also forgets the view and
 * resets the stored width.
 */
package app.freetrial;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

public class HostColumnLayoutHelper {
    private View.OnLayoutChangeListener layoutChangeListener;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView recyclerView;
    /**
     * Width at the last rebuild, 0 until the first one, so the first layout with a nonzero width
     * rebuilds.
     */
    private int lastMeasuredWidth = 0;

    public interface ColumnListener {
    }

    private void observeWidth(final Activity activity, final int columnWidth) {
        final RecyclerView rv = this.recyclerView;
        if (rv == null) return;

        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int recyclerWidth = rv.getMeasuredWidth();
                // Global layout fires on every layout pass in the tree; this check limits rebuilds
                // to real width changes.
                if (recyclerWidth == lastMeasuredWidth) return;

                // Example: width 1080 and columnWidth 360 give 3 spans; width 300 gives 0, raised
                // to 1. Integer division drops the leftover pixels.
                int spans = recyclerWidth / columnWidth;
                if (spans < 1) spans = 1;
                int finalSpans = spans;

                int newSpans = Math.max(1, recyclerWidth / columnWidth);

                gridLayoutManager = new GridLayoutManager(activity, newSpans);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() <= position) return 0;
                        int type = recyclerView.getAdapter().getItemViewType(position);
                        // View type 11 and negative types take the whole row; every other item
                        // fills one column.
                        return (type == 11 || type < 0) ? finalSpans : 1;
                    }
                });
                rv.setLayoutManager(gridLayoutManager);
                rv.getAdapter().notifyDataSetChanged(); // force re-render
                lastMeasuredWidth = recyclerWidth;
            }
        };
        rv.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void attachTo(Activity activity, RecyclerView recyclerView) {
        // The host_column_width dimension, in pixels, sets the column width.
        attachTo(activity, recyclerView, activity.getResources().getDimensionPixelSize(R.dimen.host_column_width));
    }

    public void attachTo(Activity activity, RecyclerView recyclerView, int columnWidth) {
        // Runs before the field is replaced, so the listener comes off the old view, whose
        // observer it was added to.
        removeGlobalLayoutListener();
        this.recyclerView = recyclerView;

        if (this.recyclerView != null) {
            observeWidth(activity, columnWidth);
        }
    }

    private void removeGlobalLayoutListener() {
        if (globalLayoutListener != null && recyclerView != null) {
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        globalLayoutListener = null;
    }

    /**
     * Can be called when nothing is attached, since every step checks for null first.
     */
    public void detach() {
        removeGlobalLayoutListener();
        if (layoutChangeListener != null && recyclerView != null) {
            recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        if (layoutChangeListener != null) {
            layoutChangeListener = null;
        }
        if (recyclerView != null) {
            recyclerView = null;
        }
        // Reset so the next attached view rebuilds its grid on its first layout with a nonzero
        // width.
        lastMeasuredWidth = 0;
    }
}
