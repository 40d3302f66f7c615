package snippets

import androidx.compose.ui.text.TextStyle
import theme.BrandTypography

/** The snippet picker's top bar title, in the theme's title style. */
internal val BrandTypography.topBarTitle: TextStyle
    get() = title
