/*
 * Binds the snippet editor item layout: inflate builds the view tree and passes it to bind, which
 * resolves nine child views in a fixed order and wraps them with the root in one holder. The first
 * lookup that returns null stops the sequence and raises an exception naming that id, so a binding
 * is only returned when every view is present. The root is kept twice, as the private rootView and
 * as the public container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.textview.RoundedBgTextView;

import androidx.viewbinding.ViewBindings;

public final class SnippetEditorItemBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView: bind casts the root and passes it for both.
     */
    public final ConstraintLayout container;
    public final FrameLayout divider;
    public final AppCompatTextView inheritedSnippetTitle;
    public final LinearLayout inheritedTitleSnippetLayout;
    public final AppCompatTextView snippetFieldLabel;
    public final AppCompatImageButton sshAttachSnippetButton;
    public final AppCompatImageButton sshDetachSnippetButton;
    public final RelativeLayout sshFlipAnimationSnippetLayout;
    public final RoundedBgTextView sshSnippetTextView;
    public final AppCompatImageView upgradePromo;
    /**
     * Parameters run in a different order from the field declarations, with container after
     * sshFlipAnimationSnippetLayout; the call in bind passes them in this order, so reordering
     * either side must keep the two in step.
     */
    private SnippetEditorItemBinding(
        ConstraintLayout rootView,
        FrameLayout divider,
        AppCompatTextView inheritedSnippetTitle,
        LinearLayout inheritedTitleSnippetLayout,
        AppCompatTextView snippetFieldLabel,
        AppCompatImageButton sshAttachSnippetButton,
        AppCompatImageButton sshDetachSnippetButton,
        RelativeLayout sshFlipAnimationSnippetLayout,
        ConstraintLayout container,
        RoundedBgTextView sshSnippetTextView,
        AppCompatImageView upgradePromo) {
        this.rootView = rootView;
        this.divider = divider;
        this.inheritedSnippetTitle = inheritedSnippetTitle;
        this.inheritedTitleSnippetLayout = inheritedTitleSnippetLayout;
        this.snippetFieldLabel = snippetFieldLabel;
        this.sshAttachSnippetButton = sshAttachSnippetButton;
        this.sshDetachSnippetButton = sshDetachSnippetButton;
        this.sshFlipAnimationSnippetLayout = sshFlipAnimationSnippetLayout;
        this.container = container;
        this.sshSnippetTextView = sshSnippetTextView;
        this.upgradePromo = upgradePromo;
    }

    public static SnippetEditorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; the view is attached by
        // hand when asked, so bind sees the same root in both cases, and passing true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.snippet_editor_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SnippetEditorItemBinding bind(View rootView) {
        int id;
        // Every lookup assigns id before searching, so a break leaves the failing id set: if the
        // first seven views are found but ssh_snippet_text_view is absent, id holds that value and
        // the exception message names it.
        missingId: {
            id = R.id.divider;
            FrameLayout divider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.inherited_snippet_title;
            AppCompatTextView inheritedSnippetTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (inheritedSnippetTitle == null) {
                break missingId;
            }
            id = R.id.inherited_title_snippet_layout;
            LinearLayout inheritedTitleSnippetLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (inheritedTitleSnippetLayout == null) {
                break missingId;
            }
            id = R.id.snippet_field_label;
            AppCompatTextView snippetFieldLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (snippetFieldLabel == null) {
                break missingId;
            }
            id = R.id.ssh_attach_snippet_button;
            AppCompatImageButton sshAttachSnippetButton =
                (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (sshAttachSnippetButton == null) {
                break missingId;
            }
            id = R.id.ssh_detach_snippet_button;
            AppCompatImageButton sshDetachSnippetButton =
                (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (sshDetachSnippetButton == null) {
                break missingId;
            }
            id = R.id.ssh_flip_animation_snippet_layout;
            RelativeLayout sshFlipAnimationSnippetLayout =
                (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (sshFlipAnimationSnippetLayout == null) {
                break missingId;
            }
            // The root is cast here, before the last two lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException before the text view and promo are
            // checked.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.ssh_snippet_text_view;
            RoundedBgTextView sshSnippetTextView = (RoundedBgTextView) ViewBindings.findChildViewById(rootView, id);
            if (sshSnippetTextView == null) {
                break missingId;
            }
            id = R.id.upgrade_promo;
            AppCompatImageView upgradePromo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (upgradePromo == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, not the field order, and the
            // root reaches the holder twice, cast again here and as container.
            return new SnippetEditorItemBinding((ConstraintLayout) rootView, divider, inheritedSnippetTitle,
                inheritedTitleSnippetLayout, snippetFieldLabel, sshAttachSnippetButton, sshDetachSnippetButton,
                sshFlipAnimationSnippetLayout, container, sshSnippetTextView, upgradePromo);
        }
        // Reached only through a break; id then holds the lookup that returned null, and
        // getResourceName renders it as a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
