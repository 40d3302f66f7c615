/*
 * Defines a fixed set of terminal color themes. Each one is a final nested singleton whose only
 * instance is built once, in its static INSTANCE field. That instance passes two strings to the
 * shared private constructor: an internal name and a user-facing display name. Callers reach a
 * theme through its INSTANCE and read the strings back through the final getters on Theme. Each
 * class overrides equals, hashCode and toString: equality holds within one class, the hash is a
 * fixed constant, and toString gives a compact identifier. Theme holds no mutable state, because
 * both strings are final and set once.
 */
package app.terminal2;

/**
 * Because the constructor is private, only classes nested in this file can extend Theme. The set
 * of subclasses is therefore closed, and code that branches over themes only has to handle the
 * classes declared here.
 */
public abstract class Theme {

    /**
     * Final, so no further subclass can exist. With the private constructor below, INSTANCE is the
     * only object of this class that the shown code creates.
     */
    public static final class AtomOneDarkTheme extends Theme {
        /**
         * Created during static initialization of this nested class, which runs on first access to
         * INSTANCE. The JVM initializes Theme first, so the Companion field is already set by
         * then. Every later read returns the same object.
         */
        public static final AtomOneDarkTheme INSTANCE = new AtomOneDarkTheme();

        /**
         * Equality is by class rather than by field. Two objects of different theme classes are
         * never equal, even if their name strings matched. Within this class, any object is equal
         * to INSTANCE.
         */
        @Override
        public boolean equals(Object other) {
            // The == check short-circuits the common case where INSTANCE is compared with itself.
            // For null the instanceof test is false, so equals(null) returns false without
            // throwing.
            return this == other || other instanceof AtomOneDarkTheme;
        }

        /**
         * A fixed constant keeps hashCode consistent with equals: every object equals accepts is
         * of this class and so returns the same value. Unlike an identity hash, the value is the
         * same on every run.
         */
        @Override
        public int hashCode() {
            return 147183004;
        }

        /**
         * The compact form joins the words of the name without spaces, so getName() and toString()
         * differ for this multi-word theme. Code that logs or stores this string must not expect
         * it to match getName().
         */
        @Override
        public String toString() {
            return "AtomOneDark";
        }

        /**
         * Private, so INSTANCE is the only construction path in the shown code. The same text goes
         * in as both name and display name.
         */
        private AtomOneDarkTheme() {
            super("Atom One Dark", "Atom One Dark");
        }
    }

    /**
     * Follows the same singleton pattern as the class above; the dark and light variants are
     * unrelated types apart from sharing Theme.
     */
    public static final class AtomOneLightTheme extends Theme {
        public static final AtomOneLightTheme INSTANCE = new AtomOneLightTheme();

        @Override
        public boolean equals(Object other) {
            // Trace: this INSTANCE compared with the dark variant's INSTANCE fails the instanceof
            // test, so it returns false even though both are Themes.
            return this == other || other instanceof AtomOneLightTheme;
        }

        @Override
        public int hashCode() {
            return 275321776;
        }

        @Override
        public String toString() {
            return "AtomOneLight";
        }

        private AtomOneLightTheme() {
            super("Atom One Light", "Atom One Light");
        }
    }

    /**
     * A single-word theme: getName(), getDisplayName() and toString() all yield "Aubergine", so
     * the three strings coincide here.
     */
    public static final class AubergineTheme extends Theme {
        public static final AubergineTheme INSTANCE = new AubergineTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof AubergineTheme;
        }

        @Override
        public int hashCode() {
            return -306592283;
        }

        @Override
        public String toString() {
            return "Aubergine";
        }

