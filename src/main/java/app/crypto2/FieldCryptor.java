/*
 * Encrypts and decrypts the String fields of model objects in place by reflection, choosing fields
 * by the Cryptable and RuntimeMarker annotations and handing each value to a Cryptor.
 * encryptFields walks public fields and recurses into annotated fields that are not Strings;
 * decryptFields walks each class up the superclass chain and decides per field whether a failure
 * blanks the field or discards the whole object. Failures go to an optional CryptoErrorCollector,
 * set after construction, and to the crash logger as a breadcrumb, with entity types resolved from
 * a name table built in the constructor. close disposes the wrapped Cryptor.
 */
package app.crypto2;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmenex.termius.libtermius.crypto.Utils;
import com.server.auditor.ssh.client.synchronization.CryptoErrorCollector;
import com.server.auditor.ssh.client.synchronization.FailedToEncryptException;
import com.server.auditor.ssh.client.synchronization.api.Shareable;
import com.server.auditor.ssh.client.synchronization.api.models.CommonBulkShareable;
import com.server.auditor.ssh.client.synchronization.api.models.CryptoErrorInterface;
import com.server.auditor.ssh.client.ui.cryptography.data.DecryptionFailureCause;
import com.server.auditor.ssh.client.ui.cryptography.data.DecryptionSeverity;
import com.server.auditor.ssh.client.ui.cryptography.data.EncryptionFailureCause;
import com.server.auditor.ssh.client.ui.cryptography.data.RemoteDecryptErrorDebugInfo;
import com.server.auditor.ssh.client.ui.cryptography.data.RemoteEncryptErrorDebugInfo;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import io.sentry.Breadcrumb;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import annotations.Cryptable;
import app.annotations.RuntimeMarker;
import app.crash.ErrorType;
import app.crash.LogCategory;
import app.utils.HostAddressFormatter;

import cryptography.debuginfo.DecryptErrorDebugMapper;
import cryptography.debuginfo.EncryptErrorDebugMapper;

import lombok.SneakyThrows;

import org.jetbrains.annotations.NotNull;

import app.crash.Cryptor;

import app.crashreport.Logger2;
import app.crashreport.SentryEventFactory;

public class FieldCryptor implements AutoCloseable {
    /**
     * Keys are simple class names as returned by getSimpleName, and values are analytics entity
     * types; a name missing from the table yields null, which is passed on to the error collector
     * as it is.
     */
    private final Map entityTypesByName = new HashMap();
    /**
     * Changes behaviour in both directions: with encryptMode on, RuntimeMarker fields are
     * encrypted too and a null input is an error; with it off, inputs pass through
     * HostAddressFormatter first. It is also copied into every error report.
     */
    private final boolean encryptMode;
    private final String keyName;
    private final Cryptor cryptor;

    /**
     * Optional; while it stays null, failures are only sent to the crash logger.
     */
    private CryptoErrorCollector errorCollector = null;

