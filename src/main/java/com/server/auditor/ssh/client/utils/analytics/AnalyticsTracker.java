package com.server.auditor.ssh.client.utils.analytics;

import timber.log.Timber;

/**
 * The app's usage events. No analytics service is reached from here: events go to the log.
 */
public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    private boolean keyPickerDisplayed;

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /** A sign-up ended: accepted, or refused by the account service. */
    public void trackSignUpResult(boolean success) {
        Timber.d("Analytics event: sign-up %s", success ? "succeeded" : "failed");
    }

    /**
     * Sends one call that was held back while tracking was off.
     */
    public void trackPending() {
        Timber.d("Analytics event: pending call");
    }

    /** A bulk from the cloud was merged into the local data. */
    public void sendBulkMergedEvent() {
        Timber.d("Analytics event: bulk merged");
    }

    /** A sync failed with the server's status code. */
    public void sendSyncFailedEvent(int statusCode, String reason) {
        Timber.d("Analytics event: sync failed %d %s", statusCode, reason);
    }

    /** An entity of the cloud could not be decrypted or encrypted. */
    public void sendCryptoErrorEvent(Avo.Action action, Avo.Entity entity, Integer remoteId, int version) {
        Timber.d("Analytics event: crypto error %s %s %s v%d", action, entity, remoteId, version);
    }

    /** The team vault setup was started, from a screen, as one funnel. */
    public void trackSetupTeamCalteToStarted(Avo.OpenedFrom openedFrom, String flowId) {
        Timber.d("Analytics event: team vault setup started from %s (%s)", openedFrom, flowId);
    }

    /** The layout switched between the phone and the tablet form. */
    public void trackComposeIsTabletChanged() {
        Timber.d("Analytics event: tablet layout changed");
    }

    /** A step of the create-port-forwarding wizard was shown, for a kind of rule. */
    public void trackCreatePortForwardingWizardStep(Avo.CreatePortForwardingWizardStep step, Avo.PortForwardingType type) {
        Timber.d("Analytics event: port forwarding wizard step %s (%s)", step, type);
    }

    /** A multi-key identity's username was changed. */
    public void trackMultiKeyUpdated() {
        Timber.d("Analytics event: multi-key updated");
    }

    /** The sign-in chooser showed its sign-in options. */
    public void trackSignInOptionsShown() {
        Timber.d("Analytics event: sign-in options shown");
    }

    /** A screen was shown. */
    public void trackScreenView() {
        Timber.d("Analytics event: screen view");
    }

    /** The app came to the foreground. */
    public void trackSessionStart() {
        Timber.d("Analytics event: session start");
    }

    /** The app went to the background. */
    public void trackSessionEnd() {
        Timber.d("Analytics event: session end");
    }

    /** The plan the analytics' user properties name (kept after a logout). */
    public void setPlanType(String planType) {
        Timber.d("Analytics user property: plan %s", planType);
    }

    /** The app started; the version code is the one that ran before. */
    public void reportVersion(int lastVersionCode) {
        Timber.d("Analytics event: started after version %d", lastVersionCode);
    }

    /**
     * A keychain item was added; the counts are the keychain's items after the addition.
     */
    public void trackKeychainItemAdded(int biometricKeysCount, int sshKeysCount, int identitiesCount, int sshCertificatesCount, Avo.KeychainItemLocation location, Avo.KeySource keySource, Avo.KeychainItem keychainItem) {
        Timber.d("Analytics event: keychain item added (%s, %s, %s; %d biometric keys, %d keys, %d identities, %d certificates)", keychainItem, location, keySource, biometricKeysCount, sshKeysCount, identitiesCount, sshCertificatesCount);
    }

    /** A key is being added, in the add-key session with the given id. */
    public void trackAddKey(Avo.AddKeyOption option, String sessionId, Avo.NewKeyLocation location, Avo.KeychainItem keychainItem) {
        Timber.d("Analytics event: add key (%s, %s, %s, session %s)", option, location, keychainItem, sessionId);
    }

    /** The key picker of the add-key session with the given id was closed. */
    public void trackKeyPickerClosed(String sessionId) {
        Timber.d("Analytics event: key picker closed (session %s, shown %b)", sessionId, keyPickerDisplayed);
    }

    /** Whether the key picker is on screen, told with the picker's events. */
    public void setKeyPickerDisplayed(boolean displayed) {
        keyPickerDisplayed = displayed;
    }

    /** A bookmark was put on the session log of a connection. */
    public void trackSessionLogBookmarkAdded(app.hosts.model.LastConnectionDbModel connection, boolean hasComment) {
        Timber.d("Analytics event: session log bookmark added, with comment: %s", hasComment);
    }

    /** The bookmark of a connection's session log was changed. */
    public void trackSessionLogBookmarkEdited(app.hosts.model.LastConnectionDbModel connection, boolean hasComment) {
        Timber.d("Analytics event: session log bookmark edited, with comment: %s", hasComment);
    }

    /** A key's public key was sent on from its share sheet, in the given way. */
    public void trackSendingOption(Avo.SendingOption option) {
        Timber.d("Analytics event: public key sent (%s)", option);
    }

    public void trackChoosePlanOpened(Avo.ChoosePlanSource source) {
        Timber.d("Analytics event: choose plan opened (%s)", source);
    }

    public void trackExpiredSubscriptionOpened(Object expiredSubscriptionType) {
        Timber.d("Analytics event: expired subscription opened (%s)", expiredSubscriptionType);
    }

    /** A choose-plan session began, under a new id; the plans were opened by the user or by an expiry. */
    public void trackSessionCreated(String sessionId, boolean isUserInitiated) {
        Timber.d("Analytics event: plans session created %s (user initiated %b)", sessionId, isUserInitiated);
    }

    public void trackSessionStarted(String sessionId, boolean isUserInitiated) {
        Timber.d("Analytics event: plans session started %s (user initiated %b)", sessionId, isUserInitiated);
    }

    public void trackPlanDetailsShown(boolean isUserInitiated) {
        Timber.d("Analytics event: plan details shown (user initiated %b)", isUserInitiated);
    }

    public void trackPlanSelected(boolean isUserInitiated) {
        Timber.d("Analytics event: plan selected (user initiated %b)", isUserInitiated);
    }

    public void trackTermsShown(boolean isUserInitiated, com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm term) {
        Timber.d("Analytics event: terms shown %s (user initiated %b)", term, isUserInitiated);
    }

    public void trackTermsSelected(boolean isUserInitiated, com.server.auditor.ssh.client.ui.chooseplan.data.ChoosePlanSubscriptionTerm term) {
        Timber.d("Analytics event: terms selected %s (user initiated %b)", term, isUserInitiated);
    }

    /** Whether a store purchase went through (false: it was not started or was cancelled). */
    public void trackPurchaseFlag(boolean purchased, boolean isUserInitiated) {
        Timber.d("Analytics event: purchase %b (user initiated %b)", purchased, isUserInitiated);
    }

    public void trackDowngradeFromPro() {
        Timber.d("Analytics event: downgrade from Pro");
    }

    public void trackDowngradeFromTeamTrial(boolean isTrialExtensionAvailable) {
        Timber.d("Analytics event: downgrade from team trial (extension available: %s)", isTrialExtensionAvailable);
    }

    public void trackBuyProMonthlyClick() {
        Timber.d("Analytics event: buy Pro monthly");
    }

    public void trackBuyProAnnuallyClick() {
        Timber.d("Analytics event: buy Pro annually");
    }

    public void trackBuyTeamClick() {
        Timber.d("Analytics event: buy Team");
    }

    public void trackBuyBusinessClick() {
        Timber.d("Analytics event: buy Business");
    }

    public void trackTryTeamFreeClick() {
        Timber.d("Analytics event: try Team free");
    }

    public void trackTryBusinessFreeClick() {
        Timber.d("Analytics event: try Business free");
    }

    public void trackPasswordLeakCheck(Avo.Leaked leaked) {
        Timber.d("Analytics event: password leak check (%s)", leaked);
    }

    public void trackBackUpAndSyncPromoAction() {
        Timber.d("Analytics event: backup and sync promo closed");
    }

    public void trackSyncState(boolean syncEnabled) {
        Timber.d("Analytics event: backup and sync state, sync enabled %s", syncEnabled);
    }

    public void trackDesktopPromoScreenShown() {
        Timber.d("Analytics event: desktop promo screen shown");
    }

    public void trackDesktopPromoMainAction() {
        Timber.d("Analytics event: desktop promo main action");
    }

    public void trackDesktopPromoSecondaryAction() {
        Timber.d("Analytics event: desktop promo secondary action");
    }

    public void trackVaultSetupFinished() {
        Timber.d("Analytics event: vault setup finished");
    }

    public void trackScreenOpened() {
        Timber.d("Analytics event: screen opened");
    }

    public void trackRegistrationFlowOpened() {
        Timber.d("Analytics event: registration flow opened");
    }

    /** The screen the onboarding was opened from, by the request code it was started with. */
    public int getFromByRequestCode(int requestCode) {
        return requestCode;
    }

    public void trackOnboardingScreenShown(int from, boolean isAuthed) {
        Timber.d("Analytics event: onboarding shown (from %d, signed in %b)", from, isAuthed);
    }

    public void trackOnboardingScreenViewed(int from, boolean isAuthed) {
        Timber.d("Analytics event: onboarding viewed (from %d, signed in %b)", from, isAuthed);
    }

    private String authType;

    /** How the current sign-in authenticates (set when its screen opens). */
    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String authTypeOf(com.server.auditor.ssh.client.models.account.AuthenticationModel authentication) {
        return getAuthenticationType(authentication);
    }

    public void trackError(String error) {
        Timber.d("Analytics event: sign-in error (%s, %s)", authType, error);
    }

    public void trackChooseTwoFactorProviderScreenShown() {
        Timber.d("Analytics event: two-factor provider chooser shown");
    }

    public void trackTwoFactorProviderChosen(long providerId) {
        Timber.d("Analytics event: two-factor provider %d chosen", providerId);
    }

    /** The user went to the store to rate the app from the settings. */
    public void sendRateAppEvent() {
        Timber.d("Analytics event: rate app opened");
    }

    /** A user signed in, with the plan and the way of signing in. */
    public void trackSignIn(String email, com.server.auditor.ssh.client.synchronization.api.models.user.UserPlanModel userPlan, String authenticationType) {
        Timber.d("Analytics event: signed in (%s plan, %s)", userPlan.getPlanType(), authenticationType);
    }

    /** The sign-in's password step was shown, for the way of signing in. */
    public void trackSignInScreen(String authenticationType) {
        Timber.d("Analytics event: sign-in screen shown (%s)", authenticationType);
    }

    /** The sign-in screen event of an authentication: the way of signing in it stands for. */
    public String createSignInScreenEvent(com.server.auditor.ssh.client.models.account.AuthenticationModel authentication) {
        return getAuthenticationType(authentication);
    }

    /** The way of signing in that an authentication stands for, as the sign-in event names it. */
    public String getAuthenticationType(com.server.auditor.ssh.client.models.account.AuthenticationModel authentication) {
        if (authentication instanceof com.server.auditor.ssh.client.models.account.EnterpriseSingleSignOnAuthentication) {
            return "enterprise_sso";
        }
        if (authentication instanceof com.server.auditor.ssh.client.models.account.FirebaseSingleSignOnAuthentication) {
            return "firebase";
        }
        return "email";
    }

    /** A sign-in that must show the sharing screen again started, failed or completed. */
    public void trackReloginSharingStarted() {
        Timber.d("Analytics event: relogin sharing started");
    }

    public void trackReloginSharingFailed() {
        Timber.d("Analytics event: relogin sharing failed");
    }

    public void trackReloginSharingCompleted() {
        Timber.d("Analytics event: relogin sharing completed");
    }

    /** A team key, a team member's key or a personal key pair was set up. */
    public void trackNewTeamKey() {
        Timber.d("Analytics event: new team key");
    }

    public void trackTeamMemberKey() {
        Timber.d("Analytics event: team member key");
    }

    public void trackNewKeyPair() {
        Timber.d("Analytics event: new key pair");
    }

    /** The terminal's shortcut keys were opened from the settings. */
    public void trackShortcutsSettingsOpened() {
        Timber.d("Analytics event: shortcuts settings opened");
    }

    /** The app came back to the foreground. */
    public void trackAppForeground() {
        Timber.d("Analytics event: app foreground");
    }

    /** A connection of a kind (SSH, SFTP, Telnet...) was started. */
    public void trackConnectionStarted(com.server.auditor.ssh.client.models.connections.Connection connection, String type) {
        Timber.d("Analytics event: connection started (%s)", type);
    }

    public void trackConnectionSucceeded(com.server.auditor.ssh.client.models.connections.Connection connection, String type) {
        Timber.d("Analytics event: connection succeeded (%s)", type);
    }

    public void trackConnection(com.server.auditor.ssh.client.models.connections.Connection connection, String type, int status, String reason, int failedSshIdKeys) {
        Timber.d("Analytics event: connection (%s, status %d)", type, status);
    }

    public void trackConnectionOrigin(com.server.auditor.ssh.client.models.connections.Connection connection, String type) {
        Timber.d("Analytics event: connection origin (%s)", type);
    }

    public void trackConnectionCancel(com.server.auditor.ssh.client.models.connections.Connection connection, String type, int failedSshIdKeys) {
        Timber.d("Analytics event: connection canceled (%s)", type);
    }

    public void trackTerminalSessionConnect(com.server.auditor.ssh.client.models.connections.Connection connection, boolean hostUpdated) {
        Timber.d("Analytics event: terminal session connected");
    }

    public void logConnectionType(com.server.auditor.ssh.client.models.connections.Connection connection, String type) {
        Timber.d("Analytics event: connection type %s", type);
    }

    public void logConnectionFailed(com.server.auditor.ssh.client.models.connections.Connection connection, String type, int errorType, int errorCode, int failedSshIdKeys) {
        Timber.d("Analytics event: connection failed (%s) %d %d", type, errorType, errorCode);
    }

    public void logCancelDialog(com.server.auditor.ssh.client.models.connections.Connection connection, String type, int failedSshIdKeys) {
        Timber.d("Analytics event: connection dialog canceled (%s)", type);
    }

    public void logDisconnectMessage(int reasonCode, String uuid, long sessionLogSize) {
        Timber.d("Analytics event: disconnected with reason %d", reasonCode);
    }

    public void logRequestedConnectionProperty(Avo.RequestedConnectionProperty property, String uuid) {
        Timber.d("Analytics event: connection asked for %s", property);
    }

    /** A session ended: the event's number, the connection and the size of its session log. */
    public void sendEvent(int event, String uuid, Long sessionLogSize) {
        Timber.d("Analytics event: %d", event);
    }

    /** The connection flow asked for a password, for the host with this uuid. */
    public void trackPassword(String hostUuid) { trackConnectionPrompt("password", hostUuid); }

    public void trackPassphrase(String hostUuid) { trackConnectionPrompt("passphrase", hostUuid); }

    public void trackKeyboardInteractive(String hostUuid) { trackConnectionPrompt("keyboard-interactive", hostUuid); }

    public void trackUsername(String hostUuid) { trackConnectionPrompt("username", hostUuid); }

    public void trackConnectionType(String hostUuid) { trackConnectionPrompt("connection type", hostUuid); }

    public void trackSshKeyInteractive(String hostUuid) { trackConnectionPrompt("SSH key", hostUuid); }

    private void trackConnectionPrompt(String prompt, String hostUuid) {
        Timber.d("Analytics event: %s prompt %s", prompt, hostUuid);
    }
    /** A snippet was run or pasted: where from, whether shared, its package and variable count. */
    public void trackSnippetAction(com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin origin, boolean isShared,
                                   Long packageId, int variablesCount, String snippetRemoteId, Avo.SnippetActionType action) {
        Timber.d("Analytics event: snippet %s from %s", action, origin);
    }
    /** A file was uploaded into a session, from where. */
    public void sendUploadEvent(Avo.UploadSource source, String value) {
        Timber.d("Analytics event: upload %s", source);
    }
    /** An upload into a session started, succeeded, failed or was cancelled. */
    public void trackUploadStart(String sessionUUID) {
        Timber.d("Analytics event: upload start");
    }
    public void trackUploadSuccess(String extension, String sessionUUID) {
        Timber.d("Analytics event: upload success %s", extension);
    }
    public void trackUploadFailure(Avo.UploadFailureReason reason, String message, String sessionUUID) {
        Timber.d("Analytics event: upload failure %s %s", reason, message);
    }
    public void trackUploadCancelled(String sessionUUID) {
        Timber.d("Analytics event: upload cancelled");
    }
    /** The SSH key editor was opened. */
    public void trackEditKeyScreenOpened() {
        Timber.d("Analytics event: edit key screen opened");
    }

    /** A way to add a key or certificate was chosen, in the add-key session with the given id. */
    public void trackAddKeyOptionSelected(Avo.AddKeyOption option, String funnelId, Avo.NewKeyLocation location, Avo.KeychainItem keychainItem) {
        Timber.d("Analytics event: add key option selected (%s, %s, %s, session %s)", option, location, keychainItem, funnelId);
    }

    /** The add options of a keychain item were opened. */
    public void trackAddKeychainItemOptionsOpened(Avo.KeychainItem keychainItem, Avo.NewKeyLocation location) {
        Timber.d("Analytics event: add keychain item options opened (%s, %s)", keychainItem, location);
    }

    /** A FIDO key was pasted into the key editor. */
    public void trackFidoKeyPasted(String funnelId) {
        Timber.d("Analytics event: FIDO key pasted (session %s)", funnelId);
    }

    /** A FIDO key was imported into the key editor. */
    public void trackFidoKeyImported(String funnelId) {
        Timber.d("Analytics event: FIDO key imported (session %s)", funnelId);
    }

    /** The key's export (share) was asked for. */
    public void trackExportKeyClicked(boolean fromHost) {
        Timber.d("Analytics event: export key clicked (from host: %b)", fromHost);
    }

    /** The key's export to a host was asked for. */
    public void trackExportKeyToHostClicked(boolean fromHost) {
        Timber.d("Analytics event: export key to host clicked (from host: %b)", fromHost);
    }

    /** Share to team was asked for from an editor. */
    public void trackShareToTeamClicked() {
        Timber.d("Analytics event: share to team clicked");
    }

    /** The vault selector was opened, for the vault change with the given id. */
    public void trackVaultSelectorOpened(Avo.OpenedFrom openedFrom, String changeVaultId) {
        Timber.d("Analytics event: vault selector opened (%s, %s)", openedFrom, changeVaultId);
    }

    /** An entity's vault change started. */
    public void trackChangeVaultStarted(vaultevents.VaultChangeEvent event) {
        Timber.d("Analytics event: change vault started (%s)", event);
    }

    /** An entity's vault change completed. */
    public void trackChangeVaultCompleted(vaultevents.VaultChangeResultEvent event) {
        Timber.d("Analytics event: change vault completed (%s)", event);
    }


    /** The app lock's method or timeout was changed in the settings. */
    public void trackEvent() {
        Timber.d("Analytics event: app lock changed");
    }

    /** The grace-period notice was shown. */
    public void trackGracePeriodShown() {
        Timber.d("Analytics event: grace period shown");
    }

    public void trackDoItLaterClick() {
        Timber.d("Analytics event: grace period do it later");
    }

    public void trackUpdateDetailsClick() {
        Timber.d("Analytics event: grace period update details");
    }


    /** A host was created, from a screen, in a way. */
    public void trackHostCreated(boolean shared, boolean asymmetric, boolean ed25519Supported, boolean keysInstallable,
                                 Avo.HostCreationOrigin origin, Avo.HostCreationMethod method) {
        Timber.d("Analytics event: host created from %s by %s (shared %b)", origin, method, shared);
    }

    /** A group was deleted. */
    public void trackGroupDeleted(long remoteId, boolean shared, boolean asymmetric, boolean ed25519Supported,
                                  boolean keysInstallable) {
        Timber.d("Analytics event: group %d deleted (shared %b)", remoteId, shared);
    }
    /** Keeping Pro was chosen on the end-of-trial offer, for a billing term. */
    public void trackKeepClick(Object subscriptionTerm) {
        Timber.d("Analytics event: keep Pro (%s)", subscriptionTerm);
    }

    /** The end-of-trial offer to keep Pro was declined. */
    public void trackRejectClick() {
        Timber.d("Analytics event: keep Pro declined");
    }

    /** The number of team members when the trial extension was offered. */
    public void trackTeamMembersCount(int count) {
        Timber.d("Analytics event: team members count %d", count);
    }

    /** The trial extension was asked for. */
    public void trackExtendTrialClick() {
        Timber.d("Analytics event: trial extension asked for");
    }

    /** The trial extension was declined, with or without sharing data. */
    public void trackRejectTrialExtension(boolean withShareData) {
        Timber.d("Analytics event: trial extension declined (share data: %b)", withShareData);
    }

    /** The personal Backup & Sync promo was opened. */
    public void trackSyncPromoOpened(Avo.From from, boolean isTrial) {
        Timber.d("Analytics event: sync promo opened from %s (trial: %b)", from, isTrial);
    }

    /** The Backup & Sync flow was started. */
    public void trackBackupAndSyncFlowStarted() {
        Timber.d("Analytics event: backup and sync flow started");
    }

    /** The invitation of a team member was opened. */
    public void trackInviteTeamMemberOpened(Avo.OpenedFrom from, String offerId) {
        Timber.d("Analytics event: invite team member opened from %s (%s)", from, offerId);
    }

    /** The expired team subscription's notice was shown to the team's owner. */
    public void sendExpiredTeamOwnerScreenViewed() {
        Timber.d("Analytics event: expired team owner notice shown");
    }

    /** The team's owner chose to renew the expired team subscription. */
    public void sendExpiredTeamOwnerRenewClicked() {
        Timber.d("Analytics event: expired team owner renew");
    }

    /** A notice of the plans' screens was shown. */
    public void trackScreenShown() {
        Timber.d("Analytics event: plan notice shown");
    }

    /** Contact sales was chosen on the expired-enterprise notice. */
    public void trackContactClick() {
        Timber.d("Analytics event: contact sales");
    }

    /** The expired team subscription's notice was shown to a team member. */
    public void logAnalyticsEvent() {
        Timber.d("Analytics event: expired team member notice shown");
    }

    /** The port forwarding rules list's add action opened the rule wizard. */
    public void trackPortForwardingCreationStarted() {
        Timber.d("Analytics event: port forwarding creation started");
    }

    /** A host's colour scheme was changed in its editor (the app's default scheme beside it). */
    public void sendColorThemeChangedEvent(String colorScheme, String defaultColorScheme) {
        Timber.d("Analytics event: host color theme %s (default %s)", colorScheme, defaultColorScheme);
    }

    /** The two-factor authentication set-up screen was opened. */
    public void logScreenOpened() {
        Timber.d("Analytics event: two-factor authentication set-up opened");
    }

    /** A group's colour scheme was changed in its editor. */
    public void sendColorThemeChangedInGroupEvent(String colorScheme, String defaultColorScheme) {
        Timber.d("Analytics event: group color theme %s (default %s)", colorScheme, defaultColorScheme);
    }

    /** The team trial was extended (team members count, days added). */
    public void trackTrialSuccessfullyExtended(int teamMembersCount, int extendedByDays) {
        Timber.d("Analytics event: trial extended by %d days (team members %d)", extendedByDays, teamMembersCount);
    }

    /** The number of team members, kept with the events that follow. */
    public void setTeamMembersCount(int count) {
        Timber.d("Analytics: team members count %d", count);
    }

    /** The sign-up screen's way of signing up, as the sign-up events name it. */
    public String getAuthType(com.server.auditor.ssh.client.models.account.AuthenticationModel authentication) {
        return getAuthenticationType(authentication);
    }

    /** Where a sign-up flow was opened from: the flow's feature type. */
    public String getFlowSource(int flowType) {
        return String.valueOf(flowType);
    }

    /** A new account was made (email, where the flow came from, the way of signing up). */
    public void trackSignUp(String email, String flowSource, String authType, boolean optIn, String version) {
        Timber.d("Analytics event: signed up (from %s, %s, v%s)", flowSource, authType, version);
    }

    /** The sign-up password screen was shown. */
    public void trackSignUpScreen(String authType) {
        Timber.d("Analytics event: sign-up screen shown (%s)", authType);
    }

    /** The welcome sign-up's init-vault step was shown. */
    public void trackSignUpInitPersonalVault() {
        Timber.d("Analytics event: sign-up init personal vault screen shown");
    }

    /** The session logs screen was opened. */
    public void trackSessionLogsScreenOpened() {
        Timber.d("Analytics event: the session logs screen was opened");
    }

    /** The session logs were sorted by date. */
    public void trackSessionLogsDateSortClick() {
        Timber.d("Analytics event: the session logs were sorted by date");
    }

    /** The session logs were sorted by bookmark. */
    public void trackSessionLogsSavedSortClick() {
        Timber.d("Analytics event: the session logs were sorted by bookmark");
    }

    /** The session logs' set-up-a-vault promotion was dismissed. */
    public void trackSetupVaultPromotionDismissed() {
        Timber.d("Analytics event: the session logs' set-up-a-vault promotion was dismissed");
    }

    /** The session logs' enable-sync promotion was dismissed. */
    public void trackEnableSyncPromotionDismissed() {
        Timber.d("Analytics event: the session logs' enable-sync promotion was dismissed");
    }

    /** The session logs' enable-sharing promotion was dismissed. */
    public void trackEnableSharingPromotionDismissed() {
        Timber.d("Analytics event: the session logs' enable-sharing promotion was dismissed");
    }

    /** The session logs' enable-retention promotion was dismissed. */
    public void trackEnableRetentionPromotionDismissed() {
        Timber.d("Analytics event: the session logs' enable-retention promotion was dismissed");
    }

    /** Set up a vault was pressed on the session logs screen. */
    public void trackSetupVaultClick() {
        Timber.d("Analytics event: set up a vault was pressed on the session logs screen");
    }

    /** Unlock sync was pressed on the session logs screen. */
    public void trackUnlockSyncClick() {
        Timber.d("Analytics event: unlock sync was pressed on the session logs screen");
    }

    /** Extend the retention policy was pressed on the session logs screen. */
    public void trackExtendRetentionPolicyClick() {
        Timber.d("Analytics event: extend the retention policy was pressed on the session logs screen");
    }

    /** Invite members was pressed on the session logs screen. */
    public void trackInviteMembersClick() {
        Timber.d("Analytics event: invite members was pressed on the session logs screen");
    }

    /** Manage logs was pressed on the session logs screen. */
    public void trackManageLogsClick() {
        Timber.d("Analytics event: manage logs was pressed on the session logs screen");
    }

    /** A session log's bookmark was removed. */
    public void trackBookmarkUpdate(app.hosts.model.LastConnectionDbModel connection, boolean hasComment) {
        Timber.d("Analytics event: session log bookmark removed, had a comment: %s", hasComment);
    }

    /** The snippet editor's add-variable button was tapped (the snippet's server id, if saved). */
    public void sendAddSnippetVariableClicked(String snippetId) {
        Timber.d("Analytics event: add snippet variable clicked %s", snippetId);
    }

    /** A variable of the given name length was put in a snippet's script. */
    public void sendSnippetVariableAdded(String snippetId, int variableLength) {
        Timber.d("Analytics event: snippet variable added %s (%d)", snippetId, variableLength);
    }

    /** A snippet was created: the snippets now saved, how many were created, its variables and source. */
    public void sendSnippetCreated(int totalSnippetsCount, int createdCount, String script, boolean isInTeamVault,
            int variablesCount, Avo.SnippetCreationSource source) {
        Timber.d("Analytics event: snippet created (%d of %d, %d variables, team %b, %s)", createdCount,
                totalSnippetsCount, variablesCount, isInTeamVault, source);
    }

    /** The snippet editor's name for {@link #trackChangeVaultStarted}. */
    public void sendChangeVaultStarted(vaultevents.VaultChangeEvent event) {
        trackChangeVaultStarted(event);
    }

    /** The snippet editor's name for {@link #trackChangeVaultCompleted}. */
    public void sendChangeVaultCompleted(vaultevents.VaultChangeResultEvent event) {
        trackChangeVaultCompleted(event);
    }

    /** The team vault onboarding was started from an editor. */
    public void sendTeamVaultOnboardingStarted() {
        Timber.d("Analytics event: team vault onboarding started");
    }

    /** The team vault setup was opened. */
    public void sendSetupTeamVaultOpened(Avo.OpenedFrom openedFrom, String funnelId) {
        Timber.d("Analytics event: setup team vault opened from %s (%s)", openedFrom, funnelId);
    }

    /** The connections screen was opened. */
    public void sendScreenOpened() {
        Timber.d("Analytics event: connections screen opened");
    }

    /** The tracker, as the session logs screen asks for it. */
    public static AnalyticsTracker get() {
        return getInstance();
    }

    /** The session logs' oversized-logs promotion was shown. */
    public void trackOversizedLogsPromotionShown() {
        Timber.d("Analytics event: the session logs' oversized-logs promotion was shown");
    }

    /** The session logs' set-up-a-vault promotion was shown. */
    public void trackSetupVaultPromotionShown() {
        Timber.d("Analytics event: the session logs' set-up-a-vault promotion was shown");
    }

    /** The session logs' enable-sync promotion was shown. */
    public void trackEnableSyncPromotionShown() {
        Timber.d("Analytics event: the session logs' enable-sync promotion was shown");
    }

    /** The session logs' enable-sharing promotion was shown. */
    public void trackEnableSharingPromotionShown() {
        Timber.d("Analytics event: the session logs' enable-sharing promotion was shown");
    }

    /** The session logs' enable-retention promotion was shown. */
    public void trackEnableRetentionPromotionShown() {
        Timber.d("Analytics event: the session logs' enable-retention promotion was shown");
    }

    /** The end of trial's invite step was opened for an existing team. */
    public void trackInviteMembersScreenOpened() {
        Timber.d("Analytics event: invite members screen opened");
    }

    /** The end of trial's invite step was opened for a team still to be made. */
    public void trackInviteMembersScreenOpenedWithNewTeam() {
        Timber.d("Analytics event: invite members screen opened with a new team");
    }

    /** The end of trial's invite step went on with this many invitations. */
    public void trackInvitesSent(int invitesCount) {
        Timber.d("Analytics event: %d invites sent", invitesCount);
    }

    /** The sharing screen is to be shown again after a sign-in with the master password. */
    public void trackSharingScreenShown() {
        Timber.d("Analytics event: relogin sharing screen shown");
    }

    /** An add-vault entry was chosen, from where. */
    public void trackNewVaultSource(Avo.NewVaultSource source) {
        Timber.d("Analytics event: new vault from %s", source);
    }

    /** The vaults selector now shows this many of the local vaults. */
    public void trackVaultsSelected(int selectedCount, int vaultsCount) {
        Timber.d("Analytics event: %d of %d vaults selected", selectedCount, vaultsCount);
    }

    /** A screen was opened. */
    public void reportScreenOpened(Avo.OnScreen screen) {
        Timber.d("Analytics event: screen %s opened", screen);
    }

    /** The team vault setup was opened from a list's context menu or the vault picker. */
    public void reportTeamVaultSetupOpened(Avo.OpenedFrom openedFrom, String flowId) {
        Timber.d("Analytics event: team vault setup opened from %s (%s)", openedFrom, flowId);
    }

    /** The credentials sharing mode of a vault change was chosen. */
    public void trackCredentialsSharingModeSelected(Avo.CredentialsSharingMode mode, String changeVaultId) {
        Timber.d("Analytics event: credentials sharing mode %s (%s)", mode, changeVaultId);
    }

    /** The editor's vault selector was shown for a vault change. */
    public void trackEditorVaultSelectorShown(String changeVaultId) {
        Timber.d("Analytics event: editor vault selector shown (%s)", changeVaultId);
    }

    /** A sharing button was tapped. */
    public void reportSharingButtonClicked(Avo.SharingButtonLocation location, Avo.SharedEntity entity) {
        Timber.d("Analytics event: sharing button at %s for %s", location, entity);
    }

    /** Sends the analytics flags once their setting is on. */
    public void accomplishAndUpdateFlags() {
        Timber.d("Analytics event: flags updated");
    }

    /** A session's colour scheme was changed, with the scheme the settings name. */
    public void trackColorSchemeChanged(String colorScheme, String settingsColorScheme) {
        Timber.d("Analytics event: colour scheme changed to %s (settings %s)", colorScheme, settingsColorScheme);
    }

    /** The signed-in account the analytics' user properties name. */
    public void setUserId(String userId) {
        Timber.d("Analytics user property: user %s", userId);
    }

    /** The account's team (as the account sync reads it). */
    public void setTeamId(int teamId) {
        Timber.d("Analytics user property: team %d", teamId);
    }

    /** The account has no team any more. */
    public void clearTeamId() {
        Timber.d("Analytics user property: no team");
    }

    /** Whether events are sent at all (the settings' analytics switch). */
    public void setTrackingEnabled(boolean enabled) {
        Timber.d("Analytics tracking enabled: %b", enabled);
    }

    /** The level of the messages logged with the events. */
    public void setLevel(int level) {
        Timber.d("Analytics log level: %d", level);
    }

    public void clearSession() {
        Timber.d("Analytics session cleared");
    }

    public void resetSession() {
        Timber.d("Analytics session reset");
    }

    /** An event with its count and comment. */
    public void trackEvent(int count, String comment) {
        Timber.d("Analytics event: %d (%s)", count, comment);
    }

    /** The rating the user gave the app. */
    public void setRating(int rating) {
        Timber.d("Analytics user property: rating %d", rating);
    }

    public void trackEncryptionMigrationWizardStep(Avo.EncryptionMigrationWizardStep step) {
        Timber.d("Analytics event: encryption migration wizard step %s", step);
    }

    public void trackAutoChoice(Avo.Auto choice) {
        Timber.d("Analytics event: auto choice %s", choice);
    }

    public void trackSnippetCreation(int snippetId, int hostsCount, String script, boolean isShared, int position,
                                     Avo.SnippetCreationSource source) {
        Timber.d("Analytics event: snippet %d created from %s (hosts %d, position %d)", snippetId, source, hostsCount, position);
    }

    /** The in-terminal snippets hint was dismissed. */
    public void trackHintDismissed() {
        Timber.d("Analytics event: snippets hint dismissed");
    }

    /** The account's enterprise; cleared when the account has none. */
    public void setEnterpriseId(int enterpriseId) {
        Timber.d("Analytics user property: enterprise %d", enterpriseId);
    }

    public void clearEnterpriseId() {
        Timber.d("Analytics user property: no enterprise");
    }

    /** A request's answer could not be used: its status code and why. */
    public void trackFailure(int statusCode, String reason) {
        Timber.d("Analytics event: failure %d %s", statusCode, reason);
    }

    /** The hosts screen's add actions opened the new host editor. */
    public void trackNewHostStarted(Avo.HostCreationOrigin origin) {
        Timber.d("Analytics event: new host started (%s)", origin);
    }

    public void trackNewGroupStarted() {
        Timber.d("Analytics event: new group started");
    }

    /** A key editor was shown. */
    public void trackEditKeyScreenShown() {
        Timber.d("Analytics event: edit key screen shown");
    }

    /** The flow that shares a key from its editor started (or ended). */
    public void setKeychainFlowStarted(boolean started) {
        Timber.d("Analytics event: keychain share flow started %b", started);
    }

    /** The flow that picks a key's vault started (or ended). */
    public void setVaultPickerFlowStarted(boolean started) {
        Timber.d("Analytics event: vault picker flow started %b", started);
    }

    /** The snippets list's edit action opened a snippet's editor. */
    public void trackEdit() {
        Timber.d("Analytics event: snippet edit");
    }

    /** The snippets list's add actions opened the new snippet or new package editor. */
    public void trackAddSnippet() {
        Timber.d("Analytics event: new snippet started");
    }

    public void trackAddPackage() {
        Timber.d("Analytics event: new package started");
    }

    /** A package was deleted from the snippets list. */
    public void trackPackageDelete(com.server.auditor.ssh.client.database.models.SnippetPackageDBModel packageModel) {
        Timber.d("Analytics event: package deleted");
    }

    /** Snippets were deleted from the snippets list: how many there are and how many went. */
    public void trackDeleteCount(int snippetsCount, int deletedCount) {
        Timber.d("Analytics event: %d of %d snippets deleted", deletedCount, snippetsCount);
    }

    /** The AI assistant's card was opened over a session's terminal (the host's uuid, if any). */
    public void reportAiAssistantOpen(String connectionUuid) {
        Timber.d("Analytics event: AI assistant opened (%s)", connectionUuid);
    }

    /** A prompt was sent to the AI assistant. */
    public void reportAiRequestSent(String requestId) {
        Timber.d("Analytics event: AI request sent %s", requestId);
    }

    /** The AI assistant answered a prompt with a command. */
    public void reportAiResponseReceived(String requestId) {
        Timber.d("Analytics event: AI response received %s", requestId);
    }

    /** The prompt of an answered request was opened again for editing. */
    public void reportAiRequestEdit(String requestId) {
        Timber.d("Analytics event: AI request edited %s", requestId);
    }

    /** The generated command was run in the terminal (edited or as generated). */
    public void reportAiSnippetRun(boolean edited, String requestId, boolean paste) {
        Timber.d("Analytics event: AI command run %s (edited %b, from the keyboard %b)", requestId, edited, paste);
    }

    /** The generated command was pasted into the terminal (edited or as generated). */
    public void reportAiSnippetPasted(boolean edited, String requestId) {
        Timber.d("Analytics event: AI command pasted %s (edited %b)", requestId, edited);
    }

    /** A keychain item was chosen, with the counts of the listed multi-keys, identities and keys. */
    public void trackSelection(int multiKeysCount, int identitiesCount, int keysCount, Avo.KeychainItemLocation location,
                               Avo.KeychainItem item, int certificatesCount) {
        Timber.d("Analytics event: keychain %s chosen at %s (%d multi-keys, %d identities, %d keys, %d certificates)",
                item, location, multiKeysCount, identitiesCount, keysCount, certificatesCount);
    }

    /** The type of a new keychain item was chosen. */
    public void trackKeyTypeChosen(Avo.KeychainItem item, Avo.NewKeyLocation location) {
        Timber.d("Analytics event: new %s chosen at %s", item, location);
    }

    /** FIDO key generation was asked for, in the add-key session with the given id. */
    public void trackFidoKeyGenerateClicked(String funnelId) {
        Timber.d("Analytics event: FIDO key generate clicked (session %s)", funnelId);
    }

    /** A key was opened from the keychain's selection menu. */
    public void trackKeyOpenFromMenu(boolean biometric) {
        Timber.d("Analytics event: key opened from menu (biometric %b)", biometric);
    }

    /** A key was opened from its keychain row. */
    public void trackSshKeyOpen(boolean biometric) {
        Timber.d("Analytics event: key opened (biometric %b)", biometric);
    }
}
