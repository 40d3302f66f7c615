package icons

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.HistoryIcon
import app.icons.IconPack
import app.icons.SearchIcon

/** The app's icon pack, with the icons the terminal panels name. */
val AppIcons: IconPack get() = IconPack.INSTANCE

val IconPack.Search: ImageVector get() = SearchIcon.getSearchIcon(this)

val IconPack.History: ImageVector get() = HistoryIcon.getHistoryIcon(this)
