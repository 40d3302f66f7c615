/*
 * Binds the views of ssh_terminal_main_content, a ConstraintLayout holding two FrameLayout hosts,
 * three ComposeView panels, a ScrollableViewPager, a background view and a guideline. inflate
 * creates the tree and passes its root to bind. bind looks up eight ids in order and exposes the
 * root a second time as contentRoot. Any missing id aborts with NullPointerException naming it, so
 * every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ScrollableViewPager;

public final class SshTerminalMainContentBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout additionalPopupLayout;

    public final FrameLayout aiPopupLayout;

    /**
     * ComposeView fields only host Compose content; binding finds them, but each still shows
     * nothing until content is set on it.
     */
    public final ComposeView composeTerminalTabLayout;

    public final ComposeView extendedKeyboardPanel;

    /**
     * The same object as rootView, so contentRoot and getRoot always return the same view.
     */
    public final ConstraintLayout contentRoot;

    public final ComposeView tabletSidePanel;

    public final View tabsBackgroundView;

    public final ScrollableViewPager terminalViewPager;

    public final Guideline topPagerGap;

    private SshTerminalMainContentBinding(ConstraintLayout rootView,
                                          FrameLayout additionalPopupLayout,
                                          FrameLayout aiPopupLayout,
                                          ComposeView composeTerminalTabLayout,
                                          ComposeView extendedKeyboardPanel,
                                          ConstraintLayout contentRoot,
                                          ComposeView tabletSidePanel,
                                          View tabsBackgroundView,
                                          ScrollableViewPager terminalViewPager,
                                          Guideline topPagerGap) {
        this.rootView = rootView;
        this.additionalPopupLayout = additionalPopupLayout;
        this.aiPopupLayout = aiPopupLayout;
        this.composeTerminalTabLayout = composeTerminalTabLayout;
        this.extendedKeyboardPanel = extendedKeyboardPanel;
        this.contentRoot = contentRoot;
        this.tabletSidePanel = tabletSidePanel;
        this.tabsBackgroundView = tabsBackgroundView;
        this.terminalViewPager = terminalViewPager;
        this.topPagerGap = topPagerGap;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent form: the root is neither attached nor given layout parameters from a parent.
     */
    public static SshTerminalMainContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SshTerminalMainContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is deferred and done by hand below; the parent only supplies layout
        // parameters, and a null parent with attachToParent true throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.ssh_terminal_main_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SshTerminalMainContentBinding bind(View rootView) {
        int id;
        // A break anywhere inside skips the return and reaches the throw, with id still naming the
        // failed lookup.
        missingId: {
            id = R.id.additional_popup_layout;
            FrameLayout additionalPopupLayout = ViewBindings.findChildViewById(rootView, id);
            if (additionalPopupLayout == null) {
                break missingId;
            }

            id = R.id.ai_popup_layout;
            FrameLayout aiPopupLayout = ViewBindings.findChildViewById(rootView, id);
            if (aiPopupLayout == null) {
                break missingId;
            }

            id = R.id.compose_terminal_tab_layout;
            ComposeView composeTerminalTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (composeTerminalTabLayout == null) {
                break missingId;
            }

            id = R.id.extended_keyboard_panel;
            ComposeView extendedKeyboardPanel = ViewBindings.findChildViewById(rootView, id);
            if (extendedKeyboardPanel == null) {
                break missingId;
            }

            // Not a lookup: the root is cast directly, so this step cannot take the missing-id
            // path and leaves id unchanged. A root that is not a ConstraintLayout throws
            // ClassCastException here, before tablet_side_panel and the later ids are checked.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

            id = R.id.tablet_side_panel;
            ComposeView tabletSidePanel = ViewBindings.findChildViewById(rootView, id);
            if (tabletSidePanel == null) {
                break missingId;
            }

            id = R.id.tabs_background_view;
            View tabsBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (tabsBackgroundView == null) {
                break missingId;
            }

            id = R.id.terminal_view_pager;
            ScrollableViewPager terminalViewPager = ViewBindings.findChildViewById(rootView, id);
            if (terminalViewPager == null) {
                break missingId;
            }

            id = R.id.top_pager_gap;
            Guideline topPagerGap = ViewBindings.findChildViewById(rootView, id);
            if (topPagerGap == null) {
                break missingId;
            }

            // rootView is cast again here; both casts yield the object already stored in
            // contentRoot.
            return new SshTerminalMainContentBinding((ConstraintLayout) rootView,
                    additionalPopupLayout, aiPopupLayout, composeTerminalTabLayout,
                    extendedKeyboardPanel, contentRoot, tabletSidePanel, tabsBackgroundView,
                    terminalViewPager, topPagerGap);
        }
        // Example: if terminal_view_pager is absent, the lookups before it succeed, id holds
        // R.id.terminal_view_pager, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
