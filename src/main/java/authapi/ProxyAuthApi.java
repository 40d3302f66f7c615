/*
 * Declares the proxy Api, named Auth.PROXY_API, from its own client key and builder, plus the zzbt
 * proxy client that AuthApi re-exports.
 */
package authapi;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.internal.auth.zzbt;

public abstract class ProxyAuthApi {
    public static final Api.ClientKey proxyClientKey = new Api.ClientKey();
    private static final Api.AbstractClientBuilder proxyClientBuilder = new ProxyClientBuilder();
    public static final Api proxyApi = new Api("Auth.PROXY_API", proxyClientBuilder, proxyClientKey);
    public static final ProxyApi proxy = new zzbt();
}
