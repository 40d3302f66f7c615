/*
 * Drives a bottom app bar and its floating action button, both taken from an activity layout.
 * bindViews looks both views up and tints the button, and callers then show or hide the views
 * directly or through condition callbacks. Every show or hide is posted to the view's message
 * queue, so the animation starts on a later pass of the UI thread rather than inside the caller.
 * Progress of the button is tracked in two flags, updated by the hide path and by the show
 * listener. Before bindViews runs, the view calls are skipped and getMenu returns null.
 */
package app.freetrial;

import android.content.res.ColorStateList;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.server.auditor.ssh.client.R;

import androidx.core.graphics.ColorUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BottomAppBarFabController {
    /**
     * Null until bindViews finds R.id.bottom_app_bar; every method that touches the bar checks it
     * first.
     */
    private BottomAppBar bottomAppBar;
    private FloatingActionButton fab;
    /**
     * Predicate set by updateHideCondition, which calls it with the visibility condition's current
     * result.
     */
    private Function1 hideCondition;
    /**
     * Set true when performShowFab starts a show; cleared by performHideFab and by
     * FabShowListener.onShown.
     */
    private boolean isFabShowing;
    /**
     * Set false by performHideFab and true by FabShowListener.onShown when a show animation ends.
     */
    private boolean isFabHidden;
    private Function0 menuHandler;
    /**
     * Drawable applied to the button when a show finishes; 0, the default, leaves the image
     * unchanged.
     */
    private int fabImageResId;
    /**
     * Supplies the Boolean that hides the button when true; updateHideCondition also reads it and
     * counts null as false.
     */
    private Function0 visibilityCondition;

    private void hideBottomAppBar() {
        View appBar = this.bottomAppBar;
        if (appBar != null) {
            // The runnable reads the bottomAppBar field again when it runs rather than reusing
            // appBar, so it sees whatever view is bound at that moment.
            appBar.post(() -> performHideBottomAppBar(BottomAppBarFabController.this));
        }
    }

    private static void performHideBottomAppBar(BottomAppBarFabController controller) {
        BottomAppBar appBar = controller.bottomAppBar;
        if (appBar != null) {
            appBar.performHide();
        }
    }

    private void hideFab() {
        View fabView = this.fab;
        if (fabView != null) {
            fabView.post(() -> performHideFab(BottomAppBarFabController.this));
        }
    }

    private static void performHideFab(BottomAppBarFabController controller) {
        FloatingActionButton fabView = controller.fab;
        // Returning early when the button is already hidden or hiding means repeated hide requests
        // start only one animation and leave the flags alone.
        if (fabView == null || fabView.isOrWillBeHidden()) {
            return;
        }
        controller.isFabShowing = false;
        FloatingActionButton fabButton = controller.fab;
        if (fabButton != null) {
            fabButton.hide();
        }
        controller.isFabHidden = false;
    }

    private void showBottomAppBar() {
        View appBar = this.bottomAppBar;
        if (appBar != null) {
            appBar.post(() -> performShowBottomAppBar(BottomAppBarFabController.this));
        }
    }

    private static void performShowBottomAppBar(BottomAppBarFabController controller) {
        BottomAppBar appBar = controller.bottomAppBar;
        if (appBar != null) {
            appBar.performShow();
        }
    }

    private void showFab() {
        View fabView = this.fab;
        if (fabView != null) {
            fabView.post(() -> performShowFab(BottomAppBarFabController.this));
        }
    }

    private static void performShowFab(BottomAppBarFabController controller) {
        FloatingActionButton fabView = controller.fab;
        // Mirrors the hide path: a button already shown or showing is left as is, so repeated show
        // requests start one animation.
        if (fabView == null || fabView.isOrWillBeShown()) {
            return;
        }
        controller.isFabShowing = true;
        FloatingActionButton fabButton = controller.fab;
        if (fabButton != null) {
            // The listener's onShown runs when the show animation ends and then applies the image
            // and updates both flags.
            fabButton.show(new FabShowListener(controller));
        }
    }

    /**
     * Returns the bar's menu, or null before bindViews or when the layout has no bottom_app_bar.
     */
    public final Menu getMenu() {
        Toolbar appBar = this.bottomAppBar;
        if (appBar != null) {
            return appBar.getMenu();
        }
        return null;
    }

    /**
     * Posts two separate runnables, bar first then button; each is skipped on its own if its view
     * is missing.
     */
    public final void hideBottomAppBarAndFab() {
        hideBottomAppBar();
        hideFab();
    }

    public final void showBottomAppBarAndFab() {
        showBottomAppBar();
        showFab();
    }

    /**
     * Must run after the activity's content view is set, since both lookups go through
     * findViewById.
     */
    public final void bindViews(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.bottomAppBar = (BottomAppBar) activity.findViewById(R.id.bottom_app_bar);
        this.fab = (FloatingActionButton) activity.findViewById(R.id.material_fab);
        BottomAppBar appBar = this.bottomAppBar;
        // tintColor stays null when there is no bar or the bar has no background tint, and the
        // button then keeps its own tint.
        Integer tintColor = null;
        if (appBar != null) {
            ColorStateList backgroundTint = appBar.getBackgroundTint();
            if (backgroundTint != null) {
                // Passes the fab_container_tint color and the bar's default background color to
                // ColorUtils.g; ColorStateList.valueOf turns the result into one tint used for
                // every button state.
                tintColor = ColorUtils.g(ContextCompat.getColor(activity, R.color.fab_container_tint), backgroundTint.getDefaultColor());
            }
        }
        if (tintColor != null) {
            FloatingActionButton fabButton = this.fab;
            if (fabButton != null) {
                fabButton.setBackgroundTintList(ColorStateList.valueOf(tintColor));
            }
        }
    }

    public final void inflateMenu(int menuResId) {
        BottomAppBar appBar = this.bottomAppBar;
        if (appBar != null) {
            // replaceMenu clears the current items before inflating menuResId; nothing happens
            // when no bar is bound.
            appBar.replaceMenu(menuResId);
        }
    }

    /**
     * Evaluates the new predicate once, right away, with the visibility condition's result (false
     * if none is set), and shows or hides only the bar. Example: visibility returns true and the
     * predicate maps true to true, so the bar is hidden.
     */
    public final void updateHideCondition(Function1 hideCondition) {
        Intrinsics.checkNotNullParameter(hideCondition, "hideCondition");
        this.hideCondition = hideCondition;
        Function0 visibility = this.visibilityCondition;
        Object shouldHide = hideCondition.invoke(visibility != null && (boolean) visibility.invoke());
        if ((Boolean) shouldHide) {
            hideBottomAppBar();
        } else {
            showBottomAppBar();
        }
    }

    /**
     * Evaluates the supplied condition once and shows or hides only the button, hiding it on true;
     * the condition is kept as visibilityCondition for later updateHideCondition calls.
     */
    public final void updateVisibilityCondition(Function0 hideCondition) {
        Intrinsics.checkNotNullParameter(hideCondition, "hideCondition");
        this.visibilityCondition = hideCondition;
        Object shouldHide = hideCondition.invoke();
        if ((Boolean) shouldHide) {
            hideFab();
        } else {
            showFab();
        }
    }

    public final void setMenuHandler(Function0 menuHandler) {
        this.menuHandler = menuHandler;
    }

    /**
     * Bound to one controller; its onShown applies fabImageResId when nonzero, then sets
     * isFabHidden true and isFabShowing false.
     */
    public static final class FabShowListener extends FloatingActionButton.OnVisibilityChangedListener {
        final BottomAppBarFabController controller;

        @Override
        public void onShown(FloatingActionButton fab) {
            Intrinsics.checkNotNullParameter(fab, "fab");
            super.onShown(fab);
            if (getFabImageResId(controller) != 0) {
                fab.setImageResource(getFabImageResId(controller));
            }
            setFabHidden(controller, true);
            setFabShowing(controller, false);
        }

        FabShowListener(BottomAppBarFabController controller) {
            this.controller = controller;
        }
    }

    /**
     * These static accessors let FabShowListener read and write the controller's private state.
     */
    public static final int getFabImageResId(BottomAppBarFabController controller) {
        return controller.fabImageResId;
    }

    public static final void setFabShowing(BottomAppBarFabController controller, boolean showing) {
        controller.isFabShowing = showing;
    }

    public static final void setFabHidden(BottomAppBarFabController controller, boolean hidden) {
        controller.isFabHidden = hidden;
    }
}
