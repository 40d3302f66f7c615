/*
 * Client builder for the credentials API: buildClient forwards its context, looper, settings and
 * both callbacks unchanged to a new zbe, passing the options object as CredentialsOptions.
 */
package authapi;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbe;

final class CredentialsClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // These locals hold the same references as the parameters; nothing is copied or checked
        // before the zbe is built.
        Context context2 = context;
        Looper looper2 = looper;
        ClientSettings clientSettings2 = clientSettings;
        Object obj2 = obj;
        GoogleApiClient.ConnectionCallbacks connectionCallbacks2 = connectionCallbacks;
        GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener2 = onConnectionFailedListener;
        // The options must be CredentialsOptions or null; any other type makes the cast throw
        // ClassCastException.
        return new zbe(context2, looper2, clientSettings2, (CredentialsOptions) obj2, connectionCallbacks2, onConnectionFailedListener2);
    }
}
