package sorting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.sort.SortingActionIconWithSelectorKt
import com.server.auditor.ssh.client.utils.sort.TermiusSortType

/** A top bar's sort action: the sort icon with its sort type popup (the Java composable). */
@Composable
fun SortTypeSelector(
    sortingType: TermiusSortType,
    onSortClicked: () -> Unit,
    isSelectorVisible: Boolean,
    onSortingChanged: (TermiusSortType) -> Unit,
    onDismissSortTypeSelector: () -> Unit,
) {
    SortingActionIconWithSelectorKt.SortingActionIconWithSelector(
        sortingType, onSortClicked, isSelectorVisible, onSortingChanged, onDismissSortTypeSelector,
        currentComposer, 0
    )
}
