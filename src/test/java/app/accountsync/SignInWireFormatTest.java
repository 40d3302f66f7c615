/*
 * Checks the sign-in protobuf messages in two directions. Requests built with the generated
 * builders are serialised and parsed back. Server answers are written byte by byte with the
 * message helper, so parsing is tested against raw wire bytes rather than against the builders. A
 * GenericLoginResponseV2 answer carries its content in field 1, 2 or 3, read as the initial
 * answer, the final answer or an error. The final answer's bulk account and personal key set are
 * then passed through the Kotlin mappers and compared with fully built response objects. The final
 * two tests share the bulkAccount bytes and differ only in the team message.
 */
package app.accountsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import unnamed.BulkAccountV2OuterClass$BulkAccountV2;
import unnamed.CredentialsOuterClass$Credentials;
import unnamed.DeviceInfo$DeviceInfoRequest;
import unnamed.ErrorCode2;
import unnamed.MobileType;
import unnamed.Requests$FinalRequest;
import unnamed.Requests$GenericLoginRequest;
import unnamed.Requests$InitialRequest;
import unnamed.Responses$FinalLoginResponseV2;
import unnamed.Responses$GenericLoginResponseV2;
import unnamed.Responses$InitialResponse;

/**
 * Sign-in over gRPC: the protobuf messages the client sends and the server's answers as they
 * arrive on the wire, and the account the final answer is mapped to.
 */
public class SignInWireFormatTest {

