/*
 * Binds the helpdesk_fragment layout's children to typed fields: five titled text rows, five plain
 * separator views, a ConstraintLayout group and the LinearLayout share and social buttons. inflate
 * creates the layout and hands the root to bind, while callers that already hold a root call bind
 * directly. bind checks the fifteen children in alphabetical id order and stops at the first one
 * missing, reporting its resource name. Only bind calls the private constructor, so every field of
 * a returned binding refers to a view that was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.server.auditor.ssh.client.R;

public final class HelpdeskFragmentBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView bugReportTitle;

    @NonNull
    public final MaterialTextView changelogTitle;

    @NonNull
    public final MaterialTextView documentationTitle;

    /**
     * A LinearLayout rather than a button type, so any click handling is attached to the whole
     * row.
     */
    @NonNull
    public final LinearLayout facebookButton;

    @NonNull
    public final MaterialTextView featureRequestTitle;

    @NonNull
    public final MaterialTextView librariesTitle;

    /**
     * The five line fields are typed as plain View, so the layout can change their concrete class
     * without breaking this binding.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final View line5;

    @NonNull
    public final LinearLayout mediumBlogButton;

    @NonNull
    public final LinearLayout shareUsButton;

    /**
     * Looked up like any other child even though it holds three of the button rows; the lookup
     * searches the whole tree below the root, so nesting does not matter.
     */
    @NonNull
    public final ConstraintLayout socialButtons;

    @NonNull
    public final LinearLayout twitterButton;

    private HelpdeskFragmentBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialTextView bugReportTitle,
        @NonNull MaterialTextView changelogTitle,
        @NonNull MaterialTextView documentationTitle,
        @NonNull LinearLayout facebookButton,
        @NonNull MaterialTextView featureRequestTitle,
        @NonNull MaterialTextView librariesTitle,
        @NonNull View line1,
        @NonNull View line2,
        @NonNull View line3,
        @NonNull View line4,
        @NonNull View line5,
        @NonNull LinearLayout mediumBlogButton,
        @NonNull LinearLayout shareUsButton,
        @NonNull ConstraintLayout socialButtons,
        @NonNull LinearLayout twitterButton
    ) {
        this.rootView = rootView;
        this.bugReportTitle = bugReportTitle;
        this.changelogTitle = changelogTitle;
        this.documentationTitle = documentationTitle;
        this.facebookButton = facebookButton;
        this.featureRequestTitle = featureRequestTitle;
        this.librariesTitle = librariesTitle;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.mediumBlogButton = mediumBlogButton;
        this.shareUsButton = shareUsButton;
        this.socialButtons = socialButtons;
        this.twitterButton = twitterButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpdeskFragmentBinding bind(@NonNull View rootView) {
        // Each id assignment must come before its lookup; the value left here after a break is
        // what names the missing view in the exception.
        int id;
        missingId: {
        id = R.id.bug_report_title;
        // The generic lookup casts on assignment, so a view with this id but a different class
        // throws ClassCastException instead of breaking out.
        MaterialTextView bugReportTitle = ViewBindings.findChildViewById(rootView, id);
        if (bugReportTitle == null) {
            break missingId;
        }

        id = R.id.changelog_title;
        MaterialTextView changelogTitle = ViewBindings.findChildViewById(rootView, id);
        if (changelogTitle == null) {
            break missingId;
        }

        id = R.id.documentation_title;
        MaterialTextView documentationTitle = ViewBindings.findChildViewById(rootView, id);
        if (documentationTitle == null) {
            break missingId;
        }

        // The resource id is facebook_btn while the field is facebookButton; the same short _btn
        // form is used for the other three buttons.
        id = R.id.facebook_btn;
        LinearLayout facebookButton = ViewBindings.findChildViewById(rootView, id);
        if (facebookButton == null) {
            break missingId;
        }

        id = R.id.feature_request_title;
        MaterialTextView featureRequestTitle = ViewBindings.findChildViewById(rootView, id);
        if (featureRequestTitle == null) {
            break missingId;
        }

        id = R.id.libraries_title;
        MaterialTextView librariesTitle = ViewBindings.findChildViewById(rootView, id);
        if (librariesTitle == null) {
            break missingId;
        }

        // The five separator lookups differ only in their id; if several are missing, only the
        // first one in this order is reported.
        id = R.id.line1;
        View line1 = ViewBindings.findChildViewById(rootView, id);
        if (line1 == null) {
            break missingId;
        }

        id = R.id.line2;
        View line2 = ViewBindings.findChildViewById(rootView, id);
        if (line2 == null) {
            break missingId;
        }

        id = R.id.line3;
        View line3 = ViewBindings.findChildViewById(rootView, id);
        if (line3 == null) {
            break missingId;
        }

        id = R.id.line4;
        View line4 = ViewBindings.findChildViewById(rootView, id);
        if (line4 == null) {
            break missingId;
        }

        id = R.id.line5;
        View line5 = ViewBindings.findChildViewById(rootView, id);
        if (line5 == null) {
            break missingId;
        }

        id = R.id.medium_blog_btn;
        LinearLayout mediumBlogButton = ViewBindings.findChildViewById(rootView, id);
        if (mediumBlogButton == null) {
            break missingId;
        }

        id = R.id.share_us_btn;
        LinearLayout shareUsButton = ViewBindings.findChildViewById(rootView, id);
        if (shareUsButton == null) {
            break missingId;
        }

        // Found before twitter_btn, so if both are missing the error names social_buttons.
        id = R.id.social_buttons;
        ConstraintLayout socialButtons = ViewBindings.findChildViewById(rootView, id);
        if (socialButtons == null) {
            break missingId;
        }

        id = R.id.twitter_btn;
        LinearLayout twitterButton = ViewBindings.findChildViewById(rootView, id);
        if (twitterButton == null) {
            break missingId;
        }

        // Reached only after all fifteen lookups succeed; a root that is not a ConstraintLayout
        // fails here with ClassCastException even though all children were found.
        return new HelpdeskFragmentBinding((ConstraintLayout) rootView, bugReportTitle,
            changelogTitle, documentationTitle, facebookButton, featureRequestTitle,
            librariesTitle, line1, line2, line3, line4, line5, mediumBlogButton, shareUsButton,
            socialButtons, twitterButton);
        }
        // Example: with line3 missing, the break leaves id at R.id.line3, so the message ends with
        // the full resource name of line3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HelpdeskFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout params; if attachToParent is
        // true the parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.helpdesk_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
