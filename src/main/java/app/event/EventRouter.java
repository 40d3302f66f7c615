package app.event;

import app.task.BaseChildrenTask;

/**
 * Routes an event to the appropriate {@link EventHandler}.
 */
public interface EventRouter {

    /**
     * Delivers the event immediately.
     */
    void dispatch();

    /**
     * Creates one router per event; the router keeps the handler and event and delivers them on
     * dispatch.
     */
    interface EventRouterFactory {
        FactoryHolder holder = FactoryHolder.INSTANCE;

        EventRouter create(EventHandler handler, BaseChildrenTask event);

        /**
         * Interface fields are implicitly static and final, so this one default factory instance
         * is shared by all callers.
         */
        EventRouterFactory defaultFactory = new DefaultEventRouter.DefaultEventRouterFactory();

        // Singleton holder kept alongside the factory interface.
        final class FactoryHolder {
            static final FactoryHolder INSTANCE = new FactoryHolder();

            private FactoryHolder() {
            }
        }
    }

}
