/*
 * Client builder for the proxy Api declared in ProxyAuthApi: buildClient hands its context,
 * looper, settings, options and both callbacks to a new zzbe.
 */
package authapi;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.AuthProxyOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

final class ProxyClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // These locals hold the same references as the parameters; nothing is copied or checked
        // before the zzbe is built.
        Context context2 = context;
        Looper looper2 = looper;
        ClientSettings clientSettings2 = clientSettings;
        Object obj2 = obj;
        ConnectionCallbacks connectionCallbacks2 = connectionCallbacks;
        OnConnectionFailedListener onConnectionFailedListener2 = onConnectionFailedListener;
        // The options must be AuthProxyOptions or null; otherwise the cast throws ClassCastException.
        return new zzbe(context2, looper2, clientSettings2, (AuthProxyOptions) obj2, connectionCallbacks2, onConnectionFailedListener2);
    }
}
