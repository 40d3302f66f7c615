/*
 * Routes a secret key to the handler registered for its key type, saves it through an
 * EncryptionKeyStorage, then notifies an optional callback. A static EnumMap, filled once at class
 * load, maps LOCAL, ENCRIPTION and HMAC to their handlers. All instances share this map.
 */
package app.crypto.keys;

import com.server.auditor.ssh.client.encryption.EncryptionKeyStorage;
import com.server.auditor.ssh.client.encryption.EncryptionKeyStorage.KeyTypes;

import java.util.EnumMap;
import java.util.Map;

import javax.crypto.SecretKey;

import crypto.KeyCallback;
import crypto.KeyHandler;

public class KeyStorageDispatcher implements KeyHandler {

    private static final Map<KeyTypes, KeyHandler> handlers = new EnumMap<KeyTypes, KeyHandler>(KeyTypes.class);
    
    static {
        handlers.put(KeyTypes.LOCAL, new LocalKeyHandler());
        handlers.put(KeyTypes.ENCRIPTION, new EncryptionKeyHandler());
        handlers.put(KeyTypes.HMAC, new HmacKeyHandler());
    }

    /**
     * This field is public and not final, and applyKey reads it at call time. Changing it after
     * construction switches both the handler chosen and the type passed to saveKey.
     */
    public KeyTypes keyType = KeyTypes.ENCRIPTION;
    private KeyCallback callback;
    private EncryptionKeyStorage keyStorage;

    public KeyStorageDispatcher(KeyTypes keyType, EncryptionKeyStorage keyStorage, KeyCallback callback ){
        super();

        // The callback may be null, in which case applyKey skips it; the key type and the storage
        // may not be null.
        if (keyType == null || keyStorage == null){
            throw new IllegalArgumentException("key type and key storage must be not null");
        }

        this.keyType = keyType;
        this.callback = callback;
        this.keyStorage = keyStorage;
    }



    @Override
    public void applyKey(SecretKey key) {
        // The handler sets the key before saveKey, and onStored runs only after both return. An
        // exception from either call means the callback is never invoked.
        KeyHandler keyHandler = handlers.get(keyType);
        keyHandler.applyKey(key);

        keyStorage.saveKey(keyType, key);

        if (callback != null){
            callback.onStored();
        }
    }
}
