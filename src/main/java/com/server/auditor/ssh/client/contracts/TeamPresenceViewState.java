/*
 * Moxy view state for the team presence screen. Each method wraps its call in a command and calls
 * beforeApply so the command's strategy updates the queue. It then forwards the call to every
 * attached view and calls afterApply. With no view attached it returns after queuing, so the call
 * reaches the next view that attaches.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TeamPresenceViewState extends MvpViewState<TeamPresenceView>
        implements TeamPresenceView {
    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);
        // On this early return afterApply is skipped, leaving the command queued for a later view.
        if (hasNotView()) {
            return;
        }
        for (TeamPresenceView view : views) {
            view.initView();
        }
        viewCommands.afterApply(initViewCommand);
    }

    public class InitViewCommand extends ViewCommand<TeamPresenceView> {
        InitViewCommand() {
            // Add-to-end-single drops any earlier queued initView, so a reattached view gets setup
            // once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamPresenceView view) {
            view.initView();
        }
    }

    @Override
    public void navigateToTeamPresenceScreen() {
        NavigateToTeamPresenceScreenCommand navigateCommand =
                new NavigateToTeamPresenceScreenCommand();
        viewCommands.beforeApply(navigateCommand);
        if (hasNotView()) {
            return;
        }
        for (TeamPresenceView view : views) {
            view.navigateToTeamPresenceScreen();
        }
        viewCommands.afterApply(navigateCommand);

    }

    public class NavigateToTeamPresenceScreenCommand extends ViewCommand<TeamPresenceView> {
        NavigateToTeamPresenceScreenCommand() {
            // One-execution keeps the command only until a view runs it, so a recreated screen
            // does not navigate again.
            super("navigateToTeamPresenceScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamPresenceView view) {
            view.navigateToTeamPresenceScreen();
        }
    }
}
