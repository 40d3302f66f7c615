/*
 * Records every SignInChooserView call as a Moxy ViewCommand in viewCommands and forwards it to
 * all attached views, returning early when none are attached so the command waits in the queue for
 * the next attach. initViews uses AddToEndSingleStrategy, keeping only the newest title for every
 * later attach; navigateSignInChooser and navigateBack use OneExecutionStateStrategy and leave the
 * queue once delivered.
 */
package com.server.auditor.ssh.client.contracts.account;

import com.server.auditor.ssh.client.models.account.AuthenticationModel;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SignInChooserViewState extends MvpViewState<SignInChooserView>
        implements SignInChooserView {
    @Override
    public void navigateSignInChooser(int request, AuthenticationModel model, boolean allowFingerprint,
                                      boolean showCancel) {
        // All four arguments are captured up front so a deferred replay calls the view with the
        // same request code, model and flags.
        NavigateSignInChooserCommand navigateSignInChooserCommand = new NavigateSignInChooserCommand(request,
                model, allowFingerprint, showCancel);
        viewCommands.beforeApply(navigateSignInChooserCommand);

        // No view: skip afterApply so the chooser still opens, once, when a view attaches.
        if (hasNotView()) {
            return;
        }
        for (SignInChooserView view : views) {
            view.navigateSignInChooser(request, model, allowFingerprint, showCancel);
        }

        // Removing the delivered command stops the chooser from reopening when the view is
        // recreated.
        viewCommands.afterApply(navigateSignInChooserCommand);
    }
    
    @Override
    public void navigateBack() {
        NavigateBackCommand navigateBackCommand = new NavigateBackCommand();
        viewCommands.beforeApply(navigateBackCommand);

        if (hasNotView()) {
            return;
        }
        for (SignInChooserView view : views) {
            view.navigateBack();
        }

        viewCommands.afterApply(navigateBackCommand);
    }
    
    @Override
    public void initViews(String title) {
        // Replaces any queued InitViewsCommand, so repeated calls do not pile up titles.
        InitViewsCommand initViewsCommand = new InitViewsCommand(title);
        viewCommands.beforeApply(initViewsCommand);

        if (hasNotView()) {
            return;
        }
        for (SignInChooserView view : views) {
            view.initViews(title);
        }

        viewCommands.afterApply(initViewsCommand);
    }
    
    public class InitViewsCommand extends ViewCommand<SignInChooserView> {
        public final String title;

        InitViewsCommand(String title) {
            super("initViews", AddToEndSingleStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(SignInChooserView mvpView) {
            mvpView.initViews(title);
        }
    }
    
    public class NavigateBackCommand extends ViewCommand<SignInChooserView> {
        NavigateBackCommand() {
            super("navigateBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SignInChooserView mvpView) {
            mvpView.navigateBack();
        }
    }
    
    public class NavigateSignInChooserCommand extends ViewCommand<SignInChooserView> {
        /**
         * Request code passed through unchanged to the view.
         */
        public final int request;
        public final AuthenticationModel model;
        public final boolean allowFingerprint;
        public final boolean showCancel;

        NavigateSignInChooserCommand(int request, AuthenticationModel model, boolean allowFingerprint, boolean showCancel) {
            // The tag string matches the interface method name it replays.
            super("navigateSignInChooser", OneExecutionStateStrategy.class);
            this.request = request;
            this.model = model;
            this.allowFingerprint = allowFingerprint;
            this.showCancel = showCancel;
        }

        /**
         * Called by Moxy when replaying the queued command onto a newly attached view.
         */
        @Override
        public void apply(SignInChooserView mvpView) {
            mvpView.navigateSignInChooser(request, model, allowFingerprint, showCancel);
        }
    }
}
