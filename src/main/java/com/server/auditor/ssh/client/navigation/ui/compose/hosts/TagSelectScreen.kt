/*
 * The tag picker of the host editor. registerTagSelectRoute decodes a TagSelectRoute and shows
 * TagSelectScreen with the route's tag ids and vault. The screen reads the vault's tags from the
 * tag database adapter on the IO dispatcher and keeps the picked ids in saveable state. It filters
 * rows by the search text and draws them through TagList and TagRow. System back and the top bar's
 * back icon both hand the picked ids to onBack. The route then stores them in the previous back
 * stack entry's savedStateHandle under "selected_tags" and pops the picker.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.di.ServiceContainer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationTransitions
import com.server.auditor.ssh.client.navigation.ui.compose.components.TermiusSearchField
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.HostsNavGraphRoute
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A tag of the picker's list: its row id, title and whether the host has it. */
data class TagItem(val id: Long, val title: String, val isSelected: Boolean)

/**
 * The picker's tags: a tap on a row, or on its check, calls [onTagClick] or [onTagCheckClick]
 * with the tag's id, a long press [onTagLongClick].
 */
@Composable
fun TagList(
    tags: List<TagItem>,
    onTagClick: (Long) -> Unit,
    onTagCheckClick: (Long) -> Unit,
    onTagLongClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    /**
     * Rows are keyed by tag id, so a row keeps its identity while the search filter adds or
     * removes other rows. LazyColumn rejects duplicate keys, so the ids in tags must be distinct.
     */
    LazyColumn(modifier) {
        // Every row is passed isDisabled = false, so each row and its check always take taps.
        items(tags, key = { it.id }) { tag ->
            TagRow(
                tag.title,
                tag.isSelected,
                { onTagClick(tag.id) },
                { onTagCheckClick(tag.id) },
                false,
                { onTagLongClick(tag.id) },
                Modifier.fillMaxWidth(),
            )
        }
    }
}

/** A tag's row: its title, and a check while the tag is picked; a disabled row takes no taps. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TagRow(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    onCheckClick: () -> Unit,
    isDisabled: Boolean,
    onLongClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row handles taps and long presses. Only a picked tag has a trailing check, so an
    // unpicked row has no trailing content.
    ListItem(
        headlineContent = { Text(title) },
        trailingContent = {
            if (isSelected) {
                // The check has its own tap target, separate from the row's click. It is enabled
                // or disabled along with the row.
                IconButton(onClick = onCheckClick, enabled = !isDisabled) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            }
        },
        modifier = modifier.combinedClickable(enabled = !isDisabled, onLongClick = onLongClick, onClick = onClick),
    )
}

/**
 * The host editor's tag picker: the tags of the vault [vaultKeyId], those in [selectedTagIds]
 * checked; a tap picks or drops a tag, the search action narrows the list by title. Back hands the
 * picked tags' ids to the editor ([onBack]). The icons are the first commit's singletons
 * ([ComposableSingletons]).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TagSelectScreen(
    selectedTagIds: List<Long>,
    vaultKeyId: VaultKeyId,
    onBack: (List<Long>) -> Unit,
) {
    // Set from selectedTagIds on first composition only; a later change to selectedTagIds does not
    // reset it. Being saveable, it survives recreation of the screen.
    var picked by rememberSaveable { mutableStateOf(selectedTagIds) }
    // Kept with plain remember, so the tags are read again after recreation. The list shows no
    // rows until the read finishes.
    var tags by remember { mutableStateOf(emptyList<Pair<Long, String>>()) }
    // Saveable, while query below is not. After recreation the search field can be open with an
    // empty query, which shows every tag.
    var isSearchOpen by rememberSaveable { mutableStateOf(false) }
    var query by remember { mutableStateOf(TextFieldValue("")) }
    // Keyed on vaultKeyId: the read runs again when the vault changes and is cancelled when the
    // screen leaves composition.
    LaunchedEffect(vaultKeyId) {
        // The database read runs off the main thread; only the finished list is assigned to tags.
        tags = withContext(Dispatchers.IO) {
            // Keeps the non-deleted tags of this vault, turns a null title into "", and sorts
            // case-insensitively. For example, "beta" and "Alpha" end up as Alpha, beta.
            ServiceContainer.getInstance().getTagDBAdapter().itemListWhichNotDeleted
                .filter { it.vaultKeyId == vaultKeyId }
                .map { it.idInDatabase to it.title.orEmpty() }
                .sortedBy { it.second.lowercase() }
        }
    }
    // Back does not pop the screen itself. The caller's onBack has to close it, as
    // registerTagSelectRoute does.
    BackHandler { onBack(picked) }
    // Assigning a new list changes the state and triggers recomposition. Picked [3, 7]: tapping 7
    // gives [3], then tapping 5 gives [3, 5]. Order follows taps, not the list. If an id appears
    // twice, minus drops only its first copy.
    val toggle = { id: Long -> picked = if (id in picked) picked - id else picked + id }
    // The icon lambdas below are invoked directly with the current composer and 0 as their second
    // argument.
    val icons = ComposableSingletons.instance
    // The list shows tags whose title contains the query, ignoring case; an empty query matches
    // every tag. The Scaffold's padding is applied so rows are not covered by the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (isSearchOpen) {
                        // Dismissing the field closes search and clears the query, so the full
                        // list comes back.
                        TermiusSearchField(
                            value = query,
                            isActive = true,
                            onValueChange = { query = it },
                            onDismiss = {
                                isSearchOpen = false
                                query = TextFieldValue("")
                            },
                            onActivate = {},
                            singleLine = true,
                        )
                    } else {
                        // Title shown while search is closed.
                        Text(stringResource(R.string.tags_title))
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { onBack(picked) }) {
                        (icons.backIconLambda as ComposableLambda).invoke(currentComposer, 0)
                    }
                },
                actions = {
                    if (!isSearchOpen) {
                        // The search action is hidden while the field is open, so search cannot be
                        // opened twice.
                        IconButton(onClick = { isSearchOpen = true }) {
                            (icons.searchIconLambda as ComposableLambda).invoke(currentComposer, 0)
                        }
                    }
                },
            )
        },
    ) { padding ->
        TagList(
            tags.filter { it.second.contains(query.text, ignoreCase = true) }
                .map { (id, title) -> TagItem(id, title, id in picked) },
            toggle,
            toggle,
            {},
            Modifier.fillMaxSize().padding(padding),
        )
    }
}

/** Registers the tag picker; back hands the picked tags to the editor below ("selected_tags"). */
fun NavGraphBuilder.registerTagSelectRoute(navController: NavHostController) {
    // The typeMap lets the VaultKeyId argument go through navigation arguments. Enter and pop use
    // the same transitions in each direction.
    composable<HostsNavGraphRoute.TagSelectRoute>(
        typeMap = mapOf(VaultKeyId.navTypeEntry()),
        enterTransition = { NavigationTransitions.enterTransition() },
        exitTransition = { NavigationTransitions.exitTransition() },
        popEnterTransition = { NavigationTransitions.enterTransition() },
        popExitTransition = { NavigationTransitions.exitTransition() },
    ) { navBackStackEntry ->
        val route = navBackStackEntry.toRoute<HostsNavGraphRoute.TagSelectRoute>()
        // The route's tag ids are the first pick.
        TagSelectScreen(route.tags, route.vaultKeyId) { picked ->
            navController.previousBackStackEntry?.savedStateHandle?.set("selected_tags", ArrayList(picked))
            // The result is set before popping so the editor can read it when it returns. If there
            // is no previous entry, the ids are dropped, but the pop still happens.
            navController.popBackStack()
        }
    }
}
