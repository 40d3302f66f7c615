/*
 * Moxy view state for DialogView that records show, hide and dismiss calls as commands, so that
 * views attaching later can be brought up to date. Each method registers its command with the
 * queue, forwards the call to every attached view, and then reports the command as applied. The
 * nested command classes call the same view method when the queue replays state.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SetupViewState extends MvpViewState<DialogView> implements DialogView {
    @Override
    public void showDialog() {

        InitViewCommand initViewCommand = new InitViewCommand();
        // The command is queued before the no-view check, so it is kept for later views even when
        // none are attached now.
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for (DialogView view : views) {
            view.showDialog();
        }

        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void hideDialog() {

        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        viewCommands.beforeApply(navigateBackCommand);

        if (hasNotView()) {
            return;
        }

        for (DialogView view : views) {
            view.hideDialog();
        }

        // Under the one-execution strategy this drops the command, so a reattached view does not
        // hide the dialog again.
        viewCommands.afterApply(navigateBackCommand);
    }

    @Override
    public void dismiss() {

        NavigateToSecureSyncSetupCommand navigateToSecureSyncSetupCommand = new NavigateToSecureSyncSetupCommand();
        viewCommands.beforeApply(navigateToSecureSyncSetupCommand);

        if (hasNotView()) {
            return;
        }

        for (DialogView view : views) {
            view.dismiss();
        }

        viewCommands.afterApply(navigateToSecureSyncSetupCommand);
    }

    public class InitViewCommand extends ViewCommand<DialogView> {

        InitViewCommand() {
            // Keeps only the latest show command in the queue and replays it to each view that
            // attaches.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DialogView view) {
            view.showDialog();
        }
    }

    public class NavigateBackCommand extends ViewCommand<DialogView> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DialogView view) {
            view.hideDialog();
        }
    }

    public class NavigateToSecureSyncSetupCommand extends ViewCommand<DialogView> {

        NavigateToSecureSyncSetupCommand() {
            super("navigateToSecureSyncSetupScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DialogView view) {
            view.dismiss();
        }
    }
}
