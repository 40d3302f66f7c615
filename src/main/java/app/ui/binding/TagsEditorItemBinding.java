/*
 * Binds one tag-editor row: a chip completion field, a chooser button, a hint text, an underline
 * and a RelativeLayout, under a ConstraintLayout root that is also exposed as container. inflate
 * builds the layout unattached and calls bind, which finds the five children in order and throws
 * on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.TagChipsCompletionView;

public final class TagsEditorItemBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root, since a child lookup
   * never returns the root itself.
   */
  public final ConstraintLayout container;

  /**
   * Filled from the view whose id is ssh_flip_animation_tag_layout, which differs from the field
   * name.
   */
  public final RelativeLayout flipAnimationTagLayout;

  public final AppCompatImageButton tagChooserImageButton;

  public final AppCompatTextView tagHintTextView;

  public final View tagUnderline;

  /**
   * TagChipsCompletionView is a project widget; this binding only holds the reference to it.
   */
  public final TagChipsCompletionView tagsChipsMultiAutoComplete;

  /**
   * container comes last here even though it is declared first among the public fields, and bind
   * passes it last to match.
   */
  private TagsEditorItemBinding(ConstraintLayout rootView,
      RelativeLayout flipAnimationTagLayout, AppCompatImageButton tagChooserImageButton,
      AppCompatTextView tagHintTextView, View tagUnderline,
      TagChipsCompletionView tagsChipsMultiAutoComplete, ConstraintLayout container) {
    this.rootView = rootView;
    this.flipAnimationTagLayout = flipAnimationTagLayout;
    this.tagChooserImageButton = tagChooserImageButton;
    this.tagHintTextView = tagHintTextView;
    this.tagUnderline = tagUnderline;
    this.tagsChipsMultiAutoComplete = tagsChipsMultiAutoComplete;
    this.container = container;
  }

  /**
   * Throws NullPointerException naming the first of the five ids that is absent, and
   * ClassCastException when rootView is not a ConstraintLayout.
   */
  public static TagsEditorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ssh_flip_animation_tag_layout;
      RelativeLayout flipAnimationTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipAnimationTagLayout == null) {
        break missingId;
      }

      id = R.id.tag_chooser_image_button;
      AppCompatImageButton tagChooserImageButton = ViewBindings.findChildViewById(rootView, id);
      if (tagChooserImageButton == null) {
        break missingId;
      }

      id = R.id.tag_hint_text_view;
      AppCompatTextView tagHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagHintTextView == null) {
        break missingId;
      }

      id = R.id.tag_underline;
      View tagUnderline = ViewBindings.findChildViewById(rootView, id);
      if (tagUnderline == null) {
        break missingId;
      }

      id = R.id.tags_chips_multi_auto_complete;
      // Any view type that does not match the declared local fails here with ClassCastException,
      // not with the missing-view message.
      TagChipsCompletionView tagsChipsMultiAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tagsChipsMultiAutoComplete == null) {
        break missingId;
      }

      // The second cast of the same root. Both constructor arguments end up holding one object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new TagsEditorItemBinding((ConstraintLayout) rootView, flipAnimationTagLayout,
          tagChooserImageButton, tagHintTextView, tagUnderline, tagsChipsMultiAutoComplete,
          container);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TagsEditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this row's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.tags_editor_item_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
