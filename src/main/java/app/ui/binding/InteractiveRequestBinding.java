/*
 * Gives typed access to nine child views of a view tree whose root is a ConstraintLayout. Only
 * bind is offered, so the tree must be inflated elsewhere before a binding can be made. bind finds
 * each required view in a fixed order and returns a binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class InteractiveRequestBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  private final ConstraintLayout root;

  /**
   * Flow helper that arranges the views it references; those views keep their own places in the
   * hierarchy.
   */
  public final Flow buttonsFlow;

  public final MaterialButton continueButton;

  public final Guideline endGuide;

  public final TextInputEditText interactiveInputField;

  public final TextInputLayout interactiveInputLayout;

  public final AppCompatTextView interactiveRequest;

  public final Guideline startGuide;

  public final Guideline topGuide;

  public final MaterialButton useUsbOrNfcButton;

  /**
   * The two MaterialButton parameters and the three Guideline parameters share types, so bind must
   * pass them in exactly this order. A swap would still compile and would bind the wrong views.
   */
  private InteractiveRequestBinding(ConstraintLayout root, Flow buttonsFlow,
      MaterialButton continueButton, Guideline endGuide, TextInputEditText interactiveInputField,
      TextInputLayout interactiveInputLayout, AppCompatTextView interactiveRequest,
      Guideline startGuide, Guideline topGuide, MaterialButton useUsbOrNfcButton) {
    this.root = root;
    this.buttonsFlow = buttonsFlow;
    this.continueButton = continueButton;
    this.endGuide = endGuide;
    this.interactiveInputField = interactiveInputField;
    this.interactiveInputLayout = interactiveInputLayout;
    this.interactiveRequest = interactiveRequest;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
    this.useUsbOrNfcButton = useUsbOrNfcButton;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Searches only the descendants of rootView, so the root itself cannot match any id. A view with
   * a matching id but a different class throws ClassCastException at its assignment instead of
   * reaching the null check.
   */
  public static InteractiveRequestBinding bind(View rootView) {
    int id;
    // Labeled block: success returns from the innermost level, and any null lookup falls through
    // to the break. id then still holds the id that was not found.
    missingId: {
      id = R.id.buttons_flow;
      Flow buttonsFlow = ViewBindings.findChildViewById(rootView, R.id.buttons_flow);
      if (buttonsFlow != null) {
        id = R.id.continue_button;
        MaterialButton continueButton = ViewBindings.findChildViewById(rootView, R.id.continue_button);
        if (continueButton != null) {
          id = R.id.end_guide;
          Guideline endGuide = ViewBindings.findChildViewById(rootView, R.id.end_guide);
          if (endGuide != null) {
            id = R.id.interactive_input_field;
            TextInputEditText interactiveInputField = ViewBindings.findChildViewById(rootView, R.id.interactive_input_field);
            if (interactiveInputField != null) {
              id = R.id.interactive_input_layout;
              TextInputLayout interactiveInputLayout = ViewBindings.findChildViewById(rootView, R.id.interactive_input_layout);
              if (interactiveInputLayout != null) {
                id = R.id.interactive_request;
                AppCompatTextView interactiveRequest = ViewBindings.findChildViewById(rootView, R.id.interactive_request);
                if (interactiveRequest != null) {
                  id = R.id.start_guide;
                  Guideline startGuide = ViewBindings.findChildViewById(rootView, R.id.start_guide);
                  if (startGuide != null) {
                    id = R.id.top_guide;
                    Guideline topGuide = ViewBindings.findChildViewById(rootView, R.id.top_guide);
                    if (topGuide != null) {
                      id = R.id.use_usb_or_nfc_button;
                      MaterialButton useUsbOrNfcButton = ViewBindings.findChildViewById(rootView, R.id.use_usb_or_nfc_button);
                      if (useUsbOrNfcButton != null) {
                        // The cast throws ClassCastException if the root is not a
                        // ConstraintLayout; this is checked only after all nine lookups succeed.
                        return new InteractiveRequestBinding((ConstraintLayout) rootView, buttonsFlow, continueButton, endGuide, interactiveInputField, interactiveInputLayout, interactiveRequest, startGuide, topGuide, useUsbOrNfcButton);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // For example, if buttons_flow and continue_button exist but end_guide does not, id holds
    // R.id.end_guide and the message ends in id/end_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
