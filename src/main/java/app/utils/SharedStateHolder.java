/*
 * Holds one app-wide EventBus, created at class load and returned by getInstance.
 */
package app.utils;

import org.greenrobot.eventbus.EventBus;

public abstract class SharedStateHolder {

    public static EventBus instance = new EventBus();


    public static EventBus getInstance() {
        return instance;
    }

}
