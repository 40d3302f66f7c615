package keyselector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.theme.ExtendedMaterialTheme
import app.theme.PanelColors

/** The key selector top bar's back icon: the first commit's singleton lambda. */
@Composable
internal fun BackIcon() {
    ComposableSingletonsSshKeySelectBaseTopAppBarKt.INSTANCE.backIconLambda.invoke(currentComposer, 0)
}

/** The key selector top bar's search icon: the first commit's singleton lambda. */
@Composable
internal fun SearchIcon() {
    ComposableSingletonsSshKeySelectBaseTopAppBarKt.INSTANCE.searchIconLambda.invoke(currentComposer, 0)
}

/** The top bar's container while highlighted (the list scrolled under it), and otherwise. */
internal val PanelColors.topBarActive: Color
    @Composable
    get() = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).backgroundAlt.toULong())

internal val PanelColors.topBarInactive: Color
    @Composable
    get() = Color(ExtendedMaterialTheme.INSTANCE.getColors(currentComposer, 0).background.toULong())
