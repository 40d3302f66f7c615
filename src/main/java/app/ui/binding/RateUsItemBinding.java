/*
 * Gives typed access to the views of the rate_us_item layout: five emoji image views, four
 * dividers, a flow helper, two guidelines, a close button and a description text. inflate loads
 * the layout and passes its root to bind, which also works on a hierarchy inflated elsewhere. bind
 * checks fifteen children by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it. The root must be a ConstraintLayout and is exposed twice,
 * through getRoot and as surveyRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

public final class RateUsItemBinding {
  /**
   * Private root returned by getRoot; the same object as surveyRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline beginGuideLine;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it and getRoot always return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout surveyRoot;

  @NonNull
  public final SimpleDraweeView emojiBadView;

  /**
   * Typed as plain View, as are the four dividers, so only View methods are available on them
   * through this binding.
   */
  @NonNull
  public final View emojiContainer;

  @NonNull
  public final View emojiDivider1;

  @NonNull
  public final View emojiDivider2;

  @NonNull
  public final View emojiDivider3;

  @NonNull
  public final View emojiDivider4;

  @NonNull
  public final Flow emojiFlow;

  @NonNull
  public final SimpleDraweeView emojiGoodView;

  @NonNull
  public final SimpleDraweeView emojiHappyView;

  @NonNull
  public final SimpleDraweeView emojiNeutralView;

  @NonNull
  public final SimpleDraweeView emojiWorstView;

  @NonNull
  public final Guideline endGuideLine;

  @NonNull
  public final ImageView surveyCloseButton;

  @NonNull
  public final AppCompatTextView surveyDescription;

  /**
   * Private so every instance comes from bind after all fifteen lookups have passed; it only
   * stores the references.
   */
  private RateUsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline beginGuideLine, @NonNull ConstraintLayout surveyRoot,
      @NonNull SimpleDraweeView emojiBadView, @NonNull View emojiContainer,
      @NonNull View emojiDivider1, @NonNull View emojiDivider2, @NonNull View emojiDivider3,
      @NonNull View emojiDivider4, @NonNull Flow emojiFlow,
      @NonNull SimpleDraweeView emojiGoodView, @NonNull SimpleDraweeView emojiHappyView,
      @NonNull SimpleDraweeView emojiNeutralView, @NonNull SimpleDraweeView emojiWorstView,
      @NonNull Guideline endGuideLine, @NonNull ImageView surveyCloseButton,
      @NonNull AppCompatTextView surveyDescription) {
    this.rootView = rootView;
    this.beginGuideLine = beginGuideLine;
    this.surveyRoot = surveyRoot;
    this.emojiBadView = emojiBadView;
    this.emojiContainer = emojiContainer;
    this.emojiDivider1 = emojiDivider1;
    this.emojiDivider2 = emojiDivider2;
    this.emojiDivider3 = emojiDivider3;
    this.emojiDivider4 = emojiDivider4;
    this.emojiFlow = emojiFlow;
    this.emojiGoodView = emojiGoodView;
    this.emojiHappyView = emojiHappyView;
    this.emojiNeutralView = emojiNeutralView;
    this.emojiWorstView = emojiWorstView;
    this.endGuideLine = endGuideLine;
    this.surveyCloseButton = surveyCloseButton;
    this.surveyDescription = surveyDescription;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root that bind expects;
    // parent, when given, still supplies layout params. attachToParent true requires a non-null
    // parent, because the view is then added by hand.
    View root = inflater.inflate(R.layout.rate_us_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched; after a break it identifies the first missing view.
    int id;
    missingId: {
      id = R.id.begin_guide_line;
      Guideline beginGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (beginGuideLine == null) {
        break missingId;
      }

      // This cast runs after only the first lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining ids are checked and even if one of
      // them is missing.
      ConstraintLayout surveyRoot = (ConstraintLayout) rootView;

      id = R.id.emoji_bad_view;
      SimpleDraweeView emojiBadView = ViewBindings.findChildViewById(rootView, id);
      if (emojiBadView == null) {
        break missingId;
      }

      id = R.id.emoji_container;
      View emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.emoji_divider_1;
      View emojiDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (emojiDivider1 == null) {
        break missingId;
      }

      id = R.id.emoji_divider_2;
      View emojiDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (emojiDivider2 == null) {
        break missingId;
      }

      id = R.id.emoji_divider_3;
      View emojiDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (emojiDivider3 == null) {
        break missingId;
      }

      id = R.id.emoji_divider_4;
      View emojiDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (emojiDivider4 == null) {
        break missingId;
      }

      id = R.id.emoji_flow;
      Flow emojiFlow = ViewBindings.findChildViewById(rootView, id);
      if (emojiFlow == null) {
        break missingId;
      }

      id = R.id.emoji_good_view;
      SimpleDraweeView emojiGoodView = ViewBindings.findChildViewById(rootView, id);
      if (emojiGoodView == null) {
        break missingId;
      }

      id = R.id.emoji_happy_view;
      SimpleDraweeView emojiHappyView = ViewBindings.findChildViewById(rootView, id);
      if (emojiHappyView == null) {
        break missingId;
      }

      id = R.id.emoji_neutral_view;
      SimpleDraweeView emojiNeutralView = ViewBindings.findChildViewById(rootView, id);
      if (emojiNeutralView == null) {
        break missingId;
      }

      id = R.id.emoji_worst_view;
      SimpleDraweeView emojiWorstView = ViewBindings.findChildViewById(rootView, id);
      if (emojiWorstView == null) {
        break missingId;
      }

      id = R.id.end_guide_line;
      Guideline endGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endGuideLine == null) {
        break missingId;
      }

      id = R.id.survey_close_button;
      ImageView surveyCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (surveyCloseButton == null) {
        break missingId;
      }

      id = R.id.survey_description;
      AppCompatTextView surveyDescription = ViewBindings.findChildViewById(rootView, id);
      if (surveyDescription == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through surveyRoot, as the surveyRoot field; both
      // arguments refer to one object.
      return new RateUsItemBinding((ConstraintLayout) rootView, beginGuideLine, surveyRoot,
          emojiBadView, emojiContainer, emojiDivider1, emojiDivider2, emojiDivider3, emojiDivider4,
          emojiFlow, emojiGoodView, emojiHappyView, emojiNeutralView, emojiWorstView, endGuideLine,
          surveyCloseButton, surveyDescription);
    }
    // Example: if emoji_divider_3 is missing, the lookups for begin_guide_line through
    // emoji_divider_2 pass, the break leaves id at emoji_divider_3, and getResourceName gives the
    // package:id/emoji_divider_3 name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
