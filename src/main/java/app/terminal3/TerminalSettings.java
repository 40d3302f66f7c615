/*
 * Builds a terminal's rendering and grid settings from preferences, an optional Connection and the
 * screen density, on top of the keep-alive and permission values the superclass reads first. The
 * constructor fills a nested emulator settings object with typeface, font size, colors and
 * scrollback. It then picks the emulation key and color scheme. The grid comes either from four
 * explicit sizes or from the default display divided by the measured glyph size. When the
 * connection names a host the session manager knows, that host is reconfigured for the
 * connection's protocol and can supply the color scheme. Getters then expose the results, several
 * under a second name.
 */
package app.terminal3;

import app.di.AppPreferences;
import app.di.ServiceContainer;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;

import app.terminal2.TerminalSchemeRepository;

import app.emulation.EmulationType;

import java.util.Arrays;
import java.util.List;

import app.utils.TerminalDefaults;

import hostconfig.HostConfigurator;
import hostconfig.TelnetHostConfigurator;

import app.crashreport.Logger2;

public class TerminalSettings extends SessionSettings {
    /**
     * These defaults stay when no sizes are passed and no WindowManager is available.
     */
    private int widthPx = 480, heightPx = 640;
    private int columns = 80, rows = 20;
    private int swipeTimer;
    private int backBufferSize;
    private final String emulationKey;
    private String colorScheme;
    private final app.terminal2.TerminalSettings emulator = new app.terminal2.TerminalSettings();

    public TerminalSettings(AppPreferences appPreferences, AssetManager assets, Connection connection, float density) {
        // Passing null for all four sizes makes the main constructor measure the display instead.
        this(appPreferences, assets, connection, null, null, null, null, density);
    }

