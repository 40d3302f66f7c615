/*
 * Wraps the views of the biometric key generation layout so callers can use them through typed
 * fields. inflate builds the hierarchy from the generate_biometric_ssh_key layout and hands its
 * root to bind; bind can also be called on a hierarchy inflated elsewhere. bind looks up nine
 * required children by id, in field order, and throws a NullPointerException naming the first one
 * not found. The root must be a CoordinatorLayout, and it is stored twice: as the private root and
 * as the public coordinatorRoot field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class GenerateBiometricKeyBinding {
  /**
   * Private root; exposed through getRoot and identical to coordinatorRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView biometricKeyCreateNote;

  @NonNull
  public final ConstraintLayout editBiometricPanel;

  @NonNull
  public final AppCompatTextView errorNotEnrolledBiometric;

  @NonNull
  public final AppCompatTextView generateBiometricKeyTitle;

  @NonNull
  public final MaterialButton generateButton;

  @NonNull
  public final ConstraintLayout generateKeyNestedRoot;

  @NonNull
  public final TextInputEditText keyTitleEdit;

  @NonNull
  public final TextInputLayout keyTitleLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Refers to the same object as rootView; bind sets both from one cast, so either can be used and
   * they never differ.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  private GenerateBiometricKeyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView biometricKeyCreateNote,
      @NonNull ConstraintLayout editBiometricPanel,
      @NonNull AppCompatTextView errorNotEnrolledBiometric,
      @NonNull AppCompatTextView generateBiometricKeyTitle, @NonNull MaterialButton generateButton,
      @NonNull ConstraintLayout generateKeyNestedRoot, @NonNull TextInputEditText keyTitleEdit,
      @NonNull TextInputLayout keyTitleLayout, @NonNull NestedScrollView scrollView,
      @NonNull CoordinatorLayout coordinatorRoot) {
    this.rootView = rootView;
    this.biometricKeyCreateNote = biometricKeyCreateNote;
    this.editBiometricPanel = editBiometricPanel;
    this.errorNotEnrolledBiometric = errorNotEnrolledBiometric;
    this.generateBiometricKeyTitle = generateBiometricKeyTitle;
    this.generateButton = generateButton;
    this.generateKeyNestedRoot = generateKeyNestedRoot;
    this.keyTitleEdit = keyTitleEdit;
    this.keyTitleLayout = keyTitleLayout;
    this.scrollView = scrollView;
    this.coordinatorRoot = coordinatorRoot;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than
   * parent, which is what bind needs; parent, when given, still supplies layout params. Attaching
   * is then done by hand, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static GenerateBiometricKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generate_biometric_ssh_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateBiometricKeyBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return, leaving id set to the view that could not be found.
    missingId: {
      id = R.id.biometric_key_create_note;
      AppCompatTextView biometricKeyCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (biometricKeyCreateNote == null) {
        break missingId;
      }

      id = R.id.edit_biometric_panel;
      ConstraintLayout editBiometricPanel = ViewBindings.findChildViewById(rootView, id);
      if (editBiometricPanel == null) {
        break missingId;
      }

      id = R.id.error_not_enrolled_biometric;
      AppCompatTextView errorNotEnrolledBiometric = ViewBindings.findChildViewById(rootView, id);
      if (errorNotEnrolledBiometric == null) {
        break missingId;
      }

      id = R.id.generate_biometric_key_title;
      AppCompatTextView generateBiometricKeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (generateBiometricKeyTitle == null) {
        break missingId;
      }

      id = R.id.generate_button;
      MaterialButton generateButton = ViewBindings.findChildViewById(rootView, id);
      if (generateButton == null) {
        break missingId;
      }

      id = R.id.generate_key_nested_root;
      ConstraintLayout generateKeyNestedRoot = ViewBindings.findChildViewById(rootView, id);
      if (generateKeyNestedRoot == null) {
        break missingId;
      }

      id = R.id.key_title_edit;
      TextInputEditText keyTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (keyTitleEdit == null) {
        break missingId;
      }

      id = R.id.key_title_layout;
      TextInputLayout keyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyTitleLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast comes after all nine lookups, so a wrong root type surfaces as ClassCastException
      // only when every child exists.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      return new GenerateBiometricKeyBinding((CoordinatorLayout) rootView, biometricKeyCreateNote,
          editBiometricPanel, errorNotEnrolledBiometric, generateBiometricKeyTitle, generateButton,
          generateKeyNestedRoot, keyTitleEdit, keyTitleLayout, scrollView, coordinatorRoot);
    }
    // Example: if key_title_layout is absent, id holds that resource, getResourceName yields its
    // package:id/key_title_layout name, and the exception message ends with that name; scroll_view
    // is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
