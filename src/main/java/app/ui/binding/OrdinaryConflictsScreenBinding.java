/*
 * Binds the ordinary-conflicts screen layout to typed fields for its buttons, texts, conflict list
 * and bottom area. bind requires seven children, finds them in a fixed order, and throws naming
 * the first absent one. The scroll view is looked up last and, unlike the others, is stored even
 * when null. inflate creates the layout and passes its root to bind, adding it to the parent only
 * when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class OrdinaryConflictsScreenBinding {
      public final ConstraintLayout bottomLayout;

  public final AppCompatImageView closeButton;

  public final AppCompatTextView copyButton;

  public final AppCompatTextView description;

  public final LinearLayoutCompat listOfConflicts;

  public final AppCompatTextView mainTitle;

  public final MaterialButton moveButton;

  /**
   * May be null, since bind stores whatever the lookup returns; callers must check it before use.
   */
  public final ScrollView scrollView;

  private final ConstraintLayout rootView;

  private OrdinaryConflictsScreenBinding(ConstraintLayout rootView, ConstraintLayout bottomLayout,
      AppCompatImageView closeButton, AppCompatTextView copyButton, AppCompatTextView description,
      LinearLayoutCompat listOfConflicts, AppCompatTextView mainTitle, MaterialButton moveButton,
      ScrollView scrollView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.description = description;
    this.listOfConflicts = listOfConflicts;
    this.mainTitle = mainTitle;
    this.moveButton = moveButton;
    this.scrollView = scrollView;
  }

  /**
   * Only the seven required lookups are nested in null checks, so the result always has those
   * seven non-null and the root cast to ConstraintLayout.
   */
  public static OrdinaryConflictsScreenBinding bind(View view) {
        int id;
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, id);
      if (bottomLayout != null) {
        id = R.id.close_button;
        AppCompatImageView closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
          id = R.id.copy_button;
          AppCompatTextView copyButton = ViewBindings.findChildViewById(view, id);
          if (copyButton != null) {
            id = R.id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(view, id);
            if (description != null) {
              id = R.id.list_of_conflicts;
              LinearLayoutCompat listOfConflicts = ViewBindings.findChildViewById(view, id);
              if (listOfConflicts != null) {
                id = R.id.main_title;
                AppCompatTextView mainTitle = ViewBindings.findChildViewById(view, id);
                if (mainTitle != null) {
                  id = R.id.move_button;
                  MaterialButton moveButton = ViewBindings.findChildViewById(view, id);
                  if (moveButton != null) {
                    // optional view: may be absent in some layout variants
                    ScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
                    // The optional lookup uses the ID directly without updating id, so a missing
                    // scroll view never reaches the error path and the constructor receives null.
                    return new OrdinaryConflictsScreenBinding((ConstraintLayout) view,
                        bottomLayout, closeButton, copyButton, description, listOfConflicts,
                        mainTitle, moveButton, scrollView);
                  }
                }
              }
            }
          }
        }
      }
    // Reached only when a required lookup returns null; id then holds that child's ID, for example
    // R.id.move_button when only the move button is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrdinaryConflictsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.ordinary_conflicts_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
