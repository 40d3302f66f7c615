/*
 * Binds the views of rate_us_bottom_sheet_dialog to final fields. These are five Fresco
 * SimpleDraweeView emoji views, separators, a Flow helper, two guidelines, a header bar, a close
 * button and two text views. Either inflate form builds the tree and passes the root to bind. bind
 * checks seventeen ids and constructs the object only when all are present. Otherwise it throws
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/**
 * Every public field is final and non-null once an instance exists, because the only constructor
 * is private and reached only after all null checks.
 */
public final class RateUsBottomSheetDialogBinding {
    private final ConstraintLayout rootView;

    public final Guideline beginGuideLine;

    /**
     * The five emoji fields are bound independently; bind does not relate them to one another or
     * order them beyond the lookup sequence.
     */
    public final SimpleDraweeView emojiBadView;

    /**
     * Typed as plain View, as are the dividers and headerBar, so these ids may belong to any view
     * class; only their presence is checked.
     */
    public final View emojiContainer;

    public final View emojiDivider1;

    public final View emojiDivider2;

    public final View emojiDivider3;

    public final View emojiDivider4;

    /**
     * Flow is a ConstraintLayout helper that arranges the views it references; it is looked up by
     * id like the real views and must be present.
     */
    public final Flow emojiFlow;

    public final SimpleDraweeView emojiGoodView;

    public final SimpleDraweeView emojiHappyView;

    public final SimpleDraweeView emojiNeutralView;

    public final SimpleDraweeView emojiWorstView;

    public final Guideline endGuideLine;

    public final View headerBar;

    public final MaterialButton surveyCloseButton;

    public final AppCompatTextView surveyDescription;

    public final AppCompatTextView surveyTitle;

    private RateUsBottomSheetDialogBinding(ConstraintLayout rootView,
                                           Guideline beginGuideLine,
                                           SimpleDraweeView emojiBadView,
                                           View emojiContainer,
                                           View emojiDivider1,
                                           View emojiDivider2,
                                           View emojiDivider3,
                                           View emojiDivider4,
                                           Flow emojiFlow,
                                           SimpleDraweeView emojiGoodView,
                                           SimpleDraweeView emojiHappyView,
                                           SimpleDraweeView emojiNeutralView,
                                           SimpleDraweeView emojiWorstView,
                                           Guideline endGuideLine,
                                           View headerBar,
                                           MaterialButton surveyCloseButton,
                                           AppCompatTextView surveyDescription,
                                           AppCompatTextView surveyTitle) {
        this.rootView = rootView;
        this.beginGuideLine = beginGuideLine;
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
        this.headerBar = headerBar;
        this.surveyCloseButton = surveyCloseButton;
        this.surveyDescription = surveyDescription;
        this.surveyTitle = surveyTitle;
    }

    /**
     * Returns the same object bind received, cast to ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root's layout parameters are not derived from any
     * parent and it is never attached.
     */
    public static RateUsBottomSheetDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RateUsBottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching is always deferred and done by hand below; the parent, if given, only supplies
        // layout parameters. attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.rate_us_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RateUsBottomSheetDialogBinding bind(View rootView) {
        // Kept outside the labelled block so the throw after it can still read the id of the
        // failed lookup.
        int id;
        // Ids are checked in alphabetical order of their names, and the first miss wins. Example:
        // with both emoji_divider_3 and survey_title missing, the break happens at emoji_divider_3
        // and only that id appears in the message.
        missingId: {
            id = R.id.begin_guide_line;
            Guideline beginGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (beginGuideLine == null) {
                break missingId;
            }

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

            id = R.id.header_bar;
            View headerBar = ViewBindings.findChildViewById(rootView, id);
            if (headerBar == null) {
                break missingId;
            }

            id = R.id.survey_close_button;
            MaterialButton surveyCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (surveyCloseButton == null) {
                break missingId;
            }

            id = R.id.survey_description;
            AppCompatTextView surveyDescription = ViewBindings.findChildViewById(rootView, id);
            if (surveyDescription == null) {
                break missingId;
            }

            id = R.id.survey_title;
            AppCompatTextView surveyTitle = ViewBindings.findChildViewById(rootView, id);
            if (surveyTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another type makes this cast throw
            // ClassCastException after all seventeen lookups passed.
            return new RateUsBottomSheetDialogBinding((ConstraintLayout) rootView, beginGuideLine,
                    emojiBadView, emojiContainer, emojiDivider1, emojiDivider2, emojiDivider3,
                    emojiDivider4, emojiFlow, emojiGoodView, emojiHappyView, emojiNeutralView,
                    emojiWorstView, endGuideLine, headerBar, surveyCloseButton, surveyDescription,
                    surveyTitle);
        }
        // getResourceName turns the numeric id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
