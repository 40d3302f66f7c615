/*
 * Reads the cached list of online team users from key-value storage by decoding the UTF-8 JSON
 * that TeamMembersOnlineCacheWriter stores under the same key. Blank or malformed data yields an
 * empty list, and users with blank usernames are dropped.
 */
package app.team.cache;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.json.Json;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import keystore.KeyValueStorage;

import app.crashreport.Logger2;

import kotlin.collections.CollectionsKt;

public final class TeamMembersOnlineCacheReader {
    private final Json jsonConverter;
    private final keystore.KeyValueStorage keyValueStorage;

    public TeamMembersOnlineCacheReader(keystore.KeyValueStorage keyValueStorage, Json jsonConverter) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
        this.keyValueStorage = keyValueStorage;
        this.jsonConverter = jsonConverter;
    }

    public final List<TeamMembersOnlineCacheRepository.TeamUser> loadTeamUsers() {
        String str = new String(KeyValueStorage.getBytes$default(this.keyValueStorage, "7465616D5F6D656D626572735F6F6E6C696E655F6361636865", null, 2, null), Charsets.UTF_8);
        // The writer stores an empty string when encoding fails, so that case also ends here as an
        // empty list.
        if (StringsKt.isBlank(str)) {
            return CollectionsKt.emptyList();
        }
        try {
            this.jsonConverter.getSerializersModule();
            Iterable iterable = (Iterable) this.jsonConverter.decodeFromString(new ArrayListSerializer(TeamMembersOnlineCacheRepository.TeamUser.Companion.serializer()), str);
            List<TeamMembersOnlineCacheRepository.TeamUser> arrayList = new ArrayList<>();
            for (Object obj : iterable) {
                // Entries keep their stored order, and any entry with a blank username is skipped;
                // e.g. three users with one blank name give a two-element list.
                if (!StringsKt.isBlank(((TeamMembersOnlineCacheRepository.TeamUser) obj).getUsername())) {
                    arrayList.add((TeamMembersOnlineCacheRepository.TeamUser) obj);
                }
            }
            return arrayList;
        } catch (IllegalArgumentException e) {
            Logger2.INSTANCE.logException(e);
            return CollectionsKt.emptyList();
        }
    }
}
