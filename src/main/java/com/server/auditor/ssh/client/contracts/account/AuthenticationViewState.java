/*
 * Moxy view state that sits between a presenter and the attached AuthenticationView2 instances.
 * Each call wraps its arguments in a command and hands it to the command queue. It then forwards
 * the call to every attached view and reports to the queue that the command was applied. The queue
 * uses each command's strategy to decide what is replayed when a view attaches later. Navigation
 * commands run once, while the latest initViews call is kept so a restored view can be set up
 * again.
 */
package com.server.auditor.ssh.client.contracts.account;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AuthenticationViewState extends MvpViewState<com.server.auditor.ssh.client.contracts.account.AuthenticationView2> implements com.server.auditor.ssh.client.contracts.account.AuthenticationView2 {

    @Override
    public void navigateToUnlockWithPassword(int requestId, com.server.auditor.ssh.client.models.account.AuthenticationModel unlock, boolean quiteSwitchStrategy, boolean quiteEnterPassword) {
        com.server.auditor.ssh.client.contracts.account.AuthenticationViewState.NavigateToUnlockWithPasswordCommand command = new com.server.auditor.ssh.client.contracts.account.AuthenticationViewState.NavigateToUnlockWithPasswordCommand(requestId, unlock, quiteSwitchStrategy, quiteEnterPassword);
        // The command is queued before the view check, so a call made while no view is attached is
        // kept and delivered when one attaches instead of being lost.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (com.server.auditor.ssh.client.contracts.account.AuthenticationView2 view : views) {
            view.navigateToUnlockWithPassword(requestId, unlock, quiteSwitchStrategy, quiteEnterPassword);
        }
        // Under the one-shot strategy this removes the command from the queue, so a navigation
        // already delivered is not repeated on a later attach. It is never reached when no view
        // was present.
        viewCommands.afterApply(command);
    }

    /**
     * Holds the arguments of one navigation call so they can be replayed to a view that attaches
     * after the call was made.
     */
    public class NavigateToUnlockWithPasswordCommand extends ViewCommand<com.server.auditor.ssh.client.contracts.account.AuthenticationView2> {

        public final int requestId;
        public final com.server.auditor.ssh.client.models.account.AuthenticationModel unlock;
        public final boolean quiteSwitchStrategy;
        public final boolean quiteEnterPassword;

        NavigateToUnlockWithPasswordCommand(int requestId, com.server.auditor.ssh.client.models.account.AuthenticationModel unlock, boolean quiteSwitchStrategy, boolean quiteEnterPassword) {
            // The string tag identifies the command in the queue. OneExecutionStateStrategy keeps
            // the command only until it has been applied once.
            super("navigateToUnlockWithPassword", OneExecutionStateStrategy.class);
            this.requestId = requestId;
            this.unlock = unlock;
            this.quiteSwitchStrategy = quiteSwitchStrategy;
            this.quiteEnterPassword = quiteEnterPassword;
        }

        @Override
        public void apply(com.server.auditor.ssh.client.contracts.account.AuthenticationView2 view) {
            view.navigateToUnlockWithPassword(requestId, unlock, quiteSwitchStrategy, quiteEnterPassword);
        }
    }

    @Override
    public void navigateBack() {
        com.server.auditor.ssh.client.contracts.account.AuthenticationViewState.NavigateBackCommand command = new com.server.auditor.ssh.client.contracts.account.AuthenticationViewState.NavigateBackCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (com.server.auditor.ssh.client.contracts.account.AuthenticationView2 view : views) {
            view.navigateBack();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Has no fields because navigateBack takes no arguments. Like the unlock command, it leaves
     * the queue once it has been applied.
     */
    public class NavigateBackCommand extends ViewCommand<com.server.auditor.ssh.client.contracts.account.AuthenticationView2> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.server.auditor.ssh.client.contracts.account.AuthenticationView2 view) {
            view.navigateBack();
        }
    }

    @Override
    public void initViews(String version) {
        com.server.auditor.ssh.client.contracts.account.AuthenticationViewState.InitViewsCommand command = new com.server.auditor.ssh.client.contracts.account.AuthenticationViewState.InitViewsCommand(version);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (com.server.auditor.ssh.client.contracts.account.AuthenticationView2 view : views) {
            view.initViews(version);
        }
        viewCommands.afterApply(command);
    }

    public class InitViewsCommand extends ViewCommand<com.server.auditor.ssh.client.contracts.account.AuthenticationView2> {

        public final String version;

        InitViewsCommand(String version) {
            // AddToEndSingleStrategy replaces any earlier queued InitViewsCommand with this one,
            // so a re-attached view is set up again with only the most recent version string.
            super("initViews", AddToEndSingleStrategy.class);
            this.version = version;
        }

        @Override
        public void apply(com.server.auditor.ssh.client.contracts.account.AuthenticationView2 view) {
            view.initViews(version);
        }
    }
}
