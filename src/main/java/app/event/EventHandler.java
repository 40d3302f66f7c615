/*
 * Groups routed-event receivers under TaskHandler without adding any members.
 */
package app.event;

import app.handler.TaskHandler;

public interface EventHandler extends TaskHandler {

}
