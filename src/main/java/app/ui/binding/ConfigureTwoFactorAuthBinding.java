/*
 * Binds the two-factor setup screen. The icon, title, info note, configure button and logout text
 * are required, while the four guidelines, the content card and the scroll view may be absent.
 * inflate uses R.layout.configure_two_factor_auth_layout and passes the root to bind. bind throws
 * on the first missing required view but stores null for an absent optional one, so callers must
 * null-check every @Nullable field before use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class ConfigureTwoFactorAuthBinding {
    /**
     * Typed as plain View and stored without a cast, so any root type is accepted here, unlike
     * bindings whose bind casts the root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView authyIcon;

    @Nullable
    public final Guideline bottomGuideline;

    @NonNull
    public final MaterialButton configureButton;

    @Nullable
    public final CardView contentCard;

    @Nullable
    public final Guideline leftGuideline;

    @NonNull
    public final AppCompatTextView logoutButton;

    @Nullable
    public final Guideline rightGuideline;

    @Nullable
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;

    @Nullable
    public final Guideline topGuideline;

    @NonNull
    public final AppCompatTextView twoAuthInfoNote;

    /**
     * Private; accepts null only for the optional views, which bind passes through unchanged.
     */
    private ConfigureTwoFactorAuthBinding(@NonNull View rootView,
                                          @NonNull AppCompatImageView authyIcon,
                                          @Nullable Guideline bottomGuideline,
                                          @NonNull MaterialButton configureButton,
                                          @Nullable CardView contentCard,
                                          @Nullable Guideline leftGuideline,
                                          @NonNull AppCompatTextView logoutButton,
                                          @Nullable Guideline rightGuideline,
                                          @Nullable NestedScrollView scrollView,
                                          @NonNull AppCompatTextView titleText,
                                          @Nullable Guideline topGuideline,
                                          @NonNull AppCompatTextView twoAuthInfoNote) {
        this.rootView = rootView;
        this.authyIcon = authyIcon;
        this.bottomGuideline = bottomGuideline;
        this.configureButton = configureButton;
        this.contentCard = contentCard;
        this.leftGuideline = leftGuideline;
        this.logoutButton = logoutButton;
        this.rightGuideline = rightGuideline;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.topGuideline = topGuideline;
        this.twoAuthInfoNote = twoAuthInfoNote;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, then adds the root to parent only when attachToParent is true,
     * which then requires a non-null parent.
     */
    @NonNull
    public static ConfigureTwoFactorAuthBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.configure_two_factor_auth_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required and optional lookups are interleaved in alphabetical order of field name. Only
     * required lookups assign id, so after a break id names the last required view tried, never an
     * optional one. Example: if both content_card and logout_button are absent, contentCard
     * silently becomes null and the error names logout_button.
     */
    @NonNull
    public static ConfigureTwoFactorAuthBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing required child view;
        // the guidelines, card and scroll view are optional.
        int id;
        missingId: {
            id = R.id.authy_icon;
            AppCompatImageView authyIcon = ViewBindings.findChildViewById(rootView, id);
            if (authyIcon == null) {
                break missingId;
            }

            // Optional: the id is passed inline so id keeps the last required id, and a null
            // result is kept instead of ending the block.
            Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, R.id.bottom_guideline);

            id = R.id.configure_button;
            MaterialButton configureButton = ViewBindings.findChildViewById(rootView, id);
            if (configureButton == null) {
                break missingId;
            }

            CardView contentCard = ViewBindings.findChildViewById(rootView, R.id.content_card);

            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, R.id.left_guideline);

            id = R.id.logout_button;
            AppCompatTextView logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, R.id.right_guideline);

            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            Guideline topGuideline = ViewBindings.findChildViewById(rootView, R.id.top_guideline);

            id = R.id.two_auth_info_note;
            AppCompatTextView twoAuthInfoNote = ViewBindings.findChildViewById(rootView, id);
            if (twoAuthInfoNote == null) {
                break missingId;
            }

            return new ConfigureTwoFactorAuthBinding(rootView, authyIcon, bottomGuideline,
                    configureButton, contentCard, leftGuideline, logoutButton, rightGuideline,
                    scrollView, titleText, topGuideline, twoAuthInfoNote);
        }
        // Reached only when a required view was not found; the optional views can never lead here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
