/*
 * Holds typed references to the views of the enabled_open_ai_and_got_trial_screen layout, so
 * callers reach its title, feature texts, Flow, guidelines and continue button without repeated
 * lookups. A caller gets an instance from inflate, which inflates the layout and hands its root to
 * bind, or from bind directly on a view that is already inflated. bind looks up all thirteen child
 * views by id and builds the object only when every one is found. Otherwise it throws, naming the
 * first id that was missing. All references are final, so an instance stays tied to one inflated
 * view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

/**
 * View binding class for the layout file
 * {@code R.layout.enabled_open_ai_and_got_trial_screen}
 */
public final class EnabledOpenAiAndGotTrialScreenBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout before storing
   * it here, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reference to the {@code R.id#bottom_guide} view
   */
  @NonNull
  public final Guideline bottomGuide;

  /**
   * Reference to the {@code R.id#continue_button} view
   */
  @NonNull
  public final Button continueButton;

  /**
   * Reference to the {@code R.id#end_guide} view
   */
  @NonNull
  public final Guideline endGuide;

  /**
   * Reference to the {@code R.id#feature_flow} view
   */
  @NonNull
  public final Flow featureFlow;

  /**
   * Reference to the {@code R.id#first_feature_argument} view
   */
  @NonNull
  public final TextView firstFeatureArgument;

  /**
   * Reference to the {@code R.id#fourth_feature_argument} view
   */
  @NonNull
  public final TextView fourthFeatureArgument;

  /**
   * Reference to the {@code R.id#second_feature_argument} view
   */
  @NonNull
  public final TextView secondFeatureArgument;

  /**
   * Reference to the {@code R.id#start_guide} view
   */
  @NonNull
  public final Guideline startGuide;

  /**
   * Reference to the {@code R.id#subscription_info} view
   */
  @NonNull
  public final TextView subscriptionInfo;

  /**
   * Reference to the {@code R.id#third_feature_argument} view
   */
  @NonNull
  public final TextView thirdFeatureArgument;

  /**
   * Reference to the {@code R.id#title} view
   */
  @NonNull
  public final TextView title;

  /**
   * Reference to the {@code R.id#title_icon} view
   */
  @NonNull
  public final AppCompatImageView titleIcon;

  /**
   * Reference to the {@code R.id#top_guide} view
   */
  @NonNull
  public final Guideline topGuide;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the same view tree. The constructor only copies the references.
   */
  private EnabledOpenAiAndGotTrialScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuide, @NonNull Button continueButton, @NonNull Guideline endGuide,
      @NonNull Flow featureFlow, @NonNull TextView firstFeatureArgument,
      @NonNull TextView fourthFeatureArgument, @NonNull TextView secondFeatureArgument,
      @NonNull Guideline startGuide, @NonNull TextView subscriptionInfo,
      @NonNull TextView thirdFeatureArgument, @NonNull TextView title,
      @NonNull AppCompatImageView titleIcon, @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.continueButton = continueButton;
    this.endGuide = endGuide;
    this.featureFlow = featureFlow;
    this.firstFeatureArgument = firstFeatureArgument;
    this.fourthFeatureArgument = fourthFeatureArgument;
    this.secondFeatureArgument = secondFeatureArgument;
    this.startGuide = startGuide;
    this.subscriptionInfo = subscriptionInfo;
    this.thirdFeatureArgument = thirdFeatureArgument;
    this.title = title;
    this.titleIcon = titleIcon;
    this.topGuide = topGuide;
  }

  /**
   * Returns the same root view that bind received, so callers attach or return this view rather
   * than any child.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters for the root. Attaching is done separately by addView when attachToParent is true,
   * which therefore needs a non-null parent. For example, inflate(inflater, container, false)
   * yields a detached root sized by container's LayoutParams, and bind then resolves its children.
   */
  @NonNull
  public static EnabledOpenAiAndGotTrialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enabled_open_ai_and_got_trial_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnabledOpenAiAndGotTrialScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the labelled block is left with
    // id still set, so the code after the block knows which view was missing.
    int id;
    // Labelled block that gives every failed lookup a single exit. Leaving it through break skips
    // the constructor call and reaches the error path.
    missingId: {
      id = R.id.bottom_guide;
      // findChildViewById is generic, so its result is cast to Guideline at this assignment. A
      // view with this id but of another class raises ClassCastException here instead of producing
      // null.
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.feature_flow;
      Flow featureFlow = ViewBindings.findChildViewById(rootView, id);
      if (featureFlow == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the first in the
      // order is reported. For example, with both first_feature_argument and title missing, the
      // message names first_feature_argument.
      id = R.id.first_feature_argument;
      TextView firstFeatureArgument = ViewBindings.findChildViewById(rootView, id);
      if (firstFeatureArgument == null) {
        break missingId;
      }

      id = R.id.fourth_feature_argument;
      TextView fourthFeatureArgument = ViewBindings.findChildViewById(rootView, id);
      if (fourthFeatureArgument == null) {
        break missingId;
      }

      id = R.id.second_feature_argument;
      TextView secondFeatureArgument = ViewBindings.findChildViewById(rootView, id);
      if (secondFeatureArgument == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      TextView subscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      id = R.id.third_feature_argument;
      TextView thirdFeatureArgument = ViewBindings.findChildViewById(rootView, id);
      if (thirdFeatureArgument == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the root to be a
      // ConstraintLayout and raises ClassCastException if bind is given another kind of view.
      return new EnabledOpenAiAndGotTrialScreenBinding((ConstraintLayout) rootView, bottomGuide,
          continueButton, endGuide, featureFlow, firstFeatureArgument, fourthFeatureArgument,
          secondFeatureArgument, startGuide, subscriptionInfo, thirdFeatureArgument, title,
          titleIcon, topGuide);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends in, for example, id/title instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance ever exists with an unresolved view, which keeps the
    // @NonNull contract of every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
