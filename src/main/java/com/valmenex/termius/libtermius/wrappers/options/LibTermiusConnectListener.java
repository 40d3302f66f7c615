package com.valmenex.termius.libtermius.wrappers.options;

/**
 * Told when the SSH client has connected.
 */
public interface LibTermiusConnectListener {
    void onConnect();
}
