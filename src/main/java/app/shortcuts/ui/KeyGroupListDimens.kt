package app.shortcuts.ui

import androidx.compose.ui.unit.dp

/** Height of one key group row in the key groups list. */
val KeyGroupItemHeight = 60.dp

/** Gap between two key group rows. */
val KeyGroupItemSpacing = 5.dp

/** Space on the left and right of the key groups list. */
val KeyGroupListHorizontalPadding = 15.dp

/** Space above the first key group row. */
val KeyGroupListTopPadding = 10.dp
