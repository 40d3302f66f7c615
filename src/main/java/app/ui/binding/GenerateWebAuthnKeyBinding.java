/*
 * Holds typed references to the twenty child views of the key-generation screen: guidelines, the
 * buttons flow, the name and passphrase inputs, the save-passphrase checkbox row and the network
 * error block. bind looks up the ids one after another and stops at the first absent view. Only
 * when all twenty are found does it call the private constructor. inflate builds the layout and
 * then hands it to bind, so every public field is non-null on any instance. Because the fields are
 * final, they keep pointing at the views found when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

public final class GenerateWebAuthnKeyBinding {
  /**
   * Private root exposed through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * The four Guideline fields (bottom, end, start, top) are looked up like any other child and are
   * required here, so a layout without one of them fails bind.
   */
  public final Guideline bottomGuide;

  public final Flow buttonsFlow;

  public final ConstraintLayout editPanel;

  public final Guideline endGuide;

  public final ProgressButton generateKeyButton;

  public final ConstraintLayout generateKeyNestedRoot;

  /**
   * Name and passphrase each have an edit field and a separate TextInputLayout wrapper with its
   * own id. Both ids must be present for bind to succeed.
   */
  public final TextInputEditText inputName;

  public final TextInputLayout inputNameLayout;

  public final TextInputEditText inputPassphrase;

  public final TextInputLayout inputPassphraseLayout;

  public final AppCompatImageView networkErrorIcon;

  public final ConstraintLayout networkErrorLayout;

  public final TextView networkErrorMessage;

  public final AppCompatImageView passphraseEyeButton;

  public final MaterialCheckBox savePassphraseCheckbox;

  public final AppCompatTextView savePassphraseLabel;

  public final LinearLayoutCompat savePassphraseLayout;

  public final NestedScrollView scrollView;

  public final Guideline startGuide;

  public final Guideline topGuide;

  /**
   * Only bind calls this constructor, after every argument has passed its null check. It stores
   * each reference as given.
   */
  private GenerateWebAuthnKeyBinding(ConstraintLayout rootView, Guideline bottomGuide,
      Flow buttonsFlow, ConstraintLayout editPanel, Guideline endGuide,
      ProgressButton generateKeyButton, ConstraintLayout generateKeyNestedRoot,
      TextInputEditText inputName, TextInputLayout inputNameLayout,
      TextInputEditText inputPassphrase, TextInputLayout inputPassphraseLayout,
      AppCompatImageView networkErrorIcon, ConstraintLayout networkErrorLayout,
      TextView networkErrorMessage, AppCompatImageView passphraseEyeButton,
      MaterialCheckBox savePassphraseCheckbox, AppCompatTextView savePassphraseLabel,
      LinearLayoutCompat savePassphraseLayout, NestedScrollView scrollView, Guideline startGuide,
      Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.buttonsFlow = buttonsFlow;
    this.editPanel = editPanel;
    this.endGuide = endGuide;
    this.generateKeyButton = generateKeyButton;
    this.generateKeyNestedRoot = generateKeyNestedRoot;
    this.inputName = inputName;
    this.inputNameLayout = inputNameLayout;
    this.inputPassphrase = inputPassphrase;
    this.inputPassphraseLayout = inputPassphraseLayout;
    this.networkErrorIcon = networkErrorIcon;
    this.networkErrorLayout = networkErrorLayout;
    this.networkErrorMessage = networkErrorMessage;
    this.passphraseEyeButton = passphraseEyeButton;
    this.savePassphraseCheckbox = savePassphraseCheckbox;
    this.savePassphraseLabel = savePassphraseLabel;
    this.savePassphraseLayout = savePassphraseLayout;
    this.scrollView = scrollView;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches under rootView for each id in the field order. This order only decides which view is
   * reported when several are absent. For example, if both edit_panel and scroll_view were
   * missing, the message names edit_panel, because its lookup is third and scroll_view's is
   * eighteenth.
   */
  public static GenerateWebAuthnKeyBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup and left alone after a successful check, so after a
    // break it still holds the id that failed.
    missingId: {
      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.buttons_flow;
      Flow buttonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      id = R.id.edit_panel;
      ConstraintLayout editPanel = ViewBindings.findChildViewById(rootView, id);
      if (editPanel == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.generate_key_button;
      ProgressButton generateKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (generateKeyButton == null) {
        break missingId;
      }

      id = R.id.generate_key_nested_root;
      ConstraintLayout generateKeyNestedRoot = ViewBindings.findChildViewById(rootView, id);
      if (generateKeyNestedRoot == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextInputEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_name_layout;
      TextInputLayout inputNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputNameLayout == null) {
        break missingId;
      }

      id = R.id.input_passphrase;
      TextInputEditText inputPassphrase = ViewBindings.findChildViewById(rootView, id);
      if (inputPassphrase == null) {
        break missingId;
      }

      id = R.id.input_passphrase_layout;
      TextInputLayout inputPassphraseLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPassphraseLayout == null) {
        break missingId;
      }

      id = R.id.network_error_icon;
      AppCompatImageView networkErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorIcon == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      ConstraintLayout networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.network_error_message;
      TextView networkErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorMessage == null) {
        break missingId;
      }

      id = R.id.passphrase_eye_button;
      AppCompatImageView passphraseEyeButton = ViewBindings.findChildViewById(rootView, id);
      if (passphraseEyeButton == null) {
        break missingId;
      }

      id = R.id.save_passphrase_checkbox;
      MaterialCheckBox savePassphraseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (savePassphraseCheckbox == null) {
        break missingId;
      }

      id = R.id.save_passphrase_label;
      AppCompatTextView savePassphraseLabel = ViewBindings.findChildViewById(rootView, id);
      if (savePassphraseLabel == null) {
        break missingId;
      }

      id = R.id.save_passphrase_layout;
      LinearLayoutCompat savePassphraseLayout = ViewBindings.findChildViewById(rootView, id);
      if (savePassphraseLayout == null) {
        break missingId;
      }

      // The lookup is confined to this rootView, so a view with the same scroll_view id elsewhere
      // in the window is not picked up.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout. That can only
      // happen after all twenty children were found.
      return new GenerateWebAuthnKeyBinding((ConstraintLayout) rootView, bottomGuide, buttonsFlow,
          editPanel, endGuide, generateKeyButton, generateKeyNestedRoot, inputName, inputNameLayout,
          inputPassphrase, inputPassphraseLayout, networkErrorIcon, networkErrorLayout,
          networkErrorMessage, passphraseEyeButton, savePassphraseCheckbox, savePassphraseLabel,
          savePassphraseLayout, scrollView, startGuide, topGuide);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name, and it throws Resources.NotFoundException instead if the id is
    // unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent provides layout parameters for the inflated root. When attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  public static GenerateWebAuthnKeyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the returned view is the screen layout rather than parent.
    // Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.generate_web_authn_key_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach. If a view is missing, bind throws while the root is already
    // inside parent.
    return bind(root);
  }
}
