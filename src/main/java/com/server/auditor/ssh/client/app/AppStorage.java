package com.server.auditor.ssh.client.app;

import androidx.biometric.BiometricPrompt;

/**
 * The app settings and in-memory state the connection flow screen reads, kept in TermiusStorage.
 */
public final class AppStorage {
    private static final AppStorage instance = new AppStorage();

    private Object activeConnectionFlow;

    public static AppStorage getInstance() {
        return instance;
    }

    /** The stored theme's code (0 light, 1 dark, 2 system; light when none is stored, as the settings show it). */
    public int getThemeType() {
        return TermiusStorage.THEMES.indexOf(TermiusStorage.getInstance().getInsensitiveKeyValueRepository().getString("theme", "Light"));
    }

    /** The signature a biometric key waits to have unlocked, which the engine stores. */
    public BiometricPrompt.CryptoObject getBiometricCryptoObject() {
        return TermiusStorage.getInstance().getCryptoObject();
    }

    public void setBiometricCryptoObject(BiometricPrompt.CryptoObject cryptoObject) {
        TermiusStorage.getInstance().setCryptoObject(cryptoObject);
    }

    /** The connection flow shown now; null once its screen is gone. */
    public void setActiveConnectionFlow(Object activeConnectionFlow) {
        this.activeConnectionFlow = activeConnectionFlow;
    }

    /** The encrypted key-value storage that holds the app lock's codes and timeouts. */
    public keystore.KeyValueStorage getKeyValueStorage() {
        return TermiusStorage.getInstance().getKeyValueStorage();
    }

    private final androidx.lifecycle.MutableLiveData<String> bulkAccountResult = new androidx.lifecycle.MutableLiveData<>();

    public app.di.AppPreferences getInsensitiveKeyValueRepository() {
        return TermiusStorage.getInstance().getInsensitiveKeyValueRepository();
    }

    /** The signed-in account's credentials; null when signed out. */
    public com.server.auditor.ssh.client.synchronization.api.models.ApiKey getApiKey() {
        return TermiusStorage.getInstance().getApiKey();
    }

    /** The outcome of the last account bulk sync ("success" once merged). */
    public androidx.lifecycle.MutableLiveData<String> getBulkAccountResult() {
        return bulkAccountResult;
    }

    /** Whether screens that show secrets keep their window out of screenshots (the security setting). */
    public boolean shouldSecureScreen() {
        return TermiusStorage.getInstance().isScreenSecurityEnabled();
    }

    /** Whether a sync with the cloud is running (the lists' pull-to-refresh spinner). */
    public androidx.lifecycle.LiveData<Boolean> getSyncInProgress() {
        return TermiusStorage.getInstance().getSyncInProgress();
    }

    /** A key is generated on the device itself, which needs no account. */
    public boolean isKeyGenerationAllowed() {
        return true;
    }

    /** The identity editor's default hint, read from stored bytes that no file of the first commit writes: none. */
    public byte[] getStoredSecretBytes() {
        return null;
    }

    /** Whether the lists can sync with the cloud: an account is signed in. */
    public boolean isSyncAvailable() {
        return TermiusStorage.getInstance().isLogined();
    }

    // The account and team data a plan change stores (DeactivateTeamUseCase), chained as its
    // callers chain them.

    /** Whether the vault is synced with the cloud (the Backup & Sync setting). */
    public boolean isSecureSyncEnabled() {
        return TermiusStorage.getInstance().isSyncEnabled();
    }

    /** Whether the encrypted vault exists here: the account's personal key is stored. */
    public boolean isVaultCreated() {
        return hasPersonalKey();
    }

    public app.di.AppPreferences getPreferences() {
        return TermiusStorage.getInstance().getPreferences();
    }

    public boolean hasPersonalKey() {
        return TermiusStorage.getInstance().hasPersonalKey();
    }

    /** Whether the team's key is stored (the team sync's flag). */
    public boolean hasTeamKey() {
        return getPreferences().getBoolean("key_account_has_team_key", false);
    }

    public void setPlanType(String planType) {
        getPreferences().edit().putString("key_current_plan_type", planType).apply();
    }

    /** Whether the plan's Pro features are on (stored as its opposite, as ProModeRepository reads it). */
    public void setProMode(boolean proMode) {
        getPreferences().edit().putBoolean("key_is_pro_mode_inactive", !proMode).apply();
    }

    public AppStorage setTeamName(byte[] name) {
        TermiusStorage.getInstance().setTeamName(name == null ? null : new String(name, java.nio.charset.StandardCharsets.UTF_8));
        return this;
    }

    /** The team owner's address, which getTeamOwner reads. */
    public AppStorage setCertificate(byte[] owner) {
        return putTeamBytes("key_team_owner", owner);
    }

    /** The team owner's full name. */
    public AppStorage setIv(byte[] ownerFullName) {
        return putTeamBytes("key_team_owner_full_name", ownerFullName);
    }

    /** The team owner's latest activity. */
    public AppStorage setSalt(byte[] ownerLatestActivity) {
        return putTeamBytes("key_team_owner_latest_activity", ownerLatestActivity);
    }

    /** The team's key pair: the private key here, the public key where TermiusStorage keeps it. */
    public AppStorage setPrivateKey(byte[] privateKey) {
        return putTeamBytes("team_private_key", privateKey);
    }

    public AppStorage setPublicKey(byte[] publicKey) {
        TermiusStorage.getInstance().setPublicKey(publicKey);
        return this;
    }

    // The same account and team data as the create-team response stores it (AccountSyncer),
    // under the names it calls.

    public app.di.AppPreferences getSharedPreferences() {
        return getPreferences();
    }

    /** The team owner's address (setCertificate's key). */
    public AppStorage setTeamOwner(byte[] owner) {
        return setCertificate(owner);
    }

    /** The team's name (setTeamName's store). */
    public AppStorage setHash(byte[] name) {
        return setTeamName(name);
    }

    /** Whether the plan's Pro features are on (the account's pro_mode). */
    public void setAccountFlag(boolean proMode) {
        setProMode(proMode);
    }

    /** The team's key; null removes it. */
    public AppStorage setKey(byte[] key) {
        return putTeamBytes("key_team_key", key);
    }

    private AppStorage putTeamBytes(String key, byte[] value) {
        if (value == null) {
            getKeyValueStorage().remove(key);
        } else {
            getKeyValueStorage().put(key, value);
        }
        return this;
    }

    /** Signed in, but the master password has to be entered again before the vault opens. */
    public boolean isMasterPasswordSet() {
        return TermiusStorage.getInstance().isMasterPasswordRequired();
    }

    public boolean isUserLoggedIn() {
        return TermiusStorage.getInstance().isLoggedIn();
    }

    /** A signed-in account can move its vault to the new crypto. */
    public boolean isNewCryptoEligible() {
        return TermiusStorage.getInstance().isLoggedIn();
    }

    /** The account holds its personal key pair (the new crypto). */
    public boolean isNewCryptoMigrated() {
        return TermiusStorage.getInstance().isNewCryptoMigrated();
    }
}
