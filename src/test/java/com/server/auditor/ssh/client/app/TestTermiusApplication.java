package com.server.auditor.ssh.client.app;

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
    }
}
