/*
 * Collects typed references to every view of the dont_have_an_account_screen layout, including a
 * nested ActionBarBinding for an included action bar. inflate builds the layout and hands its root
 * to bind. bind resolves fourteen children in a fixed order. It starts with the action bar
 * container, which it wraps through ActionBarBinding.bind, then moves on to guidelines, text and
 * image views, buttons, and scroll and constraint containers. It either returns a holder whose
 * fields are all non-null or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class DontHaveAnAccountScreenBinding {
  private final ConstraintLayout rootView;

  /**
   * A binding for the included action bar rather than a View. Reach that bar's own views through
   * this object's fields.
   */
  public final ActionBarBinding actionBar;

  /**
   * Guidelines only position constraints, yet bind still requires them. A layout without
   * bottom_guide makes bind throw.
   */
  public final Guideline bottomGuide;

  public final ConstraintLayout contentLayout;

  public final MaterialButton createAnAccount;

  /**
   * Typed as the plain TextView, so any TextView subclass in the layout satisfies the lookup.
   */
  public final TextView description;

  public final Guideline endGuide;

  public final AppCompatImageView image;

  /**
   * The lookup must find a NestedScrollView or a subclass. A view of another type under this id
   * throws ClassCastException at the assignment in bind instead of the missing-view exception.
   */
  public final NestedScrollView nestedScrollContentLayout;

  public final AppCompatImageView profileIcon;

  public final MaterialButton signInWithDifferentEmail;

  public final Guideline startGuide;

  public final TextView title;

  public final TextView usernameInfo;

  public final ConstraintLayout usernameInfoContainer;

  /**
   * Private so every instance comes from bind with all fourteen references already resolved.
   */
  private DontHaveAnAccountScreenBinding(ConstraintLayout rootView,
      ActionBarBinding actionBar, Guideline bottomGuide,
      ConstraintLayout contentLayout, MaterialButton createAnAccount,
      TextView description, Guideline endGuide,
      AppCompatImageView image, NestedScrollView nestedScrollContentLayout,
      AppCompatImageView profileIcon, MaterialButton signInWithDifferentEmail,
      Guideline startGuide, TextView title, TextView usernameInfo,
      ConstraintLayout usernameInfoContainer) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentLayout = contentLayout;
    this.createAnAccount = createAnAccount;
    this.description = description;
    this.endGuide = endGuide;
    this.image = image;
    this.nestedScrollContentLayout = nestedScrollContentLayout;
    this.profileIcon = profileIcon;
    this.signInWithDifferentEmail = signInWithDifferentEmail;
    this.startGuide = startGuide;
    this.title = title;
    this.usernameInfo = usernameInfo;
    this.usernameInfoContainer = usernameInfoContainer;
  }

  /**
   * Returns the ConstraintLayout that bind received and cast. It is the view to place on screen or
   * return from a fragment.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DontHaveAnAccountScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout's own root and not the parent. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dont_have_an_account_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DontHaveAnAccountScreenBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.action_bar;
      // Looked up as a plain View, because only its children matter here. ActionBarBinding.bind
      // takes it as its own root.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs right after the container is found and before any other lookup in this method, so
      // anything it throws surfaces before the remaining ids are checked.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.create_an_account;
      MaterialButton createAnAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAnAccount == null) {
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

      id = R.id.nested_scroll_content_layout;
      NestedScrollView nestedScrollContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContentLayout == null) {
        break missingId;
      }

      id = R.id.profile_icon;
      AppCompatImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      id = R.id.sign_in_with_different_email;
      MaterialButton signInWithDifferentEmail = ViewBindings.findChildViewById(rootView, id);
      if (signInWithDifferentEmail == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username_info;
      TextView usernameInfo = ViewBindings.findChildViewById(rootView, id);
      if (usernameInfo == null) {
        break missingId;
      }

      id = R.id.username_info_container;
      ConstraintLayout usernameInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameInfoContainer == null) {
        break missingId;
      }

      // The root cast happens last. A root that is not a ConstraintLayout throws
      // ClassCastException only after all fourteen lookups succeed.
      return new DontHaveAnAccountScreenBinding((ConstraintLayout) rootView, binding_actionBar,
          bottomGuide, contentLayout, createAnAccount, description, endGuide, image,
          nestedScrollContentLayout, profileIcon, signInWithDifferentEmail, startGuide, title,
          usernameInfo, usernameInfoContainer);
    }
    // For example, if only username_info_container is missing, all earlier lookups pass and the
    // message ends with id/username_info_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
