/*
 * Moxy view state that records the two ErrorView commands and forwards each to every attached
 * view. Each method wraps its call in a command, queues it with beforeApply, stops early if no
 * view is attached, and otherwise calls every view and then afterApply. Queued commands are
 * handled by their strategy when a view attaches later.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IdentityEditorViewState extends MvpViewState<ErrorView> implements ErrorView {
    @Override
    public void close() {
        ViewCommand<ErrorView> viewCommand = new InitViewsCommand();

        // Queuing happens before the view check, so the command is kept even when no view is
        // attached and can be replayed on attach.
        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            // Returning here skips afterApply, so the strategy keeps the command pending.
            return;
        }

        for (ErrorView view : views) {
            view.close();
        }

        viewCommands.afterApply(viewCommand);
    }

    @Override
    public void showErrorMessage(int messageId) {
        ViewCommand<ErrorView> viewCommand = new CloseFlowCommand(messageId);

        viewCommands.beforeApply(viewCommand);

        if (hasNotView()) {
            return;
        }

        for (ErrorView view : views) {
            view.showErrorMessage(messageId);
        }

        viewCommands.afterApply(viewCommand);
    }


    /**
     * This command's apply calls close(). It is tagged "initViews" with AddToEndSingleStrategy, so
     * only the latest copy stays in the replay queue.
     */
    public class InitViewsCommand extends ViewCommand<ErrorView> {

        InitViewsCommand() {
            super("initViews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ErrorView view) {
            view.close();
        }

    }

    /**
     * With OneExecutionStateStrategy the message id is delivered once, then dropped, and is not
     * replayed to later views.
     */
    public class CloseFlowCommand extends ViewCommand<ErrorView> {
        public final int flowCode;

        CloseFlowCommand(int message) {
            super("closeFlow", OneExecutionStateStrategy.class);
            flowCode = message;
        }

        @Override
        public void apply(ErrorView view) {
            view.showErrorMessage(flowCode);
        }
    }
}
