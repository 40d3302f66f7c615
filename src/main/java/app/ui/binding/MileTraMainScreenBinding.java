/*
 * Binds the quick_import_main_screen tree: an included action bar, start, end, bottom and top
 * guidelines, a description, an optional content card, and two sections for import from cloud and
 * import from tools, each a header label over a RecyclerView. inflate creates the tree and calls
 * bind, which resolves the required children by id and wraps the found action bar view in its own
 * binding. contentCard and topGuide are left null when they are absent. The root is typed as a
 * plain View and stored twice, privately for getRoot and publicly as rootLayout.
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
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class MileTraMainScreenBinding {
  @NonNull
  private final View rootView;

  /**
   * A nested binding built by passing the found action_bar view to ActionBarBinding2.bind; reach
   * the bar's own children through it.
   */
  @NonNull
  public final ActionBarBinding2 actionBar;

  @NonNull
  public final Guideline bottomGuide;

  /**
   * Nullable because bind reads content_card and top_guide without a missing-id check, so code
   * using contentCard or topGuide must test for null first.
   */
  @Nullable
  public final CardView contentCard;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView importFromCloudHeaderLabel;

  @NonNull
  public final RecyclerView importFromCloudRecyclerView;

  @NonNull
  public final TextView importFromToolsHeaderLabel;

  @NonNull
  public final RecyclerView importFromToolsRecyclerView;

  /**
   * Same view as rootView, because bind passes rootView for both parameters.
   */
  @NonNull
  public final View rootLayout;

  @NonNull
  public final Guideline startGuide;

  @Nullable
  public final Guideline topGuide;

  private MileTraMainScreenBinding(@NonNull View rootView,
      @NonNull ActionBarBinding2 actionBar, @NonNull Guideline bottomGuide,
      @Nullable CardView contentCard, @NonNull TextView description, @NonNull Guideline endGuide,
      @NonNull TextView importFromCloudHeaderLabel,
      @NonNull RecyclerView importFromCloudRecyclerView,
      @NonNull TextView importFromToolsHeaderLabel,
      @NonNull RecyclerView importFromToolsRecyclerView, @NonNull View rootLayout,
      @NonNull Guideline startGuide, @Nullable Guideline topGuide) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bottomGuide = bottomGuide;
    this.contentCard = contentCard;
    this.description = description;
    this.endGuide = endGuide;
    this.importFromCloudHeaderLabel = importFromCloudHeaderLabel;
    this.importFromCloudRecyclerView = importFromCloudRecyclerView;
    this.importFromToolsHeaderLabel = importFromToolsHeaderLabel;
    this.importFromToolsRecyclerView = importFromToolsRecyclerView;
    this.rootLayout = rootLayout;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MileTraMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. The root is added below only when
    // attachToParent is true, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.quick_import_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MileTraMainScreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed required lookup breaks out with id holding the id that was not found. Only the
    // first missing view in this order is reported, starting with action_bar.
    missingId: {
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs as soon as the action_bar view is found, before any of the remaining ids are checked.
      ActionBarBinding2 binding_actionBar = ActionBarBinding2.bind(actionBar);

      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      // Optional view, may be null.
      CardView contentCard = ViewBindings.findChildViewById(rootView, R.id.content_card);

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

      id = R.id.import_from_cloud_header_label;
      TextView importFromCloudHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (importFromCloudHeaderLabel == null) {
        break missingId;
      }

      id = R.id.import_from_cloud_recycler_view;
      RecyclerView importFromCloudRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (importFromCloudRecyclerView == null) {
        break missingId;
      }

      id = R.id.import_from_tools_header_label;
      TextView importFromToolsHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (importFromToolsHeaderLabel == null) {
        break missingId;
      }

      id = R.id.import_from_tools_recycler_view;
      RecyclerView importFromToolsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (importFromToolsRecyclerView == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      // Optional view, may be null.
      Guideline topGuide = ViewBindings.findChildViewById(rootView, R.id.top_guide);

      // rootView fills both the private root and the public rootLayout. No cast is applied, unlike
      // the other bindings, so any root view class is accepted.
      return new MileTraMainScreenBinding(rootView, binding_actionBar, bottomGuide, contentCard,
          description, endGuide, importFromCloudHeaderLabel, importFromCloudRecyclerView,
          importFromToolsHeaderLabel, importFromToolsRecyclerView, rootView, startGuide, topGuide);
    }
    // Names the failed id in the message. For example, a tree with no start_guide view yields a
    // message ending in start_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
