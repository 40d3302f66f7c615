package snippets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import app.ui.sort.SortingActionIconWithSelectorKt
import com.server.auditor.ssh.client.utils.sort.TermiusSortType
import theme.BrandTypography

/** The sort icon with its type selector, under the names the snippets screen's base bar uses. */
@Composable
internal fun SortingActionIconWithSelector(
    currentlyActiveType: TermiusSortType,
    onSortClick: () -> Unit,
    onSortingChanged: (TermiusSortType) -> Unit,
    sortEnabled: Boolean,
    onSearchClose: () -> Unit,
) {
    SortingActionIconWithSelectorKt.SortingActionIconWithSelector(
        currentlyActiveType, onSortClick, sortEnabled, onSortingChanged, onSearchClose, currentComposer, 0,
    )
}

/** The package title bar content (the first commit's Java composable) for the Kotlin bar. */
@Composable
internal fun SnippetsScreenPackageTopBarContent(currentPackageName: String) {
    SnippetsScreenPackageTopBarContentKt.SnippetsScreenPackageTopBarContent(currentPackageName, currentComposer, 0)
}

/** The top bar title's style. */
internal val BrandTypography.appBarTitle: TextStyle get() = title
