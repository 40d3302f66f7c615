package com.server.auditor.ssh.client.app;

import com.server.auditor.ssh.client.ui.auth.welcome.domain.WelcomeFlowViewModel;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.SecretKey;

import app.applock.AppLockStorageFactory;
import app.applock.HashUtilsKt;
import app.applock.KeyValueStorageAdapter;
import app.storage.migration.ApiKeyStore;
import app.storage.migration.AppLockRepositoryFactory;
import app.storage.migration.DefaultRepositoryProvider;
import app.storage.migration.EncryptedStorageMigrator;
import app.storage.migration.KeyStorageRepositoryFactory;
import app.storage.migration.PreferencesMigrator;
import app.di.AppPreferences;
import app.crypto.keys.KeyStorageDispatcher;
import com.server.auditor.ssh.client.encryption.EncryptionKeyStorage;
import app.di.SharedAppPreferences;
import keystore.KeyValueStorage;
import keystore.KeystoreStorage;

import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

/**
 * The app's stored state: the settings the user changes and the account's plain key-value data
 * (user id, plan, sync switch), both in the default shared preferences. One instance, made from the
 * application context on first use.
 */
public class TermiusStorage implements app.di.SyncKeyBuilder {

    private static final String KEY_CURRENT_PLAN_TYPE = "key_current_plan_type";
    private static final String KEY_SYNC_ENABLED = "key_sync_enabled";
    private static final String KEY_USER_ID = "user_profile_user_id";
    private static final String KEY_SCREEN_SECURITY_ENABLED = "screen_security_enabled";

    private static TermiusStorage instance;

    private final Context context;
    private final AppPreferences preferences;
    private final AppPreferences insensitiveKeyValueRepository;

    private TermiusStorage(Context context) {
        this.context = context;
        this.preferences = new SharedAppPreferences(PreferenceManager.getDefaultSharedPreferences(context));
        // The settings screen writes what the terminal reads from the default preferences: one store.
        this.insensitiveKeyValueRepository = preferences;
    }

