/*
 * Applies a server bulk sync response to the local database and turns failed sync responses into
 * results the caller can act on. handleBulkBody first decrypts every entity list with the remote
 * and team cryptors and stops before any merge if a fatal decrypt error was collected. Otherwise
 * it merges the lists in a fixed order, runs the credentials-mode migration and the snippet
 * structure workaround, and then stores the server's last sync time in preferences. When
 * identities are not synced, only shared keys, certificates and identities, plus those still
 * referenced by proxies or by deleted shared config links, are merged. handleErrorResponse maps a
 * status code and error body to a TerminalSyncResult and sends analytics; one of its 400 fallbacks
 * writes the same last-sync preference.
 */
package com.server.auditor.ssh.client.synchronization;

import app.connections.HostInteractionRepository;
import app.calnotor.CryptoErrorReporter;
import app.crypto2.AnnotationCryptors;
import app.crypto2.FieldCryptor;
import app.crypto2.TeamCryptors;
import app.di.AppPreferences;
import app.di.ServiceContainer;
import app.di.ServiceLocator;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.SharedTelnetConfigIdentityDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.credentialssharing.SharedSshConfigIdentityDBModel;
import com.server.auditor.ssh.client.interactors.TerminalSyncApiInteractor;
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesWorkaround;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequest;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkBadRequestWithNow;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.BulkModelFullData;
import com.server.auditor.ssh.client.synchronization.api.models.bulk.DeleteSet;
import com.server.auditor.ssh.client.synchronization.api.models.chainhost.ChainHostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.group.GroupFullData;
import com.server.auditor.ssh.client.synchronization.api.models.group.ReorderGroupUtil;
import com.server.auditor.ssh.client.synchronization.api.models.host.HostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.IdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedSshConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SharedTelnetConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.SshConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.identity.TelnetConfigIdentityFullData;
import com.server.auditor.ssh.client.synchronization.api.models.knownhost.KnownHostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.pfrule.RuleFullData;
import com.server.auditor.ssh.client.synchronization.api.models.proxy.ProxyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.SnippetFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippet.snippetPackage.PackageFullData;
import com.server.auditor.ssh.client.synchronization.api.models.snippethost.SnippetHostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.config.SshConfigFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.SshKeyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.certificates.SshCertificateFullData;
import com.server.auditor.ssh.client.synchronization.api.models.ssh.key.multi.MultiKeyFullData;
import com.server.auditor.ssh.client.synchronization.api.models.tag.TagFullData;
import com.server.auditor.ssh.client.synchronization.api.models.taghost.TagHostFullData;
import com.server.auditor.ssh.client.synchronization.api.models.telnet.config.TelnetConfigFullData;
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.MinimalVersionErrorModel;
import com.server.auditor.ssh.client.synchronization.api.models.user.errormodels.RequireTwoFactorAuthForTeamMembersErrorModel;
import com.server.auditor.ssh.client.synchronization.api.submodels.WithRecourseId;
import com.server.auditor.ssh.client.synchronization.merge.BulkDataMergeService;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeChainHosts;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeGroups;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeHosts;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeIdentities;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeKnownHosts;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeMultiKeys;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergePackages;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeProxies;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeRule;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSharedSshConfigIdentities;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSharedTelnetConfigIdentities;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSnippetHosts;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSnippets;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSshCertificates;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSshConfigIdentities;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSshConfigs;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeSshKeys;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeTagHosts;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeTags;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeTelnetConfigIdentities;
import com.server.auditor.ssh.client.synchronization.merge.BulkMergeTelnetConfigs;
import com.server.auditor.ssh.client.synchronization.merge.exceptions.FailedToDecryptBulkModel;
import com.server.auditor.ssh.client.utils.analytics.Avo;
import com.server.auditor.ssh.client.utils.analytics.AnalyticsTracker;

import kotlinx.serialization.json.Json;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import app.crashreport.Logger2;

/**
 * Keeps no per-sync state in fields; each call builds its own mergers, error collector and date
 * format, so successive calls do not affect one another.
 */
public final class BulkResponseHandler {

	/**
	 * Receives the parse and deserialization exceptions that are caught rather than rethrown, so
	 * these failures are logged and the call still returns a result.
	 */
	private final Logger2 exceptionLogger;
	/**
	 * Written under the key "Last Synced Time for bulk" both after a successful bulk merge and by
	 * the 400 fallback in handleErrorBody, in both cases in the yyyy-MM-dd HH:mm:ss form.
	 */
	private final AppPreferences sharedPreferences;
	/**
	 * Receives one crypto error event per fatal decrypt error, a merged event after a complete
	 * merge, and sync-failed events from the error paths.
	 */
	private final AnalyticsTracker avoAnalytics;
	/**
	 * Passed to most of the mergers and used here to decode error bodies; with kotlinx
	 * serialization a malformed body surfaces as IllegalArgumentException, which is what the error
	 * paths catch.
	 */
	private final Json jsonConverter;

