/*
 * Turns packages and snippets into list content for display. A search query is cut into tokens,
 * snippets are filtered by them and grouped by package id, and both are sorted with comparators
 * looked up for the sort type. buildListState is the only public entry, and the private helpers
 * decide matching, sorting and the row for each snippet with its highlights and edit flag.
 * Snippets without a package form the root section, and each package yields at most one section.
 * An empty result is tagged with a reason that tells a search with no hits apart from having no
 * snippets.
 */
package rensaza;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.sync.SortPreferences;

import com.server.auditor.ssh.client.models.PackageItem;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.ui.terminalsnippets.data.TerminalSnippetsEmptyReason;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import app.ssh.SearchHighlights;

import app.rensaza.model.TerminalSnippetItem;
import app.rensaza.model.RensaZaContent;
import app.rensaza.model.RensaZaPackageSection;
import app.rensaza.model.RensaZaRootSection;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

public final class RensaZaListBuilder {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Splits on runs of whitespace, so several spaces between words yield no extra tokens.
     */
    private static final Regex whitespaceRegex = new Regex("\\s+");

    /**
     * Matching is case-insensitive and the label must contain every token; buildListState calls
     * this only with a non-empty token list.
     */
    private final boolean matchesPackage(PackageItem packageItem, List<String> list) {
        if (list != null && list.isEmpty()) {
            return true;
        }
        for (String token : list) {
            if (!StringsKt.contains(packageItem.getLabel(), token, true)) {
                return false;
            }
        }
        return true;
    }

