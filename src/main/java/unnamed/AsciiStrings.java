/*
 * Static helpers map bytes to chars one to one and change the case of ASCII letters only. They
 * share no state, and the class loader runs the static block once before first use.
 */
package unnamed;

import java.security.AccessController;

public abstract class AsciiStrings {
    public static final int state = 0;

    static {
        try {
            String property = (String) AccessController.doPrivileged(new LineSeparatorAction());
        } catch (Exception unused) {
            try {
                String.format("", new Object[0]);
            } catch (Exception unused2) {
            }
        }
    }

    public static String bytesToLatin1(byte[] bArr) {
        int length = bArr.length;
        char[] cArr = new char[length];
        for (int i = 0; i != length; i++) {
            // Masking with 255 turns signed bytes into 0 to 255, so byte -1 becomes char 255. An
            // empty array gives an empty string.
            cArr[i] = (char) (bArr[i] & 255);
        }
        return new String(cArr);
    }

    public static String toLowerAscii(String str) {
        char[] cArr = new char[str.length()];
        str.getChars(0, cArr.length, cArr, 0);
        boolean z = false;
        int i = 0;
        while (i != cArr.length) {
            char c = cArr[i];
            // Only codes 65 to 90 change: 'G' (71) becomes 71 - 65 + 97 = 103, which is 'g'.
            // Accented letters stay as they are.
            if (65 <= c && c <= 90) {
                cArr[i] = (char) ((c - 'A') + 97);
                z = true;
            }
            i++;
        }
        // When no letter changed, the same String instance is returned instead of a copy.
        return z ? new String(cArr) : str;
    }

    public static String toUpperAscii(String str) {
        char[] cArr = new char[str.length()];
        str.getChars(0, cArr.length, cArr, 0);
        boolean z = false;
        int i = 0;
        while (i != cArr.length) {
            char c = cArr[i];
            if (97 <= c && c <= 122) {
                cArr[i] = (char) ((c - 'a') + 65);
                z = true;
            }
            i++;
        }
        return z ? new String(cArr) : str;
    }
}
