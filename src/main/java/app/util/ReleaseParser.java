/*
 * Guesses the operating system and the shell from raw text. parseLines trims the lines, strips a
 * leading ': digits:digits;' prefix and returns the non-empty lines, last first. matchPlatform and
 * matchPlatformLoose test the whole string against each OsType, then fall back to the NAME= value
 * read from space-separated tokens. They return Unknown for empty text or when nothing matches.
 */
package app.util;

import android.text.TextUtils;

import platform.OsType;
import shell.CliType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ReleaseParser {
    /**
     * Example: ': 12:345;ls -la' matches, and stripPrefix returns 'ls -la'.
     */
    public static final Pattern prefixedLinePattern = Pattern.compile("^(:\\s[\\d]{1,}:[\\d]{1,};).*");
    public static final Pattern prefixPattern = Pattern.compile("^(:\\s[\\d]{1,}:[\\d]{1,};)");

    private static String[] tokenize(String s) {
        // Only spaces split, so tokens joined by other newlines stay together.
        String cleanMetadata = s.replaceAll("Linux\n", "");
        return cleanMetadata.split(" ");
    }

    public static List parseLines(String metadataString) {
        final List lines = new ArrayList();

        String[] result = metadataString.split("\\r?\\n");
        // Walks from the last line back, so the list holds the lines in reverse order.
        for(int i = result.length - 1; i >= 0; --i) {
            String line = result[i].trim();

            if(prefixedLinePattern.matcher(line).matches())
                line = stripPrefix(line);

            if(!TextUtils.isEmpty(line))
                lines.add(line);
        }

        return lines;
    }

    private static String stripPrefix(String s) {
        String[] result = prefixPattern.split(s);
        // When nothing follows the prefix, split leaves fewer than two parts and the line is kept
        // whole.
        return (result.length > 1) ? result[1] : s;
    }

    public static OsType matchPlatform(String s) {
        if(!TextUtils.isEmpty(s)) {
            s = s.trim();

            for(OsType platform : OsType.values()) {
                if(platform != OsType.Unknown && platform.matches(s))
                    return platform;
            }

            String name = readOsName(tokenize(s));
            if(name != null) {
                for(OsType platform : OsType.values()) {
                    if(platform.matches(name))
                        return platform;
                }
            }
        }

        return OsType.Unknown;
    }

    public static OsType matchPlatformLoose(String s) {
        if(!TextUtils.isEmpty(s)) {
            s = s.trim();

            for(OsType platform : OsType.values()) {
                if(platform != OsType.Unknown && platform.matchesLoosely(s))
                    return platform;
            }

            String name = readOsName(tokenize(s));
            if(name != null) {
                for(OsType platform : OsType.values()) {
                    if(platform.matchesLoosely(name))
                        return platform;
                }
            }
        }

        return OsType.Unknown;
    }

    private static String readOsName(String[] tokens) {
        HashMap<String, String> variables = new HashMap();

        for(int i = 0; i < tokens.length; ++i) {
            // Quotes are dropped and only tokens with exactly one '=' count, so 'NAME="Debian"'
            // gives Debian; a later NAME overwrites an earlier one.
            String cleaned = tokens[i].replaceAll("\"", "");
            tokens[i] = cleaned;
            String[] varTokens = cleaned.split("=");
            if(varTokens.length == 2)
                variables.put(varTokens[0], varTokens[1]);
        }

        return variables.get("NAME");
    }

    public static String lastPathSegment(String s) {
        if(!TextUtils.isEmpty(s)) {
            int index;
            // '/usr/bin/zsh ' gives 'zsh'; no slash, or a trailing slash, gives an empty string.
            if((index = s.lastIndexOf("/")) > -1)
                return s.substring(index + 1).trim();
        }

        return "";
    }

    public static CliType detectShell(String text) {
        if(!TextUtils.isEmpty(text)) {
            String cleaned = text.replaceAll("\\s", "");
            // All whitespace is removed first and matching ignores case; the greedy leading .*
            // makes the last shell path in the text decide.
            Pattern regex = Pattern.compile("(?i).*((/bash)|(/zsh)|(/fish)).*");
            Matcher matcher = regex.matcher(cleaned);

            if(!matcher.matches())
                return CliType.unknown;

            // groups 2..4 follow the order of the CliType constants
            for(int i = 2; i <= matcher.groupCount(); i++)
                if(matcher.group(i) != null && matcher.group(i).length() != 0)
                    return CliType.values()[i - 2];
        }

        return CliType.unknown;
    }
    /** The operating system a server's version banner names, if any ("SSH-2.0-OpenSSH_9.6 Ubuntu"). */
    public static OsType detectOsType(String softwareVersion) {
        return matchPlatformLoose(softwareVersion);
    }
}