    public FieldCryptor(Cryptor cryptor, boolean encryptMode, String keyName) {
        this.cryptor = cryptor;
        this.encryptMode = encryptMode;

        entityTypesByName.put("HostFullData", Avo.Entity.HOST);
        entityTypesByName.put("GroupFullData", Avo.Entity.GROUP);
        entityTypesByName.put("SnippetFullData", Avo.Entity.SNIPPET);
        entityTypesByName.put("KnownHostFullData", Avo.Entity.KNOWN_HOST);
        entityTypesByName.put("RuleFullData", Avo.Entity.PORT_FORWARDING_RULE);
        entityTypesByName.put("IdentityFullData", Avo.Entity.IDENTITY);
        entityTypesByName.put("SshKeyFullData", Avo.Entity.PRIVATE_KEY);
        entityTypesByName.put("ProxyFullData", Avo.Entity.PROXY);
        entityTypesByName.put("SshConfigFullData", Avo.Entity.SSHCONFIG);
        entityTypesByName.put("TelnetConfigFullData", Avo.Entity.TELNET_CONFIG);
        entityTypesByName.put("TagFullData", Avo.Entity.TAG);
        entityTypesByName.put("MultiKeyFullData", Avo.Entity.MULTI_KEY);
        entityTypesByName.put("PackageFullData", Avo.Entity.SNIPPET_PACKAGE);
        entityTypesByName.put("SshCertificateFullData", Avo.Entity.CERTIFICATE);

        // sharing/bulk shares
        entityTypesByName.put("HostBulkV3", Avo.Entity.HOST);
        // Both the V3 and V5 bulk names map to the same entity as the matching full-data name, so
        // failures from any of these forms count under one entity.
        entityTypesByName.put("HostBulkV5", Avo.Entity.HOST);
        entityTypesByName.put("GroupBulkV3", Avo.Entity.GROUP);
        entityTypesByName.put("GroupBulkV5", Avo.Entity.GROUP);
        entityTypesByName.put("SnippetBulkV3", Avo.Entity.SNIPPET);
        entityTypesByName.put("SnippetBulkV5", Avo.Entity.SNIPPET);
        entityTypesByName.put("KnownHostBulkV3", Avo.Entity.KNOWN_HOST);
        entityTypesByName.put("KnownHostBulkV5", Avo.Entity.KNOWN_HOST);
        entityTypesByName.put("RuleBulkV3", Avo.Entity.PORT_FORWARDING_RULE);
        entityTypesByName.put("RuleBulkV5", Avo.Entity.PORT_FORWARDING_RULE);
        entityTypesByName.put("IdentityBulkV3", Avo.Entity.IDENTITY);
        entityTypesByName.put("IdentityBulkV5", Avo.Entity.IDENTITY);
        entityTypesByName.put("SshKeyBulkV3", Avo.Entity.PRIVATE_KEY);
        entityTypesByName.put("SshKeyBulkV5", Avo.Entity.PRIVATE_KEY);
        entityTypesByName.put("ProxyBulkV3", Avo.Entity.PROXY);
        entityTypesByName.put("ProxyBulkV5", Avo.Entity.PROXY);
        entityTypesByName.put("SshConfigBulkV3", Avo.Entity.SSHCONFIG);
        entityTypesByName.put("SshConfigBulkV5", Avo.Entity.SSHCONFIG);
        entityTypesByName.put("TelnetConfigBulkV3", Avo.Entity.TELNET_CONFIG);
        entityTypesByName.put("TelnetConfigBulkV5", Avo.Entity.TELNET_CONFIG);
        entityTypesByName.put("TagBulkV3", Avo.Entity.TAG);
        entityTypesByName.put("TagBulkV5", Avo.Entity.TAG);
        entityTypesByName.put("MultiKeyBulkV3", Avo.Entity.MULTI_KEY);
        entityTypesByName.put("MultiKeyBulkV5", Avo.Entity.MULTI_KEY);
        entityTypesByName.put("PackageBulkV3", Avo.Entity.SNIPPET_PACKAGE);
        entityTypesByName.put("PackageBulkV5", Avo.Entity.SNIPPET_PACKAGE);
        entityTypesByName.put("CertificateBulkV3", Avo.Entity.CERTIFICATE);
        entityTypesByName.put("CertificateBulkV5", Avo.Entity.CERTIFICATE);

        this.keyName = keyName;
    }

    /**
     * Versions 2, 3 and 4 are accepted; 0, which getVersion returns for null or unreadable text,
     * is always rejected.
     */
    private static boolean isSupportedVersion(int version) {
        return version == 4 ||
                version == 3 ||
                version == 2;

    }

