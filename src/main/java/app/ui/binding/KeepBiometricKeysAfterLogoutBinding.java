/*
 * Builds a holder of typed references to the keep_biometric_keys_after_logout layout: an image, a
 * MaterialSwitch, a logout button, three text views and four guidelines inside a ConstraintLayout
 * root. inflate produces the layout and passes its root to bind. bind looks up ten children in a
 * fixed order and either returns an instance whose fields are all non-null or throws, naming the
 * first id it could not find. Several field names differ from their ids; the guideline fields are
 * filled from ids spelled with guidline.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.server.auditor.ssh.client.R;

public final class KeepBiometricKeysAfterLogoutBinding {
  /**
   * Private and reachable through getRoot, which returns it already typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView biometricKeysImage;

  /**
   * Filled from the id bottom_guidline, so when editing the layout, search for that spelling
   * rather than the field name.
   */
  public final Guideline bottomGuideline;

  /**
   * Must be a MaterialSwitch or a subclass. Any other view under keep_biometric_keys_switch throws
   * ClassCastException during bind instead of the missing-view exception.
   */
  public final MaterialSwitch keepBiometricKeysSwitch;

  public final Guideline leftGuideline;

  public final MaterialButton logoutButton;

  public final AppCompatTextView notExtractedNote;

  public final AppCompatTextView numberStoredKeys;

  public final Guideline rightGuideline;

  public final AppCompatTextView title;

  public final Guideline topGuideline;

  /**
   * Private so instances exist only after bind has found all ten views.
   */
  private KeepBiometricKeysAfterLogoutBinding(ConstraintLayout rootView,
      AppCompatImageView biometricKeysImage, Guideline bottomGuideline,
      MaterialSwitch keepBiometricKeysSwitch, Guideline leftGuideline,
      MaterialButton logoutButton, AppCompatTextView notExtractedNote,
      AppCompatTextView numberStoredKeys, Guideline rightGuideline,
      AppCompatTextView title, Guideline topGuideline) {
    this.rootView = rootView;
    this.biometricKeysImage = biometricKeysImage;
    this.bottomGuideline = bottomGuideline;
    this.keepBiometricKeysSwitch = keepBiometricKeysSwitch;
    this.leftGuideline = leftGuideline;
    this.logoutButton = logoutButton;
    this.notExtractedNote = notExtractedNote;
    this.numberStoredKeys = numberStoredKeys;
    this.rightGuideline = rightGuideline;
    this.title = title;
    this.topGuideline = topGuideline;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static KeepBiometricKeysAfterLogoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation, so root stays the layout's root for bind. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.keep_biometric_keys_after_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KeepBiometricKeysAfterLogoutBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.biometric_keys_image;
      AppCompatImageView biometricKeysImage = ViewBindings.findChildViewById(rootView, id);
      if (biometricKeysImage == null) {
        break missingId;
      }

      // The id is bottom_guidline while the field is bottomGuideline. Renaming either one alone
      // breaks this line or its callers.
      id = R.id.bottom_guidline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.keep_biometric_keys_switch;
      MaterialSwitch keepBiometricKeysSwitch = ViewBindings.findChildViewById(rootView, id);
      if (keepBiometricKeysSwitch == null) {
        break missingId;
      }

      // Same spelling split as above: the id left_guidline fills leftGuideline.
      id = R.id.left_guidline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.not_extracted_note;
      AppCompatTextView notExtractedNote = ViewBindings.findChildViewById(rootView, id);
      if (notExtractedNote == null) {
        break missingId;
      }

      id = R.id.number_stored_keys;
      AppCompatTextView numberStoredKeys = ViewBindings.findChildViewById(rootView, id);
      if (numberStoredKeys == null) {
        break missingId;
      }

      // The id right_guidline fills rightGuideline.
      id = R.id.right_guidline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last lookup. Its id, top_guidline, is reported only when every earlier view was found.
      id = R.id.top_guidline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view exception.
      return new KeepBiometricKeysAfterLogoutBinding((ConstraintLayout) rootView,
          biometricKeysImage, bottomGuideline, keepBiometricKeysSwitch, leftGuideline, logoutButton,
          notExtractedNote, numberStoredKeys, rightGuideline, title, topGuideline);
    }
    // For a layout that lacks only number_stored_keys, id still equals R.id.number_stored_keys
    // here, and the message ends with id/number_stored_keys.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
