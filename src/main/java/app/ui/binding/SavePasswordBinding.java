/*
 * Binds the save-password layout to typed fields for a Flow helper, two buttons, the password
 * field and its layout, a description and three guidelines. Instances come only from bind, which
 * the caller gives an already inflated root. bind searches the nine required children in a fixed
 * order and builds the binding only when all of them exist; otherwise it throws naming the first
 * missing ID.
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

public final class SavePasswordBinding {
      /**
       * A ConstraintLayout Flow helper, which positions the views it references rather than
       * drawing content itself.
       */
      public final Flow buttonsFlow;

  public final MaterialButton continueButton;

  public final Guideline endGuide;

  public final AppCompatTextView passwordDescription;

  public final TextInputEditText passwordInputField;

  public final TextInputLayout passwordInputLayout;

  public final MaterialButton saveAndContinueButton;

  public final Guideline startGuide;

  public final Guideline topGuide;

  /**
   * Set from the view given to bind and returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;

  private SavePasswordBinding(ConstraintLayout rootView, Flow buttonsFlow,
      MaterialButton continueButton, Guideline endGuide, AppCompatTextView passwordDescription,
      TextInputEditText passwordInputField, TextInputLayout passwordInputLayout,
      MaterialButton saveAndContinueButton, Guideline startGuide, Guideline topGuide) {
    this.rootView = rootView;
    this.buttonsFlow = buttonsFlow;
    this.continueButton = continueButton;
    this.endGuide = endGuide;
    this.passwordDescription = passwordDescription;
    this.passwordInputField = passwordInputField;
    this.passwordInputLayout = passwordInputLayout;
    this.saveAndContinueButton = saveAndContinueButton;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  /**
   * Lookups are nested so that each one runs only after the one before it succeeds. A root that is
   * not a ConstraintLayout fails only at the final cast, after all nine children are found.
   */
  public static SavePasswordBinding bind(View view) {
        // Tracks the ID being searched so that the fall-through below can report it; with
        // top_guide absent and the rest present, id is R.id.top_guide at the throw.
        int id;
      id = R.id.buttons_flow;
      Flow buttonsFlow = ViewBindings.findChildViewById(view, id);
      if (buttonsFlow != null) {
        id = R.id.continue_button;
        MaterialButton continueButton = ViewBindings.findChildViewById(view, id);
        if (continueButton != null) {
          id = R.id.end_guide;
          Guideline endGuide = ViewBindings.findChildViewById(view, id);
          if (endGuide != null) {
            id = R.id.password_description;
            AppCompatTextView passwordDescription = ViewBindings.findChildViewById(view, id);
            if (passwordDescription != null) {
              id = R.id.password_input_field;
              TextInputEditText passwordInputField = ViewBindings.findChildViewById(view, id);
              if (passwordInputField != null) {
                id = R.id.password_input_layout;
                TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(view, id);
                if (passwordInputLayout != null) {
                  id = R.id.save_and_continue_button;
                  MaterialButton saveAndContinueButton = ViewBindings.findChildViewById(view, id);
                  if (saveAndContinueButton != null) {
                    id = R.id.start_guide;
                    Guideline startGuide = ViewBindings.findChildViewById(view, id);
                    if (startGuide != null) {
                      id = R.id.top_guide;
                      Guideline topGuide = ViewBindings.findChildViewById(view, id);
                      if (topGuide != null) {
                        return new SavePasswordBinding((ConstraintLayout) view, buttonsFlow,
                            continueButton, endGuide, passwordDescription, passwordInputField,
                            passwordInputLayout, saveAndContinueButton, startGuide, topGuide);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    // getResourceName turns the numeric ID into its resource name, so the NullPointerException
    // says which view the layout lacks.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the view that bind received.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
