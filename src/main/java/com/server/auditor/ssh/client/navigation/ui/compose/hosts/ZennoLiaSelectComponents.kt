package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import theme.AppColors

/** The chain host screens' names for the panel colour (a screen shown beside another). */
val AppColors.surface: Color get() = panelBackground

val AppColors.backgroundSecondary: Color get() = panelBackground

/** A picker's breadcrumb title: the open group's name and its path menu (the Java composable). */
@Composable
fun GroupBreadcrumbsTitle(
    groupName: String,
    onGroupClick: () -> Unit,
    expanded: Boolean,
    itemsSelectable: Boolean,
    groupItems: List<GroupListItem>,
    onDismissGroupBreadcrumb: () -> Unit,
    onGroupItemClick: (Long?) -> Unit,
) {
    GroupBreadcrumbsTopBarContentKt.GroupBreadcrumbsTopBarContent(
        groupName, onGroupClick, expanded, itemsSelectable, groupItems, onDismissGroupBreadcrumb, onGroupItemClick,
        currentComposer, 0, 0
    )
}
