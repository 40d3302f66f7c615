/*
 * Declares one conversion per synced entity type, each turning a FullData object from the sync API
 * models into the matching Bulk model. Concrete subclasses supply the mappings. The shared
 * INSTANCE field holds a Companion object rather than a BulkMapper. Companion declares no members
 * here, so it provides no mapping of its own.
 */
package app.sync.bulk;

import kotlin.jvm.internal.DefaultConstructorMarker;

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

public abstract class BulkMapper {
   /**
    * Built through the public marker constructor with null, because the no-argument constructor is
    * private.
    */
   public static final BulkMapper.Companion INSTANCE = new BulkMapper.Companion((DefaultConstructorMarker)null);

   /**
    * Takes certificate data from the SSH key certificates models and returns the identity-package
    * CertificateBulk.
    */
   public abstract CertificateBulk toCertificateBulk(SshCertificateFullData data);

   public abstract GroupBulk toGroupBulk(GroupFullData data);

   public abstract HostBulk toHostBulk(HostFullData data);

   public abstract IdentityBulk toIdentityBulk(IdentityFullData data);

   public abstract KnownHostBulk toKnownHostBulk(KnownHostFullData data);

   public abstract PackageBulk toPackageBulk(PackageFullData data);

   public abstract RuleBulk toRuleBulk(RuleFullData data);

   public abstract ProxyBulk toProxyBulk(ProxyFullData data);

   /**
    * The two identity mappings accept the shared SSH and Telnet config identity data, not the
    * plain config data used by toSshConfigBulk and toTelnetConfigBulk.
    */
   public abstract SshConfigIdentityBulk toSshConfigIdentityBulk(SharedSshConfigIdentityFullData data);

   public abstract TelnetConfigIdentityBulk toTelnetConfigIdentityBulk(SharedTelnetConfigIdentityFullData data);

   public abstract SnippetBulk toSnippetBulk(SnippetFullData data);

   public abstract SshConfigBulk toSshConfigBulk(SshConfigFullData data);

   public abstract SshKeyBulk toSshKeyBulk(SshKeyFullData data);

   public abstract TagBulk toTagBulk(TagFullData data);

   public abstract TelnetConfigBulk toTelnetConfigBulk(TelnetConfigFullData data);

   public static final class Companion {
      /**
       * The marker argument is never read; it only gives the public constructor a signature
       * distinct from the private one it delegates to.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Private, so outside code gets a Companion only through the marker constructor, as INSTANCE
       * does.
       */
      private Companion() {
      }
   }
}
