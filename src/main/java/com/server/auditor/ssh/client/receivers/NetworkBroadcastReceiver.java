package com.server.auditor.ssh.client.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.identity2.ActionCallbacks;

/**
 * Hears the connectivity broadcasts: tells its listener the network is gone (onPrimary) or
 * connected (onSecondary).
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    private ActionCallbacks listener;

    public void setListener(ActionCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            listener.onSecondary();
        } else {
            listener.onPrimary();
        }
    }
}
