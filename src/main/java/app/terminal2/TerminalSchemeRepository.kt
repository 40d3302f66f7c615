/*
 * Turns the predefined terminal color schemes, read as JSON through a TerminalSchemeLoader, into
 * SessionSettings of parsed color ints and serves them by name. Loading runs as one lazy coroutine
 * on the IO dispatcher. startLoading, getSchemeOrFallback or awaitSchemes starts it, and JSON
 * parsing and color conversion then run on the Default dispatcher. When the load finishes, the map
 * is also stored in a volatile cache, so the non-suspending lookups can read it from any thread.
 * Until then, and for names not in the map, lookups return the built-in default scheme, which is
 * converted once and kept.
 */
package app.terminal2

import android.graphics.Color
import app.terminal2.Theme.*
import com.server.auditor.ssh.client.models.TerminalScheme
import com.server.auditor.ssh.client.models.TerminalSchemeAppField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class TerminalSchemeRepository(
    scope: CoroutineScope,
    terminalSchemesRawAssetsReader: TerminalSchemeLoader,
    private val json: Json
) {

    @Volatile
    private var schemesCache: Map<String, SessionSettings>? = null
    /**
     * The default scheme is converted only on first use, then reused for every fallback.
     */
    private val defaultSchemeLazy = lazy { toColorScheme(defaultScheme) }
    /**
     * CoroutineStart.LAZY means nothing is read until start() or await() is called. After that,
     * every caller shares the same result.
     */
    private val loadedSchemes: Deferred<Map<String, SessionSettings>> =
        scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            readSchemesFromAssets(terminalSchemesRawAssetsReader).also { schemesCache = it }
        }

    // Moves the alpha channel of "#RRGGBBAA" to the front, as Color.parseColor expects "#AARRGGBB".
    private fun convertToArgbFormat(color: String): String = if (color.length == 9 && color[0] == '#') {
        // For "#21b56880", r is "21", g is "b5", b is "68" and a is "80", giving "#8021b568".
        val r = color.substring(1, 3)
        val g = color.substring(3, 5)
        val b = color.substring(5, 7)
        val a = color.substring(7, 9)
        "#$a$r$g$b"
    } else {
        // Any other form, such as "#RRGGBB", passes through unchanged.
        color
    }

    private fun getFallbackScheme(): SessionSettings {
        return defaultSchemeLazy.value
    }

    private suspend fun readSchemesFromAssets(terminalSchemesRawAssetsReader: TerminalSchemeLoader): LinkedHashMap<String, SessionSettings> {
        // The keys are passed in the insertion order of predefinedSchemeKeys.
        val schemeJsons = terminalSchemesRawAssetsReader.loadSchemes(predefinedSchemeKeys)
        return withContext(Dispatchers.Default) {
            // Entries that fail to decode are dropped. Keys are scheme names in a LinkedHashMap,
            // so a repeated name keeps its first position but the later scheme's colors.
            schemeJsons.mapNotNull { parseSchemeJson(it) }
                .associateTo(LinkedHashMap()) { it.name to toColorScheme(it) }
        }
    }

    private fun parseSchemeJson(schemeJson: String): TerminalScheme? {
        // Decoding errors arrive as IllegalArgumentException, which kotlinx SerializationException
        // extends. Exception types other than the two caught here propagate.
        return try {
            json.decodeFromString<TerminalScheme>(schemeJson)
        } catch (iae: IllegalArgumentException) {
            null
        } catch (npe: NullPointerException) {
            null
        }
    }

    /**
     * Needs at least 16 palette entries, indices 0 to 15. Only selectionColor goes through
     * convertToArgbFormat, so it is the only field whose trailing alpha is reordered. Bold text
     * reuses the foreground color, and a scheme without an app field gets opaque white as its UI
     * color. Color.parseColor throws IllegalArgumentException on a string it cannot read, and
     * nothing here catches it.
     */
    fun toColorScheme(terminalScheme: TerminalScheme): SessionSettings {
        return SessionSettings(
            terminalScheme.name,
            backgroundColor = Color.parseColor(terminalScheme.backgroundColor),
            selectionColor = Color.parseColor(convertToArgbFormat(terminalScheme.selectionColor)),
            cursorColor = Color.parseColor(terminalScheme.cursorColor),
            color0 = Color.parseColor(terminalScheme.colorPaletteOverrides[0]),
            color8 = Color.parseColor(terminalScheme.colorPaletteOverrides[8]),
            color1 = Color.parseColor(terminalScheme.colorPaletteOverrides[1]),
            color9 = Color.parseColor(terminalScheme.colorPaletteOverrides[9]),
            color2 = Color.parseColor(terminalScheme.colorPaletteOverrides[2]),
            color10 = Color.parseColor(terminalScheme.colorPaletteOverrides[10]),
            color3 = Color.parseColor(terminalScheme.colorPaletteOverrides[3]),
            color11 = Color.parseColor(terminalScheme.colorPaletteOverrides[11]),
            color4 = Color.parseColor(terminalScheme.colorPaletteOverrides[4]),
            color12 = Color.parseColor(terminalScheme.colorPaletteOverrides[12]),
            color5 = Color.parseColor(terminalScheme.colorPaletteOverrides[5]),
            color13 = Color.parseColor(terminalScheme.colorPaletteOverrides[13]),
            color6 = Color.parseColor(terminalScheme.colorPaletteOverrides[6]),
            color14 = Color.parseColor(terminalScheme.colorPaletteOverrides[14]),
            color7 = Color.parseColor(terminalScheme.colorPaletteOverrides[7]),
            color15 = Color.parseColor(terminalScheme.colorPaletteOverrides[15]),
            defaulForegroundColor = Color.parseColor(terminalScheme.foregroundColor),
            defaultBoldColor = Color.parseColor(terminalScheme.foregroundColor),
            terminalUIColor = Color.parseColor(terminalScheme.app?.terminalUIColor ?: "#FFFFFFFF")
        )
    }

    /**
     * Suspends until loading is done, starting it if needed. A null or unknown name returns the
     * default scheme.
     */
    suspend fun getScheme(name: String?): SessionSettings {
        return awaitSchemes()[name] ?: getFallbackScheme()
    }

    /**
     * Never waits: it starts loading and answers from whatever is cached now. Early calls
     * therefore get the default scheme even for names that will load later. A null name is looked
     * up under the default scheme's name.
     */
    fun getSchemeOrFallback(schemeName: String?): SessionSettings {
        loadedSchemes.start()
        return schemesCache?.get(schemeName ?: defaultScheme.name) ?: getFallbackScheme()
    }

    /** The scheme of this name, or the default one while the schemes load. */
    fun getColorScheme(name: String?): SessionSettings = getSchemeOrFallback(name)

    /**
     * Same non-waiting lookup as getColorScheme.
     */
    fun loadColorScheme(name: String?): SessionSettings = getSchemeOrFallback(name)

    /**
     * Starts the lazy load if needed. A failure while reading or converting is rethrown to every
     * caller that awaits.
     */
    suspend fun awaitSchemes(): Map<String, SessionSettings> {
        return loadedSchemes.await()
    }

    /**
     * Lets callers begin loading early; calling it again after the load has started has no further
     * effect.
     */
    fun startLoading() {
        loadedSchemes.start()
    }

    companion object {
        fun defaultScheme(): TerminalScheme = defaultScheme

        /**
         * Built in code rather than read from assets, so a fallback exists before loading finishes
         * or if it fails.
         */
        val defaultScheme = TerminalScheme(
            Theme.TermiusDarkTheme.INSTANCE.displayName,
            listOf(
                "#343851",
                "#f24e50",
                "#008463",
                "#eca855",
                "#08639f",
                "#c13282",
                "#2091f6",
                "#e2e3e8",
                "#8d91a5",
                "#ff7375",
                "#3ed7be",
                "#fdc47d",
                "#6ba0c3",
                "#ff7dc5",
                "#44a7ff",
                "#ffffff"
            ),
            "#141729", "#21b568", "#21b568", "#21b56880",
            TerminalSchemeAppField("#8D91A5")
        )
        /**
         * A linked set, so the order written here is the order passed to the loader.
         */
        val predefinedSchemeKeys = linkedSetOf(
            TermiusDarkTheme.INSTANCE,
            TermiusLightTheme.INSTANCE,
            FlexokiDarkTheme.INSTANCE,
            FlexokiLightTheme.INSTANCE,
            KanagawaWaveTheme.INSTANCE,
            KanagawaDragonTheme.INSTANCE,
            KanagawaLotusTheme.INSTANCE,
            HackerBlueTheme.INSTANCE,
            HackerGreenTheme.INSTANCE,
            HackerRedTheme.INSTANCE,
            EverforestDarkTheme.INSTANCE,
            EverforestLightTheme.INSTANCE,
            NightOwlTheme.INSTANCE,
            LightOwlTheme.INSTANCE,
            AuraTheme.INSTANCE,
            RosePineTheme.INSTANCE,
            RosePineDawnTheme.INSTANCE,
            RosePineMoonTheme.INSTANCE,
            Cobalt2Theme.INSTANCE,
            OctocatDarkTheme.INSTANCE,
            OctocatLightTheme.INSTANCE,
            AyuDarkTheme.INSTANCE,
            AyuLightTheme.INSTANCE,
            CyberpunkTheme.INSTANCE,
            CyberpunkScarletTheme.INSTANCE,
            RomaniaNightTheme.INSTANCE,
            RomaniaDayTheme.INSTANCE,
            AubergineTheme.INSTANCE,
            PeachFreshTheme.INSTANCE,
            Orwell1984DarkTheme.INSTANCE,
            Orwell1984LightTheme.INSTANCE,
            WinterNightTheme.INSTANCE,
            WinterDayTheme.INSTANCE,
            TokyoNightTheme.INSTANCE,
            TokyoDayTheme.INSTANCE,
            CatppuccinLatteTheme.INSTANCE,
            CatppuccinMochaTheme.INSTANCE,
            DiwaliTheme.INSTANCE,
            MovemberTheme.INSTANCE,
            AtomOneDarkTheme.INSTANCE,
            AtomOneLightTheme.INSTANCE,
            HalloweenTheme.INSTANCE,
            DiaDeMuertosTheme.INSTANCE,
            GruvboxDarkTheme.INSTANCE,
            GruvboxLightTheme.INSTANCE,
            MaterialDarkTheme.INSTANCE,
            MaterialLightTheme.INSTANCE,
            ManhattanTheme.INSTANCE,
            PlasticWorldTheme.INSTANCE,
            BasicTheme.INSTANCE,
            HomebrewTheme.INSTANCE,
            GrassTheme.INSTANCE,
            ManPageTheme.INSTANCE,
            NovelTheme.INSTANCE,
            OceanTheme.INSTANCE,
            ProTheme.INSTANCE,
            RedSandsTheme.INSTANCE,
            SolarizedDarkTheme.INSTANCE,
            SolarizedLightTheme.INSTANCE,
            SilverAerogelTheme.INSTANCE,
            DraculaTheme.INSTANCE,
            MonokaiTheme.INSTANCE,
            NordLightTheme.INSTANCE,
            NordDarkTheme.INSTANCE
        )

        /**
         * Returns the given name only if it equals a predefined theme's display name. A null or
         * unknown name gives the default scheme's name.
         */
        fun getSchemeTitle(displayName: String?): String {
            return predefinedSchemeKeys.firstOrNull { it.displayName == displayName }?.displayName ?: defaultScheme.name
        }
    }
}
