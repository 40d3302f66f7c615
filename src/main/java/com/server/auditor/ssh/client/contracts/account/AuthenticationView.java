/*
 * Declares the commands a presenter can send to an authentication screen through Moxy's MvpView,
 * covering progress and loading indicators, messages, dialogs, navigation, and the display of
 * authentication and email-authentication models. Every method returns a kotlinx coroutines Job
 * rather than void, so each call hands back a handle to the dispatched view update.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.models.account.AuthenticationModel;
import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import kotlinx.coroutines.Job;
import moxy.MvpView;

public interface AuthenticationView extends MvpView {



    Job setProgressVisible(boolean visible);

    Job hideProgress();

    Job showSuccess();

    Job setSwitchChecked(boolean checked);

    /**
     * Passes an action id and two boolean flags together with the model; the interface leaves
     * their handling to the implementing view.
     */
    Job showAuthentication(int actionId, AuthenticationModel model, boolean isHelpAuthorize, boolean isDrawableAuthorize);

    Job setButtonsEnabled(boolean enabled);

    Job showHelpDialog(HelpMessage helpMessage);

    Job showLoading();

    Job hideLoading();

    Job showPasswordRequired();

    Job showKeyRequired();

    Job showCodeSent();

    Job navigateBack();

    Job showSuccessMessage();

    Job showCancelled();

    Job showErrorMessage(String message);

    Job showAuthenticationDetails(AuthenticationModel authentication, String link);

    Job setEmail(String email);

    Job close();

    Job showConfirmation();

    Job showEmailAuthentication(EmailAuthentication emailAuthentication, String emailText);

    Job showHelpLink(HelpMessage helpMessage);

}
