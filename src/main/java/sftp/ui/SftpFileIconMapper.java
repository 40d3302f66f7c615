/*
 * Chooses an icon for a named entry. Folders get one fixed folder drawable. For files,
 * getExtension reduces the name to a lower-case extension, which is looked up in a static
 * extension-to-drawable table, falling back to a blank-file drawable. The table is filled during
 * class initialization, so it is ready before any call. getFileIcon takes the Composer and changed
 * flags, so it runs inside composition, and it wraps its work in trace events.
 */
package sftp.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.VectorResources_androidKt;

import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SftpFileIconMapper {
    public static final SftpFileIconMapper instance = new SftpFileIconMapper();
    /**
     * Keys are lower-case extensions without the dot, matching what getExtension returns; values
     * are drawable resource ids read back as Integer.
     */
    private static final Map iconsByExtension;
    public static final int DEFAULT_SPAN = 8;

    private SftpFileIconMapper() {
    }

    /**
     * Returns the text after the last dot, lower-cased, or an empty string when there is none. For
     * example, "Photo.JPG" gives "jpg" and "backup.tar.gz" gives only "gz", while "", ".bashrc",
     * "README" and "notes." all give "".
     */
    public final String getExtension(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // A name that starts with a dot yields no extension at all, even when it has a later dot,
        // so ".config.yml" gives "" rather than "yml".
        if (fileName.length() != 0 && !StringsKt.startsWith$default(fileName, ".", false, 2, null)) {
            // lastIndexOf returns -1 when there is no dot, which the range check below rejects.
            int extensionIndex = StringsKt.lastIndexOf$default(fileName, '.', 0, false, 6, null);
            // Only a dot that is not the last character starts an extension
            if (0 <= extensionIndex ? extensionIndex < fileName.length() - 1 : false) {
                String extension = fileName.substring(extensionIndex + 1);
                Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                // Lower-casing uses the root locale, so letters such as 'I' map the same on
                // every device.
                String lowerCaseExtension = extension.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCaseExtension, "toLowerCase(...)");
                return lowerCaseExtension;
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Folders ignore the name entirely. Files go through getExtension and the table, so a name
     * with no extension, or an extension that is not listed such as "jpeg" or "docx", gets the
     * blank-file icon.
     */
    public final ImageVector getFileIcon(String fileName, boolean isFolder, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // Tracing is recorded only while a trace is running; the matching end call below uses the
        // same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1784286106, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.data.SftpFileIconMapper.getFileIcon (SftpFileIconMapper.kt:79)");
        }

        ImageVector icon;
        if (isFolder) {
            composer.W(-1152023830);
            icon = VectorResources_androidKt.b(ImageVector.Companion, R.drawable.ic_sftp_file_folder, composer, 54);
            composer.Q();
        } else {
            composer.W(-1151932659);
            String extension = this.getExtension(fileName);
            // A miss returns null, which the next branch turns into the blank-file drawable.
            Integer iconRes = (Integer) iconsByExtension.get(extension);
            int drawableRes;
            if (iconRes != null) {
                drawableRes = iconRes;
            } else {
                drawableRes = R.drawable.ic_sftp_file_blank;
            }
            icon = VectorResources_androidKt.b(ImageVector.Companion, drawableRes, composer, 6);
            composer.Q();
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return icon;
    }

    static {
        // Every key is already lower case. A new entry with an upper-case key would never match,
        // because lookups use the lower-cased extension.
        iconsByExtension = MapsKt.mapOf(TuplesKt.to("aac", R.drawable.ic_sftp_file_aac), TuplesKt.to("ai", R.drawable.ic_sftp_file_ai), TuplesKt.to("aiff", R.drawable.ic_sftp_file_aiff), TuplesKt.to("avi", R.drawable.ic_sftp_file_avi), TuplesKt.to("bmp", R.drawable.ic_sftp_file_bmp), TuplesKt.to("c", R.drawable.ic_sftp_file_c), TuplesKt.to("ccp", R.drawable.ic_sftp_file_ccp), TuplesKt.to("css", R.drawable.ic_sftp_file_css), TuplesKt.to("dat", R.drawable.ic_sftp_file_dat), TuplesKt.to("dmg", R.drawable.ic_sftp_file_dmg), TuplesKt.to("doc", R.drawable.ic_sftp_file_doc), TuplesKt.to("dotx", R.drawable.ic_sftp_file_dotx), TuplesKt.to("dwg", R.drawable.ic_sftp_file_dwg), TuplesKt.to("dxf", R.drawable.ic_sftp_file_dxf), TuplesKt.to("eps", R.drawable.ic_sftp_file_eps), TuplesKt.to("exe", R.drawable.ic_sftp_file_exe), TuplesKt.to("flv", R.drawable.ic_sftp_file_flv), TuplesKt.to("gif", R.drawable.ic_sftp_file_gif), TuplesKt.to("h", R.drawable.ic_sftp_file_h), TuplesKt.to("hhp", R.drawable.ic_sftp_file_hhp), TuplesKt.to("html", R.drawable.ic_sftp_file_html), TuplesKt.to("ics", R.drawable.ic_sftp_file_ics), TuplesKt.to("iso", R.drawable.ic_sftp_file_iso), TuplesKt.to("java", R.drawable.ic_sftp_file_java), TuplesKt.to("jpg", R.drawable.ic_sftp_file_jpg), TuplesKt.to("key", R.drawable.ic_sftp_file_key), TuplesKt.to("mid", R.drawable.ic_sftp_file_mid), TuplesKt.to("mp3", R.drawable.ic_sftp_file_mp3), TuplesKt.to("mp4", R.drawable.ic_sftp_file_mp4), TuplesKt.to("mpg", R.drawable.ic_sftp_file_mpg), TuplesKt.to("odf", R.drawable.ic_sftp_file_odf), TuplesKt.to("ods", R.drawable.ic_sftp_file_ods), TuplesKt.to("odt", R.drawable.ic_sftp_file_odt), TuplesKt.to("otp", R.drawable.ic_sftp_file_otp), TuplesKt.to("ots", R.drawable.ic_sftp_file_ots), TuplesKt.to("ott", R.drawable.ic_sftp_file_ott), TuplesKt.to("page", R.drawable.ic_sftp_file_page), TuplesKt.to("pdf", R.drawable.ic_sftp_file_pdf), TuplesKt.to("php", R.drawable.ic_sftp_file_php), TuplesKt.to("png", R.drawable.ic_sftp_file_png), TuplesKt.to("ppt", R.drawable.ic_sftp_file_ppt), TuplesKt.to("psd", R.drawable.ic_sftp_file_psd), TuplesKt.to("py", R.drawable.ic_sftp_file_py), TuplesKt.to("qt", R.drawable.ic_sftp_file_qt), TuplesKt.to("rar", R.drawable.ic_sftp_file_rar), TuplesKt.to("rb", R.drawable.ic_sftp_file_rb), TuplesKt.to("rtf", R.drawable.ic_sftp_file_rtf), TuplesKt.to("sql", R.drawable.ic_sftp_file_sql), TuplesKt.to("tga", R.drawable.ic_sftp_file_tga), TuplesKt.to("tgz", R.drawable.ic_sftp_file_tgz), TuplesKt.to("tiff", R.drawable.ic_sftp_file_tiff), TuplesKt.to("txt", R.drawable.ic_sftp_file_txt), TuplesKt.to("wav", R.drawable.ic_sftp_file_wav), TuplesKt.to("xls", R.drawable.ic_sftp_file_xls), TuplesKt.to("xlsx", R.drawable.ic_sftp_file_xlsx), TuplesKt.to("xml", R.drawable.ic_sftp_file_xml), TuplesKt.to("yml", R.drawable.ic_sftp_file_yml), TuplesKt.to("zip", R.drawable.ic_sftp_file_zip));
    }
}