	public BulkResponseHandler(AppPreferences sharedPreferences, AnalyticsTracker avoAnalytics,
			Logger2 exceptionLogger, Json jsonConverter) {
		this.sharedPreferences = sharedPreferences;
		this.avoAnalytics = avoAnalytics;
		this.exceptionLogger = exceptionLogger;
		this.jsonConverter = jsonConverter;
	}

	/**
	 * Returns true only when the merge finished and the server's last-sync string parsed. A
	 * FailedToDecryptBulkModel from mergeFromBulk escapes before the migration, the workaround or
	 * the preference write run. A false result means the data was already merged and only the
	 * timestamp was not saved.
	 */
	public final boolean handleBulkBody(BulkModelFullData bulkModel, AnnotationCryptors annotationCryptors) throws FailedToDecryptBulkModel {
		mergeFromBulk(bulkModel, annotationCryptors.getRemoteCryptor(), annotationCryptors.getTeamCryptors());
		migrateSharingModeToCredentialsMode();
		applySnippetsVariablesOddScriptStructureWorkaround();
		try {
			// Pattern matches the ISO form once its 'T' separator is replaced, so a value such as
			// the date followed by T and the time parses as date, space, time.
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
			String lastSync = bulkModel.getLastSync();
			// A null lastSync becomes the empty string, which DateFormat.parse rejects with
			// ParseException, so the method then returns false without writing the preference.
			String date = StringsKt
					.replace$default(lastSync == null ? "" : lastSync, 'T', ' ', false, 4, null);
			// parse(String) reads from the start and ignores trailing text, so fractional seconds
			// or a zone suffix after the seconds are dropped; formatting it again below keeps only
			// whole seconds.
			Date parsedDate = format.parse(date);
			if (parsedDate != null) {
				parsedDate.setTime(parsedDate.getTime());
				// Stored as text in the same pattern it was parsed with, so later reads can parse
				// it back with an identical format.
				SharedPreferences.Editor editor = this.sharedPreferences.edit();
				editor.putString("Last Synced Time for bulk", format.format(parsedDate));
				editor.apply();
			}
		} catch (ParseException e) {
			// Only the timestamp failed at this point; the merged rows, migration and workaround
			// changes are kept.
			exceptionLogger.logException(e);
			return false;
		}
		return true;
	}

	/**
	 * Runs over every non-deleted snippet after the merge. A snippet with an empty scriptStructure
	 * is skipped. A snippet whose expression equals the plain script rebuilt from its structure
	 * JSON is also skipped. Any other snippet has its structure cleared and is handed to the
	 * snippet API adapter's putItem.
	 */
	private void applySnippetsVariablesOddScriptStructureWorkaround() {
		SnippetVariablesWorkaround workaround = new SnippetVariablesWorkaround();
		DbAdapterAbstract daa = ServiceContainer.getInstance().getSnippetDBAdapter();
		ApiAdapterAbstract aaa = ServiceContainer.getInstance().getSnippetApiAdapter();
		List<SnippetDBModel> objects = daa.getItemListWhichNotDeleted();
		for (SnippetDBModel object : objects) {
			String scriptStructure = object.getScriptStructure();
			String expression = object.getExpression();
			// Example: a snippet with a non-empty structure whose rebuilt script differs from its
			// stored expression falls through, so only its expression survives. A matching one is
			// left untouched.
			if (scriptStructure.length() <= 0
					|| Intrinsics.areEqual(expression, workaround.createPlainScriptFromStructureJson(scriptStructure))) {
				continue;
			}
			object.setScriptStructure("");
			aaa.putItem(object);
		}
	}

