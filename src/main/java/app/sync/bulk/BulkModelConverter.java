/*
 * Re-keys sync records for upload. Each override takes a full data record, decrypts its fields,
 * and builds the matching bulk object with its references reduced to plain ids. It then encrypts
 * that object with the remote cryptor. Every override has the same two branches: a record whose
 * shared flag is exactly true is read with a team cryptor chosen from its encryptedWith key id,
 * and any other record is read with the remote cryptor. The two injected cryptors are the only
 * state. They are set once in the constructor and only read afterwards, so the conversions need no
 * particular call order.
 */
package app.sync.bulk;

import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulk;
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulk;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.CertificateBulk;
import com.server.auditor.ssh.client.synchronization.api.models.identity.CertificateBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulk;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedSshConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedTelnetConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SshConfigIdentityBulk;
import com.server.auditor.ssh.client.synchronization.api.models.identity.TelnetConfigIdentityBulk;
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostBulk;
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleBulk;
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleFullData;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulk;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulk;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulk;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigBulk;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulk;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.certificates.SshCertificateFullData;
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulk;
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagFullData;
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigBulk;
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigBulkV5;
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigFullData;
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import app.crypto2.FieldCryptor;
import app.crypto2.TeamCryptors;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts full data models into bulk models encrypted with the remote cryptor.
 * Shared items are decrypted with the cryptor of the team key they were encrypted with.
 */
public final class BulkModelConverter extends BulkMapper {
    /**
     * Supplies one cryptor per team key plus a default one. Only the shared branch of each
     * conversion reads it.
     */
    private final TeamCryptors teamCryptors;
    /**
     * Every bulk object this class returns is encrypted with this cryptor. For records that are
     * not shared it is also the cryptor that decrypts the source, so those records are decrypted
     * and re-encrypted with the same cryptor.
     */
    private final FieldCryptor remoteCryptor;

    /**
     * The parameter names differ from the field names. The strings in the null checks below match
     * the parameters, so a failure names the argument the caller passed.
     */
    public BulkModelConverter(TeamCryptors teamAnnotationCryptors, FieldCryptor remoteAnnotationCryptor) {
        // Rejects a null cryptor at construction, instead of failing later inside the first
        // conversion that uses it.
        Intrinsics.checkNotNullParameter(teamAnnotationCryptors, "teamAnnotationCryptors");
        Intrinsics.checkNotNullParameter(remoteAnnotationCryptor, "remoteAnnotationCryptor");

        // Both fields are final and assigned only here, so one converter instance keeps the same
        // pair of cryptors for every record it converts.
        teamCryptors = teamAnnotationCryptors;
        remoteCryptor = remoteAnnotationCryptor;
    }

    /**
     * Builds a host bulk: decrypts the record, turns its ssh config, telnet config and group
     * references into plain ids, and encrypts a HostBulkV5 with the remote cryptor. Both branches
     * build the same object and differ only in which cryptor decrypts the input.
     */
    @Override
    public HostBulk toHostBulk(HostFullData data) {
        // Null input is rejected before the shared flag is read, so both branches can call getters
        // on data without further checks.
        Intrinsics.checkNotNullParameter(data, "data");

        // Intrinsics.areEqual is null-safe. A shared value of null or false skips this block and
        // reaches the remote-cryptor path at the end; only a boxed true enters it.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            // The team key id the record was encrypted with. It decides which team cryptor is able
            // to read the fields.
            Long encryptedWithTeam = data.getEncryptedWith();
            // Three cases decide the cryptor. No key id gives the default team cryptor. A key id
            // other than the default vault key id gives the cryptor registered for that id. The
            // default id itself also gives the default cryptor, so it is never looked up by
            // number. For example, encryptedWith 42 calls getCryptor(42), while null calls
            // getDefaultCryptor().
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // A lookup that yields no cryptor stops the conversion instead of falling back to the
            // remote cryptor. For key 42 the message reads "Could not get cryptor by team key:
            // `42`"; if the default cryptor is missing and the key id was null, it ends in
            // "`null`".
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            // The bulk is filled from decryptedData, never from data, so decryption has to happen
            // before the bulk object is built.
            HostFullData decryptedData = cryptor.decryptFields(data, HostFullData.class);
            // A null result from decryptFields throws NullPointerException here, before any getter
            // is called on it.
            Intrinsics.checkNotNull(decryptedData);

            // Each of the three references may be absent. Below, a present reference becomes its
            // id boxed as a Long and an absent one becomes null. For example, a group whose
            // getId() is 7 is sent as 7L, and a host with no group sends null.
            WithRecourseId sshConfig = decryptedData.getSshConfig();
            WithRecourseId telnetConfig = decryptedData.getTelnetConfig();
            WithRecourseId group = decryptedData.getGroup();
            // The constructor takes content, the three reference ids, a null, the record id and
            // updatedAt, and two trailing nulls. encryptFields encrypts that object with the
            // remote cryptor, and the result is cast to the HostBulk return type.
            return (HostBulk) remoteCryptor.encryptFields(new HostBulkV5(decryptedData.content,
                    sshConfig != null ? Long.valueOf(sshConfig.getId()) : null,
                    telnetConfig != null ? Long.valueOf(telnetConfig.getId()) : null,
                    group != null ? Long.valueOf(group.getId()) : null,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null,
                    null), HostBulkV5.class);
        }

