/*
 * Binds the two-factor selection layout. inflate creates the view tree, and bind resolves its
 * eight required children, including a nested action bar binding, into final fields. Lookups run
 * in a fixed order and stop at the first absent child. That child is then reported by resource
 * name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class ChooseTwoFactorBinding {
  private final ConstraintLayout rootView;

  public final ActionBarBinding2 actionBar;

  public final Guideline bottomGuide;

  public final Guideline contentGuide;

  public final TextView description;

  public final Guideline endGuide;

  public final RecyclerView recyclerTwoFactorProviders;

  public final Guideline startGuide;

  public final TextView title;

  private ChooseTwoFactorBinding(ConstraintLayout rootView, ActionBarBinding2 actionBar,
      Guideline bottomGuide, Guideline contentGuide, TextView description, Guideline endGuide,
      RecyclerView recyclerTwoFactorProviders, Guideline startGuide, TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentGuide = contentGuide;
    this.description = description;
    this.endGuide = endGuide;
    this.recyclerTwoFactorProviders = recyclerTwoFactorProviders;
    this.startGuide = startGuide;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  public static ChooseTwoFactorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Here parent only supplies layout params. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.choose_2fa_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ChooseTwoFactorBinding.bind(root);
  }

  public static ChooseTwoFactorBinding bind(View rootView) {
    int id;
    // The labelled block acts as a single failure exit. Any break skips the constructor call and
    // falls through to the error path, with id naming the failed lookup.
    missingId: {
      id = R.id.action_bar;
      // This stays a plain View because it is passed on to ActionBarBinding2.bind rather than
      // stored. That call runs before the guideline lookups, so anything it throws surfaces first.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

      id = R.id.bottom_guide;
      Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.content_guide;
      Guideline contentGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (contentGuide == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.recycler_two_factor_providers;
      RecyclerView recyclerTwoFactorProviders =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTwoFactorProviders == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChooseTwoFactorBinding((ConstraintLayout) rootView, binding_actionBar, bottomGuide,
          contentGuide, description, endGuide, recyclerTwoFactorProviders, startGuide, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing title
    // yields a message ending in ":id/title". The unchecked casts above throw ClassCastException
    // instead when a view exists with the wrong type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
