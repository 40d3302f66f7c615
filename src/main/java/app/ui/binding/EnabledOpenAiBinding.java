/*
 * Binds the views of a screen holding a title, a done button and four guidelines to typed fields.
 * inflate builds the screen layout and passes its root to bind. bind looks up each child by ID in
 * turn and either returns a binding holding all six or throws naming the first ID it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class EnabledOpenAiBinding {
  /**
   * The four guide fields are ConstraintLayout Guideline helpers, exposed like the visible views
   * and required just as strictly by bind.
   */
  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline topGuide;

  private EnabledOpenAiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuide, @NonNull Button doneButton, @NonNull Guideline endGuide,
      @NonNull Guideline startGuide, @NonNull TextView title, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.doneButton = doneButton;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.title = title;
    this.topGuide = topGuide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static EnabledOpenAiBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so that a break leaves the failing ID for the message; for
    // example, with done_button absent the throw names done_button even if later views are also
    // absent, since their lookups never run.
    missingId: {
      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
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

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Every checked local is non-null here, matching the @NonNull fields; the root itself is
      // cast to ConstraintLayout and throws a ClassCastException if it is some other type.
      return new EnabledOpenAiBinding((ConstraintLayout) rootView, bottomGuide, doneButton,
          endGuide, startGuide, title, topGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EnabledOpenAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enabled_open_ai_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
