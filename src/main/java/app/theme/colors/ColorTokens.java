/*
 * Holds a Compose colour palette as static long fields, since a Compose Color is a value class
 * that Java sees in its packed long form. All fields are fixed once at class initialization. Most
 * hold literal colours, some alias an earlier field, and some copy an earlier colour with only
 * alpha replaced. Public getters expose the palette fields, and named getters near the end map UI
 * roles such as icons, dividers, tabs and gradients onto those same fields. Several roles
 * therefore share one value and change together.
 */
package app.theme.colors;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Color;

/**
 * Only static members; being abstract, it can't be instantiated directly, so values are read
 * through the static getters.
 */
public abstract class ColorTokens {
    /**
     * The only field set at its declaration rather than in the static block; getTabContainer and
     * getShineGradientEnd both return it.
     */
    private static final long paletteLowerA = ColorKt.Color(0);

    /**
     * Blank finals assigned in the static block below; Java requires each to be assigned exactly
     * once there, so any added field needs its own line in that block.
     */
    private static final long paletteLowerB;
    private static final long paletteLowerC;
    private static final long paletteLowerD;
    private static final long paletteLowerE;
    private static final long paletteLowerF;
    private static final long paletteLowerG;
    private static final long paletteLowerH;
    private static final long paletteLowerI;
    private static final long paletteLowerJ;
    private static final long paletteLowerK;
    private static final long paletteLowerL;
    private static final long paletteLowerM;
    private static final long paletteLowerN;
    private static final long paletteLowerO;
    private static final long paletteLowerP;
    private static final long paletteLowerQ;
    private static final long paletteLowerR;
    private static final long paletteLowerS;
    private static final long paletteLowerT;
    private static final long paletteLowerU;
    private static final long paletteLowerV;
    private static final long paletteLowerW;
    private static final long paletteLowerX;
    private static final long paletteLowerY;
    private static final long paletteLowerZ;
    private static final long paletteA;
    private static final long paletteB;
    private static final long paletteC;
    private static final long paletteD;
    private static final long paletteE;
    private static final long paletteF;
    private static final long paletteG;
    private static final long paletteH;
    private static final long paletteI;
    private static final long paletteJ;
    private static final long paletteK;
    private static final long paletteL;
    private static final long paletteM;
    private static final long paletteN;
    private static final long paletteO;
    private static final long paletteP;
    private static final long paletteQ;
    private static final long paletteR;
    private static final long paletteS;
    private static final long paletteT;
    private static final long paletteU;
    private static final long paletteV;
    private static final long paletteW;
    private static final long paletteX;
    private static final long paletteY;
    private static final long paletteZ;
    /**
     * From here on many fields are derived, either aliasing or alpha-copying fields declared
     * above, mixed with further literals.
     */
    private static final long paletteLowerA0;
    private static final long paletteLowerB0;
    private static final long paletteLowerC0;
    private static final long paletteLowerD0;
    private static final long paletteLowerE0;
    private static final long paletteLowerF0;
    private static final long paletteLowerG0;
    private static final long paletteLowerH0;
    private static final long paletteLowerI0;
    private static final long paletteLowerJ0;
    private static final long paletteLowerK0;
    private static final long paletteLowerL0;
    private static final long paletteLowerM0;
    private static final long paletteLowerN0;
    private static final long paletteLowerO0;
    private static final long paletteLowerP0;
    private static final long paletteLowerQ0;
    private static final long paletteLowerR0;
    private static final long paletteLowerS0;
    private static final long paletteLowerT0;
    private static final long paletteLowerU0;
    private static final long paletteLowerV0;
    private static final long paletteLowerW0;
    private static final long paletteLowerX0;
    private static final long paletteLowerY0;
    private static final long paletteLowerZ0;
    private static final long paletteA0;
    private static final long paletteB0;
    private static final long paletteC0;
    private static final long paletteD0;
    private static final long paletteE0;
    private static final long paletteF0;
    private static final long paletteG0;
    private static final long paletteH0;
    private static final long paletteI0;
    private static final long paletteJ0;
    private static final long paletteK0;
    private static final long paletteL0;
    private static final long paletteM0;
    private static final long paletteN0;
    private static final long paletteO0;
    private static final long paletteP0;
    private static final long paletteQ0;
    private static final long paletteR0;
    private static final long paletteS0;
    private static final long paletteT0;
    private static final long paletteU0;
    private static final long paletteV0;
    private static final long paletteW0;
    private static final long paletteX0;
    private static final long paletteY0;
    private static final long paletteZ0;
    private static final long paletteLowerA1;
    private static final long paletteLowerB1;

