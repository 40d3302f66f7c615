/*
 * Draws a small terminal emulator into a bitmap under a bundled colour scheme and checks pixel
 * colours, then checks that a larger font size widens the cells and that an unknown scheme name
 * gives the default scheme. The schemes come from the repository in the service locator through
 * its suspending awaitSchemes, run to completion with runBlocking on the IO dispatcher. The
 * emulator then takes a scheme and a text style. The cell size, read from that style after it is
 * applied, locates the cell whose pixel is sampled.
 */
package app.terminal2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

import app.di.ServiceLocator;
import app.terminal4.TerminalEmulator;
import app.terminal4.TerminalModelFactory;

import terminal.TerminalParser;

import java.util.Map;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A colour scheme from the bundled ones, a font and a font size change how the terminal
 * screen is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TerminalAppearanceTest {

    @SuppressWarnings("unchecked")
    private static Map<String, SessionSettings> schemes() throws InterruptedException {
        TerminalSchemeRepository repository = ServiceLocator.getTerminalSchemeRepository();
        // Called from Java, runBlocking takes the suspend block as a (scope, continuation) lambda
        // and returns a plain Object, hence the unchecked cast that the annotation silences.
        return (Map<String, SessionSettings>) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> repository.awaitSchemes(continuation));
    }

    @Test
    public void schemeAndFontSizeChangeTheDrawnScreen() throws Exception {
        Map<String, SessionSettings> schemes = schemes();
        // The key set is the failure message, so a missing name shows which schemes were actually
        // loaded.
        assertTrue(schemes.keySet().toString(), schemes.containsKey("Dracula"));

        TerminalEmulator emulator = TerminalModelFactory.create("xterm", 4, 10);
        emulator.setSessionSettings(schemes.get("Dracula"));
        TerminalSettings style = new TerminalSettings();
        style.setTypeface(Typeface.MONOSPACE);
        style.setFontSize(20);
        emulator.setTextStyle(style);
        // Kept to compare with the cell width once the same style is reapplied at font size 40.
        int smallCell = style.getCellWidth();

        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        emulator.drawBuffer(new Canvas(bitmap), 0, 0);
        // A point near the bitmap's far corner, drawn before anything is written, must carry the
        // scheme's colour #282a36.
        assertEquals(Color.parseColor("#282a36"), bitmap.getPixel(390, 190));

        // A red background in the ninth column is drawn in the scheme's red, also on a later draw.
        new TerminalParser(emulator).write("\u001b[1;9H\u001b[41m \u001b[0m");
        emulator.drawBuffer(new Canvas(bitmap), 0, 0);
        // A second draw over the same bitmap must leave the written cell in the same colour as the
        // first.
        emulator.drawBuffer(new Canvas(bitmap), 0, 0);
        // Centre of the ninth column, index 8: with a cell width of 12 the x is 12 * 8 + 6 = 102.
        int x = style.getCellWidth() * 8 + style.getCellWidth() / 2;
        // Half a cell down keeps the sample inside the first row, the row that the 1;9H cursor
        // move targets.
        assertEquals(Color.parseColor("#ff5555"), bitmap.getPixel(x, style.getCellHeight() / 2));

        style.setFontSize(40);
        emulator.setTextStyle(style);
        // The width is read back from the same style object after setTextStyle, so it must grow
        // with the font size.
        assertTrue(style.getCellWidth() > smallCell);

        // A scheme that isn't bundled falls back to the default one.
        SessionSettings fallback = ServiceLocator.getTerminalSchemeRepository().getSchemeOrFallback("No Such Scheme");
        // Only the names are compared, so any default scheme passes as long as the fallback
        // carries its name.
        assertEquals(TerminalSchemeRepository.Companion.getDefaultScheme().getName(), fallback.getName());
    }
}
