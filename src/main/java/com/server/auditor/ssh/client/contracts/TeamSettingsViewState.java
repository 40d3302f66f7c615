/*
 * Moxy view state for the team settings screen, with every method built the same way. It creates a
 * command and calls beforeApply so its strategy updates the queue, forwards the call to each
 * attached view, then calls afterApply. If no view is attached, the method returns right after
 * beforeApply, so the command waits in the queue for the next view. Setup commands use
 * add-to-end-single and replay on each reattach, while upgrade and navigate-up use one-execution,
 * so each call reaches a view once.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class TeamSettingsViewState extends MvpViewState<TeamSettingsView>
        implements TeamSettingsView {

    @Override
    public void runUpgrade() {
        RunUpgradeCommand runUpgradeCommand = new RunUpgradeCommand();
        // beforeApply must run first: it queues the command even with no view, which is what lets
        // a view that attaches later receive it.
        viewCommands.beforeApply(runUpgradeCommand);
        if (hasNotView()) {
            return;
        }
        for (TeamSettingsView view : views) {
            view.runUpgrade();
        }
        // afterApply lets a one-execution strategy drop the command now that views have run it;
        // the early return above skips this, so the command stays pending.
        viewCommands.afterApply(runUpgradeCommand);
    }

    @Override
    public void initViewsForTeamOwner() {
        InitViewsForTeamOwnerCommand initViewsForTeamOwnerCommand =
                new InitViewsForTeamOwnerCommand();
        viewCommands.beforeApply(initViewsForTeamOwnerCommand);
        if (hasNotView()) {
            return;
        }
        for (TeamSettingsView view : views) {
            view.initViewsForTeamOwner();
        }
        viewCommands.afterApply(initViewsForTeamOwnerCommand);
    }

    @Override
    public void initViewsForTeammates() {
        InitViewsForTeammatesCommand initViewsForTeammatesCommand =
                new InitViewsForTeammatesCommand();
        // Queued separately from the owner setup, so calling this does not remove a pending
        // initViewsForTeamOwner.
        viewCommands.beforeApply(initViewsForTeammatesCommand);
        if (hasNotView()) {
            return;
        }
        for (TeamSettingsView view : views) {
            view.initViewsForTeammates();
        }
        viewCommands.afterApply(initViewsForTeammatesCommand);
    }

    @Override
    public void requestUpgrade() {
        RequestUpgradeCommand requestUpgradeCommand = new RequestUpgradeCommand();
        viewCommands.beforeApply(requestUpgradeCommand);
        // A request made while the screen is detached is delivered once a view attaches.
        if (hasNotView()) {
            return;
        }
        for (TeamSettingsView view : views) {
            view.requestUpgrade();
        }
        viewCommands.afterApply(requestUpgradeCommand);
    }

    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);
        if (hasNotView()) {
            return;
        }
        for (TeamSettingsView view : views) {
            view.initView();
        }
        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand navigateUpCommand = new NavigateUpCommand();
        viewCommands.beforeApply(navigateUpCommand);
        if (hasNotView()) {
            return;
        }
        for (TeamSettingsView view : views) {
            view.navigateUp();
        }
        viewCommands.afterApply(navigateUpCommand);
    }

    public class InitViewCommand extends ViewCommand<TeamSettingsView> {
        InitViewCommand() {
            // Add-to-end-single removes any earlier queued command of this class and appends this
            // one, so repeated initView calls replay once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamSettingsView view) {
            view.initView();
        }
    }

    /**
     * Owner and teammate setups are distinct command classes, so if both were called, both stay
     * queued and both replay.
     */
    public class InitViewsForTeamOwnerCommand extends ViewCommand<TeamSettingsView> {
        InitViewsForTeamOwnerCommand() {
            super("initViewsForTeamOwner", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamSettingsView view) {
            view.initViewsForTeamOwner();
        }
    }

    public class InitViewsForTeammatesCommand extends ViewCommand<TeamSettingsView> {
        InitViewsForTeammatesCommand() {
            super("initViewsForTeammates", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(TeamSettingsView view) {
            view.initViewsForTeammates();
        }
    }

    public class NavigateUpCommand extends ViewCommand<TeamSettingsView> {

        NavigateUpCommand() {
            // One-execution holds the command only until a view applies it, so a recreated screen
            // does not navigate up again.
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamSettingsView view) {
            view.navigateUp();
        }
    }

    public class RunUpgradeCommand extends ViewCommand<TeamSettingsView> {

        RunUpgradeCommand() {
            // Held until delivered and then removed, so an upgrade runs once per call, not on each
            // reattach.
            super("runUpgrade", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamSettingsView view) {
            view.runUpgrade();
        }
    }

    public class RequestUpgradeCommand extends ViewCommand<TeamSettingsView> {

        RequestUpgradeCommand() {
            // Same one-shot delivery as runUpgrade, so a pending request is shown once.
            super("requestUpgrade", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(TeamSettingsView view) {
            view.requestUpgrade();
        }
    }
}
