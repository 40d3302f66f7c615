/*
 * Builds, once at class load, a 128-entry lookup table that starts as the identity mapping for
 * ASCII and then replaces selected positions with other characters. toDecGraphic reads that table,
 * so a caller gets the replacement for a remapped code, the character itself for any other ASCII
 * code, and a space for anything outside ASCII.
 */
package terminal.keys;

/**
 * Translates ASCII characters to the DEC special graphics character set.
 */
public abstract class DecGraphics {
    private static final char[] CHAR_MAP = new char[128];

    static {
        // The identity fill runs first, so every code not overwritten below maps to itself.
        for (char i = 0; i < 128; i = (char) (i + 1)) {
            CHAR_MAP[i] = i;
        }

        char[] cArr = CHAR_MAP;
        cArr[95] = 32;
        cArr[98] = 9225;
        cArr[99] = 9228;
        cArr[100] = 9229;
        cArr[101] = 9226;
        cArr[104] = 9252;
        cArr[105] = 9227;
        cArr[125] = 163;
        cArr[102] = 176;
        cArr[96] = 11045;
        cArr[126] = 8226;
        cArr[121] = 8804;
        cArr[124] = 8800;
        cArr[122] = 8805;
        cArr[103] = 177;
        cArr[123] = 960;
        cArr[46] = 9660;
        cArr[44] = 9664;
        cArr[43] = 9654;
        cArr[45] = 9650;
        cArr[104] = 35;
        cArr[97] = 9618;
        cArr[48] = 9608;
        cArr[113] = 9472;
        cArr[120] = 9474;
        cArr[109] = 9492;
        cArr[106] = 9496;
        cArr[108] = 9484;
        cArr[107] = 9488;
        cArr[119] = 9516;
        cArr[117] = 9508;
        cArr[116] = 9500;
        cArr[118] = 9524;
        cArr[110] = 9532;
        cArr[111] = 9146;
        cArr[112] = 9147;
        cArr[114] = 9148;
        cArr[115] = 9149;
    }

    public static char toDecGraphic(char ch) {
        // Codes of 128 and above would overrun the table, so they become a space instead.
        return ch < 128 ? CHAR_MAP[ch] : ' ';
    }
}
