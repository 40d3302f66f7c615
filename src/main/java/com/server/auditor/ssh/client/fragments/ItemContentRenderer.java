/*
 * Acts as the item lambda of a lazy list. invoke receives the item scope, index, Composer and
 * changed flags as plain objects, unboxes them and hands them to a private invoke. That method
 * looks up the item, wraps the index-reporting click and the kind-specific content into function
 * objects, and passes them with the section's size and flags to the screen's container composable.
 * All state is fixed at construction, so a changed selection or expanded flag needs a new
 * renderer.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.SetupTeamVaultShareEntitiesSectionType;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Draws one row of a section: the selectable container, shown while the section is expanded and
 * checked when its index is selected, around the content that fits the item's kind.
 */
public final class ItemContentRenderer implements Function4 {
    private final List items;
    private final SetupTeamVaultEntitiesToShareScreen screen;
    private final SetupTeamVaultShareEntitiesSectionType type;
    private final boolean expanded;
    /**
     * This set is matched with contains on a boxed Integer, so it must hold Integers: a Long 3
     * would never select row 3.
     */
    private final Set selectedItemsIndices;
    private final boolean enabled;
    private final Function1 onItemSelectionChange;

    public ItemContentRenderer(List items, SetupTeamVaultEntitiesToShareScreen screen,
            SetupTeamVaultShareEntitiesSectionType type, boolean expanded, Set selectedItemsIndices,
            boolean enabled, Function1 onItemSelectionChange) {
        this.items = items;
        this.screen = screen;
        this.type = type;
        this.expanded = expanded;
        this.selectedItemsIndices = selectedItemsIndices;
        this.enabled = enabled;
        this.onItemSelectionChange = onItemSelectionChange;
    }

    @Override
    public final Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        // The index arrives boxed as a Number and is narrowed with intValue before the lookup.
        invoke((LazyItemScope) itemScope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(LazyItemScope itemScope, final int index, Composer composer, int changed) {
        // An index outside items throws IndexOutOfBoundsException from List.get.
        final Object item = items.get(index);
        // The click hands the row's index, boxed, to onItemSelectionChange and reports nothing
        // else.
        Function0 onClick = () -> onItemSelectionChange.invoke(index);
        // The row content is deferred in a Function3 so the container composes it within its
        // RowScope.
        Function3 content = (rowScope, rowComposer, rowChanged) -> {
            itemContent((RowScope) rowScope, item, (Composer) rowComposer);
            return Unit.INSTANCE;
        };
        // The section's size and this index go to the container, along with whether the index is
        // selected.
        SetupTeamVaultEntitiesToShareScreen.accessSectionItemsContainer(screen, items.size(), index, expanded,
                selectedItemsIndices.contains(index), enabled, onClick, content, composer, 0);
    }

    private void itemContent(RowScope rowScope, Object item, Composer composer) {
        // The kinds are checked in a fixed order; an item of none of these kinds gets the
        // container with empty content.
        if (item instanceof GroupDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessGroupItemContent(screen, rowScope, (GroupDBModel) item, composer, 0);
        } else if (item instanceof HostDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessHostItemContent(screen, rowScope, (HostDBModel) item, composer, 0);
        } else if (item instanceof SnippetDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessSnippetItemContent(screen, rowScope, (SnippetDBModel) item, composer, 0);
        } else if (item instanceof SnippetPackageDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessSnippetPackageItemContent(screen, rowScope, (SnippetPackageDBModel) item, composer, 0);
        } else if (item instanceof RuleDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessPortForwardingItemContent(screen, rowScope, (RuleDBModel) item, composer, 0);
        } else if (item instanceof IdentityDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessIdentityItemContent(screen, rowScope, (IdentityDBModel) item, composer, 0);
        } else if (item instanceof SshKeyDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessSshKeyItemContent(screen, rowScope, (SshKeyDBModel) item, composer, 0);
        } else if (item instanceof KnownHostsDBModel) {
            SetupTeamVaultEntitiesToShareScreen.accessKnownHostItemContent(screen, rowScope, (KnownHostsDBModel) item, composer, 0);
        }
    }
}
