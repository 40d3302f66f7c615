/*
 * Binds the onboarding screen: an app bar with toolbar, a coordinator layout for main content, a
 * feature-info frame, an indicator container, and a bottom panel with create-account and upgrade
 * sections, each laid out against its own guidelines. inflate creates the layout and passes its
 * root to bind. bind looks up all twenty-one named children in a fixed order and throws a
 * NullPointerException naming the first one absent. Unlike the promo screen's binding, every child
 * here is required, topGuide included. A returned binding therefore has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class OnboardingBinding {

    /**
     * The root must be a LinearLayout; bind casts it without a check.
     */
    private final LinearLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ImageView bottomCenterImage;
    /**
     * The guidelines without a prefix frame the screen, while the createAccount-prefixed ones
     * frame only the create-account section.
     */
    public final Guideline bottomGuide;
    public final ConstraintLayout bottomPanel;
    public final Guideline createAccountBottomGuide;
    /**
     * The create-account and upgrade buttons sit in separate constraint sections, each bound as a
     * field.
     */
    public final MaterialButton createAccountButton;
    public final Guideline createAccountEndGuide;
    public final ConstraintLayout createAccountSectionLayout;
    public final Guideline createAccountStartGuide;
    public final Guideline createAccountTopGuide;
    public final Guideline endGuide;
    public final FrameLayout indicatorContainer;
    public final CoordinatorLayout mainContentCoordinatorLayout;
    public final FrameLayout onboardingFeatureInfo;
    public final TextView startAFreeTrialText;
    public final Guideline startGuide;
    public final TextView titleTryForFree;
    public final Toolbar toolbar;
    public final Guideline topGuide;
    public final MaterialButton upgradeNowButton;
    public final ConstraintLayout upgradeSectionLayout;

    /**
     * Reached only from bind after every lookup succeeded, so no argument is null.
     */
    private OnboardingBinding(LinearLayout rootView, AppBarLayout appBarLayout,
            ImageView bottomCenterImage, Guideline bottomGuide, ConstraintLayout bottomPanel,
            Guideline createAccountBottomGuide, MaterialButton createAccountButton,
            Guideline createAccountEndGuide, ConstraintLayout createAccountSectionLayout,
            Guideline createAccountStartGuide, Guideline createAccountTopGuide, Guideline endGuide,
            FrameLayout indicatorContainer, CoordinatorLayout mainContentCoordinatorLayout,
            FrameLayout onboardingFeatureInfo, TextView startAFreeTrialText,
            Guideline startGuide, TextView titleTryForFree, Toolbar toolbar,
            Guideline topGuide, MaterialButton upgradeNowButton,
            ConstraintLayout upgradeSectionLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bottomCenterImage = bottomCenterImage;
        this.bottomGuide = bottomGuide;
        this.bottomPanel = bottomPanel;
        this.createAccountBottomGuide = createAccountBottomGuide;
        this.createAccountButton = createAccountButton;
        this.createAccountEndGuide = createAccountEndGuide;
        this.createAccountSectionLayout = createAccountSectionLayout;
        this.createAccountStartGuide = createAccountStartGuide;
        this.createAccountTopGuide = createAccountTopGuide;
        this.endGuide = endGuide;
        this.indicatorContainer = indicatorContainer;
        this.mainContentCoordinatorLayout = mainContentCoordinatorLayout;
        this.onboardingFeatureInfo = onboardingFeatureInfo;
        this.startAFreeTrialText = startAFreeTrialText;
        this.startGuide = startGuide;
        this.titleTryForFree = titleTryForFree;
        this.toolbar = toolbar;
        this.topGuide = topGuide;
        this.upgradeNowButton = upgradeNowButton;
        this.upgradeSectionLayout = upgradeSectionLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attach, so the root gets no layout params from a parent.
     */
    public static OnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false makes the inflater return the new LinearLayout rather than parent; parent must be
        // non-null when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OnboardingBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Any null lookup breaks out here and skips the constructor; id then names that view in
        // the exception.
        missingId: {
            // Lookups follow the order of the fields, so when several views are absent only the
            // earliest one, such as app_bar_layout before toolbar, is reported.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bottom_center_image;
            ImageView bottomCenterImage = ViewBindings.findChildViewById(rootView, id);
            if (bottomCenterImage == null) {
                break missingId;
            }

            id = R.id.bottom_guide;
            Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = R.id.bottom_panel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.create_account_bottom_guide;
            Guideline createAccountBottomGuide = ViewBindings.findChildViewById(rootView, id);
            if (createAccountBottomGuide == null) {
                break missingId;
            }

            id = R.id.create_account_button;
            MaterialButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (createAccountButton == null) {
                break missingId;
            }

            id = R.id.create_account_end_guide;
            Guideline createAccountEndGuide = ViewBindings.findChildViewById(rootView, id);
            if (createAccountEndGuide == null) {
                break missingId;
            }

            id = R.id.create_account_section_layout;
            ConstraintLayout createAccountSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (createAccountSectionLayout == null) {
                break missingId;
            }

            id = R.id.create_account_start_guide;
            Guideline createAccountStartGuide = ViewBindings.findChildViewById(rootView, id);
            if (createAccountStartGuide == null) {
                break missingId;
            }

            id = R.id.create_account_top_guide;
            Guideline createAccountTopGuide = ViewBindings.findChildViewById(rootView, id);
            if (createAccountTopGuide == null) {
                break missingId;
            }

            id = R.id.end_guide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.indicator_container;
            FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            // The coordinator is looked up like any other child; views placed inside it are still
            // found because the search covers the whole tree under the root.
            id = R.id.main_content_coordinator_layout;
            CoordinatorLayout mainContentCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainContentCoordinatorLayout == null) {
                break missingId;
            }

            id = R.id.onboarding_feature_info;
            FrameLayout onboardingFeatureInfo = ViewBindings.findChildViewById(rootView, id);
            if (onboardingFeatureInfo == null) {
                break missingId;
            }

            id = R.id.start_a_free_trial_text;
            TextView startAFreeTrialText = ViewBindings.findChildViewById(rootView, id);
            if (startAFreeTrialText == null) {
                break missingId;
            }

            id = R.id.start_guide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.title_try_for_free;
            TextView titleTryForFree = ViewBindings.findChildViewById(rootView, id);
            if (titleTryForFree == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // topGuide is required on this screen, so a missing top_guide fails bind instead of
            // leaving the field null.
            id = R.id.top_guide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            id = R.id.upgrade_now_button;
            MaterialButton upgradeNowButton = ViewBindings.findChildViewById(rootView, id);
            if (upgradeNowButton == null) {
                break missingId;
            }

            id = R.id.upgrade_section_layout;
            ConstraintLayout upgradeSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (upgradeSectionLayout == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException, only after all
            // twenty-one lookups have passed.
            return new OnboardingBinding((LinearLayout) rootView, appBarLayout, bottomCenterImage,
                    bottomGuide, bottomPanel, createAccountBottomGuide, createAccountButton,
                    createAccountEndGuide, createAccountSectionLayout, createAccountStartGuide,
                    createAccountTopGuide, endGuide, indicatorContainer, mainContentCoordinatorLayout,
                    onboardingFeatureInfo, startAFreeTrialText, startGuide, titleTryForFree, toolbar,
                    topGuide, upgradeNowButton, upgradeSectionLayout);
        }
        // Converts the failing id into a package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
