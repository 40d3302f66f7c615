/*
 * Describes a closed set of host icons for Compose UI. Each one holds a drawable resource id, an
 * icon tint and a background color, with both colors kept as packed Compose color longs. Each
 * subclass except CustomIcon is a singleton with a private constructor, reached through its static
 * instance field; CustomIcon is built per resource id and compares by that id. Every subclass
 * calls the masked constructor with mask 2, which routes through the marker constructor to the
 * private one that stores the fields. getIcon turns the stored id into an ImageVector inside a
 * composition, and the getters return the stored fields.
 */
package app.meltaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.server.auditor.ssh.client.R;
import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.theme.colors.ColorTokens;

/**
 * Abstract, so only the nested subclasses create instances. The fields are final and set once in
 * the private constructor, so every descriptor is immutable after construction and can be shared
 * as a static singleton.
 */
public abstract class MeltaRen {
    /**
     * Holds a packed Compose Color value, not an ARGB int. For every subclass shown it ends up as
     * white, because each one passes mask 2.
     */
    private final long backgroundColor;
    private final long iconColor;

    /**
     * Drawable resource id passed to the composer-side helper in getIcon. Only CustomIcon compares
     * instances by it; the singleton subclasses compare by class alone.
     */
    private final int iconResId;

    /**
     * The marker argument only gives this overload a distinct signature and is never read, so
     * callers pass null. It forwards the three values unchanged to the private constructor.
     */
    public MeltaRen(int iconResId, long backgroundColor, long iconColor, DefaultConstructorMarker marker) {
        this(iconResId, backgroundColor, iconColor);
    }

    /**
     * The only constructor that assigns the fields. Both public constructors end here, so any
     * default handling has to happen before this call.
     */
    private MeltaRen(int iconResId, long backgroundColor, long iconColor) {
        this.iconResId = iconResId;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
    }

    // Bit 2 of defaultsMask replaces backgroundColor with the default color.
    public MeltaRen(int iconResId, long backgroundColor, long iconColor, int defaultsMask, DefaultConstructorMarker marker) {
        // Worked example: a subclass passes backgroundColor 0 with mask 2, and 2 & 2 = 2 is not 0,
        // so the stored background becomes white. With mask 0 the raw 0 would be kept. The
        // trailing null picks the four-argument marker constructor, not this five-argument one, so
        // there is no recursion.
        this(iconResId, (defaultsMask & 2) != 0 ? Color.Companion.getWhite_0d7_KjU() : backgroundColor, iconColor, null);
    }

