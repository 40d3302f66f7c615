package com.server.auditor.ssh.client.app;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.di.AppPreferences;
import app.di.SharedAppPreferences;

/**
 * The app's stored state: the settings the user changes (the default shared preferences) and the
 * account's plain key-value data (user id, plan, sync switch). One instance, made from the
 * application context on first use.
 */
public class TermiusStorage {

    private static final String INSENSITIVE_STORAGE_NAME = "insensitive_key_value_storage";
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
        this.insensitiveKeyValueRepository = new SharedAppPreferences(context.getSharedPreferences(INSENSITIVE_STORAGE_NAME, Context.MODE_PRIVATE));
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

    public AppPreferences getInsensitiveKeyValueRepository() {
        return insensitiveKeyValueRepository;
    }

    private String getPlanType() {
        return insensitiveKeyValueRepository.getString(KEY_CURRENT_PLAN_TYPE, "Free");
    }

    /**
     * A paid plan, as the account data from the server last stored it; "Free" until then.
     */
    public boolean isPremium() {
        String planType = getPlanType();
        return "Pro".equals(planType) || "Team".equals(planType) || "Business".equals(planType);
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

    /**
     * Screenshots of the app are blocked unless the user turned the protection off.
     */
    public boolean isScreenSecurityEnabled() {
        return preferences.getBoolean(KEY_SCREEN_SECURITY_ENABLED, true);
    }
}
