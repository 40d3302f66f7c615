/*
 * Declares how a presenter drives the team member list: results, errors, loading, refresh, empty
 * and retry states, and search availability.
 */
package com.server.auditor.ssh.client.contracts.team;

import java.util.List;

import moxy.MvpView;

public interface TeamMembersView extends MvpView
{
    void showMembers( List members );

    void showErrorMessage( String error );

    void setLoading( boolean isLoading );

    void showEmptyMembers();

    void hideMembers();

    void setRefreshing( boolean refreshing );

    void showRetry();

    void setSearchEnabled( boolean enabled );
}
