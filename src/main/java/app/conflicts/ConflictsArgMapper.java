/*
 * Converts syncable models into argument records for a conflicts screen, and converts them back
 * again. toConflictsArgs turns each conflicting model into a title, subtitle and icon record.
 * toSourceEntitiesArgs reduces models to their runtime class and local database id, and
 * resolveSourceEntities reloads them through the adapters held by the service container. The
 * shared factory also builds vault-selector flow data and exposes static maps from model class to
 * plural title and icon resources.
 */
package app.conflicts;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.di.ServiceContainer;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import app.calteto.CalteToData;
import app.calteto.VaultSelectorFlowData;

public final class ConflictsArgMapper {
    /**
     * Single shared instance; the factory's own methods reach one another through this static
     * field rather than through this.
     */
    public static final ConflictsArgFactory factory = new ConflictsArgFactory(null);
    /**
     * The maps are built by throwaway ConflictsArgMapper instances because the builder methods are
     * instance methods; they are filled once during class initialisation and shared by every
     * caller.
     */
    private static final Map<Class<? extends SyncableModel>, Integer> titleResIds = new ConflictsArgMapper().buildTitleResIds();
    private static final Map<Class<? extends SyncableModel>, Integer> iconResIds = new ConflictsArgMapper().buildIconResIds();
    /**
     * One-element list holding only RuleDBModel, returned by both getRuleModelClasses and
     * getRuleModelClassList.
     */
    private static final List<Class<? extends SyncableModel>> ruleModelClasses = CollectionsKt.listOf(RuleDBModel.class);

    public static final class ConflictsArgFactory {
        /**
         * Public entry that only delegates to the private constructor; the static factory field
         * creates the single instance through it with a null marker.
         */
        public ConflictsArgFactory(DefaultConstructorMarker marker) {
            this();
        }

        private ConflictsArgFactory() {
        }

        private final ConflictsArgData hostConflictArgs(HostWithTagsModel hostWithTagsModel) {
            String str;
            Class<?> cls = hostWithTagsModel.getClass();
            String title = hostWithTagsModel.getTitle();
            if (title.length() != 0) {
                str = title;
            } else {
                str = null;
            }
            if (str == null) {
                title = hostWithTagsModel.getAddress();
            } else {
                title = str;
            }
            String address = hostWithTagsModel.getAddress();
            return new ConflictsArgData(cls, title, address, Integer.valueOf(R.drawable.ic_host_oval_active));
        }

        /**
         * An empty title is replaced by the username, which also serves as the subtitle, so a
         * title-less identity shows the username twice.
         */
        private final ConflictsArgData identityConflictArgs(IdentityDBModel identityDBModel) {
            String title = identityDBModel.getTitle();
            if (title.length() == 0) {
                title = identityDBModel.getUsername();
            }
            Class<?> cls = identityDBModel.getClass();
            String username = identityDBModel.getUsername();
            return new ConflictsArgData(cls, title, username, Integer.valueOf(R.drawable.ic_identity_circle));
        }

        /**
         * The title is the label and the subtitle is the generated description; the icon comes
         * from getRuleIconResId and may be null for an unrecognised type.
         */
        private final ConflictsArgData ruleConflictArgs(RuleDBModel ruleDBModel) {
            String buildRuleDescription = buildRuleDescription(ruleDBModel);
            Integer ruleIconResId = getRuleIconResId(ruleDBModel);
            Class<?> cls = ruleDBModel.getClass();
            String label = ruleDBModel.getLabel();
            return new ConflictsArgData(cls, label, buildRuleDescription, ruleIconResId);
        }

        /**
         * Same fallback as for hosts, using the expression: an untitled snippet shows its
         * expression as both title and subtitle.
         */
        private final ConflictsArgData snippetConflictArgs(SnippetDBModel snippetDBModel) {
            String str;
            Class<?> cls = snippetDBModel.getClass();
            String title = snippetDBModel.getTitle();
            if (title.length() != 0) {
                str = title;
            } else {
                str = null;
            }
            if (str == null) {
                title = snippetDBModel.getExpression();
            } else {
                title = str;
            }
            String expression = snippetDBModel.getExpression();
            return new ConflictsArgData(cls, title, expression, Integer.valueOf(R.drawable.ic_snippet_oval));
        }

        /**
         * Keys get no fallback: the label and key type are passed through unchanged.
         */
        private final ConflictsArgData keyConflictArgs(SshKeyDBModel sshKeyDBModel) {
            Class<?> cls = sshKeyDBModel.getClass();
            String label = sshKeyDBModel.getLabel();
            String keyType = sshKeyDBModel.getKeyType();
            return new ConflictsArgData(cls, label, keyType, Integer.valueOf(R.drawable.ic_key_oval));
        }

