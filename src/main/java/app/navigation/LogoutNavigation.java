/*
 * Supplies a single argument-free navigation action that leads from the logout confirmation screen
 * into the flow about keeping biometric keys.
 */
package app.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class LogoutNavigation {
    public static NavDirections keepBiometricKeysOnLogout() {
        return new ActionOnlyNavDirections(R.id.action_confirmLogoutScreen_to_keep_biometric_keys_on_logout_flow);
    }
}
