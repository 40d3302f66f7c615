/*
 * Records each SubscriptionView call as a Moxy view command and forwards it to every attached
 * view. Each method first queues its command through viewCommands so a view that attaches later
 * can replay it. It then returns if no view is attached, or calls every view and lets the strategy
 * settle the queue in afterApply. Animation and initial data are kept as the latest single
 * command. Closing the flow runs once.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.models.SubscriptionPeriodInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class SubscriptionViewState extends MvpViewState<SubscriptionView> implements SubscriptionView {

    @Override
    public void startAnimation() {
        StartAnimationCommand startAnimationCommand = new StartAnimationCommand();
        // Queuing first keeps the call for views that attach later.
        this.viewCommands.beforeApply(startAnimationCommand);

        // Returning here leaves the command queued for replay.
        if (hasNotView()) return;

        for (SubscriptionView view : this.views) view.startAnimation();

        // For a one-execution command, this step takes it off the queue after it has been
        // delivered.
        this.viewCommands.afterApply(startAnimationCommand);
    }

    @Override
    public void initViews(SubscriptionPeriodInfo info) {
        InitViewsCommand initViewsCommand = new InitViewsCommand(info);
        this.viewCommands.beforeApply(initViewsCommand);

        if (hasNotView()) return;

        for (SubscriptionView view : this.views) view.initViews(info);

        this.viewCommands.afterApply(initViewsCommand);
    }

    @Override
    public void closeFlow(int activityResult) {
        CloseFlowCommand closeFlowCommand = new CloseFlowCommand(activityResult);
        this.viewCommands.beforeApply(closeFlowCommand);

        if (hasNotView()) return;

        for (SubscriptionView view : this.views) view.closeFlow(activityResult);

        this.viewCommands.afterApply(closeFlowCommand);
    }


    public class StartAnimationCommand extends ViewCommand<SubscriptionView> {
        StartAnimationCommand() {
            super("startAnimation", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.startAnimation();
        }
    }


    public class InitViewsCommand extends ViewCommand<SubscriptionView> {
        /**
         * Kept so a replay passes the same period info the presenter sent.
         */
        public final SubscriptionPeriodInfo info;

        InitViewsCommand(SubscriptionPeriodInfo info) {
            // A later initViews call replaces this queued one, so a reattached view gets only the
            // newest info.
            super("initViews", AddToEndSingleStrategy.class);
            this.info = info;
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.initViews(info);
        }
    }


    public class CloseFlowCommand extends ViewCommand<SubscriptionView> {
        /**
         * Holds the activityResult given to closeFlow, which apply passes back unchanged.
         */
        public final int flowId;

        CloseFlowCommand(int flowId) {
            // The flow is closed only once, and a reattached view does not repeat it.
            super("closeFlow", OneExecutionStateStrategy.class);
            this.flowId = flowId;
        }

        @Override
        public void apply(SubscriptionView mvpView) {
            mvpView.closeFlow(this.flowId);
        }
    }
}