        // Describes the rule with the host title, falling back to its address or an empty string.
        private final String buildRuleDescription(RuleDBModel ruleDBModel) {
            String str = null;
            // The rule's host id is resolved through the host adapter; a missing host leaves
            // itemByLocalId null, and the description then ends with an empty host name.
            HostDBModel itemByLocalId = ServiceContainer.getInstance().getHostDBAdapter().getItemByLocalId(ruleDBModel.getHostId());
            // A blank title such as "  " counts as missing, so the address is used instead; a host
            // with title "  " and address "srv" yields "srv".
            if (itemByLocalId != null && (str = itemByLocalId.getTitle()) != null && StringsKt.isBlank(str)) {
                str = null;
            }
            if (str == null) {
                if (itemByLocalId == null) {
                    str = null;
                } else {
                    str = itemByLocalId.getAddress();
                }
                if (str == null) {
                    str = "";
                }
            }
            // The rule's own host field and the resolved host name are passed separately, together
            // with the type and both ports.
            return PFRulesDBAdapter.makeDescriptionString(ruleDBModel.getType(), ruleDBModel.getLocalPort(), ruleDBModel.getHost(), ruleDBModel.getRemotePort(), str);
        }

        /**
         * Picks a per-type icon for the three known rule type strings; a null type or any other
         * string yields null, which the conflicts record receives unchanged.
         */
        private final Integer getRuleIconResId(RuleDBModel ruleDBModel) {
            String type = ruleDBModel.getType();
            if (type != null) {
                // The switch on hashCode narrows the candidates, and each equals check confirms
                // the match, so a different string with a colliding hash still falls through to
                // null.
                switch (type.hashCode()) {
                    case -1056972079:
                        if (type.equals("Local Rule")) {
                            return Integer.valueOf(R.drawable.ic_pf_local_rrect_active);
                        }
                        break;
                    case -459872618:
                        if (type.equals("Remote Rule")) {
                            return Integer.valueOf(R.drawable.ic_pf_remote_rrect_active);
                        }
                        break;
                    case 686636669:
                        if (type.equals("Dynamic Rule")) {
                            return Integer.valueOf(R.drawable.ic_pf_dynamic_rrect_active);
                        }
                        break;
                }
            }
            return null;
        }

        public final ConflictsArgData[] toConflictsArgs(VaultEntityBuckets forecastConflicts) {
            // The buckets are flattened into one sequence, so the output keeps bucket order first
            // and element order within each bucket second.
            Iterable conflictModels = CollectionsKt.flatten(forecastConflicts.asList());
            // The list is pre-sized to the element count when that count is known, and to 10
            // otherwise.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(conflictModels, 10));
            Iterator it = conflictModels.iterator();
            while (it.hasNext()) {
                SyncableModel syncableModel = (SyncableModel) it.next();
                // Only these five model types are accepted here; any other type, including
                // GroupDBModel, which toSourceEntitiesArgs does accept, aborts the whole
                // conversion with an exception.
                if (syncableModel instanceof SshKeyDBModel) {
                    arrayList.add(ConflictsArgMapper.factory.keyConflictArgs((SshKeyDBModel) syncableModel));
                } else if (syncableModel instanceof SnippetDBModel) {
                    arrayList.add(ConflictsArgMapper.factory.snippetConflictArgs((SnippetDBModel) syncableModel));
                } else if (syncableModel instanceof IdentityDBModel) {
                    arrayList.add(ConflictsArgMapper.factory.identityConflictArgs((IdentityDBModel) syncableModel));
                } else if (syncableModel instanceof RuleDBModel) {
                    arrayList.add(ConflictsArgMapper.factory.ruleConflictArgs((RuleDBModel) syncableModel));
                } else if (syncableModel instanceof HostWithTagsModel) {
                    arrayList.add(ConflictsArgMapper.factory.hostConflictArgs((HostWithTagsModel) syncableModel));
                } else {
                    throw new IllegalStateException("Can't add model to conflicts array");
                }
            }
            // Passing a zero-length typed array makes toArray allocate a correctly sized
            // ConflictsArgData array, so the cast below succeeds.
            Object[] array = arrayList.toArray(new ConflictsArgData[0]);
            return (ConflictsArgData[]) array;
        }

