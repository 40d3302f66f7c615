/*
 * Records each NavigationView3 call as a Moxy view command and forwards it to every attached view.
 * Each public method creates its command, queues it through viewCommands by that command's
 * strategy, then calls the views directly. When no view is attached it stops after queuing, so the
 * command is replayed once a view attaches.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NavigationViewState extends MvpViewState<NavigationView3> implements NavigationView3 {

    @Override
    public void initView() {
        InitViewCommand initViewCommand = new InitViewCommand();
        // Queuing comes before the view check so the call survives while no view is attached.
        this.viewCommands.beforeApply(initViewCommand);

        // With no view attached the command stays queued and the views are not called.
        if (hasNotView()) return;

        for (NavigationView3 view : this.views) view.initView();

        // After a direct delivery, the strategy may drop the command from the queue.
        this.viewCommands.afterApply(initViewCommand);
    }

    @Override
    public void navigateBack() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        this.viewCommands.beforeApply(navigateBackCommand);

        if (hasNotView()) return;

        for (NavigationView3 view : this.views) view.navigateBack();

        this.viewCommands.afterApply(navigateBackCommand);
    }

    @Override
    public void retryLastRequest() {
        RetryLastRequestCommand retryLastRequestCommand = new RetryLastRequestCommand();
        this.viewCommands.beforeApply(retryLastRequestCommand);

        if (hasNotView()) return;

        for (NavigationView3 view : this.views) view.retryLastRequest();

        this.viewCommands.afterApply(retryLastRequestCommand);
    }


    public class InitViewCommand extends ViewCommand<NavigationView3> {
        InitViewCommand() {
            // With AddToEndSingleStrategy an earlier queued initView command is replaced, so a
            // reattached view sets itself up only once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NavigationView3 mvpView) {
            mvpView.initView();
        }
    }


    public class NavigateBackCommand extends ViewCommand<NavigationView3> {
        NavigateBackCommand() {
            // With OneExecutionStateStrategy a back navigation runs once and is then removed, so
            // reattaching does not navigate back again.
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView3 mvpView) {
            mvpView.navigateBack();
        }
    }


    public class RetryLastRequestCommand extends ViewCommand<NavigationView3> {
        RetryLastRequestCommand() {
            super("retryLastRequest", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigationView3 mvpView) {
            mvpView.retryLastRequest();
        }
    }
}
