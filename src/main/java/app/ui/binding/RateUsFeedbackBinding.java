/*
 * Binds the rate_us_feedback_bottom_sheet_dialog layout: a header bar, survey title, description,
 * close control, a text input with its wrapper layout, a send button and two guidelines. Both
 * inflate overloads end in bind. bind finds the nine children by id in alphabetical order and
 * throws a NullPointerException naming the first absent one.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class RateUsFeedbackBinding {
    /**
     * Returned by getRoot. The cast in bind requires the layout root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline beginFeedbackGuideLine;

    @NonNull
    public final Guideline endFeedbackGuideLine;

    /**
     * Typed as AppCompatTextView rather than a button class. The layout must declare the close
     * control as that type or a subclass, or bind's cast fails.
     */
    @NonNull
    public final AppCompatTextView feedbackCloseButton;

    @NonNull
    public final AppCompatTextView feedbackDescription;

    @NonNull
    public final View feedbackHeaderBar;

    /**
     * feedbackInput is the TextInputEditText holding the typed text. feedbackLayout is the
     * TextInputLayout wrapper that Material uses for hint and error display. bind requires both.
     */
    @NonNull
    public final TextInputEditText feedbackInput;

    @NonNull
    public final TextInputLayout feedbackLayout;

    @NonNull
    public final AppCompatTextView feedbackSurveyTitle;

    @NonNull
    public final MaterialButton sendFeedback;

    private RateUsFeedbackBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline beginFeedbackGuideLine, @NonNull Guideline endFeedbackGuideLine,
            @NonNull AppCompatTextView feedbackCloseButton,
            @NonNull AppCompatTextView feedbackDescription, @NonNull View feedbackHeaderBar,
            @NonNull TextInputEditText feedbackInput, @NonNull TextInputLayout feedbackLayout,
            @NonNull AppCompatTextView feedbackSurveyTitle,
            @NonNull MaterialButton sendFeedback) {
        this.rootView = rootView;
        this.beginFeedbackGuideLine = beginFeedbackGuideLine;
        this.endFeedbackGuideLine = endFeedbackGuideLine;
        this.feedbackCloseButton = feedbackCloseButton;
        this.feedbackDescription = feedbackDescription;
        this.feedbackHeaderBar = feedbackHeaderBar;
        this.feedbackInput = feedbackInput;
        this.feedbackLayout = feedbackLayout;
        this.feedbackSurveyTitle = feedbackSurveyTitle;
        this.sendFeedback = sendFeedback;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's XML layout parameters are dropped
     * because the inflater has no parent to build them from.
     */
    @NonNull
    public static RateUsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateUsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, not parent, and bind
        // depends on receiving that root. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.rate_us_feedback_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RateUsFeedbackBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name
        int id;
        // Order is alphabetical by id: begin_feedback_guide_line first, send_feedback last.
        id = R.id.begin_feedback_guide_line;
        Guideline beginFeedbackGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (beginFeedbackGuideLine != null) {
            id = R.id.end_feedback_guide_line;
            Guideline endFeedbackGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endFeedbackGuideLine != null) {
                id = R.id.feedback_close_button;
                AppCompatTextView feedbackCloseButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (feedbackCloseButton != null) {
                    id = R.id.feedback_description;
                    AppCompatTextView feedbackDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (feedbackDescription != null) {
                        id = R.id.feedback_header_bar;
                        // feedback_header_bar is taken as a plain View, so no cast can fail for
                        // it; only its presence is checked.
                        View feedbackHeaderBar = ViewBindings.findChildViewById(rootView, id);
                        if (feedbackHeaderBar != null) {
                            id = R.id.feedback_input;
                            TextInputEditText feedbackInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if (feedbackInput != null) {
                                id = R.id.feedback_layout;
                                // feedback_layout is looked up by its own id, not reached through
                                // feedbackInput's parent, so both ids must be present in the
                                // layout.
                                TextInputLayout feedbackLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                if (feedbackLayout != null) {
                                    id = R.id.feedback_survey_title;
                                    AppCompatTextView feedbackSurveyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (feedbackSurveyTitle != null) {
                                        id = R.id.send_feedback;
                                        MaterialButton sendFeedback = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                        if (sendFeedback != null) {
                                            // The ten arguments follow the constructor's parameter
                                            // order. The three AppCompatTextView and two Guideline
                                            // arguments could be swapped without a compile error.
                                            return new RateUsFeedbackBinding((ConstraintLayout) rootView, beginFeedbackGuideLine, endFeedbackGuideLine, feedbackCloseButton, feedbackDescription, feedbackHeaderBar, feedbackInput, feedbackLayout, feedbackSurveyTitle, sendFeedback);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both guide lines, the close button and the description are found but
        // feedback_header_bar is absent, id is R.id.feedback_header_bar and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
