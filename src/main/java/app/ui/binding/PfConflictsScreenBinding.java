/*
 * Binds seven required children of R.layout.pf_conflicts_screen to typed fields, keeping the root
 * as a ConstraintLayout. inflate builds the view, attaches it to parent only when asked, and calls
 * bind. bind resolves each id in turn, leaves its labeled block on the first null, and otherwise
 * passes all views to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class PfConflictsScreenBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout bottomLayout;

  public final AppCompatImageView closeButton;

  public final AppCompatTextView description;

  public final LinearLayoutCompat listOfConflicts;

  public final AppCompatTextView mainTitle;

  public final MaterialButton moveButton;

  public final AppCompatTextView removeButton;

  private PfConflictsScreenBinding(ConstraintLayout root, ConstraintLayout bottomLayout,
      AppCompatImageView closeButton, AppCompatTextView description,
      LinearLayoutCompat listOfConflicts, AppCompatTextView mainTitle, MaterialButton moveButton,
      AppCompatTextView removeButton) {
    this.root = root;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.description = description;
    this.listOfConflicts = listOfConflicts;
    this.mainTitle = mainTitle;
    this.moveButton = moveButton;
    this.removeButton = removeButton;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * id is assigned before each search, so on a break it names the first missing view. The root is
   * cast only in the return, so a wrong root type throws after all seven children were found.
   */
  public static PfConflictsScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.list_of_conflicts;
      LinearLayoutCompat listOfConflicts = ViewBindings.findChildViewById(rootView, id);
      if (listOfConflicts == null) {
        break missingId;
      }

      id = R.id.main_title;
      AppCompatTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.move_button;
      MaterialButton moveButton = ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) {
        break missingId;
      }

      id = R.id.remove_button;
      // The view under remove_button must be an AppCompatTextView, unlike move_button's
      // MaterialButton; a view of an unrelated class throws ClassCastException on this assignment.
      AppCompatTextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      return new PfConflictsScreenBinding((ConstraintLayout) rootView, bottomLayout, closeButton,
          description, listOfConflicts, mainTitle, moveButton, removeButton);
    }
    // Example: if list_of_conflicts is absent, the first three lookups pass, id stays
    // R.id.list_of_conflicts, and the message ends in a resource name of the form
    // package:id/list_of_conflicts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PfConflictsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the new view rather than parent; parent must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.pf_conflicts_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
