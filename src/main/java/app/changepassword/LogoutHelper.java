/*
 * Signs the user out by tearing down the account state the app keeps. It cancels scheduled sync
 * and upload work, resets in-memory interactors and caches, and disconnects sessions. It then
 * empties database tables through the ServiceContainer adapters, nulls account fields in the
 * storage singleton, rewrites the lock markers in its key-value store and clears shared
 * preferences. The three public entry points run nearly the same sequence. They differ in whether
 * they reset the PIN flag and login status, whether they carry the plan type over to analytics,
 * whether they keep SSH keys with a biometric alias, and whether anything runs at all. Kotlin
 * suspend functions are started from Java with hand-written continuations, so logout can return
 * before those clears finish.
 */
package app.changepassword;

import app.di.ServiceContainer;
import app.di.ServiceLocator;

import android.content.Context;
import android.content.Intent;

import app.sessionlogs.SessionLogsStorageRepository;
import app.sessionlogs.SessionLogUploadChunksRepository;
import app.sessionlogs.upload.BookmarksSyncScheduler;
import app.sessionlogs.upload.SessionLogUploadScheduler;
import app.sync.vault.VaultRoleResolver;
import app.sync.vault.VaultKeysSyncUseCase;
import app.sync3.DatabaseWarmer;
import app.connections.HostInteractionRepository;
import app.connections.LastConnectionRepository;
import app.connections.SessionLogRepository;
import app.connections.TeamDevicesRepository;
import app.connections.VaultRepository;
import app.applock.HashUtilsKt;
import app.logging.Logger2;
import app.crypto2.HexUtils;

import coil.memory.MemoryCache;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.sftp.modern.LocalCacheFileWriterOpener;
import com.google.firebase.auth.FirebaseAuth;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.ui.sessionlogs.domain.VaultLogsSettingsDao;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import keystore.KeyValueStorage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.Charsets;

import kotlinx.coroutines.Dispatchers;

public abstract class LogoutHelper {
    /**
     * Empties the tag and tag-to-host tables, passing null where clearSshKeys passes a row filter.
     */
    private static void clearSecureStores() {
        ServiceContainer.getInstance().getTagDBAdapter().remove(null);
        ServiceContainer.getInstance().getTagHostDBAdapter().remove(null);
    }

    /**
     * Within this class it is called only from the continuation in clearSyncQueue, so the remote
     * vault sync starts after the local vault clear has completed.
     */
    static void runRemoteLogout() {
       sendRemoteLogout();
    }

    private static void stopSyncService() {
        BookmarksSyncScheduler.Companion.getInstance(TermiusApplication.getTermiusAppContext()).cancel();
    }

    private static void stopBackgroundWork() {
        SessionLogUploadScheduler.Companion.create(TermiusApplication.getTermiusAppContext()).cancelUploadWork();
    }

    /**
     * Full sign-out with no logged-in check. Unlike logoutUserWithAnalytics, it leaves the PIN
     * flag and login status untouched and does not carry the plan type over to analytics. It also
     * resets the hosts interactor before the remote sync starts rather than at the end.
     */
    public static void logoutUser(Context context) {
        // Scheduled bookmark sync and session-log upload work are cancelled before anything is
        // wiped, so no new scheduled run starts against tables being emptied.
        stopSyncService();
        stopBackgroundWork();
        ServiceLocator instance = ServiceLocator.instance;
        instance.getNotificationsInteractor().clear();
        ((TermiusApplication) TermiusApplication.getTermiusAppContext()).resetState();
        instance.getDataCache().deleteAvatarDirectoryBlocking(context);
        instance.getTeamMembersCache().clear();
        instance.getSurveyInteractor().reset();
        // Sessions are disconnected before the host, config and key tables are emptied below.
        SessionManager.getInstance().disconnectAllSessions();
        clearPreferenceData(context);
        // false removes every SSH key, multi key, certificate and hw_-prefixed keystore entry.
        clearSshKeys(context, false);
        clearSyncTables();
        clearSecureStores();
        clearSnippetsCache();
        // Runs after the table clears above; clearDeletedItems then fetches the container again
        // through getInstance.
        clearLocalDatabase();
        clearDeletedItems();
        clearAccountState();
        // Nulls the tokens, identity fields and salt, and turns off sync and biometrics.
        TermiusStorage.getInstance().setSyncEnabled(false)
                .setBiometricEnabled(false)
                .setAccessToken(null)
                .setUsername(null)
                .setSalt(null)
                .setUserId(null)
                .setTeamId(null)
                .setEmail(null)
                .setDeviceId(null)
                .setSessionToken(null)
                .setRefreshToken(null);
        // save is called here, and commit comes after clearSecureValues and
        // clearSharedPreferences, which change further fields. Both rounds of changes are
        // therefore followed by a write call.
        TermiusStorage.getInstance().save();
        clearSecureValues();
        FirebaseAuth.getInstance().signOut();
        clearSharedPreferences();
        TermiusStorage.getInstance().commit();

        instance.getHostsInteractor().reset();
        // Starts the vault clear whose completion triggers the remote vault sync; it may return
        // before either finishes.
        scheduleRemoteSync();
        clearLocalKeys(context);
        clearAppSettings(context);
        clearSessionCache(context);
        clearTransferCache(context);
        clearSessionLogs(context);
        clearSnippets(context);
        clearImageCaches(context);
        // Only calls DatabaseWarmer.warmUp, after ServiceContainer.reset has run above.
        clearLogs();
        // Preview files are removed last, after every continuation-based clear has been started.
        LocalCacheFileWriterOpener.Companion.clearPreviewFiles(context);
    }

