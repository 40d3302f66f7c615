/*
 * Queues each EmailAuthenticationView2 call as a Moxy ViewCommand before forwarding it to every
 * attached view, so a call made while no view is attached is kept and replayed later. Arguments
 * are stored in the command's final fields so the replay uses the same title or authentication
 * object. initViews keeps only its latest command for every reattach; the two navigation calls are
 * delivered once and then removed from the queue.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.models.account.EmailAuthentication;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class EmailAuthenticationViewState extends MvpViewState<EmailAuthenticationView2>
        implements EmailAuthenticationView2 {
    @Override
    public void navigateMasterPasswordEnterPassword(EmailAuthentication authentication) {
        NavigateMasterPasswordCommand navigateMasterPasswordCommand = new NavigateMasterPasswordCommand(authentication);
        viewCommands.beforeApply(navigateMasterPasswordCommand);

        // An early return leaves the command queued, so the master password screen opens when the
        // next view attaches.
        if (hasNotView()) {
            return;
        }
        for (EmailAuthenticationView2 view : views) {
            view.navigateMasterPasswordEnterPassword(authentication);
        }

        // afterApply drops the one-execution command, so returning to this screen does not
        // navigate forward again.
        viewCommands.afterApply(navigateMasterPasswordCommand);
    }
    
    @Override
    public void navigateBack() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        viewCommands.beforeApply(navigateBackCommand);

        if (hasNotView()) {
            return;
        }
        for (EmailAuthenticationView2 view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(navigateBackCommand);
    }
    
    @Override
    public void initViews(String title) {
        // A new title replaces any earlier InitViewsCommand in the queue, so a reattached view
        // gets only the latest title.
        InitViewsCommand initViewsCommand = new InitViewsCommand(title);
        viewCommands.beforeApply(initViewsCommand);

        if (hasNotView()) {
            return;
        }
        for (EmailAuthenticationView2 view : views) {
            view.initViews(title);
        }

        viewCommands.afterApply(initViewsCommand);
    }
    
    public class InitViewsCommand extends ViewCommand<EmailAuthenticationView2> {
        /**
         * Held so the replay passes the same title.
         */
        public final String title;

        InitViewsCommand(String title) {
            super("initViews", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(EmailAuthenticationView2 mvpView) {
            mvpView.initViews(title);
        }
    }
    
    public class NavigateBackCommand extends ViewCommand<EmailAuthenticationView2> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(EmailAuthenticationView2 mvpView) {
            mvpView.navigateBack();
        }
    }
    
    public class NavigateMasterPasswordCommand extends ViewCommand<EmailAuthenticationView2> {
        /**
         * Held by reference for the replayed navigation.
         */
        public final EmailAuthentication authentication;

        NavigateMasterPasswordCommand(EmailAuthentication authentication) {
            super("navigateMasterPasswordEnterPassword", OneExecutionStateStrategy.class);
            this.authentication = authentication;
        }

        @Override
        public void apply(EmailAuthenticationView2 mvpView) {
            mvpView.navigateMasterPasswordEnterPassword(authentication);
        }
    }
}
