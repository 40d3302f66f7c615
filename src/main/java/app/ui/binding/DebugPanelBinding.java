/*
 * Collects typed references to the debug panel's views so that callers can use them without
 * repeated id lookups. Instances come only from bind or from inflate. bind resolves 56 required
 * descendant views under a ConstraintLayout root by id. inflate inflates
 * debug_panel_fragment_layout, optionally attaches it to a parent, and then calls bind. The
 * private constructor stores the references in public final fields, plus a private root that
 * getRoot returns. If any required view is absent, bind throws a NullPointerException that names
 * the missing resource, so a constructed binding never holds a null view field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.server.auditor.ssh.client.R;

/**
 * Declared final, with a private constructor, so the static bind and inflate methods are the only
 * way to get an instance. No subclass or outside caller can create one from views that were only
 * partly found.
 */
public final class DebugPanelBinding {
    /**
     * Container of the account data section. The field is typed LinearLayoutCompat, so a view of
     * an unrelated class under account_data_section_layout makes the typed assignment in bind
     * throw ClassCastException.
     */
    public final LinearLayoutCompat accountDataSectionLayout;

    /**
     * Title label of the account data section. Because the field is typed to the TextView base
     * class, any TextView subclass placed under this id is accepted.
     */
    public final TextView accountDataSectionTitle;

    /**
     * RadioGroup for the appearance choice. The three theme RadioButton fields are resolved by
     * their own ids and not through this group, so the binding does not guarantee that they are
     * its children.
     */
    public final RadioGroup appearanceGroup;

    /**
     * Container of the appearance section. Like every field here it is required, so removing its
     * id from the layout makes every call to bind fail.
     */
    public final LinearLayoutCompat appearanceSectionLayout;

    /**
     * Heading of the appearance section. It is one of four section title TextViews, each bound
     * under its own id.
     */
    public final TextView appearanceSectionTitle;

    /**
     * Bottom ConstraintLayout Guideline. A Guideline is a zero-size helper view that draws
     * nothing, yet bind still requires it under the root.
     */
    public final Guideline bottomMarginGuide;

    /**
     * Nested ConstraintLayout for the components section. It has the same class as the root, but
     * findChildViewById skips rootView itself, so this lookup can never return the root.
     */
    public final ConstraintLayout componentsSectionLayout;

    /**
     * Heading of the components section, looked up under components_section_title.
     */
    public final TextView componentsSectionTitle;

    /**
     * The first of 22 MaterialButton fields. The constructor receives these buttons by position,
     * so swapping two of them in bind's argument list would still compile but would bind views to
     * the wrong fields.
     */
    public final MaterialButton createInitialDataForSharing;

    /**
     * Dark option among the three theme RadioButton fields. Fields, constructor parameters and
     * bind's lookups all follow alphabetical order of the field names, which is why this option
     * sits between two unrelated buttons.
     */
    public final RadioButton darkThemeButton;

    /**
     * Button under delete_all_created_data. This class attaches no listener to it or to any other
     * view; it only holds the reference.
     */
    public final MaterialButton deleteAllCreatedData;

    /**
     * Row container for the new SFTP announcement option. The row and the CheckBox in the next
     * field are stored as two independent references.
     */
    public final LinearLayoutCompat enableNewSftpAnnouncement;

    /**
     * CheckBox for the SFTP announcement row. bind requires it separately from its row, so a
     * layout that has the row but lacks this id still fails.
     */
    public final CheckBox enableNewSftpAnnouncementState;

    /**
     * Container of the second announcement row. It is bound the same way as the SFTP row, from its
     * own id.
     */
    public final LinearLayoutCompat enableTermiusXAnnouncement;

    /**
     * CheckBox paired by name with the second announcement row. The binding reads and writes none
     * of its checked state.
     */
    public final CheckBox enableTermiusXAnnouncementState;

    /**
     * End-side Guideline. Together with the start, top and bottom guidelines it is one of four
     * required Guideline fields.
     */
    public final Guideline endMarginGuide;

    /**
     * Nested ConstraintLayout for the features section, found by id among rootView's descendants.
     */
    public final ConstraintLayout featuresSectionLayout;

    /**
     * Heading of the features section.
     */
    public final TextView featuresSectionTitle;

    /**
     * Public and final, so callers can configure this button but cannot make the field point to a
     * different view.
     */
    public final MaterialButton forceFetchTeamMembersButton;

