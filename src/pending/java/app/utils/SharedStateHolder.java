package app.utils;

import app.state.SharedState;

public abstract class SharedStateHolder {

    /**
     * One eager, process-wide instance shared by all callers.
     */
    private static SharedState instance = new SharedState();


    public static SharedState getInstance() {
        return instance;
    }

}
