package com.server.auditor.ssh.client.app;

import androidx.work.WorkManagerInitializer;
import androidx.work.impl.WorkManagerImpl;
import stubs.keystore.AndroidKeyStoreStandIn;

/**
 * The tests' Application (robolectric.properties names it): a fresh keystore stand-in is put in
 * place before the program starts, as the device has its keystore, and each test starts cold as a
 * new process does (the JVM's security providers and the static state outlive a test).
 */
public class TestTermiusApplication extends TermiusApplication {

    @Override
    public void onCreate() {
        AndroidKeyStoreStandIn.install();
        setColdStart(true);
        super.onCreate();
        startWorkManager();
    }

    /**
     * As the manifest's startup provider does on a device (Robolectric starts no providers):
     * WorkManager for this application, not the one an earlier test's application left.
     */
    private void startWorkManager() {
        try {
            java.lang.reflect.Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WorkManagerImpl.setDelegate(null);
        // A device names the application's process after its package; Robolectric leaves it null,
        // and WorkManager then runs no work in what it takes for another process.
        getApplicationInfo().processName = getPackageName();
        new WorkManagerInitializer().create(this);
    }
}
