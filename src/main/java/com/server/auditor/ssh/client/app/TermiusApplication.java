package com.server.auditor.ssh.client.app;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import app.di.AppLifecycleTracker;
import app.di.ServiceLocator;
import app.connections.HostInteractionRepository;
import app.keyboard.ActivityKeyboardCallbacks;

import com.valmenex.termius.libtermius.TermiusSystem;

import java.security.KeyStore;

/**
 * The program's Application: it keeps the one instance for the static getters that the rest of the
 * code calls for the application context, and sets up at start what the program needs.
 */
public class TermiusApplication extends Application {

    private static TermiusApplication instance;

    public static TermiusApplication getInstance() {
        return instance;
    }

    public static TermiusApplication getApp() {
        return instance;
    }

    public static Context getTermiusAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context appContext() {
        return instance.getApplicationContext();
    }

    public static Context G() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        app.crashreport.SentryReportingDelegate.install(this);
        TermiusStorage.getInstance().applyTheme();
        ServiceLocator.init(this);
        // The hosts' interactions store, which the host loaders read through its getInstance().
        HostInteractionRepository.Companion.getInstance(this);
        Fresco.initialize(this);
        ActivityKeyboardCallbacks.instance.register(this);
        registerActivityLifecycleCallbacks(new AppLifecycleTracker());
        TermiusSystem.checkLibraryCompatibility();
    }

    /** Where the id of a user who has not signed in is kept, for the feature-flag client. */
    public static final String ANONYMOUS_USER_ID_KEY = "anonymous_user_id";

    /** The security provider of the keys kept in the device's keystore (biometric SSH keys). */
    public static final String KEYSTORE_PROVIDER = "AndroidKeyStore";
    public static final String ANDROID_KEY_STORE = KEYSTORE_PROVIDER;

    private static boolean coldStart = true;

    private KeyStore keyStore;
    private boolean keyStoreLoaded;

    /** The Android keystore, loaded on first use; null on a device that has none. */
    public synchronized KeyStore getKeyStore() {
        if (!keyStoreLoaded) {
            keyStore = loadKeyStore();
            keyStoreLoaded = true;
        }
        return keyStore;
    }

    private static KeyStore loadKeyStore() {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            return keyStore;
        } catch (Exception e) {
            return null;
        }
    }

    /** The app has just started: the lock check then locks whatever the timeout. */
    public static boolean isLockSuppressed() {
        return coldStart;
    }

    public static void setColdStart(boolean isColdStart) {
        coldStart = isColdStart;
    }

    private static volatile boolean keyImportPending;

    /** Marks whether the keys of a sign-in are still being imported. */
    /** Drops what the app keeps in memory for the signed-in account, as on logout. */
    public void resetState() {
        keyImportPending = false;
        gracePeriodScreenShown = false;
        gracePeriodFlag = false;
    }

    /** Drops what the running app keeps in memory for the account (the debug panel's reset). */
    public static void clearAppState() {
        instance.resetState();
    }

    public static void setKeyImportPending(boolean pending) {
        keyImportPending = pending;
    }

    /** An activity of the app was resumed: the app is no longer starting cold. */
    private static volatile boolean gracePeriodScreenShown;
    private static volatile boolean gracePeriodFlag;

    /** Whether the grace-period notice is on screen now. */
    public static void setGracePeriodScreenShown(boolean shown) {
        gracePeriodScreenShown = shown;
    }

    /** Set while the grace-period screen is started, cleared when it is destroyed. */
    public static void setGracePeriodFlag(boolean flag) {
        gracePeriodFlag = flag;
    }

    public static void notifyActivityResumed() {
        coldStart = false;
    }
    /** The Android keystore the biometric SSH ID keys live in. */
    public KeyStore getAndroidKeyStore() {
        return getKeyStore();
    }

    /** Whether the master password screen is left out: no build of the program leaves it out. */
    public static boolean shouldSkipMasterPassword() {
        return false;
    }

    /** Whether the bell shows whatever the account's features say: no build of the program forces it. */
    public static boolean shouldAlwaysShowBell() {
        return false;
    }
}