    public TerminalSettings(AppPreferences appPreferences, AssetManager assets, Connection connection,
                            Integer widthPx, Integer heightPx, Integer columns, Integer rows, float density) {
        super(appPreferences);

        // The font path comes from preferences and is loaded from assets, then wrapped at normal
        // style.
        emulator.setTypeface(Typeface.create(Typeface.createFromAsset(assets, appPreferences.getString("fontTerminal", "fonts/SourceCodePro-Medium.ttf")), Typeface.NORMAL));

        try {
            // A non-numeric swipe timer is logged and replaced by 125. The other parsed values
            // below fall back without logging.
            swipeTimer = Integer.parseInt(appPreferences.getString("swipe_timer_serverauditor", "125"));
        } catch (NumberFormatException unused) {
            swipeTimer = 125;
            Logger2.INSTANCE.logException(unused);
        }

        String
            fontSizeS = appPreferences.getString("fontSize", "10"),
            backBufferSizeS = appPreferences.getString("sizeBackBuffer", "1000");
        int colorFont = appPreferences.getInt("colorFont", Color.BLACK);
        int colorBack = appPreferences.getInt("colorBack", Color.WHITE);
        int colorCursor = appPreferences.getInt("colorCursor", Color.argb(50, 0, 255, 0));
        int colorSelection = appPreferences.getInt("colorSelection", Color.argb(100, 0, 0, 0));
        int fontSize;
        String s = appPreferences.getString("emulationkey", TerminalDefaults.defaultColorMode.getKey());

        try {
            backBufferSize = Integer.parseInt(backBufferSizeS);
        } catch (NumberFormatException unused) {
            // Parsing the constant "1000" cannot fail, so this branch always yields 1000.
            backBufferSize = Integer.parseInt("1000");
        }

        try {
            fontSize = Integer.parseInt(fontSizeS);
        } catch (NumberFormatException unused) {
            fontSize = Integer.parseInt("10");
        }

        // The size is multiplied by density and truncated. Values of 73 or 1 fall back to 10. For
        // example, 12 at density 2.75 gives 33.
        if (fontSize > 72 || fontSize < 2) //font size out of the allowed range
            emulator.setFontSize((int) (10 * density)); //set fontSize default value 10
        else emulator.setFontSize((int) (fontSize * density));

        // A connection font size that is set and not -1 overrides the preference and is not
        // range-checked.
        if (connection != null && connection.getFontSize() != null && connection.getFontSize() != -1)
            emulator.setFontSize((int) (connection.getFontSize() * density));

        emulator.setBackground(colorBack);
        emulator.setForeground(colorFont);
        emulator.setCursorColor(colorCursor);
        emulator.setHighlightColor(colorSelection);

        // The stored key is passed through EmulationType, so emulationKey holds the resolved
        // type's key rather than the raw preference string.
        emulationKey = EmulationType.fromKey(s).getKey();
        colorScheme = appPreferences.getString("color_scheme_settings", TerminalSchemeRepository.Companion.getDefaultScheme().getName());

        emulator.setAntiAlias(false);

        if (connection != null && connection.getBackspaceType() != null)
            emulator.setAntiAlias(connection.getBackspaceType());

        emulator.setScrollbackLines(getHotkeysSettingIndex(appPreferences));

        // All four values must be present. If any one is null, all four are derived from the
        // display.
        if (widthPx != null && heightPx != null && columns != null && rows != null) {
            this.widthPx = widthPx;
            this.heightPx = heightPx;
            this.columns = columns;
            this.rows = rows;
        } else { //if not passed, calculate from the display size
            // getTextWidths writes one width per character, so one slot is enough for "X".
            float[] metrics = new float[1];

            WindowManager wm = (WindowManager) TermiusApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);

            // Without a WindowManager, the 480x640 and 80x20 defaults remain.
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                Paint paint = new Paint();

                paint.setTextSize(emulator.getFontSize());
                paint.setTypeface(emulator.getTypeface());
                paint.getTextWidths("X", metrics);

                // The float width is truncated. A width under 1 becomes 0 here and is lifted to 1
                // at the division below.
                int xw = (int) metrics[0];
                // The cell height is the full font extent. For example, top -20 and bottom 6 give
                // 26 px.
                int charHeight = paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top;
                Point size = new Point();

                display.getSize(size);

                this.widthPx = size.x;
                this.heightPx = size.y;
                // Integer division gives whole cells, e.g. 1080 px / 27 px per char = 40 columns.
                // A glyph smaller than 1 px is counted as 1 px.
                this.columns = size.x / Math.max(1, xw);
                this.rows = size.y / Math.max(1, charHeight);
            }
        }

        Host host = null;

        // The host is looked up only when the connection carries a host id. An unknown id leaves
        // host null.
        if (connection != null && connection.getHostId() != null)
            host = ServiceContainer.getInstance().getSessionManager().getHostById(connection.getHostId());

        if (host != null) {
            // The host is configured for the connection's protocol and the config of the other
            // protocol is cleared. Any other connection type leaves the host as it is.
            switch (connection.getType()) {
                case ssh:
                case local:
                    HostConfigurator.configure(host);
                    host.setConfig(ConnectionType.telnet, null);
                    break;
                case telnet:
                    TelnetHostConfigurator.configure(host);
                    host.setConfig(ConnectionType.ssh, null);
                    break;
            }

            // connection value takes precedence over the host value
            if (!TextUtils.isEmpty(connection.getColorScheme()))
                colorScheme = connection.getColorScheme();
            else if (!TextUtils.isEmpty(host.getColorScheme()))
                colorScheme = host.getColorScheme();
        } else if (connection != null && !TextUtils.isEmpty(connection.getColorScheme()))
            colorScheme = connection.getColorScheme();
    }

    /**
     * Returns the position of the stored hotkeys key within the resource value array, or -1 when
     * the key is not in that array.
     */
    private int getHotkeysSettingIndex(AppPreferences appPreferences) {
        Context context = TermiusApplication.getAppContext();
        String key = appPreferences.getString(
                context.getString(R.string.settings_key_hotkeys_settings),
                context.getString(R.string.settings_hotkeys_default_value)
        );
        List<String> values = Arrays.asList(
                context.getResources().getStringArray(R.array.terminal_hotkeys_setting_value)
        );
        return values.indexOf(key);
    }

    public int getBackBufferSize() {
        return backBufferSize;
    }

    public String getColorScheme() {
        return colorScheme;
    }

    public int getColumns() {
        return columns;
    }

    public String getEmulationKey() {
        return emulationKey;
    }

    public int getRows() {
        return rows;
    }

    /**
     * Returns the same emulator object the constructor filled, so a caller's changes to it show up
     * in getFontSize.
     */
    public app.terminal2.TerminalSettings getEmulator() {
        return emulator;
    }

    public int getHeightPx() {
        return heightPx;
    }

    public int getWidthPx() {
        return widthPx;
    }
    /** The names the session helpers read these settings by. */
    public String getColorSchemeName() {
        return colorScheme;
    }

    public int getWidth() {
        return widthPx;
    }

    public int getHeight() {
        return heightPx;
    }

    public String getEmulationType() {
        return emulationKey;
    }

    /**
     * Returns the keep-alive max count; there is no separate want-reply setting.
     */
    public int getKeepAliveWantReply() {
        return getKeepAliveMaxCount();
    }

    public boolean getCanGetOsType() {
        return isHostOsPermission();
    }

    public boolean getCanParseHistory() {
        return isParseHistoryPermission();
    }

    /**
     * Pixel size after density scaling and any connection override.
     */
    public int getFontSize() {
        return emulator.getFontSize();
    }
}