    /**
     * Declared above its field, which is legal because paletteC1 is read at call time, after class
     * initialization has assigned it.
     */
    public static final long getPaletteC1() {
        return paletteC1;
    }

    private static final long paletteC1;

    static {
        // Order matters in this block: each alias or copy line must stay below the line that
        // assigns its source, since reading a blank final by simple name before assignment does
        // not compile.
        paletteLowerB = ColorKt.Color(4279506729L);
        paletteLowerC = ColorKt.Color(4280098867L);
        paletteLowerD = ColorKt.Color(4280822589L);
        paletteLowerE = ColorKt.Color(4281480778L);
        paletteLowerF = ColorKt.Color(4282270295L);
        paletteLowerG = ColorKt.Color(4284112499L);
        paletteLowerH = ColorKt.Color(4287467941L);
        // Literals below Integer.MAX_VALUE resolve to the int overload of ColorKt.Color and larger
        // ones need the L suffix for the long overload; both read the value as packed ARGB.
        paletteLowerI = ColorKt.Color(227381669);
        paletteLowerJ = ColorKt.Color(445485477);
        paletteLowerK = ColorKt.Color(646812069);
        paletteLowerL = ColorKt.Color(864915877);
        paletteLowerM = ColorKt.Color(1083019685);
        paletteLowerN = ColorKt.Color(4286155924L);
        paletteLowerO = ColorKt.Color(4287603112L);
        paletteLowerP = ColorKt.Color(4288983994L);
        paletteLowerQ = ColorKt.Color(4292206048L);
        paletteLowerR = ColorKt.Color(4293323757L);
        paletteLowerS = ColorKt.Color(4293784050L);
        paletteLowerT = ColorKt.Color(4294441466L);
        paletteLowerU = ColorKt.Color(226069652);
        paletteLowerV = ColorKt.Color(444173460);
        paletteLowerW = ColorKt.Color(645500052);
        paletteLowerX = ColorKt.Color(863603860);
        paletteLowerY = ColorKt.Color(1081707668);
        paletteLowerZ = ColorKt.Color(4279772482L);
        paletteA = ColorKt.Color(4278208632L);
        paletteB = ColorKt.Color(4280324598L);
        paletteC = ColorKt.Color(4284001784L);
        paletteD = ColorKt.Color(438342134);
        paletteE = ColorKt.Color(1075876342);
        paletteF = ColorKt.Color(2149618166L);
        paletteG = ColorKt.Color(4280399208L);
        paletteH = ColorKt.Color(438416744);
        paletteI = ColorKt.Color(1075950952);
        paletteJ = ColorKt.Color(2149692776L);
        paletteK = ColorKt.Color(4294967295L);
        paletteL = ColorKt.Color(234881023);
        paletteM = ColorKt.Color(452984831);
        paletteN = ColorKt.Color(654311423);
        paletteO = ColorKt.Color(872415231);
        paletteP = ColorKt.Color(1090519039);
        // Same literal as paletteLowerB but a separate field, so editing one does not change the
        // other.
        paletteQ = ColorKt.Color(4279506729L);
        paletteR = ColorKt.Color(219420457);
        paletteS = ColorKt.Color(437524265);
        paletteT = ColorKt.Color(638850857);
        paletteU = ColorKt.Color(856954665);
        paletteV = ColorKt.Color(1075058473);
        paletteW = ColorKt.Color(2148800297L);
        paletteX = ColorKt.Color(4294073953L);
        paletteY = ColorKt.Color(653418081);
        paletteZ = ColorKt.Color(871521889);
        paletteLowerA0 = ColorKt.Color(4291460640L);
        paletteLowerB0 = ColorKt.Color(4294486603L);
        paletteLowerC0 = ColorKt.Color(871934539);
        paletteLowerD0 = ColorKt.Color(4294101324L);
        paletteLowerE0 = ColorKt.Color(4294953728L);
        paletteLowerF0 = ColorKt.Color(4289683455L);
        // paletteLowerG0 through paletteLowerJ0 alias earlier fields instead of repeating
        // literals, so they always equal paletteB, paletteG, paletteF and paletteJ.
        paletteLowerG0 = paletteB;
        paletteLowerH0 = paletteG;
        paletteLowerI0 = paletteF;
        paletteLowerJ0 = paletteJ;
        // Color.copy with the mask 14 leaves red, green and blue at their defaults, which are the
        // source's own channels, and replaces only alpha: paletteLowerK0 is paletteLowerE at alpha
        // 0.15.
        paletteLowerK0 = Color.copy_wmQWz5c$default(paletteLowerE, 0.15f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        paletteLowerL0 = Color.copy_wmQWz5c$default(paletteK, 0.15f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        paletteLowerM0 = paletteLowerT;
        // Alpha 0.0 yields a fully transparent version of paletteLowerT, reached through
        // paletteLowerM0, with its colour channels kept.
        paletteLowerN0 = Color.copy_wmQWz5c$default(paletteLowerM0, 0.0f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        paletteLowerO0 = Color.copy_wmQWz5c$default(paletteLowerC, 0.15f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        // Same expression as paletteLowerL0, so the two fields hold equal values while staying
        // independent.
        paletteLowerP0 = Color.copy_wmQWz5c$default(paletteK, 0.15f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        paletteLowerQ0 = paletteLowerD;
        // Likewise a fully transparent version of paletteLowerD, through paletteLowerQ0.
        paletteLowerR0 = Color.copy_wmQWz5c$default(paletteLowerQ0, 0.0f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        // Here the source is an inline literal with no field of its own; whatever alpha the
        // literal carries is replaced, with 0.5 here and 0.5, 0.4 or 0.0 on the lines through
        // paletteLowerX0.
        paletteLowerS0 = Color.copy_wmQWz5c$default(ColorKt.Color(4278520092L), 0.5f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        paletteLowerT0 = Color.copy_wmQWz5c$default(ColorKt.Color(4279379262L), 0.5f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        paletteLowerU0 = Color.copy_wmQWz5c$default(ColorKt.Color(4283264681L), 0.4f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        paletteLowerV0 = Color.copy_wmQWz5c$default(ColorKt.Color(4278983224L), 0.4f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        paletteLowerW0 = Color.copy_wmQWz5c$default(ColorKt.Color(4281152565L), 0.5f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        paletteLowerX0 = Color.copy_wmQWz5c$default(ColorKt.Color(4278585885L), 0.0f, 0.0f, 0.0f, 0.0f, 14, (Object)null);
        // Alias chain: paletteLowerY0 is paletteLowerG0, which is paletteB; paletteD0, paletteH0
        // and paletteJ0 below extend it, so all six fields equal paletteB.
        paletteLowerY0 = paletteLowerG0;
        paletteLowerZ0 = paletteLowerF0;
        // Same literal as paletteA, assigned separately rather than aliased, so the two drift
        // apart if only one is edited.
        paletteA0 = ColorKt.Color(4278208632L);
        paletteB0 = ColorKt.Color(4284901074L);
        paletteC0 = ColorKt.Color(4283805602L);
        paletteD0 = paletteLowerY0;
        // paletteE0 and paletteI0 repeat paletteE's literal, paletteG0 repeats paletteT's and
        // paletteK0 repeats paletteP's, each as an independent copy.
        paletteE0 = ColorKt.Color(1075876342);
        paletteF0 = ColorKt.Color(4290895865L);
        paletteG0 = ColorKt.Color(638850857);
        paletteH0 = paletteD0;
        paletteI0 = ColorKt.Color(1075876342);
        paletteJ0 = paletteH0;
        paletteK0 = ColorKt.Color(1090519039);
        paletteL0 = ColorKt.Color(4280581631L);
        // Same literal as paletteLowerF0, which paletteLowerZ0 aliases, yet not tied to either.
        paletteM0 = ColorKt.Color(4289683455L);
        paletteN0 = ColorKt.Color(4288692991L);
        // Same literal as paletteLowerA, though a separate field.
        paletteO0 = ColorKt.Color(0);
        paletteP0 = ColorKt.Color(4278520347L);
        paletteQ0 = ColorKt.Color(4278982700L);
        paletteR0 = ColorKt.Color(4279468683L);
        paletteS0 = ColorKt.Color(1059099126);
        // Color.Unspecified is the Compose sentinel for no colour; readers should test isSpecified
        // and fall back to a default rather than draw it.
        paletteT0 = Color.Companion.getUnspecified_0d7_KjU();
        paletteU0 = ColorKt.Color(4287338654L);
        paletteV0 = ColorKt.Color(4294309365L);
        paletteW0 = ColorKt.Color(4279679216L);
        paletteX0 = ColorKt.Color(4278231537L);
        paletteY0 = ColorKt.Color(4278199390L);
        paletteZ0 = ColorKt.Color(4279064959L);
        paletteLowerA1 = ColorKt.Color(4294940928L);
        paletteLowerB1 = ColorKt.Color(4281652121L);
        paletteC1 = ColorKt.Color(4279703321L);
    }

    /**
     * Each plain palette getter returns its field's raw long unchanged; callers receive that
     * packed form, not a Color object.
     */
    public static final long getPaletteK() {
        return paletteK;
    }

    public static final long getPaletteM() {
        return paletteM;
    }

    public static final long getPaletteP() {
        return paletteP;
    }

    public static final long getPaletteL() {
        return paletteL;
    }

    /**
     * paletteLowerC at alpha 0.15, built in the static block rather than from a literal.
     */
    public static final long getPaletteLowerO0() {
        return paletteLowerO0;
    }

    /**
     * paletteK at alpha 0.15; getPaletteLowerP0 returns an equal value from a separate field.
     */
    public static final long getPaletteLowerL0() {
        return paletteLowerL0;
    }

    /**
     * paletteLowerE at alpha 0.15.
     */
    public static final long getPaletteLowerK0() {
        return paletteLowerK0;
    }

    public static final long getPaletteG() {
        return paletteG;
    }

    public static final long getPaletteH() {
        return paletteH;
    }

    public static final long getPaletteJ() {
        return paletteJ;
    }

    public static final long getPaletteLowerN() {
        return paletteLowerN;
    }

    public static final long getPaletteLowerP() {
        return paletteLowerP;
    }

    public static final long getPaletteLowerQ() {
        return paletteLowerQ;
    }

    public static final long getPaletteLowerR() {
        return paletteLowerR;
    }

    public static final long getPaletteLowerS() {
        return paletteLowerS;
    }

    public static final long getPaletteLowerT() {
        return paletteLowerT;
    }

    public static final long getPaletteLowerV() {
        return paletteLowerV;
    }

    public static final long getPaletteLowerW() {
        return paletteLowerW;
    }

    public static final long getPaletteLowerY() {
        return paletteLowerY;
    }

    public static final long getPaletteLowerU() {
        return paletteLowerU;
    }

    /**
     * Returns paletteB through the alias chain paletteLowerY0 and paletteLowerG0.
     */
    public static final long getPaletteD0() {
        return paletteD0;
    }

    public static final long getPaletteE0() {
        return paletteE0;
    }

    public static final long getPaletteF0() {
        return paletteF0;
    }

    public static final long getPaletteG0() {
        return paletteG0;
    }

    public static final long getPaletteY0() {
        return paletteY0;
    }

    public static final long getPaletteZ0() {
        return paletteZ0;
    }

    public static final long getPaletteLowerA1() {
        return paletteLowerA1;
    }

    public static final long getPaletteW0() {
        return paletteW0;
    }

    public static final long getPaletteLowerB1() {
        return paletteLowerB1;
    }

    public static final long getPaletteT() {
        return paletteT;
    }

    public static final long getPaletteX0() {
        return paletteX0;
    }

    public static final long getPaletteU() {
        return paletteU;
    }

    public static final long getPaletteLowerA0() {
        return paletteLowerA0;
    }

    public static final long getPaletteLowerZ() {
        return paletteLowerZ;
    }

    public static final long getPaletteLowerB0() {
        return paletteLowerB0;
    }

    public static final long getPaletteB() {
        return paletteB;
    }

    public static final long getPaletteLowerC0() {
        return paletteLowerC0;
    }

    public static final long getPaletteD() {
        return paletteD;
    }

    public static final long getPaletteX() {
        return paletteX;
    }

    public static final long getPaletteE() {
        return paletteE;
    }

    public static final long getPaletteY() {
        return paletteY;
    }

    public static final long getPaletteF() {
        return paletteF;
    }

    public static final long getPaletteC0() {
        return paletteC0;
    }

    public static final long getPaletteL0() {
        return paletteL0;
    }

    public static final long getPaletteA0() {
        return paletteA0;
    }

    public static final long getPaletteLowerB() {
        return paletteLowerB;
    }

    public static final long getPaletteM0() {
        return paletteM0;
    }

    public static final long getPaletteLowerC() {
        return paletteLowerC;
    }

    public static final long getPaletteN0() {
        return paletteN0;
    }

    public static final long getPaletteLowerD() {
        return paletteLowerD;
    }

    public static final long getPaletteO0() {
        return paletteO0;
    }

    public static final long getPaletteLowerE() {
        return paletteLowerE;
    }

    public static final long getPaletteQ0() {
        return paletteQ0;
    }

    public static final long getPaletteLowerF() {
        return paletteLowerF;
    }

    public static final long getPaletteP0() {
        return paletteP0;
    }

    public static final long getPaletteLowerG() {
        return paletteLowerG;
    }

    public static final long getPaletteS0() {
        return paletteS0;
    }

    public static final long getPaletteLowerH() {
        return paletteLowerH;
    }

    /**
     * Returns Color.Unspecified, not a drawable colour.
     */
    public static final long getPaletteT0() {
        return paletteT0;
    }

    public static final long getPaletteLowerJ() {
        return paletteLowerJ;
    }

    /** The welcome text fields' indicator line: the default fields' unfocused indicator colour. */
    public static final long getTextFieldIndicatorColor() {
        // Returns the same field as getPaletteLowerJ, so changing paletteLowerJ moves both.
        return paletteLowerJ;
    }

    public static final long getPaletteR0() {
        return paletteR0;
    }

    public static final long getPaletteLowerK() {
        return paletteLowerK;
    }

    public static final long getPaletteV0() {
        return paletteV0;
    }

    public static final long getPaletteLowerM() {
        return paletteLowerM;
    }

    public static final long getPaletteU0() {
        return paletteU0;
    }

    public static final long getPaletteLowerI() {
        return paletteLowerI;
    }

    /**
     * Also paletteB, through paletteD0.
     */
    public static final long getPaletteH0() {
        return paletteH0;
    }

    /**
     * Same literal as paletteE, not an alias of it.
     */
    public static final long getPaletteI0() {
        return paletteI0;
    }

    /**
     * Also paletteB, one alias deeper through paletteH0.
     */
    public static final long getPaletteJ0() {
        return paletteJ0;
    }

    /**
     * Same literal as paletteP, in an independent field.
     */
    public static final long getPaletteK0() {
        return paletteK0;
    }

    public static final long getPaletteLowerD0() {
        return paletteLowerD0;
    }

    /**
     * Alias of paletteG.
     */
    public static final long getPaletteLowerH0() {
        return paletteLowerH0;
    }

    /**
     * Alias of paletteB.
     */
    public static final long getPaletteLowerG0() {
        return paletteLowerG0;
    }

    /**
     * Equal to getPaletteLowerL0's value, since both are paletteK at alpha 0.15.
     */
    public static final long getPaletteLowerP0() {
        return paletteLowerP0;
    }

    // Tokens the session logs cells and headers read, on the palette above.
    public static final long getActiveIconTint() {
        // Same field as getBaseColor and getTabContent, so these three roles always match.
        return paletteK;
    }

    public static final long getDismissIconColor() {
        // Shares paletteLowerP with getReadOnlyIconTintLight.
        return paletteLowerP;
    }

    public static final long getDismissIconAlternateColor() {
        // Shares paletteLowerG with getReadOnlyIconTintDark.
        return paletteLowerG;
    }

    /**
     * The Light and Dark pairs are separate getters; nothing here checks the theme, so the caller
     * picks which one to use. Shares paletteLowerS with getGradientEnd.
     */
    public static final long getInactiveIconBackgroundLight() {
        return paletteLowerS;
    }

    public static final long getInactiveIconBackgroundDark() {
        // Shares paletteLowerE with getAlternateColor; paletteLowerK0 is this colour at alpha
        // 0.15.
        return paletteLowerE;
    }

    public static final long getReadOnlyIconBackgroundLight() {
        // Same field as getPaletteLowerT, and paletteLowerN0 is its fully transparent copy.
        return paletteLowerT;
    }

    public static final long getReadOnlyIconBackgroundDark() {
        // Shares paletteLowerD with getDividerDark.
        return paletteLowerD;
    }

    public static final long getReadOnlyIconTintLight() {
        return paletteLowerP;
    }

    public static final long getReadOnlyIconTintDark() {
        return paletteLowerG;
    }

    public static final long getDividerLight() {
        return paletteLowerR;
    }

    public static final long getDividerDark() {
        return paletteLowerD;
    }

    // Names the connections screen's cells give the cell colours: a light base (white) and its
    // dark alternate, as the terminal cell picks them, and the end of the SFTP cell's gradient
    // (the light theme's background).
    public static final long getBaseColor() {
        // Returns paletteK, the same value as getActiveIconTint and getTabContent.
        return paletteK;
    }

    public static final long getAlternateColor() {
        // paletteLowerE, shared with getInactiveIconBackgroundDark.
        return paletteLowerE;
    }

    public static final long getGradientEnd() {
        // paletteLowerS, shared with getInactiveIconBackgroundLight.
        return paletteLowerS;
    }

    // A connection tab in the serial bar: no container of its own (the bar shows through), its
    // text in the bar's serial foreground (ConnectionsTabBarDefaults.tabForegroundColor).
    public static final long getTabContainer() {
        // Returns paletteLowerA, the one field set at its declaration; getShineGradientEnd returns
        // the same value.
        return paletteLowerA;
    }

    public static final long getTabContent() {
        // paletteK again, the same as getBaseColor.
        return paletteK;
    }

    // The welcome flow's shine behind its steps: a radial glow from the accent blue at its centre,
    // through a dim blue, to transparent at its edge.
    public static final long getShineGradientStart() {
        // Builds the colour from a literal on every call instead of reading a cached field; the
        // result is the same each time.
        return ColorKt.Color(0xFF2F7CF6L);
    }

    public static final long getShineGradientCenter() {
        // Also built per call; its literal differs from the start's only in the top byte, which is
        // alpha in the ARGB layout ColorKt.Color reads.
        return ColorKt.Color(0x662F7CF6L);
    }

    public static final long getShineGradientEnd() {
        // Ends on paletteLowerA, so the glow's edge matches what getTabContainer returns.
        return paletteLowerA;
    }
}
