/*
 * Builds the navigation action from the devices screen to the desktop promo screen; the action
 * carries no arguments.
 */
package pelreto;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class BackUpAndSyncDevicesScreenDirections {

    public static NavDirections toDesktopPromoScreen() {
        return new ActionOnlyNavDirections(R.id.action_backUpAndSyncDevicesScreen_to_backUpAndSyncDesktopPromoScreen);
    }
}
