/*
 * Shared base for string cryptors: it turns strings into bytes and back around a LazyCryptor, logs
 * failures, and records any decryption failure in a flag that stays set until reset is called.
 * Subclasses decide what a CryptorException during decryption means through onDecryptError.
 */
package app.crypto2;

import com.server.auditor.ssh.client.synchronization.FailedToEncryptException;

import org.cryptonode.jncryptor.CryptorException;

import app.crashreport.Logger2;

import lombok.SneakyThrows;

import app.crash.Cryptor;

public abstract class BaseCryptor implements Cryptor {
    protected boolean decryptFailed = false;
    protected final KeyCryptor keyCryptor;

    protected final LazyCryptor cryptor;

    public BaseCryptor(KeyCryptor keyCryptor, LazyCryptor cryptor) {
        this.keyCryptor = keyCryptor;
        this.cryptor = cryptor;
    }

    @SneakyThrows
    public byte[] encrypt(String string) {
        // getBytes with no argument uses the platform default charset, and decryptToString decodes
        // with the same default, so both directions must run under one charset.
        byte[] bytes = string.getBytes();
        try {
            return encryptBytes(bytes);
        } catch (CryptorException exception) {
            Logger2.INSTANCE.captureThrowable(exception);
            exception.printStackTrace();
            // The checked CryptorException is rethrown as FailedToEncryptException; SneakyThrows
            // lets it leave without a throws clause, so callers see it unchecked.
            throw new FailedToEncryptException(exception.getMessage());
        }
    }

    @Override
    public void dispose() {
    }

    public abstract void onDecryptError(CryptorException error);

    protected String decryptToString(byte[] cipherBytes) {
        try {
            byte[] plainBytes = cryptor.decrypt(cipherBytes);
            return new String(plainBytes);
        } catch (CryptorException decryptException) {
            this.decryptFailed = true;
            this.onDecryptError(decryptException);
            return null;
        } catch (Exception exception) {
            this.decryptFailed = true;
            Logger2 logger = Logger2.INSTANCE;
            logger.logException(exception, "Decrypt String");
            exception.printStackTrace();
            return null;
        }
    }

    protected byte[] encryptBytes(byte[] plainBytes) throws CryptorException {
        try {
            return this.cryptor.encrypt(plainBytes);
        } catch (CryptorException encryptException) {
            Logger2.INSTANCE.captureThrowable(encryptException);
            throw new CryptorException("Failed to generate ciphertext.", encryptException);
        }
    }

    public void reset() {
        this.decryptFailed = false;
    }

    public boolean hasDecryptFailed() {
        return this.decryptFailed;
    }
}