        // A host that is not shared was encrypted with the remote cryptor itself, so the same
        // cryptor both decrypts it here and re-encrypts the bulk below.
        HostFullData decryptedData = remoteCryptor.decryptFields(data, HostFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        // Same reference handling as the shared branch, so both branches return bulks of the same
        // shape.
        WithRecourseId sshConfig = decryptedData.getSshConfig();
        WithRecourseId telnetConfig = decryptedData.getTelnetConfig();
        WithRecourseId group = decryptedData.getGroup();
        return (HostBulk) remoteCryptor.encryptFields(new HostBulkV5(decryptedData.content,
                sshConfig != null ? Long.valueOf(sshConfig.getId()) : null,
                telnetConfig != null ? Long.valueOf(telnetConfig.getId()) : null,
                group != null ? Long.valueOf(group.getId()) : null,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null,
                null), HostBulkV5.class);
    }

    /**
     * Known hosts have no references, so the bulk carries only content, the record id and
     * updatedAt, with nulls in the other positions.
     */
    @Override
    public KnownHostBulk toKnownHostBulk(KnownHostFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Only a shared value of exactly true takes the team path; null counts as not shared.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // Same key rule as the host conversion: a missing or default key id uses the default
            // team cryptor, and any other id uses its own cryptor.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // An unknown team key throws instead of returning a bulk.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            // Team-decrypted fields are only an intermediate step; the returned object is always
            // encrypted with the remote cryptor.
            KnownHostFullData decryptedData = cryptor.decryptFields(data, KnownHostFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            return (KnownHostBulk) remoteCryptor.encryptFields(new KnownHostBulkV5(decryptedData.content,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null), KnownHostBulkV5.class);
        }

        // Plain path for records that are not shared: decrypt and encrypt with the remote cryptor.
        KnownHostFullData decryptedData = remoteCryptor.decryptFields(data, KnownHostFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        return (KnownHostBulk) remoteCryptor.encryptFields(new KnownHostBulkV5(decryptedData.content,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null), KnownHostBulkV5.class);
    }

    /**
     * Same shape as the host conversion, except that the third reference is the parent group, so a
     * nested group is sent with its parent's plain id.
     */
    @Override
    public GroupBulk toGroupBulk(GroupFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Shared groups are read with a team cryptor; all others use the remote cryptor below.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // A missing key id or the default vault key id selects the default cryptor; other ids
            // are looked up individually.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // Fails with the offending key id in the message when no cryptor matches.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            // Decryption must come first because the reference ids and content are read from the
            // decrypted copy.
            GroupFullData decryptedData = cryptor.decryptFields(data, GroupFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            WithRecourseId sshConfigId = decryptedData.getSshConfigId();
            WithRecourseId telnetConfigId = decryptedData.getTelnetConfigId();
            // For example, a group under parent 3 sends parentGroupId 3L, and a top-level group
            // with no parent sends null.
            WithRecourseId parentGroupId = decryptedData.getParentGroupId();
            // GroupBulkV5 takes three trailing nulls, one more than HostBulkV5. The positions must
            // follow its own constructor, not the host one.
            return (GroupBulk) remoteCryptor.encryptFields(new GroupBulkV5(decryptedData.content,
                    sshConfigId != null ? Long.valueOf(sshConfigId.getId()) : null,
                    telnetConfigId != null ? Long.valueOf(telnetConfigId.getId()) : null,
                    parentGroupId != null ? Long.valueOf(parentGroupId.getId()) : null,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null,
                    null,
                    null), GroupBulkV5.class);
        }

        // For a group that is not shared, the remote cryptor does both the decryption and the
        // re-encryption.
        GroupFullData decryptedData = remoteCryptor.decryptFields(data, GroupFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        // Reference handling here matches the shared branch above.
        WithRecourseId sshConfigId = decryptedData.getSshConfigId();
        WithRecourseId telnetConfigId = decryptedData.getTelnetConfigId();
        WithRecourseId parentGroupId = decryptedData.getParentGroupId();
        return (GroupBulk) remoteCryptor.encryptFields(new GroupBulkV5(decryptedData.content,
                sshConfigId != null ? Long.valueOf(sshConfigId.getId()) : null,
                telnetConfigId != null ? Long.valueOf(telnetConfigId.getId()) : null,
                parentGroupId != null ? Long.valueOf(parentGroupId.getId()) : null,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null,
                null,
                null), GroupBulkV5.class);
    }

    /**
     * Sends an identity with its ssh key link reduced to a Long id, using the same decryption rule
     * as the other conversions.
     */
    @Override
    public IdentityBulk toIdentityBulk(IdentityFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // The team path is taken only for a boxed true; null and false use the remote cryptor.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // Key choice: null or the default vault key id uses the default cryptor, any other id
            // uses getCryptor.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // A team key with no registered cryptor throws IllegalStateException.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            // The ssh key link is read from the decrypted record, not from the input.
            IdentityFullData decryptedData = cryptor.decryptFields(data, IdentityFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            // An identity without a key is still converted; its key id is sent as null.
            WithRecourseId sshKeyId = decryptedData.getSshKeyId();
            return (IdentityBulk) remoteCryptor.encryptFields(new IdentityBulkV5(decryptedData.content,
                    sshKeyId != null ? Long.valueOf(sshKeyId.getId()) : null,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null,
                    null), IdentityBulkV5.class);
        }

        // Plain path: the remote cryptor decrypts, and it also encrypts the result.
        IdentityFullData decryptedData = remoteCryptor.decryptFields(data, IdentityFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        WithRecourseId sshKeyId = decryptedData.getSshKeyId();
        return (IdentityBulk) remoteCryptor.encryptFields(new IdentityBulkV5(decryptedData.content,
                sshKeyId != null ? Long.valueOf(sshKeyId.getId()) : null,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null,
                null), IdentityBulkV5.class);
    }

    /**
     * A rule bulk refers to its host. Here the host id is boxed as an Integer rather than a Long,
     * matching the RuleBulkV5 constructor, and the same reduction is used in both branches.
     */
    @Override
    public RuleBulk toRuleBulk(RuleFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Shared rules go through the team cryptor path.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // Falls back to the default team cryptor for a missing or default key id.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // A missing cryptor stops the conversion of this rule.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            RuleFullData decryptedData = cryptor.decryptFields(data, RuleFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            // For example, host 12 is sent as Integer 12, and a rule with no host sends null.
            WithRecourseId hostId = decryptedData.getHostId();
            return (RuleBulk) remoteCryptor.encryptFields(new RuleBulkV5(decryptedData.content,
                    hostId != null ? Integer.valueOf(hostId.getId()) : null,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null), RuleBulkV5.class);
        }

        // A rule that is not shared is decrypted with the remote cryptor.
        RuleFullData decryptedData = remoteCryptor.decryptFields(data, RuleFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        WithRecourseId hostId = decryptedData.getHostId();
        return (RuleBulk) remoteCryptor.encryptFields(new RuleBulkV5(decryptedData.content,
                hostId != null ? Integer.valueOf(hostId.getId()) : null,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null), RuleBulkV5.class);
    }

    /**
     * Sends a proxy with its identity link reduced to a Long id. The branches differ only in the
     * decrypting cryptor.
     */
    @Override
    public ProxyBulk toProxyBulk(ProxyFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Team decryption applies only when shared is exactly true.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // A null or default key id gives the default cryptor; otherwise the key's own cryptor.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // Throws when the key id resolves to no cryptor.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            ProxyFullData decryptedData = cryptor.decryptFields(data, ProxyFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            // A proxy without an identity sends a null identity id.
            WithRecourseId identityId = decryptedData.getIdentityId();
            return (ProxyBulk) remoteCryptor.encryptFields(new ProxyBulkV5(decryptedData.content,
                    identityId != null ? Long.valueOf(identityId.getId()) : null,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null), ProxyBulkV5.class);
        }

        // For a proxy that is not shared, the remote cryptor decrypts and also re-encrypts.
        ProxyFullData decryptedData = remoteCryptor.decryptFields(data, ProxyFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        WithRecourseId identityId = decryptedData.getIdentityId();
        return (ProxyBulk) remoteCryptor.encryptFields(new ProxyBulkV5(decryptedData.content,
                identityId != null ? Long.valueOf(identityId.getId()) : null,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null), ProxyBulkV5.class);
    }

    /**
     * Builds a link bulk joining an identity to an ssh config. Unlike the entity conversions, it
     * sends no content, record id or updatedAt: only the two linked ids, followed by four nulls.
     */
    @Override
    public SshConfigIdentityBulk toSshConfigIdentityBulk(SharedSshConfigIdentityFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Shared links are read with a team cryptor; all others with the remote cryptor.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // A missing or default key id selects the default team cryptor.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // No cryptor for the key id means no bulk; the call throws.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            // The two linked ids are read from this decrypted copy.
            SharedSshConfigIdentityFullData decryptedData = cryptor.decryptFields(data, SharedSshConfigIdentityFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            // Both links are read without a null check, so a record missing either one throws
            // NullPointerException here. For example, identity 5 linked to config 9 gives
            // SshConfigIdentityBulk(5L, 9L, null, null, null, null).
            return (SshConfigIdentityBulk) remoteCryptor.encryptFields(new SshConfigIdentityBulk(
                    Long.valueOf(decryptedData.getIdentityId().getId()), Long.valueOf(decryptedData.getSshConfigId().getId()),
                    null, null, null, null), SshConfigIdentityBulk.class);
        }

        // A link that is not shared is decrypted with the remote cryptor.
        SharedSshConfigIdentityFullData decryptedData = remoteCryptor.decryptFields(data, SharedSshConfigIdentityFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        // The same two links must be present here as in the shared branch.
        return (SshConfigIdentityBulk) remoteCryptor.encryptFields(new SshConfigIdentityBulk(
                Long.valueOf(decryptedData.getIdentityId().getId()), Long.valueOf(decryptedData.getSshConfigId().getId()),
                null, null, null, null), SshConfigIdentityBulk.class);
    }

    /**
     * Snippet packages have no references; the bulk holds content, id and updatedAt, with nulls
     * elsewhere.
     */
    @Override
    public PackageBulk toPackageBulk(PackageFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // The shared test and key lookup follow the same pattern as every other conversion here.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // A null or default key id uses the default team cryptor.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // Throws on an unknown team key.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            // The package is decrypted with the chosen team cryptor before the remote cryptor
            // re-encrypts it.
            PackageFullData decryptedData = cryptor.decryptFields(data, PackageFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            return (PackageBulk) remoteCryptor.encryptFields(new PackageBulkV5(decryptedData.content,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null), PackageBulkV5.class);
        }

        // For a package that is not shared, one cryptor handles both steps.
        PackageFullData decryptedData = remoteCryptor.decryptFields(data, PackageFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        return (PackageBulk) remoteCryptor.encryptFields(new PackageBulkV5(decryptedData.content,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null), PackageBulkV5.class);
    }

    /**
     * Sends a snippet with its package link. The link is read from a field rather than a getter,
     * and it is passed as the last constructor argument.
     */
    @Override
    public SnippetBulk toSnippetBulk(SnippetFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // The team path is taken only for a boxed true.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // Chooses the default cryptor for a missing or default key id, otherwise the key's
            // cryptor.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // A key id with no cryptor aborts the conversion.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            SnippetFullData decryptedData = cryptor.decryptFields(data, SnippetFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            // The package id goes last, after content, a null, id, updatedAt and another null.
            // Most other bulks place their links right after content, so this order must not be
            // copied from them.
            WithRecourseId packageId = decryptedData.packageId;
            return (SnippetBulk) remoteCryptor.encryptFields(new SnippetBulkV5(decryptedData.content,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null,
                    packageId != null ? Long.valueOf(packageId.getId()) : null), SnippetBulkV5.class);
        }

        // A snippet that is not shared goes through the remote cryptor only.
        SnippetFullData decryptedData = remoteCryptor.decryptFields(data, SnippetFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        // A snippet outside any package sends a null package id; for example, package 4 is sent as
        // 4L.
        WithRecourseId packageId = decryptedData.packageId;
        return (SnippetBulk) remoteCryptor.encryptFields(new SnippetBulkV5(decryptedData.content,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null,
                packageId != null ? Long.valueOf(packageId.getId()) : null), SnippetBulkV5.class);
    }

    /**
     * Tags carry only content, id and updatedAt; no references are flattened.
     */
    @Override
    public TagBulk toTagBulk(TagFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // A shared tag uses a team cryptor; null or false uses the remote one.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // Default cryptor for a missing or default key id, otherwise a lookup by id.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // Throws IllegalStateException when the lookup fails.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            // The team-decrypted copy feeds the bulk, which is then encrypted with the remote
            // cryptor.
            TagFullData decryptedData = cryptor.decryptFields(data, TagFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            return (TagBulk) remoteCryptor.encryptFields(new TagBulkV5(decryptedData.content,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null), TagBulkV5.class);
        }

        // For a tag that is not shared, the remote cryptor decrypts and encrypts.
        TagFullData decryptedData = remoteCryptor.decryptFields(data, TagFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        return (TagBulk) remoteCryptor.encryptFields(new TagBulkV5(decryptedData.content,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null), TagBulkV5.class);
    }

    /**
     * Sends an ssh config with its proxy and startup snippet links reduced to Long ids.
     */
    @Override
    public SshConfigBulk toSshConfigBulk(SshConfigFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Shared configs are read with the team cryptor chosen below.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // A missing or default key id gives the default cryptor.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // An unknown key id throws instead of producing a bulk.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            SshConfigFullData decryptedData = cryptor.decryptFields(data, SshConfigFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            // Both links are optional, and each becomes null when absent. For example, proxy 2
            // with no startup snippet sends 2L and null.
            WithRecourseId proxyId = decryptedData.getProxyId();
            WithRecourseId startupSnippetId = decryptedData.getStartupSnippetId();
            return (SshConfigBulk) remoteCryptor.encryptFields(new SshConfigBulkV5(decryptedData.content,
                    proxyId != null ? Long.valueOf(proxyId.getId()) : null,
                    startupSnippetId != null ? Long.valueOf(startupSnippetId.getId()) : null,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null), SshConfigBulkV5.class);
        }

        // For a config that is not shared, the remote cryptor decrypts and re-encrypts.
        SshConfigFullData decryptedData = remoteCryptor.decryptFields(data, SshConfigFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        WithRecourseId proxyId = decryptedData.getProxyId();
        WithRecourseId startupSnippetId = decryptedData.getStartupSnippetId();
        return (SshConfigBulk) remoteCryptor.encryptFields(new SshConfigBulkV5(decryptedData.content,
                proxyId != null ? Long.valueOf(proxyId.getId()) : null,
                startupSnippetId != null ? Long.valueOf(startupSnippetId.getId()) : null,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null), SshConfigBulkV5.class);
    }

    /**
     * Telnet configs have no references in this conversion; the bulk keeps content, id and
     * updatedAt.
     */
    @Override
    public TelnetConfigBulk toTelnetConfigBulk(TelnetConfigFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Only a boxed true routes through the team cryptors.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // The default cryptor covers both a missing key id and the default vault key id.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // No matching cryptor ends the conversion with the key id in the message.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            // Decrypted with the team cryptor; the remote cryptor encrypts the resulting bulk.
            TelnetConfigFullData decryptedData = cryptor.decryptFields(data, TelnetConfigFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            return (TelnetConfigBulk) remoteCryptor.encryptFields(new TelnetConfigBulkV5(decryptedData.content,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null), TelnetConfigBulkV5.class);
        }

        // The plain path uses the remote cryptor for both steps.
        TelnetConfigFullData decryptedData = remoteCryptor.decryptFields(data, TelnetConfigFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        return (TelnetConfigBulk) remoteCryptor.encryptFields(new TelnetConfigBulkV5(decryptedData.content,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null), TelnetConfigBulkV5.class);
    }

    /**
     * The telnet counterpart of the ssh config identity link: it sends only the identity and
     * telnet config ids, then four nulls.
     */
    @Override
    public TelnetConfigIdentityBulk toTelnetConfigIdentityBulk(SharedTelnetConfigIdentityFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Shared links use a team cryptor, others the remote cryptor.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // A null or default key id selects the default cryptor; other ids are looked up.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // Throws when the key id has no cryptor.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            SharedTelnetConfigIdentityFullData decryptedData = cryptor.decryptFields(data,
                    SharedTelnetConfigIdentityFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            // Neither link is null-checked, so both must be present or NullPointerException is
            // thrown. For example, identity 5 and telnet config 8 give
            // TelnetConfigIdentityBulk(5L, 8L, null, null, null, null).
            return (TelnetConfigIdentityBulk) remoteCryptor.encryptFields(new TelnetConfigIdentityBulk(
                    Long.valueOf(decryptedData.getIdentityId().getId()), Long.valueOf(decryptedData.getTelnetConfigId().getId()),
                    null, null, null, null), TelnetConfigIdentityBulk.class);
        }

        // A link that is not shared is decrypted with the remote cryptor before being
        // re-encrypted.
        SharedTelnetConfigIdentityFullData decryptedData = remoteCryptor.decryptFields(data,
                SharedTelnetConfigIdentityFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        return (TelnetConfigIdentityBulk) remoteCryptor.encryptFields(new TelnetConfigIdentityBulk(
                Long.valueOf(decryptedData.getIdentityId().getId()), Long.valueOf(decryptedData.getTelnetConfigId().getId()),
                null, null, null, null), TelnetConfigIdentityBulk.class);
    }

    /**
     * SSH keys are sent with content, id and updatedAt only.
     */
    @Override
    public SshKeyBulk toSshKeyBulk(SshKeyFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Team decryption applies to keys whose shared flag is exactly true.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // A missing or default key id uses the default team cryptor.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // Throws IllegalStateException if the team key has no cryptor.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            // The key's fields are decrypted with the team cryptor before the bulk is built from
            // them.
            SshKeyFullData decryptedData = cryptor.decryptFields(data, SshKeyFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            return (SshKeyBulk) remoteCryptor.encryptFields(new SshKeyBulkV5(decryptedData.content,
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null), SshKeyBulkV5.class);
        }

        // For a key that is not shared, the remote cryptor handles both decryption and encryption.
        SshKeyFullData decryptedData = remoteCryptor.decryptFields(data, SshKeyFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        return (SshKeyBulk) remoteCryptor.encryptFields(new SshKeyBulkV5(decryptedData.content,
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null), SshKeyBulkV5.class);
    }

    /**
     * Sends a certificate with its ssh key id boxed as an Integer. The key link is required in
     * both branches.
     */
    @Override
    public CertificateBulk toCertificateBulk(SshCertificateFullData data) {
        Intrinsics.checkNotNullParameter(data, "data");

        // Only shared certificates use a team cryptor.
        if (Intrinsics.areEqual(data.getShared(), true)) {
            FieldCryptor cryptor;
            Long encryptedWithTeam = data.getEncryptedWith();
            // The default cryptor serves a null or default key id; any other id is looked up.
            if (encryptedWithTeam == null) {
                cryptor = teamCryptors.getDefaultCryptor();
            } else if (!encryptedWithTeam.equals(VaultKeyId.Companion.getDefault().getId())) {
                cryptor = teamCryptors.getCryptor(encryptedWithTeam);
            } else {
                cryptor = teamCryptors.getDefaultCryptor();
            }

            // An unknown key id throws rather than falling back.
            if (cryptor == null) {
                throw new IllegalStateException("Could not get cryptor by team key: `" + encryptedWithTeam + "`");
            }

            SshCertificateFullData decryptedData = cryptor.decryptFields(data, SshCertificateFullData.class);
            Intrinsics.checkNotNull(decryptedData);

            // getSshKeyId() is read without a null check, so a certificate without a key throws
            // NullPointerException here. Key 6 is sent as Integer 6.
            return (CertificateBulk) remoteCryptor.encryptFields(new CertificateBulkV5(decryptedData.content,
                    Integer.valueOf(decryptedData.getSshKeyId().getId()),
                    null,
                    decryptedData.getId(),
                    decryptedData.getUpdatedAt(),
                    null), CertificateBulkV5.class);
        }

        // A certificate that is not shared is decrypted with the remote cryptor.
        SshCertificateFullData decryptedData = remoteCryptor.decryptFields(data, SshCertificateFullData.class);
        Intrinsics.checkNotNull(decryptedData);

        // As in the shared branch, the ssh key link must be present.
        return (CertificateBulk) remoteCryptor.encryptFields(new CertificateBulkV5(decryptedData.content,
                Integer.valueOf(decryptedData.getSshKeyId().getId()),
                null,
                decryptedData.getId(),
                decryptedData.getUpdatedAt(),
                null), CertificateBulkV5.class);
    }
}
