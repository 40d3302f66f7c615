/*
 * Declares what a presenter can ask the team-invitation screen to do: toggle progress and the
 * send, cancel and retry controls, show the form, an invitation, errors or an empty state, and
 * close.
 */
package com.server.auditor.ssh.client.contracts.team;

import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;
import com.server.auditor.ssh.client.widget.ProgressButton;

import moxy.MvpView;

public interface TeamInvitationView extends MvpView
{
    void showProgress( boolean show );

    void showInvitationSent();

    void hideDialog();

    void showError(int errorId);

    void showEmptyState();

    void closeScreen();

    void setSendEnabled(boolean isEnabled);

    void setCancelEnabled(boolean isEnabled);

    void setRetryEnabled(boolean isEnabled);

    void showInvitation( TeamMemberInvitation item );

    void setButtonListener( ProgressButton.ButtonState listener );

    void showInvitationForm();
}
