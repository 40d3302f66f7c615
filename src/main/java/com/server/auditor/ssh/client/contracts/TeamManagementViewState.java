/*
 * Each method wraps its call in an anonymous ViewCommand and passes it to the private apply, which
 * records it and then runs it on the attached views. Every new ViewCommand(...){} site is its own
 * anonymous class. AddToEndSingleStrategy replaces earlier commands of the same class, so it keeps
 * the last call of each method separately from the other methods.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Moxy view state for TeamManagementView: each call is kept as a command so a view attached later
 * is brought to the same state; showAddDialog closes the screen and runs once.
 */
public class TeamManagementViewState extends MvpViewState<TeamManagementView> implements TeamManagementView {
    @Override
    public void showEmptyState() {
        apply(new ViewCommand<TeamManagementView>("showEmptyState", AddToEndSingleStrategy.class) {
            @Override
            public void apply(TeamManagementView view) {
                view.showEmptyState();
            }
        });
    }

    @Override
    public void initView() {
        apply(new ViewCommand<TeamManagementView>("initView", AddToEndSingleStrategy.class) {
            @Override
            public void apply(TeamManagementView view) {
                view.initView();
            }
        });
    }

    @Override
    public void showAddDialog() {
        apply(new ViewCommand<TeamManagementView>("showAddDialog", OneExecutionStateStrategy.class) {
            @Override
            public void apply(TeamManagementView view) {
                view.showAddDialog();
            }
        });
    }

    @Override
    public void hideDialog() {
        apply(new ViewCommand<TeamManagementView>("hideDialog", AddToEndSingleStrategy.class) {
            @Override
            public void apply(TeamManagementView view) {
                view.hideDialog();
            }
        });
    }

    @Override
    public void showHostsCount(Integer hostsCount) {
        // hostsCount is captured when the command is built and is passed on as given. A later
        // showHostsCount replaces this command, so after 3 and then 5 a newly attached view is
        // shown only 5.
        apply(new ViewCommand<TeamManagementView>("showHostsCount", AddToEndSingleStrategy.class) {
            @Override
            public void apply(TeamManagementView view) {
                view.showHostsCount(hostsCount);
            }
        });
    }

    private void apply(ViewCommand<TeamManagementView> command) {
        // beforeApply runs first so the command is recorded even when no view is attached.
        // afterApply runs only after delivery, and for the one-shot showAddDialog it removes the
        // command. A command issued with no view attached therefore stays queued and runs on the
        // next attach.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (TeamManagementView view : views) {
            command.apply(view);
        }
        viewCommands.afterApply(command);
    }
}
