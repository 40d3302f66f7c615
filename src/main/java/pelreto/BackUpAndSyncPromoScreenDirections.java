/*
 * Builds argument-free navigation actions from the promo screen, one to the secure sync setup
 * screen and one to the secure vault screen.
 */
package pelreto;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class BackUpAndSyncPromoScreenDirections {

    public static NavDirections toSecureSyncSetupScreen() {
        return new ActionOnlyNavDirections(R.id.action_backUpAndSyncPromoScreen_to_backUpAndSyncSecureSyncSetupScreen);
    }

    public static NavDirections toSecureVaultScreen() {
        return new ActionOnlyNavDirections(R.id.action_backUpAndSyncPromoScreen_to_backUpAndSyncSecureVaultScreen);
    }
}
