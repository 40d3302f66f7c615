/*
 * Gives typed access to the views of the start_account layout: a scroll area with profile,
 * security, subscription and sync sections, an upgrade button and an included account action bar.
 * inflate builds the tree and optionally attaches it to the parent, then calls bind. bind looks up
 * each child by ID and throws on the first required one that is absent. Three lookups are
 * exceptions: left_guideline, right_guideline and spacer are read without a null check, so their
 * fields may be null while every other view field is non-null. The constructor only copies its
 * arguments; all checking happens in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class StartAccountBinding {
    /**
     * Exposed through getRoot. It is always the view given to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout accountContentRoot;

    public final ScrollView accountScrollArea;

    /**
     * Nested binding for the included action bar, built from the include's root once that root has
     * been found.
     */
    public final AccountActionBarBinding actionBar;

    public final AppCompatTextView changeTwoFaStateItem;

    public final AppCompatTextView changeEmailItem;

    public final AppCompatTextView changePasswordItem;

    public final AppCompatTextView devicesItem;

    public final AppCompatTextView expireInfoLabel;

    /**
     * May be null, because bind stores whatever its lookup returns without checking. Code that
     * uses this field must test it first.
     */
    public final Guideline leftGuideline;

    public final View lineUnderProfile;

    public final View lineUnderSecurity;

    public final AppCompatTextView logoutItem;

    public final AppCompatTextView manageSubscriptionButton;

    public final AppCompatTextView oneLineSubscriptionInfoLabel;

    public final ConstraintLayout profileSection;

    public final AppCompatTextView profileSectionSubtitle;

    public final AppCompatTextView restoreSubscriptionButton;

    /**
     * May be null for the same reason as leftGuideline, because bind stores its lookup result
     * unchecked.
     */
    public final Guideline rightGuideline;

    public final ConstraintLayout securitySection;

    /**
     * Declared as a plain View, so bind accepts any view type under security_section_barrier.
     * Barrier-specific methods need a cast.
     */
    public final View securitySectionBarrier;

    public final AppCompatTextView securitySectionSubtitle;

    /**
     * May be null, because bind stores its lookup result without a check.
     */
    public final Space spacer;

    /**
     * Filled from the view with ID ssh_id_item, so the field name and the layout ID do not match.
     * Search by the ID to find it in the layout.
     */
    public final AppCompatTextView melsaLiaItem;

    public final TextView subscriptionManagedBy;

    public final ConstraintLayout subscriptionManagedByContainer;

    public final TextView subscriptionManagedByPlaceholder;

    public final AppCompatTextView syncKeysAndIdentitiesItem;

    public final LinearLayoutCompat syncKeysAndIdentitiesItemContainer;

    public final MaterialSwitch syncKeysAndIdentitiesSwitch;

    public final Guideline topGuideline;

    public final LinearLayoutCompat upgradeButtonLayout;

    public final AppCompatImageView upgradeImage;

    public final AppCompatTextView upgradeLabel;

    public final AppCompatTextView verifyEmailItem;

    /**
     * Stores the arguments unchanged. leftGuideline, rightGuideline and spacer may arrive as null,
     * and every other argument has been null-checked by bind.
     */
    private StartAccountBinding(
            ConstraintLayout rootView,
            ConstraintLayout accountContentRoot,
            ScrollView accountScrollArea,
            AccountActionBarBinding actionBar,
            AppCompatTextView changeTwoFaStateItem,
            AppCompatTextView changeEmailItem,
            AppCompatTextView changePasswordItem,
            AppCompatTextView devicesItem,
            AppCompatTextView expireInfoLabel,
            Guideline leftGuideline,
            View lineUnderProfile,
            View lineUnderSecurity,
            AppCompatTextView logoutItem,
            AppCompatTextView manageSubscriptionButton,
            AppCompatTextView oneLineSubscriptionInfoLabel,
            ConstraintLayout profileSection,
            AppCompatTextView profileSectionSubtitle,
            AppCompatTextView restoreSubscriptionButton,
            Guideline rightGuideline,
            ConstraintLayout securitySection,
            View securitySectionBarrier,
            AppCompatTextView securitySectionSubtitle,
            Space spacer,
            AppCompatTextView melsaLiaItem,
            TextView subscriptionManagedBy,
            ConstraintLayout subscriptionManagedByContainer,
            TextView subscriptionManagedByPlaceholder,
            AppCompatTextView syncKeysAndIdentitiesItem,
            LinearLayoutCompat syncKeysAndIdentitiesItemContainer,
            MaterialSwitch syncKeysAndIdentitiesSwitch,
            Guideline topGuideline,
            LinearLayoutCompat upgradeButtonLayout,
            AppCompatImageView upgradeImage,
            AppCompatTextView upgradeLabel,
            AppCompatTextView verifyEmailItem
    ) {
        this.rootView = rootView;
        this.accountContentRoot = accountContentRoot;
        this.accountScrollArea = accountScrollArea;
        this.actionBar = actionBar;
        this.changeTwoFaStateItem = changeTwoFaStateItem;
        this.changeEmailItem = changeEmailItem;
        this.changePasswordItem = changePasswordItem;
        this.devicesItem = devicesItem;
        this.expireInfoLabel = expireInfoLabel;
        this.leftGuideline = leftGuideline;
        this.lineUnderProfile = lineUnderProfile;
        this.lineUnderSecurity = lineUnderSecurity;
        this.logoutItem = logoutItem;
        this.manageSubscriptionButton = manageSubscriptionButton;
        this.oneLineSubscriptionInfoLabel = oneLineSubscriptionInfoLabel;
        this.profileSection = profileSection;
        this.profileSectionSubtitle = profileSectionSubtitle;
        this.restoreSubscriptionButton = restoreSubscriptionButton;
        this.rightGuideline = rightGuideline;
        this.securitySection = securitySection;
        this.securitySectionBarrier = securitySectionBarrier;
        this.securitySectionSubtitle = securitySectionSubtitle;
        this.spacer = spacer;
        this.melsaLiaItem = melsaLiaItem;
        this.subscriptionManagedBy = subscriptionManagedBy;
        this.subscriptionManagedByContainer = subscriptionManagedByContainer;
        this.subscriptionManagedByPlaceholder = subscriptionManagedByPlaceholder;
        this.syncKeysAndIdentitiesItem = syncKeysAndIdentitiesItem;
        this.syncKeysAndIdentitiesItemContainer = syncKeysAndIdentitiesItemContainer;
        this.syncKeysAndIdentitiesSwitch = syncKeysAndIdentitiesSwitch;
        this.topGuideline = topGuideline;
        this.upgradeButtonLayout = upgradeButtonLayout;
        this.upgradeImage = upgradeImage;
        this.upgradeLabel = upgradeLabel;
        this.verifyEmailItem = verifyEmailItem;
    }

    /**
     * Returns the same object that bind received, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a binding in which every required view is present, or throws NullPointerException
     * naming the first required ID it could not find. The three optional lookups never cause a
     * throw.
     */
    public static StartAccountBinding bind(View rootView) {
        int id;
        // Every required lookup writes its ID into id before searching, so a break leaves id
        // naming the failing view. The optional lookups pass their ID directly and do not change
        // id.
        missingId:
        {
            id = R.id.account_content_root;
            ConstraintLayout accountContentRoot = ViewBindings.findChildViewById(rootView, id);
            if (accountContentRoot == null) {
                break missingId;
            }

            ScrollView accountScrollArea = ViewBindings.findChildViewById(rootView, id = R.id.account_scroll_area);
            if (accountScrollArea == null) {
                break missingId;
            }

            View action_bar = ViewBindings.findChildViewById(rootView, id = R.id.action_bar);
            if (action_bar == null) {
                break missingId;
            }

            // Runs only after action_bar has passed its null check. id keeps the action_bar ID,
            // and the next statement overwrites it.
            AccountActionBarBinding actionBar = AccountActionBarBinding.bind(action_bar);

            // Assigned on its own line before the lookup. The effect is the same as the inline id
            // = form used elsewhere.
            id = R.id.change_2fa_state_item;
            AppCompatTextView changeTwoFaStateItem = ViewBindings.findChildViewById(rootView, id);
            if (changeTwoFaStateItem == null) {
                break missingId;
            }

            AppCompatTextView changeEmailItem = ViewBindings.findChildViewById(rootView, id = R.id.change_email_item);
            if (changeEmailItem == null) {
                break missingId;
            }

            AppCompatTextView changePasswordItem = ViewBindings.findChildViewById(rootView, id = R.id.change_password_item);
            if (changePasswordItem == null) {
                break missingId;
            }

            AppCompatTextView devicesItem = ViewBindings.findChildViewById(rootView, id = R.id.devices_item);
            if (devicesItem == null) {
                break missingId;
            }

            AppCompatTextView expireInfoLabel = ViewBindings.findChildViewById(rootView, id = R.id.expire_info_label);
            if (expireInfoLabel == null) {
                break missingId;
            }

            // Optional: may be absent in some layout variants
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, R.id.left_guideline);

            // The left_guideline lookup just above has no null check and does not set id. A
            // missing left guideline therefore neither stops bind nor changes which ID a later
            // failure reports.
            View lineUnderProfile = ViewBindings.findChildViewById(rootView, id = R.id.line_under_profile);
            if (lineUnderProfile == null) {
                break missingId;
            }

            View lineUnderSecurity = ViewBindings.findChildViewById(rootView, id = R.id.line_under_security);
            if (lineUnderSecurity == null) {
                break missingId;
            }

            AppCompatTextView logoutItem = ViewBindings.findChildViewById(rootView, id = R.id.logout_item);
            if (logoutItem == null) {
                break missingId;
            }

            AppCompatTextView manageSubscriptionButton = ViewBindings.findChildViewById(rootView, id = R.id.manage_subscription_button);
            if (manageSubscriptionButton == null) {
                break missingId;
            }

            AppCompatTextView oneLineSubscriptionInfoLabel = ViewBindings.findChildViewById(rootView, id = R.id.one_line_subscription_info_label);
            if (oneLineSubscriptionInfoLabel == null) {
                break missingId;
            }

            ConstraintLayout profileSection = ViewBindings.findChildViewById(rootView, id = R.id.profile_section);
            if (profileSection == null) {
                break missingId;
            }

            AppCompatTextView profileSectionSubtitle = ViewBindings.findChildViewById(rootView, id = R.id.profile_section_subtitle);
            if (profileSectionSubtitle == null) {
                break missingId;
            }

            AppCompatTextView restoreSubscriptionButton = ViewBindings.findChildViewById(rootView, id = R.id.restore_subscription_button);
            if (restoreSubscriptionButton == null) {
                break missingId;
            }

            // Optional: may be absent in some layout variants
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, R.id.right_guideline);

            // Like left_guideline, the right_guideline lookup above is unchecked. A null result is
            // stored in rightGuideline, and execution continues to this required lookup.
            ConstraintLayout securitySection = ViewBindings.findChildViewById(rootView, id = R.id.security_section);
            if (securitySection == null) {
                break missingId;
            }

            View securitySectionBarrier = ViewBindings.findChildViewById(rootView, id = R.id.security_section_barrier);
            if (securitySectionBarrier == null) {
                break missingId;
            }

            AppCompatTextView securitySectionSubtitle = ViewBindings.findChildViewById(rootView, id = R.id.security_section_subtitle);
            if (securitySectionSubtitle == null) {
                break missingId;
            }

            // Optional: may be absent in some layout variants
            Space spacer = ViewBindings.findChildViewById(rootView, R.id.spacer);

            // The spacer lookup above is unchecked. This required lookup uses the ssh_id_item ID,
            // and its result is stored as melsaLiaItem.
            AppCompatTextView melsaLiaItem = ViewBindings.findChildViewById(rootView, id = R.id.ssh_id_item);
            if (melsaLiaItem == null) {
                break missingId;
            }

            TextView subscriptionManagedBy = ViewBindings.findChildViewById(rootView, id = R.id.subscription_managed_by);
            if (subscriptionManagedBy == null) {
                break missingId;
            }

            ConstraintLayout subscriptionManagedByContainer = ViewBindings.findChildViewById(rootView, id = R.id.subscription_managed_by_container);
            if (subscriptionManagedByContainer == null) {
                break missingId;
            }

            TextView subscriptionManagedByPlaceholder = ViewBindings.findChildViewById(rootView, id = R.id.subscription_managed_by_placeholder);
            if (subscriptionManagedByPlaceholder == null) {
                break missingId;
            }

            AppCompatTextView syncKeysAndIdentitiesItem = ViewBindings.findChildViewById(rootView, id = R.id.sync_keys_and_identities_item);
            if (syncKeysAndIdentitiesItem == null) {
                break missingId;
            }

            LinearLayoutCompat syncKeysAndIdentitiesItemContainer = ViewBindings.findChildViewById(rootView, id = R.id.sync_keys_and_identities_item_container);
            if (syncKeysAndIdentitiesItemContainer == null) {
                break missingId;
            }

            MaterialSwitch syncKeysAndIdentitiesSwitch = ViewBindings.findChildViewById(rootView, id = R.id.sync_keys_and_identities_switch);
            if (syncKeysAndIdentitiesSwitch == null) {
                break missingId;
            }

            // Unlike the optional left and right guidelines, the top guideline is required. If it
            // is missing, bind fails with its ID.
            Guideline topGuideline = ViewBindings.findChildViewById(rootView, id = R.id.top_guideline);
            if (topGuideline == null) {
                break missingId;
            }

            LinearLayoutCompat upgradeButtonLayout = ViewBindings.findChildViewById(rootView, id = R.id.upgrade_button_layout);
            if (upgradeButtonLayout == null) {
                break missingId;
            }

            AppCompatImageView upgradeImage = ViewBindings.findChildViewById(rootView, id = R.id.upgrade_image);
            if (upgradeImage == null) {
                break missingId;
            }

            AppCompatTextView upgradeLabel = ViewBindings.findChildViewById(rootView, id = R.id.upgrade_label);
            if (upgradeLabel == null) {
                break missingId;
            }

            AppCompatTextView verifyEmailItem = ViewBindings.findChildViewById(rootView, id = R.id.verify_email_item);
            if (verifyEmailItem == null) {
                break missingId;
            }

            // Reached only when all thirty-one required lookups have succeeded. Of the views
            // passed in, only leftGuideline, rightGuideline and spacer can be null. A root that is
            // not a ConstraintLayout fails at this cast with ClassCastException.
            return new StartAccountBinding(
                    (ConstraintLayout) rootView,
                    accountContentRoot,
                    accountScrollArea,
                    actionBar,
                    changeTwoFaStateItem,
                    changeEmailItem,
                    changePasswordItem,
                    devicesItem,
                    expireInfoLabel,
                    leftGuideline,
                    lineUnderProfile,
                    lineUnderSecurity,
                    logoutItem,
                    manageSubscriptionButton,
                    oneLineSubscriptionInfoLabel,
                    profileSection,
                    profileSectionSubtitle,
                    restoreSubscriptionButton,
                    rightGuideline,
                    securitySection,
                    securitySectionBarrier,
                    securitySectionSubtitle,
                    spacer,
                    melsaLiaItem,
                    subscriptionManagedBy,
                    subscriptionManagedByContainer,
                    subscriptionManagedByPlaceholder,
                    syncKeysAndIdentitiesItem,
                    syncKeysAndIdentitiesItemContainer,
                    syncKeysAndIdentitiesSwitch,
                    topGuideline,
                    upgradeButtonLayout,
                    upgradeImage,
                    upgradeLabel,
                    verifyEmailItem
            );
        }
        // id holds the ID of the first required view that was missing. For example, if logout_item
        // and verify_email_item are both absent, the message names logout_item because it is
        // checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates start_account and returns its binding, adding the new root to parent first when
     * attachToParent is true.
     */
    public static StartAccountBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passes parent so that layout params are created for it, and false so that inflate
        // returns the layout root rather than the parent. bind needs that layout root.
        View root = inflater.inflate(R.layout.start_account, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs. If bind throws, the root is already in the
            // parent.
            parent.addView(root);
        }
        // Validation happens here: a missing required child surfaces as the NullPointerException
        // thrown by bind.
        return bind(root);
    }
}
