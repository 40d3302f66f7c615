/*
 * Sits between a presenter and its AccountNavigationView instances: each interface call is wrapped
 * in a Moxy ViewCommand, queued through viewCommands, then forwarded to every attached view. When
 * no view is attached the call returns early, so the queued command stays and is replayed when a
 * view attaches. Setup uses AddToEndSingleStrategy, so only the latest initView is kept and
 * replayed on each reattach; the three navigation calls use OneExecutionStateStrategy, so each
 * runs once and is then dropped.
 */
package com.server.auditor.ssh.client.contracts.account;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AccountNavigationViewState extends MvpViewState<AccountNavigationView>
        implements AccountNavigationView {
    /**
     * beforeApply replaces any earlier InitViewCommand in the queue; afterApply leaves it there,
     * so a view attached later still receives initView.
     */
    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        viewCommands.beforeApply(initViewCommand);

        // Without a view, returning here skips afterApply, which keeps the command queued for the
        // next attach.
        if (hasNotView()) {
            return;
        }
        for (AccountNavigationView view : views) {
            view.initView();
        }

        viewCommands.afterApply(initViewCommand);
    }
    
    @Override
    public void navigateBack() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        viewCommands.beforeApply(navigateBackCommand);

        if (hasNotView()) {
            return;
        }
        for (AccountNavigationView view : views) {
            view.navigateBack();
        }

        // For a one-execution command, afterApply removes it, so back navigation is not repeated
        // when a view reattaches.
        viewCommands.afterApply(navigateBackCommand);
    }
    
    @Override
    public void makeLogout() {
        LogoutCommand logoutCommand = new LogoutCommand();
        viewCommands.beforeApply(logoutCommand);

        if (hasNotView()) {
            return;
        }
        for (AccountNavigationView view : views) {
            view.makeLogout();
        }

        viewCommands.afterApply(logoutCommand);
    }
    
    @Override
    public void navigateToSignInChooserScreen() {
        NavigateToSignInChooserCommand navigateToSignInChooserCommand = new NavigateToSignInChooserCommand();
        viewCommands.beforeApply(navigateToSignInChooserCommand);

        if (hasNotView()) {
            return;
        }
        for (AccountNavigationView view : views) {
            view.navigateToSignInChooserScreen();
        }

        viewCommands.afterApply(navigateToSignInChooserCommand);
    }
    
    /**
     * Carries no arguments; the tag passed to super names the method it replays.
     */
    public class InitViewCommand extends ViewCommand<AccountNavigationView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AccountNavigationView mvpView) {
            mvpView.initView();
        }
    }
    
    public class NavigateBackCommand extends ViewCommand<AccountNavigationView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountNavigationView mvpView) {
            mvpView.navigateBack();
        }
    }
    
    public class LogoutCommand extends ViewCommand<AccountNavigationView> {
        LogoutCommand() {
            super("makeLogout", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountNavigationView mvpView) {
            mvpView.makeLogout();
        }
    }
    
    public class NavigateToSignInChooserCommand extends ViewCommand<AccountNavigationView> {
        NavigateToSignInChooserCommand() {
            super("navigateToSignInChooserScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AccountNavigationView mvpView) {
            mvpView.navigateToSignInChooserScreen();
        }
    }
}
