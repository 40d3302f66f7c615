/*
 * Routes a task to an EventHandler by the task's concrete type. dispatch gives a ChildrenTask's
 * children to handleChildren, gives an ActionBarBinding's binding to handleBinding, and throws for
 * any other subtype. The nested factory creates one router per handler and task pair, and all its
 * instances compare equal.
 */
package app.event;

import kotlin.NoWhenBranchMatchedException;

import app.task.ActionBarBinding;
import app.task.BaseChildrenTask;
import app.task.ChildrenTask;

/**
 * Default implementation that delivers the event immediately.
 */
public final class DefaultEventRouter implements EventRouter {
    private final EventHandler handler;
    private final BaseChildrenTask event;

    public DefaultEventRouter(EventHandler handler, BaseChildrenTask event) {
        this.handler = handler;
        this.event = event;
    }

    @Override
    public void dispatch() {
        if (event instanceof ChildrenTask) {
            handler.handleChildren(((ChildrenTask) event).getChildren());
            return;
        }
        if (event instanceof ActionBarBinding) {
            handler.handleBinding(((ActionBarBinding) event).getBinding());
            return;
        }
        // Any other BaseChildrenTask subtype fails here with an exception instead of being dropped
        // silently.
        throw new NoWhenBranchMatchedException();
    }

    public static final class DefaultEventRouterFactory implements EventRouterFactory {
        @Override
        public EventRouter create(EventHandler handler, BaseChildrenTask event) {
            return new DefaultEventRouter(handler, event);
        }

        /**
         * The factory holds no state, so equality depends on type alone.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof DefaultEventRouterFactory;
        }

        /**
         * Hashing the class keeps equal instances on the same hash.
         */
        @Override
        public int hashCode() {
            return DefaultEventRouterFactory.class.hashCode();
        }
    }
}