        private AubergineTheme() {
            super("Aubergine", "Aubergine");
        }
    }

    /**
     * The name "Aura" has no spaces, so toString() returns exactly what getName() returns.
     */
    public static final class AuraTheme extends Theme {
        public static final AuraTheme INSTANCE = new AuraTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof AuraTheme;
        }

        @Override
        public int hashCode() {
            return -1551741614;
        }

        @Override
        public String toString() {
            return "Aura";
        }

        private AuraTheme() {
            super("Aura", "Aura");
        }
    }

    /**
     * Joining the two words of its name gives this class's toString() value; the spaced form is
     * kept only in the name fields.
     */
    public static final class AyuDarkTheme extends Theme {
        public static final AyuDarkTheme INSTANCE = new AyuDarkTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof AyuDarkTheme;
        }

        @Override
        public int hashCode() {
            return -1084895740;
        }

        @Override
        public String toString() {
            return "AyuDark";
        }

        private AyuDarkTheme() {
            super("Ayu Dark", "Ayu Dark");
        }
    }

    /**
     * Paired with the dark class above. Each class has its own hash constant, so using both as map
     * keys relies on equals only to confirm a match.
     */
    public static final class AyuLightTheme extends Theme {
        public static final AyuLightTheme INSTANCE = new AyuLightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof AyuLightTheme;
        }

        @Override
        public int hashCode() {
            return 735586376;
        }

        @Override
        public String toString() {
            return "AyuLight";
        }

        private AyuLightTheme() {
            super("Ayu Light", "Ayu Light");
        }
    }

    /**
     * A single-word theme whose three strings are all "Basic". Its INSTANCE is created only when
     * this class is first touched, not when Theme loads.
     */
    public static final class BasicTheme extends Theme {
        public static final BasicTheme INSTANCE = new BasicTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof BasicTheme;
        }

        @Override
        public int hashCode() {
            return -859020769;
        }

        @Override
        public String toString() {
            return "Basic";
        }

        private BasicTheme() {
            super("Basic", "Basic");
        }
    }

    /**
     * Multi-word name, so the joined toString() value differs from getName() by the removed space.
     */
    public static final class CatppuccinLatteTheme extends Theme {
        public static final CatppuccinLatteTheme INSTANCE = new CatppuccinLatteTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof CatppuccinLatteTheme;
        }

        @Override
        public int hashCode() {
            return 2053030525;
        }

        @Override
        public String toString() {
            return "CatppuccinLatte";
        }

        private CatppuccinLatteTheme() {
            super("Catppuccin Latte", "Catppuccin Latte");
        }
    }

    /**
     * Shares a first word with the class above but is a separate type. equals between the two
     * INSTANCE objects is false because instanceof checks the exact final class.
     */
    public static final class CatppuccinMochaTheme extends Theme {
        public static final CatppuccinMochaTheme INSTANCE = new CatppuccinMochaTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof CatppuccinMochaTheme;
        }

        @Override
        public int hashCode() {
            return 2054354407;
        }

        @Override
        public String toString() {
            return "CatppuccinMocha";
        }

        private CatppuccinMochaTheme() {
            super("Catppuccin Mocha", "Catppuccin Mocha");
        }
    }

    /**
     * The name ends in a digit and has no spaces, so name, display name and toString() are
     * identical.
     */
    public static final class Cobalt2Theme extends Theme {
        public static final Cobalt2Theme INSTANCE = new Cobalt2Theme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof Cobalt2Theme;
        }

        @Override
        public int hashCode() {
            return 387147728;
        }

        @Override
        public String toString() {
            return "Cobalt2";
        }

        private Cobalt2Theme() {
            super("Cobalt2", "Cobalt2");
        }
    }

    /**
     * A single-word name. Any lookup from a string through toString() and one through getName()
     * agree only for names like this, with no space.
     */
    public static final class CyberpunkTheme extends Theme {
        public static final CyberpunkTheme INSTANCE = new CyberpunkTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof CyberpunkTheme;
        }

        @Override
        public int hashCode() {
            return -1244947508;
        }

        @Override
        public String toString() {
            return "Cyberpunk";
        }

        private CyberpunkTheme() {
            super("Cyberpunk", "Cyberpunk");
        }
    }

    /**
     * Example of the space removal: getName() gives "Cyberpunk Scarlet" while toString() gives
     * "CyberpunkScarlet". The class is distinct from the one-word Cyberpunk theme above.
     */
    public static final class CyberpunkScarletTheme extends Theme {
        public static final CyberpunkScarletTheme INSTANCE = new CyberpunkScarletTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof CyberpunkScarletTheme;
        }

        @Override
        public int hashCode() {
            return 848371342;
        }

        @Override
        public String toString() {
            return "CyberpunkScarlet";
        }

        private CyberpunkScarletTheme() {
            super("Cyberpunk Scarlet", "Cyberpunk Scarlet");
        }
    }

    /**
     * Three-word name. toString() drops both spaces, so it is two characters shorter than
     * getName().
     */
    public static final class DiaDeMuertosTheme extends Theme {
        public static final DiaDeMuertosTheme INSTANCE = new DiaDeMuertosTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof DiaDeMuertosTheme;
        }

        @Override
        public int hashCode() {
            return -552684299;
        }

        @Override
        public String toString() {
            return "DiaDeMuertos";
        }

        private DiaDeMuertosTheme() {
            super("Dia De Muertos", "Dia De Muertos");
        }
    }

    /**
     * Name and display name are passed as identical literals, so getDisplayName() adds nothing
     * over getName() for this theme.
     */
    public static final class DiwaliTheme extends Theme {
        public static final DiwaliTheme INSTANCE = new DiwaliTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof DiwaliTheme;
        }

        @Override
        public int hashCode() {
            return -795081733;
        }

        @Override
        public String toString() {
            return "Diwali";
        }

        private DiwaliTheme() {
            super("Diwali", "Diwali");
        }
    }

    /**
     * A single-word theme. hashCode returns its literal on every call, so the value can serve as a
     * stable key across runs.
     */
    public static final class DraculaTheme extends Theme {
        public static final DraculaTheme INSTANCE = new DraculaTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof DraculaTheme;
        }

        @Override
        public int hashCode() {
            return 1359683371;
        }

        @Override
        public String toString() {
            return "Dracula";
        }

        private DraculaTheme() {
            super("Dracula", "Dracula");
        }
    }

    /**
     * Dark half of a pair. The name carries a space that toString() removes.
     */
    public static final class EverforestDarkTheme extends Theme {
        public static final EverforestDarkTheme INSTANCE = new EverforestDarkTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof EverforestDarkTheme;
        }

        @Override
        public int hashCode() {
            return -1544102400;
        }

        @Override
        public String toString() {
            return "EverforestDark";
        }

        private EverforestDarkTheme() {
            super("Everforest Dark", "Everforest Dark");
        }
    }

    /**
     * Light half of the pair above. Both INSTANCE objects are created independently, each when its
     * own class is first accessed.
     */
    public static final class EverforestLightTheme extends Theme {
        public static final EverforestLightTheme INSTANCE = new EverforestLightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof EverforestLightTheme;
        }

        @Override
        public int hashCode() {
            return -614918196;
        }

        @Override
        public String toString() {
            return "EverforestLight";
        }

        private EverforestLightTheme() {
            super("Everforest Light", "Everforest Light");
        }
    }

    /**
     * Dark variant. equals accepts only objects of this exact class, so the light variant below
     * never compares equal to it.
     */
    public static final class FlexokiDarkTheme extends Theme {
        public static final FlexokiDarkTheme INSTANCE = new FlexokiDarkTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof FlexokiDarkTheme;
        }

        @Override
        public int hashCode() {
            return -1831625157;
        }

        @Override
        public String toString() {
            return "FlexokiDark";
        }

        private FlexokiDarkTheme() {
            super("Flexoki Dark", "Flexoki Dark");
        }
    }

    /**
     * Light variant. Its hash constant differs from the dark class's, and equals separates the two
     * regardless.
     */
    public static final class FlexokiLightTheme extends Theme {
        public static final FlexokiLightTheme INSTANCE = new FlexokiLightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof FlexokiLightTheme;
        }

        @Override
        public int hashCode() {
            return -938189071;
        }

        @Override
        public String toString() {
            return "FlexokiLight";
        }

        private FlexokiLightTheme() {
            super("Flexoki Light", "Flexoki Light");
        }
    }

    /**
     * Single word, so "Grass" is the result of getName(), getDisplayName() and toString().
     */
    public static final class GrassTheme extends Theme {
        public static final GrassTheme INSTANCE = new GrassTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof GrassTheme;
        }

        @Override
        public int hashCode() {
            return -853913689;
        }

        @Override
        public String toString() {
            return "Grass";
        }

        private GrassTheme() {
            super("Grass", "Grass");
        }
    }

    /**
     * Dark variant with a two-word name. toString() yields the joined form without the space.
     */
    public static final class GruvboxDarkTheme extends Theme {
        public static final GruvboxDarkTheme INSTANCE = new GruvboxDarkTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof GruvboxDarkTheme;
        }

        @Override
        public int hashCode() {
            return -1377087802;
        }

        @Override
        public String toString() {
            return "GruvboxDark";
        }

        private GruvboxDarkTheme() {
            super("Gruvbox Dark", "Gruvbox Dark");
        }
    }

    /**
     * Light counterpart to the class above. As everywhere here, its constructor is private and it
     * is reachable only through INSTANCE.
     */
    public static final class GruvboxLightTheme extends Theme {
        public static final GruvboxLightTheme INSTANCE = new GruvboxLightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof GruvboxLightTheme;
        }

        @Override
        public int hashCode() {
            return 267567046;
        }

        @Override
        public String toString() {
            return "GruvboxLight";
        }

        private GruvboxLightTheme() {
            super("Gruvbox Light", "Gruvbox Light");
        }
    }

    /**
     * One of three similarly named themes: getName() gives "Hacker Blue" and toString() gives
     * "HackerBlue".
     */
    public static final class HackerBlueTheme extends Theme {
        public static final HackerBlueTheme INSTANCE = new HackerBlueTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof HackerBlueTheme;
        }

        @Override
        public int hashCode() {
            return 1909011895;
        }

        @Override
        public String toString() {
            return "HackerBlue";
        }

        private HackerBlueTheme() {
            super("Hacker Blue", "Hacker Blue");
        }
    }

    /**
     * Second of the three; toString() is "HackerGreen". It is never equal to the blue or red
     * class, since equals checks the exact class.
     */
    public static final class HackerGreenTheme extends Theme {
        public static final HackerGreenTheme INSTANCE = new HackerGreenTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof HackerGreenTheme;
        }

        @Override
        public int hashCode() {
            return -945392314;
        }

        @Override
        public String toString() {
            return "HackerGreen";
        }

        private HackerGreenTheme() {
            super("Hacker Green", "Hacker Green");
        }
    }

    /**
     * Third of the three; toString() is "HackerRed". Each of the three has its own hash constant.
     */
    public static final class HackerRedTheme extends Theme {
        public static final HackerRedTheme INSTANCE = new HackerRedTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof HackerRedTheme;
        }

        @Override
        public int hashCode() {
            return 477238164;
        }

        @Override
        public String toString() {
            return "HackerRed";
        }

        private HackerRedTheme() {
            super("Hacker Red", "Hacker Red");
        }
    }

    /**
     * A single-word theme, so "Halloween" is returned by all three string accessors.
     */
    public static final class HalloweenTheme extends Theme {
        public static final HalloweenTheme INSTANCE = new HalloweenTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof HalloweenTheme;
        }

        @Override
        public int hashCode() {
            return -87131714;
        }

        @Override
        public String toString() {
            return "Halloween";
        }

        private HalloweenTheme() {
            super("Halloween", "Halloween");
        }
    }

    /**
     * A single-word theme. equals(null) returns false here as in every class, because the
     * instanceof test fails on null.
     */
    public static final class HomebrewTheme extends Theme {
        public static final HomebrewTheme INSTANCE = new HomebrewTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof HomebrewTheme;
        }

        @Override
        public int hashCode() {
            return -440888624;
        }

        @Override
        public String toString() {
            return "Homebrew";
        }

        private HomebrewTheme() {
            super("Homebrew", "Homebrew");
        }
    }

    /**
     * First of three classes sharing a prefix in their names. Each is its own final type, so the
     * prefix has no effect on equality.
     */
    public static final class KanagawaDragonTheme extends Theme {
        public static final KanagawaDragonTheme INSTANCE = new KanagawaDragonTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof KanagawaDragonTheme;
        }

        @Override
        public int hashCode() {
            return 2089722831;
        }

        @Override
        public String toString() {
            return "KanagawaDragon";
        }

        private KanagawaDragonTheme() {
            super("Kanagawa Dragon", "Kanagawa Dragon");
        }
    }

    /**
     * Second of the three. The name has one space, which toString() drops.
     */
    public static final class KanagawaLotusTheme extends Theme {
        public static final KanagawaLotusTheme INSTANCE = new KanagawaLotusTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof KanagawaLotusTheme;
        }

        @Override
        public int hashCode() {
            return 767464563;
        }

        @Override
        public String toString() {
            return "KanagawaLotus";
        }

        private KanagawaLotusTheme() {
            super("Kanagawa Lotus", "Kanagawa Lotus");
        }
    }

    /**
     * Third of the three. Its INSTANCE, like the others, is built by the private constructor
     * during this nested class's static initialization.
     */
    public static final class KanagawaWaveTheme extends Theme {
        public static final KanagawaWaveTheme INSTANCE = new KanagawaWaveTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof KanagawaWaveTheme;
        }

        @Override
        public int hashCode() {
            return -1776044107;
        }

        @Override
        public String toString() {
            return "KanagawaWave";
        }

        private KanagawaWaveTheme() {
            super("Kanagawa Wave", "Kanagawa Wave");
        }
    }

    /**
     * getName() gives "Light Owl" and toString() gives "LightOwl"; the display name matches the
     * spaced form.
     */
    public static final class LightOwlTheme extends Theme {
        public static final LightOwlTheme INSTANCE = new LightOwlTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof LightOwlTheme;
        }

        @Override
        public int hashCode() {
            return 1036829437;
        }

        @Override
        public String toString() {
            return "LightOwl";
        }

        private LightOwlTheme() {
            super("Light Owl", "Light Owl");
        }
    }

    /**
     * Two-word name. Note that a single-word theme follows below, so sorting themes by getName()
     * and by toString() can order them differently.
     */
    public static final class ManPageTheme extends Theme {
        public static final ManPageTheme INSTANCE = new ManPageTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof ManPageTheme;
        }

        @Override
        public int hashCode() {
            return 282006714;
        }

        @Override
        public String toString() {
            return "ManPage";
        }

        private ManPageTheme() {
            super("Man Page", "Man Page");
        }
    }

    /**
     * Single word: "Manhattan" comes back from getName(), getDisplayName() and toString() alike.
     */
    public static final class ManhattanTheme extends Theme {
        public static final ManhattanTheme INSTANCE = new ManhattanTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof ManhattanTheme;
        }

        @Override
        public int hashCode() {
            return 1113016945;
        }

        @Override
        public String toString() {
            return "Manhattan";
        }

        private ManhattanTheme() {
            super("Manhattan", "Manhattan");
        }
    }

    /**
     * Dark variant. toString() joins its two words, and equals rejects its light sibling below.
     */
    public static final class MaterialDarkTheme extends Theme {
        public static final MaterialDarkTheme INSTANCE = new MaterialDarkTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof MaterialDarkTheme;
        }

        @Override
        public int hashCode() {
            return -1455952340;
        }

        @Override
        public String toString() {
            return "MaterialDark";
        }

        private MaterialDarkTheme() {
            super("Material Dark", "Material Dark");
        }
    }

    /**
     * Light variant of the class above, with its own fixed hash constant.
     */
    public static final class MaterialLightTheme extends Theme {
        public static final MaterialLightTheme INSTANCE = new MaterialLightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof MaterialLightTheme;
        }

        @Override
        public int hashCode() {
            return 2117733664;
        }

        @Override
        public String toString() {
            return "MaterialLight";
        }

        private MaterialLightTheme() {
            super("Material Light", "Material Light");
        }
    }

    /**
     * A single-word theme; name, display name and toString() coincide.
     */
    public static final class MonokaiTheme extends Theme {
        public static final MonokaiTheme INSTANCE = new MonokaiTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof MonokaiTheme;
        }

        @Override
        public int hashCode() {
            return 683747777;
        }

        @Override
        public String toString() {
            return "Monokai";
        }

        private MonokaiTheme() {
            super("Monokai", "Monokai");
        }
    }

    /**
     * A single-word theme. Its hash constant is negative, which is valid because only consistency
     * with equals matters to hash-based collections.
     */
    public static final class MovemberTheme extends Theme {
        public static final MovemberTheme INSTANCE = new MovemberTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof MovemberTheme;
        }

        @Override
        public int hashCode() {
            return -58796862;
        }

        @Override
        public String toString() {
            return "Movember";
        }

        private MovemberTheme() {
            super("Movember", "Movember");
        }
    }

    /**
     * getName() gives "Night Owl" and toString() gives "NightOwl". It is a separate type from the
     * light owl class above.
     */
    public static final class NightOwlTheme extends Theme {
        public static final NightOwlTheme INSTANCE = new NightOwlTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof NightOwlTheme;
        }

        @Override
        public int hashCode() {
            return 227482811;
        }

        @Override
        public String toString() {
            return "NightOwl";
        }

        private NightOwlTheme() {
            super("Night Owl", "Night Owl");
        }
    }

    /**
     * Dark half of a pair with a two-word name; toString() removes the space.
     */
    public static final class NordDarkTheme extends Theme {
        public static final NordDarkTheme INSTANCE = new NordDarkTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof NordDarkTheme;
        }

        @Override
        public int hashCode() {
            return 1567351352;
        }

        @Override
        public String toString() {
            return "NordDark";
        }

        private NordDarkTheme() {
            super("Nord Dark", "Nord Dark");
        }
    }

    /**
     * Light half of the pair. Like every theme here, it is compared by class, never by its
     * strings.
     */
    public static final class NordLightTheme extends Theme {
        public static final NordLightTheme INSTANCE = new NordLightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof NordLightTheme;
        }

        @Override
        public int hashCode() {
            return 1350867604;
        }

        @Override
        public String toString() {
            return "NordLight";
        }

        private NordLightTheme() {
            super("Nord Light", "Nord Light");
        }
    }

    /**
     * A single-word theme whose three strings are all "Novel".
     */
    public static final class NovelTheme extends Theme {
        public static final NovelTheme INSTANCE = new NovelTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof NovelTheme;
        }

        @Override
        public int hashCode() {
            return -847518675;
        }

        @Override
        public String toString() {
            return "Novel";
        }

        private NovelTheme() {
            super("Novel", "Novel");
        }
    }

    /**
     * A single-word theme whose three strings are all "Ocean".
     */
    public static final class OceanTheme extends Theme {
        public static final OceanTheme INSTANCE = new OceanTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof OceanTheme;
        }

        @Override
        public int hashCode() {
            return -846969105;
        }

        @Override
        public String toString() {
            return "Ocean";
        }

        private OceanTheme() {
            super("Ocean", "Ocean");
        }
    }

    /**
     * Dark variant. The name has one space, which toString() removes.
     */
    public static final class OctocatDarkTheme extends Theme {
        public static final OctocatDarkTheme INSTANCE = new OctocatDarkTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof OctocatDarkTheme;
        }

        @Override
        public int hashCode() {
            return -1239376018;
        }

        @Override
        public String toString() {
            return "OctocatDark";
        }

        private OctocatDarkTheme() {
            super("Octocat Dark", "Octocat Dark");
        }
    }

    /**
     * Light variant of the class above. equals between the two is false because each checks its
     * own final class.
     */
    public static final class OctocatLightTheme extends Theme {
        public static final OctocatLightTheme INSTANCE = new OctocatLightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof OctocatLightTheme;
        }

        @Override
        public int hashCode() {
            return 241665054;
        }

        @Override
        public String toString() {
            return "OctocatLight";
        }

        private OctocatLightTheme() {
            super("Octocat Light", "Octocat Light");
        }
    }

    /**
     * Unlike most themes, toString() is not the name with spaces removed. The name starts with
     * digits, while toString() adds a word ahead of them, so code must not derive one string from
     * the other.
     */
    public static final class Orwell1984DarkTheme extends Theme {
        public static final Orwell1984DarkTheme INSTANCE = new Orwell1984DarkTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof Orwell1984DarkTheme;
        }

        @Override
        public int hashCode() {
            return -730977766;
        }

        @Override
        public String toString() {
            return "Orwell1984Dark";
        }

        private Orwell1984DarkTheme() {
            super("1984 Dark", "1984 Dark");
        }
    }

    /**
     * Light counterpart of the class above. It has the same mismatch: getName() begins with
     * digits, and toString() begins with letters.
     */
    public static final class Orwell1984LightTheme extends Theme {
        public static final Orwell1984LightTheme INSTANCE = new Orwell1984LightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof Orwell1984LightTheme;
        }

        @Override
        public int hashCode() {
            return -1177858318;
        }

        @Override
        public String toString() {
            return "Orwell1984Light";
        }

        private Orwell1984LightTheme() {
            super("1984 Light", "1984 Light");
        }
    }

    /**
     * getName() gives "Peach Fresh" and toString() gives "PeachFresh".
     */
    public static final class PeachFreshTheme extends Theme {
        public static final PeachFreshTheme INSTANCE = new PeachFreshTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof PeachFreshTheme;
        }

        @Override
        public int hashCode() {
            return -252019220;
        }

        @Override
        public String toString() {
            return "PeachFresh";
        }

        private PeachFreshTheme() {
            super("Peach Fresh", "Peach Fresh");
        }
    }

    /**
     * getName() gives "Plastic World" and toString() gives "PlasticWorld"; the display name
     * repeats the name.
     */
    public static final class PlasticWorldTheme extends Theme {
        public static final PlasticWorldTheme INSTANCE = new PlasticWorldTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof PlasticWorldTheme;
        }

        @Override
        public int hashCode() {
            return -226287167;
        }

        @Override
        public String toString() {
            return "PlasticWorld";
        }

        private PlasticWorldTheme() {
            super("Plastic World", "Plastic World");
        }
    }

    /**
     * The shortest name here: "Pro" is returned by all three string accessors.
     */
    public static final class ProTheme extends Theme {
        public static final ProTheme INSTANCE = new ProTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof ProTheme;
        }

        @Override
        public int hashCode() {
            return -881325858;
        }

        @Override
        public String toString() {
            return "Pro";
        }

        private ProTheme() {
            super("Pro", "Pro");
        }
    }

    /**
     * getName() gives "Red Sands" and toString() gives "RedSands".
     */
    public static final class RedSandsTheme extends Theme {
        public static final RedSandsTheme INSTANCE = new RedSandsTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof RedSandsTheme;
        }

        @Override
        public int hashCode() {
            return -752076083;
        }

        @Override
        public String toString() {
            return "RedSands";
        }

        private RedSandsTheme() {
            super("Red Sands", "Red Sands");
        }
    }

    /**
     * Two-word name "Romania Day"; toString() joins it into "RomaniaDay".
     */
    public static final class RomaniaDayTheme extends Theme {
        public static final RomaniaDayTheme INSTANCE = new RomaniaDayTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof RomaniaDayTheme;
        }

        @Override
        public int hashCode() {
            return 622685238;
        }

        @Override
        public String toString() {
            return "RomaniaDay";
        }

        private RomaniaDayTheme() {
            super("Romania Day", "Romania Day");
        }
    }

    /**
     * Night counterpart of the class above. It is a distinct type, so equals between the two
     * INSTANCE objects is false.
     */
    public static final class RomaniaNightTheme extends Theme {
        public static final RomaniaNightTheme INSTANCE = new RomaniaNightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof RomaniaNightTheme;
        }

        @Override
        public int hashCode() {
            return 1409519154;
        }

        @Override
        public String toString() {
            return "RomaniaNight";
        }

        private RomaniaNightTheme() {
            super("Romania Night", "Romania Night");
        }
    }

    public static final class RosePineTheme extends Theme {
        public static final RosePineTheme INSTANCE = new RosePineTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof RosePineTheme;
        }

        @Override
        public int hashCode() {
            return -21424178;
        }

        @Override
        public String toString() {
            return "RosePine";
        }

        /**
         * Unlike most themes, the two strings differ here: the display name carries an accented e
         * that the plain name lacks. Callers choosing between getName() and getDisplayName() get
         * different text.
         */
        private RosePineTheme() {
            super("Rose Pine", "Rosé Pine");
        }
    }

    public static final class RosePineDawnTheme extends Theme {
        public static final RosePineDawnTheme INSTANCE = new RosePineDawnTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof RosePineDawnTheme;
        }

        @Override
        public int hashCode() {
            return 1238164738;
        }

        @Override
        public String toString() {
            return "RosePineDawn";
        }

        /**
         * Same split as the class above: the plain name is ASCII, and the display name has the
         * accented letter. toString() follows the plain spelling without spaces.
         */
        private RosePineDawnTheme() {
            super("Rose Pine Dawn", "Rosé Pine Dawn");
        }
    }

    public static final class RosePineMoonTheme extends Theme {
        public static final RosePineMoonTheme INSTANCE = new RosePineMoonTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof RosePineMoonTheme;
        }

        @Override
        public int hashCode() {
            return 1238446063;
        }

        @Override
        public String toString() {
            return "RosePineMoon";
        }

        /**
         * Third class with the accented display name. Comparing getDisplayName() against the plain
         * form fails for all three, so lookups by text should use getName().
         */
        private RosePineMoonTheme() {
            super("Rose Pine Moon", "Rosé Pine Moon");
        }
    }

    public static final class SilverAerogelTheme extends Theme {
        public static final SilverAerogelTheme INSTANCE = new SilverAerogelTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof SilverAerogelTheme;
        }

        @Override
        public int hashCode() {
            return 1566973809;
        }

        @Override
        public String toString() {
            return "SilverAerogel";
        }

        /**
         * getName() gives "Silver Aerogel" and toString() gives "SilverAerogel".
         */
        private SilverAerogelTheme() {
            super("Silver Aerogel", "Silver Aerogel");
        }
    }

    public static final class SolarizedDarkTheme extends Theme {
        public static final SolarizedDarkTheme INSTANCE = new SolarizedDarkTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof SolarizedDarkTheme;
        }

        @Override
        public int hashCode() {
            return 679677656;
        }

        @Override
        public String toString() {
            return "SolarizedDark";
        }

        /**
         * Dark variant with a two-word name; the space is dropped in toString().
         */
        private SolarizedDarkTheme() {
            super("Solarized Dark", "Solarized Dark");
        }
    }

    public static final class SolarizedLightTheme extends Theme {
        public static final SolarizedLightTheme INSTANCE = new SolarizedLightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof SolarizedLightTheme;
        }

        @Override
        public int hashCode() {
            return -397213196;
        }

        @Override
        public String toString() {
            return "SolarizedLight";
        }

        /**
         * Light variant of the class above, with its own hash constant and exact-class equals.
         */
        private SolarizedLightTheme() {
            super("Solarized Light", "Solarized Light");
        }
    }

    public static final class TermiusDarkTheme extends Theme {
        public static final TermiusDarkTheme INSTANCE = new TermiusDarkTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof TermiusDarkTheme;
        }

        @Override
        public int hashCode() {
            return -296222686;
        }

        @Override
        public String toString() {
            return "TermiusDark";
        }

        /**
         * Dark variant. As with every theme, its private constructor leaves INSTANCE as the only
         * way to obtain it.
         */
        private TermiusDarkTheme() {
            super("Termius Dark", "Termius Dark");
        }
    }

    public static final class TermiusLightTheme extends Theme {
        public static final TermiusLightTheme INSTANCE = new TermiusLightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof TermiusLightTheme;
        }

        @Override
        public int hashCode() {
            return -585352726;
        }

        @Override
        public String toString() {
            return "TermiusLight";
        }

        /**
         * Light variant of the class above. Its name differs only in the second word.
         */
        private TermiusLightTheme() {
            super("Termius Light", "Termius Light");
        }
    }

    public static final class TokyoDayTheme extends Theme {
        public static final TokyoDayTheme INSTANCE = new TokyoDayTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof TokyoDayTheme;
        }

        @Override
        public int hashCode() {
            return -1040446011;
        }

        @Override
        public String toString() {
            return "TokyoDay";
        }

        /**
         * getName() gives "Tokyo Day" and toString() gives "TokyoDay".
         */
        private TokyoDayTheme() {
            super("Tokyo Day", "Tokyo Day");
        }
    }

    public static final class TokyoNightTheme extends Theme {
        public static final TokyoNightTheme INSTANCE = new TokyoNightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof TokyoNightTheme;
        }

        @Override
        public int hashCode() {
            return 868222977;
        }

        @Override
        public String toString() {
            return "TokyoNight";
        }

        /**
         * Night counterpart of the class above. toString() is "TokyoNight", and it never equals
         * the day theme.
         */
        private TokyoNightTheme() {
            super("Tokyo Night", "Tokyo Night");
        }
    }

    public static final class WinterDayTheme extends Theme {
        public static final WinterDayTheme INSTANCE = new WinterDayTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof WinterDayTheme;
        }

        @Override
        public int hashCode() {
            return 1623060488;
        }

        @Override
        public String toString() {
            return "WinterDay";
        }

        /**
         * getName() gives "Winter Day" and toString() gives "WinterDay".
         */
        private WinterDayTheme() {
            super("Winter Day", "Winter Day");
        }
    }

    public static final class WinterNightTheme extends Theme {
        public static final WinterNightTheme INSTANCE = new WinterNightTheme();

        @Override
        public boolean equals(Object other) {
            return this == other || other instanceof WinterNightTheme;
        }

        @Override
        public int hashCode() {
            return 697460100;
        }

        @Override
        public String toString() {
            return "WinterNight";
        }

        /**
         * Night counterpart of the class above; getName() gives "Winter Night" and toString()
         * gives "WinterNight".
         */
        private WinterNightTheme() {
            super("Winter Night", "Winter Night");
        }
    }

    /**
     * Created during Theme's own static initialization, before any nested theme's INSTANCE. The
     * class has no members, so this object carries no data or behavior.
     */
    public static final Companion Companion = new Companion();
    /**
     * Internal name, set once by the constructor. For every theme it equals the display name
     * except the three whose display name has an accented letter.
     */
    private final String name;
    /**
     * User-facing text. In the shown code it differs from name only for the three themes with the
     * accented letter.
     */
    private final String displayName;

    /**
     * Private, but nested classes in the same top-level class may call it; that is how each
     * INSTANCE is built through super(...). The constructor stores both strings as given, with no
     * check for null or empty values.
     */
    private Theme(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
    }

    /**
     * Final, so subclasses cannot change it. It returns the spaced internal name, which is not
     * always the same as toString().
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Final like getName(). Use this for text shown to users, since it can hold characters the
     * internal name lacks.
     */
    public final String getDisplayName() {
        return this.displayName;
    }

    /**
     * Has only a private constructor and no fields or methods. The Companion field above is the
     * only instance the shown code creates.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
