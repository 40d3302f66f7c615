package brivero;

import java.nio.charset.Charset;

import app.applock.HashUtilsKt;
import app.applock.LockStateManager;

import keystore.KeyValueStorage;

import kotlin.text.Charsets;

/**
 * The app lock's state in the key-value storage: active while a lock is set up and the stored
 * lock flag says the app is locked (LockStateManager keeps the flag).
 */
public final class BaseCopyTask {

    private final KeyValueStorage keyValueStorage;

    public BaseCopyTask(KeyValueStorage keyValueStorage) {
        this.keyValueStorage = keyValueStorage;
    }

    public boolean isActive() {
        if (!LockStateManager.INSTANCE.isLockEnabled(keyValueStorage)) {
            return false;
        }
        Charset charset = Charsets.UTF_8;
        byte[] lockDefault = HashUtilsKt.buildHashInput(true, "6170705F6C6F636B6564").getBytes(charset);
        byte[] storedLockFlag = keyValueStorage.get("6170705F6C6F636B6564", lockDefault);
        return HashUtilsKt.verifyHash(new String(storedLockFlag, charset), "6170705F6C6F636B6564", true);
    }
}
