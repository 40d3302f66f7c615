/*
 * Moxy view state that sits between the presenter and any attached KeepBiometricKeysView. Each
 * call is recorded in the viewCommands queue, forwarded to every attached view, then settled in
 * the queue. Commands issued while no view is attached stay queued, and Moxy replays them when a
 * view attaches. The nested command classes carry each call's tag and strategy, and they call the
 * view method again during that replay.
 */
package com.server.auditor.ssh.client.contracts.account;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class KeepBiometricKeysViewState extends MvpViewState<KeepBiometricKeysView> implements KeepBiometricKeysView {
    @Override
    public void navigateToRequestKeepBiometricKeysScreen() {
        NavigateToRequestKeepBiometricKeysScreenCommand command = new NavigateToRequestKeepBiometricKeysScreenCommand();
        // Recording must come before the view check, so a command sent while detached is kept for
        // the next view that attaches.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so a one-execution command stays queued and runs once
        // on attach instead of being lost.
        if (hasNotView()) {
            return;
        }

        for (KeepBiometricKeysView mViewView : this.views) {
            mViewView.navigateToRequestKeepBiometricKeysScreen();
        }

        // For one-execution commands, this removes the command from the queue once the views have
        // run it, so it is not replayed again.
        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (KeepBiometricKeysView mViewView : this.views) {
            mViewView.initView();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand command = new NavigateBackCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (KeepBiometricKeysView mViewView : this.views) {
            mViewView.navigateBack();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void finishFlowWithLoggedOutResult() {
        // This follows the same record, forward and settle order as above, so the end of the flow
        // is still delivered once if it arrives while the view is detached.
        FinishFlowWithLoggedOutResultCommand command = new FinishFlowWithLoggedOutResultCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (KeepBiometricKeysView mViewView : this.views) {
            mViewView.finishFlowWithLoggedOutResult();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (KeepBiometricKeysView mViewView : this.views) {
            mViewView.showProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (KeepBiometricKeysView mViewView : this.views) {
            mViewView.hideProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Uses AddToEndSingleStrategy, so only the latest initView stays in the queue and it is
     * replayed on every reattach, for example after the view is recreated.
     */
    public class InitViewCommand extends ViewCommand<KeepBiometricKeysView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(KeepBiometricKeysView mViewView) {
            mViewView.initView();
        }
    }

    /**
     * One-execution commands such as this run once, either on a live view or on the next view to
     * attach, so the navigation is not repeated on later reattaches.
     */
    public class NavigateToRequestKeepBiometricKeysScreenCommand
            extends ViewCommand<KeepBiometricKeysView> {

        NavigateToRequestKeepBiometricKeysScreenCommand() {
            super("navigateToRequestKeepBiometricKeysScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KeepBiometricKeysView mViewView) {
            mViewView.navigateToRequestKeepBiometricKeysScreen();
        }
    }

    public class FinishFlowWithLoggedOutResultCommand extends ViewCommand<KeepBiometricKeysView> {

        FinishFlowWithLoggedOutResultCommand() {
            super("finishFlowWithLoggedOutResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KeepBiometricKeysView mViewView) {
            mViewView.finishFlowWithLoggedOutResult();
        }
    }

    public class NavigateBackCommand extends ViewCommand<KeepBiometricKeysView> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KeepBiometricKeysView mViewView) {
            mViewView.navigateBack();
        }
    }

    /**
     * Showing and hiding the dialog are separate one-shot commands, so after it has run neither
     * one is replayed on reattach, and the queue does not restore the dialog.
     */
    public class ShowProgressDialogCommand extends ViewCommand<KeepBiometricKeysView> {

        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KeepBiometricKeysView mViewView) {
            mViewView.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<KeepBiometricKeysView> {

        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(KeepBiometricKeysView mViewView) {
            mViewView.hideProgressDialog();
        }
    }
}