    private void reportDecryptFailure(
            @Nullable Object object,
            @Nullable String encryptedText,
            @NonNull Class<?> containerClass,
            @NonNull String field,
            @NonNull DecryptionSeverity severity,
            @NonNull DecryptionFailureCause submit) {
        // The cryptor's key id serves as the user id and is compared with the object's
        // encryptedWith below.
        final Long userId = cryptor.getKeyId();

        Long remoteId = null;
        Long encryptedWith = null;
        if (object instanceof CryptoErrorInterface) {
            remoteId = (long) ((CryptoErrorInterface) object).getId();
        }

        if (object instanceof Shareable) {
            encryptedWith = ((Shareable) object).getEncryptedWith();
        }

        boolean foreignKey = false;
        // foreignKey is set when the object names a key other than ours; for example encryptedWith
        // 7 with key id 5 gives true, and so does any non-null encryptedWith when our key id is
        // null, while a missing encryptedWith always gives false.
        if (encryptedWith != null && !encryptedWith.equals(userId)) {
            foreignKey = true;
        }

        // Length and version are both taken from the text as stored, so a null text reports a null
        // length and version 0.
        Integer length = encryptedText != null ? encryptedText.length() : null;
        int version = getVersion(encryptedText);

        RemoteDecryptErrorDebugInfo remoteDecryptErrorDebugInfo = new RemoteDecryptErrorDebugInfo(
            remoteId,
            field,
            encryptedWith,
            userId,
            keyName,
            severity,
            submit,
            encryptMode,
            version,
            length,
            foreignKey
        );

        if (errorCollector != null) {
            // The entity is looked up by the simple name of the class whose field failed, which in
            // decryptFields is the class in the hierarchy that declares the field.
            errorCollector.logRemoteDecryptError(
                    (Avo.Entity) entityTypesByName.get(containerClass.getSimpleName()),
                    remoteId,
                    version,
                    severity,
                    remoteDecryptErrorDebugInfo);
        }

        // The debug info is flattened to key/value pairs and attached to a Sentry breadcrumb, so
        // the logged message carries the same details as the collector entry.
        Logger2.INSTANCE.captureMessage("Decryption failed.", sink -> {
            final Breadcrumb report = SentryEventFactory.createBreadcrumbWithCategory("Failed to decrypt field", ErrorType.Cryptor.INSTANCE, LogCategory.Default.INSTANCE);
            DecryptErrorDebugMapper.toDebugMap(remoteDecryptErrorDebugInfo).forEach((key, val) -> report.E((String) key, val));
            sink.b(report);
        });
    }

    private int getVersion(@Nullable String encryptedText) {
        if (encryptedText == null) {
            return 0;
        } else {
            int version;
            try {
                // Any failure, whether in Base64 decoding or in reading the version, collapses to
                // version 0 instead of throwing.
                byte[] buffer = Base64.decode(encryptedText, Base64.DEFAULT);
                version = Utils.getVersionFromCiphertext(buffer);
            } catch (Exception e) {
                version = 0;
            }

            return version;
        }
    }

    private void reportEncryptFailure(@Nullable Object object, @Nullable String cryptable, @NotNull EncryptionFailureCause cause) {
        final Long userId = cryptor.getKeyId();
        Long remoteId = null;
        Long createdWith = null;

        if (object instanceof CommonBulkShareable) {
            // Decrypt reports take the id from CryptoErrorInterface, but encrypt reports take it
            // from CommonBulkShareable.getRemoteId, so any other object reports no remote id here.
            remoteId = ((CommonBulkShareable) object).getRemoteId();
        }

        if (object instanceof Shareable) {
            createdWith = ((Shareable) object).getEncryptedWith();
        }
        boolean foreignKey = false;
        if (createdWith != null && !createdWith.equals(userId)) {
            foreignKey = true;
        }

        RemoteEncryptErrorDebugInfo remoteEncryptErrorDebugInfo = new RemoteEncryptErrorDebugInfo(
            remoteId,
            cryptable,
            createdWith,
            userId,
            keyName,
            cause,
            encryptMode,
            foreignKey);

        if (errorCollector != null) {
            errorCollector.logRemoteEncryptError(remoteEncryptErrorDebugInfo);
        }

        Logger2.INSTANCE.captureMessage("Encryption failed.", sink -> {
            final Breadcrumb report = SentryEventFactory.createBreadcrumbWithCategory("Failed to encrypt field", ErrorType.Cryptor.INSTANCE, LogCategory.Default.INSTANCE);
            EncryptErrorDebugMapper.toDebugMap(remoteEncryptErrorDebugInfo).forEach((key, val) -> report.E((String) key, val));
            sink.b(report);
        });
    }

