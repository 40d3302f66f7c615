/*
 * Gives typed access to a parent-group row: detach and chooser image buttons, a hint text and a
 * group text, an underline view, and a RelativeLayout used for a flip animation. inflate builds
 * the row and calls bind. bind looks up the children in order, casting the root to
 * ConstraintLayout midway, and throws a NullPointerException naming the first id not found. The
 * root is kept privately in rootView and exposed publicly as groupLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class ParentGroupItemBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageButton detachGroupButton;

    public final AppCompatImageButton groupChooserImageButton;

    public final AppCompatTextView groupHintTextView;

    public final AppCompatTextView groupTextView;

    /**
     * Held as a plain View, so bind needs no cast here and any widget class under group_underline
     * is accepted.
     */
    public final View groupUnderline;

    /**
     * Same object as the private rootView, and the only public handle on the row's root.
     */
    public final ConstraintLayout groupLayout;

    public final RelativeLayout sshFlipAnimationGroupLayout;

    private ParentGroupItemBinding(ConstraintLayout rootView,
            AppCompatImageButton detachGroupButton,
            AppCompatImageButton groupChooserImageButton, AppCompatTextView groupHintTextView,
            AppCompatTextView groupTextView, View groupUnderline, ConstraintLayout groupLayout,
            RelativeLayout sshFlipAnimationGroupLayout) {
        this.rootView = rootView;
        this.detachGroupButton = detachGroupButton;
        this.groupChooserImageButton = groupChooserImageButton;
        this.groupHintTextView = groupHintTextView;
        this.groupTextView = groupTextView;
        this.groupUnderline = groupUnderline;
        this.groupLayout = groupLayout;
        this.sshFlipAnimationGroupLayout = sshFlipAnimationGroupLayout;
    }

    public static ParentGroupItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the inflater returns the row view itself; the addView that
        // follows attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.parent_group_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ParentGroupItemBinding bind(View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.detach_group_button;
            AppCompatImageButton detachGroupButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (detachGroupButton == null) {
                break missingId;
            }

            id = R.id.group_chooser_image_button;
            AppCompatImageButton groupChooserImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (groupChooserImageButton == null) {
                break missingId;
            }

            id = R.id.group_hint_text_view;
            AppCompatTextView groupHintTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (groupHintTextView == null) {
                break missingId;
            }

            id = R.id.group_text_view;
            AppCompatTextView groupTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (groupTextView == null) {
                break missingId;
            }

            id = R.id.group_underline;
            View groupUnderline = ViewBindings.findChildViewById(rootView, id);
            if (groupUnderline == null) {
                break missingId;
            }

            // This cast sits between lookups: with group_underline present and a root that is not
            // a ConstraintLayout, ClassCastException is thrown before
            // ssh_flip_animation_group_layout is checked.
            ConstraintLayout groupLayout = (ConstraintLayout) rootView;

            id = R.id.ssh_flip_animation_group_layout;
            // Checked last, so if both this view and detach_group_button are absent, the message
            // names detach_group_button, where the first break happens.
            RelativeLayout sshFlipAnimationGroupLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (sshFlipAnimationGroupLayout == null) {
                break missingId;
            }

            return new ParentGroupItemBinding((ConstraintLayout) rootView, detachGroupButton,
                    groupChooserImageButton, groupHintTextView, groupTextView, groupUnderline, groupLayout,
                    sshFlipAnimationGroupLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
