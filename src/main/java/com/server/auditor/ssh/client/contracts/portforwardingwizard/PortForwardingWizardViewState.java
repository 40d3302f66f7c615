/*
 * Moxy view state that implements PortForwardingWizardNavigationView and sits between a presenter
 * and its attached views. Each call builds a command and queues it before checking for views. The
 * command then goes to every attached view, and the queue settles it according to its strategy.
 * Screen switches run once, while initView stays queued for any view that attaches later.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class PortForwardingWizardViewState extends MvpViewState<PortForwardingWizardNavigationView> implements PortForwardingWizardNavigationView {
    @Override
    public void showLabelScreen(PortForwardingWizardData data) {
        // The command stores this same data object, so a view that attaches later receives it on
        // replay.
        ShowLabelScreenCommand command = new ShowLabelScreenCommand(data);
        viewCommands.beforeApply(command);

        // With no view attached, the command stays queued and is applied when a view attaches.
        if (hasNotView()) {
            return;
        }

        for (PortForwardingWizardNavigationView view : views) {
            view.showLabelScreen(data);
        }

        viewCommands.afterApply(command);
    }

    public class ShowLabelScreenCommand extends ViewCommand<PortForwardingWizardNavigationView> {
        /**
         * Final, so a replayed command shows exactly the data of the original call.
         */
        public final PortForwardingWizardData data;

        ShowLabelScreenCommand(final PortForwardingWizardData data) {
            // One-shot: a screen switch already shown is not replayed when a view reattaches,
            // because replaying it would reopen the screen.
            super("showLabelScreen", OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(PortForwardingWizardNavigationView view) {
            view.showLabelScreen(data);
        }
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PortForwardingWizardNavigationView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }

    public class InitViewCommand extends ViewCommand<PortForwardingWizardNavigationView> {
        InitViewCommand() {
            // AddToEndSingle keeps only the newest initView at the end of the queue, so a
            // reattached view initializes once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PortForwardingWizardNavigationView view) {
            view.initView();
        }
    }

    @Override
    public void showHostSelectorScreen(PortForwardingWizardData data) {
        // Same flow as showLabelScreen, but it opens the host selector screen.
        ShowHostSelectorScreenCommand command = new ShowHostSelectorScreenCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PortForwardingWizardNavigationView view : views) {
            view.showHostSelectorScreen(data);
        }

        viewCommands.afterApply(command);
    }

    public class ShowHostSelectorScreenCommand extends ViewCommand<PortForwardingWizardNavigationView> {
        public final PortForwardingWizardData data;

        ShowHostSelectorScreenCommand(final PortForwardingWizardData data) {
            super("showHostSelectorScreen", OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(PortForwardingWizardNavigationView view) {
            view.showHostSelectorScreen(data);
        }
    }

}
