/*
 * Sits between callers and ChangePasswordView screens, turning every view call into a Moxy
 * ViewCommand so calls made while no screen is attached are kept and replayed when one attaches.
 * Each public method follows the same order: build the command with its arguments, record it in
 * viewCommands with beforeApply, stop if no view is attached, otherwise call the same method on
 * each attached view, then call afterApply. The inner command classes hold the arguments and a
 * strategy; all but InitViewCommand use OneExecutionStateStrategy, so they run once and leave the
 * queue, while initView stays queued and reruns on each reattach.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * MvpViewState supplies the views collection, hasNotView and the viewCommands queue used by every
 * method below.
 */
public class ChangePasswordViewState extends MvpViewState<ChangePasswordView> implements ChangePasswordView {
    @Override
    public void showChangePasswordError() {
        // The command is built before the view check so the call can be remembered even when no
        // screen exists yet.
        ShowChangePasswordErrorCommand command = new ShowChangePasswordErrorCommand();
        // beforeApply hands the command to its strategy; OneExecutionStateStrategy appends it, so
        // repeated calls while detached pile up and all replay in call order.
        viewCommands.beforeApply(command);

        // Returning here skips afterApply, so the command stays queued and the next screen to
        // attach shows the change-password error at that point.
        if (hasNotView()) {
            return;
        }

        // Attached views get the call directly here, not from the queue.
        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.showChangePasswordError();
        }

