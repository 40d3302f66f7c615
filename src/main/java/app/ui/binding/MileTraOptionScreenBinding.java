/*
 * Gives typed, final references to the views of the quick_import_option_screen layout, so screen
 * code can reach each view without its own lookups. inflate creates the view tree and hands its
 * root to bind. bind searches the tree for each required id in a fixed order. At the first one not
 * found, it throws a NullPointerException naming that id. When every required view is present,
 * bind returns one holder built from them, and contentCard and topGuide may be null because they
 * are fetched without a check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class MileTraOptionScreenBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes this same view for containerView as
   * well.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionBarBinding3 actionBar;

  @NonNull
  public final Guideline bottomGuide;

  /**
   * Null when the inflated tree has no view under content_card, so callers must check before use.
   */
  @Nullable
  public final CardView contentCard;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView importOptionStepsDescription;

  @NonNull
  public final RecyclerView mileTraInstructionsRecycler;

  /**
   * The same object as rootView, because bind passes rootView for both constructor parameters.
   */
  @NonNull
  public final View containerView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final MaterialButton startImportButton;

  /**
   * Null when the inflated tree has no top_guide view.
   */
  @Nullable
  public final Guideline topGuide;

  private MileTraOptionScreenBinding(@NonNull View rootView, @NonNull ActionBarBinding3 actionBar,
      @NonNull Guideline bottomGuide, @Nullable CardView contentCard, @NonNull TextView description,
      @NonNull Guideline endGuide, @NonNull TextView importOptionStepsDescription,
      @NonNull RecyclerView mileTraInstructionsRecycler, @NonNull View containerView,
      @NonNull Guideline startGuide, @NonNull MaterialButton startImportButton,
      @Nullable Guideline topGuide) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentCard = contentCard;
    this.description = description;
    this.endGuide = endGuide;
    this.importOptionStepsDescription = importOptionStepsDescription;
    this.mileTraInstructionsRecycler = mileTraInstructionsRecycler;
    this.containerView = containerView;
    this.startGuide = startGuide;
    this.startImportButton = startImportButton;
    this.topGuide = topGuide;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MileTraOptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while a non-null parent still supplies the root's layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.quick_import_option_screen, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MileTraOptionScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found action-bar view is bound by its own binding type, and that binding object, not
      // the raw view, is what the actionBar field keeps.
      ActionBarBinding3 binding_actionBar = ActionBarBinding3.bind(actionBar);

      id = R.id.bottom_guide;
      Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      // Optional in some layout variants.
      CardView contentCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.content_card);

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

      id = R.id.import_option_steps_description;
      TextView importOptionStepsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (importOptionStepsDescription == null) {
        break missingId;
      }

      id = R.id.quick_import_instructions_recycler;
      RecyclerView mileTraInstructionsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mileTraInstructionsRecycler == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.start_import_button;
      MaterialButton startImportButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (startImportButton == null) {
        break missingId;
      }

      // Optional in some layout variants.
      Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.top_guide);

      // rootView fills two parameters, the root and containerView, and stays a plain View, so
      // unlike the other screens' roots no cast can fail at this point.
      return new MileTraOptionScreenBinding(rootView, binding_actionBar, bottomGuide, contentCard,
          description, endGuide, importOptionStepsDescription, mileTraInstructionsRecycler,
          rootView, startGuide, startImportButton, topGuide);
    }
    // Reached only through a break, so id holds the first required id whose lookup gave null; the
    // optional lookups never assign id, so they are never the one reported. getResourceName gives
    // the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
