/*
 * Builds ssh, mosh and telnet URIs from a host, a user and a port, and uses the ssh builder to
 * test host and user strings. All three builders share buildUri. It returns null for an empty
 * location or when URI rejects the parts or produces no host. When the port is null or 0 it uses
 * the protocol's default: 22 for ssh and mosh, 23 for telnet.
 */
package app.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;

import app.crashreport.Logger2;
import timber.log.Timber;

public abstract class ConnectionUris {

    public static boolean isValidSshUri(URI uri) {
        // A URI with no user info still passes, because isValidUsername(null) builds the URI
        // without a user part on localhost, and that URI has a host.
        return isValidHost(uri.getHost()) && isValidUsername(uri.getUserInfo());
    }

    /**
     * @param s - host string
     * @return true if an ssh URI built with this host has a non-empty host, otherwise false
     */
    public static boolean isValidHost(String s) {
        // Only the host varies here; the user and port are fixed, so a false result comes from the
        // host alone.
        URI uri = ConnectionUris.sshUri("root", s, 22);
        return uri != null && !TextUtils.isEmpty(uri.getHost());
    }

    /**
     * @param s - username string
     * @return true if an ssh URI built with this username has a non-empty host
     */
    public static boolean isValidUsername(String s) {
        // The host is fixed, so the result depends only on whether this user string lets buildUri
        // produce a URI.
        URI uri = ConnectionUris.sshUri(s, "localhost", 22);
        return uri != null && !TextUtils.isEmpty(uri.getHost());
    }

    public static URI moshUri(String location, String username, Integer port) {
        return buildUri("mosh", location, username, port, 22);
    }

    /**
     * Takes the username first, unlike moshUri and telnetUri, which take the location first.
     */
    public static URI sshUri(String username, String location, Integer port) {
        return buildUri("ssh", location, username, port, 22);
    }

    public static URI telnetUri(String location, String username, Integer port) {
        return buildUri("telnet", location, username, port, 23);
    }

    private static URI buildUri(String schema, String location, String username, Integer port, int defaultPort) {
        if (TextUtils.isEmpty(location)) return null;

        if (port == null || port == 0) port = defaultPort;

        try {
            String enc_username = username;
            if (!TextUtils.isEmpty(enc_username)) {
                try {
                    // URL-encoding turns "a b" into "a+b" and "me@x" into "me%40x", so an '@' in
                    // the user cannot split the authority part.
                    enc_username = URLEncoder.encode(username, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Logger2.INSTANCE.logException(e);
                }
            } else {
                // An empty user becomes null, so the URI gets no user info and no "@".
                enc_username = null;
            }
            // The seven-argument constructor quotes illegal characters; path, query and fragment
            // are left out.
            URI uri = new URI(schema, enc_username, location, port, null, null, null);
            if (!TextUtils.isEmpty(uri.getHost())) return uri;
            Timber.d("makeUri() called with: host = [%s], port = [%d]", location, port);
            Timber.e("uri.getHost() is empty!");
        } catch (URISyntaxException ignored) {

        }
        return null;
    }

}
