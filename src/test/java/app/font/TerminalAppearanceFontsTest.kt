/*
 * Resolves the app's Compose font families to Android Typefaces under Robolectric's native
 * graphics. Each must be a face loaded from the font resources rather than the platform default,
 * and bold weights must give bold faces.
 */
package app.font

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.createFontFamilyResolver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The fonts the appearance settings and the themes offer load from the app's font resources,
 * each weight from its own face.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TerminalAppearanceFontsTest {

    /**
     * One resolver, built on the test application, serves every lookup.
     */
    private val resolver = createFontFamilyResolver(RuntimeEnvironment.getApplication())

    /**
     * resolve gives a State whose value, on Android, is the Typeface for that family and weight.
     */
    private fun typeface(family: androidx.compose.ui.text.font.FontFamily, weight: FontWeight) =
        resolver.resolve(family, weight).value as Typeface

    @Test
    fun monospaceFamiliesLoadTheirWeightsFromFontResources() {
        val regular = typeface(SourceCodeProFonts.getSourceCodeProFamily(), FontWeight.Normal)
        val bold = typeface(SourceCodeProFonts.getSourceCodeProFamily(), FontWeight.Bold)
        // A resolved face distinct from the platform default shows that the font resource was
        // loaded.
        assertNotSame(Typeface.DEFAULT, regular)
        assertFalse(regular.isBold)
        assertTrue(bold.isBold)
        assertNotSame(Typeface.DEFAULT, typeface(IbmPlexMonoFonts.getIbmPlexMonoFamily(), FontWeight.Normal))
    }

    @Test
    fun interfaceFamilyGivesBookAndBlackFaces() {
        // Weight 450 resolves to a face that is not bold, and weight 900 to a bold one.
        assertFalse(typeface(CircularFonts.getCircularFontFamily(), FontWeight(450)).isBold)
        assertTrue(typeface(CircularFonts.getCircularFontFamily(), FontWeight(900)).isBold)
    }
}