        /**
         * Each model is reduced to its runtime class and local id; resolveSourceEntities later
         * compares these classes exactly, so the stored class must be one it lists.
         */
        public final SourceEntitiesArgData[] toSourceEntitiesArgs(List<? extends SyncableModel> sourceModels) {
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sourceModels, 10));
            Iterator<? extends SyncableModel> it = sourceModels.iterator();
            while (it.hasNext()) {
                SyncableModel syncableModel = it.next();
                if (syncableModel instanceof IdentityDBModel) {
                    arrayList.add(new SourceEntitiesArgData(syncableModel.getClass(), Long.valueOf(((IdentityDBModel) syncableModel).getIdInDatabase())));
                } else if (syncableModel instanceof HostDBModel) {
                    arrayList.add(new SourceEntitiesArgData(syncableModel.getClass(), Long.valueOf(((HostDBModel) syncableModel).getIdInDatabase())));
                } else if (syncableModel instanceof RuleDBModel) {
                    arrayList.add(new SourceEntitiesArgData(syncableModel.getClass(), Long.valueOf(((RuleDBModel) syncableModel).getIdInDatabase())));
                } else if (syncableModel instanceof GroupDBModel) {
                    arrayList.add(new SourceEntitiesArgData(syncableModel.getClass(), Long.valueOf(((GroupDBModel) syncableModel).getIdInDatabase())));
                } else if (syncableModel instanceof SnippetDBModel) {
                    arrayList.add(new SourceEntitiesArgData(syncableModel.getClass(), Long.valueOf(((SnippetDBModel) syncableModel).getIdInDatabase())));
                } else if (syncableModel instanceof SnippetPackageDBModel) {
                    arrayList.add(new SourceEntitiesArgData(syncableModel.getClass(), Long.valueOf(((SnippetPackageDBModel) syncableModel).getIdInDatabase())));
                } else if (syncableModel instanceof SshKeyDBModel) {
                    arrayList.add(new SourceEntitiesArgData(syncableModel.getClass(), Long.valueOf(((SshKeyDBModel) syncableModel).getIdInDatabase())));
                } else {
                    // The message concatenates the class with no separator between text and class
                    // name.
                    throw new IllegalStateException("Can't find model class to convert" + syncableModel.getClass());
                }
            }
            Object[] array = arrayList.toArray(new SourceEntitiesArgData[0]);
            return (SourceEntitiesArgData[]) array;
        }

        public final CalteToData buildConflictsData(VaultKeyId selectedVaultKeyId, String action) {
            // The vault key id is first turned into a specification, then run through
            // buildSpecRequest. Every field of the resulting flow data is copied into CalteToData,
            // alongside the original key id.
            VaultSelectorFlowData buildSpecRequest = buildSpecRequest(VaultKeyUtils.toSpecification(selectedVaultKeyId), action);
            return new CalteToData(selectedVaultKeyId, buildSpecRequest.isEditingMode(), buildSpecRequest.getActionType(), buildSpecRequest.isSuccessScreenNeeded(), buildSpecRequest.isVaultChangingFlow(), buildSpecRequest.isNeedInfoMessage(), buildSpecRequest.getInitialVaultKeyId(), buildSpecRequest.getCredentialsMode());
        }

        public final VaultSelectorFlowData buildSpecRequest(VaultKeyIdSpecification vaultKeyIdSpecification, String action) {
            // Apart from the specification and action, every argument is a constant, so two calls
            // with the same inputs produce equal settings; the initial key is always the default
            // one and credentials mode is "no_credentials_sharing".
            return new VaultSelectorFlowData(vaultKeyIdSpecification, false, action, true, true, false, VaultKeyId.Companion.getDefault(), "no_credentials_sharing");
        }

        public final List<Class<? extends SyncableModel>> getRuleModelClassList() {
            return ConflictsArgMapper.getRuleModelClasses();
        }

        /**
         * Reverses toSourceEntitiesArgs by picking the adapter from the stored class with an exact
         * equality test, not instanceof. An empty input returns an empty list, and an unlisted
         * class throws.
         */
        public final List<SyncableModel> resolveSourceEntities(List<SourceEntitiesArgData> sourceEntitiesArgData) {
            SyncableModel itemByLocalId;
            ArrayList arrayList = new ArrayList();
            Iterator<SourceEntitiesArgData> it = sourceEntitiesArgData.iterator();
            while (it.hasNext()) {
                SourceEntitiesArgData data = it.next();
                Class<?> entityType = data.getEntityType();
                if (Objects.equals(entityType, IdentityDBModel.class)) {
                    itemByLocalId = ServiceContainer.getInstance().getIdentityDBAdapter().getItemByLocalId(Long.valueOf(data.getLocalId()));
                } else if (Objects.equals(entityType, HostDBModel.class) || Objects.equals(entityType, HostWithTagsModel.class)) {
                    itemByLocalId = ServiceContainer.getInstance().getHostDBAdapter().getItemByLocalId(Long.valueOf(data.getLocalId()));
                } else if (Objects.equals(entityType, RuleDBModel.class)) {
                    itemByLocalId = ServiceContainer.getInstance().getPFRulesDBAdapter().getItemByLocalId(Long.valueOf(data.getLocalId()));
                } else if (Objects.equals(entityType, GroupDBModel.class)) {
                    itemByLocalId = ServiceContainer.getInstance().getGroupDBAdapter().getItemByLocalId(Long.valueOf(data.getLocalId()));
                } else if (Objects.equals(entityType, SnippetDBModel.class)) {
                    itemByLocalId = ServiceContainer.getInstance().getSnippetDBAdapter().getItemByLocalId(Long.valueOf(data.getLocalId()));
                } else if (Objects.equals(entityType, SnippetPackageDBModel.class)) {
                    itemByLocalId = ServiceContainer.getInstance().getSnippetPackageDBAdapter().getItemByLocalId(Long.valueOf(data.getLocalId()));
                } else if (Objects.equals(entityType, SshKeyDBModel.class)) {
                    itemByLocalId = ServiceContainer.getInstance().getSshKeyDBAdapter().getItemByLocalId(Long.valueOf(data.getLocalId()));
                } else {
                    throw new IllegalStateException("Can't find model class name to convert" + data.getEntityType());
                }
                // Rows no longer in the database are skipped silently, so the result can be
                // shorter than the input and gives no sign of which entries vanished.
                if (itemByLocalId != null) {
                    arrayList.add(itemByLocalId);
                }
            }
            return arrayList;
        }

        /**
         * Returns the shared static map itself rather than a per-call map.
         */
        public final Map<Class<? extends SyncableModel>, Integer> getIconResIdMap() {
            return ConflictsArgMapper.getIconResIds();
        }

        public final Map<Class<? extends SyncableModel>, Integer> getTitleResIdMap() {
            return ConflictsArgMapper.getTitleResIds();
        }
    }

    public static final List<Class<? extends SyncableModel>> getRuleModelClasses() {
        return ruleModelClasses;
    }

    public static final Map<Class<? extends SyncableModel>, Integer> getIconResIds() {
        return iconResIds;
    }

    public static final Map<Class<? extends SyncableModel>, Integer> getTitleResIds() {
        return titleResIds;
    }

    private final Map<Class<? extends SyncableModel>, Integer> buildTitleResIds() {
        // HostDBModel and HostWithTagsModel share the hosts plural; GroupDBModel and
        // SnippetPackageDBModel have no entry, so looking them up yields null.
        return MapsKt.mapOf(new Pair(HostDBModel.class, Integer.valueOf(R.plurals.conflicts_hosts_plurals)), new Pair(SshKeyDBModel.class, Integer.valueOf(R.plurals.conflicts_keys_plurals)), new Pair(SnippetDBModel.class, Integer.valueOf(R.plurals.conflicts_snippets_plurals)), new Pair(HostWithTagsModel.class, Integer.valueOf(R.plurals.conflicts_hosts_plurals)), new Pair(RuleDBModel.class, Integer.valueOf(R.plurals.conflicts_rules_plurals)), new Pair(IdentityDBModel.class, Integer.valueOf(R.plurals.conflicts_identities_plurals)));
    }

    private final Map<Class<? extends SyncableModel>, Integer> buildIconResIds() {
        // Rules get one generic icon here, unlike the per-type icons that getRuleIconResId picks
        // for individual conflict records.
        return MapsKt.mapOf(new Pair(HostDBModel.class, Integer.valueOf(R.drawable.ic_host_oval_active)), new Pair(SshKeyDBModel.class, Integer.valueOf(R.drawable.ic_key_oval)), new Pair(SnippetDBModel.class, Integer.valueOf(R.drawable.ic_snippet_oval)), new Pair(HostWithTagsModel.class, Integer.valueOf(R.drawable.ic_host_oval_active)), new Pair(RuleDBModel.class, Integer.valueOf(R.drawable.ic_l_rule)), new Pair(IdentityDBModel.class, Integer.valueOf(R.drawable.ic_identity_circle)));
    }
}
