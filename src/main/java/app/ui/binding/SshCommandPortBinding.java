/*
 * Binds the views of a form with command and port text inputs, two action buttons, a Flow helper
 * and three guidelines to typed fields. Only bind is offered, so callers pass a view that already
 * holds this layout. bind looks up eleven children by ID in a fixed order, stops at the first
 * absent one and throws a NullPointerException carrying its resource name; otherwise it returns a
 * binding whose fields are all non-null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class SshCommandPortBinding {
  /**
   * A ConstraintLayout Flow helper, exposed like the other views and required by bind.
   */
  @NonNull
  public final Flow buttonsFlow;

  /**
   * Filled from command_input_field; it and commandInputLayout are two separate lookups, so each
   * must exist in the layout on its own.
   */
  @NonNull
  public final TextInputEditText commandInput;

  @NonNull
  public final TextInputLayout commandInputLayout;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final Guideline endGuide;

  /**
   * Bound from port_input_field, separate from portInputLayout, which is looked up right after it.
   */
  @NonNull
  public final TextInputEditText portInput;

  @NonNull
  public final TextInputLayout portInputLayout;

  @NonNull
  public final AppCompatTextView portNumberDescription;

  @NonNull
  public final MaterialButton saveAndContinueButton;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline topGuide;

  private SshCommandPortBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow buttonsFlow, @NonNull TextInputEditText commandInput,
      @NonNull TextInputLayout commandInputLayout, @NonNull MaterialButton continueButton,
      @NonNull Guideline endGuide, @NonNull TextInputEditText portInput,
      @NonNull TextInputLayout portInputLayout,
      @NonNull AppCompatTextView portNumberDescription,
      @NonNull MaterialButton saveAndContinueButton, @NonNull Guideline startGuide,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.buttonsFlow = buttonsFlow;
    this.commandInput = commandInput;
    this.commandInputLayout = commandInputLayout;
    this.continueButton = continueButton;
    this.endGuide = endGuide;
    this.portInput = portInput;
    this.portInputLayout = portInputLayout;
    this.portNumberDescription = portNumberDescription;
    this.saveAndContinueButton = saveAndContinueButton;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static SshCommandPortBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup so that a break leaves the ID of the view that
    // failed; with port_input_field absent, the message names that ID and the four lookups after
    // it never run.
    missingId: {
      id = R.id.buttons_flow;
      Flow buttonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlow == null) {
        break missingId;
      }

      id = R.id.command_input_field;
      TextInputEditText commandInput = ViewBindings.findChildViewById(rootView, id);
      if (commandInput == null) {
        break missingId;
      }

      id = R.id.command_input_layout;
      TextInputLayout commandInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commandInputLayout == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.port_input_field;
      TextInputEditText portInput = ViewBindings.findChildViewById(rootView, id);
      if (portInput == null) {
        break missingId;
      }

      id = R.id.port_input_layout;
      TextInputLayout portInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (portInputLayout == null) {
        break missingId;
      }

      id = R.id.port_number_description;
      AppCompatTextView portNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (portNumberDescription == null) {
        break missingId;
      }

      id = R.id.save_and_continue_button;
      MaterialButton saveAndContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAndContinueButton == null) {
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

      // The root is cast to ConstraintLayout after all lookups; a root of another type throws a
      // ClassCastException here.
      return new SshCommandPortBinding((ConstraintLayout) rootView, buttonsFlow,
          commandInput, commandInputLayout, continueButton, endGuide, portInput,
          portInputLayout, portNumberDescription, saveAndContinueButton, startGuide, topGuide);
    }
    // Turns the failing int ID into its resource name, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
