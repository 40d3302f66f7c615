/*
 * Supplies a NavDirections for one fixed navigation action, wrapped in ActionOnlyNavDirections so
 * it carries only the action id and no arguments.
 */
package app.vault.sharing;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

public abstract class BusinessVaultsNavigation {

    public static  NavDirections requestSentInfoAction() {
       return new ActionOnlyNavDirections(R.id.action_business_vaults_promo_to_business_vaults_request_sent_info);
    }

}
