/*
 * Mirrors DetailsView calls through Moxy's view state. Each call is wrapped in a tagged
 * ViewCommand, queued in viewCommands, sent to every attached view, and then kept or dropped
 * according to the command's strategy. When no view is attached, the command stays queued so Moxy
 * can replay it to a view that attaches later. The showDetails command uses AddToEndSingleStrategy
 * and stays available for replay, while the other three commands are one-shot.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SecureCalteToViewState extends MvpViewState<DetailsView> implements DetailsView {
    @Override
    public void showDetails() {
        InitViewCommand initViewCommand = new InitViewCommand();
        // beforeApply must run before the view check, so the command is queued even when no view
        // is attached yet.
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailsView view : this.views) {
            view.showDetails();
        }

        // With AddToEndSingleStrategy, afterApply leaves the command queued. Its beforeApply has
        // already removed earlier commands of the same class, so only the latest showDetails is
        // replayed to a re-attached view.
        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void hideDetails() {
        NavigateToSecureSyncSetupScreenCommand navigateToSecureSyncSetupScreenCommand = new NavigateToSecureSyncSetupScreenCommand();
        viewCommands.beforeApply(navigateToSecureSyncSetupScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailsView view : this.views) {
            view.hideDetails();
        }

        // For one-shot commands, afterApply removes the command, so a view that attaches later
        // does not receive hideDetails again.
        viewCommands.afterApply(navigateToSecureSyncSetupScreenCommand);
    }

    @Override
    public void showHint() {
        FinishFlowCommand finishFlowCommand = new FinishFlowCommand();
        viewCommands.beforeApply(finishFlowCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailsView view : this.views) {
            view.showHint();
        }

        viewCommands.afterApply(finishFlowCommand);
    }

    @Override
    public void clearInput() {
        NavigateToSecureVaultScreenCommand navigateToSecureVaultScreenCommand = new NavigateToSecureVaultScreenCommand();
        viewCommands.beforeApply(navigateToSecureVaultScreenCommand);

        if (hasNotView()) {
            return;
        }

        for (DetailsView view : this.views) {
            view.clearInput();
        }

        viewCommands.afterApply(navigateToSecureVaultScreenCommand);
    }

    public class InitViewCommand extends ViewCommand<DetailsView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(DetailsView view) {
            view.showDetails();
        }
    }

    public class NavigateToSecureSyncSetupScreenCommand extends ViewCommand<DetailsView> {
        NavigateToSecureSyncSetupScreenCommand() {
            // OneExecutionStateStrategy delivers this command once and then takes it off the
            // queue.
            super("navigateToSecureSyncSetupScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailsView view) {
            view.hideDetails();
        }
    }

    public class FinishFlowCommand extends ViewCommand<DetailsView> {
        FinishFlowCommand() {
            super("finishFlow", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailsView view) {
            view.showHint();
        }
    }

    public class NavigateToSecureVaultScreenCommand extends ViewCommand<DetailsView> {
        NavigateToSecureVaultScreenCommand() {
            super("navigateToSecureVaultScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(DetailsView view) {
            view.clearInput();
        }
    }
}
