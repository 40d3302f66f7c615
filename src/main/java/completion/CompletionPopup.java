/*
 * Shows a popup of completion rows anchored at the terminal cursor. show works out the horizontal
 * anchor from the cursor column and the popup height from the item count, stores the terminal
 * view, and calls updatePosition. updatePosition places the popup below the cursor line, or above
 * it when it would not fit. The first display also focuses the table and registers a global layout
 * listener, so later layout changes re-run updatePosition; dismiss removes that listener. The
 * CompletionTable is bound to the popup's table layout in the constructor.
 */
package completion;

import app.terminal.TerminalSession;
import app.terminal2.TerminalSettings;
import app.terminal4.TerminalEmulator;
import app.util.GridMath;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;

import com.valmenex.terminal.view.TerminalView;
import com.server.auditor.ssh.client.R;

public class CompletionPopup {

    private PopupWindow popupWindow;
    /**
     * Last vertical position used; updatePosition compares against it so a visible popup is moved
     * only when this changes.
     */
    private int anchorY;
    private int anchorX;
    private float density;
    private Activity activity;
    private int popupHeight;
    private CompletionTable completionTable;
    private TerminalView terminalView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    @SuppressWarnings("deprecation")
    public CompletionPopup(Activity activity, CompletionTable table) {
        this.activity = activity;
        this.completionTable = table;

        LinearLayout completionPopupLayout = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.completion_popup_layout, null);
        LinearLayout completionWindowRoot = (LinearLayout)
                completionPopupLayout.findViewById(R.id.completion_window_root);

        LinearLayout linearLayout = new LinearLayout(this.activity);
        linearLayout.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        // The popup starts with width 1 and is switched to WRAP_CONTENT right away, with a
        // transparent background so only the inflated layout is drawn.
        popupWindow = new PopupWindow(linearLayout, 1, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        readDisplayDensity(activity);

        linearLayout.addView(completionPopupLayout);

        TableLayout tableLayout = completionWindowRoot.findViewById(R.id.completion_table);
        table.bindViews(tableLayout);
    }

    /**
     * density converts the dp-based amounts used in updatePosition and show into pixels, for
     * example 2.0 where one dp is two pixels.
     */
    private void readDisplayDensity(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
    }

    private void onGlobalLayoutChanged() {
        if (popupWindow != null && popupWindow.isShowing()) {
            updatePosition();
        }
    }

    /**
     * Keeps exactly one listener registered. The first call creates it, and later calls remove it
     * before adding it again, so repeated shows don't stack duplicates.
     */
    private void registerLayoutListener() {
        if (layoutListener == null) {
            layoutListener = this::onGlobalLayoutChanged;
        } else {
            terminalView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        terminalView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * The vertical position is the terminal's visible top plus its top padding plus the cursor's
     * pixel row, then one cell height down. If the popup would end within 38 dp of the visible
     * bottom, it goes above the cursor line. Example: density 2 and visible bottom 1000 give a
     * limit of 924. Top 800 and cell height 30 give 830, and 830 + 150 = 980 exceeds 924, so y
     * becomes 800 - 150 = 650.
     */
    private void updatePosition() {
        Rect r = new Rect();
        terminalView.getGlobalVisibleRect(r);
        int height = terminalView.getPaddingTop();
        int baseline = height + r.top;
        int cellHeight = terminalView.getTerminalSession().getTerminal().getTextHeight();
        int top = baseline +
                terminalView.getTerminalSession().getTerminal().getCursorPixelY();
        int bottom = top + cellHeight;
        if (bottom + popupHeight > r.bottom - 38f * density) {
            bottom = top - popupHeight;
        }

        // The table layout margin is subtracted from the x anchor, shifting the popup left by that
        // margin.
        int popupWidthAdjustment = (int) activity.getResources().
                getDimension(R.dimen.popup_table_layout_margin);

        // A popup that is already visible is updated only when the vertical anchor changed; a
        // horizontal change alone does not move it.
        if (popupWindow.isShowing() && anchorY != bottom) {
            popupWindow.update(anchorX - popupWidthAdjustment, bottom,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (!popupWindow.isShowing()) {
            // On first display the popup also focuses the table and starts listening for layout
            // changes.
            popupWindow.showAtLocation(terminalView, Gravity.NO_GRAVITY, anchorX - popupWidthAdjustment,
                    bottom);
            completionTable.requestFocusOnTable();
            registerLayoutListener();
        }
        anchorY = bottom;
    }

    /**
     * The listener is removed only while the popup is showing. Setting it to null makes
     * registerLayoutListener create a fresh one on the next show.
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            terminalView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Dismisses instead of showing when the view has no session or the cursor point is null.
     * Height example: an item height of 48 px, 3 items and density 2 give 48*3 + 3*2 = 150 px,
     * which is one extra density unit per row.
     */
    public void show(int itemsCount, TerminalView terminalView) {
        TerminalSession terminalSession = terminalView.getTerminalSession();
        if (terminalSession == null) {
            dismiss();
            return;
        }
        TerminalEmulator terminalEmulator = terminalSession.getTerminal();
        TerminalSettings scheme = terminalEmulator.getTextStyle();
        Point cursorPosition = terminalEmulator.getCursorPoint();
        if (cursorPosition == null) {
            dismiss();
            return;
        }
        int offsetX = terminalView.getPaddingLeft();
        offsetX += GridMath.multiply(cursorPosition.x, scheme.getCellWidth());
        anchorX = offsetX;
        int dimension = (int) activity.getResources().getDimension(R.dimen.completion_list_item_height);
        popupHeight = (int) (dimension * itemsCount + itemsCount * density);
        // Must be stored before updatePosition, which reads it, and the layout listener keeps
        // using it afterwards.
        this.terminalView = terminalView;
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        updatePosition();
    }
}
