/*
 * Static helpers for hex encoding and decoding, UTF-8 conversion between chars and bytes, and
 * SHA-1/SHA-256 digests rendered as lowercase hex. The UTF-8 helpers copy the exact encoded range
 * out of the codec buffer and then zero that buffer. Several public methods are thin aliases that
 * route into the same hex and hash routines.
 */
package app.crypto2;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

abstract public class HexUtils {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Uppercase, two digits per byte, no BigInteger: {0x0A,(byte)0xFF} gives "0AFF".
     */
    public static String toHexString(byte[] b) {
        return bytesToHex(b, false);
    }

    public static char[] decodeUtf8(byte[] bytes) {
        ByteBuffer wrapped = ByteBuffer.wrap(bytes);
        final CharBuffer decodedBuf = StandardCharsets.UTF_8.decode(wrapped);
        // The codec's backing array may be larger than the decoded text, so only position..limit
        // is copied; e.g. {0x48,0x69} yields ['H','i'].
        char[] tmp = Arrays.copyOfRange(decodedBuf.array(), decodedBuf.position(), decodedBuf.limit());
        Arrays.fill(decodedBuf.array(), (char) 0);
        return tmp;
    }

    public static String bytesToHex(byte[] bArray, boolean useBigInteger) {
        // The BigInteger form is signed, lowercase and drops leading zeros: {0x0F} gives "f" and
        // {(byte)0x80} gives "-80".
        if (useBigInteger) {
            BigInteger bi = new BigInteger(bArray);
            return bi.toString(16);
        }

        char [] hexChars = new char[bArray.length * 2];
        for ( int j = 0; j < bArray.length; j++ ) {
            // Masking keeps negative bytes in 0..255 so both nibble indexes stay within
            // HEX_DIGITS.
            int v = bArray[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static char[] bytesToHexChars(byte[] bArray) {
        char [] hexChars = new char[bArray.length * 2];
        for (int j = 0; j < bArray.length; ++j) {
            int v = bArray[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return hexChars;
    }

    /**
     * Encode char array to UTF-8 bytes
     */
    public static byte[] encodeUtf8(char[] charBuff){
        CharBuffer charBuffer = CharBuffer.wrap(charBuff);
        ByteBuffer byteBuffer = StandardCharsets.UTF_8.encode(charBuffer);
        byte[] tmp = Arrays.copyOfRange(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit());
        Arrays.fill(byteBuffer.array(), (byte) 0);
        // CharBuffer.wrap shares the caller's array, so charBuff itself is blank after this
        // returns.
        Arrays.fill(charBuffer.array(), (char) 0);
        return tmp;
    }

    public static byte[] hexToBytes(String s, boolean bigInt) {

        if (bigInt) {
            // BigInteger adds a sign byte when the top bit is set: "FF" gives {0x00,(byte)0xFF}.
            return new BigInteger(s, 16).toByteArray();
        }

        // Expects an even number of hex digits; an odd length throws on the final charAt. Example:
        // "1A" gives (1<<4)+10 = 26.
        byte[] data = new byte[s.length()/2];
        for (int i = 0; i < s.length(); i += 2) {
            data[i/2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    public static String sha1Hex(String toHash) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(toHash.getBytes());

            byte[] hashInBytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : hashInBytes) {
                sb.append(String.format("%02x", b));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // An empty string is returned only when the digest algorithm is unavailable.
        return "";
    }

    public static String sha256OfHex(byte[] rawKey) {
        try {
            // rawKey is read as hex text in the default charset and decoded, so the digest covers
            // the decoded bytes: the text "00ff" hashes {0x00,(byte)0xFF}.
            String stringToHash = new String(rawKey);
            ByteBuffer bytes = ByteBuffer.wrap(HexUtils.hexToBytes(stringToHash, false));

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(bytes);
            // The decoded key bytes are zeroed right after the digest has consumed them.
            Arrays.fill(bytes.array(), (byte) 0);

            byte[] hashInBytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : hashInBytes) {
                sb.append(String.format("%02x", b));
            }
            digest.reset();
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String sha256Hex(String toHash) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Hashes the default-charset bytes of the string and prints each digest byte as two
            // lowercase hex digits.
            digest.update(toHash.getBytes());

            byte[] hashInBytes = digest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : hashInBytes) {
                sb.append(String.format("%02x", b));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static byte[] hexStringToBytes(String s) {
        return HexUtils.hexToBytes(s, false);
    }

    public static String getSHA256(String toHash) {
        return sha256Hex(toHash);
    }

    public static String getSHA1(String toHash) {
        return sha1Hex(toHash);
    }

    public static byte[] hexStringToByteArray(String s) {
        return hexStringToBytes(s);
    }
}
