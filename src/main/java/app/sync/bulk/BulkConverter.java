/*
 * Maps each kind of full sync data object to its bulk upload model by handing it unchanged to one
 * BulkModelConverter built from the two cryptors given to the constructor. The class holds no
 * state besides that converter. Every override is a one-line delegation, so the choice of cryptor
 * for each field lives entirely in the converter. Because it extends BulkMapper, callers can use
 * it wherever that base type is expected.
 */
package app.sync.bulk;

import com.server.auditor.ssh.client.synchronization.api.models.group.GroupBulk;
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostBulk;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.CertificateBulk;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityBulk;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedSshConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedTelnetConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SshConfigIdentityBulk;
import com.server.auditor.ssh.client.synchronization.api.models.identity.TelnetConfigIdentityBulk;
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostBulk;
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleBulk;
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleFullData;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyBulk;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetBulk;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageBulk;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigBulk;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyBulk;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.certificates.SshCertificateFullData;
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagBulk;
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagFullData;
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigBulk;
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigFullData;
import app.crypto2.FieldCryptor;
import app.crypto2.TeamCryptors;

/**
 * The bulk mapper of an account whose vault data is not kept with personal keys (the legacy
 * cryptor is its remote cryptor): each object is read with the team cryptor of its vault when
 * shared, else with the remote cryptor, and written with the remote cryptor, as
 * {@link BulkModelConverter} does.
 */
public final class BulkConverter extends BulkMapper {
    /**
     * Created once in the constructor and never reassigned. Every conversion goes through this one
     * instance, so the cryptors it holds are shared by all of them.
     */
    private final BulkModelConverter converter;

    /**
     * Both cryptors are handed to the converter as given. No null check happens here, so what a
     * null does depends on BulkModelConverter.
     */
    public BulkConverter(TeamCryptors teamAnnotationCryptors, FieldCryptor remoteAnnotationCryptor) {
        converter = new BulkModelConverter(teamAnnotationCryptors, remoteAnnotationCryptor);
    }

    /**
     * Certificates come in as SshCertificateFullData even though they go out as CertificateBulk.
     * The converter's method of the same name does the work.
     */
    @Override
    public CertificateBulk toCertificateBulk(SshCertificateFullData data) {
        return converter.toCertificateBulk(data);
    }

    /**
     * Like every override here, this returns the converter's result unchecked and unwrapped, and
     * any exception the converter throws reaches the caller.
     */
    @Override
    public GroupBulk toGroupBulk(GroupFullData data) {
        return converter.toGroupBulk(data);
    }

    @Override
    public HostBulk toHostBulk(HostFullData data) {
        return converter.toHostBulk(data);
    }

    @Override
    public IdentityBulk toIdentityBulk(IdentityFullData data) {
        return converter.toIdentityBulk(data);
    }

    @Override
    public KnownHostBulk toKnownHostBulk(KnownHostFullData data) {
        return converter.toKnownHostBulk(data);
    }

    @Override
    public PackageBulk toPackageBulk(PackageFullData data) {
        // These are snippet packages, since their models sit under the snippet model package. They
        // have a bulk type of their own, separate from SnippetBulk.
        return converter.toPackageBulk(data);
    }

    @Override
    public RuleBulk toRuleBulk(RuleFullData data) {
        return converter.toRuleBulk(data);
    }

    @Override
    public ProxyBulk toProxyBulk(ProxyFullData data) {
        return converter.toProxyBulk(data);
    }

    /**
     * The shared SSH config identity maps to SshConfigIdentityBulk, not to the IdentityBulk that
     * plain IdentityFullData yields.
     */
    @Override
    public SshConfigIdentityBulk toSshConfigIdentityBulk(SharedSshConfigIdentityFullData data) {
        return converter.toSshConfigIdentityBulk(data);
    }

    /**
     * The shared telnet config identity likewise gets its own bulk type.
     */
    @Override
    public TelnetConfigIdentityBulk toTelnetConfigIdentityBulk(SharedTelnetConfigIdentityFullData data) {
        return converter.toTelnetConfigIdentityBulk(data);
    }

    @Override
    public SnippetBulk toSnippetBulk(SnippetFullData data) {
        return converter.toSnippetBulk(data);
    }

    @Override
    public SshConfigBulk toSshConfigBulk(SshConfigFullData data) {
        return converter.toSshConfigBulk(data);
    }

    /**
     * SSH keys go through the same converter and cryptors as every other type; nothing in this
     * class treats key material differently.
     */
    @Override
    public SshKeyBulk toSshKeyBulk(SshKeyFullData data) {
        return converter.toSshKeyBulk(data);
    }

    @Override
    public TagBulk toTagBulk(TagFullData data) {
        return converter.toTagBulk(data);
    }

    /**
     * Telnet configs take a separate path from the shared telnet config identity above.
     */
    @Override
    public TelnetConfigBulk toTelnetConfigBulk(TelnetConfigFullData data) {
        return converter.toTelnetConfigBulk(data);
    }
}
