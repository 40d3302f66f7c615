/*
 * Serializes the team user list to JSON and stores it as UTF-8 bytes under the key that
 * TeamMembersOnlineCacheReader reads. An encoding failure is logged and an empty string is written
 * instead, which the reader turns into an empty list.
 */
package app.team.cache;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository;

import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.json.Json;

import java.util.List;

import kotlin.text.Charsets;

import keystore.KeyValueStorage;

import app.crashreport.Logger2;

public final class TeamMembersOnlineCacheWriter {
    private final Json jsonConverter;
    private final KeyValueStorage keyValueStorage;

    public TeamMembersOnlineCacheWriter(KeyValueStorage keyValueStorage, Json jsonConverter) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(jsonConverter, "jsonConverter");
        this.keyValueStorage = keyValueStorage;
        this.jsonConverter = jsonConverter;
    }

    public final void saveTeamUsers(List<TeamMembersOnlineCacheRepository.TeamUser> teamUsers) {
        Intrinsics.checkNotNullParameter(teamUsers, "teamUsers");
        String str;
        try {
            this.jsonConverter.getSerializersModule();
            str = this.jsonConverter.encodeToString(new ArrayListSerializer(TeamMembersOnlineCacheRepository.TeamUser.Companion.serializer()), teamUsers);
        } catch (IllegalArgumentException e) {
            Logger2.INSTANCE.logException(e);
            // Execution still reaches the write below, so a failed encode overwrites any earlier
            // cache with empty data.
            str = "";
        }
        KeyValueStorage keyValueStorage = this.keyValueStorage;
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // This key must stay identical to the reader's, or saved users will not be found.
        keyValueStorage.putBytes("7465616D5F6D656D626572735F6F6E6C696E655F6361636865", bytes);
    }
}