	/**
	 * Works in two phases. Every list is decrypted first with errors gathered in one collector,
	 * and any fatal remote decrypt error aborts before anything is written. Then the lists are
	 * merged in a fixed order. Most mergers receive the DB adapters of the types they refer to,
	 * and those types are merged earlier in the sequence: keys, then identities, proxies and
	 * snippets, configs, groups, hosts, and finally the link tables. Reordering these merge calls
	 * could leave a merger looking up rows not yet written.
	 */
	private void mergeFromBulk(BulkModelFullData modelFullData, FieldCryptor remoteCryptor, TeamCryptors teamCryptors) throws FailedToDecryptBulkModel {
		List<SshKeyFullData> sshKeys = modelFullData.getSshKeys();
		List<SshCertificateFullData> certificates = modelFullData.getCertificateSet();
		List<IdentityFullData> sshIdentities = modelFullData.getSshIdentities();
		List<SshConfigFullData> sshConfigs = modelFullData.getSshConfigs();
		List<TelnetConfigFullData> telnetConfigs = modelFullData.getTelnetConfigs();
		List<ProxyFullData> proxyList = modelFullData.getProxies();
		List<GroupFullData> groups = modelFullData.getGroups();
		List<HostFullData> hosts = modelFullData.getHosts();
		List<RuleFullData> pfRules = modelFullData.getPfRules();
		List<TagFullData> tags = modelFullData.getTags();
		List<KnownHostFullData> knownHosts = modelFullData.getKnownHosts();
		List<TagHostFullData> tagHosts = modelFullData.getTagHosts();
		List<PackageFullData> snippetPackages = modelFullData.getPackages();
		List<SnippetHostFullData> snippetHosts = modelFullData.getSnippetHosts();
		List<ChainHostFullData> chainHosts = modelFullData.getChainHosts();
		List<SnippetFullData> snippets = modelFullData.getSnippets();
		List<SshConfigIdentityFullData> sshConfigIdentities = modelFullData.getSshConfigIdentitySet();
		List<SharedSshConfigIdentityFullData> sharedSshConfigIdentities = modelFullData.getSharedSshConfigIdentitySet();
		List<TelnetConfigIdentityFullData> telnetConfigIdentities = modelFullData.getTelnetConfigIdentitySet();
		List<SharedTelnetConfigIdentityFullData> sharedTelnetConfigIdentities = modelFullData.getSharedTelnetConfigIdentitySet();
		List<MultiKeyFullData> multiKeys = modelFullData.getMultiKeySet();
		DeleteSet deleteSet = modelFullData.getDeleteSet();

		// Read once up front, so both the key, certificate and identity branch and the
		// config-identity merges near the end follow the same setting.
		boolean isIdentitySynced = SyncServiceHelper.isIdentitySynced();

		// The mergers are only constructed here; none of them decrypts or writes until the calls
		// below.
		BulkDataMergeService<SshKeyFullData> mergeSshKeys = new BulkMergeSshKeys(remoteCryptor, teamCryptors,
				ServiceContainer.getInstance().getSshKeyDBAdapter(),
				ServiceContainer.getInstance().getSshCertificateApiAdapter(),
				ServiceContainer.getInstance().getSshCertificateDBAdapter(),
				jsonConverter,
				null,
				64,
				null
		);

		BulkDataMergeService<SshCertificateFullData> mergeSshCertificates = new BulkMergeSshCertificates(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getSshCertificateDBAdapter(),
				ServiceContainer.getInstance().getSshKeyDBAdapter(),
				jsonConverter
		);

		BulkDataMergeService<IdentityFullData> identityMerge = new BulkMergeIdentities(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getSshKeyDBAdapter(),
				ServiceContainer.getInstance().getIdentityDBAdapter(),
				jsonConverter
		);

		BulkDataMergeService<PackageFullData> snippetPackagesMerge = new BulkMergePackages(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getSnippetPackageDBAdapter(),
				jsonConverter
		);

		BulkDataMergeService<SnippetFullData> snippetsMerge = new BulkMergeSnippets(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getSnippetDBAdapter(),
				ServiceContainer.getInstance().getSnippetPackageDBAdapter(),
				jsonConverter
		);

		BulkDataMergeService<ProxyFullData> proxyMerge = new BulkMergeProxies(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getProxyDBAdapter(),
				ServiceContainer.getInstance().getIdentityDBAdapter(),
				jsonConverter
		);

		BulkDataMergeService<SshConfigFullData> sshConfigMerge = new BulkMergeSshConfigs(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getProxyDBAdapter(),
				ServiceContainer.getInstance().getSnippetDBAdapter(),
				ServiceContainer.getInstance().getSshConfigDBAdapter(),
				jsonConverter
		);

		BulkDataMergeService<TelnetConfigFullData> telnetConfigMerge = new BulkMergeTelnetConfigs(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getTelnetConfigDBAdapter(),
				jsonConverter
		);

		BulkDataMergeService<GroupFullData> groupMerge = new BulkMergeGroups(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getSshConfigDBAdapter(),
				ServiceContainer.getInstance().getTelnetConfigDBAdapter(),
				ServiceContainer.getInstance().getGroupDBAdapter(),
				jsonConverter,
				ServiceLocator.INSTANCE.getSessionLogRepository()
		);

		BulkDataMergeService<HostFullData> hostMerge = new BulkMergeHosts(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getHostDBAdapter(),
				ServiceContainer.getInstance().getSshConfigDBAdapter(),
				ServiceContainer.getInstance().getTelnetConfigDBAdapter(),
				ServiceContainer.getInstance().getGroupDBAdapter(),
				HostInteractionRepository.Companion.getInstance$default(
						HostInteractionRepository.Companion,
						null,
						1,
						null
				),
				jsonConverter
		);

		BulkDataMergeService<RuleFullData> pfRuleMerge = new BulkMergeRule(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getHostDBAdapter(),
				ServiceContainer.getInstance().getPFRulesDBAdapter(),
				jsonConverter
		);

		BulkDataMergeService<TagFullData> tagMerge = new BulkMergeTags(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getTagDBAdapter(),
				jsonConverter
		);

		BulkDataMergeService<TagHostFullData> tagHostMerge = new BulkMergeTagHosts(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getTagHostDBAdapter(),
				ServiceContainer.getInstance().getHostDBAdapter(),
				ServiceContainer.getInstance().getTagDBAdapter()
		);

		BulkDataMergeService<SnippetHostFullData> snippetHostMerge = new BulkMergeSnippetHosts(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getSnippetHostDBAdapter(),
				ServiceContainer.getInstance().getHostDBAdapter(),
				ServiceContainer.getInstance().getSnippetDBAdapter()
		);

		BulkDataMergeService<ChainHostFullData> zennoLiaMerge = new BulkMergeChainHosts(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getChainHostsDBAdapter(),
				ServiceContainer.getInstance().getSshConfigDBAdapter(),
				ServiceContainer.getInstance().getHostDBAdapter()
		);

		BulkDataMergeService<KnownHostFullData> knownHostMerge = new BulkMergeKnownHosts(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getKnownHostsDBAdapter(),
				jsonConverter
		);

		BulkDataMergeService<SshConfigIdentityFullData> sshConfigIdentitiesMerge = new BulkMergeSshConfigIdentities(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getSshConfigIdentityDBAdapter(),
				ServiceContainer.getInstance().getSshConfigDBAdapter(),
				ServiceContainer.getInstance().getIdentityDBAdapter()
		);

		BulkDataMergeService<TelnetConfigIdentityFullData> telnetConfigIdentitiesMerge = new BulkMergeTelnetConfigIdentities(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getTelnetConfigIdentityDBAdapter(),
				ServiceContainer.getInstance().getTelnetConfigDBAdapter(),
				ServiceContainer.getInstance().getIdentityDBAdapter()
		);

		BulkDataMergeService<SharedSshConfigIdentityFullData> sharedSshConfigIdentityMerge = new BulkMergeSharedSshConfigIdentities(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getSharedSshConfigIdentityDBAdapter(),
				ServiceContainer.getInstance().getSshConfigDBAdapter(),
				ServiceContainer.getInstance().getIdentityDBAdapter()
		);

		BulkDataMergeService<SharedTelnetConfigIdentityFullData> sharedTelnetConfigIdentityMerge = new BulkMergeSharedTelnetConfigIdentities(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getSharedTelnetConfigIdentityDBAdapter(),
				ServiceContainer.getInstance().getTelnetConfigDBAdapter(),
				ServiceContainer.getInstance().getIdentityDBAdapter()
		);

		BulkDataMergeService<MultiKeyFullData> multikeyMerge = new BulkMergeMultiKeys(
				remoteCryptor,
				teamCryptors,
				ServiceContainer.getInstance().getMultiKeyDBAdapter(),
				jsonConverter
		);

		// One collector is shared by the remote cryptor and every team cryptor, and it must be
		// attached before the first decrypt call so that failures from all entity types land in
		// it.
		CryptoErrorCollector errorCollector = new CryptoErrorCollector();

		remoteCryptor.setErrorCollector(errorCollector);
		teamCryptors.setErrorCollector(errorCollector);

		// Every list is decrypted, including keys, certificates and identities that the
		// unsynced-identity branch later filters out. A decrypt failure anywhere can therefore
		// block the whole merge.
		mergeSshKeys.decrypt(sshKeys);
		mergeSshCertificates.decrypt(certificates);
		identityMerge.decrypt(sshIdentities);
		snippetPackagesMerge.decrypt(snippetPackages);
		snippetsMerge.decrypt(snippets);
		proxyMerge.decrypt(proxyList);
		sshConfigMerge.decrypt(sshConfigs);
		telnetConfigMerge.decrypt(telnetConfigs);
		groupMerge.decrypt(groups);
		hostMerge.decrypt(hosts);
		pfRuleMerge.decrypt(pfRules);
		tagMerge.decrypt(tags);
		tagHostMerge.decrypt(tagHosts);
		snippetHostMerge.decrypt(snippetHosts);
		zennoLiaMerge.decrypt(chainHosts);
		knownHostMerge.decrypt(knownHosts);
		sshConfigIdentitiesMerge.decrypt(sshConfigIdentities);
		telnetConfigIdentitiesMerge.decrypt(telnetConfigIdentities);
		sharedSshConfigIdentityMerge.decrypt(sharedSshConfigIdentities);
		sharedTelnetConfigIdentityMerge.decrypt(sharedTelnetConfigIdentities);
		multikeyMerge.decrypt(multiKeys);

		// Reports whatever the collector gathered across the team cryptors in use, whether or not
		// the errors turn out to be fatal.
		CryptoErrorReporter cryptoErrorReporter = new CryptoErrorReporter(errorCollector, null, null, 6, null);
		cryptoErrorReporter.reportErrors(teamCryptors.getCryptors().keySet());

		// Only the errors that fatalErrors selects from the remote decrypt errors stop the sync.
		// Each of them is sent to analytics first, with its remote id narrowed from long to int by
		// Java's cast.
		List<CryptoErrorCollector.CryptoError.RemoteDecryptError> fatalErrors = CryptoErrorCollectorKt.fatalErrors(errorCollector.getRemoteDecryptErrors());
		for (CryptoErrorCollector.CryptoError.RemoteDecryptError error : fatalErrors) {
			avoAnalytics.sendCryptoErrorEvent(Avo.Action.DECRYPTION, error.getType(), error.getRemoteId() != null ?
					Integer.valueOf((int) (long) error.getRemoteId()) : null, error.getVersion());
		}
		// Thrown after analytics and reporting but before any merge, so on a decrypt failure the
		// local database is left as it was before this response.
		if (!fatalErrors.isEmpty()) {
			throw new FailedToDecryptBulkModel();
		}

		// With identities synced, the full key, certificate and identity lists are merged.
		// Otherwise the lists are filtered down to shared items and the credentials they depend
		// on.
		if (isIdentitySynced) {
			mergeSshKeys.merge(sshKeys, deleteSet);
			mergeSshCertificates.merge(certificates, deleteSet);
			identityMerge.merge(sshIdentities, deleteSet);
		} else {
			/* Only shared items and the keys and identities they depend on are merged */
			List<SshCertificateFullData> modCertificates = new ArrayList<SshCertificateFullData>();
			// getShared() is unboxed directly here, while keys and identities below check it for
			// null first.
			for (SshCertificateFullData certificate : certificates) {
				if (certificate.getShared()) {
					modCertificates.add(certificate);
				}
			}

			List<SshKeyFullData> modSshKeys = new ArrayList<SshKeyFullData>();

			// A key marked shared is kept outright. An unshared key, or one with a null shared
			// flag, is kept only when isKeyNeeded finds a proxy in this response that uses an
			// identity holding it.
			for (SshKeyFullData sshKey : sshKeys) {
				if (sshKey.getShared() != null) {
					if (sshKey.getShared()) {
						modSshKeys.add(sshKey);
						continue;
					}
				}
				boolean isKeyNeeded = isKeyNeeded(sshKey, proxyList, sshIdentities);
				if (isKeyNeeded) {
					modSshKeys.add(sshKey);
				}
			}

			List<IdentityFullData> modIdentities = new ArrayList<IdentityFullData>();
			// An identity with a null shared flag is dropped. A shared one is kept. An unshared
			// one is kept only if it has a local id and is tied to a shared SSH or Telnet config
			// link being deleted, or is referenced by a proxy. An unshared identity with no local
			// id is never added here, even when a proxy references it.
			for (IdentityFullData identity : sshIdentities) {
				if (identity.getShared() != null) {
					if (identity.getShared()) {
						modIdentities.add(identity);
					} else {
						Long localIdentityId = identity.getLocalId();
						if (localIdentityId != null) {
							long localId = (long) localIdentityId;
							checkDeletedSharedSshConfigsToAddIdentityToSync(
									deleteSet.getSharedSshConfigIdentities(),
									modIdentities,
									identity,
									localId
							);
							checkDeletedSharedTelnetConfigsToAddIdentityToSync(
									deleteSet.getSharedTelnetConfigIdentities(),
									modIdentities,
									identity,
									localId
							);
							checkProxiesToAddIdentityToSync(proxyList, modIdentities, identity);
						}
					}
				}
			}

			// Second pass: every key that a kept identity points to by remote id is added, so a
			// shared identity never arrives without its key. contains() stops a key already kept
			// by the first pass from being added twice.
			for (IdentityFullData identity : modIdentities) {
				for (SshKeyFullData sshKey : sshKeys) {
					if (identity.getSshKeyId() != null) {
						WithRecourseId keyRecourceId = identity.getSshKeyId();
						if (keyRecourceId != null) {
							long id = sshKey.getId();
							long keyResourvedId = (long) keyRecourceId.getId();
							if (id == keyResourvedId && !modSshKeys.contains(sshKey)) {
								modSshKeys.add(sshKey);
							}
						}
					}
				}
			}

			// Keys are merged before certificates and identities, matching the full branch, since
			// both of those mergers were given the key adapter.
			mergeSshKeys.merge(modSshKeys, deleteSet);
			mergeSshCertificates.merge(modCertificates, deleteSet);
			identityMerge.merge(modIdentities, deleteSet);
		}

		// From here on every list is merged whole, whatever the identity setting.
		snippetPackagesMerge.merge(snippetPackages, deleteSet);
		snippetsMerge.merge(snippets, deleteSet);
		proxyMerge.merge(proxyList, deleteSet);
		sshConfigMerge.merge(sshConfigs, deleteSet);
		telnetConfigMerge.merge(telnetConfigs, deleteSet);
		// Groups go through ReorderGroupUtil before merging. Its return value is unused, so the
		// merge sees the list as that call leaves it.
		new ReorderGroupUtil<GroupFullData>().reorderGroupList(groups);
		groupMerge.merge(groups, deleteSet);
		hostMerge.merge(hosts, deleteSet);
		pfRuleMerge.merge(pfRules, deleteSet);
		tagMerge.merge(tags, deleteSet);
		tagHostMerge.merge(tagHosts, deleteSet);
		snippetHostMerge.merge(snippetHosts, deleteSet);
		zennoLiaMerge.merge(chainHosts, deleteSet);
		knownHostMerge.merge(knownHosts, deleteSet);
		// Per-config identity links are merged only when identities are synced. The shared link
		// tables below are merged in either case.
		if (isIdentitySynced) {
			sshConfigIdentitiesMerge.merge(sshConfigIdentities, deleteSet);
			telnetConfigIdentitiesMerge.merge(telnetConfigIdentities, deleteSet);
		}
		sharedSshConfigIdentityMerge.merge(sharedSshConfigIdentities, deleteSet);
		sharedTelnetConfigIdentityMerge.merge(sharedTelnetConfigIdentities, deleteSet);
		multikeyMerge.merge(multiKeys, deleteSet);
		// Sent only after every merge call has returned without throwing.
		avoAnalytics.sendBulkMergedEvent();
	}

