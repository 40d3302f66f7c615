package com.server.auditor.ssh.client.interactors;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether Google Play services can be used on this device (the Google sign-in needs them).
 */
public final class PlayServicesHelper {
    public static final Availability INSTANCE = new Availability();

    public static final class Availability {
        public boolean isPlayServicesAvailable(Context context) {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        }
    }
}