    /**
     * Typed as MaterialButton rather than Button, so Material-specific button methods can be
     * called without a cast.
     */
    public final MaterialButton generateNewLocalCryptoButton;

    /**
     * One of nine CheckBox fields. The binding sets no checked state, so the initial state comes
     * from the layout or from whoever configures the binding afterwards.
     */
    public final CheckBox hasDesktopDeviceBypass;

    /**
     * Despite the "is" prefix, this is a CheckBox view and not a boolean. Its checked state has to
     * be read from the view with isChecked.
     */
    public final CheckBox isLoggedWithEnterpriseSso;

    /**
     * Button under launch_team_vault_setup_button. Like every button here it is required by bind.
     */
    public final MaterialButton launchTeamVaultSetupButton;

    /**
     * Light option of the theme RadioButtons, checked in bind just after
     * is_logged_with_enterprise_sso and launch_team_vault_setup_button.
     */
    public final RadioButton lightThemeButton;

    public final MaterialButton openPromotionsDebuggerButton;

    public final MaterialButton openSentryDebuggerButton;

    /**
     * The two reload-all buttons are separate fields with separate ids, and the binding does not
     * relate them to each other.
     */
    public final MaterialButton reloadAllDataButton;

    public final MaterialButton reloadAllDataKeepIdentitiesButton;

    public final MaterialButton reloadHistoryEntriesButton;

    public final MaterialButton removeLastSyncTimeButton;

    public final MaterialButton removeWasSharedFlagButton;

    /**
     * The name reads like a method call, but this is a view field. Nothing in this class changes
     * any state through it.
     */
    public final MaterialButton setIncorrectRemoteFolder;

    /**
     * The name looks like a setter, but this is a public final MaterialButton reference and sets
     * nothing.
     */
    public final MaterialButton setRooted;

    /**
     * The error, info and success snackbar buttons are separate fields. snackbarsFlow is bound on
     * its own, and the binding does not record which views that Flow references.
     */
    public final MaterialButton showErrorSnackbar;

    public final MaterialButton showInfoSnackbar;

    /**
     * A button, not a dialog: the field only references the view declared under
     * show_progress_dialog.
     */
    public final MaterialButton showProgressDialog;

    /**
     * CheckBox bound under show_rate_us_item_in_hosts. Only its presence and class are checked.
     */
    public final CheckBox showRateUsItemInHosts;

    public final MaterialButton showSuccessSnackbar;

    /**
     * Flow is a ConstraintLayout virtual-layout helper that is itself a View, which is why it can
     * be looked up and stored like the other descendants.
     */
    public final Flow snackbarsFlow;

    public final MaterialButton startConnectionFlowProgressPrototype;

    /**
     * Start-side Guideline, checked in bind just after start_connection_flow_progress_prototype.
     */
    public final Guideline startMarginGuide;

    /**
     * The binding sets neither progress nor visibility on this indicator, so its state at bind
     * time is whatever the layout declares.
     */
    public final LinearProgressIndicator syncProgressIndicator;

    /**
     * Third theme option. The three RadioButton fields are not next to each other because fields
     * are ordered alphabetically.
     */
    public final RadioButton systemThemeButton;

    public final MaterialButton testCryptorsButton;

    /**
     * Nested ConstraintLayout under test_cryptors_layout. The two cryptor buttons around it are
     * also looked up from rootView by id, so the binding does not depend on their being inside
     * this layout.
     */
    public final ConstraintLayout testCryptorsLayout;

    public final MaterialButton testEachDisposeCryptorsButton;

    /**
     * First of three MaterialSwitch fields. The disabled and disabled-checked variants below are
     * distinct views with their own ids, and the binding sets neither the enabled nor the checked
     * state on any of them.
     */
    public final MaterialSwitch testMaterialSwitch;

    public final MaterialSwitch testMaterialSwitchDisabled;

    public final MaterialSwitch testMaterialSwitchDisabledChecked;

    /**
     * Second Flow helper. It is bound independently of snackbarsFlow and of the views it may
     * reference.
     */
    public final Flow testSharingFlow;

    /**
     * Top Guideline, the fourth and last one bind checks.
     */
    public final Guideline topMarginGuide;

    /**
     * CheckBox under trial_onboarding_finished. It is checked in bind just before
     * trial_promo_showed_check_box.
     */
    public final CheckBox trialOnboardingFinished;

    public final CheckBox trialPromoShowedCheckBox;

    public final MaterialButton unshareEverything;

    public final CheckBox updatePasskeysAfterMelsaliaConnection;

