/*
 * Wraps an already inflated passphrase entry layout and exposes thirteen required descendants as
 * final fields. The caller supplies the view tree, because only bind is offered. bind resolves
 * each ID in a fixed order, throwing a NullPointerException that names the first absent view.
 * Otherwise it constructs an instance that holds the same view references for its whole life.
 * Nothing here reads the passphrase or sets listeners; the fields only give callers typed access.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class SshKeyPassphraseBinding {
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper that positions referenced views. Here it is only resolved
   * and stored, and nothing in this class configures it.
   */
  public final Flow buttonsFlow;

  public final MaterialButton continueButton;

  public final Guideline endGuide;

  public final AppCompatTextView footerText;

  public final AppCompatTextView headerText;

  public final AppCompatImageView keyIcon;

  public final TextInputEditText passphraseInputField;

  public final TextInputLayout passphraseInputLayout;

  public final AppCompatTextView passwordDescription;

  public final MaterialButton saveAndContinueButton;

  public final ConstraintLayout sshKeySingleItemView;

  public final Guideline startGuide;

  public final Guideline topGuide;

  private SshKeyPassphraseBinding(ConstraintLayout rootView, Flow buttonsFlow,
      MaterialButton continueButton, Guideline endGuide, AppCompatTextView footerText,
      AppCompatTextView headerText, AppCompatImageView keyIcon,
      TextInputEditText passphraseInputField, TextInputLayout passphraseInputLayout,
      AppCompatTextView passwordDescription, MaterialButton saveAndContinueButton,
      ConstraintLayout sshKeySingleItemView, Guideline startGuide, Guideline topGuide) {
    this.rootView = rootView;
    this.buttonsFlow = buttonsFlow;
    this.continueButton = continueButton;
    this.endGuide = endGuide;
    this.footerText = footerText;
    this.headerText = headerText;
    this.keyIcon = keyIcon;
    this.passphraseInputField = passphraseInputField;
    this.passphraseInputLayout = passphraseInputLayout;
    this.passwordDescription = passwordDescription;
    this.saveAndContinueButton = saveAndContinueButton;
    this.sshKeySingleItemView = sshKeySingleItemView;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with the children below it. If it is not a
   * ViewGroup, findChildViewById finds nothing, so binding fails at the first ID, the buttons
   * flow.
   */
  public static SshKeyPassphraseBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.buttons_flow;
      Flow buttonsFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.key_icon;
      AppCompatImageView keyIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (keyIcon == null) {
        break missingId;
      }

      // The field and its wrapping layout are looked up independently from the root. findViewById
      // searches all descendants, so the field is found even when nested inside the layout.
      // Because the field is checked first, its absence is reported before the layout's.
      id = R.id.passphrase_input_field;
      TextInputEditText passphraseInputField =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passphraseInputField == null) {
        break missingId;
      }

      id = R.id.passphrase_input_layout;
      TextInputLayout passphraseInputLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passphraseInputLayout == null) {
        break missingId;
      }

      id = R.id.password_description;
      AppCompatTextView passwordDescription =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordDescription == null) {
        break missingId;
      }

      // Both buttons are required. A layout that drops either one fails here or at the continue
      // button check, not later at use.
      id = R.id.save_and_continue_button;
      MaterialButton saveAndContinueButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (saveAndContinueButton == null) {
        break missingId;
      }

      // This is a nested ConstraintLayout separate from rootView, because the lookup never matches
      // the root itself.
      id = R.id.ssh_key_single_item_view;
      ConstraintLayout sshKeySingleItemView =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sshKeySingleItemView == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Several parameters share a type: two MaterialButtons, three Guidelines and three
      // AppCompatTextViews. Reordering same-typed arguments would compile yet bind the wrong
      // views.
      return new SshKeyPassphraseBinding((ConstraintLayout) rootView, buttonsFlow, continueButton,
          endGuide, footerText, headerText, keyIcon, passphraseInputField, passphraseInputLayout,
          passwordDescription, saveAndContinueButton, sshKeySingleItemView, startGuide, topGuide);
    }
    // id holds the failed lookup here. For example, a missing key icon produces a message ending
    // in ":id/key_icon" via getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
