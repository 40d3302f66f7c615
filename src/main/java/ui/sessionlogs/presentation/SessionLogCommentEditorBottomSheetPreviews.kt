package ui.sessionlogs.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The comment editor sheet with its sheet state given, as its preview singletons (CommentEditorBottomSheetComposables) show it. */
@OptIn(ExperimentalMaterial3Api::class)
object SessionLogCommentEditorBottomSheet {

    @JvmStatic
    @Composable
    fun showBottomSheet(
        sheetState: SheetState,
        mode: CommentMode,
        onTextChange: (String) -> Unit,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
    ) = SessionLogCommentEditorBottomSheetImpl(sheetState, mode, onTextChange, onDismissRequest, modifier)
}
