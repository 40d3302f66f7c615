/*
 * Binds the bottom sheet layout rate_us_ask_leave_review_bottom_sheet_dialog, whose resource name
 * carries a dialog suffix that the class name lacks, to typed fields. These cover its title,
 * description, header bar, two buttons, a Flow and two guidelines. Both inflate overloads end in
 * bind, which finds the eight children by id and passes them to the private constructor, or throws
 * a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class RateUsAskLeaveReviewBottomSheetBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline beginFeedbackGuideLine;

    /**
     * A ConstraintLayout Flow helper, which arranges the views it references; it is bound here
     * like an ordinary child.
     */
    @NonNull
    public final Flow bottomButtonsFlow;

    @NonNull
    public final Guideline endFeedbackGuideLine;

    @NonNull
    public final AppCompatTextView feedbackDescription;

    /**
     * Declared as a plain View, so bind stores it without a cast.
     */
    @NonNull
    public final View feedbackHeaderBar;

    @NonNull
    public final AppCompatTextView feedbackSurveyTitle;

    @NonNull
    public final MaterialButton leaveReview;

    @NonNull
    public final MaterialButton noThanks;

    private RateUsAskLeaveReviewBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline beginFeedbackGuideLine, @NonNull Flow bottomButtonsFlow,
            @NonNull Guideline endFeedbackGuideLine, @NonNull AppCompatTextView feedbackDescription,
            @NonNull View feedbackHeaderBar, @NonNull AppCompatTextView feedbackSurveyTitle,
            @NonNull MaterialButton leaveReview, @NonNull MaterialButton noThanks) {
        this.rootView = rootView;
        this.beginFeedbackGuideLine = beginFeedbackGuideLine;
        this.bottomButtonsFlow = bottomButtonsFlow;
        this.endFeedbackGuideLine = endFeedbackGuideLine;
        this.feedbackDescription = feedbackDescription;
        this.feedbackHeaderBar = feedbackHeaderBar;
        this.feedbackSurveyTitle = feedbackSurveyTitle;
        this.leaveReview = leaveReview;
        this.noThanks = noThanks;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Shorthand for inflate with a null parent and no attaching. With no parent the inflater
     * cannot build layout params for the root, and the null parent is never touched because
     * attachToParent is false.
     */
    @NonNull
    public static RateUsAskLeaveReviewBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent requires a non-null parent, since addView is called on it
     * after inflation.
     */
    @NonNull
    public static RateUsAskLeaveReviewBottomSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rate_us_ask_leave_review_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the eight children in a fixed order, writing each id into id before its lookup so
     * that a break reports the right one.
     */
    @NonNull
    public static RateUsAskLeaveReviewBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.begin_feedback_guide_line;
            Guideline beginFeedbackGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (beginFeedbackGuideLine == null) {
                break missingId;
            }

            id = R.id.bottom_buttons_flow;
            Flow bottomButtonsFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonsFlow == null) {
                break missingId;
            }

            id = R.id.end_feedback_guide_line;
            Guideline endFeedbackGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endFeedbackGuideLine == null) {
                break missingId;
            }

            id = R.id.feedback_description;
            AppCompatTextView feedbackDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackDescription == null) {
                break missingId;
            }

            id = R.id.feedback_header_bar;
            // No cast is applied, so any view type under feedback_header_bar is accepted.
            View feedbackHeaderBar = ViewBindings.findChildViewById(rootView, id);
            if (feedbackHeaderBar == null) {
                break missingId;
            }

            id = R.id.feedback_survey_title;
            AppCompatTextView feedbackSurveyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (feedbackSurveyTitle == null) {
                break missingId;
            }

            id = R.id.leave_review;
            MaterialButton leaveReview = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (leaveReview == null) {
                break missingId;
            }

            id = R.id.no_thanks;
            MaterialButton noThanks = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (noThanks == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast runs only after all eight children
            // are found.
            return new RateUsAskLeaveReviewBottomSheetBinding((ConstraintLayout) rootView,
                    beginFeedbackGuideLine, bottomButtonsFlow, endFeedbackGuideLine,
                    feedbackDescription, feedbackHeaderBar, feedbackSurveyTitle, leaveReview,
                    noThanks);
        }
        // Example: with leave_review and no_thanks both absent, the break at leave_review leaves
        // id equal to R.id.leave_review, and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
