/*
 * Supplies the navigation action from the invites-sent screen to the team presence screen; it
 * carries no arguments.
 */
package app.freetrial;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class TeamPresenceInvitesSentNavigation {
    public static NavDirections actionTeamPresenceInvitesSentScreenToTeamPresenceScreen() {
        return new ActionOnlyNavDirections(R.id.action_teamPresenceInvitesSentScreen_to_teamPresenceScreen);
    }
}
