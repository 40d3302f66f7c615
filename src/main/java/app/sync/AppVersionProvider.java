/*
 * Reads the app's version name from the application instance through HostAddressFormatter on every
 * call.
 */
package app.sync;

import com.server.auditor.ssh.client.app.TermiusApplication;
import app.utils.HostAddressFormatter;

public final class AppVersionProvider {
    public final String getAppVersion() {
        return HostAddressFormatter.getVersionName(TermiusApplication.getInstance());
    }
}
