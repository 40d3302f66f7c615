package typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.ExtendedMaterialTheme
import theme.BrandTypography

/** The theme's typography, as the Kotlin screens read it. */
val appTypography: BrandTypography
    @Composable
    get() = ExtendedMaterialTheme.INSTANCE.getTypography(currentComposer, 0)
