/*
 * Delivers each form-step call to every attached view and records it for views that attach later,
 * using anonymous ViewCommand subclasses passed to a private apply helper.
 */
package com.server.auditor.ssh.client.contracts.portforwardingwizard;

import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state of a wizard form step: the set-up, the progress (shown or hidden, the latest
 * kept) and the button state are replayed to a recreated view; the wizard data handed on to the
 * next step is delivered once.
 */
public class PortForwardingWizardFormViewState extends MvpViewState<PortForwardingWizardFormView> implements PortForwardingWizardFormView {

    /**
     * Records the command before checking for views, so it is kept even when none is attached.
     * afterApply runs only after live delivery, which is when a one-execution command is removed.
     */
    private void apply(ViewCommand<PortForwardingWizardFormView> command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (PortForwardingWizardFormView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        // AddToEndSingleStrategy matches queued commands by class, and each call site here is its
        // own anonymous class. A second initView therefore replaces only the earlier initView, and
        // the tag plays no part.
        apply(new ViewCommand<PortForwardingWizardFormView>("initView", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PortForwardingWizardFormView view) {
                view.initView();
            }
        });
    }

    @Override
    public void showWizardData(PortForwardingWizardData data) {
        apply(new ViewCommand<PortForwardingWizardFormView>("showWizardData", OneExecutionStateStrategy.class) {
            @Override
            public void apply(PortForwardingWizardFormView view) {
                view.showWizardData(data);
            }
        });
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress are different classes, so one of each can be queued. A
        // repeated call moves its command to the end, so a replay ends in the state of the later
        // call: show, hide, show replays hide then show.
        apply(new ViewCommand<PortForwardingWizardFormView>("progress", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PortForwardingWizardFormView view) {
                view.showProgress();
            }
        });
    }

    @Override
    public void hideProgress() {
        apply(new ViewCommand<PortForwardingWizardFormView>("progress", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PortForwardingWizardFormView view) {
                view.hideProgress();
            }
        });
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        apply(new ViewCommand<PortForwardingWizardFormView>("setButtonEnabled", AddToEndSingleStrategy.class) {
            @Override
            public void apply(PortForwardingWizardFormView view) {
                view.setButtonEnabled(enabled);
            }
        });
    }
}
