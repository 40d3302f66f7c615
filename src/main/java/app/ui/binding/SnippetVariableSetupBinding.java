/*
 * Binds the snippet variable setup layout: a scrolled editing area with a text input and its
 * TextInputLayout wrapper, a card previewing the snippet script, an action button with a divider,
 * and four guidelines framing the content. inflate builds the tree from snippet_variable_setup and
 * passes its top view to bind. bind looks up each child by id and either returns a binding whose
 * final fields are all non-null or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.textview.RoundedBgTextView;

public final class SnippetVariableSetupBinding {
  private final ConstraintLayout rootView;

  public final TextView actionButton;

  /**
   * The divider is declared as a plain View, so any view class placed under
   * bottom_container_top_divider satisfies the lookup.
   */
  public final View bottomContainerTopDivider;

  public final Guideline bottomGuide;

  public final ConstraintLayout editSnippetVariableLayout;

  public final Guideline endGuide;

  public final NestedScrollView nestedScrollView;

  public final RoundedBgTextView snippetScript;

  public final ConstraintLayout snippetScriptPreviewContainer;

  public final CardView snippetScriptPreviewLayout;

  /**
   * Both the inner TextInputEditText and its TextInputLayout wrapper are exposed, because Material
   * keeps the text on the former and hint and error display on the latter.
   */
  public final TextInputEditText snippetVariableEditText;

  public final TextInputLayout snippetVariableEditTextLayout;

  public final Guideline startGuide;

  public final Guideline topGuide;

  /**
   * The constructor is private, so bind is its only caller; bind passes the root cast to
   * ConstraintLayout and the children in field order.
   */
  private SnippetVariableSetupBinding(ConstraintLayout rootView, TextView actionButton,
      View bottomContainerTopDivider, Guideline bottomGuide,
      ConstraintLayout editSnippetVariableLayout, Guideline endGuide,
      NestedScrollView nestedScrollView, RoundedBgTextView snippetScript,
      ConstraintLayout snippetScriptPreviewContainer, CardView snippetScriptPreviewLayout,
      TextInputEditText snippetVariableEditText, TextInputLayout snippetVariableEditTextLayout,
      Guideline startGuide, Guideline topGuide) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomContainerTopDivider = bottomContainerTopDivider;
    this.bottomGuide = bottomGuide;
    this.editSnippetVariableLayout = editSnippetVariableLayout;
    this.endGuide = endGuide;
    this.nestedScrollView = nestedScrollView;
    this.snippetScript = snippetScript;
    this.snippetScriptPreviewContainer = snippetScriptPreviewContainer;
    this.snippetScriptPreviewLayout = snippetScriptPreviewLayout;
    this.snippetVariableEditText = snippetVariableEditText;
    this.snippetVariableEditTextLayout = snippetVariableEditTextLayout;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SnippetVariableSetupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own ConstraintLayout instead of parent, which
    // the inflater would return if attach were true; parent still supplies layout params.
    View root = inflater.inflate(R.layout.snippet_variable_setup, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a child is missing, the exception is thrown
      // after the inflated tree is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only in the final constructor call, so a wrong root type shows up as
   * ClassCastException only after all lookups have passed.
   */
  public static SnippetVariableSetupBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // break leaves the block with id pointing at the view just searched, skipping the return.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottom_container_top_divider;
      View bottomContainerTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerTopDivider == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.edit_snippet_variable_layout;
      ConstraintLayout editSnippetVariableLayout = ViewBindings.findChildViewById(rootView, id);
      if (editSnippetVariableLayout == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.snippet_script;
      RoundedBgTextView snippetScript = ViewBindings.findChildViewById(rootView, id);
      if (snippetScript == null) {
        break missingId;
      }

      id = R.id.snippet_script_preview_container;
      ConstraintLayout snippetScriptPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (snippetScriptPreviewContainer == null) {
        break missingId;
      }

      // snippet_script_preview_layout is looked up as a CardView. If the layout declares a
      // different class there, the assignment throws ClassCastException instead of reaching the
      // null check.
      id = R.id.snippet_script_preview_layout;
      CardView snippetScriptPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (snippetScriptPreviewLayout == null) {
        break missingId;
      }

      id = R.id.snippet_variable_edit_text;
      TextInputEditText snippetVariableEditText = ViewBindings.findChildViewById(rootView, id);
      if (snippetVariableEditText == null) {
        break missingId;
      }

      id = R.id.snippet_variable_edit_text_layout;
      TextInputLayout snippetVariableEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (snippetVariableEditTextLayout == null) {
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

      return new SnippetVariableSetupBinding((ConstraintLayout) rootView, actionButton,
          bottomContainerTopDivider, bottomGuide, editSnippetVariableLayout, endGuide,
          nestedScrollView, snippetScript, snippetScriptPreviewContainer, snippetScriptPreviewLayout,
          snippetVariableEditText, snippetVariableEditTextLayout, startGuide, topGuide);
    }
    // For example, with top_guide absent and everything else present, id equals R.id.top_guide and
    // the exception message ends with id/top_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
