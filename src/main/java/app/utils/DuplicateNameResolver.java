/*
 * Produces a name that does not clash with existing ones by appending a numeric suffix in
 * parentheses. duplicateNameRegex builds the pattern that recognises a name with an optional
 * numbered suffix. makeUniqueName applies whatever pattern it is given to the candidate names to
 * collect the numbers already in use, then picks the suffix from them.
 */
package app.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.text.jdk8.RegexExtensionsJDK8Kt;

public abstract class DuplicateNameResolver {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Bit 8 of mask marks minDuplicates as omitted, and it then defaults to 1; the other
         * arguments pass through unchanged.
         */
        public static /* synthetic */ String makeUniqueName$default(Companion companion, String str, List list, Regex regex, int minDuplicates, int mask, Object obj) {
            if ((mask & 8) != 0) {
                minDuplicates = 1;
            }
            return companion.makeUniqueName(str, list, regex, minDuplicates);
        }

        public final Regex duplicateNameRegex(String originalEntityName) {
            Intrinsics.checkNotNullParameter(originalEntityName, "originalEntityName");
            // Pattern.quote makes regex metacharacters in the name literal. Only the start is
            // anchored, so "Server", "Server(2)", "Server (2)" and "Server backup" all match, and
            // only a parenthesised digit run right after the name fills the number group.
            return new Regex("^" + Pattern.quote(originalEntityName) + "\\s?(\\((?<number>\\d+)\\))?");
        }

        public final String makeUniqueName(String originalEntityName, List<String> itemsWithDuplicatedNames, Regex duplicatedEntityNameRegex, int minDuplicates) {
            Intrinsics.checkNotNullParameter(originalEntityName, "originalEntityName");
            Intrinsics.checkNotNullParameter(itemsWithDuplicatedNames, "itemsWithDuplicatedNames");
            Intrinsics.checkNotNullParameter(duplicatedEntityNameRegex, "duplicatedEntityNameRegex");
            if (itemsWithDuplicatedNames.isEmpty()) {
                return originalEntityName;
            }
            Iterator<String> it = itemsWithDuplicatedNames.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // A suffix is added only when some candidate equals the name exactly; otherwise
                // the loop ends and the name is returned unchanged, as it also is for an empty
                // list.
                if (Intrinsics.areEqual(it.next(), originalEntityName)) {
                    // The threshold is compared with the size of the whole list, not with the
                    // count of exact matches, so with the default of 1 this never returns here.
                    if (itemsWithDuplicatedNames.size() < minDuplicates) {
                        return originalEntityName;
                    }
                    // collect the numeric suffixes already used by the duplicates
                    ArrayList arrayList = new ArrayList();
                    for (String name : itemsWithDuplicatedNames) {
                        Integer number = null;
                        try {
                            MatchResult match = Regex.find$default(duplicatedEntityNameRegex, name, 0, 2, null);
                            if (match != null) {
                                MatchGroupCollection groups = match.getGroups();
                                if (groups != null) {
                                    MatchGroup group = RegexExtensionsJDK8Kt.get(groups, "number");
                                    if (group != null) {
                                        String value = group.getValue();
                                        if (value != null) {
                                            number = StringsKt.toIntOrNull(value);
                                        }
                                    }
                                }
                            }
                        } catch (IndexOutOfBoundsException | IllegalArgumentException | UnsupportedOperationException unused) {
                        }
                        // A name with no numbered suffix, or whose group lookup threw one of the
                        // caught exceptions, leaves number null and adds nothing to the list.
                        if (number != null) {
                            arrayList.add(number);
                        }
                    }
                    // For candidates "Server", "Server (1)" and "Server (3)" the collected list is
                    // [1, 3], and the result is "Server (n)", where n is what
                    // ColorDefaults.findSmallestMissingPositive returns for that list.
                    originalEntityName = originalEntityName + " (" + ColorDefaults.findSmallestMissingPositive(arrayList) + ")";
                    break;
                }
            }
            return originalEntityName;
        }
    }
}
