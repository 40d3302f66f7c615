/*
 * Binds the thank-you bottom sheet shown after feedback: two guidelines, a done button, a
 * description, a header bar and a title under a ConstraintLayout root. Three entry points lead to
 * the same checks: the one-argument inflate delegates to the three-argument inflate, which
 * inflates the layout and calls bind. bind looks up six children in turn and throws on the first
 * one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class RateUsThanksBottomSheetBinding {
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like visible views, so removing one from the layout makes bind throw
   * even though it draws nothing.
   */
  public final Guideline beginFeedbackGuideLine;

  public final MaterialButton done;

  public final Guideline endFeedbackGuideLine;

  public final AppCompatTextView feedbackDescription;

  /**
   * Plain View: only View methods are available through it without a cast.
   */
  public final View feedbackHeaderBar;

  public final AppCompatTextView feedbackSurveyTitle;

  private RateUsThanksBottomSheetBinding(ConstraintLayout rootView,
      Guideline beginFeedbackGuideLine, MaterialButton done, Guideline endFeedbackGuideLine,
      AppCompatTextView feedbackDescription, View feedbackHeaderBar,
      AppCompatTextView feedbackSurveyTitle) {
    this.rootView = rootView;
    this.beginFeedbackGuideLine = beginFeedbackGuideLine;
    this.done = done;
    this.endFeedbackGuideLine = endFeedbackGuideLine;
    this.feedbackDescription = feedbackDescription;
    this.feedbackHeaderBar = feedbackHeaderBar;
    this.feedbackSurveyTitle = feedbackSurveyTitle;
  }

  /**
   * Each id is stored before its lookup so the throw below can report it. For example, a layout
   * lacking the done button breaks with R.id.done in id, and the earlier guideline lookup has
   * already succeeded.
   */
  public static RateUsThanksBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.begin_feedback_guide_line;
      Guideline beginFeedbackGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (beginFeedbackGuideLine == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.end_feedback_guide_line;
      Guideline endFeedbackGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (endFeedbackGuideLine == null) {
        break missingId;
      }

      id = R.id.feedback_description;
      AppCompatTextView feedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescription == null) {
        break missingId;
      }

      id = R.id.feedback_header_bar;
      View feedbackHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeaderBar == null) {
        break missingId;
      }

      id = R.id.feedback_survey_title;
      AppCompatTextView feedbackSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSurveyTitle == null) {
        break missingId;
      }

      // Both guidelines share the Guideline type and both text views share AppCompatTextView, so
      // the argument order is the only thing keeping each value in its own field.
      return new RateUsThanksBottomSheetBinding((ConstraintLayout) rootView, beginFeedbackGuideLine,
          done, endFeedbackGuideLine, feedbackDescription, feedbackHeaderBar, feedbackSurveyTitle);
    }
    // Reached only after a break. The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes get no LayoutParams from a container and
   * nothing is attached. This suits a view that is handed to a sheet or dialog afterwards.
   */
  @NonNull
  public static RateUsThanksBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsThanksBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the sheet's root, which bind then casts.
    View root = inflater.inflate(R.layout.rate_us_thanks_for_feedback_bottom_sheet, parent, false);
    // With a null parent, attachToParent must be false, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
