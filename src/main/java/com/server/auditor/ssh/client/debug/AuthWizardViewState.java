/*
 * Implements the view interface as a Moxy view state: every call is wrapped in a ViewCommand,
 * offered to the command queue, forwarded to each attached view, and then reported back to the
 * queue. The queue and the attached views are inherited from MvpViewState. A presenter can
 * therefore call these methods before any view is attached, and the queued commands are replayed
 * through apply when one attaches. Each method is built the same way and differs only in its
 * command class and strategy.
 */
package com.server.auditor.ssh.client.debug;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AuthWizardViewState extends MvpViewState<AuthWizardView> implements AuthWizardView {
    /**
     * Each command class is an inner class whose apply repeats one interface call on a single
     * view; the queue uses it when replaying to a view that attaches later.
     */
    public class AddFingerprintStepCommand extends ViewCommand<AuthWizardView> {
        AddFingerprintStepCommand() {
            // The tag string names the command in the queue, and the one-execution strategy drops
            // the command once it has reached a view, so a view attaching later does not see it
            // again.
            super("addFingerprintStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthWizardView authWizardView) {
            authWizardView.addFingerprintStep();
        }
    }

    public class AddIdentityStepCommand extends ViewCommand<AuthWizardView> {
        AddIdentityStepCommand() {
            super("addIdentityStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthWizardView authWizardView) {
            authWizardView.addIdentityStep();
        }
    }

    public class AddInteractiveStepCommand extends ViewCommand<AuthWizardView> {
        AddInteractiveStepCommand() {
            super("addInteractiveStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthWizardView authWizardView) {
            authWizardView.addInteractiveStep();
        }
    }

    public class AddKeyStepCommand extends ViewCommand<AuthWizardView> {
        AddKeyStepCommand() {
            super("addKeyStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthWizardView authWizardView) {
            authWizardView.addKeyStep();
        }
    }

    public class AddPasswordStepCommand extends ViewCommand<AuthWizardView> {
        AddPasswordStepCommand() {
            super("addPasswordStep", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthWizardView authWizardView) {
            authWizardView.addPasswordStep();
        }
    }

    public class HideProgressCommand extends ViewCommand<AuthWizardView> {
        HideProgressCommand() {
            super("hideProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthWizardView authWizardView) {
            authWizardView.hideProgress();
        }
    }

    public class InitViewsCommand extends ViewCommand<AuthWizardView> {
        InitViewsCommand() {
            // Unlike the others, this command uses add-to-end-single: the queue removes any
            // earlier command of the same class and keeps this one, so each view that attaches or
            // re-attaches runs initViews once during replay.
            super("initViews", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(AuthWizardView authWizardView) {
            authWizardView.initViews();
        }
    }

    public class MarkFailedCommand extends ViewCommand<AuthWizardView> {
        MarkFailedCommand() {
            super("markFailed", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthWizardView authWizardView) {
            authWizardView.markFailed();
        }
    }

    public class MarkSuccessCommand extends ViewCommand<AuthWizardView> {
        MarkSuccessCommand() {
            super("markSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthWizardView authWizardView) {
            authWizardView.markSuccess();
        }
    }

    public class ShowProgressCommand extends ViewCommand<AuthWizardView> {
        ShowProgressCommand() {
            super("showProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(AuthWizardView authWizardView) {
            authWizardView.showProgress();
        }
    }

    @Override // com.server.auditor.ssh.client.debug.AuthWizardView
    public void addFingerprintStep() {
        AddFingerprintStepCommand addFingerprintStepCommand = new AddFingerprintStepCommand();
        // beforeApply must come first: it lets the command's strategy put the command into the
        // queue even when no view is attached.
        this.viewCommands.beforeApply(addFingerprintStepCommand);
        // With no view attached the method stops here and skips afterApply, so a one-execution
        // command stays queued and runs when the first view attaches instead of being lost.
        if (hasNotView()) {
            return;
        }
        // Every attached view is called directly rather than through apply, in the order the
        // inherited views collection yields them.
        for (AuthWizardView authWizardView : this.views) {
            authWizardView.addFingerprintStep();
        }
        // afterApply runs only after the views were called; for this strategy it removes the
        // command from the queue so it is not replayed.
        this.viewCommands.afterApply(addFingerprintStepCommand);
    }

    @Override // com.server.auditor.ssh.client.debug.AuthWizardView
    public void addIdentityStep() {
        AddIdentityStepCommand addIdentityStepCommand = new AddIdentityStepCommand();
        this.viewCommands.beforeApply(addIdentityStepCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthWizardView authWizardView : this.views) {
            authWizardView.addIdentityStep();
        }
        this.viewCommands.afterApply(addIdentityStepCommand);
    }

    @Override // com.server.auditor.ssh.client.debug.AuthWizardView
    public void addInteractiveStep() {
        AddInteractiveStepCommand addInteractiveStepCommand = new AddInteractiveStepCommand();
        this.viewCommands.beforeApply(addInteractiveStepCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthWizardView authWizardView : this.views) {
            authWizardView.addInteractiveStep();
        }
        this.viewCommands.afterApply(addInteractiveStepCommand);
    }

    @Override // com.server.auditor.ssh.client.debug.AuthWizardView
    public void addKeyStep() {
        AddKeyStepCommand addKeyStepCommand = new AddKeyStepCommand();
        this.viewCommands.beforeApply(addKeyStepCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthWizardView authWizardView : this.views) {
            authWizardView.addKeyStep();
        }
        this.viewCommands.afterApply(addKeyStepCommand);
    }

    @Override // com.server.auditor.ssh.client.debug.AuthWizardView
    public void addPasswordStep() {
        AddPasswordStepCommand addPasswordStepCommand = new AddPasswordStepCommand();
        this.viewCommands.beforeApply(addPasswordStepCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthWizardView authWizardView : this.views) {
            authWizardView.addPasswordStep();
        }
        this.viewCommands.afterApply(addPasswordStepCommand);
    }

    @Override // com.server.auditor.ssh.client.debug.AuthWizardView
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.viewCommands.beforeApply(hideProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthWizardView authWizardView : this.views) {
            authWizardView.hideProgress();
        }
        this.viewCommands.afterApply(hideProgressCommand);
    }

    @Override // com.server.auditor.ssh.client.debug.AuthWizardView
    public void initViews() {
        InitViewsCommand initViewsCommand = new InitViewsCommand();
        // Here beforeApply first evicts an older initViews command, so the queue never holds two
        // of them.
        this.viewCommands.beforeApply(initViewsCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthWizardView authWizardView : this.views) {
            authWizardView.initViews();
        }
        // afterApply leaves this command in the queue under add-to-end-single, which is what lets
        // later views replay it.
        this.viewCommands.afterApply(initViewsCommand);
    }

    @Override // com.server.auditor.ssh.client.debug.AuthWizardView
    public void markFailed() {
        MarkFailedCommand markFailedCommand = new MarkFailedCommand();
        this.viewCommands.beforeApply(markFailedCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthWizardView authWizardView : this.views) {
            authWizardView.markFailed();
        }
        this.viewCommands.afterApply(markFailedCommand);
    }

    @Override // com.server.auditor.ssh.client.debug.AuthWizardView
    public void markSuccess() {
        // markSuccess and markFailed share the one-execution strategy, so neither outcome stays in
        // the queue after a view has shown it; a view attaching afterward gets no outcome from
        // replay.
        MarkSuccessCommand markSuccessCommand = new MarkSuccessCommand();
        this.viewCommands.beforeApply(markSuccessCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthWizardView authWizardView : this.views) {
            authWizardView.markSuccess();
        }
        this.viewCommands.afterApply(markSuccessCommand);
    }

    @Override // com.server.auditor.ssh.client.debug.AuthWizardView
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        // Like the other one-execution calls, a showProgress made while no view is attached is
        // held and delivered later; if hideProgress follows before a view attaches, both are
        // queued and replayed in order.
        this.viewCommands.beforeApply(showProgressCommand);
        if (hasNotView()) {
            return;
        }
        for (AuthWizardView authWizardView : this.views) {
            authWizardView.showProgress();
        }
        // Removing the command here means a view that attaches afterward does not receive
        // showProgress again from the queue.
        this.viewCommands.afterApply(showProgressCommand);
    }
}
