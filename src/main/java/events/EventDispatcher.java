/*
 * Hands events to the shared state holder's post through one instance built when the class loads;
 * callers reach it through getInstance.
 */
package events;

import app.utils.SharedStateHolder;

/**
 * Publishes events on the process-wide event bus.
 */
public final class EventDispatcher {
    private static final EventDispatcher instance = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return instance;
    }

    public void publish(Object event) {
        SharedStateHolder.getInstance().post(event);
    }
}
