/*
 * Builds argument-free navigation actions from the secure sync setup screen, one to the desktop
 * promo screen and one to the progress screen.
 */
package pelreto;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class BackUpAndSyncSecureSyncSetupScreenDirections {

    public static NavDirections toDesktopPromoScreen() {
        return new ActionOnlyNavDirections(R.id.action_backUpAndSyncSecureSyncSetupScreen_to_backUpAndSyncDesktopPromoScreen);
    }

    public static NavDirections toProgressScreen() {
        return new ActionOnlyNavDirections(R.id.action_backUpAndSyncSecureSyncSetupScreen_to_backUpAndSyncProgressScreen);
    }
}