    /**
     * The checks run in the order decryption itself needs, and the first stage that fails names
     * the cause; for example text that decodes to bytes whose version reads as 5 yields
     * UnsupportedVersion(5).
     */
    private DecryptionFailureCause diagnoseDecryptFailure(String encryptedText) {
        if (encryptedText == null) {
            return new DecryptionFailureCause.Other("Encrypted text was null");
        }

        // 1. Is the string valid base64?
        byte[] buffer;
        try {
            buffer = Base64.decode(encryptedText, Base64.DEFAULT);
        } catch (Exception e) {
            return DecryptionFailureCause.NotBase64.INSTANCE;
        }

        // 2. Can we extract the version?
        int version;
        try {
            version = Utils.getVersionFromCiphertext(buffer);
        } catch (Exception e) {
            return new DecryptionFailureCause.MalformedCiphertext(buffer.length, e.getMessage());
        }

         // 3. Are we able to deal with this version?
        if (!isSupportedVersion(version)) {
            return new DecryptionFailureCause.UnsupportedVersion(version);
        }

        // 4. Otherwise the cryptor itself returned null.
        return new DecryptionFailureCause.CryptorReturnedNull(version);
    }

    private void disposeCryptor() {
        cryptor.dispose();
    }

    @Nullable
    @SneakyThrows
    public Object encryptFields(@NonNull Object object, @NonNull Class<?> containerClass) {
        // A null object or one of another type returns null without touching anything; the
        // recursive call below relies on this when a nested value is null.
        if (!containerClass.isInstance(object)) return null;

        // getFields lists only public fields, inherited ones included, so annotated fields that
        // are not public are not encrypted.
        Field[] fields = object.getClass().getFields();
        for (Field field : fields) {

            boolean runtime = field.isAnnotationPresent(RuntimeMarker.class);

            // Cryptable fields are always handled; RuntimeMarker fields only when encryptMode is
            // on.
            if (field.isAnnotationPresent(Cryptable.class) || (encryptMode && runtime)) {

                if (field.getType().equals(String.class)) {
                    // This qualified name, declaring type plus field name, is what error reports
                    // carry as the field identifier.
                    String field1 = field.getDeclaringClass().getTypeName() + "." + field.getName();

                    String toEncrypt = (String) field.get(object);
                    if (!encryptMode) {
                        toEncrypt = HostAddressFormatter.format(toEncrypt);
                    } else if (toEncrypt == null) {
                        // This one request field may be null without a report being sent, but it
                        // still ends in the exception below.
                        if (!field1.equals("com.server.auditor.ssh.client.ui.sessionlogs.data.InitiateSessionLogFileUploadRequest.bookmarkComment")) {
                            reportEncryptFailure(object, field1, EncryptionFailureCause.InputStringIsNull.INSTANCE);
                        }

                        throw new IllegalArgumentException("Cryptable string is null");
                    }

                    String encrypted;
                    try {
                        encrypted = cryptor.encryptString(toEncrypt);
                    } catch (FailedToEncryptException error) {
                        reportEncryptFailure(object, field1, new EncryptionFailureCause.FailedToEncrypt(error));
                        throw error;
                    }
                    // A null result is reported with a cause that depends on mode:
                    // CryptorReturnedNull followed by IllegalArgumentException when encryptMode is
                    // off, LibsodiumReturnedNull followed by CryptoRuntimeException when it is on.
                    if (!encryptMode && encrypted == null) {
                        reportEncryptFailure(object, field1, EncryptionFailureCause.CryptorReturnedNull.INSTANCE);
                        throw new IllegalArgumentException("Cannot encrypt data.");
                    }
                    if (encrypted == null) {
                        reportEncryptFailure(object, field1, EncryptionFailureCause.LibsodiumReturnedNull.INSTANCE);
                        throw new CryptoRuntimeException();
                    }

                    // The ciphertext replaces the plaintext in the same field, so the object is
                    // changed in place and the cast below returns that same instance.
                    field.set(object, encrypted);

                } else {
                    // An annotated field that is not a String is treated as a nested model and
                    // encrypted with its declared type as the container; the return value is
                    // dropped because the nested object is changed in place.
                    encryptFields(field.get(object), field.getType());
                }
            }
        }

        return containerClass.cast(object);
    }

    public Long getCryptoKeyId() {
        return cryptor.getKeyId();
    }

    public String getKeyName() {
        return keyName;
    }

