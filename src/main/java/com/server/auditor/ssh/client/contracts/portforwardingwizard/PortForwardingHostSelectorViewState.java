/*
 * Moxy view state for PortForwardingHostSelectorView. Each call becomes a command that is queued,
 * sent to every attached view, then settled according to its strategy, so a view that attaches
 * later can replay what it missed.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PortForwardingHostSelectorViewState extends MvpViewState<PortForwardingHostSelectorView> implements PortForwardingHostSelectorView {
    @Override
    public void showHostSelectorScreen() {
        ShowHostSelectorScreenCommand command = new ShowHostSelectorScreenCommand();
        // The command is queued before the view check, so the call is kept even when no view is
        // attached yet.
        viewCommands.beforeApply(command);

        // With no view attached, the queued command waits and is replayed when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (PortForwardingHostSelectorView view : views) {
            view.showHostSelectorScreen();
        }

        viewCommands.afterApply(command);
    }

    public class ShowHostSelectorScreenCommand extends ViewCommand<PortForwardingHostSelectorView> {
        ShowHostSelectorScreenCommand() {
            // One-shot: once a view has run this command, later views do not get it again.
            super("showHostSelectorScreen", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PortForwardingHostSelectorView view) {
            view.showHostSelectorScreen();
        }
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PortForwardingHostSelectorView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    public class InitViewCommand extends ViewCommand<PortForwardingHostSelectorView> {
        InitViewCommand() {
            // Only the newest initView is kept at the end of the queue, so a reattached view
            // initializes once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingHostSelectorView view) {
            view.initView();
        }
    }

}
