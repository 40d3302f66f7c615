/*
 * Moxy view contract for inviting team members, through which the presenter drives the sending
 * state, loading and empty states, the progress button, retry visibility and the paged member
 * lists.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.teams.TeamMemberInvitation;
import com.server.auditor.ssh.client.widget.ProgressButton;

import java.util.List;

import moxy.MvpView;

public interface TeamMemberInvitationView extends MvpView {

    void initView();

    void navigateBack();

    void hideDialog();

    void setSending(boolean isSending);

    void setEmptyVisible(boolean isEmpty);

    void setLoadingVisible(boolean isLoadingVisible);

    void showEmptyState();

    void showInvitation(TeamMemberInvitation invitation);

    void setProgressButtonState(ProgressButton.ButtonState state);

    void setInviteEnabled(boolean isEnabled);

    /**
     * The total count is passed separately from the member list, together with the invited email
     * address.
     */
    void showMembers(int count, List teamMembers, String invitedEmail);

    void showPage(List members, int count);

    void showCount(int count);

    void setRetryVisible(boolean isChecked);
}
