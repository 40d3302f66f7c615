/*
 * Moxy view state for MultikeyInfoView, built like the confirmation screen's: each call becomes a
 * tagged command that beforeApply queues, that goes directly to every attached screen, and that
 * afterApply then passes back to its strategy. With no screen attached, the call only sits in the
 * queue until a screen attaches.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MultikeyInfoViewState extends MvpViewState<MultikeyInfoView> implements MultikeyInfoView {
    /**
     * Kept for replay under AddToEndSingleStrategy, so a recreated screen is initialised again
     * while earlier copies are dropped from the queue.
     */
    public class InitViewCommand extends ViewCommand<MultikeyInfoView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(MultikeyInfoView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        this.viewCommands.beforeApply(command);

        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MultikeyInfoView v = (MultikeyInfoView)iterator.next();
                v.initView();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * navigateUp and showMoreAboutMultikey are one-time: delivered to the attached screens or to
     * the next one to attach, and never replayed afterwards.
     */
    public class NavigateUpCommand extends ViewCommand<MultikeyInfoView> {
        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MultikeyInfoView mvpView) {
            mvpView.navigateUp();
        }
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        this.viewCommands.beforeApply(command);

        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MultikeyInfoView v = (MultikeyInfoView)iterator.next();
                v.navigateUp();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    public class ShowMoreAboutMultikeyCommand extends ViewCommand<MultikeyInfoView> {
        ShowMoreAboutMultikeyCommand() {
            super("showMoreAboutMultikey", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MultikeyInfoView mvpView) {
            mvpView.showMoreAboutMultikey();
        }
    }

    @Override
    public void showMoreAboutMultikey() {
        ShowMoreAboutMultikeyCommand command = new ShowMoreAboutMultikeyCommand();
        this.viewCommands.beforeApply(command);

        // Both steps after beforeApply are skipped when hasNotView() is true, leaving the command
        // pending for a later attach.
        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                MultikeyInfoView v = (MultikeyInfoView)iterator.next();
                v.showMoreAboutMultikey();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }
}