    /**
     * Only checks the version header, not the key, so true does not promise that decryption will
     * succeed.
     */
    public boolean canDecrypt(String data) {
        int version = getVersion(data);
        return isSupportedVersion(version);
    }

    @Override
    public void close() {
        disposeCryptor();
    }

    public <T> T decryptFields(@NonNull Object object, @NonNull Class<T> containerClass) {
        if (!containerClass.isInstance(object)) return null;

        // Each class in the chain is processed on its own with getDeclaredFields, so declarations
        // of every access level are visited, and clearFields is worked out again for each class.
        for (Class<?> matchingClass = object.getClass(); matchingClass != null; matchingClass = matchingClass.getSuperclass()) {
            final Field[] fields = matchingClass.getDeclaredFields();

            // Only the first field with a runtime marker decides whether unmarked fields are skipped
            boolean clearFields = false;
            for (Field field : fields) {
                if (field.isAnnotationPresent(RuntimeMarker.class)) {
                    try {
                        clearFields = field.get(object) != null;
                    } catch (IllegalArgumentException | IllegalAccessException ignored) {}
                    break;
                }
            }

            for (Field field : fields) {
                boolean cryptable = field.isAnnotationPresent(Cryptable.class);

                boolean runtime = field.isAnnotationPresent(RuntimeMarker.class);

                // A field qualifies when it is annotated and either clearFields is false or the
                // field itself carries RuntimeMarker; for example, once the marker field is
                // non-null, a field in that class with only Cryptable is left as it is.
                int precondition = (!clearFields || runtime) ? 1 : 0;
                if (precondition != 0 && (cryptable || runtime)) {
                    final String field1 = field.getDeclaringClass().getTypeName() + "." + field.getName();

                    Exception e;

                    try {
                        // Skip fields that are already empty
                        if (field.get(object) == null) continue;

                        // String.valueOf turns a value that is not a String into its text form
                        // before the version check.
                        final String fieldValue = String.valueOf(field.get(object));

                        // Text whose version is not 2, 3 or 4 skips the cryptor and counts as a
                        // decryption failure.
                        String decrypted = canDecrypt(fieldValue) ? cryptor.decryptString(fieldValue) : null;
                        if (decrypted == null) {
                            // A failure on a RuntimeMarker field without Cryptable is fatal and
                            // discards the whole object by returning null; a field carrying
                            // Cryptable, with or without the marker, is reported as recoverable
                            // and blanked to an empty string.
                            if (!cryptable) {
                                reportDecryptFailure(object, fieldValue, matchingClass, field1, DecryptionSeverity.Fatal, diagnoseDecryptFailure(fieldValue));
                                return null;
                            }

                            reportDecryptFailure(object, fieldValue, matchingClass, field1, DecryptionSeverity.Recoverable, diagnoseDecryptFailure(fieldValue));

                            field.set(object, "");
                        } else {
                            field.set(object, decrypted);
                        }

                        // This continue skips the reflection-failure handling that follows, which
                        // is reached only from the catch.
                        continue;
                    } catch (IllegalArgumentException | IllegalAccessException ex) {
                        e = ex;
                    }

                    // Reflection failures are reported with no text, so the report shows version 0
                    // and a null length.
                    reportDecryptFailure(object, null, matchingClass, field1, runtime ? DecryptionSeverity.Fatal : DecryptionSeverity.Recoverable, new DecryptionFailureCause.ReflectionFailure(e));

                    // A runtime-marked field that cannot be read invalidates the whole model
                    if (runtime) {
                        Logger2.INSTANCE.captureWarning("Decrypt: clear field because could not decrypt", null);
                        return null;
                    } else {
                        try {
                            // Clearing a non-runtime field to null keeps the object; if even that
                            // write is refused, the object is dropped.
                            field.set(object, null);
                        } catch (IllegalAccessException ignored) {
                            return null;
                        }
                    }
                }
            }// for field
        }// for superclass

        return containerClass.cast(object);
    }

    /**
     * Can be set or replaced at any time; each later failure uses whatever collector is in place
     * when it occurs.
     */
    public void setErrorCollector(CryptoErrorCollector errorCollector) {
        this.errorCollector = errorCollector;
    }
}