    // True when every token matches the title, or else every token matches the script.
    private final boolean matchesSnippet(SnippetItem snippetItem, List<String> list) {
        // A null title or script is treated as an empty string, so it matches no non-empty token.
        String title = snippetItem.getTitle();
        if (title == null) {
            title = "";
        }
        String script = snippetItem.getScript();
        if (script == null) {
            script = "";
        }
        if (list != null && list.isEmpty()) {
            return true;
        }
        // Checks the title first, and at the first token missing from the title it drops the title
        // and requires all tokens in the script instead. For example, tokens git and push with
        // title "git pull" and script "git push origin": push is not in the title but both are in
        // the script, so the snippet matches.
        Iterator<String> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                return true;
            } else if (!StringsKt.contains(title, it.next(), true)) {
                if (list != null && list.isEmpty()) {
                    return true;
                }
                for (String token : list) {
                    if (!StringsKt.contains(script, token, true)) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    /**
     * A null comparator, as from a sort type with no entry in the comparator maps, keeps the input
     * order; otherwise a sorted list is returned.
     */
    private final List sortItems(List list, Comparator comparator) {
        return comparator == null ? list : CollectionsKt.sortedWith(list, comparator);
    }

    /**
     * Builds the row for one snippet. Each script line is trimmed and the lines are joined with
     * single spaces, so "  cd /tmp\n  ls" becomes "cd /tmp ls". An empty title falls back to the
     * first script line as written, or to an empty string. Highlights are found against these
     * display strings, and the edit flag is false when the snippet's vault key has no entry in the
     * map.
     */
    private final TerminalSnippetItem toSnippetUi(SnippetItem snippetItem, List<String> list, Map<VaultKeyId, ? extends Boolean> map) {
        String displayTitle;
        String script = snippetItem.getScript();
        if (script == null) {
            script = "";
        }
        Sequence lines = StringsKt.lineSequence(script);
        String joinedScript = SequencesKt.joinToString$default(lines, " ", (CharSequence) null, (CharSequence) null, 0, (CharSequence) null, value -> trimValue((String) value), 30, (Object) null);
        String title = snippetItem.getTitle();
        if (title.length() == 0) {
            displayTitle = (String) SequencesKt.firstOrNull(lines);
            if (displayTitle == null) {
                displayTitle = "";
            }
        } else {
            displayTitle = title;
        }
        long id = snippetItem.getId();
        Intrinsics.checkNotNull(displayTitle);
        List titleHighlights = SearchHighlights.findHighlights(displayTitle, list);
        List scriptHighlights = SearchHighlights.findHighlights(joinedScript, list);
        Boolean bool = (Boolean) map.get(snippetItem.getVaultKeyId());
        return new TerminalSnippetItem(id, displayTitle, joinedScript, titleHighlights, scriptHighlights, bool != null ? bool.booleanValue() : false);
    }

    private static final CharSequence trimValue(String str) {
        Intrinsics.checkNotNullParameter(str, "it");
        return StringsKt.trim(str).toString();
    }

    public final RensaZaContent buildListState(List<PackageItem> allPackages, List<SnippetItem> allSnippets, Set<Long> expandedPackageIds, String searchQuery, TermiusSortType sortType, Map<VaultKeyId, ? extends Boolean> vaultsEditPermissions) {
        Intrinsics.checkNotNullParameter(allPackages, "allPackages");
        Intrinsics.checkNotNullParameter(allSnippets, "allSnippets");
        Intrinsics.checkNotNullParameter(expandedPackageIds, "expandedPackageIds");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        Intrinsics.checkNotNullParameter(vaultsEditPermissions, "vaultsEditPermissions");
        // Tokens come from trimming, splitting with a limit of 10 so that the last part keeps any
        // remaining words, cutting each part to 30 characters and dropping empty parts. "  git
        // push " gives git and push, and a blank query gives no tokens, which means no search.
        String trimmedQuery = StringsKt.trim(searchQuery).toString();
        Iterable parts = whitespaceRegex.split(trimmedQuery, 10);
        ArrayList limitedParts = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator partIterator = parts.iterator();
        while (partIterator.hasNext()) {
            limitedParts.add(StringsKt.take((String) partIterator.next(), 30));
        }
        ArrayList nonEmptyParts = new ArrayList();
        for (Object part : limitedParts) {
            if (((String) part).length() > 0) {
                nonEmptyParts.add(part);
            }
        }
        List tokens = nonEmptyParts;
        // With no tokens, every snippet passes, no package counts as matched, and expansion comes
        // from expandedPackageIds.
        boolean isEmpty = tokens.isEmpty();
        SortPreferences.Companion companion = SortPreferences.Companion;
        Comparator snippetComparator = (Comparator) companion.getSnippetComparators().get(sortType);
        Comparator packageComparator = (Comparator) companion.getPackageComparators().get(sortType);
        ArrayList matchingSnippets = new ArrayList();
        Iterator snippetIterator = allSnippets.iterator();
        while (snippetIterator.hasNext()) {
            Object snippet = snippetIterator.next();
            if (isEmpty || matchesSnippet((SnippetItem) snippet, tokens)) {
                matchingSnippets.add(snippet);
            }
        }
        // Groups keep first-seen order and the null key collects snippets without a package; a
        // group whose id matches no package in allPackages ends up in no section.
        LinkedHashMap snippetsByPackage = new LinkedHashMap();
        Iterator groupIterator = matchingSnippets.iterator();
        while (groupIterator.hasNext()) {
            Object snippet = groupIterator.next();
            Long packageId = ((SnippetItem) snippet).getPackageId();
            Object group = snippetsByPackage.get(packageId);
            if (group == null) {
                group = new ArrayList();
                snippetsByPackage.put(packageId, group);
            }
            ((List) group).add(snippet);
        }
        List sortedPackages = sortItems(allPackages, packageComparator);
        ArrayList sections = new ArrayList();
        Iterator packageIterator = sortedPackages.iterator();
        while (true) {
            if (!packageIterator.hasNext()) {
                break;
            }
            PackageItem packageItem = (PackageItem) packageIterator.next();
            boolean packageMatches = !isEmpty && matchesPackage(packageItem, tokens);
            // A matching package keeps all of its snippets; otherwise only the matching ones.
            List packageSnippets;
            if (packageMatches) {
                packageSnippets = new ArrayList();
                // This scans allSnippets, not the filtered list, so snippets that fail the search
                // still appear under a package whose label matches.
                for (Object snippet : allSnippets) {
                    Long snippetPackageId = ((SnippetItem) snippet).getPackageId();
                    long id = packageItem.getId();
                    if (snippetPackageId != null && snippetPackageId.longValue() == id) {
                        packageSnippets.add(snippet);
                    }
                }
            } else {
                List grouped = (List) snippetsByPackage.get(Long.valueOf(packageItem.getId()));
                packageSnippets = grouped == null ? CollectionsKt.emptyList() : grouped;
            }
            Object section;
            // Without a search every package gets a section, even one with no snippets; with a
            // search a package is kept only if its label matched or it has matching snippets.
            if (isEmpty || packageMatches || (!packageSnippets.isEmpty())) {
                long packageId = packageItem.getId();
                String label = packageItem.getLabel();
                List labelHighlights = SearchHighlights.findHighlights(packageItem.getLabel(), tokens);
                // During a search every shown section is expanded; otherwise only those whose id
                // is in expandedPackageIds.
                boolean expanded = !isEmpty || expandedPackageIds.contains(Long.valueOf(packageItem.getId()));
                Iterable sortedSnippets = sortItems(packageSnippets, snippetComparator);
                ArrayList snippetUis = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedSnippets, 10));
                Iterator snippetUiIterator = sortedSnippets.iterator();
                while (snippetUiIterator.hasNext()) {
                    snippetUis.add(toSnippetUi((SnippetItem) snippetUiIterator.next(), tokens, vaultsEditPermissions));
                }
                section = new RensaZaPackageSection(packageId, label, labelHighlights, expanded, snippetUis);
            } else {
                section = null;
            }
            if (section != null) {
                sections.add(section);
            }
        }
        List sectionList = sections;
        // Root snippets come only from the filtered grouping, so a matching package label never
        // pulls in root snippets.
        List rootSnippets = (List) snippetsByPackage.get((Object) null);
        if (rootSnippets == null) {
            rootSnippets = CollectionsKt.emptyList();
        }
        Iterable sortedRootSnippets = sortItems(rootSnippets, snippetComparator);
        ArrayList rootSnippetUis = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedRootSnippets, 10));
        Iterator rootIterator = sortedRootSnippets.iterator();
        while (rootIterator.hasNext()) {
            rootSnippetUis.add(toSnippetUi((SnippetItem) rootIterator.next(), tokens, vaultsEditPermissions));
        }
        RensaZaRootSection rootSection = new RensaZaRootSection(rootSnippetUis);
        // A reason is set only when there are no package sections and no root snippets:
        // NoSearchResults when there are tokens, NoSnippets when there are none; otherwise it is
        // null.
        TerminalSnippetsEmptyReason emptyReason = sectionList.isEmpty() && rootSection.getSnippets().isEmpty() ? !isEmpty ? TerminalSnippetsEmptyReason.NoSearchResults : TerminalSnippetsEmptyReason.NoSnippets : null;
        return new RensaZaContent(sectionList, rootSection, emptyReason, sortType);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
