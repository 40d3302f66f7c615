/*
 * Callback receiving the kind and storage location of a chosen keychain item.
 */
package keychain;

import com.server.auditor.ssh.client.utils.analytics.Avo;

public interface KeychainItemListener {

    public void onKeychainItemChosen(final Avo.KeychainItemLocation location, final Avo.KeychainItem item);
}
