package app.calnotor;

import app.di.ServiceLocator;

import app.logging.Logger2;
import app.logging.SentryEventFactory;

import app.crash.ErrorType;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.server.auditor.ssh.client.synchronization.CryptoErrorCollector;
import com.server.auditor.ssh.client.ui.cryptography.data.LocalDecryptErrorDebugInfo;
import com.server.auditor.ssh.client.ui.cryptography.data.RemoteDecryptErrorDebugInfo;
import com.server.auditor.ssh.client.ui.cryptography.data.RemoteEncryptErrorDebugInfo;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import cryptography.debuginfo.DecryptDebugInfoException;
import cryptography.debuginfo.EncryptDebugInfoException;

import kotlinx.serialization.json.Json;

import io.sentry.Attachment;
import io.sentry.IScope;
import io.sentry.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.text.Charsets;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;

/**
 * Sends crypto errors gathered by the collector as events with JSON attachments. Each error kind
 * becomes its own event, so one kind failing to build does not suppress the others.
 */
public final class CryptoErrorReporter {
    public static final Companion Companion = new Companion(null);
    public static final int BATCH_SIZE;
    private final CryptoErrorCollector errorCollector;
    private final Logger2 logger;
    private final Json jsonConverter;

    static {
        BATCH_SIZE = 8;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public CryptoErrorReporter(CryptoErrorCollector cryptoErrorCollector, Logger2 logger, Json jsonConverter) {
        this.errorCollector = cryptoErrorCollector;
        this.logger = logger;
        this.jsonConverter = jsonConverter;
    }

    // Kotlin default-arguments constructor: mask bits 2 and 4 pick the default logger and JSON converter.
    public CryptoErrorReporter(CryptoErrorCollector cryptoErrorCollector, Logger2 logger,
                               Json jsonConverter, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(cryptoErrorCollector, (defaultsMask & 2) != 0 ? Logger2.DEFAULT : logger, (defaultsMask & 4) != 0 ? ServiceLocator.instance.getJsonRelaxed() : jsonConverter);
    }

    /**
     * A null set is reported as the literal "Not provided" so the tag is always present. An empty
     * set still goes through the join and is not treated as missing.
     */
    private final f_2 applyTeamCryptorIds(f_2 f_2, Set<String> set) {
        String str = set != null ? CollectionsKt.joinToString$default(set, null, null, null, 0, null, null, 63, null) : null;
        if (str == null) {
            str = "Not provided";
        }
        f_2.E("available_team_cryptor_ids", str);
        return f_2;
    }

    private final f_2 createBaseEvent() {
        return SentryEventFactory.createEvent(null, ErrorType.Cryptor.INSTANCE, null, 5, null);
    }

    /**
     * Emits one JSON entry per error, in collector order. A null entity type becomes a null name
     * rather than being skipped, so the entry count always equals the error count.
     */
    private final Attachment buildLocalDecryptAttachment(List<CryptoErrorCollector.CryptoError.LocalDecryptError> errors) {
        List<CryptoErrorCollector.CryptoError.LocalDecryptError> list = errors;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<CryptoErrorCollector.CryptoError.LocalDecryptError> it = list.iterator();
        while (it.hasNext()) {
            CryptoErrorCollector.CryptoError.LocalDecryptError localDecryptError = it.next();
            Avo.Entity type = localDecryptError.getType();
            String strName = type != null ? type.name() : null;
            long remoteId = localDecryptError.getRemoteId();
            arrayList.add(new LocalDecryptErrorDebugInfo(strName, remoteId));
        }
        Json jsonConverter = this.jsonConverter;
        jsonConverter.a();
        KSerializer kSerializerSerializer = LocalDecryptErrorDebugInfo.Companion.serializer();
        String jsonString = jsonConverter.encodeToString(new cx.f_2(kSerializerSerializer), arrayList);
        // The encoding is fixed here so the attachment bytes do not depend on the device default
        // charset.
        byte[] bytes = jsonString.getBytes(Charsets.UTF_8);
        return new Attachment(bytes, "local_decryption_errors.json", "application/json");
    }

    /**
     * Local decrypt events carry no team cryptor ids, unlike the two remote variants.
     */
    private static final void addLocalDecryptErrors(CryptoErrorReporter criminalError, List<CryptoErrorCollector.CryptoError.LocalDecryptError> create, IScope tryScope) {
        tryScope.b(criminalError.createBaseEvent());
        tryScope.Q(criminalError.buildLocalDecryptAttachment(create));
    }

    /**
     * Parameter names here do not match their roles. The set holds the team cryptor ids and the
     * list holds the errors to attach.
     */
    private static final void addRemoteDecryptErrors(CryptoErrorReporter errorEncrypted, Set<String> error, List<CryptoErrorCollector.CryptoError.RemoteDecryptError> eventFactory, IScope tryScope) {
        tryScope.b(errorEncrypted.applyTeamCryptorIds(errorEncrypted.createBaseEvent(), error));
        tryScope.Q(errorEncrypted.buildRemoteDecryptAttachment(eventFactory));
    }

    private static final void addRemoteEncryptErrors(CryptoErrorReporter error, Set<String> set, List<CryptoErrorCollector.CryptoError.RemoteEncryptError> eventFactory, IScope tryScope) {
        tryScope.b(error.applyTeamCryptorIds(error.createBaseEvent(), set));
        tryScope.Q(error.buildRemoteEncryptAttachment(eventFactory));
    }

    /**
     * An empty list returns early, so no exception or event is captured when there is nothing to
     * attach.
     */
    private final void reportLocalDecryptErrors(List<CryptoErrorCollector.CryptoError.LocalDecryptError> errors) {
        if (errors.isEmpty()) {
            return;
        }
        // The scope callback builds the event and attachment only when the logger invokes it, so
        // serialization happens inside the capture.
        this.logger.capture(new DecryptDebugInfoException(), scope -> addLocalDecryptErrors(this, errors, scope));
    }

    private final void reportRemoteDecryptErrors(List<CryptoErrorCollector.CryptoError.RemoteDecryptError> errors, Set<String> teamCryptorIds) {
        if (errors.isEmpty()) {
            return;
        }
        // Remote decrypt and local decrypt share the decrypt exception type. The attachment file
        // name is what tells them apart.
        this.logger.capture(new DecryptDebugInfoException(), scope -> addRemoteDecryptErrors(this, teamCryptorIds, errors, scope));
    }

    private final void reportRemoteEncryptErrors(List<CryptoErrorCollector.CryptoError.RemoteEncryptError> errors, Set<String> teamCryptorIds) {
        if (errors.isEmpty()) {
            return;
        }
        // Encrypt failures use a separate exception type so they group apart from decrypt
        // failures.
        this.logger.capture(new EncryptDebugInfoException(), scope -> addRemoteEncryptErrors(this, teamCryptorIds, errors, scope));
    }

    /**
     * Each error already carries its debug info, which is serialized as is with no remapping,
     * unlike the local variant.
     */
    private final Attachment buildRemoteDecryptAttachment(List<CryptoErrorCollector.CryptoError.RemoteDecryptError> errors) {
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
        Iterator<CryptoErrorCollector.CryptoError.RemoteDecryptError> it = errors.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getDebugInfo());
        }
        Json jsonConverter = this.jsonConverter;
        jsonConverter.a();
        KSerializer kSerializerSerializer = RemoteDecryptErrorDebugInfo.Companion.serializer();
        String jsonString = jsonConverter.encodeToString(new cx.f_2(kSerializerSerializer), arrayList);
        byte[] bytes = jsonString.getBytes(Charsets.UTF_8);
        return new Attachment(bytes, "remote_decryption_errors.json", "application/json");
    }

    private final Attachment buildRemoteEncryptAttachment(List<CryptoErrorCollector.CryptoError.RemoteEncryptError> errors) {
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(errors, 10));
        Iterator<CryptoErrorCollector.CryptoError.RemoteEncryptError> it = errors.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getDebugInfo());
        }
        Json jsonConverter = this.jsonConverter;
        jsonConverter.a();
        KSerializer kSerializerSerializer = RemoteEncryptErrorDebugInfo.Companion.serializer();
        String jsonString = jsonConverter.encodeToString(new cx.f_2(kSerializerSerializer), arrayList);
        byte[] bytes = jsonString.getBytes(Charsets.UTF_8);
        return new Attachment(bytes, "remote_encryption_errors.json", "application/json");
    }

    /**
     * Runs the three kinds in a fixed order: local decrypt, remote decrypt, then remote encrypt.
     * Each kind yields at most one event, so at most three per call. teamCryptorIds may be null
     * and is then tagged "Not provided".
     */
    public final void reportErrors(Set<String> teamCryptorIds) {
        reportLocalDecryptErrors(this.errorCollector.getLocalDecryptErrors());
        reportRemoteDecryptErrors(this.errorCollector.getRemoteDecryptErrors(), teamCryptorIds);
        reportRemoteEncryptErrors(this.errorCollector.getRemoteEncryptErrors(), teamCryptorIds);
    }
}
