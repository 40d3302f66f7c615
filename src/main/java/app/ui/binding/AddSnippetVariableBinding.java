/*
 * Wraps an already inflated ConstraintLayout and exposes eight of its descendant views as final
 * fields, so callers reach them without repeated lookups. The constructor is private, so instances
 * come only from bind. bind looks each view up by resource id and either returns an instance with
 * every field set or throws, so no field is ever left null. There is no inflate method: the caller
 * inflates the layout itself and hands its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

public final class AddSnippetVariableBinding {
  /**
   * Same object that was passed to bind, kept as its ConstraintLayout cast; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addVariableButton;

  @NonNull
  public final View addVariableDivider;

  @NonNull
  public final View bottomContainerTopDivider;

  @NonNull
  public final TextView closeVariableCreationButton;

  @NonNull
  public final TextInputEditText variableEditText;

  @NonNull
  public final TextInputLayout variableEditTextLayout;

  @NonNull
  public final ConstraintLayout createVariableLayout;

  @NonNull
  public final RecyclerView variablesRecycler;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private AddSnippetVariableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addVariableButton, @NonNull View addVariableDivider,
      @NonNull View bottomContainerTopDivider, @NonNull TextView closeVariableCreationButton,
      @NonNull TextInputEditText variableEditText, @NonNull TextInputLayout variableEditTextLayout,
      @NonNull ConstraintLayout createVariableLayout, @NonNull RecyclerView variablesRecycler) {
    this.rootView = rootView;
    this.addVariableButton = addVariableButton;
    this.addVariableDivider = addVariableDivider;
    this.bottomContainerTopDivider = bottomContainerTopDivider;
    this.closeVariableCreationButton = closeVariableCreationButton;
    this.variableEditText = variableEditText;
    this.variableEditTextLayout = variableEditTextLayout;
    this.createVariableLayout = createVariableLayout;
    this.variablesRecycler = variablesRecycler;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSnippetVariableBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.add_snippet_variable_button;
      TextView addVariableButton = ViewBindings.findChildViewById(rootView, id);
      if (addVariableButton == null) {
        break missingId;
      }

      id = R.id.add_snippet_variable_divider;
      View addVariableDivider = ViewBindings.findChildViewById(rootView, id);
      if (addVariableDivider == null) {
        break missingId;
      }

      id = R.id.bottom_container_top_divider;
      View bottomContainerTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerTopDivider == null) {
        break missingId;
      }

      id = R.id.close_variable_creation_button;
      TextView closeVariableCreationButton = ViewBindings.findChildViewById(rootView, id);
      if (closeVariableCreationButton == null) {
        break missingId;
      }

      id = R.id.create_snippet_variable_edit_text;
      TextInputEditText variableEditText = ViewBindings.findChildViewById(rootView, id);
      if (variableEditText == null) {
        break missingId;
      }

      id = R.id.create_snippet_variable_edit_text_layout;
      TextInputLayout variableEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (variableEditTextLayout == null) {
        break missingId;
      }

      id = R.id.create_snippet_variable_layout;
      ConstraintLayout createVariableLayout = ViewBindings.findChildViewById(rootView, id);
      if (createVariableLayout == null) {
        break missingId;
      }

      id = R.id.snippet_variables_recycler;
      RecyclerView variablesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (variablesRecycler == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new AddSnippetVariableBinding((ConstraintLayout) rootView, addVariableButton,
          addVariableDivider, bottomContainerTopDivider, closeVariableCreationButton,
          variableEditText, variableEditTextLayout, createVariableLayout, variablesRecycler);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message ends in
    // something like id/snippet_variables_recycler rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
