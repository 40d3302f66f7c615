/*
 * Turns the hosts screen state into an ordered map from section headers to lists of row data for
 * the grouped hosts list. buildScreenItems reads the state's mixed item list three times, each
 * pass keeping one item type, and maps every kept item to a GroupHostItemData with an id, a row
 * type string, a title, a subtitle and an icon. Sections go in a fixed order: quick actions at the
 * top level only, then recent connections, groups and hosts. Any section with no rows is left out.
 * Icons come from the OS icon mapper and host subtitles from the label builder, both passed to the
 * constructor.
 */
package app.recent;

import android.content.Context;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.BaseChildrenTask;
import com.server.auditor.ssh.client.fragments.hostngroups.GroupItem;
import com.server.auditor.ssh.client.fragments.hostngroups.HostItem;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupHostItemData;
import com.server.auditor.ssh.client.navigation.ui.compose.components.GroupsAndHostsHeader;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.HostsScreenViewModel;

import app.meltaren.MeltaRen;
import app.session.ConnectionLabelBuilder;
import app.session.OsIconMapper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HostsScreenMapper {
    public static final Companion Companion = new Companion();
    /**
     * Plural text pattern for a group's host count, read from resources once in the constructor
     * and reused for every group row.
     */
    private final String hostsPluralPattern;
    private final OsIconMapper meltaRenUseCase;
    private final ConnectionLabelBuilder connectionTagsUseCase;
    private final Context context;
    public static final int SPAN_COUNT = 8;

    public HostsScreenMapper(OsIconMapper meltaRenUseCase, ConnectionLabelBuilder connectionTagsUseCase, Context context) {
        Intrinsics.checkNotNullParameter(meltaRenUseCase, "getMeltaRenUseCase");
        Intrinsics.checkNotNullParameter(connectionTagsUseCase, "getConnectionTagsUseCase");
        Intrinsics.checkNotNullParameter(context, "context");
        this.meltaRenUseCase = meltaRenUseCase;
        this.connectionTagsUseCase = connectionTagsUseCase;
        this.context = context;
        String string = context.getResources().getString(R.string.hosts_plurals);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.hostsPluralPattern = string;
    }

    /**
     * Keys go into a LinkedHashMap in display order. A top-level state with no items still yields
     * the quick-action section, while a state with a parent group and no items yields an empty
     * map.
     */
    public final Map buildScreenItems(HostsScreenViewModel.HostsScreenState data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Map linkedHashMap = new LinkedHashMap();
        // Quick actions are shown only at the top level
        if (data.getParentGroup() == null) {
            // The quick-action section's header has empty text.
            GroupsAndHostsHeader screenHeader = new GroupsAndHostsHeader("");
            // Four fixed rows with ids -4 to -1 in this order; each has its own action type
            // string, a title from resources and an empty subtitle.
            List connectedActions = CollectionsKt.listOf(new GroupHostItemData[]{
                    new GroupHostItemData(-4L,
                            "LOCAL_TERMINAL_ACTION_ITEM_TYPE",
                            this.context.getString(R.string.local_alias_hint),
                            "",
                            MeltaRen.DefaultIcon.instance,
                            false,
                            32, null
                    ),
                    new GroupHostItemData(-3L,
                            "OPEN_NEW_SFTP_CONNECTION_ACTION_ITEM_TYPE",
                            this.context.getString(R.string.new_sftp_connection),
                            "",
                            new MeltaRen.CustomIcon(R.drawable.ic_sftp_file_folder),
                            false,
                            32, null
                    ),
                    new GroupHostItemData(-2L,
                            "DISCOVER_DEVICES_ACTION_ITEM_TYPE",
                            this.context.getString(R.string.discover_local_hosts),
                            "",
                            MeltaRen.DefaultIcon.instance,
                            false,
                            32, null
                    ),
                    new GroupHostItemData(-1L,
                            "SERIAL_DEVICES_ACTION_ITEM_TYPE",
                            this.context.getString(R.string.serial_connection_suggestion_title),
                            "",
                            MeltaRen.DefaultIcon.instance,
                            false,
                            32, null
                    )
            });
            linkedHashMap.put(screenHeader, connectedActions);
        }
        // First pass: only BaseChildrenTask items become recent-connection rows, and items of
        // other types are skipped here.
        Iterable<?> items = data.getItems();
        Collection historyItems = new ArrayList<>();
        for (Object element : items) {
            if (element instanceof BaseChildrenTask) {
                historyItems.add(element);
            }
        }
        // Sized to the filtered count, because collectionSizeOrDefault returns a Collection's size
        // and uses 10 only for other iterables.
        List connectedHosts = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) historyItems, 10));
        for (BaseChildrenTask baseItem : (Iterable<BaseChildrenTask>) historyItems) {
            // The row type depends on the history entry's connection: a Host gives
            // HISTORY_HOST_ITEM_TYPE and any other connection gives HISTORY_ITEM_TYPE. The id is
            // the connection's id, and the icon follows its OS model type.
            GroupHostItemData item = new GroupHostItemData(
                    baseItem.getHistoryItem().getConnection().getId(),
                    baseItem.getHistoryItem().getConnection() instanceof Host ? "HISTORY_HOST_ITEM_TYPE" : "HISTORY_ITEM_TYPE",
                    baseItem.getHistoryItem().getTitle(),
                    baseItem.getHistoryItem().getSubtitle(),
                    this.meltaRenUseCase.getMeltaRen(baseItem.getHistoryItem().getConnection().getOsModelType()),
                    false,
                    32, null
            );
            connectedHosts.add(item);
        }
        List groups = connectedHosts;
        // The Recent connections header is added only when at least one history row exists.
        if (groups.isEmpty() == false) {
            GroupsAndHostsHeader header = new GroupsAndHostsHeader("Recent connections");
            linkedHashMap.put(header, groups);
        }
        // Second pass over the same items keeps GroupItem entries for the Groups section.
        Iterable<?> items2 = data.getItems();
        Collection groupItems = new ArrayList<>();
        for (Object element : items2) {
            if (element instanceof GroupItem) {
                groupItems.add(element);
            }
        }
        List connectedGroups = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) groupItems, 10));
        for (GroupItem groupItem : (Iterable<GroupItem>) groupItems) {
            // The value of getCountAllNestedHosts fills argument {0} of the plural pattern, giving
            // the group's subtitle.
            String description = MessageFormat.format(
                    this.hostsPluralPattern,
                    groupItem.getGroup().getCountAllNestedHosts()
            );

            // Group rows use the group's database id and the shared group icon rather than an OS
            // icon.
            GroupHostItemData item = new GroupHostItemData(
                    groupItem.getGroup().getIdInDatabase(),
                    "GROUP_ITEM_TYPE",
                    groupItem.getGroup().getTitle(),
                    description,
                    MeltaRen.GroupIcon.instance,
                    false,
                    32, null
            );
            connectedGroups.add(item);
        }
        List list = connectedGroups;
        if (list.isEmpty() == false) {
            GroupsAndHostsHeader header2 = new GroupsAndHostsHeader("Groups");
            linkedHashMap.put(header2, list);
        }
        // Third pass turns HostItem entries into Hosts rows.
        Iterable<?> items3 = data.getItems();
        Collection hostItems = new ArrayList<>();
        for (Object element : items3) {
            if (element instanceof HostItem) {
                hostItems.add(element);
            }
        }
        List connectedHosts2 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) hostItems, 10));
        for (HostItem hostItemDB : (Iterable<HostItem>) hostItems) {
            // The title is the host's header text. The subtitle is built from the host together
            // with the state's tags and tag-to-host links, using the application context rather
            // than the mapper's own context.
            GroupHostItemData item2 = new GroupHostItemData(
                    hostItemDB.getHost().getId(),
                    "HOST_ITEM_TYPE",
                    hostItemDB.getHost().getHeaderText(),
                    this.connectionTagsUseCase.buildLabelText(
                            this.context.getApplicationContext(),
                            hostItemDB.getHost(),
                            data.getTags(),
                            data.getTagHosts()
                    ),
                    this.meltaRenUseCase.getMeltaRen(hostItemDB.getHost().getOsModelType()),
                    false,
                    32, null
            );
            connectedHosts2.add(item2);
        }
        List hosts = connectedHosts2;
        if (hosts.isEmpty() == false) {
            GroupsAndHostsHeader header3 = new GroupsAndHostsHeader("Hosts");
            linkedHashMap.put(header3, hosts);
        }
        // Returns a copy of the built map; Kotlin's toMap keeps entry order, so sections stay in
        // the order they were added.
        return MapsKt.toMap(linkedHashMap);
    }

    public static final class Companion {

        private Companion() {
        }
    }
}
