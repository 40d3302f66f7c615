/*
 * Builds the navigation action that moves from the option screen to the desktop promo screen,
 * carrying no arguments.
 */
package app.miletra;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class MileTraOptionDirections {

    public static NavDirections toMileTraDesktopPromo() {
        return new ActionOnlyNavDirections(R.id.action_mileTraOptionScreen_to_mileTraDesktopPromoScreen);
    }
}