	/**
	 * For each remote id in the delete set's shared SSH config identities, looks up the local link
	 * row. The identity is added when that row's identityId equals the identity's local id.
	 * Example: delete set holds remote id 7, its local row has identityId 3, identity localId is
	 * 3, so the identity is added. Ids with no local row are skipped.
	 */
	private void checkDeletedSharedSshConfigsToAddIdentityToSync(
			List<Long> sharedSshConfigIdentityIds,
			List<IdentityFullData> modIdentities,
			IdentityFullData identity,
			long localId
	) {
		for (Long identityId : sharedSshConfigIdentityIds) {
			SharedSshConfigIdentityDBModel sharedSshConfigIdentity = ServiceContainer.getInstance()
					.getSharedSshConfigIdentityDBAdapter()
					.getItemByRemoteId(identityId);
			if (sharedSshConfigIdentity != null) {
				// contains() keeps the identity from being added again when several deleted links,
				// or the later proxy check, point to it.
				if (localId == sharedSshConfigIdentity.getIdentityId() && !modIdentities.contains(identity)) {
					modIdentities.add(identity);
				}
			}
		}
	}

	/**
	 * Same lookup as the SSH variant, against shared Telnet config identity links and their
	 * adapter.
	 */
	private void checkDeletedSharedTelnetConfigsToAddIdentityToSync(
			List<Long> sharedTelnetConfigIdentityIds,
			List<IdentityFullData> modIdentities,
			IdentityFullData identity,
			long localId
	) {
		for (Long identityId : sharedTelnetConfigIdentityIds) {
			SharedTelnetConfigIdentityDBModel sharedTelnetConfigIdentity = ServiceContainer.getInstance()
					.getSharedTelnetConfigIdentityDBAdapter()
					.getItemByRemoteId(identityId);
			if (sharedTelnetConfigIdentity != null) {
				if (localId == sharedTelnetConfigIdentity.getIdentityId() && !modIdentities.contains(identity)) {
					modIdentities.add(identity);
				}
			}
		}
	}

