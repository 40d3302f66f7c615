/*
 * Builds the argument-free navigation action from the secure vault screen to the secure sync setup
 * screen.
 */
package pelreto;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class BackUpAndSyncSecureVaultScreenDirections {

    public static NavDirections toSecureSyncSetupScreen() {
        return new ActionOnlyNavDirections(R.id.action_backUpAndSyncSecureVaultScreen_to_backUpAndSyncSecureSyncSetupScreen);
    }
}
