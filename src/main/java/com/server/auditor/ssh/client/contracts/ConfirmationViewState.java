/*
 * Moxy view state for ConfirmationView: the presenter calls it as if it were the screen, and each
 * call becomes a tagged ViewCommand that is recorded in viewCommands and, when screens are
 * attached, applied to each of them at once. Recorded commands let a screen that attaches later,
 * such as after recreation, receive what it missed. Every method follows the same order of
 * beforeApply, direct calls, then afterApply, and each command's strategy decides what stays
 * recorded.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ConfirmationViewState extends MvpViewState<ConfirmationView> implements ConfirmationView {
    /**
     * With OneExecutionStateStrategy this command is delivered once, either now or to the next
     * screen that attaches, and is not replayed after that.
     */
    public class ShowProgressDialogCommand extends ViewCommand<ConfirmationView> {
        ShowProgressDialogCommand() {
            super("showProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showProgressDialog();
        }
    }

    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        // beforeApply runs before any screen sees the call, so the command is queued under its
        // strategy even with no screen attached; in that case the method ends here and the command
        // waits for an attach.
        this.viewCommands.beforeApply(command);

        if (!hasNotView()) {
            // The raw Iterator needs the cast below; each attached screen gets the call directly
            // rather than through command.apply.
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ConfirmationView v = (ConfirmationView)iterator.next();
                v.showProgressDialog();
            }

            // afterApply comes after the direct calls so the strategy can drop a one-time command
            // that has now been delivered; it is skipped when nothing was attached, which keeps
            // the command pending.
            this.viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * Also one-time, so queue order matters: if show and hide were both issued while detached, an
     * attaching screen receives both in that order and ends with the dialog hidden.
     */
    public class HideProgressDialogCommand extends ViewCommand<ConfirmationView> {
        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.hideProgressDialog();
        }
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        this.viewCommands.beforeApply(command);

        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ConfirmationView v = (ConfirmationView)iterator.next();
                v.hideProgressDialog();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * One-time like the dialog commands, so the keyboard is requested on one delivery and not
     * again on each reattach.
     */
    public class ShowKeyboardCommand extends ViewCommand<ConfirmationView> {
        ShowKeyboardCommand() {
            super("showKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.showKeyboard();
        }
    }

    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        this.viewCommands.beforeApply(command);

        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ConfirmationView v = (ConfirmationView)iterator.next();
                v.showKeyboard();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    public class UpdateInputFieldErrorCommand extends ViewCommand<ConfirmationView> {
        /**
         * Kept on the command so a replay to a later screen passes the same text the presenter
         * gave, null included, since nothing checks it.
         */
        public final String message;

        UpdateInputFieldErrorCommand(String message) {
            super("updateInputFieldError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.updateInputFieldError(this.message);
        }
    }

    @Override
    public void updateInputFieldError(String message) {
        UpdateInputFieldErrorCommand command = new UpdateInputFieldErrorCommand(message);
        this.viewCommands.beforeApply(command);

        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ConfirmationView v = (ConfirmationView)iterator.next();
                v.updateInputFieldError(message);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    public class UpdateConfirmButtonStateCommand extends ViewCommand<ConfirmationView> {
        /**
         * Captured flag: a replay uses the value from this call, for example false if the
         * presenter disabled the button while no screen was attached.
         */
        public final boolean enabled;

        UpdateConfirmButtonStateCommand(boolean enabled) {
            super("updateConfirmButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.updateConfirmButtonState(this.enabled);
        }
    }

    @Override
    public void updateConfirmButtonState(boolean enabled) {
        UpdateConfirmButtonStateCommand command = new UpdateConfirmButtonStateCommand(enabled);
        this.viewCommands.beforeApply(command);

        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ConfirmationView v = (ConfirmationView)iterator.next();
                v.updateConfirmButtonState(enabled);
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * The only command here using AddToEndSingleStrategy: it stays queued after delivery, with
     * earlier initView commands removed, so every screen that attaches, including a recreated one,
     * is initialised again exactly once.
     */
    public class InitViewCommand extends ViewCommand<ConfirmationView> {
        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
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
                ConfirmationView v = (ConfirmationView)iterator.next();
                v.initView();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    /**
     * navigateUp and finishWithSuccess, like initView, come from BaseContractView; both are
     * one-time, so a screen restored later does not navigate or finish a second time.
     */
    public class NavigateUpCommand extends ViewCommand<ConfirmationView> {
        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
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
                ConfirmationView v = (ConfirmationView)iterator.next();
                v.navigateUp();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }

    public class FinishWithSuccessCommand extends ViewCommand<ConfirmationView> {
        FinishWithSuccessCommand() {
            super("finishWithSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ConfirmationView mvpView) {
            mvpView.finishWithSuccess();
        }
    }

    @Override
    public void finishWithSuccess() {
        FinishWithSuccessCommand command = new FinishWithSuccessCommand();
        this.viewCommands.beforeApply(command);

        if (!hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ConfirmationView v = (ConfirmationView)iterator.next();
                v.finishWithSuccess();
            }

            this.viewCommands.afterApply(command);
            return;
        }
    }
}
