/*
 * Builds random identifiers from a fixed 36-character alphabet using SecureRandom.
 */
package sale.clear.behavior.android.helpers;

import java.security.SecureRandom;

public final class RandomStringHelper {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * 32 random lowercase letters and digits.
     */
    public static String generateRandomString() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            // nextInt(36) gives an index from 0 to 35, so each character is drawn uniformly from
            // the alphabet.
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