        // afterApply lets the strategy tidy the queue after live delivery;
        // OneExecutionStateStrategy removes the command now, so a later reattach does not repeat
        // it.
        viewCommands.afterApply(command);
    }

    /**
     * Same record-then-deliver order; a bad-request error raised while detached appears once after
     * the next attach.
     */
    @Override
    public void showBadRequestError() {
        ShowBadRequestErrorCommand command = new ShowBadRequestErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.showBadRequestError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * initView uses AddToEndSingleStrategy: beforeApply drops any earlier queued InitViewCommand
     * and appends this one, and afterApply leaves it in place, so each newly attached screen is
     * initialised again, once per attach.
     */
    @Override
    public void initView() {
        InitViewCommand command = new InitViewCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.initView();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Show and hide are separate one-shot commands; if both are called while detached they replay
     * in call order, so show then hide leaves the dialog hidden.
     */
    @Override
    public void showProgressDialog() {
        ShowProgressDialogCommand command = new ShowProgressDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.showProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void hideProgressDialog() {
        HideProgressDialogCommand command = new HideProgressDialogCommand();
        viewCommands.beforeApply(command);

        // A hide issued with no screen attached waits in the queue behind any earlier show,
        // keeping their order.
        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.hideProgressDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The network, unexpected, empty-token and blocked errors carry no arguments and behave alike:
     * shown once, either live or on the next attach.
     */
    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.showNetworkError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showUnexpectedError() {
        ShowUnexpectedErrorCommand command = new ShowUnexpectedErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.showUnexpectedError();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A keyboard request made while detached is kept; the next attaching screen opens the keyboard
     * once.
     */
    @Override
    public void showKeyboard() {
        ShowKeyboardCommand command = new ShowKeyboardCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.showKeyboard();
        }

        viewCommands.afterApply(command);
    }

    /**
     * A navigateUp issued while no screen is attached runs on the next attach; once delivered it
     * is removed and does not repeat on later reattaches.
     */
    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.navigateUp();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showErrorSnackBar(String errorMessage) {
        // The message is captured in the command so a delayed replay shows the same text passed
        // here.
        ShowErrorSnackBarCommand command = new ShowErrorSnackBarCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.showErrorSnackBar(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showEmptyTokenError() {
        ShowEmptyTokenErrorCommand command = new ShowEmptyTokenErrorCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.showEmptyTokenError();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showThrottlingError(int remainingTimeInSeconds) {
        // The seconds value is stored as given and replayed unchanged: a 30-second wait recorded
        // while detached still shows 30 if the screen attaches 10 seconds later.
        ShowThrottlingErrorCommand command = new ShowThrottlingErrorCommand(remainingTimeInSeconds);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.showThrottlingError(remainingTimeInSeconds);
        }

        viewCommands.afterApply(command);
    }

    /**
     * If no screen is attached when this is called, the next attaching screen receives
     * finishWithSuccess once, and it then leaves the queue.
     */
    @Override
    public void finishWithSuccess() {
        FinishWithSuccessCommand command = new FinishWithSuccessCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.finishWithSuccess();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateInputFieldError(String errorMessage) {
        // Each call queues its own command, so while detached every intermediate error text
        // replays in order and the last one ends up shown.
        UpdateInputFieldErrorCommand command = new UpdateInputFieldErrorCommand(errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.updateInputFieldError(errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateConfirmButtonState(boolean enabled) {
        // Button state is queued per call rather than replaced: true then false while detached
        // replays both, leaving the button disabled.
        UpdateConfirmButtonStateCommand command = new UpdateConfirmButtonStateCommand(enabled);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.updateConfirmButtonState(enabled);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showChangePasswordBlocked() {
        ShowChangePasswordBlockedCommand command = new ShowChangePasswordBlockedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ChangePasswordView changePasswordView : views) {
            changePasswordView.showChangePasswordBlocked();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each command's tag is the name of the method it replays and its strategy class decides how
     * the queue keeps it; apply is what the queue calls on a view during replay.
     */
    public class ShowProgressDialogCommand extends ViewCommand<ChangePasswordView> {

        ShowProgressDialogCommand() { super("showProgressDialog", OneExecutionStateStrategy.class); }

        @Override
        public void apply(ChangePasswordView view) {
            view.showProgressDialog();
        }
    }

    public class HideProgressDialogCommand extends ViewCommand<ChangePasswordView> {

        HideProgressDialogCommand() {
            super("hideProgressDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.hideProgressDialog();
        }
    }

    public class UpdateConfirmButtonStateCommand extends ViewCommand<ChangePasswordView> {

        /**
         * The final field freezes the argument at call time, so replay uses this value, not any
         * newer one.
         */
        public final boolean enabled;

        UpdateConfirmButtonStateCommand(boolean enabled) {
            super("updateConfirmButtonState", OneExecutionStateStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.updateConfirmButtonState(enabled);
        }

    }

    public class ShowNetworkErrorCommand extends ViewCommand<ChangePasswordView> {

        ShowNetworkErrorCommand() {
            super("showNetworkError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showNetworkError();
        }
    }

    public class ShowErrorSnackBarCommand extends ViewCommand<ChangePasswordView> {

        public final String message;

        ShowErrorSnackBarCommand(String message) {
            super("showErrorSnackBar", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showErrorSnackBar(message);
        }
    }

    public class ShowBadRequestErrorCommand extends ViewCommand<ChangePasswordView> {

        ShowBadRequestErrorCommand() {
            super("showBadRequestError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showBadRequestError();
        }
    }

    public class ShowThrottlingErrorCommand extends ViewCommand<ChangePasswordView> {

        /**
         * Holds the remaining wait exactly as recorded; nothing here counts it down.
         */
        public final int seconds;

        ShowThrottlingErrorCommand(int remainingTimeInSeconds) {
            super("showThrottlingError", OneExecutionStateStrategy.class);
            this.seconds = remainingTimeInSeconds;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showThrottlingError(seconds);
        }
    }

    public class ShowUnexpectedErrorCommand extends ViewCommand<ChangePasswordView> {

        ShowUnexpectedErrorCommand() {
            super("showUnexpectedError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showUnexpectedError();
        }
    }

    public class ShowChangePasswordBlockedCommand extends ViewCommand<ChangePasswordView> {

        ShowChangePasswordBlockedCommand() {
            super("showChangePasswordBlocked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showChangePasswordBlocked();
        }
    }

    public class ShowChangePasswordErrorCommand extends ViewCommand<ChangePasswordView> {

        ShowChangePasswordErrorCommand() {
            super("showChangePasswordError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showChangePasswordError();
        }
    }

    public class ShowEmptyTokenErrorCommand extends ViewCommand<ChangePasswordView> {

        ShowEmptyTokenErrorCommand() {
            super("showEmptyTokenError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showEmptyTokenError();
        }
    }

    public class ShowKeyboardCommand extends ViewCommand<ChangePasswordView> {

        ShowKeyboardCommand() {
            super("showKeyboard", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.showKeyboard();
        }
    }

    public class UpdateInputFieldErrorCommand extends ViewCommand<ChangePasswordView> {

        public final String error;

        UpdateInputFieldErrorCommand(String errorMessage) {
            super("updateInputFieldError", OneExecutionStateStrategy.class);
            error = errorMessage;
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.updateInputFieldError(error);
        }
    }

    /**
     * The only command here with AddToEndSingleStrategy, which keeps at most one initView queued
     * and leaves it there after delivery.
     */
    public class InitViewCommand extends ViewCommand<ChangePasswordView> {

        InitViewCommand() {
            super("initView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.initView();
        }
    }

    /**
     * Navigation commands use OneExecutionStateStrategy, so a screen attaching after the
     * navigation has been delivered does not navigate again.
     */
    public class NavigateUpCommand extends ViewCommand<ChangePasswordView> {

        NavigateUpCommand() {
            super("navigateUp", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.navigateUp();
        }
    }

    public class FinishWithSuccessCommand extends ViewCommand<ChangePasswordView> {

        FinishWithSuccessCommand() {
            super("finishWithSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ChangePasswordView view) {
            view.finishWithSuccess();
        }
    }

}
