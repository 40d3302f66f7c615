/*
 * Abstract sync hook: subclasses handle ticks, and triggerFullSync starts a full sync through the
 * global ServiceContainer.
 */
package app.snippets2;

import app.di.ServiceContainer;

public abstract class SyncController {

    public abstract void onSyncTick(long value);

    public void triggerFullSync() {
        ServiceContainer.getInstance().getSyncServiceHelper().startFullSync();
    }

}