    private static void clearAccountState() {
        ServiceLocator.instance.getNavigationController().clear();
    }

    /**
     * Clears all vaults through a suspend function called from Java. The continuation supplies
     * Dispatchers.Default as its context, and resumeWith runs once the call completes. The result
     * is never inspected, so the remote logout starts whether clearing succeeded or failed.
     */
    private static void clearSyncQueue() {
        VaultRepository.Companion.getInstance().clearVaults(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {
                runRemoteLogout();
            }
        });
    }

    private static void clearImageCaches(Context context) {
        // Coil's disk and memory caches are optional on an ImageLoader, so each is null-checked
        // before clearing.
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
        coil.disk.DiskCache imageCache = imageLoader.getDiskCache();
        if (imageCache != null) {
            imageCache.clear();
        }
        MemoryCache memoryCache = imageLoader.getMemoryCache();
        if (memoryCache != null) {
            memoryCache.clear();
        }
    }

    /**
     * Clears stored host interactions. This and the four repository clears below follow one
     * pattern: a continuation on Dispatchers.Default whose empty resumeWith discards both the
     * result and any failure, so neither reaches the caller and logout does not wait for
     * completion.
     */
    private static void clearLocalKeys(Context context) {
        HostInteractionRepository.Companion.getInstance(context).clearInteractions(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {

            }
        });
    }

    private static void clearLocalDatabase() {
        // Resets the service container after the table clears above have gone through it; later
        // calls get whatever instance getInstance provides afterwards.
        ServiceContainer.reset();
    }

    private static void clearAppSettings(Context context) {
        LastConnectionRepository.Companion.getInstance(context).clearAll(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {

            }
        });
    }

    private static void clearSessionCache(Context context) {
        SessionLogRepository.Companion.getInstance(context).clearAll(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {

            }
        });
    }

    private static void clearTransferCache(Context context) {
        SessionLogUploadChunksRepository.Companion.getInstance(context).deleteAllChunks(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {

            }
        });
    }

    private static void clearDeletedItems() {
        // Empties the shared SSH and Telnet config-identity tables.
        ServiceContainer.getInstance().getSharedSshConfigIdentityDBAdapter().remove(null);
        ServiceContainer.getInstance().getSharedTelnetConfigIdentityDBAdapter().remove(null);
    }

    private static void clearLogs() {
        // Calls DatabaseWarmer.warmUp with the application context; nothing is removed here.
        DatabaseWarmer.warmUp(TermiusApplication.getTermiusAppContext());
    }

    private static void clearSnippets(Context context) {
        // Clears the team devices repository.
        TeamDevicesRepository.Companion.getInstance(context).clearDevices(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {
            }
        });
    }

    private static void clearSessionLogs(Context context) {
        // Clears the vault session-log settings through their DAO.
        VaultLogsSettingsDao.Companion.getInstance(context).clear(new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {

            }
        });
    }

    /**
     * Same sequence as logoutUser, but it also switches the PIN off, sets the login status to
     * false and keeps the plan type for analytics. The hosts interactor is reset near the end,
     * after the continuation-based clears have been started.
     */
    public static void logoutUserWithAnalytics(Context context) {
        stopSyncService();
        stopBackgroundWork();
        ServiceLocator instance = ServiceLocator.instance;
        instance.getNotificationsInteractor().clear();
        ((TermiusApplication) TermiusApplication.getTermiusAppContext()).resetState();
        instance.getDataCache().deleteAvatarDirectoryBlocking(context);
        instance.getTeamMembersCache().clear();
        instance.getSurveyInteractor().reset();
        SessionManager.getInstance().disconnectAllSessions();
        clearPreferenceData(context);
        clearSshKeys(context, false);
        clearSyncTables();
        clearSecureStores();
        clearSnippetsCache();
        clearLocalDatabase();
        clearDeletedItems();
        clearAccountState();
        // Read before the storage fields and preferences are cleared below, then handed to the
        // analytics tracker once they are gone, so analytics keeps the plan the user had.
        String planType = TermiusStorage.getInstance().getPlanType();

        // Disables the PIN here as well as biometrics, which the other entry points also disable.
        TermiusStorage.getInstance().setSyncEnabled(false)
                .setPinEnabled(false)
                .setBiometricEnabled(false)
                .setAccessToken(null)
                .setUsername(null)
                .setSalt(null)
                .setUserId(null)
                .setTeamId(null)
                .setEmail(null)
                .setDeviceId(null)
                .setSessionToken(null)
                .setRefreshToken(null);
        TermiusStorage.getInstance().save();
        clearSecureValues();
        FirebaseAuth.getInstance().signOut();
        clearSharedPreferences();
        // Published after the account fields and preferences are cleared, so anything reacting to
        // the false value sees the emptied storage.
        TermiusStorage.getInstance().getLoginStatus().setValue(Boolean.FALSE);
        TermiusStorage.getInstance().commit();

        scheduleRemoteSync();
        clearLocalKeys(context);
        clearAppSettings(context);
        clearSessionCache(context);
        clearTransferCache(context);
        clearSessionLogs(context);
        clearSnippets(context);
        clearImageCaches(context);
        clearLogs();
        // Restores the plan type captured before clearing.
        AnalyticsTracker.getInstance().setPlanType(planType);
        instance.getHostsInteractor().reset();

        LocalCacheFileWriterOpener.Companion.clearPreviewFiles(context);
    }

    private static void sendRemoteLogout() {
        // The role name from VaultRoleResolver is passed as the vault id, with true as the second
        // argument; the completion result is ignored.
        String vaultId = new VaultRoleResolver().roleName();
        new VaultKeysSyncUseCase().syncVaults(vaultId, true, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return Dispatchers.getDefault();
            }

            @Override
            public void resumeWith(Object o) {

            }
        });
    }

    private static void scheduleRemoteSync() {
        // Only delegates to clearSyncQueue, which chains the remote vault sync after the local
        // vault clear.
        clearSyncQueue();
    }

    /**
     * Does nothing unless the user is logged in or an API key is stored. isSaveSshKeys set to true
     * keeps SSH keys that have a biometric alias, along with their certificates.
     */
    public static void logoutUserIfSignedIn(Context context, boolean isSaveSshKeys) {
        if (TermiusStorage.getInstance().isLoggedIn() || TermiusStorage.getInstance().getApiKey() != null) {
            stopSyncService();
            stopBackgroundWork();

            ServiceLocator instance = ServiceLocator.instance;
            instance.getNotificationsInteractor().clear();
            ((TermiusApplication) TermiusApplication.getTermiusAppContext()).resetState();
            instance.getDataCache().deleteAvatarDirectoryBlocking(context);
            instance.getTeamMembersCache().clear();
            instance.getSurveyInteractor().reset();
            SessionManager.getInstance().disconnectAllSessions();
            clearPreferenceData(context);
            clearSshKeys(context, isSaveSshKeys);
            clearSyncTables();
            clearSecureStores();
            clearSnippetsCache();
            clearLocalDatabase();
            clearDeletedItems();
            clearAccountState();
            String planType = TermiusStorage.getInstance().getPlanType();

            TermiusStorage.getInstance().setSyncEnabled(false)
                    .setBiometricEnabled(false)
                    .setAccessToken(null)
                    .setUsername(null)
                    .setSalt(null)
                    .setUserId(null)
                    .setTeamId(null)
                    .setEmail(null)
                    .setDeviceId(null)
                    .setSessionToken(null)
                    .setRefreshToken(null);
            TermiusStorage.getInstance().save();
            clearSecureValues();
            FirebaseAuth.getInstance().signOut();
            clearSharedPreferences();
            TermiusStorage.getInstance().getLoginStatus().setValue(Boolean.FALSE);
            TermiusStorage.getInstance().commit();
            // Here the plan type goes to analytics right after commit, before the
            // continuation-based clears are started, unlike in logoutUserWithAnalytics.
            AnalyticsTracker.getInstance().setPlanType(planType);

            instance.getHostsInteractor().reset();
            scheduleRemoteSync();
            clearLocalKeys(context);
            clearAppSettings(context);
            clearSessionCache(context);
            clearTransferCache(context);
            clearSessionLogs(context);
            clearSnippets(context);
            clearImageCaches(context);
            clearLogs();
            LocalCacheFileWriterOpener.Companion.clearPreviewFiles(context);
        }
    }

    private static void clearPreferenceData(Context context) {
        // Each of these twelve adapters gets null where clearSshKeys passes a row filter, so the
        // calls target whole tables rather than selected rows.
        ServiceContainer.getInstance().getPFRulesDBAdapter().remove(null);
        ServiceContainer.getInstance().getGroupDBAdapter().remove(null);
        ServiceContainer.getInstance().getHostsDBAdapter().remove(null);
        ServiceContainer.getInstance().getChainHostsDBAdapter().remove(null);
        ServiceContainer.getInstance().getSshConfigDBAdapter().remove(null);
        ServiceContainer.getInstance().getTelnetConfigDBAdapter().remove(null);
        ServiceContainer.getInstance().getLocalConfigDBAdapter().remove(null);
        ServiceContainer.getInstance().getIdentityDBAdapter().remove(null);
        ServiceContainer.getInstance().getSshConfigIdentityDBAdapter().remove(null);
        ServiceContainer.getInstance().getTelnetConfigIdentityDBAdapter().remove(null);
        ServiceContainer.getInstance().getCompletionDBAdapter().remove(null);
        ServiceContainer.getInstance().getProxyDBAdapter().remove(null);

        new SessionLogsStorageRepository().clearSessionLogsNow(context);

        // A local broadcast stays inside this process and tells listeners that the connection
        // lists changed.
        Intent updateConnection = new Intent("com.valmenex.gloria.SA_REFRESH_CONNECTIONS");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(updateConnection);
    }

    private static void clearSshKeys(Context context, boolean saveLocalKeys) {
        if (saveLocalKeys) {
            // Targets keys whose biometric_alias is null, so keys that have one are the ones kept.
            // Multi keys are removed in both branches.
            ServiceContainer.getInstance().getSshKeyDBAdapter().remove(String.format("%s IS NULL", "biometric_alias"));
            ServiceContainer.getInstance().getMultiKeyDBAdapter().remove(null);

            // Collects the local IDs of the surviving keys so certificates can be matched against
            // them. Example: key 3 has an alias and key 5 has none. Only key 3 remains, so a
            // certificate with key id 5 is removed and one with key id 3 is kept.
            List<SshKeyDBModel> keys = ServiceContainer.getInstance().getSshKeyDBAdapter().getItemListWhichNotDeleted();
            Set<Object> keyUids = new HashSet<>();
            for (SshKeyDBModel key : keys) {
                keyUids.add(key.getIdInDatabase());
            }

            List<SshCertificateDBModel> certificatesForLocalKeys = ServiceContainer.getInstance().getSshCertificateDBAdapter().getItemListWhichNotDeleted();
            for (SshCertificateDBModel certificate : certificatesForLocalKeys) {
                if (!keyUids.contains(certificate.getKeyId())) {
                    ServiceContainer.getInstance().getSshCertificateDBAdapter().removeItemByLocalId(certificate.getIdInDatabase());
                }
            }
        } else {
            // Without saving, all keys, multi keys and certificates are removed, together with
            // their keystore entries below.
            ServiceContainer.getInstance().getSshKeyDBAdapter().remove(null);
            ServiceContainer.getInstance().getMultiKeyDBAdapter().remove(null);
            ServiceContainer.getInstance().getSshCertificateDBAdapter().remove(null);

            // Deletes every keystore alias starting with hw_. A KeyStoreException from aliases or
            // deleteEntry is logged and ends the loop, so aliases after the failing one stay in
            // place.
            KeyStore ks = ((TermiusApplication) TermiusApplication.getTermiusAppContext()).getKeyStore();
            try {
                Enumeration<String> aliases = ks.aliases();
                while (aliases.hasMoreElements()) {
                    String alias = aliases.nextElement();
                    if (alias.startsWith("hw_")) {
                        ks.deleteEntry(alias);
                    }
                }
            } catch (KeyStoreException e) {
                Logger2.Companion.logError(e);
            }
        }

        // Sent in both branches, so listeners for the key list refresh after either kind of clear.
        Intent refreshSshKeys = new Intent("com.valmenex.gloria.SA_REFRESH_SSH_KEYS");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(refreshSshKeys);
    }

    /**
     * Removes stored credentials and secrets from the key-value store, and writes disabled markers
     * for the three lock entries that LockStateChecker compares against.
     */
    private static void clearSecureValues() {
        KeyValueStorage keyValueStorage = TermiusStorage.getInstance().getKeyValueStorage();
        keyValueStorage.remove("72656D6F74655F7365637265745F6B6579");
        keyValueStorage.remove("72656D6F74655F686D61635F7365637265745F6B6579");
        keyValueStorage.remove("6170695F617574686F72697A6174696F6E");
        keyValueStorage.remove("6170695F757365726E616D65");
        keyValueStorage.remove("6170695F73616C74");
        keyValueStorage.remove("6170695F686D61635F73616C74");

        // These three markers are the arrays LockStateChecker tests. After they are written, both
        // of its PIN checks and its screen-lock check return false.
        keyValueStorage.put("70696E5F73637265656E5F696E74656E745F636F6465", HexUtils.getSHA256("disabled_pin_code").getBytes(Charsets.UTF_8));
        keyValueStorage.put("365F6C656E6774685F70696E5F636F6465", HexUtils.getSHA256("disabled_pin_code_6_length").getBytes(Charsets.UTF_8));
        keyValueStorage.put("70696E5F73637265656E5F6C6F636B5F636F6465", HexUtils.getSHA1("disabled_lock_pattern").getBytes(Charsets.UTF_8));

        // The unlock time becomes the current time in milliseconds as decimal text, and the PIN
        // code time becomes "0".
        keyValueStorage.put("6170705F756E6C6F636B5F74696D65", String.valueOf(System.currentTimeMillis()).getBytes(Charsets.UTF_8));
        keyValueStorage.put("70696E5F636F64655F74696D65", "0".getBytes(Charsets.UTF_8));
        // Two flags are stored as the string buildHashInput returns for false combined with the
        // entry's own key.
        keyValueStorage.put("6170705F6C6F636B6564", HashUtilsKt.buildHashInput(false, "6170705F6C6F636B6564").getBytes(Charsets.UTF_8));
        keyValueStorage.put("7573655F746F7563685F6964", HashUtilsKt.buildHashInput(false, "7573655F746F7563685F6964").getBytes(Charsets.UTF_8));

        keyValueStorage.remove("6177735F6163636573735F6B6579");
        keyValueStorage.remove("6177735F7365637265745F6B6579");
        keyValueStorage.remove("6177735F73335F6275636B65745F6E616D65");
        keyValueStorage.remove("6177735F73335F726567696F6E5F6E616D65");

        keyValueStorage.remove("66636D5F707573685F746F6B656E");

        // The callers already set some of these fields to null. This call also nulls the API
        // secret, device key, HMAC salt, team key and central key, which the callers do not touch.
        TermiusStorage.getInstance().setSessionToken(null).setEmail(null)
                .setSalt(null).setUserId(null).setApiSecret(null)
                .setDeviceKey(null).setHmacSalt(null)
                .setTeamKey(null).setCentralKey(null).setTeamId(null)
                .setRefreshToken(null);

        keyValueStorage.remove("7465616D5F6465766963655F7373685F707269766174655F6B6579");
        keyValueStorage.remove("63656E747269667567655F617574685F746F6B656E");
        keyValueStorage.remove("7465616D5F6D656D626572735F6F6E6C696E655F6361636865");
    }

    private static void clearSharedPreferences() {
        // All removals share one editor and are written with apply, which updates the in-memory
        // preferences at once and writes to disk in the background. use_lock_pattern is set to
        // false rather than removed, so it reads as false instead of falling back to a default.
        TermiusStorage.getInstance().getSharedPreferences().edit()
                .remove("last_sync_datetime")
                .remove("sync_in_progress")
                .remove("KEY_ACCOUNT_FULL_NAME")
                .remove("key_account_now")
                .remove("key_account_user_type")
                .remove("key_user_account_period_from")
                .remove("key_user_account_period_until")
                .remove("TermiusStorage.TrialValidUntil")
                .remove("unauthorized_request")
                .remove("key_is_team_owner")
                .remove("KEY_TEAM_PENDING_ACTION")
                .remove("key_is_team_require_two_factor_auth")
                .remove("team_slots_count")
                .remove("has_edit_shared_entities_permission")
                .remove("key_account_has_team_key")
                .remove("Last Synced Time for bulk")
                .remove("key_is_user_profile_received")
                .remove("IS_TRIAL_PROMO_SHOWED")
                .remove("expired_screen_type")
                .remove("authorized_feature_show_create_team_promo")
                .remove("show_bell")
                .remove("authorized_feature_generate_multi_key_pair")
                .remove("key_current_plan_type")
                .putBoolean("use_lock_pattern", false)
                .remove("user_profile_user_id")
                .remove("feature_toggle_encryption_schema")
                .remove("team_data_encryption_schema")
                .remove("pin_code_time")
                .remove("key_notifications_cache")
                .remove("key_notifications_forced_action_ids")
                .remove("key_account_has_team")
                .remove("key_account_has_two_factor_auth")
                .remove("use_sync_keys_and_passwords")
                .remove("was_data_shared")
                .remove("IS_LAST_SHOWN_EXPIRED_SCREEN_DATE")
                .remove("key_account_has_personal_subscription")
                .remove("key_team_trial_created_at")
                .remove("key_team_trial_valid_until")
                .remove("last_local_dir_uri")
                .remove("second_last_local_dir_uri")
                .remove("third_last_local_dir_uri")
                .remove("settingsTwoFactorEnabled")
                .remove("team_id")
                .remove("team_owner_id")
                .remove("authorized_feature_show_presence_effect")
                .remove("was_add_to_snippets_hint_presented")
                .remove("isSSO")
                .remove("authorized_feature_show_multikey_promotion")
                .remove("isEnterpriseSSO")
                .remove("isNeedShowMileTraDailyTip")
                .remove("is_eligible_for_trial_extend")
                .remove("time_of_first_successful_terminal_session")
                .remove("promotions_has_desktop_device")
                .remove("key_is_enterprise_trial_promotion")
                .remove("KEY_SESSION_LOGS_PROMO_BANNER_TYPE")
                .remove("KEY_DISMISSED_SESSION_LOGS_PROMOTIONS")
                .remove("HAS_CUSTOMER_SURVEY_INITIALIZED_KEY")
                .remove("key_last_grace_period_granted_date")
                .remove("key_personal_subscription_provider")
                .remove("key_personal_subscription_status")
                .remove("key_team_subscription_valid_from")
                .remove("key_team_subscription_valid_until")
                .remove("key_team_subscription_provider")
                .remove("key_team_subscription_status")
                .remove("ANALYTICS_HOST_COUNT")
                .remove("ANALYTICS_SNIPPETS_COUNT")
                .remove("ANALYTICS_GROUPS_COUNT")
                .remove("ANALYTICS_SHARED_HOSTS_COUNT")
                .remove("ANALYTICS_SHARED_GROUPS_COUNT")
                .remove("ANALYTICS_SHARED_SNIPPETS_COUNT")
                .remove("ANALYTICS_SHARED_SNIPPET_PACKAGES_COUNT")
                .remove("ANALYTICS_PACKAGES_COUNT")
                .remove("ANALYTICS_SHARED_VAULTS_COUNT")
                .remove("ANALYTICS_PORT_FORWARDING_RULES_COUNT")
                .remove("ANALYTICS_ONLINE_USERS_COUNT")
                .remove("IS_NEED_SHOW_INTRODUCTORY_OFFER_FLOW")
                .remove("promotions_upgrade_to_business_via_vaults")
                .remove("key_bulk_account_access_objects")
                .remove("AUTHORIZED_FEATURE_MULTIPLE_VAULTS")
                .remove("relogin_must_send_enable_sharing_screen_shown")
                .remove("HISTORY_SYNC_REVISION_KEY")
                .remove("KEY_ENTERPRISE_PLAN_DATA")
                .remove("users_avatar_download_attempts_timestamp")
                .remove("ssh_id_generation_error_occurred")
                .remove("session_logs_screen_column_states")
                .remove("key_instant_file_upload_remote_directory")
                .apply();
    }


    private static void clearSnippetsCache() {
        // Empties the known-hosts table.
        ServiceContainer.getInstance().getKnownHostsDBAdapter().remove(null);
    }

    private static void clearSyncTables() {
        // Empties the snippet package, snippet and snippet-to-host tables.
        ServiceContainer.getInstance().getSnippetPackageDBAdapter().remove(null);
        ServiceContainer.getInstance().getSnippetDBAdapter().remove(null);
        ServiceContainer.getInstance().getSnippetHostDBAdapter().remove(null);
    }

}
