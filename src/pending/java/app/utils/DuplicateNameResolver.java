package app.utils;

import aw.DefaultConstructorMarker;
import aw.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import jw.MatchGroup;
import jw.MatchGroupCollection;
import jw.MatchResult;
import jw.Regex;
import jw.StringsKt;

public abstract class DuplicateNameResolver {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Bit 8 of the mask marks minDuplicates as omitted, defaulting it to 1.
         */
        public static /* synthetic */ String makeUniqueName$default(Companion companion, String str, List list, Regex regex, int minDuplicates, int mask, Object obj) {
            if ((mask & 8) != 0) {
                minDuplicates = 1;
            }
            return companion.makeUniqueName(str, list, regex, minDuplicates);
        }

        public final Regex duplicateNameRegex(String originalEntityName) {
            Intrinsics.g(originalEntityName, "originalEntityName");
            // Matches the quoted name optionally followed by one space and "(n)"; the number group
            // captures n. Quoting stops characters in the name from acting as regex syntax.
            return new Regex("^" + Pattern.quote(originalEntityName) + "\\s?(\\((?<number>\\d+)\\))?");
        }

        /**
         * Returns the name unchanged unless the list contains it exactly; then appends " (n)"
         * using the next free number among existing suffixes.
         */
        public final String makeUniqueName(String originalEntityName, List<String> itemsWithDuplicatedNames, Regex duplicatedEntityNameRegex, int minDuplicates) {
            Intrinsics.g(originalEntityName, "originalEntityName");
            Intrinsics.g(itemsWithDuplicatedNames, "itemsWithDuplicatedNames");
            Intrinsics.g(duplicatedEntityNameRegex, "duplicatedEntityNameRegex");
            // An empty list means no conflict.
            if (itemsWithDuplicatedNames.isEmpty()) {
                return originalEntityName;
            }
            Iterator<String> it = itemsWithDuplicatedNames.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (Intrinsics.c(it.next(), originalEntityName)) {
                    // The list size, not the count of exact matches, is compared with
                    // minDuplicates.
                    if (itemsWithDuplicatedNames.size() < minDuplicates) {
                        return originalEntityName;
                    }
                    // collect the numeric suffixes already used by the duplicates
                    ArrayList arrayList = new ArrayList();
                    for (String name : itemsWithDuplicatedNames) {
                        Integer number = null;
                        try {
                            // A name without a suffix, or one not matching, contributes no number.
                            MatchResult match = Regex.c(duplicatedEntityNameRegex, name, 0, 2, null);
                            if (match != null) {
                                MatchGroupCollection groups = match.a();
                                if (groups != null) {
                                    MatchGroup group = kw.a_2.a(groups, "number");
                                    if (group != null) {
                                        String value = group.a();
                                        if (value != null) {
                                            // Digits that do not parse as an Int, such as
                                            // overflowing ones, yield null and are skipped.
                                            number = StringsKt.v(value);
                                        }
                                    }
                                }
                            }
                        } catch (IndexOutOfBoundsException | IllegalArgumentException | UnsupportedOperationException unused) {
                        }
                        if (number != null) {
                            arrayList.add(number);
                        }
                    }
                    // For example, "Host", "Host (1)" and "Host (2)" give suffixes [1, 2].
                    originalEntityName = originalEntityName + " (" + ColorDefaults.nextFreeNumber(arrayList) + ")";
                    break;
                }
            }
            return originalEntityName;
        }
    }
}
