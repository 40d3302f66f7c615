/*
 * Binds the charset editor row layout to typed view references. inflate creates the view tree from
 * its layout resource and hands the root to bind. bind looks up six required descendants in a
 * fixed order and either returns a holder with all of them or throws, naming the first one it
 * could not find. The holder keeps the root so getRoot can return it for attaching to a parent or
 * setting as content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class CharsetEditorItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View anchor;

  @NonNull
  public final AppCompatTextView charsetFieldLabel;

  @NonNull
  public final AppCompatTextView charsetSettingsButton;

  @NonNull
  public final AppCompatTextView inheritedCharsetTitle;

  @NonNull
  public final AppCompatImageView inheritedIcon;

  @NonNull
  public final ConstraintLayout inheritedTitleCharsetLayout;

  private CharsetEditorItemBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull AppCompatTextView charsetFieldLabel,
      @NonNull AppCompatTextView charsetSettingsButton,
      @NonNull AppCompatTextView inheritedCharsetTitle, @NonNull AppCompatImageView inheritedIcon,
      @NonNull ConstraintLayout inheritedTitleCharsetLayout) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.charsetFieldLabel = charsetFieldLabel;
    this.charsetSettingsButton = charsetSettingsButton;
    this.inheritedCharsetTitle = inheritedCharsetTitle;
    this.inheritedIcon = inheritedIcon;
    this.inheritedTitleCharsetLayout = inheritedTitleCharsetLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharsetEditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // left false here and done below by addView, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.charset_editor_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharsetEditorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried. The
    // lookups run in field order, so when several views are absent the message names the earliest;
    // e.g. a missing anchor is reported even if the icon is also gone.
    missingId: {
      id = R.id.anchor;
      // anchor is kept as a plain View with no cast, so a view of any type with this id is
      // accepted.
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.charset_field_label;
      AppCompatTextView charsetFieldLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (charsetFieldLabel == null) {
        break missingId;
      }

      id = R.id.charset_settings_button;
      AppCompatTextView charsetSettingsButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (charsetSettingsButton == null) {
        break missingId;
      }

      id = R.id.inherited_charset_title;
      AppCompatTextView inheritedCharsetTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inheritedCharsetTitle == null) {
        break missingId;
      }

      id = R.id.inherited_icon;
      AppCompatImageView inheritedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (inheritedIcon == null) {
        break missingId;
      }

      id = R.id.inherited_title_charset_layout;
      ConstraintLayout inheritedTitleCharsetLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inheritedTitleCharsetLayout == null) {
        break missingId;
      }

      // Every cast here throws ClassCastException if the view found has another type, and the root
      // itself has to be a ConstraintLayout.
      return new CharsetEditorItemBinding((ConstraintLayout) rootView, anchor, charsetFieldLabel,
          charsetSettingsButton, inheritedCharsetTitle, inheritedIcon, inheritedTitleCharsetLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
