/*
 * Implements the navigation view as a Moxy view state that turns each call into a command, passes
 * it to every attached view, and holds queued commands for views that attach later. Each method
 * queues its command through its strategy before checking for views, then calls the views, then
 * lets the strategy decide whether the command stays queued.
 */
package com.server.auditor.ssh.client.contracts.team;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TeamViewState extends MvpViewState<TeamNavigationView> implements TeamNavigationView
{
    @Override
    public void navigateToSetupTeamVaultCredentialsMode(int teamId, String teamName)
    {
        NavigateToVaultCredentialsModeCommand command = new NavigateToVaultCredentialsModeCommand(teamId, teamName);
        // Queuing comes before the view check, so a call made while no view is attached still
        // reaches the next view to attach.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TeamNavigationView view : views) {
            view.navigateToSetupTeamVaultCredentialsMode(teamId, teamName);
        }

        // Under the one-execution strategy the command is dropped here, so the navigation is not
        // repeated when a view reattaches.
        viewCommands.afterApply(command);
    }

    @Override
    public void initView()
    {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TeamNavigationView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateToTeamPresenceScreen()
    {
        NavigateToTeamPresenceCommand command = new NavigateToTeamPresenceCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (TeamNavigationView view : views) {
            view.navigateToTeamPresenceScreen();
        }

        viewCommands.afterApply(command);
    }

    public class InitViewCommand extends ViewCommand<TeamNavigationView>
    {
        InitViewCommand()
        {
            // With add-to-end-single, an earlier initView command is replaced rather than piling
            // up, and the kept one is reapplied whenever a view attaches.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamNavigationView view)
        {
            view.initView();
        }
    }

    public class NavigateToTeamPresenceCommand extends ViewCommand<TeamNavigationView>
    {
        NavigateToTeamPresenceCommand()
        {
            // Runs on a view only once and is kept only until some view has applied it.
            super("navigateToTeamPresenceScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamNavigationView view)
        {
            view.navigateToTeamPresenceScreen();
        }
    }

    public class NavigateToVaultCredentialsModeCommand extends ViewCommand<TeamNavigationView>
    {
        /**
         * The arguments are stored so that a queued navigation is replayed with the same values
         * when a view attaches.
         */
        public final int teamId;
        public final String teamName;

        NavigateToVaultCredentialsModeCommand(int teamId, String teamName)
        {
            super("navigateToSetupTeamVaultCredentialsModeScreen", OneExecutionStateStrategy.class);
            this.teamId = teamId;
            this.teamName = teamName;
        }

        @Override
        public void apply(TeamNavigationView view)
        {
            view.navigateToSetupTeamVaultCredentialsMode(teamId, teamName);
        }
    }
}
