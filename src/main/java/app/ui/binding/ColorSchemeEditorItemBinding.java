/*
 * Wraps one inflated color-scheme editor row so callers get typed references to its title,
 * divider, font settings button and inherited-scheme views instead of repeated lookups. inflate
 * builds the row from its layout and passes the new root to bind. bind checks each required child
 * in a fixed order and stops at the first absent one with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class ColorSchemeEditorItemBinding {

    /**
     * Exposed only through getRoot; it is the same object as containerLayout.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView colorSchemeTitle;

    public final FrameLayout divider;

    public final ConstraintLayout containerLayout;

    public final AppCompatTextView fontSettingsButton;

    public final AppCompatTextView inheritedColorSchemeTitle;

    public final LinearLayout inheritedTitleColorSchemeLayout;

    private ColorSchemeEditorItemBinding(ConstraintLayout rootView,
            AppCompatTextView colorSchemeTitle, FrameLayout divider,
            ConstraintLayout containerLayout,
            AppCompatTextView fontSettingsButton,
            AppCompatTextView inheritedColorSchemeTitle,
            LinearLayout inheritedTitleColorSchemeLayout) {
        this.rootView = rootView;
        this.colorSchemeTitle = colorSchemeTitle;
        this.divider = divider;
        this.containerLayout = containerLayout;
        this.fontSettingsButton = fontSettingsButton;
        this.inheritedColorSchemeTitle = inheritedColorSchemeTitle;
        this.inheritedTitleColorSchemeLayout = inheritedTitleColorSchemeLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ColorSchemeEditorItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false makes inflate
        // return the new row rather than parent, so bind receives the row's own root.
        View root = inflater.inflate(R.layout.color_scheme_editor_item_layout, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ColorSchemeEditorItemBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // A break skips the return and falls through to the throw, with id still holding the
        // lookup that failed; if divider is missing, the search stops there and the font button is
        // never looked up.
        missingId: {
            id = R.id.color_scheme_title;
            AppCompatTextView colorSchemeTitle = ViewBindings.findChildViewById(rootView, id);
            if (colorSchemeTitle == null) {
                break missingId;
            }

            id = R.id.divider;
            FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root doubles as containerLayout, so it needs no lookup; a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.font_settings_button;
            AppCompatTextView fontSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (fontSettingsButton == null) {
                break missingId;
            }

            id = R.id.inherited_color_scheme_title;
            AppCompatTextView inheritedColorSchemeTitle = ViewBindings.findChildViewById(rootView, id);
            if (inheritedColorSchemeTitle == null) {
                break missingId;
            }

            id = R.id.inherited_title_color_scheme_layout;
            LinearLayout inheritedTitleColorSchemeLayout = ViewBindings.findChildViewById(rootView, id);
            if (inheritedTitleColorSchemeLayout == null) {
                break missingId;
            }

            return new ColorSchemeEditorItemBinding((ConstraintLayout) rootView, colorSchemeTitle,
                    divider, containerLayout, fontSettingsButton, inheritedColorSchemeTitle,
                    inheritedTitleColorSchemeLayout);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
