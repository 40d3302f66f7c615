/*
 * Implements the two-factor provider chooser's view by turning each call into a Moxy ViewCommand.
 * Its tag is the method name, and its strategy decides how long it stays queued; apply then passes
 * it on.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.TwoFactorProvider;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Relays each view call to the attached views and keeps it in the command queue, as Moxy's
 * generated view states do: the screen set-up and the list stay for views that attach later,
 * closing and opening a provider run once.
 */
public class ChooseTwoFactorProviderViewState extends MvpViewState<ChooseTwoFactorProviderView> implements ChooseTwoFactorProviderView {

    /**
     * beforeApply queues the command by its strategy before the view check, so a call made while
     * no view is attached is kept and reaches a view when one attaches. afterApply runs only after
     * delivery, which is where a one-execution command is dropped from the queue.
     */
    private void apply(ViewCommand<ChooseTwoFactorProviderView> command) {
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (ChooseTwoFactorProviderView view : this.views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void initView() {
        // AddToEndSingleStrategy replaces any earlier command with the same tag, so only the
        // latest initView or provider list is replayed.
        apply(new ViewCommand<ChooseTwoFactorProviderView>("initView", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ChooseTwoFactorProviderView view) {
                view.initView();
            }
        });
    }

    @Override
    public void closeScreen() {
        apply(new ViewCommand<ChooseTwoFactorProviderView>("closeScreen", OneExecutionStateStrategy.class) {
            @Override
            public void apply(ChooseTwoFactorProviderView view) {
                view.closeScreen();
            }
        });
    }

    @Override
    public void openProviderScreen(String action, long providerId) {
        apply(new ViewCommand<ChooseTwoFactorProviderView>("openProviderScreen", OneExecutionStateStrategy.class) {
            @Override
            public void apply(ChooseTwoFactorProviderView view) {
                // action and providerId are captured at the call, so a queued command delivers the
                // values it was made with.
                view.openProviderScreen(action, providerId);
            }
        });
    }

    @Override
    public void showProviderList(List<TwoFactorProvider> providers) {
        apply(new ViewCommand<ChooseTwoFactorProviderView>("showProviderList", AddToEndSingleStrategy.class) {
            @Override
            public void apply(ChooseTwoFactorProviderView view) {
                view.showProviderList(providers);
            }
        });
    }
}
