/*
 * Provides the navigation action from the vault promotion screen to the team presence screen, with
 * no arguments.
 */
package app.freetrial;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class TeamVaultPromotionNavigation {
    public static NavDirections actionTeamPresenceSetupTeamVaultPromotionScreenToTeamPresenceScreen() {
        return new ActionOnlyNavDirections(R.id.action_teamPresenceSetupTeamVaultPromotionScreen_to_teamPresenceScreen);
    }
}
