/*
 * Fetches the current push messaging token. If it differs from the copy kept in key-value storage,
 * it saves the new token and, when a user is logged in, asks the sync service to activate the
 * device. registerTokenListener only starts the asynchronous fetch. The completion listener does
 * the comparison, so nothing happens until the task finishes, and nothing happens at all if it
 * fails.
 */
package app.launch;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import keystore.KeyValueStorage;

public final class PushTokenRegistrar {

    private final FirebaseMessaging firebaseMessaging;
    private final KeyValueStorage keyValueStorage;
    private final TermiusStorage termiusStorage;
    private final SyncServiceHelper syncService;

    public PushTokenRegistrar(FirebaseMessaging firebaseMessagingInstance, KeyValueStorage keyValueStorage, TermiusStorage termiusStorage, SyncServiceHelper syncServiceHelper) {
        Intrinsics.checkNotNullParameter(firebaseMessagingInstance, "firebaseMessagingInstance");
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(termiusStorage, "termiusStorage");
        Intrinsics.checkNotNullParameter(syncServiceHelper, "syncServiceHelper");
        this.firebaseMessaging = firebaseMessagingInstance;
        this.keyValueStorage = keyValueStorage;
        this.termiusStorage = termiusStorage;
        this.syncService = syncServiceHelper;
    }

    private static final void uploadTokenIfChanged(PushTokenRegistrar pushTokenRegistrar, Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // A failed fetch is dropped without a retry; the next registerTokenListener call tries
        // again.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "getResult(...)");
            String str = (String) result;
            // The stored token is kept as UTF-8 bytes under a fixed key, and an empty default is
            // compared when nothing has been stored yet.
            byte[] bytes = pushTokenRegistrar.keyValueStorage.getByteArray("66636D5F707573685F746F6B656E", new byte[0]);
            Charset charset = Charsets.UTF_8;
            // Both sides go through the same UTF-8 charset, so a token saved earlier decodes back
            // to an equal string and is not uploaded again.
            if (!Intrinsics.areEqual(str, new String(bytes, charset))) {
                KeyValueStorage keyValueStorage = pushTokenRegistrar.keyValueStorage;
                byte[] bytes2 = str.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes2, "getBytes(...)");
                keyValueStorage.putByteArray("66636D5F707573685F746F6B656E", bytes2);
                // The token is saved even when logged out. A later call with the same token then
                // finds no change and does not activate the device.
                if (pushTokenRegistrar.termiusStorage.isLoggedIn()) {
                    pushTokenRegistrar.syncService.activateDevice();
                }
            }
        }
    }

    public final void registerTokenListener() {
        this.firebaseMessaging.getToken().addOnCompleteListener(task -> uploadTokenIfChanged(this, task));
    }
}
