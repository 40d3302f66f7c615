/*
 * Persists, for each group, which host ids were last chosen for a snippet, as a string set in app
 * preferences; saveHostIds$default fills in omitted arguments and forwards to saveHostIds.
 */
package app.snippets;

import app.di.AppPreferences;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SnippetHostStore {
    private final AppPreferences repository;

    public SnippetHostStore(AppPreferences insensitiveKeyValueRepository) {
        Intrinsics.checkNotNullParameter(insensitiveKeyValueRepository, "insensitiveKeyValueRepository");
        this.repository = insensitiveKeyValueRepository;
    }

    /**
     * Bit 1 of mask replaces groupId with null and bit 2 replaces hostIds with an empty set;
     * marker is ignored. For mask 3 the call stores an empty set under the key ending in "null".
     */
    public static void saveHostIds$default(SnippetHostStore store, Long groupId, Set hostIds, int mask, Object marker) {
        if ((mask & 1) != 0) {
            groupId = null;
        }

        if ((mask & 2) != 0) {
            hostIds = SetsKt.emptySet();
        }

        store.saveHostIds(groupId, hostIds);
    }

    public final void saveHostIds(Long groupId, Set hostIds) {
        Intrinsics.checkNotNullParameter(hostIds, "hostIds");
        // String concatenation turns a null groupId into the text "null", so all groupless
        // selections share one key; group 7 uses the key ending in "_7".
        String key = "snippet_previously_selected_host_ids_" + groupId;
        SharedPreferences.Editor editor = this.repository.edit();
        Iterable hostIdList = (Iterable) hostIds;
        // Ids are stored as decimal strings because preferences hold string sets, so {3, 5}
        // becomes {"3", "5"}. Any earlier set under the same key is replaced.
        Collection hostIdStrings = new ArrayList(CollectionsKt.collectionSizeOrDefault(hostIdList, 10));

        for (Object item : hostIdList) {
            long id = ((Number) item).longValue();
            hostIdStrings.add(String.valueOf(id));
        }

        Set stringSet = CollectionsKt.toSet(hostIdStrings);
        editor.putStringSet(key, stringSet);
        editor.apply();
    }
}
