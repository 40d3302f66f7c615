/*
 * Turns an email check result into display text. A resource-backed help message is resolved to a
 * string through the application instance, a literal help message is returned as is, and no help
 * message yields an empty string.
 */
package app.validation;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.help.HelpMessage;
import com.server.auditor.ssh.client.interactors.EmailCheckInteractor;
import com.server.auditor.ssh.client.models.EmailValidationResult;

import kotlin.NoWhenBranchMatchedException;

public final class EmailMessageResolver {
    private final EmailCheckInteractor emailInteractor = new EmailCheckInteractor();

    public final String getEmailErrorMessage(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        EmailValidationResult result = emailInteractor.checkEmail(email);
        if (result.getHelpMessage() != null) {
            HelpMessage helpMessage = result.getHelpMessage();
            if (helpMessage instanceof HelpMessage.ResourceTextLabel) {
                // The resource id is read from a second getHelpMessage call, cast to the subtype
                // the instanceof test matched.
                String message = TermiusApplication.getInstance().getString(((HelpMessage.ResourceTextLabel) result.getHelpMessage()).getTextResId());
                Intrinsics.checkNotNull(message);
                return message;
            } else if (!(helpMessage instanceof HelpMessage.StringTextLabel)) {
                // Any HelpMessage subtype other than the two handled here throws
                // NoWhenBranchMatchedException, so a new subtype needs its own branch.
                throw new NoWhenBranchMatchedException();
            } else {
                return ((HelpMessage.StringTextLabel) result.getHelpMessage()).getText();
            }
        } else {
            // An empty string, not null, means no error, so callers can test with isEmpty.
            return "";
        }
    }
}