    /**
     * Last public field, and the last id bind checks, so a binding is constructed only after this
     * view has also resolved.
     */
    public final CheckBox wasGroupsShared;

    /**
     * Private root that getRoot returns with its ConstraintLayout type. It is the same view passed
     * to bind, cast only after all 56 descendants resolve.
     */
    private final ConstraintLayout root;

    /**
     * Private, and reached only from bind after every argument has been checked for null, so the
     * constructor performs no checks of its own. Many parameters share a type: 22 are
     * MaterialButton, 9 are CheckBox and 4 are ConstraintLayout including root. Keep the parameter
     * order, the assignments and the argument list in bind aligned, because a swap between
     * parameters of the same type compiles silently.
     */
    private DebugPanelBinding(ConstraintLayout root,
            LinearLayoutCompat accountDataSectionLayout, TextView accountDataSectionTitle,
            RadioGroup appearanceGroup, LinearLayoutCompat appearanceSectionLayout,
            TextView appearanceSectionTitle, Guideline bottomMarginGuide,
            ConstraintLayout componentsSectionLayout, TextView componentsSectionTitle,
            MaterialButton createInitialDataForSharing, RadioButton darkThemeButton,
            MaterialButton deleteAllCreatedData, LinearLayoutCompat enableNewSftpAnnouncement,
            CheckBox enableNewSftpAnnouncementState, LinearLayoutCompat enableTermiusXAnnouncement,
            CheckBox enableTermiusXAnnouncementState, Guideline endMarginGuide,
            ConstraintLayout featuresSectionLayout, TextView featuresSectionTitle,
            MaterialButton forceFetchTeamMembersButton,
            MaterialButton generateNewLocalCryptoButton, CheckBox hasDesktopDeviceBypass,
            CheckBox isLoggedWithEnterpriseSso, MaterialButton launchTeamVaultSetupButton,
            RadioButton lightThemeButton, MaterialButton openPromotionsDebuggerButton,
            MaterialButton openSentryDebuggerButton, MaterialButton reloadAllDataButton,
            MaterialButton reloadAllDataKeepIdentitiesButton,
            MaterialButton reloadHistoryEntriesButton, MaterialButton removeLastSyncTimeButton,
            MaterialButton removeWasSharedFlagButton, MaterialButton setIncorrectRemoteFolder,
            MaterialButton setRooted, MaterialButton showErrorSnackbar,
            MaterialButton showInfoSnackbar, MaterialButton showProgressDialog,
            CheckBox showRateUsItemInHosts, MaterialButton showSuccessSnackbar,
            Flow snackbarsFlow, MaterialButton startConnectionFlowProgressPrototype,
            Guideline startMarginGuide, LinearProgressIndicator syncProgressIndicator,
            RadioButton systemThemeButton, MaterialButton testCryptorsButton,
            ConstraintLayout testCryptorsLayout, MaterialButton testEachDisposeCryptorsButton,
            MaterialSwitch testMaterialSwitch, MaterialSwitch testMaterialSwitchDisabled,
            MaterialSwitch testMaterialSwitchDisabledChecked, Flow testSharingFlow,
            Guideline topMarginGuide, CheckBox trialOnboardingFinished,
            CheckBox trialPromoShowedCheckBox, MaterialButton unshareEverything,
            CheckBox updatePasskeysAfterMelsaliaConnection, CheckBox wasGroupsShared) {
        // root is stored first, like the parameter list. Unlike the public view fields, it is
        // reached only through getRoot.
        this.root = root;
        // Each assignment copies the argument with the same name into the field with that name,
        // one to one.
        this.accountDataSectionLayout = accountDataSectionLayout;
        this.accountDataSectionTitle = accountDataSectionTitle;
        this.appearanceGroup = appearanceGroup;
        this.appearanceSectionLayout = appearanceSectionLayout;
        this.appearanceSectionTitle = appearanceSectionTitle;
        this.bottomMarginGuide = bottomMarginGuide;
        this.componentsSectionLayout = componentsSectionLayout;
        this.componentsSectionTitle = componentsSectionTitle;
        this.createInitialDataForSharing = createInitialDataForSharing;
        this.darkThemeButton = darkThemeButton;
        this.deleteAllCreatedData = deleteAllCreatedData;
        this.enableNewSftpAnnouncement = enableNewSftpAnnouncement;
        this.enableNewSftpAnnouncementState = enableNewSftpAnnouncementState;
        this.enableTermiusXAnnouncement = enableTermiusXAnnouncement;
        this.enableTermiusXAnnouncementState = enableTermiusXAnnouncementState;
        this.endMarginGuide = endMarginGuide;
        this.featuresSectionLayout = featuresSectionLayout;
        this.featuresSectionTitle = featuresSectionTitle;
        this.forceFetchTeamMembersButton = forceFetchTeamMembersButton;
        this.generateNewLocalCryptoButton = generateNewLocalCryptoButton;
        this.hasDesktopDeviceBypass = hasDesktopDeviceBypass;
        this.isLoggedWithEnterpriseSso = isLoggedWithEnterpriseSso;
        this.launchTeamVaultSetupButton = launchTeamVaultSetupButton;
        this.lightThemeButton = lightThemeButton;
        this.openPromotionsDebuggerButton = openPromotionsDebuggerButton;
        this.openSentryDebuggerButton = openSentryDebuggerButton;
        this.reloadAllDataButton = reloadAllDataButton;
        this.reloadAllDataKeepIdentitiesButton = reloadAllDataKeepIdentitiesButton;
        this.reloadHistoryEntriesButton = reloadHistoryEntriesButton;
        this.removeLastSyncTimeButton = removeLastSyncTimeButton;
        this.removeWasSharedFlagButton = removeWasSharedFlagButton;
        this.setIncorrectRemoteFolder = setIncorrectRemoteFolder;
        this.setRooted = setRooted;
        this.showErrorSnackbar = showErrorSnackbar;
        this.showInfoSnackbar = showInfoSnackbar;
        this.showProgressDialog = showProgressDialog;
        this.showRateUsItemInHosts = showRateUsItemInHosts;
        this.showSuccessSnackbar = showSuccessSnackbar;
        this.snackbarsFlow = snackbarsFlow;
        this.startConnectionFlowProgressPrototype = startConnectionFlowProgressPrototype;
        this.startMarginGuide = startMarginGuide;
        this.syncProgressIndicator = syncProgressIndicator;
        this.systemThemeButton = systemThemeButton;
        this.testCryptorsButton = testCryptorsButton;
        this.testCryptorsLayout = testCryptorsLayout;
        this.testEachDisposeCryptorsButton = testEachDisposeCryptorsButton;
        this.testMaterialSwitch = testMaterialSwitch;
        this.testMaterialSwitchDisabled = testMaterialSwitchDisabled;
        this.testMaterialSwitchDisabledChecked = testMaterialSwitchDisabledChecked;
        this.testSharingFlow = testSharingFlow;
        this.topMarginGuide = topMarginGuide;
        this.trialOnboardingFinished = trialOnboardingFinished;
        this.trialPromoShowedCheckBox = trialPromoShowedCheckBox;
        this.unshareEverything = unshareEverything;
        this.updatePasskeysAfterMelsaliaConnection = updatePasskeysAfterMelsaliaConnection;
        // All 57 fields are final, so each must be assigned exactly once in this constructor or
        // the class does not compile.
        this.wasGroupsShared = wasGroupsShared;
    }

