/*
 * Records each call to a SecureSyncSetupView as a Moxy view command, forwards it to every attached
 * view, and keeps it queued so views that attach later get it replayed. Each method follows one
 * order: build the command, hand it to beforeApply so it is queued under its strategy, stop if no
 * view is attached, call the same method on each view, then hand it to afterApply.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class StartScreenViewState extends MvpViewState<SecureSyncSetupView> implements SecureSyncSetupView {

    public class StartProgressAnimationCommand extends ViewCommand<SecureSyncSetupView> {

        StartProgressAnimationCommand() {
            // AddToEndSingleStrategy drops any earlier queued command of this class before adding
            // this one, so a re-attached view replays only the latest showLoading; a queued
            // InitViewCommand is another class and stays.
            super("startProgressAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SecureSyncSetupView view) {
            view.showLoading();
        }
    }

    public class InitViewCommand extends ViewCommand<SecureSyncSetupView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SecureSyncSetupView view) {
            view.hideLoading();
        }
    }

    public class NavigateToDesktopPromoScreenCommand extends ViewCommand<SecureSyncSetupView> {

        NavigateToDesktopPromoScreenCommand() {
            // OneExecutionStateStrategy keeps this command only until afterApply runs after
            // delivery, so a re-attached view does not get showSyncPrompt again.
            super("navigateToDesktopPromoScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SecureSyncSetupView view) {
            view.showSyncPrompt();
        }
    }

    @Override
    public void showLoading() {
        StartProgressAnimationCommand startProgressAnimationCommand = new StartProgressAnimationCommand();
        viewCommands.beforeApply(startProgressAnimationCommand);

        // Returning before afterApply leaves the command queued, so with no view attached yet it
        // is replayed on the next attach.
        if(hasNotView()) return;

        for(SecureSyncSetupView view: views) {
            view.showLoading();
        }

        viewCommands.afterApply(startProgressAnimationCommand);
    }

    @Override
    public void hideLoading() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);

        if(hasNotView()) return;

        for(SecureSyncSetupView view: views) {
            view.hideLoading();
        }

        viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void showSyncPrompt() {
        NavigateToDesktopPromoScreenCommand navigateToDesktopPromoScreenCommand =
                new NavigateToDesktopPromoScreenCommand();
        viewCommands.beforeApply(navigateToDesktopPromoScreenCommand);

        if(hasNotView()) return;

        for(SecureSyncSetupView view: views) {
            view.showSyncPrompt();
        }

        viewCommands.afterApply(navigateToDesktopPromoScreenCommand);
    }
}
