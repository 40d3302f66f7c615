/*
 * Declares the credentials and Google Sign-In API entries, each an Api built from a name, a client
 * builder and a client key, and re-exports the proxy API and proxy client from ProxyAuthApi.
 * Static fields initialize in text order, so the keys and builders already exist when the static
 * block constructs the Api objects.
 */
package authapi;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth_api.zbd;

public abstract class AuthApi {
    public static final Api.ClientKey credentialsClientKey = new Api.ClientKey();
    public static final Api.ClientKey signInClientKey = new Api.ClientKey();
    private static final Api.AbstractClientBuilder credentialsClientBuilder = new CredentialsClientBuilder();
    private static final Api.AbstractClientBuilder signInClientBuilder = new SignInClientBuilder();
    /**
     * Reading this field triggers ProxyAuthApi's class initialization.
     */
    public static final Api proxyApi = ProxyAuthApi.proxyApi;
    public static final Api credentialsApi;
    public static final Api signInApi;
    public static final com.google.android.gms.auth.api.proxy.ProxyApi proxyClient;
    public static final zbd credentials;
    public static final com.google.android.gms.auth.api.signin.GoogleSignInApi defaultSignInOptions;

    static {
        credentialsApi = new Api("Auth.CREDENTIALS_API", credentialsClientBuilder, credentialsClientKey);
        signInApi = new Api("Auth.GOOGLE_SIGN_IN_API", signInClientBuilder, signInClientKey);
        proxyClient = ProxyAuthApi.proxy;
        credentials = new zbd();
        defaultSignInOptions = new com.google.android.gms.auth.api.signin.internal.zbd();
    }

}
