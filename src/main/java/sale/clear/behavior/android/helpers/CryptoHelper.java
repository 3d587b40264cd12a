/*
 * Derives a decimal string from a string by mixing its UTF-8 byte length with shifts, XORs and
 * wrapping int multiplications. The result depends only on that length: "ab" and "cd" give the
 * same string, and it may be negative.
 */
package sale.clear.behavior.android.helpers;

import java.nio.charset.StandardCharsets;

public final class CryptoHelper {

    public static String EncodeString(String item) {
        int hash = item.getBytes(StandardCharsets.UTF_8).length;
        hash ^= (hash >>> 16);
        hash *= 0x85ebca6b;
        hash ^= (hash >>> 13);
        hash *= 0xc2b2ae35;
        hash ^= (hash >>> 16);

        return String.valueOf(hash);
    }
}
