package terminal.appearance;

import java.util.List;

import k2.t1_2;

import mv.v_2;

/**
 * Holds the fixed set of preview palettes for the terminal theme picker; the single shared
 * instance is reached through the static field.
 */
public final class TerminalThemes {

    public static final TerminalThemes instance = new TerminalThemes();

    /**
     * Count of static fields declared here, not of themes; the list holds seven entries.
     */
    public static final int THEME_COUNT = 8;

    private static final TerminalThemePreviewColors defaultDark = new TerminalThemePreviewColors(
        "Nimbus Dark",
        t1_2.d(4279506729L),
        false,
        t1_2.d(4280399208L),
        t1_2.d(2149692776L),
        t1_2.d(4278223971L),
        t1_2.d(4280399208L),
        t1_2.d(4287467941L),
        4,
        null
    );

    private static final TerminalThemePreviewColors solarizedLight = new TerminalThemePreviewColors(
        "Solarized Light",
        t1_2.d(4294833891L),
        false,
        t1_2.d(4284840835L),
        t1_2.d(2154133369L),
        t1_2.d(4287603466L),
        t1_2.d(4284839801L),
        t1_2.d(4288452230L),
        4,
        null
    );

    private static final TerminalThemePreviewColors cyberpunk = new TerminalThemePreviewColors(
        "Cyberpunk",
        t1_2.d(4281543255L),
        false,
        t1_2.d(4293256677L),
        t1_2.d(2162550245L),
        t1_2.d(4278311551L),
        t1_2.d(4280415932L),
        t1_2.d(4286674104L),
        4,
        null
    );

    private static final TerminalThemePreviewColors hackerGreen = new TerminalThemePreviewColors(
        "Hacker Green",
        t1_2.d(4278324993L),
        false,
        t1_2.d(4279677198L),
        t1_2.d(2161442753L),
        t1_2.d(4287024771L),
        t1_2.d(4279619597L),
        t1_2.d(4281115711L),
        4,
        null
    );

    private static final TerminalThemePreviewColors hackerBlue = new TerminalThemePreviewColors(
        "Hacker Blue",
        t1_2.d(4278256917L),
        false,
        t1_2.d(4279351295L),
        t1_2.d(2160190719L),
        t1_2.d(4283604157L),
        t1_2.d(4279285503L),
        t1_2.d(4281102756L),
        4,
        null
    );

    private static final TerminalThemePreviewColors tokyoDay = new TerminalThemePreviewColors(
        "Tokyo Day",
        t1_2.d(4292993767L),
        false,
        t1_2.d(4281291944L),
        t1_2.d(2151112895L),
        t1_2.d(4283460913L),
        t1_2.d(4281819327L),
        t1_2.d(4285888645L),
        4,
        null
    );

    private static final TerminalThemePreviewColors plasticWorld = new TerminalThemePreviewColors(
        "Plastic World",
        t1_2.d(4293547713L),
        false,
        t1_2.d(4294961626L),
        t1_2.d(2164255194L),
        t1_2.d(4288272237L),
        t1_2.d(4290444427L),
        t1_2.d(4294957554L),
        4,
        null
    );

    /**
     * Order here is the order shown to the user. Only the first entry is copied with mask 251,
     * which keeps every field from the source except bit 4, so isSelected becomes true and the
     * dark theme starts preselected.
     */
    private static final List<TerminalThemePreviewColors> themes = v_2.r(new TerminalThemePreviewColors[]{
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
     * Returns the same shared list on every call; callers must not rely on getting a fresh copy.
     */
    public final List<TerminalThemePreviewColors> getThemes() {
        return themes;
    }

    private TerminalThemes() {
    }
}
