/*
 * Exposes the shared icon pack plus four extension properties on it, each fetching its vector from
 * a getter that takes the pack as its argument.
 */
package icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.HistoryIcon
import app.icons.IconPack
import app.icons.PlusKt
import app.icons.SearchIcon
import app.icons.SnippetsOutlineKt

/** The app's icon pack, with the icons the terminal panels name. */
val AppIcons: IconPack get() = IconPack.INSTANCE

val IconPack.Search: ImageVector get() = SearchIcon.getSearchIcon(this)

val IconPack.History: ImageVector get() = HistoryIcon.getHistoryIcon(this)

val IconPack.Plus: ImageVector get() = PlusKt.getPlusIcon(this)

val IconPack.SnippetsOutline: ImageVector get() = SnippetsOutlineKt.getSnippetsOutline(this)