    /** Writes one message field by field: int fields as varints, strings and messages as bytes. */
    private static ByteString message(Object... numbersAndValues) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        // Arguments come in pairs: a field number, then its value. The value's type picks the wire
        // type, and anything not a String, ByteString or Boolean is cast to Integer. An odd count
        // or any other type therefore throws.
        for (int i = 0; i < numbersAndValues.length; i += 2) {
            int number = (Integer) numbersAndValues[i];
            Object value = numbersAndValues[i + 1];
            // Strings and nested messages are both length-delimited, so a nested message is passed
            // as the ByteString from an inner call to this helper.
            if (value instanceof String) {
                out.writeString(number, (String) value);
            } else if (value instanceof ByteString) {
                out.writeBytes(number, (ByteString) value);
            } else if (value instanceof Boolean) {
                out.writeBool(number, (Boolean) value);
            } else {
                // writeInt32 writes a varint, so a small number such as 2 takes one byte after the
                // tag.
                out.writeInt32(number, (Integer) value);
            }
        }
        // CodedOutputStream buffers its writes. Without flush, the byte array could be missing the
        // last fields.
        out.flush();
        return ByteString.copyFrom(bytes.toByteArray());
    }

    @Test
    public void signInRequestsKeepTheirFieldsOverTheWire() throws Exception {
        DeviceInfo$DeviceInfoRequest.Builder device = DeviceInfo$DeviceInfoRequest.newBuilder()
                .setName("Pixel").setSubName("Android 15").setToken("device-token")
                .setMobileType(MobileType.Google).setPushToken("push").setOsVersion("35").setAppVersion("1.0");
        Requests$GenericLoginRequest initial = (Requests$GenericLoginRequest) Requests$GenericLoginRequest.newBuilder()
                .setInitialRequest(Requests$InitialRequest.newBuilder().setEmail3("user@example.com")
                        .setOtpToken2("123456").setDevice2(device).setFirebaseToken3("fb").setDomainSsoToken2(""))
                .build();

        // Round trip through bytes: the parsed message must have only the initial request present,
        // with each value under its plain getter.
        Requests$GenericLoginRequest parsed = Requests$GenericLoginRequest.parseFrom(initial.toByteArray());
        assertTrue(parsed.hasInitialRequest());
        assertFalse(parsed.hasFinalRequest());
        Requests$InitialRequest request = parsed.getInitialRequest();
        assertEquals("user@example.com", request.getEmail());
        assertEquals("123456", request.getOtpToken());
        assertEquals("fb", request.getFirebaseToken());
        assertEquals("Pixel", request.getDevice().getName());
        assertEquals("device-token", request.getDevice().getToken());
        assertEquals(MobileType.Google, request.getDevice().getMobileType());

        Requests$GenericLoginRequest fin = (Requests$GenericLoginRequest) Requests$GenericLoginRequest.newBuilder()
                .setFinalRequest(Requests$FinalRequest.newBuilder().setPublicData2("A").setProof2("M1").build())
                .build();
        // The final request is built before it is set, and its public data and proof survive the
        // round trip the same way.
        Requests$FinalRequest finalRequest = Requests$GenericLoginRequest.parseFrom(fin.toByteArray()).getFinalRequest();
        assertEquals("A", finalRequest.getPublicData());
        assertEquals("M1", finalRequest.getProof());
    }

    @Test
    public void serverAnswersAreReadByTheirCase() throws Exception {
        // Field 1 of the answer holds an initial response: version 2 as a varint in field 1, then
        // salt, identifier and public data as strings in fields 2 to 4.
        Responses$GenericLoginResponseV2 initial = Responses$GenericLoginResponseV2.parseFrom(
                message(1, message(1, 2, 2, "salt", 3, "identifier", 4, "B")));
        assertEquals(Responses$GenericLoginResponseV2.ResponseCase.INITIAL_RESPONSE, initial.getResponseCase());
        Responses$InitialResponse initialResponse = initial.getInitialResponse();
        assertEquals(2, initialResponse.getVersion());
        assertEquals("salt", initialResponse.getSalt());
        assertEquals("identifier", initialResponse.getIdentifier());
        assertEquals("B", initialResponse.getPublicData());

        // Field 3 holds an error, with its code as the enum's number in field 1 and its message
        // text in field 2.
        Responses$GenericLoginResponseV2 error = Responses$GenericLoginResponseV2.parseFrom(
                message(3, message(1, ErrorCode2.OTP_TOKEN_REQUIRED.getNumber(), 2, "Enter the code")));
        assertEquals(Responses$GenericLoginResponseV2.ResponseCase.ERROR, error.getResponseCase());
        assertEquals(ErrorCode2.OTP_TOKEN_REQUIRED, error.getError().getCode());
        assertEquals("Enter the code", error.getError().getMessage());

        // A code this client does not know is still an error, read as UNRECOGNIZED.
        Responses$GenericLoginResponseV2 unknown = Responses$GenericLoginResponseV2.parseFrom(message(3, message(1, 999)));
        assertEquals(ErrorCode2.UNRECOGNIZED, unknown.getError().getCode());
        // getCodeValue keeps the raw number 999 even though getCode reads UNRECOGNIZED.
        assertEquals(999, unknown.getError().getCodeValue());
    }

    /**
     * Builds raw BulkAccountV2 bytes around the given team message. The final-answer test nests
     * them in a final response, while the schema test parses them on their own.
     */
    private static ByteString bulkAccount(ByteString team) throws IOException {
        ByteString period = message(1, "2024-05-01", 2, "2024-06-01");
        // The account has 7 in field 1, 42 in field 2 and booleans in fields 3, 5 and 7. Field 8
        // nests 1 in field 1, which is expected as FeatureToggles with v5 below. Field 20 and
        // field 26 nest flag messages, the latter also with a string in field 6.
        ByteString account = message(1, 7, 2, 42, 3, true, 5, true, 7, true,
                8, message(1, 1),
                9, "2024-01-02T03:04:05", 10, "2023-01-01T00:00:00", 11, "2024-05-01T00:00:00",
                12, "team", 13, "owner", 14, "Ada Lovelace", 18, period,
                20, message(1, true, 2, true, 15, true),
                21, 3, 24, true, 25, "user@example.com",
                26, message(1, true, 2, true, 6, "vault_logs"));
        // Fields 3 and 4 below carry these identical subscription bytes. That is why the expected
        // team and personal subscriptions hold the same values.
        ByteString subscription = message(2, true, 6, "Team", 7, "android", 8, "2024-05-02", 9, period,
                10, "2024-06-01", 11, "2024-05-01", 12, 1, 13, "2024-05-02", 17, 2);
        // Field 1 is the trial with its valid-until string in field 2, field 7 an access object
        // with a name and a period, and field 8 the enterprise with a name and the number 12.
        return message(1, message(1, true, 2, "2024-06-15"),
                3, subscription, 4, subscription, 5, account, 6, team,
                7, message(1, "Vaults", 2, message(1, "2024-05-01", 2, "2024-06-01")),
                8, message(1, "Example Corp", 3, 12));
    }

    @Test
    public void finalAnswerMapsToTheSignedInAccount() throws Exception {
        // Field 6 appears twice, so it is repeated and its two strings become the permissions list
        // in that order. The number 1 in field 7 reads as the v5 schema.
        ByteString team = message(1, 5, 2, "owner@example.com", 3, "Owner", 4, true, 5, 3,
                6, "platform__edit_shared_entities", 6, "billing", 7, 1, 8, "Team", 9, 10, 10, true, 11, 42);
        ByteString personalKeySet = message(1, 1, 2, "2024-01-01", 3, "personal", 4, "public", 5, "private");
        // The final answer sits in field 2: proof, session salt and bulk account in fields 1 to 3,
        // then the credentials in field 5. The credentials hold salt, hmac salt, token and
        // personal key set in fields 1 to 4.
        Responses$GenericLoginResponseV2 answer = Responses$GenericLoginResponseV2.parseFrom(
                message(2, message(1, "M2", 2, "session-salt", 3, bulkAccount(team),
                        5, message(1, "salt", 2, "hmac-salt", 3, "token", 4, personalKeySet))));
        assertEquals(Responses$GenericLoginResponseV2.ResponseCase.FINAL_RESPONSE, answer.getResponseCase());
        Responses$FinalLoginResponseV2 fin = answer.getFinalResponse();
        assertEquals("M2", fin.getProof());
        assertEquals("session-salt", fin.getSessionSalt());
        CredentialsOuterClass$Credentials credentials = fin.getCredentials();
        assertEquals("token", credentials.getToken());
        assertEquals("salt", credentials.getSalt());
        assertEquals("hmac-salt", credentials.getHmacSalt());

        // The mapper takes the encrypted key from the key set's field 5, the iv from field 3 and
        // the mac from field 4.
        SyncResult keySet = PersonalKeySetMapperKt.toPersonalKeySet(credentials.getPersonalKeyset());
        assertEquals("private", keySet.getEncryptedKey());
        assertEquals("personal", keySet.getIv());
        assertEquals("public", keySet.getMac());

        // Fields absent from the bytes come back from the mappers as empty strings, false or zero,
        // as the expected objects below show.
        BulkAccountResponse bulk = BulkAccountMapperKt.toBulkAccount(fin.getBulkAccount());
        CurrentPeriodResponse period = new CurrentPeriodResponse("2024-05-01", "2024-06-01");
        assertEquals(new AccountResponse(7, 42, "user@example.com", true, false, true, false, true,
                new FeatureToggles("v5"),
                new AuthorizedFeaturesResponse(true, true, false, false, false, false, true),
                "TEAM_OWNER", "2024-01-02T03:04:05", "2023-01-01T00:00:00", "2024-05-01T00:00:00",
                "team", "owner", "", period, "Ada Lovelace", "", "", "", true,
                new PromotionsResponse(true, true, false, "vault_logs")), bulk.getAccount());
        assertEquals(new TeamResponseGrpc(5, "owner@example.com", "Owner", "", 42, true, "", 3, 10, "Team", true,
                Arrays.asList("platform__edit_shared_entities", "billing"), "v5"), bulk.getTeam());
        assertEquals(new TeamSubscriptionResponse2("TEAM", false, true, false, false, false, "Team", "android",
                "2024-05-02", period, "2024-06-01", "2024-05-01", "ACTIVE", "2024-05-02"), bulk.getSubscription());
        assertEquals(new PersonalSubscriptionResponse("TEAM", false, true, false, false, false, "Team", "android",
                "2024-05-02", period, "2024-06-01", "2024-05-01", "ACTIVE", "2024-05-02"),
                bulk.getPersonalSubscription());
        assertEquals("2024-06-15", bulk.getTrial().getValidUntil());
        assertEquals(new EnterpriseResponse(12, "Example Corp"), bulk.getEnterprise());
        assertEquals(Arrays.asList(new AccessObjectResponse2(new AccessPeriod("2024-05-01", "2024-06-01"), "Vaults")),
                bulk.getAccessObjects());
    }

    @Test
    public void teamSchemaOtherThanV5ReadsAsV3() throws Exception {
        // This team has schema number 9 in field 7 and none of the other optional fields. The rest
        // map to empty strings, zero, false and an empty list, and the schema reads as v3.
        ByteString team = message(1, 5, 2, "owner@example.com", 7, 9, 8, "Team");
        BulkAccountResponse bulk = BulkAccountMapperKt.toBulkAccount(
                BulkAccountV2OuterClass$BulkAccountV2.parseFrom(bulkAccount(team)));
        assertEquals(new TeamResponseGrpc(5, "owner@example.com", "", "", 0, false, "", 0, 0, "Team", false,
                Arrays.asList(), "v3"), bulk.getTeam());
    }
}
