/*
 * Client builder for the Google Sign-In API: buildClient creates a zbe from the signin internal
 * package with the options cast to GoogleSignInOptions, and getImpliedScopes reports the scopes
 * those options request.
 */
package authapi;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.List;

final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        Context context2 = context;
        Looper looper2 = looper;
        ClientSettings clientSettings2 = clientSettings;
        Object obj2 = obj;
        GoogleApiClient.ConnectionCallbacks connectionCallbacks2 = connectionCallbacks;
        GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener2 = onConnectionFailedListener;
        // Options of another type make the cast throw ClassCastException; null passes through.
        return new com.google.android.gms.auth.api.signin.internal.zbe(context2, looper2, clientSettings2, (GoogleSignInOptions) obj2, connectionCallbacks2, onConnectionFailedListener2);
    }

    /**
     * Absent options imply no scopes: null yields the shared empty list, which cannot be modified;
     * otherwise the options' own scope list is returned.
     */
    @Override
    public final List getImpliedScopes(Object obj) {
        List list;
        Object obj2 = obj;
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) obj2;
        if (googleSignInOptions == null) {
            list = Collections.EMPTY_LIST;
        } else {
            list = googleSignInOptions.getScopes();
        }
        return list;
    }
}