    /**
     * The storage of the running application (a new application, as each test starts one, gets its
     * own).
     */
    public static synchronized TermiusStorage getInstance() {
        Context context = TermiusApplication.getTermiusAppContext();
        if (instance == null || instance.context != context) {
            instance = new TermiusStorage(context);
        }
        return instance;
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    /** The name this device shows under in the account's list of devices: its model. */
    public String getDeviceNameForAccountManagement() {
        return Build.MODEL;
    }

    public AppPreferences getInsensitiveKeyValueRepository() {
        return insensitiveKeyValueRepository;
    }

    public String getPlanType() {
        return insensitiveKeyValueRepository.getString(KEY_CURRENT_PLAN_TYPE, "Free");
    }

    /**
     * A paid plan, as the account data from the server last stored it; "Free" until then.
     */
    public boolean isPremium() {
        String planType = getPlanType();
        return "Pro".equals(planType) || "Team".equals(planType) || "Business".equals(planType);
    }

    /** Entities of shared vaults can be edited on a paid plan (as VaultKeyAccessChecker allows them). */
    public boolean canEditSharedVaults() {
        return isPremium();
    }

    /** A free plan: the actions of the paid plans (moving entities between vaults, ...) are restricted. */
    public boolean isRestricted() {
        return !isPremium();
    }

    public boolean isLegacyPlan() {
        return "Legacy".equals(getPlanType());
    }

    /**
     * A signed-in account: a user id is stored.
     */
    public boolean isActive() {
        return insensitiveKeyValueRepository.getInt(KEY_USER_ID, -1) != -1;
    }

    public boolean isSyncEnabled() {
        return insensitiveKeyValueRepository.getBoolean(KEY_SYNC_ENABLED, false);
    }

    public TermiusStorage setSyncEnabled(boolean enabled) {
        insensitiveKeyValueRepository.edit().putBoolean(KEY_SYNC_ENABLED, enabled).apply();
        return this;
    }

    /** The security token a flow holds while it waits for the user (a two-factor code, ...). */
    public TermiusStorage setPendingToken(String token) {
        insensitiveKeyValueRepository.edit().putString("pending_security_token", token).apply();
        return this;
    }

    /** After a password change: the last sync time is dropped, so the next sync is a full one with the new keys. */
    public void resetLocalState() {
        insensitiveKeyValueRepository.edit().remove("last_sync_datetime").apply();
    }

    /**
     * Screenshots of the app are blocked unless the user turned the protection off.
     */
    public boolean isScreenSecurityEnabled() {
        return preferences.getBoolean(KEY_SCREEN_SECURITY_ENABLED, true);
    }

    private KeyValueStorage keyValueStorage;
    private KeyValueStorage appLockKeyValueStorage;
    private final MutableLiveData<String> connectionManager = new MutableLiveData<>();

    /**
     * The encrypted key-value storage (keys, API credentials, lock codes): on the Android keystore
     * when the device has one, else on plain preferences. Opened on first use, when the
     * migrations of the older preferences run.
     */
    public synchronized KeyValueStorage getKeyValueStorage() {
        if (keyValueStorage == null) {
            Context context = TermiusApplication.getTermiusAppContext();
            KeyStore keyStore = TermiusApplication.getApp().getKeyStore();
            AppPreferences repository = new KeyStorageRepositoryFactory().createKeyRepository(context);
            KeyValueStorage storage = keyStore != null
                    ? new KeystoreStorage(keyStore, repository)
                    : new KeyValueStorageAdapter(repository);
            storage.clear();
            new PreferencesMigrator(keyStore, storage, new DefaultRepositoryProvider().createRepository(context)).migrate();
            keyValueStorage = storage;
            // The local key (of the data kept only on this device) is made on the first start.
            if (storage.get(EncryptionKeyStorage.KeyTypes.LOCAL.storageKey, new byte[0]).length == 0) {
                new KeyStorageDispatcher(EncryptionKeyStorage.KeyTypes.LOCAL, new EncryptionKeyStorage(storage), null)
                        .applyKey(new app.crypto2.LocalKeyProvider().generateLocalKey());
            }
        }
        return keyValueStorage;
    }

    /**
     * The app lock's own encrypted storage (lockout timer), chosen by AppLockStorageFactory and
     * migrated on first use.
     */
    public synchronized KeyValueStorage getAppLockKeyValueStorage() {
        if (appLockKeyValueStorage == null) {
            Context context = TermiusApplication.getTermiusAppContext();
            KeyStore keyStore = TermiusApplication.getApp().getKeyStore();
            KeyValueStorage storage = new AppLockStorageFactory().createStorage(keyStore,
                    new AppLockRepositoryFactory().createAppLockRepository(context), Build.VERSION.SDK_INT);
            new EncryptedStorageMigrator(keyStore, storage).migrate();
            appLockKeyValueStorage = storage;
        }
        return appLockKeyValueStorage;
    }

    /**
     * The app is not locked: the stored lock flag says unlocked.
     */
    public boolean isUnlockedStored() {
        byte[] locked = HashUtilsKt.buildHashInput(true, "6170705F6C6F636B6564").getBytes(StandardCharsets.UTF_8);
        String stored = new String(getKeyValueStorage().get("6170705F6C6F636B6564", locked), StandardCharsets.UTF_8);
        return !HashUtilsKt.verifyHash(stored, "6170705F6C6F636B6564", true);
    }

    /**
     * The state of the connection to the cloud ("offline" when there is no network).
     */
    public MutableLiveData<String> getConnectionManager() {
        return connectionManager;
    }

    private SecretKey encryptionKey;
    private SecretKey hmacKey;
    private SecretKey localKey;

    /** The signed-in account's API key, or null when none is fully stored. */
    public ApiKey getApiKey() {
        return ApiKeyStore.INSTANCE.read(getKeyValueStorage());
    }

    /** Stores the signed-in account's API key; null removes it. */
    public void setApiKey(ApiKey apiKey) {
        ApiKeyStore.INSTANCE.write(getKeyValueStorage(), apiKey);
        loginedLiveData.postValue(apiKey != null);
    }

    private final MutableLiveData<Boolean> loginedLiveData = new MutableLiveData<>();

    /** Whether an account is signed in (its API key is stored). */
    public boolean isLogined() {
        return new app.applock.ApiKeyChecker(this).hasApiKey();
    }

    /** Whether an account is signed in, as its callers name it. */
    public boolean isLoggedIn() {
        return isLogined();
    }

    private volatile boolean networkAvailable;

    /** Marks whether the device has a network, as the connectivity broadcasts tell. */
    public void setNetworkAvailable(boolean available) {
        networkAvailable = available;
    }

    /** Whether an account is signed in, as it changes; no value until an API key is stored or removed. */
    public MutableLiveData<Boolean> getLoginedLiveData() {
        return loginedLiveData;
    }

    /** The keys in use this session: derived from the master password, and the local key. */
    public SecretKey getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(SecretKey encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public SecretKey getHmacKey() {
        return hmacKey;
    }

    public void setHmacKey(SecretKey hmacKey) {
        this.hmacKey = hmacKey;
    }

    public SecretKey getLocalKey() {
        return localKey;
    }

    public void setLocalKey(SecretKey localKey) {
        this.localKey = localKey;
    }

    private static final String KEY_PERSONAL_PUBLIC_KEY = "personal_public_key";
    private static final String KEY_PERSONAL_PRIVATE_KEY = "personal_private_key";
    private static final String KEY_PERSONAL_SECRET_KEY = "personal_secret_key";

    /**
     * The account's personal key pair and its vault key sealed to it (the "secret key"), which
     * encrypt the personal vault; null while the account has none.
     */
    public byte[] getPublicKey() {
        return storedKey(KEY_PERSONAL_PUBLIC_KEY);
    }

    public byte[] getPrivateKey() {
        return storedKey(KEY_PERSONAL_PRIVATE_KEY);
    }

    /** Whether the personal private key is stored (and not empty). */
    public boolean isPrivateKeyNotEmpty() {
        byte[] key = getPrivateKey();
        return key != null && key.length > 0;
    }

    public byte[] getSecretKey() {
        return storedKey(KEY_PERSONAL_SECRET_KEY);
    }

    /** Stores the account's personal keys; nulls remove them. */
    public void setPersonalKeys(byte[] publicKey, byte[] privateKey, byte[] secretKey) {
        getKeyValueStorage().put(KEY_PERSONAL_PUBLIC_KEY, publicKey == null ? new byte[0] : publicKey);
        getKeyValueStorage().put(KEY_PERSONAL_PRIVATE_KEY, privateKey == null ? new byte[0] : privateKey);
        getKeyValueStorage().put(KEY_PERSONAL_SECRET_KEY, secretKey == null ? new byte[0] : secretKey);
    }

    /** Whether the vault data is encrypted with the personal keys (else with the legacy cryptor). */
    public boolean hasPersonalKey() {
        return getSecretKey() != null;
    }

    private byte[] storedKey(String name) {
        byte[] value = getKeyValueStorage().get(name, new byte[0]);
        return value == null || value.length == 0 ? null : value;
    }

    /** Whether the personal vault is synced with the cloud. */
    public boolean isPersonalSyncEnabled() {
        return insensitiveKeyValueRepository.getBoolean("personal_sync_enabled", true);
    }

    /** Whether the team vaults shared with the account are synced with the cloud. */
    public boolean isSharedSyncEnabled() {
        return insensitiveKeyValueRepository.getBoolean("shared_sync_enabled", true);
    }

    /** The signed-in account's user id, or null when no account is signed in. */
    public Integer getUserId() {
        return isActive() ? insensitiveKeyValueRepository.getInt(KEY_USER_ID, -1) : null;
    }

    /** Whether hosts keep their own credentials mode, as groups do. */
    public boolean isHostsEnabled() {
        return insensitiveKeyValueRepository.getBoolean("hosts_enabled", true);
    }

    /** The id of the signed-in user who makes the connections: the user id. */
    public Integer getActorId() {
        return getUserId();
    }

    /** Whether the first-run welcome flow was finished. */
    public boolean isOnboardingCompleted() {
        return insensitiveKeyValueRepository.getBoolean(WelcomeFlowViewModel.keyPrefOnboarding, false);
    }

    /** The version code of the app that last ran, or 0 before the first start. */
    public int getLastVersionCode() {
        return insensitiveKeyValueRepository.getInt("last_version_code", 0);
    }

    /** Whether an account is signed in. */
    public boolean isUserLoggedIn() {
        return isActive();
    }

    /** A connection was recorded in the history: counts the connections made on this device. */
    public void onConnectionAdded() {
        int count = insensitiveKeyValueRepository.getInt("connections_count", 0);
        insensitiveKeyValueRepository.edit().putInt("connections_count", count + 1).apply();
    }

    /** Whether session logs are recorded; on unless turned off. */
    public boolean isSessionLogsEnabled() {
        return insensitiveKeyValueRepository.getBoolean("session_logs_enabled", true);
    }

    /** Whether the app is used offline: nothing is synced or uploaded. */
    public boolean isOfflineMode() {
        return insensitiveKeyValueRepository.getBoolean("offline_mode", false);
    }

    /** The id of the signed-in user, whose vault is the current one; null when none is signed in. */
    public Integer getCurrentVaultId() {
        return getUserId();
    }

    /** A team plan (Team or Business), as the account data last stored it. */
    public boolean isTeamPlan() {
        String planType = getPlanType();
        return "Team".equals(planType) || "Business".equals(planType);
    }

    /** The preferences the hosts lists keep their sort orders in. */
    public AppPreferences getKeyValueRepository() {
        return insensitiveKeyValueRepository;
    }

    /** The account belongs to a team (a team plan or its trial). */
    public boolean hasTeam() {
        return isTeamPlan() || isTeamTrial();
    }

    /** The account's team is on its trial. */
    public boolean isTeamTrial() {
        return insensitiveKeyValueRepository.getBoolean("key_team_trial", false);
    }

    /** The start and end of the personal subscription (ISO 8601), empty when none is stored. */
    public String getSubscriptionPeriodFrom() {
        return insensitiveKeyValueRepository.getString("key_user_account_period_from", "");
    }

    public String getSubscriptionPeriodUntil() {
        return insensitiveKeyValueRepository.getString("key_user_account_period_until", "");
    }

    /** The team owner's name, as the team sync stores it. */
    public byte[] getTeamOwner() {
        return getKeyValueStorage().getValue("key_team_owner");
    }

    // The sign-in's account state.

    /** Whether the account signs in with single sign-on. */
    public void setHasSso(boolean hasSso) {
        insensitiveKeyValueRepository.edit().putBoolean("key_has_sso", hasSso).apply();
    }

    /** Whether this device signed in through enterprise single sign-on. */
    public void setEnterpriseSsoSignIn(boolean enterpriseSso) {
        insensitiveKeyValueRepository.edit().putBoolean("key_enterprise_sso_sign_in", enterpriseSso).apply();
    }

    /** Whether the account was logged out (a sign-in clears it). */
    public TermiusStorage setLoggedOutState(boolean loggedOut) {
        insensitiveKeyValueRepository.edit().putBoolean("key_logged_out", loggedOut).apply();
        return this;
    }

    /** Whether a sign-in finished after the screen that asked for it had closed. */
    public void setPendingLoginResult(boolean pending) {
        insensitiveKeyValueRepository.edit().putBoolean("key_pending_login_result", pending).apply();
    }

    /** Whether the account syncs the team's shared data (isSharedSyncEnabled). */
    public void setSharingEnabled(boolean enabled) {
        insensitiveKeyValueRepository.edit().putBoolean("shared_sync_enabled", enabled).apply();
    }

    /** Why the account was logged out; null when it was not. */
    public TermiusStorage setLogoutReason(String reason) {
        insensitiveKeyValueRepository.edit().putString("key_logout_reason", reason).apply();
        return this;
    }

    /** The id of the account's team, or null when it has none. */
    public Integer getTeamId() {
        return insensitiveKeyValueRepository.contains("team_id") ? insensitiveKeyValueRepository.getInt("team_id", 0) : null;
    }

    private TermiusStorage putTeamValue(String key, String value) {
        insensitiveKeyValueRepository.edit().putString(key, value).apply();
        return this;
    }

    /** The team's data as the account sync stores it; nulls clear it. */
    public TermiusStorage setTeamName(String name) {
        return putTeamValue("key_team_name", name);
    }

    public TermiusStorage setTeamRole(String role) {
        return putTeamValue("key_team_role", role);
    }

    public TermiusStorage setTeamPlan(String plan) {
        return putTeamValue("key_team_plan", plan);
    }

    public TermiusStorage setTeamMembers(String members) {
        return putTeamValue("key_team_members", members);
    }

    public TermiusStorage setTeamInvitations(String invitations) {
        return putTeamValue("key_team_invitations", invitations);
    }

    public TermiusStorage setTeamKeys(String keys) {
        return putTeamValue("key_team_keys", keys);
    }

    /** The API key of a sign-in was stored: the account is signed in. */
    public void onApiKeyStored() {
        loginedLiveData.postValue(true);
    }

    /** Whether the keys of the signed-in account are all stored. */
    public void setApiKeyStored(boolean stored) {
        insensitiveKeyValueRepository.edit().putBoolean("key_api_key_stored", stored).apply();
    }

    // The key material of the team-key manager (SyncKeyBuilder).

    @Override
    public byte[] getNonce() {
        return getSecretKey();
    }

    @Override
    public void setNonce(byte[] value) {
        getKeyValueStorage().put(KEY_PERSONAL_SECRET_KEY, value == null ? new byte[0] : value);
    }

    @Override
    public byte[] getSalt() {
        return getPrivateKey();
    }

    @Override
    public byte[] getIv() {
        return getPublicKey();
    }

    @Override
    public String getName() {
        byte[] value = storedKey("personal_encrypted_private_key");
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    @Override
    public void setName(String value) {
        getKeyValueStorage().put("personal_encrypted_private_key", value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void setPublicKey(byte[] value) {
        getKeyValueStorage().put("team_public_key", value == null ? new byte[0] : value);
    }

    @Override
    public void setPassword(byte[] privateKey) {
        getKeyValueStorage().put(KEY_PERSONAL_PRIVATE_KEY, privateKey == null ? new byte[0] : privateKey);
    }

    @Override
    public void setEncryptedKey(byte[] publicKey) {
        getKeyValueStorage().put(KEY_PERSONAL_PUBLIC_KEY, publicKey == null ? new byte[0] : publicKey);
    }

    @Override
    public boolean isSynced() {
        return insensitiveKeyValueRepository.getBoolean("key_encryption_synced", false);
    }

    @Override
    public void setSynced(boolean synced) {
        insensitiveKeyValueRepository.edit().putBoolean("key_encryption_synced", synced).apply();
    }

    @Override
    public boolean isEnabled() {
        return insensitiveKeyValueRepository.getBoolean("key_is_team_owner", false);
    }

    @Override
    public Integer getIterations() {
        return insensitiveKeyValueRepository.contains("key_iterations") ? insensitiveKeyValueRepository.getInt("key_iterations", 0) : null;
    }

    @Override
    public void setIterations(Integer iterations) {
        if (iterations == null) {
            insensitiveKeyValueRepository.edit().remove("key_iterations").apply();
        } else {
            insensitiveKeyValueRepository.edit().putInt("key_iterations", iterations).apply();
        }
    }

    @Override
    public SecretKey getKey() {
        return hmacKey;
    }

    @Override
    public void setKey(SecretKey key) {
        new KeyStorageDispatcher(EncryptionKeyStorage.KeyTypes.HMAC, new EncryptionKeyStorage(getKeyValueStorage()), null).applyKey(key);
    }

    @Override
    public void setSecretKeyValue(SecretKey key) {
        new KeyStorageDispatcher(EncryptionKeyStorage.KeyTypes.ENCRIPTION, new EncryptionKeyStorage(getKeyValueStorage()), null).applyKey(key);
    }

    /** Snippet variables are a feature of the paid plans: restricted on a free plan. */
    public boolean isSnippetVariablesRestricted() {
        return isRestricted();
    }

    /** Whether a host's startup snippet runs when its session opens; on unless turned off. */
    public boolean isStartupSnippetsEnabled() {
        return insensitiveKeyValueRepository.getBoolean("startup_snippets_enabled", true);
    }

    /** Whether the account may change the hosts its team shares. */
    public boolean canEditSharedHosts() {
        return isTeamPlan() || isTeamTrial();
    }

    /** The preferences the session settings (keep-alive, host OS and history) are read from. */
    public AppPreferences getAppPreferences() {
        return getPreferences();
    }

    public AppPreferences getSessionStorage() {
        return getPreferences();
    }

    /** The encrypted storage of the connection secrets. */
    public KeyValueStorage getSecureStorage() {
        return getKeyValueStorage();
    }

    private androidx.biometric.BiometricPrompt.CryptoObject cryptoObject;

    /** The biometric key's signature a connection waits to have unlocked, kept in memory only. */
    public void setCryptoObject(androidx.biometric.BiometricPrompt.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }

    public androidx.biometric.BiometricPrompt.CryptoObject getCryptoObject() {
        return cryptoObject;
    }

    private final MutableLiveData<String> transientStorage = new MutableLiveData<>("");

    /** A value kept in memory until the app returns to the foreground. */
    public MutableLiveData<String> getTransientStorage() {
        return transientStorage;
    }

    /** The PIN screen was left while the app went to the background: what it held is dropped. */
    public void onPinScreenStopped() {
        transientStorage.setValue("");
    }

    public completion.CompletionState getCompletionState() {
        return new completion.CompletionState(insensitiveKeyValueRepository);
    }

    /** The account may use its team's shared vault: it is on a team plan. */
    public boolean hasTeamAccess() {
        return isTeamPlan();
    }

    /** The team's name, as the team sync stores it. */
    public byte[] getTeamNameBytes() {
        String name = insensitiveKeyValueRepository.getString("key_team_name", null);
        return name == null ? null : name.getBytes(StandardCharsets.UTF_8);
    }

    /** SSH certificates are attached to their keys when connecting. */
    public boolean isCertificatesEnabled() {
        return insensitiveKeyValueRepository.getBoolean("certificates_enabled", true);
    }

    /** The signed-in account's user id, which names its avatar; null when signed out. */
    public Integer getApiKeyId() {
        return getUserId();
    }

    /** The settings' themes, at the index of ThemeUtils' night mode codes (0 light, 1 dark, 2 system). */
    public static final java.util.List<String> THEMES = java.util.Arrays.asList("Light", "Dark", "System");

    /** The theme chosen in the settings ("Light", "Dark"...), applied to the app's night mode. */
    public void setTheme(String theme) {
        insensitiveKeyValueRepository.edit().putString("theme", theme).apply();
        applyTheme();
    }

    /** Applies the stored theme (light when none is, as the settings show it) at start and when it changes. */
    public void applyTheme() {
        app.utils.ThemeUtils.setNightMode(THEMES.indexOf(insensitiveKeyValueRepository.getString("theme", "Light")));
    }

    /** The plain (not encrypted) preferences, where the account's name is kept. */
    public AppPreferences getPreferencesStorage() {
        return insensitiveKeyValueRepository;
    }

    /** Whether the vault is encrypted with the personal key pair (reported with analytics events). */
    public boolean isAsymmetric() {
        return hasPersonalKey();
    }

    /** Whether Ed25519 keys can be made here (reported with analytics events): the crypto core has them. */
    public boolean isEd25519Supported() {
        return true;
    }

    /** Whether keys can be installed on hosts from here (reported with analytics events). */
    public boolean areKeysInstallable() {
        return true;
    }

    /** Whether the account belongs to a team, whose vaults' keys are synced too. */
    public boolean isTeamMode() {
        return hasTeam();
    }

    /** Whether the vault keys are sealed to the personal key pair (else to the member key). */
    public boolean isKeyPairMode() {
        return hasPersonalKey();
    }

    /** The personal private key the team vaults' keys are opened with. */
    public byte[] getPersonalKey() {
        return getPrivateKey();
    }

    /** Whether the account's data is synced with the cloud, session logs included. */
    public boolean isCloudSyncEnabled() {
        return isSyncEnabled();
    }

    /** Whether the session logs' bookmarks are synced with the cloud: with the account's cloud sync. */
    public boolean isSessionLogsSyncEnabled() {
        return isCloudSyncEnabled();
    }

    /** Whether the account's data has not been synced to this device yet: no sync token is kept. */
    public boolean isFirstLogin() {
        return getSyncToken() == null;
    }

    /** Whether the team's shared data waits for a sync. */
    public void setTeamSyncNeeded(boolean needed) {
        insensitiveKeyValueRepository.edit().putBoolean("team_sync_needed", needed).apply();
    }

    /** The token the last sync left, from which the next one goes on; null before the first. */
    public String getSyncToken() {
        return insensitiveKeyValueRepository.getString("sync_token", null);
    }

    public void setSyncToken(String token) {
        insensitiveKeyValueRepository.edit().putString("sync_token", token).apply();
    }

    /** Shared vaults can be used: the account has its team's vaults. */
    public boolean isVaultsEnabled() {
        return hasTeamAccess();
    }

    /** The account's vault is encrypted with its personal key pair (the new crypto). */
    public boolean hasNewCryptoKeys() {
        return hasPersonalKey();
    }

    /**
     * The account has moved to the new crypto: the encryption schema the account sync stored from
     * the cloud's feature toggles is "v5".
     */
    public boolean isNewCryptoMigrated() {
        return "v5".equals(insensitiveKeyValueRepository.getString("feature_toggle_encryption_schema", null));
    }

    /** The account's security token is proven with its personal key pair's password (the new crypto). */
    public boolean isNewCryptoEnabled() {
        return hasPersonalKey();
    }

    /** The team's vault keys of the new crypto are stored. */
    public boolean hasTeamNewCryptoKeys() {
        String keys = insensitiveKeyValueRepository.getString("key_team_keys", null);
        return keys != null && !keys.isEmpty();
    }

    /** The app's default shared preferences (the connection flow keeps its save toggle there). */
    public android.content.SharedPreferences sharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Whether the team shares its hosts' credentials with the members (off until turned on). */
    public boolean isCredentialsSharingEnabled() {
        return insensitiveKeyValueRepository.getBoolean("credentials_sharing_enabled", false);
    }

    /** Whether the team lets every member edit the credentials shared in its vaults (off until turned on). */
    public boolean canVaultsCredentialsSharingEditingForAllMembers() {
        return insensitiveKeyValueRepository.getBoolean("vaults_credentials_sharing_editing_for_all_members", false);
    }

    /**
     * Signed in, but the personal keys that the master password unlocks are not stored: the sync
     * answers 401 until the password is entered again.
     */
    public boolean isMasterPasswordRequired() {
        return isLoggedIn() && (getPublicKey() == null || getPrivateKey() == null || getSecretKey() == null);
    }

    /** Whether a sync this screen started still runs (its result clears the flag). */
    public boolean isSyncInProgress() {
        return insensitiveKeyValueRepository.getBoolean("sync_in_progress", false);
    }

    /** Starts a full sync and marks it running. */
    public void startSync() {
        insensitiveKeyValueRepository.edit().putBoolean("sync_in_progress", true).apply();
        app.di.ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }

    /** Whether the team sharing screen was shown after the last sign-in. */
    public void setSharingScreenShown(boolean shown) {
        insensitiveKeyValueRepository.edit().putBoolean("sharing_screen_shown", shown).apply();
    }

    /** The team invite code a sign-in keeps until the sharing screen uses it; null removes it. */
    public void setSharingInviteCode(String code) {
        insensitiveKeyValueRepository.edit().putString("sharing_invite_code", code).apply();
    }

    // The account's values as the logout clears them: the setters stage, save() and commit() write.

    private android.content.SharedPreferences.Editor stagedEdit;

    private synchronized TermiusStorage stage(String key, Object value) {
        if (stagedEdit == null) {
            stagedEdit = insensitiveKeyValueRepository.edit();
        }
        if (value == null) {
            stagedEdit.remove(key);
        } else if (value instanceof Integer) {
            stagedEdit.putInt(key, (Integer) value);
        } else {
            stagedEdit.putString(key, value.toString());
        }
        return this;
    }

    public TermiusStorage setAccessToken(String token) {
        return stage("key_access_token", token);
    }

    public TermiusStorage setUsername(String username) {
        return stage("key_username", username);
    }

    public TermiusStorage setSalt(String salt) {
        return stage("key_salt", salt);
    }

    public TermiusStorage setUserId(Integer userId) {
        return stage(KEY_USER_ID, userId);
    }

    public TermiusStorage setTeamId(Integer teamId) {
        return stage("team_id", teamId);
    }

    public TermiusStorage setEmail(String email) {
        return stage("key_email", email);
    }

    public TermiusStorage setDeviceId(String deviceId) {
        return stage("key_device_id", deviceId);
    }

    public TermiusStorage setSessionToken(String token) {
        return stage("key_session_token", token);
    }

    public TermiusStorage setRefreshToken(String token) {
        return stage("key_refresh_token", token);
    }

    public TermiusStorage setApiSecret(String secret) {
        return stage("key_api_secret", secret);
    }

    public TermiusStorage setDeviceKey(String key) {
        return stage("key_device_key", key);
    }

    public TermiusStorage setHmacSalt(String salt) {
        return stage("key_hmac_salt", salt);
    }

    public TermiusStorage setTeamKey(String key) {
        return stage("key_team_key", key);
    }

    public TermiusStorage setCentralKey(String key) {
        return stage("key_central_key", key);
    }

    /** The biometric unlock switch, stored as the app lock reads it. */
    public TermiusStorage setBiometricEnabled(boolean enabled) {
        getKeyValueStorage().put("7573655F746F7563685F6964", app.applock.HashUtilsKt.buildHashInput(enabled, "7573655F746F7563685F6964").getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Whether the biometric unlock switch is on, as the app lock reads it. */
    public boolean isBiometricEnabled() {
        return new app.applock.BiometricUnlockPreferenceRepository(getKeyValueStorage()).isBiometricUnlockEnabled();
    }

    /** Turning the PIN off stores the disabled PIN marker the app lock compares against. */
    public TermiusStorage setPinEnabled(boolean enabled) {
        if (!enabled) {
            getKeyValueStorage().put("70696E5F73637265656E5F696E74656E745F636F6465", app.crypto2.HexUtils.getSHA256("disabled_pin_code").getBytes(StandardCharsets.UTF_8));
        }
        return this;
    }

    /** Writes the staged values in the background. */
    public synchronized void save() {
        if (stagedEdit != null) {
            stagedEdit.apply();
            stagedEdit = null;
        }
    }

    /** Writes the staged values at once. */
    public synchronized void commit() {
        if (stagedEdit != null) {
            stagedEdit.commit();
            stagedEdit = null;
        }
    }

    /** Whether an account is signed in, as it changes (the logout posts false). */
    public MutableLiveData<Boolean> getLoginStatus() {
        return loginedLiveData;
    }

    /** The store of the account's plain values (the default shared preferences). */
    public android.content.SharedPreferences getSharedPreferences() {
        return insensitiveKeyValueRepository;
    }

    // The account's data as the account sync (BulkAccountSynchronizer) stores it, under the keys
    // its readers (and the logout, which clears them) use.

    private final MutableLiveData<String> bulkSyncState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> syncInProgressState = new MutableLiveData<>(false);

    /** The end of the last account sync: "success" or "failed"; no value before the first. */
    public MutableLiveData<String> getBulkSyncState() {
        return bulkSyncState;
    }

    /** Whether a sync runs, as the lists' refresh spinners show it (the sync's end clears it). */
    public MutableLiveData<Boolean> getSyncInProgressState() {
        return syncInProgressState;
    }

    public MutableLiveData<Boolean> getSyncInProgress() {
        return syncInProgressState;
    }

    /** Whether a sync runs, as the keychain list's refresh spinner reads it. */
    public MutableLiveData<Boolean> getSyncEnabledLiveData() {
        return syncInProgressState;
    }

    /** Whether the account's data is synced with the cloud, as the keychain list asks it. */
    public boolean isAccountSyncEnabled() {
        return isSyncEnabled();
    }

    public void setPlanType(String planType) {
        insensitiveKeyValueRepository.edit().putString(KEY_CURRENT_PLAN_TYPE, planType).apply();
    }

    /** Whether the plan's Pro features are on (stored as its opposite, as ProModeRepository reads it). */
    public boolean isProMode() {
        return !insensitiveKeyValueRepository.getBoolean("key_is_pro_mode_inactive", true);
    }

    public void setProMode(boolean proMode) {
        insensitiveKeyValueRepository.edit().putBoolean("key_is_pro_mode_inactive", !proMode).apply();
    }

    public void setEmailConfirmed(boolean confirmed) {
        insensitiveKeyValueRepository.edit().putBoolean("key_is_email_confirmed", confirmed).apply();
    }

    public boolean isEmailConfirmed() {
        return insensitiveKeyValueRepository.getBoolean("key_is_email_confirmed", false);
    }

    /** The account's keys must be entered again (its stored keys can't open its data). */
    public void setKeyMissing(boolean missing) {
        insensitiveKeyValueRepository.edit().putBoolean("key_is_key_missing", missing).apply();
    }

    /** The personal private key as the sign-in stored it encrypted with the account's password. */
    public byte[] getCryptedMasterKey() {
        return storedKey("personal_encrypted_private_key");
    }

    /** The team multi-key's passphrase, stored as the other secret keys are; null while none is stored. */
    public byte[] getMultiKeyPassphrase() {
        return storedKey("multi_key_passphrase");
    }

    /** The team's private key, as the team's data stores it (AppStorage.setPrivateKey); null without. */
    public byte[] getCryptoSeed() {
        return storedKey("team_private_key");
    }

    private void putOrRemove(String key, String value) {
        if (value == null) {
            insensitiveKeyValueRepository.edit().remove(key).apply();
        } else {
            insensitiveKeyValueRepository.edit().putString(key, value).apply();
        }
    }

    public void setPersonalSubscriptionCreatedAt(String createdAt) {
        putOrRemove("key_personal_subscription_valid_from", createdAt);
    }

    public void setPersonalSubscriptionValidUntil(String validUntil) {
        putOrRemove("key_personal_subscription_valid_until", validUntil);
    }

    public void setPersonalSubscriptionPlatform(String platform) {
        putOrRemove("key_personal_subscription_provider", platform);
    }

    public void setPersonalSubscriptionStatus(String status) {
        putOrRemove("key_personal_subscription_status", status);
    }

    public void setTeamSubscriptionCreatedAt(String createdAt) {
        putOrRemove("key_team_subscription_valid_from", createdAt);
    }

    public void setTeamSubscriptionValidUntil(String validUntil) {
        putOrRemove("key_team_subscription_valid_until", validUntil);
    }

    public void setTeamSubscriptionPlatform(String platform) {
        putOrRemove("key_team_subscription_provider", platform);
    }

    public void setTeamSubscriptionStatus(String status) {
        putOrRemove("key_team_subscription_status", status);
    }

    /** The team's pending downgrade is the owner's to make (the team sync stores who owns it). */
    public boolean isDowngradeAllowed() {
        return insensitiveKeyValueRepository.getBoolean("key_is_team_owner", false);
    }

    /**
     * The AI assistant asks the account's cloud for its commands: it is there for a signed-in
     * account; a signed-out user is offered to sign in.
     */
    public boolean isAiAssistantAvailable() {
        return isActive();
    }

    /** The account is a member of a team (a team plan or its trial). */
    public boolean isInTeam() {
        return hasTeam();
    }

    /** The account's team role, as the team sync stores it, reaches every team vault (any role but "Member"). */
    public boolean hasFullVaultAccess() {
        String role = insensitiveKeyValueRepository.getString("key_team_role", null);
        return role != null && !"Member".equals(role);
    }

    /** The security token is proven over the personal key pair's SRP exchange (the new crypto). */
    public boolean isSecureLoginEnabled() {
        return isNewCryptoEnabled();
    }

    /** Drops the token the last sync left: after a password change the next sync starts anew. */
    public void clearRestrictedToken() {
        insensitiveKeyValueRepository.edit().remove("sync_token").apply();
    }

    /** Whether the next sync has to ask for a new sync token (set after a password change). */
    public void setNeedNewToken(boolean needed) {
        insensitiveKeyValueRepository.edit().putBoolean("need_new_token", needed).apply();
    }

    /** Removes the known host keys the selection matches (all of them for null). */
    public void removeHostKeys(String where) {
        app.di.ServiceContainer.getInstance().getKnownHostsDBAdapter().remove(where);
    }
}