    /**
     * Needs a Composer, so it can only be called from composable code. The changed value is used
     * only in the trace start call. The whole result comes from the stored iconResId.
     */
    public final ImageVector getIcon(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            // The numeric key and the text are diagnostic data, passed as they are. They are
            // recorded only while a trace is running.
            ComposerKt.traceEventStart(-1050386010, changed, -1,
                    "com.server.auditor.ssh.client.ui.data.MeltaRen.getIcon (MeltaRen.kt:183)");
        }
        // Passes the resource id, the composer and the constant 6 to a helper on
        // VectorResources_androidKt, and returns the ImageVector it gives back.
        ImageVector icon = VectorResources_androidKt.b(ImageVector.Companion, iconResId, composer, 6);
        // The tracing check runs again rather than being cached. A trace that starts between the
        // two checks would get an end without a start, and one that stops between them would leave
        // its start unmatched.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return icon;
    }

    /**
     * Returns the tint the subclass chose when it was built. getColor returns the same field.
     */
    public final long getIconColor() {
        return iconColor;
    }

    public final int getIconResId() {
        return iconResId;
    }

    /**
     * White for every subclass in this file, because each passes 0 with mask 2. Changing a
     * subclass's mask to 0 would change its background to the raw 0 it passes.
     */
    public final long getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Pattern shared by each singleton subclass below: a private constructor, a static instance
     * built when the class is initialized, a fixed hash constant, equality by class only, and
     * toString returning the simple class name.
     */
    public static final class DebianIcon extends MeltaRen{

        /**
         * Built once during class initialization. Because the constructor is private, code outside
         * the class cannot make another instance, so callers can compare with ==.
         */
        public static final DebianIcon instance = new DebianIcon();

        private DebianIcon() {
            // The tint getter runs once, while the class is initialized. Whatever the palette
            // returns then stays fixed for the life of this singleton.
            super(R.drawable.ic_debian, 0, ColorTokens.getPaletteX(), 2, null);
        }

        public String toString() {
            return "DebianIcon";
        }

        /**
         * A constant hash is consistent with equals, because every instance of this class is equal
         * to every other one.
         */
        public int hashCode() {
            return -725043006;
        }

        /**
         * Compares by class only, ignoring fields. The base class does not override equals, so an
         * instance of another subclass with the same resource id and colors is never equal to this
         * one.
         */
        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof DebianIcon)) return false;
            return true;
        }
    }

    public static final class RockyIcon extends MeltaRen{


        public static final RockyIcon instance = new RockyIcon() ;

        private RockyIcon() {
            // Uses a different palette tint than its neighbors; the background still becomes white
            // through mask 2.
            super(R.drawable.ic_rocky, 0, ColorTokens.getPaletteLowerB1(), 2, null);
        }

        public int hashCode() {
            return 1240494553;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof RockyIcon)) return false;
            return true;
        }

        public String toString() {
            return "RockyIcon";
        }
    }

    public static final class ArchLinuxIcon extends MeltaRen{


        public static final ArchLinuxIcon instance = new ArchLinuxIcon() ;

        private ArchLinuxIcon() {
            super(R.drawable.ic_arch, 0, ColorTokens.getPaletteLowerB(), 2, null);
        }

        public int hashCode() {
            return -1229562013;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof ArchLinuxIcon)) return false;
            return true;
        }

        public String toString() {
            return "ArchLinuxIcon";
        }
    }

    public static final class FreeBsdIcon extends MeltaRen{


        public static final FreeBsdIcon instance = new FreeBsdIcon() ;

        private FreeBsdIcon() {
            super(R.drawable.ic_freebsd, 0, ColorTokens.getPaletteX(), 2, null);
        }

        public int hashCode() {
            return 355641292;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof FreeBsdIcon)) return false;
            return true;
        }

        public String toString() {
            return "FreeBsdIcon";
        }
    }

    public static final class RaspbianIcon extends MeltaRen{


        public static final RaspbianIcon instance = new RaspbianIcon() ;

        private RaspbianIcon() {
            super(R.drawable.ic_pi,0, ColorTokens.getPaletteX(), 2, null);
        }

        public int hashCode() {
            return -1388228339;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof RaspbianIcon)) return false;
            return true;
        }

        public String toString() {
            return "RaspbianIcon";
        }
    }

    public static final class AndroidIcon extends MeltaRen{


        public static final AndroidIcon instance = new AndroidIcon() ;

        private AndroidIcon() {
            // The drawable here is the local-host icon, not a logo, while the tint comes from the
            // same palette source as the other subclasses.
            super(R.drawable.ic_hosts_new_local,0, ColorTokens.getPaletteG(), 2, null);
        }

        public int hashCode() {
            return 1227371028;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof AndroidIcon)) return false;
            return true;
        }

        public String toString() {
            return "AndroidIcon";
        }
    }

    public static final class RedHatIcon extends MeltaRen{


        public static final RedHatIcon instance = new RedHatIcon() ;

        private RedHatIcon() {
            super(R.drawable.ic_redhat,0,ColorTokens.getPaletteX(), 2, null);
        }

        public int hashCode() {
            return 792079319;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof RedHatIcon)) return false;
            return true;
        }

        public String toString() {
            return "RedHatIcon";
        }
    }

    public static final class UbuntuIcon extends MeltaRen{
        public static final UbuntuIcon instance = new UbuntuIcon();

        private UbuntuIcon() {
            super(R.drawable.ic_ubuntu, 0,  ColorTokens.getPaletteX(), 2, null);
        }

        public int hashCode() {
            return 803218420;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof UbuntuIcon)) return false;
            return true;
        }

        public String toString() {
            return "UbuntuIcon";
        }
    }

    public static final class SuseIcon extends MeltaRen{


        public static final SuseIcon instance = new SuseIcon() ;

        private SuseIcon() {
            super(R.drawable.ic_suse, 0, ColorTokens.getPaletteG(), 2, null);
        }

        public int hashCode() {
            return -1862249535;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof SuseIcon)) return false;
            return true;
        }

        public String toString() {
            return "SuseIcon";
        }
    }

    /**
     * The only subclass that is not a singleton. Each call makes a new instance, and it behaves as
     * a value keyed by the resource id.
     */
    public static final class CustomIcon extends MeltaRen {
        /**
         * Duplicates the base iconResId. equals, hashCode and toString read this copy because the
         * base field is private.
         */
        private final int customIconResId;

        public CustomIcon(int customIconResId) {
            // The tint and the white background are fixed here, so two CustomIcons can differ only
            // in resource id.
            super(customIconResId, 0, ColorTokens.getPaletteLowerB(), 2, null);

            // Assigned after super returns, when the base class already holds the same id in
            // iconResId. The two copies always match because both come from the one argument.
            this.customIconResId = customIconResId;
        }

        public int hashCode() {
            // The resource id itself is the hash. For example, two CustomIcon(5) instances both
            // hash to 5 and are equal, so hash sets and maps treat them as one key.
            return customIconResId;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof CustomIcon)) return false;
            CustomIcon customIcon = (CustomIcon) object;
            // Equality by id alone is enough because the colors are identical for every
            // CustomIcon. A CustomIcon built with DefaultIcon's drawable id is still not equal to
            // DefaultIcon.instance, because that class check fails.
            return customIconResId == customIcon.customIconResId;
        }

        public String toString() {
            // For example, CustomIcon(42) prints "CustomIcon(customIconResId=42)".
            return "CustomIcon(customIconResId=" + customIconResId + ")";
        }
    }

    /**
     * Singleton whose drawable and tint are the same as CustomIcon's tint. Only the resource id
     * and the class separate it from a CustomIcon.
     */
    public static final class DefaultIcon extends MeltaRen{
        public static final DefaultIcon instance = new DefaultIcon();

        private DefaultIcon() {
            super(R.drawable.ic_gradient_host, 0, ColorTokens.getPaletteLowerB(), 2, null);
        }

        public int hashCode() {
            return -147089178;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof DefaultIcon)) return false;
            return true;
        }

        public String toString() {
            return "DefaultIcon";
        }
    }

    public static final class WindowsIcon extends MeltaRen{


        public static final WindowsIcon instance = new WindowsIcon() ;

        private WindowsIcon() {
            // One of several tints that appear on a single subclass, unlike the palette tint most
            // of the other subclasses share.
            super(R.drawable.ic_windows_os, 0, ColorTokens.getPaletteX0(), 2, null);
        }

        public int hashCode() {
            return -2072808408;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof WindowsIcon)) return false;
            return true;
        }

        public String toString() {
            return "WindowsIcon";
        }
    }

    public static final class AmazonIcon extends MeltaRen{


        public static final AmazonIcon instance = new AmazonIcon() ;

        private AmazonIcon() {
            super(R.drawable.ic_amazon, 0, ColorTokens.getPaletteLowerA1(), 2, null);
        }

        public int hashCode() {
            return -849577839;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof AmazonIcon)) return false;
            return true;
        }

        public String toString() {
            return "AmazonIcon";
        }
    }

    public static final class CentOsIcon extends MeltaRen{


        public static final CentOsIcon instance = new CentOsIcon() ;

        private CentOsIcon() {
            super(R.drawable.ic_centos,0, ColorTokens.getPaletteLowerB(), 2, null);
        }

        public int hashCode() {
            return -427743175;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof CentOsIcon)) return false;
            return true;
        }

        public String toString() {
            return "CentOsIcon";
        }
    }

    public static final class LinuxIcon extends MeltaRen{


        public static final LinuxIcon instance = new LinuxIcon() ;

        private LinuxIcon() {
            // Shares this tint with two other subclasses below. Changing the palette token changes
            // all three at once.
            super(R.drawable.ic_linux, 0,ColorTokens.getPaletteU0(), 2, null);
        }

        public int hashCode() {
            return -1208634087;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof LinuxIcon)) return false;
            return true;
        }

        public String toString() {
            return "LinuxIcon";
        }
    }

    public static final class FedoraIcon extends MeltaRen{


        public static final FedoraIcon instance = new FedoraIcon() ;

        private FedoraIcon() {
            super(R.drawable.os_fedora, 0, ColorTokens.getPaletteLowerB(), 2, null);
        }

        public int hashCode() {
            return -422672058;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof FedoraIcon)) return false;
            return true;
        }

        public String toString() {
            return "FedoraIcon";
        }
    }

    public static final class AlmaIcon extends MeltaRen{


        public static final AlmaIcon instance = new AlmaIcon() ;

        private AlmaIcon() {
            super(R.drawable.ic_alma, 0, ColorTokens.getPaletteW0(), 2, null);
        }

        public int hashCode() {
            return 1553835276;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof AlmaIcon)) return false;
            return true;
        }

        public String toString() {
            return "AlmaIcon";
        }
    }

    public static final class MacOsIcon extends MeltaRen{


        public static final MacOsIcon instance = new MacOsIcon() ;

        private MacOsIcon() {
            super(R.drawable.ic_macosx, 0, ColorTokens.getPaletteC1(), 2, null);
        }

        public int hashCode() {
            return -2043833288;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof MacOsIcon)) return false;
            return true;
        }

        public String toString() {
            return "MacOsIcon";
        }
    }

    public static final class SerialConnectionIcon extends MeltaRen{


        public static final SerialConnectionIcon instance = new SerialConnectionIcon() ;

        private SerialConnectionIcon() {
            // The connection-kind icons from here on use the same palette tint as the default
            // icon. Only the drawable sets them apart visually.
            super(R.drawable.ic_serial_connection_logo, 0, ColorTokens.getPaletteLowerB(), 2, null);
        }

        public int hashCode() {
            return -214506881;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof SerialConnectionIcon)) return false;
            return true;
        }

        public String toString() {
            return "SerialConnectionIcon";
        }
    }

    public static final class QuickConnectIcon extends MeltaRen{


        public static final QuickConnectIcon instance = new QuickConnectIcon() ;

        private QuickConnectIcon() {
            super(R.drawable.ic_connect_action, 0, ColorTokens.getPaletteLowerB(), 2, null);
        }

        public int hashCode() {
            return -1345405622;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof QuickConnectIcon)) return false;
            return true;
        }

        public String toString() {
            return "QuickConnectIcon";
        }
    }

    public static final class RouterOsIcon extends MeltaRen{


        public static final RouterOsIcon instance = new RouterOsIcon() ;

        private RouterOsIcon() {
            super(R.drawable.ic_routeros, 0, ColorTokens.getPaletteLowerB(), 2, null);
        }

        public int hashCode() {
            return 11701274;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof RouterOsIcon)) return false;
            return true;
        }

        public String toString() {
            return "RouterOsIcon";
        }
    }

    public static final class NetBsdIcon extends MeltaRen{


        public static final NetBsdIcon instance = new NetBsdIcon() ;

        private NetBsdIcon() {
            super(R.drawable.ic_netbsd, 0, ColorTokens.getPaletteLowerB(), 2, null);
        }

        public int hashCode() {
            return -1131178781;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof NetBsdIcon)) return false;
            return true;
        }

        public String toString() {
            return "NetBsdIcon";
        }
    }

    public static final class OpenBsdIcon extends MeltaRen {

        public static final OpenBsdIcon instance = new OpenBsdIcon();

        private OpenBsdIcon() {
            super(R.drawable.ic_openbsd, 0, ColorTokens.getPaletteU0(), 2, null);
        }

        public int hashCode() {
            return 261399086;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof OpenBsdIcon)) return false;
            return true;
        }

        public String toString() {
            return "OpenBsdIcon";
        }
    }

    public static final class GloriaIcon extends MeltaRen {

        public static final GloriaIcon instance = new GloriaIcon();

        private GloriaIcon() {
            super(R.drawable.ic_gloria_ops_agent, 0, ColorTokens.getPaletteR0(), 2, null);
        }

        public int hashCode() {
            return -285539027;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof GloriaIcon)) return false;
            return true;
        }

        public String toString() {
            return "GloriaIcon";
        }
    }

    public static final class GroupIcon extends MeltaRen {

        public static final GroupIcon instance = new GroupIcon();

        private GroupIcon() {
            // Same tint and white background as the connection icons. Its drawable is the
            // new-group host icon, so only the resource id and the class tell it apart.
            super(R.drawable.ic_hosts_new_group, 0, ColorTokens.getPaletteLowerB(), 2, null);
        }

        public int hashCode() {
            return -1375757020;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof GroupIcon)) return false;
            return true;
        }

        public String toString() {
            return "GroupIcon";
        }
    }

    public static final class LocalConnectionIcon extends MeltaRen {

        public static final LocalConnectionIcon instance = new LocalConnectionIcon();

        private LocalConnectionIcon() {
            // Another connection-kind singleton using the same palette tint. Its hash constant is
            // separate from those of the other subclasses, though collisions would only affect
            // hashing speed, not equality.
            super(R.drawable.ic_local_connection, 0, ColorTokens.getPaletteLowerB(), 2, null);
        }

        public int hashCode() {
            return -1348521138;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof LocalConnectionIcon)) return false;
            return true;
        }

        public String toString() {
            return "LocalConnectionIcon";
        }
    }

    public static final class GentooIcon extends MeltaRen{

        public static final GentooIcon instance = new GentooIcon();

        private GentooIcon() {
            super(R.drawable.ic_gentoo, 0, ColorTokens.getPaletteU0(), 2, null);
        }

        public int hashCode() {
            return -301358447;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof GentooIcon)) return false;
            return true;
        }

        public String toString() {
            return "GentooIcon";
        }
    }

    public static final class KdeIcon extends MeltaRen{

        public static final KdeIcon instance = new KdeIcon();

        private KdeIcon() {
            // Tint from a palette token that no other subclass in this file uses.
            super(R.drawable.ic_kde_neon, 0, ColorTokens.getPaletteY0(), 2, null);
        }

        public int hashCode() {
            return -1010263727;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof KdeIcon)) return false;
            return true;
        }

        public String toString() {
            return "KdeIcon";
        }
    }

    public static final class AlpineIcon extends MeltaRen{


        public static final AlpineIcon instance = new AlpineIcon() ;

        private AlpineIcon() {
            super(R.drawable.ic_alpine, 0, ColorTokens.getPaletteZ0(), 2, null);
        }

        public int hashCode() {
            return -909373656;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof AlpineIcon)) return false;
            return true;
        }

        public String toString() {
            return "AlpineIcon";
        }
    }

    public static final class MageiaIcon extends MeltaRen{


        public static final MageiaIcon instance = new MageiaIcon() ;

        private MageiaIcon() {
            // Last singleton in the file, built the same way as the others, so the same class-only
            // equality and fixed hash apply.
            super(R.drawable.ic_mageia, 0, ColorTokens.getPaletteLowerB(), 2, null);
        }

        public int hashCode() {
            return 1527283095;
        }

        public boolean equals(Object object) {
            if (this == object) return true;
            if (!(object instanceof MageiaIcon)) return false;
            return true;
        }

        public String toString() {
            return "MageiaIcon";
        }
    }

    // The names the connection tabs and OS icons read.
    public final int getIconRes() {
        // Returns the same field as getIconResId. Both getters always agree, since the field is
        // final.
        return iconResId;
    }

    /**
     * Returns the tint, not the background. Callers wanting the background must use
     * getBackgroundColor.
     */
    public final long getColor() {
        return iconColor;
    }
}