	/**
	 * Adds the identity when any proxy in this response references it by remote id.
	 */
	// Whether a proxy of this response uses an identity that holds the key.
	private boolean isKeyNeeded(SshKeyFullData sshKey, List<ProxyFullData> proxyList, List<IdentityFullData> identities) {
		// Only identities whose key reference matches this key's remote id are checked against the
		// proxies.
		for (IdentityFullData identity : identities) {
			if (identity.getSshKeyId() == null || identity.getSshKeyId().getId() != sshKey.getId()) {
				continue;
			}
			for (ProxyFullData proxy : proxyList) {
				// Compares remote ids: a proxy's identity reference id against the identity's id.
				// Example: key 5 is held by identity 12, and a proxy references identity 12, so
				// the result is true.
				if (proxy.getIdentityId() != null && proxy.getIdentityId().getId() == identity.getId()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Adds the identity when any proxy in this response references it by remote id. Example: a
	 * proxy whose identityId reference has id 12 and an identity with id 12 cause the identity to
	 * be added once. Proxies with no identity reference are skipped.
	 */
	private void checkProxiesToAddIdentityToSync(
			List<ProxyFullData> proxyList,
			List<IdentityFullData> modIdentities,
			IdentityFullData identity
	) {
		for (ProxyFullData proxy : proxyList) {
			WithRecourseId reference = proxy.getIdentityId();
			if (reference != null) {
				long proxyIdentityId = (long) reference.getId();
				long id = identity.getId();
				if (proxyIdentityId == id && !modIdentities.contains(identity)) {
					modIdentities.add(identity);
				}
			}
		}
	}

	/**
	 * Runs after the merge so the migration sees the groups and hosts this response just wrote.
	 * The hosts-enabled flag is read from storage at call time and passed in unchanged.
	 */
	private void migrateSharingModeToCredentialsMode() {
		GroupDBAdapter groupDBAdapter = ServiceContainer.getInstance().getGroupDBAdapter();
		HostsDBAdapter hostsDBAdapter = ServiceContainer.getInstance().getHostDBAdapter();
		TermiusStorage storage = TermiusStorage.getInstance();
		boolean hostsEnabled = storage.isHostsEnabled();
		MigrateSharingModeToCredentialsMode sharingModeToCredentialsMode =
				new MigrateSharingModeToCredentialsMode(groupDBAdapter, hostsDBAdapter, hostsEnabled);
		sharingModeToCredentialsMode.migrate();
	}

	/**
	 * Chooses a result by status code. A 400 yields BadRequest when the body decodes, otherwise
	 * Unknown. A 490 yields MinimalVersion and a 487 yields RequireTwoFactorAuth, each falling
	 * back to SerializationError when the body does not decode. Any other code, or a null body on
	 * these three, gives Unknown with a backend-unavailable analytics event.
	 */
	public final TerminalSyncApiInteractor.TerminalSyncResult handleErrorResponse(int statusCode, String errorBody) {
		TerminalSyncApiInteractor.TerminalSyncResult errorMessage;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
		if (statusCode == 400 && errorBody != null) {
			BulkBadRequest error = null;
			try {
				try {
					// A body that does not match BulkBadRequest is caught here and not by the
					// outer catch, so handleErrorBody is not reached for a plain decode failure,
					// and the result becomes Unknown.
					error = jsonConverter.decodeFromString(BulkBadRequest.Companion.getSerializer(), errorBody);
				} catch (IllegalArgumentException e) {
					sendSyncFailedEventSerializationError(statusCode);
					exceptionLogger.logException(e);
					error = null;
				}
				if (error != null) {
					String message = error.getErrorMessage();
					// Only the permission-to-create-shared-data message is forwarded to analytics
					// verbatim. Any other decoded 400, including one with a null message, is
					// reported as backend unavailable.
					boolean errorMessageExists = message != null &&
							StringsKt.contains$default(message, "User does not have permission to create shared data.", false, 2, null);
					if (errorMessageExists) {
						avoAnalytics.sendSyncFailedEvent(statusCode, message);
					} else {
						sendSyncFailedEventCauseBackendUnavailable(statusCode);
					}
				}
			} catch (Exception e) {
				// Reached only by exceptions other than the decode failure above, such as ones
				// thrown while sending analytics. The body is then re-read as
				// BulkBadRequestWithNow to record the server's current time.
				exceptionLogger.logException(e);
				try {
					handleErrorBody(statusCode, errorBody, format);
				} catch (IOException | ParseException ex) {
					exceptionLogger.logException(ex);
				}
			}
			// If the exception came after a successful decode, error is still set and the result
			// is BadRequest rather than Unknown.
			if (error != null) {
				errorMessage = new TerminalSyncApiInteractor.TerminalSyncResult.BadRequest(statusCode, error);
			} else {
				errorMessage = TerminalSyncApiInteractor.TerminalSyncResult.Unknown.INSTANCE;
			}
		} else if (statusCode == 490 && errorBody != null) {
			try {
				// A body that decodes gives MinimalVersion carrying the parsed model. A body that
				// does not decode gives SerializationError with the exception, after an analytics
				// event and a log entry.
				MinimalVersionErrorModel error = jsonConverter.decodeFromString(MinimalVersionErrorModel.Companion.getSerializer(), errorBody);
				errorMessage = new TerminalSyncApiInteractor.TerminalSyncResult.MinimalVersion(statusCode, error);
			} catch (IllegalArgumentException e) {
				avoAnalytics.sendSyncFailedEvent(statusCode, Avo.FailReason.SERIALIZATION_ERROR.toString());
				exceptionLogger.logException(e);
				errorMessage = new TerminalSyncApiInteractor.TerminalSyncResult.SerializationError(statusCode, e);
			}
		} else if (statusCode == 487 && errorBody != null) {
			try {
				RequireTwoFactorAuthForTeamMembersErrorModel error =
						jsonConverter.decodeFromString(RequireTwoFactorAuthForTeamMembersErrorModel.Companion.getSerializer(), errorBody);
				// Only the detail field of the decoded model is passed on in the result.
				errorMessage = new TerminalSyncApiInteractor.TerminalSyncResult.RequireTwoFactorAuth(statusCode, error.getDetail());
			} catch (IllegalArgumentException e) {
				avoAnalytics.sendSyncFailedEvent(statusCode, Avo.FailReason.SERIALIZATION_ERROR.toString());
				exceptionLogger.logException(e);
				errorMessage = new TerminalSyncApiInteractor.TerminalSyncResult.SerializationError(statusCode, e);
			}
		} else {
			// Also covers a 400, 490 or 487 arriving with a null body, which would otherwise have
			// taken one of the branches above.
			avoAnalytics.sendSyncFailedEvent(statusCode, Avo.FailReason.BACKEND_API_ISNT_AVAILABLE_MINUS_CANT_FETCH_USER_INFO_FOR_SYNC.toString());
			errorMessage = TerminalSyncApiInteractor.TerminalSyncResult.Unknown.INSTANCE;

		}
		return errorMessage;
	}

	/**
	 * Decodes the body as BulkBadRequestWithNow and stores its now value under the same preference
	 * key as a successful sync. A decode failure is logged and nothing is stored. A ParseException
	 * from an unparsable time propagates to handleErrorResponse, which logs it.
	 */
	private void handleErrorBody(int statusCode, String errorBody, SimpleDateFormat format)
			throws IOException, ParseException {
		BulkBadRequestWithNow error = null;
		try {
			error = jsonConverter.decodeFromString(BulkBadRequestWithNow.Companion.getSerializer(), errorBody);
		} catch (IllegalArgumentException e) {
			sendSyncFailedEventSerializationError(statusCode);
			exceptionLogger.logException(e);
		}
		if (error != null) {
			// Uses the same 'T'-to-space conversion and pattern as handleBulkBody, so both writers
			// store the value in one format.
			final String now = StringsKt.replace$default(error.getNow(), 'T', ' ', false, 4, null);
			Date parsedDate = format.parse(now);
			if (parsedDate != null) {
				parsedDate.setTime(parsedDate.getTime());
				SharedPreferences.Editor editor = this.sharedPreferences.edit();
				editor.putString("Last Synced Time for bulk", format.format(parsedDate));
				editor.apply();
			}
		}
	}

	/**
	 * Sends the serialization-error reason; shared by both 400 decode paths.
	 */
	private void sendSyncFailedEventSerializationError(int statusCode) {
		avoAnalytics.sendSyncFailedEvent(statusCode, Avo.FailReason.SERIALIZATION_ERROR.toString());
	}

	/**
	 * Sends the backend-unavailable reason, the same string handleErrorResponse sends directly for
	 * unrecognised status codes.
	 */
	private void sendSyncFailedEventCauseBackendUnavailable(int statusCode) {
		avoAnalytics.sendSyncFailedEvent(statusCode, Avo.FailReason.BACKEND_API_ISNT_AVAILABLE_MINUS_CANT_FETCH_USER_INFO_FOR_SYNC.toString());
	}

}
