/*
 * Buffers RetryView calls through Moxy's command queue so a screen that is detached, such as
 * during recreation, still receives them later. Each public method wraps the call in a command,
 * records it with beforeApply, forwards it to each attached view, then lets afterApply update the
 * queue. The init command uses AddToEndSingleStrategy and stays queued for replay on each
 * reattach, while back navigation and retry use OneExecutionStateStrategy and are dropped after
 * running once.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class RetryViewState extends MvpViewState<RetryView> implements RetryView {
    @Override
    public void initView() {
        RetryInitViewCommand command = new RetryInitViewCommand();

        viewCommands.beforeApply(command);

        // With no view attached, returning before afterApply leaves the command queued so the next
        // view to attach runs it.
        if (hasNotView()) {
            return;
        }

        for (RetryView retryView : views) {
            retryView.initView();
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

        for (RetryView retryView : views) {
            retryView.navigateBack();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void retryLastRequest() {
        RetryLastRequestCommand command = new RetryLastRequestCommand();

        viewCommands.beforeApply(command);

        // A retry requested while detached fires once on the next attach, not again on later ones.
        if (hasNotView()) {
            return;
        }

        for (RetryView retryView : views) {
            retryView.retryLastRequest();
        }

        viewCommands.afterApply(command);
    }

    public class RetryInitViewCommand extends ViewCommand<RetryView> {

        RetryInitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(RetryView view) {
            view.initView();
        }
    }

    public class RetryLastRequestCommand extends ViewCommand<RetryView> {

        RetryLastRequestCommand() {
            super("retryLastRequest", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RetryView view) {
            view.retryLastRequest();
        }
    }

    public class NavigateBackCommand extends ViewCommand<RetryView> {

        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(RetryView view) {
            view.navigateBack();
        }
    }
}
