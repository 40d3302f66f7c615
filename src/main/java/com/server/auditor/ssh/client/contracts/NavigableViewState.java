/*
 * Moxy view state that stands in for NavigableView. Each call wraps itself in a command, records
 * it with beforeApply, and forwards it to every attached view. It then marks the command applied
 * with afterApply.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class NavigableViewState extends MvpViewState<NavigableView> implements NavigableView {

    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        // With no view attached, the command stays recorded but is not run or marked applied, so
        // it can be replayed when a view attaches.
        if (hasNotView()) return;

        Set<NavigableView> views = this.views;
        for (NavigableView view : views) {
            view.initView();
        }

        viewCommands.afterApply(command);
    }


    public class InitViewCommand extends ViewCommand<NavigableView> {

        InitViewCommand() {
            // AddToEndSingleStrategy keeps only the latest initView command in the queue, so a
            // reattached view gets it once.
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(NavigableView mvpView) {
            mvpView.initView();
        }
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        Set<NavigableView> views = this.views;
        for (NavigableView view : views) {
            view.navigateUp();
        }

        viewCommands.afterApply(command);
    }

    public  class NavigateUpCommand extends ViewCommand<NavigableView> {

        NavigateUpCommand() {
            // OneExecutionStateStrategy drops this command after it runs once, so navigating up is
            // not repeated when a view reattaches.
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(NavigableView mvpView) {
            mvpView.navigateUp();
        }
    }
}
