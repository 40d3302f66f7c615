/*
 * Gives typed access to the views of R.layout.confirm_logout_screen, including a nested binding
 * for its action bar. inflate creates the layout, attaches it to the parent only on request, and
 * passes the root to bind. bind resolves each required child by id, stops at the first one absent,
 * and stores the results through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class ConfirmLogoutScreenBinding {
  private final ConstraintLayout root;

  /**
   * Holds the binding object built for the action bar view rather than the view itself; that view
   * is reached only through this object.
   */
  public final ActionBarBinding2 actionBar;

  public final Guideline bottomGuide;

  public final Flow buttonsFlow;

  public final Guideline contentGuide;

  public final ConstraintLayout contentLayout;

  public final NestedScrollView contentScrollContainer;

  public final TextView description;

  public final Guideline endGuide;

  public final AppCompatImageView image;

  public final MaterialButton logoutButton;

  public final Guideline startGuide;

  public final MaterialButton stayLoggedInButton;

  public final TextView title;

  private ConfirmLogoutScreenBinding(ConstraintLayout root, ActionBarBinding2 actionBar,
      Guideline bottomGuide, Flow buttonsFlow, Guideline contentGuide,
      ConstraintLayout contentLayout, NestedScrollView contentScrollContainer, TextView description,
      Guideline endGuide, AppCompatImageView image, MaterialButton logoutButton,
      Guideline startGuide, MaterialButton stayLoggedInButton, TextView title) {
    this.root = root;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.buttonsFlow = buttonsFlow;
    this.contentGuide = contentGuide;
    this.contentLayout = contentLayout;
    this.contentScrollContainer = contentScrollContainer;
    this.description = description;
    this.endGuide = endGuide;
    this.image = image;
    this.logoutButton = logoutButton;
    this.startGuide = startGuide;
    this.stayLoggedInButton = stayLoggedInButton;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup sets id before searching, so a break leaves it naming the absent view. The root is
   * never looked up: the final cast of rootView to ConstraintLayout throws ClassCastException for
   * another type, but only after all children were found.
   */
  public static ConfirmLogoutScreenBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.action_bar;
      // Looked up as a plain View because what the field keeps is the binding built from it on the
      // next step, not this view.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Built only after the null check, so ActionBarBinding2.bind never receives null from here;
      // the raw view is not kept.
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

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

      id = R.id.content_guide;
      Guideline contentGuide = ViewBindings.findChildViewById(rootView, id);
      if (contentGuide == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll_container;
      NestedScrollView contentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.stay_logged_in_button;
      MaterialButton stayLoggedInButton = ViewBindings.findChildViewById(rootView, id);
      if (stayLoggedInButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ConfirmLogoutScreenBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomGuide, buttonsFlow, contentGuide, contentLayout, contentScrollContainer,
          description, endGuide, image, logoutButton, startGuide, stayLoggedInButton, title);
    }
    // Reached only by a break. Example: if stay_logged_in_button is absent, every earlier lookup
    // passed, id still holds R.id.stay_logged_in_button, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ConfirmLogoutScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent lends layout params to the new view while attachToRoot false keeps the returned view
    // the layout's own root; attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.confirm_logout_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
