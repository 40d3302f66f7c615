/*
 * Wraps an already inflated snippet item layout and exposes ten required descendants as final
 * fields. It offers only bind, with no inflate, so the caller must supply the view tree. bind
 * checks each ID in alphabetical order and stops at the first absent view, reporting its resource
 * name in a NullPointerException. Otherwise it builds an instance whose fields never change.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.textview.RoundedBgTextView;

import androidx.viewbinding.ViewBindings;

public final class SnippetItemBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton continueButton;

  public final Guideline endGuide;

  public final RoundedBgTextView footerText;

  public final RoundedBgTextView headerText;

  public final AppCompatImageView snippetIcon;

  /**
   * This is a nested ConstraintLayout found by ID, distinct from rootView. The lookup searches
   * only beneath the root, so it can never resolve to the root itself.
   */
  public final ConstraintLayout snippetItemView;

  public final AppCompatTextView snippetVariableErrorDescription;

  public final AppCompatTextView snippetVariableErrorMessage;

  public final Guideline startGuide;

  public final Guideline topGuide;

  private SnippetItemBinding(ConstraintLayout rootView, MaterialButton continueButton,
      Guideline endGuide, RoundedBgTextView footerText, RoundedBgTextView headerText,
      AppCompatImageView snippetIcon, ConstraintLayout snippetItemView,
      AppCompatTextView snippetVariableErrorDescription,
      AppCompatTextView snippetVariableErrorMessage, Guideline startGuide, Guideline topGuide) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.endGuide = endGuide;
    this.footerText = footerText;
    this.headerText = headerText;
    this.snippetIcon = snippetIcon;
    this.snippetItemView = snippetItemView;
    this.snippetVariableErrorDescription = snippetVariableErrorDescription;
    this.snippetVariableErrorMessage = snippetVariableErrorMessage;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. A view that is not a ViewGroup has no
   * children to search, so the very first check fails on the continue button.
   */
  public static SnippetItemBinding bind(View rootView) {
    int id;
    missingId: {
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
      // The cast requires the view with this ID to be a RoundedBgTextView or a subclass. A
      // mismatch throws ClassCastException instead of the missing-ID error below.
      RoundedBgTextView footerText =
          (RoundedBgTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.header_text;
      RoundedBgTextView headerText =
          (RoundedBgTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.snippet_icon;
      AppCompatImageView snippetIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (snippetIcon == null) {
        break missingId;
      }

      id = R.id.snippet_item_view;
      ConstraintLayout snippetItemView =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (snippetItemView == null) {
        break missingId;
      }

      // Both error text views are required, so a layout lacking either cannot be bound, even
      // though nothing here sets their content.
      id = R.id.snippet_variable_error_description;
      AppCompatTextView snippetVariableErrorDescription =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (snippetVariableErrorDescription == null) {
        break missingId;
      }

      id = R.id.snippet_variable_error_message;
      AppCompatTextView snippetVariableErrorMessage =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (snippetVariableErrorMessage == null) {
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

      // Three parameters are Guidelines and two are AppCompatTextViews. Swapping same-typed
      // arguments would still compile but bind the wrong views, so this order must match the
      // constructor.
      return new SnippetItemBinding((ConstraintLayout) rootView, continueButton, endGuide,
          footerText, headerText, snippetIcon, snippetItemView, snippetVariableErrorDescription,
          snippetVariableErrorMessage, startGuide, topGuide);
    }
    // Example: if the footer text is absent, id is R.id.footer_text at the break and the message
    // ends with ":id/footer_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