    /**
     * Resolves every required view beneath rootView and wraps them in a new binding. rootView must
     * be a ConstraintLayout whose descendants include all 56 ids with compatible view classes;
     * otherwise this method throws instead of returning. It never returns null.
     */
    public static DebugPanelBinding bind(View rootView) {
        // Holds the id being looked up at each step. It is declared outside the labelled block so
        // the code after the block can still read the id of the first view that was missing.
        int id;
        // Labelled block used as a structured jump. A missing view leaves the block through the
        // break at its end, while the success path returns from inside it and never reaches the
        // code below.
        missingId: {
            // id is assigned before each findChildViewById call. When the matching null check
            // fails, id therefore still holds the resource id of the view that was not found.
            id = R.id.account_data_section_layout;
            // findChildViewById searches the descendants of rootView and returns null when
            // rootView is not a ViewGroup. In that case this first check fails, and the error
            // names account_data_section_layout.
            LinearLayoutCompat accountDataSectionLayout = ViewBindings.findChildViewById(rootView, id);
            // Each successful check nests one level deeper. A failure skips the rest of that
            // branch, drops through the closing braces and reaches the break.
            if (accountDataSectionLayout != null) {
                // Second lookup. The first has already succeeded, so a failure here leaves id at
                // account_data_section_title, and the message names that entry.
                id = R.id.account_data_section_title;
                TextView accountDataSectionTitle = ViewBindings.findChildViewById(rootView, id);
                if (accountDataSectionTitle != null) {
                    id = R.id.appearance_group;
                    // The generic return type is inferred from the declared local variable. A view
                    // of another class under this id therefore throws ClassCastException on this
                    // line, instead of yielding null and the missing-view message.
                    RadioGroup appearanceGroup = ViewBindings.findChildViewById(rootView, id);
                    if (appearanceGroup != null) {
                        id = R.id.appearance_section_layout;
                        // Section containers and their titles are checked under independent ids.
                        // Nothing here verifies that a title actually sits inside its section.
                        LinearLayoutCompat appearanceSectionLayout = ViewBindings.findChildViewById(rootView, id);
                        if (appearanceSectionLayout != null) {
                            id = R.id.appearance_section_title;
                            TextView appearanceSectionTitle = ViewBindings.findChildViewById(rootView, id);
                            if (appearanceSectionTitle != null) {
                                id = R.id.bottom_margin_guide;
                                // A Guideline is a zero-size view, but the lookup treats it like
                                // any other descendant. If it is absent from the layout, bind
                                // fails.
                                Guideline bottomMarginGuide = ViewBindings.findChildViewById(rootView, id);
                                if (bottomMarginGuide != null) {
                                    id = R.id.components_section_layout;
                                    // findChildViewById never matches rootView itself, so this
                                    // ConstraintLayout must be a descendant. The same id placed on
                                    // the root would not be found here.
                                    ConstraintLayout componentsSectionLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (componentsSectionLayout != null) {
                                        id = R.id.components_section_title;
                                        TextView componentsSectionTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (componentsSectionTitle != null) {
                                            id = R.id.create_initial_data_for_sharing;
                                            // First MaterialButton lookup. The remaining 21 follow
                                            // in name order, interleaved with lookups of the other
                                            // view types.
                                            MaterialButton createInitialDataForSharing = ViewBindings.findChildViewById(rootView, id);
                                            if (createInitialDataForSharing != null) {
                                                id = R.id.dark_theme_button;
                                                // Only the first failure is reported. If both
                                                // dark_theme_button and was_groups_shared were
                                                // absent, the check here fails first and the
                                                // exception names only dark_theme_button; the second
                                                // gap shows up only after this one is restored.
                                                RadioButton darkThemeButton = ViewBindings.findChildViewById(rootView, id);
                                                if (darkThemeButton != null) {
                                                    id = R.id.delete_all_created_data;
                                                    MaterialButton deleteAllCreatedData = ViewBindings.findChildViewById(rootView, id);
                                                    if (deleteAllCreatedData != null) {
                                                        id = R.id.enable_new_sftp_announcement;
                                                        // The LinearLayoutCompat row here and its CheckBox
                                                        // next are looked up as two separate descendants,
                                                        // not as a parent and its child.
                                                        LinearLayoutCompat enableNewSftpAnnouncement = ViewBindings.findChildViewById(rootView, id);
                                                        if (enableNewSftpAnnouncement != null) {
                                                            id = R.id.enable_new_sftp_announcement_state;
                                                            CheckBox enableNewSftpAnnouncementState = ViewBindings.findChildViewById(rootView, id);
                                                            if (enableNewSftpAnnouncementState != null) {
                                                                id = R.id.enable_termius_x_announcement;
                                                                LinearLayoutCompat enableTermiusXAnnouncement = ViewBindings.findChildViewById(rootView, id);
                                                                if (enableTermiusXAnnouncement != null) {
                                                                    id = R.id.enable_termius_x_announcement_state;
                                                                    CheckBox enableTermiusXAnnouncementState = ViewBindings.findChildViewById(rootView, id);
                                                                    if (enableTermiusXAnnouncementState != null) {
                                                                        id = R.id.end_margin_guide;
                                                                        Guideline endMarginGuide = ViewBindings.findChildViewById(rootView, id);
                                                                        if (endMarginGuide != null) {
                                                                            id = R.id.features_section_layout;
                                                                            ConstraintLayout featuresSectionLayout = ViewBindings.findChildViewById(rootView, id);
                                                                            if (featuresSectionLayout != null) {
                                                                                id = R.id.features_section_title;
                                                                                TextView featuresSectionTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                if (featuresSectionTitle != null) {
                                                                                    id = R.id.force_fetch_team_members_button;
                                                                                    // If the layout repeats an id, findChildViewById
                                                                                    // asks each direct child of rootView in turn and
                                                                                    // returns the first subtree match. A repeated id
                                                                                    // therefore binds the earliest match and ignores the
                                                                                    // others.
                                                                                    MaterialButton forceFetchTeamMembersButton = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (forceFetchTeamMembersButton != null) {
                                                                                        id = R.id.generate_new_local_crypto_button;
                                                                                        MaterialButton generateNewLocalCryptoButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (generateNewLocalCryptoButton != null) {
                                                                                            id = R.id.has_desktop_device_bypass;
                                                                                            CheckBox hasDesktopDeviceBypass = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (hasDesktopDeviceBypass != null) {
                                                                                                id = R.id.is_logged_with_enterprise_sso;
                                                                                                // The CheckBox type is enforced by the declared
                                                                                                // local variable. A Switch or another CompoundButton
                                                                                                // under this id does not satisfy it unless its class
                                                                                                // extends CheckBox.
                                                                                                CheckBox isLoggedWithEnterpriseSso = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (isLoggedWithEnterpriseSso != null) {
                                                                                                    id = R.id.launch_team_vault_setup_button;
                                                                                                    MaterialButton launchTeamVaultSetupButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (launchTeamVaultSetupButton != null) {
                                                                                                        id = R.id.light_theme_button;
                                                                                                        // The theme RadioButtons are checked here, at
                                                                                                        // dark_theme_button and at system_theme_button, each
                                                                                                        // separately by its own id.
                                                                                                        RadioButton lightThemeButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (lightThemeButton != null) {
                                                                                                            id = R.id.open_promotions_debugger_button;
                                                                                                            MaterialButton openPromotionsDebuggerButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (openPromotionsDebuggerButton != null) {
                                                                                                                id = R.id.open_sentry_debugger_button;
                                                                                                                MaterialButton openSentryDebuggerButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (openSentryDebuggerButton != null) {
                                                                                                                    id = R.id.reload_all_data_button;
                                                                                                                    MaterialButton reloadAllDataButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (reloadAllDataButton != null) {
                                                                                                                        id = R.id.reload_all_data_keep_identities_button;
                                                                                                                        MaterialButton reloadAllDataKeepIdentitiesButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (reloadAllDataKeepIdentitiesButton != null) {
                                                                                                                            id = R.id.reload_history_entries_button;
                                                                                                                            MaterialButton reloadHistoryEntriesButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (reloadHistoryEntriesButton != null) {
                                                                                                                                id = R.id.remove_last_sync_time_button;
                                                                                                                                MaterialButton removeLastSyncTimeButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (removeLastSyncTimeButton != null) {
                                                                                                                                    id = R.id.remove_was_shared_flag_button;
                                                                                                                                    MaterialButton removeWasSharedFlagButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (removeWasSharedFlagButton != null) {
                                                                                                                                        id = R.id.set_incorrect_remote_folder;
                                                                                                                                        MaterialButton setIncorrectRemoteFolder = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (setIncorrectRemoteFolder != null) {
                                                                                                                                            id = R.id.set_rooted;
                                                                                                                                            // Lookup for set_rooted. Only its presence and class
                                                                                                                                            // are checked, never its text or enabled state.
                                                                                                                                            MaterialButton setRooted = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (setRooted != null) {
                                                                                                                                                id = R.id.show_error_snackbar;
                                                                                                                                                MaterialButton showErrorSnackbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (showErrorSnackbar != null) {
                                                                                                                                                    id = R.id.show_info_snackbar;
                                                                                                                                                    MaterialButton showInfoSnackbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (showInfoSnackbar != null) {
                                                                                                                                                        id = R.id.show_progress_dialog;
                                                                                                                                                        MaterialButton showProgressDialog = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (showProgressDialog != null) {
                                                                                                                                                            id = R.id.show_rate_us_item_in_hosts;
                                                                                                                                                            CheckBox showRateUsItemInHosts = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (showRateUsItemInHosts != null) {
                                                                                                                                                                id = R.id.show_success_snackbar;
                                                                                                                                                                MaterialButton showSuccessSnackbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (showSuccessSnackbar != null) {
                                                                                                                                                                    id = R.id.snackbars_flow;
                                                                                                                                                                    // Flow helpers can be looked up because Flow is a
                                                                                                                                                                    // View subclass placed in the hierarchy with its own
                                                                                                                                                                    // id.
                                                                                                                                                                    Flow snackbarsFlow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (snackbarsFlow != null) {
                                                                                                                                                                        id = R.id.start_connection_flow_progress_prototype;
                                                                                                                                                                        MaterialButton startConnectionFlowProgressPrototype = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (startConnectionFlowProgressPrototype != null) {
                                                                                                                                                                            id = R.id.start_margin_guide;
                                                                                                                                                                            Guideline startMarginGuide = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (startMarginGuide != null) {
                                                                                                                                                                                id = R.id.sync_progress_indicator;
                                                                                                                                                                                // The found view must be a LinearProgressIndicator
                                                                                                                                                                                // or a subclass of it; any other class makes this
                                                                                                                                                                                // assignment throw ClassCastException.
                                                                                                                                                                                LinearProgressIndicator syncProgressIndicator = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (syncProgressIndicator != null) {
                                                                                                                                                                                    id = R.id.system_theme_button;
                                                                                                                                                                                    RadioButton systemThemeButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (systemThemeButton != null) {
                                                                                                                                                                                        id = R.id.test_cryptors_button;
                                                                                                                                                                                        MaterialButton testCryptorsButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (testCryptorsButton != null) {
                                                                                                                                                                                            id = R.id.test_cryptors_layout;
                                                                                                                                                                                            // Although test_cryptors_layout is a container, the
                                                                                                                                                                                            // button ids checked around it are searched from
                                                                                                                                                                                            // rootView and not from within this layout.
                                                                                                                                                                                            ConstraintLayout testCryptorsLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (testCryptorsLayout != null) {
                                                                                                                                                                                                id = R.id.test_each_dispose_cryptors_button;
                                                                                                                                                                                                MaterialButton testEachDisposeCryptorsButton = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (testEachDisposeCryptorsButton != null) {
                                                                                                                                                                                                    id = R.id.test_material_switch;
                                                                                                                                                                                                    // The three switch lookups run back to back. A
                                                                                                                                                                                                    // missing disabled variant fails with its own id
                                                                                                                                                                                                    // even when the plain switch exists.
                                                                                                                                                                                                    MaterialSwitch testMaterialSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (testMaterialSwitch != null) {
                                                                                                                                                                                                        id = R.id.test_material_switch_disabled;
                                                                                                                                                                                                        MaterialSwitch testMaterialSwitchDisabled = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (testMaterialSwitchDisabled != null) {
                                                                                                                                                                                                            id = R.id.test_material_switch_disabled_checked;
                                                                                                                                                                                                            MaterialSwitch testMaterialSwitchDisabledChecked = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (testMaterialSwitchDisabledChecked != null) {
                                                                                                                                                                                                                id = R.id.test_sharing_flow;
                                                                                                                                                                                                                Flow testSharingFlow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (testSharingFlow != null) {
                                                                                                                                                                                                                    id = R.id.top_margin_guide;
                                                                                                                                                                                                                    // top_margin_guide is the fourth and last Guideline
                                                                                                                                                                                                                    // checked.
                                                                                                                                                                                                                    Guideline topMarginGuide = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (topMarginGuide != null) {
                                                                                                                                                                                                                        id = R.id.trial_onboarding_finished;
                                                                                                                                                                                                                        CheckBox trialOnboardingFinished = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (trialOnboardingFinished != null) {
                                                                                                                                                                                                                            id = R.id.trial_promo_showed_check_box;
                                                                                                                                                                                                                            CheckBox trialPromoShowedCheckBox = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (trialPromoShowedCheckBox != null) {
                                                                                                                                                                                                                                id = R.id.unshare_everything;
                                                                                                                                                                                                                                MaterialButton unshareEverything = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (unshareEverything != null) {
                                                                                                                                                                                                                                    id = R.id.update_passkeys_after_melsalia_connection;
                                                                                                                                                                                                                                    CheckBox updatePasskeysAfterMelsaliaConnection = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                    if (updatePasskeysAfterMelsaliaConnection != null) {
                                                                                                                                                                                                                                        // Last of the 56 lookups. Reaching the return below
                                                                                                                                                                                                                                        // proves that every one of them was non-null.
                                                                                                                                                                                                                                        id = R.id.was_groups_shared;
                                                                                                                                                                                                                                        CheckBox wasGroupsShared = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                        // Innermost check. Only at this depth are all 56
                                                                                                                                                                                                                                        // locals known to be non-null, which is why
                                                                                                                                                                                                                                        // construction happens here.
                                                                                                                                                                                                                                        if (wasGroupsShared != null) {
                                                                                                                                                                                                                                            // The cast of rootView to ConstraintLayout runs only
                                                                                                                                                                                                                                            // after all descendants are found. A root of another
                                                                                                                                                                                                                                            // class throws ClassCastException here rather than
                                                                                                                                                                                                                                            // the missing-view NullPointerException. The
                                                                                                                                                                                                                                            // arguments follow the constructor's parameter order
                                                                                                                                                                                                                                            // one for one.
                                                                                                                                                                                                                                            return new DebugPanelBinding((ConstraintLayout) rootView,
                                                                                                                                                                                                                                                    accountDataSectionLayout, accountDataSectionTitle, appearanceGroup, appearanceSectionLayout,
                                                                                                                                                                                                                                                    appearanceSectionTitle, bottomMarginGuide, componentsSectionLayout,
                                                                                                                                                                                                                                                    componentsSectionTitle, createInitialDataForSharing, darkThemeButton,
                                                                                                                                                                                                                                                    deleteAllCreatedData, enableNewSftpAnnouncement,
                                                                                                                                                                                                                                                    enableNewSftpAnnouncementState, enableTermiusXAnnouncement,
                                                                                                                                                                                                                                                    enableTermiusXAnnouncementState, endMarginGuide,
                                                                                                                                                                                                                                                    featuresSectionLayout, featuresSectionTitle,
                                                                                                                                                                                                                                                    forceFetchTeamMembersButton, generateNewLocalCryptoButton,
                                                                                                                                                                                                                                                    hasDesktopDeviceBypass, isLoggedWithEnterpriseSso,
                                                                                                                                                                                                                                                    launchTeamVaultSetupButton, lightThemeButton,
                                                                                                                                                                                                                                                    openPromotionsDebuggerButton, openSentryDebuggerButton,
                                                                                                                                                                                                                                                    reloadAllDataButton, reloadAllDataKeepIdentitiesButton,
                                                                                                                                                                                                                                                    reloadHistoryEntriesButton, removeLastSyncTimeButton,
                                                                                                                                                                                                                                                    removeWasSharedFlagButton, setIncorrectRemoteFolder,
                                                                                                                                                                                                                                                    setRooted, showErrorSnackbar, showInfoSnackbar,
                                                                                                                                                                                                                                                    showProgressDialog, showRateUsItemInHosts, showSuccessSnackbar,
                                                                                                                                                                                                                                                    snackbarsFlow, startConnectionFlowProgressPrototype,
                                                                                                                                                                                                                                                    startMarginGuide, syncProgressIndicator, systemThemeButton,
                                                                                                                                                                                                                                                    testCryptorsButton, testCryptorsLayout, testEachDisposeCryptorsButton,
                                                                                                                                                                                                                                                    testMaterialSwitch, testMaterialSwitchDisabled, testMaterialSwitchDisabledChecked,
                                                                                                                                                                                                                                                    testSharingFlow, topMarginGuide, trialOnboardingFinished,
                                                                                                                                                                                                                                                    trialPromoShowedCheckBox, unshareEverything,
                                                                                                                                                                                                                                                    updatePasskeysAfterMelsaliaConnection, wasGroupsShared);
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a null check fails, since the success path returns first. Leaving
            // the labelled block keeps id at the first missing view's id. The label and the String
            // variable below can share the name missingId because Java keeps labels and local
            // variables in separate namespaces.
            break missingId;
        }
        // getResourceName turns the numeric id into the full package:type/entry form, for example
        // package:id/was_groups_shared when only the last lookup failed. It throws
        // Resources.NotFoundException if rootView's resources do not know the id. A null rootView
        // cannot produce a binding either; at the latest, this getResources call throws.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException whose message is the fixed prefix joined by concat to
        // the resolved name, for example Missing required view with ID:
        // package:id/dark_theme_button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Factory that combines inflation with bind. parent may be null only when attachToParent is
     * false, because attaching calls parent.addView.
     */
    public static DebugPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot set to false even when attaching, so the call returns the
        // layout's own root view rather than parent. A non-null parent is still used to build that
        // root's layout params from its XML attributes.
        View root = inflater.inflate(R.layout.debug_panel_fragment_layout, parent, false);
        // Attaching by hand, after inflation, keeps root as the value later passed to bind.
        // addView uses the layout params created during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required view is missing, the exception is
        // thrown when root has already been added to parent.
        return bind(root);
    }

    /**
     * Returns the same root view given to bind or inflated by inflate, typed as ConstraintLayout
     * so callers need no cast.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
