/*
 * Gives typed access to the thirteen required child views of the confirm access pop-up layout and
 * to its ConstraintLayout root. inflate delegates to inflateWithGroup with no parent.
 * inflateWithGroup inflates the layout resource, adds the result to the parent if asked, and
 * passes it to bind. bind resolves each child by id in a fixed order and constructs the binding
 * only after all of them are found; otherwise it throws a NullPointerException carrying the
 * resource name of the first id it could not find. rootLayout and containerLayout hold the same
 * root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

import androidx.viewbinding.ViewBindings;

public final class ConfirmAccessPopUpBinding {

    private final ConstraintLayout rootLayout;

    public final AppCompatTextView additionalInfo;

    public final ConstraintLayout containerLayout;

    /**
     * ProgressButton is a project widget; the cast in bind requires the view with id
     * confirm_button to be that class or a subclass of it.
     */
    public final ProgressButton confirmButton;

    /**
     * A Guideline is a ConstraintLayout helper that exists as an invisible view, which is why it
     * can be looked up by id like the visible children.
     */
    public final Guideline endGuideline;

    public final AppCompatTextView firstLetter;

    public final AppCompatTextView grantAccessDescription;

    public final AppCompatTextView grantAccessTitle;

    public final LinearLayout grantAccessTitleBar;

    public final ProgressBar memberEmailProgress;

    /**
     * SimpleDraweeView comes from the Fresco image library; this class keeps only the view
     * reference and loads no image itself.
     */
    public final SimpleDraweeView memberIcon;

    public final MaterialButton remindLaterButton;

    public final Guideline startGuideline;

    public final AppCompatTextView subtitle;

    public final AppCompatTextView title;

    private ConfirmAccessPopUpBinding(
        ConstraintLayout rootLayout,
        AppCompatTextView additionalInfo,
        ConstraintLayout containerLayout,
        ProgressButton confirmButton,
        Guideline endGuideline,
        AppCompatTextView firstLetter,
        AppCompatTextView grantAccessDescription,
        AppCompatTextView grantAccessTitle,
        LinearLayout grantAccessTitleBar,
        ProgressBar memberEmailProgress,
        SimpleDraweeView memberIcon,
        MaterialButton remindLaterButton,
        Guideline startGuideline,
        AppCompatTextView subtitle,
        AppCompatTextView title
    ) {
        this.rootLayout = rootLayout;
        this.additionalInfo = additionalInfo;
        this.containerLayout = containerLayout;
        this.confirmButton = confirmButton;
        this.endGuideline = endGuideline;
        this.firstLetter = firstLetter;
        this.grantAccessDescription = grantAccessDescription;
        this.grantAccessTitle = grantAccessTitle;
        this.grantAccessTitleBar = grantAccessTitleBar;
        this.memberEmailProgress = memberEmailProgress;
        this.memberIcon = memberIcon;
        this.remindLaterButton = remindLaterButton;
        this.startGuideline = startGuideline;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static ConfirmAccessPopUpBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater cannot supply parent layout parameters, so the root's
        // layout attributes are not applied until it is added somewhere. attachToParent must stay
        // false here, because otherwise addView would be called on null.
        return inflateWithGroup(inflater, null, false);
    }

    public static ConfirmAccessPopUpBinding inflateWithGroup(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.confirm_access_pop_up, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) { parent.addView(view); }
        return bind(view);
    }

    public static ConfirmAccessPopUpBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.additional_info;
            // Each lookup first stores its id in id; a break out of the labelled block leaves that
            // value for the error message below.
            AppCompatTextView additionalInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (additionalInfo == null) { break missingId; }

            // The root cast sits between lookups. A missing additional_info is therefore reported
            // first, and a wrong root type is reported only after additional_info has been found.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.confirm_button;
            ProgressButton confirmButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) { break missingId; }

            id = R.id.end_guideline;
            Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) { break missingId; }

            id = R.id.first_letter;
            AppCompatTextView firstLetter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstLetter == null) { break missingId; }

            id = R.id.grant_access_description;
            AppCompatTextView grantAccessDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (grantAccessDescription == null) { break missingId; }

            id = R.id.grant_access_title;
            AppCompatTextView grantAccessTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (grantAccessTitle == null) { break missingId; }

            id = R.id.grant_access_title_bar;
            LinearLayout grantAccessTitleBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (grantAccessTitleBar == null) { break missingId; }

            id = R.id.member_email_progress;
            ProgressBar memberEmailProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (memberEmailProgress == null) { break missingId; }

            id = R.id.member_icon;
            SimpleDraweeView memberIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (memberIcon == null) { break missingId; }

            id = R.id.remind_later_button;
            MaterialButton remindLaterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (remindLaterButton == null) { break missingId; }

            id = R.id.start_guideline;
            Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) { break missingId; }

            id = R.id.subtitle;
            AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) { break missingId; }

            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) { break missingId; }

            // containerLayout is passed twice, once as the private root and once as the public
            // field.
            return new ConfirmAccessPopUpBinding(containerLayout, additionalInfo, containerLayout, confirmButton,
                    endGuideline, firstLetter, grantAccessDescription, grantAccessTitle, grantAccessTitleBar,
                    memberEmailProgress, memberIcon, remindLaterButton, startGuideline, subtitle, title);
        }
        // Example: if both subtitle and title are absent, the subtitle check breaks out first, so
        // the message gives the resource name for subtitle and title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
