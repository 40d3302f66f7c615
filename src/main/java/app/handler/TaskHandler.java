package app.handler;

import java.util.List;

/**
 * Receives the events a router delivers, one method for each kind.
 */
public interface TaskHandler {

    void handleChildren(List children);

    void handleBinding(Object binding);
}
