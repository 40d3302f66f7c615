/*
 * Provides the fixed catalogue of terminal theme previews as one shared list. Seven presets are
 * built once as static values, each with its name, colours made by ColorKt.d from literal longs,
 * and the selected flag off. The list puts a copy of the first preset, marked as selected, at its
 * head, followed by the other six unchanged.
 */
package terminal.appearance;

import java.util.List;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.collections.CollectionsKt;

public final class TerminalThemes {

    /**
     * Singleton: the constructor is private, so this is the only instance.
     */
    public static final TerminalThemes instance = new TerminalThemes();

    public static final int THEME_COUNT = 8;

    /**
     * Passing mask 4 to the bridge constructor forces isSelected to false, whatever the third
     * argument holds.
     */
    private static final TerminalThemePreviewColors defaultDark = new TerminalThemePreviewColors(
        "Nimbus Dark",
        ColorKt.d(4279506729L),
        false,
        ColorKt.d(4280399208L),
        ColorKt.d(2149692776L),
        ColorKt.d(4278223971L),
        ColorKt.d(4280399208L),
        ColorKt.d(4287467941L),
        4,
        null
    );

    private static final TerminalThemePreviewColors solarizedLight = new TerminalThemePreviewColors(
        "Solarized Light",
        ColorKt.d(4294833891L),
        false,
        ColorKt.d(4284840835L),
        ColorKt.d(2154133369L),
        ColorKt.d(4287603466L),
        ColorKt.d(4284839801L),
        ColorKt.d(4288452230L),
        4,
        null
    );

    private static final TerminalThemePreviewColors cyberpunk = new TerminalThemePreviewColors(
        "Cyberpunk",
        ColorKt.d(4281543255L),
        false,
        ColorKt.d(4293256677L),
        ColorKt.d(2162550245L),
        ColorKt.d(4278311551L),
        ColorKt.d(4280415932L),
        ColorKt.d(4286674104L),
        4,
        null
    );

    private static final TerminalThemePreviewColors hackerGreen = new TerminalThemePreviewColors(
        "Hacker Green",
        ColorKt.d(4278324993L),
        false,
        ColorKt.d(4279677198L),
        ColorKt.d(2161442753L),
        ColorKt.d(4287024771L),
        ColorKt.d(4279619597L),
        ColorKt.d(4281115711L),
        4,
        null
    );

    private static final TerminalThemePreviewColors hackerBlue = new TerminalThemePreviewColors(
        "Hacker Blue",
        ColorKt.d(4278256917L),
        false,
        ColorKt.d(4279351295L),
        ColorKt.d(2160190719L),
        ColorKt.d(4283604157L),
        ColorKt.d(4279285503L),
        ColorKt.d(4281102756L),
        4,
        null
    );

    private static final TerminalThemePreviewColors tokyoDay = new TerminalThemePreviewColors(
        "Tokyo Day",
        ColorKt.d(4292993767L),
        false,
        ColorKt.d(4281291944L),
        ColorKt.d(2151112895L),
        ColorKt.d(4283460913L),
        ColorKt.d(4281819327L),
        ColorKt.d(4285888645L),
        4,
        null
    );

    private static final TerminalThemePreviewColors plasticWorld = new TerminalThemePreviewColors(
        "Plastic World",
        ColorKt.d(4293547713L),
        false,
        ColorKt.d(4294961626L),
        ColorKt.d(2164255194L),
        ColorKt.d(4288272237L),
        ColorKt.d(4290444427L),
        ColorKt.d(4294957554L),
        4,
        null
    );

    /**
     * Mask 251 = 255 - 4 keeps every field of the first preset except isSelected, which is set to
     * true, so the first theme is the selected one. The zero and null arguments are ignored.
     */
    private static final List<TerminalThemePreviewColors> themes = CollectionsKt.listOf(new TerminalThemePreviewColors[]{
        TerminalThemePreviewColors.copy$default(
            defaultDark, null, 0L, true, 0L, 0L,
            0L, 0L, 0L, 251, null
        ),
        solarizedLight,
        cyberpunk,
        hackerGreen,
        hackerBlue,
        tokyoDay,
        plasticWorld
    });

    /**
     * Returns the same static list on every call, so all callers share one catalogue.
     */
    public final List<TerminalThemePreviewColors> getThemes() {
        return themes;
    }

    private TerminalThemes() {
    }
}
