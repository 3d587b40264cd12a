/*
 * Computes a 128-bit MurmurHash3-style hash of a string and returns it as 32 lowercase hex digits.
 * Every 64-bit quantity is held as a long[2] of {high 32 bits, low 32 bits}, and the private
 * helpers emulate 64-bit add, multiply, shift, rotate and xor on that form. hash128x64 reads the
 * string in 16-character blocks, mixes each block into two running states h1 and h2, folds in the
 * leftover characters and the length, then finalizes and cross-adds the states before formatting.
 */
package sale.clear.behavior.android.crypto;

public final class MurmurHash3 {
    private MurmurHash3() {
        // Not meant to be instantiated
    }

    /**
     * A null input hashes the same as the empty string.
     */
    public static String hash128x64(String string, int seed) {
        if (string == null)
            string = "";

        // Negative seeds are clamped to 0, so every negative seed gives the same hash as seed 0.
        seed = Math.max(seed, 0);

        // Length is counted in chars; e.g. 37 chars gives remainder 5 and bytes 32, so two full
        // blocks are mixed and five chars go to the tail.
        long remainder = string.length() % 16;
        long bytes = string.length() - remainder;
        // Both states start as {0, seed}: high half zero, seed in the low half.
        long[] h1 = {0, seed};
        long[] h2 = {0, seed};
        long[] k1 = {0, 0};
        long[] k2 = {0, 0};
        long[] c1 = {0x87c37b91L, 0x114253d5L};
        long[] c2 = {0x4cf5ad43L, 0x2745937fL};
        int i = 0;

        for (i = 0; i < bytes; i = i + 16) {
            // Each code point is masked to its low 8 bits and four of them are packed
            // little-endian into a 32-bit word; chars 4-7 form the high half and chars 0-3 the low
            // half.
            k1[0] = ((int) string.codePointAt(i + 4) & 0xff) | (((int) string.codePointAt(i + 5) & 0xff) << 8) | (((int) string.codePointAt(i + 6) & 0xff) << 16) | ((long) ((int) string.codePointAt(i + 7) & 0xff) << 24);
            k1[1] = ((int) string.codePointAt(i) & 0xff) | (((int) string.codePointAt(i + 1) & 0xff) << 8) | (((int) string.codePointAt(i + 2) & 0xff) << 16) | ((long) ((int) string.codePointAt(i + 3) & 0xff) << 24);

            k2[0] = ((int) string.codePointAt(i + 12) & 0xff) | (((int) string.codePointAt(i + 13) & 0xff) << 8) | (((int) string.codePointAt(i + 14) & 0xff) << 16) | ((long) ((int) string.codePointAt(i + 15) & 0xff) << 24);
            k2[1] = ((int) string.codePointAt(i + 8) & 0xff) | (((int) string.codePointAt(i + 9) & 0xff) << 8) | (((int) string.codePointAt(i + 10) & 0xff) << 16) | ((long) ((int) string.codePointAt(i + 11) & 0xff) << 24);

            k1 = x64Multiply(k1, c1);
            k1 = x64Rotl(k1, 31);
            k1 = x64Multiply(k1, c2);
            h1 = x64Xor(h1, k1);

            // h1 is rotated, offset by h2, then multiplied by 5 plus a constant, so the two states
            // depend on each other within every block.
            h1 = x64Rotl(h1, 27);
            h1 = x64Add(h1, h2);
            h1 = x64Add(x64Multiply(h1, new long[]{0, 5}), new long[]{0, 0x52dce729});

            k2 = x64Multiply(k2, c2);
            k2 = x64Rotl(k2, 33);
            k2 = x64Multiply(k2, c1);
            h2 = x64Xor(h2, k2);

            h2 = x64Rotl(h2, 31);
            h2 = x64Add(h2, h1);
            h2 = x64Add(x64Multiply(h2, new long[]{0, 5}), new long[]{0, 0x38495ab5});
        }

        k1 = new long[]{0, 0};
        k2 = new long[]{0, 0};

        // Cases fall through on purpose: with remainder 10, cases 10 and 9 build k2 from chars 8-9
        // and mix it into h2, then cases 8 to 1 build k1 from chars 0-7. Tail code points are not
        // masked to 8 bits here.
        switch ((int) remainder) {
            case 15:
                k2 = x64Xor(k2, x64LeftShift(new long[]{0, string.codePointAt(i + 14)}, 48));
            case 14:
                k2 = x64Xor(k2, x64LeftShift(new long[]{0, string.codePointAt(i + 13)}, 40));
            case 13:
                k2 = x64Xor(k2, x64LeftShift(new long[]{0, string.codePointAt(i + 12)}, 32));
            case 12:
                k2 = x64Xor(k2, x64LeftShift(new long[]{0, string.codePointAt(i + 11)}, 24));
            case 11:
                k2 = x64Xor(k2, x64LeftShift(new long[]{0, string.codePointAt(i + 10)}, 16));
            case 10:
                k2 = x64Xor(k2, x64LeftShift(new long[]{0, string.codePointAt(i + 9)}, 8));
            case 9:
                k2 = x64Xor(k2, (new long[]{0, string.codePointAt(i + 8)}));
                k2 = x64Multiply(k2, c2);
                k2 = x64Rotl(k2, 33);
                k2 = x64Multiply(k2, c1);
                h2 = x64Xor(h2, k2);

            case 8:
                k1 = x64Xor(k1, x64LeftShift(new long[]{0, string.codePointAt(i + 7)}, 56));
            case 7:
                k1 = x64Xor(k1, x64LeftShift(new long[]{0, string.codePointAt(i + 6)}, 48));
            case 6:
                k1 = x64Xor(k1, x64LeftShift(new long[]{0, string.codePointAt(i + 5)}, 40));
            case 5:
                k1 = x64Xor(k1, x64LeftShift(new long[]{0, string.codePointAt(i + 4)}, 32));
            case 4:
                k1 = x64Xor(k1, x64LeftShift(new long[]{0, string.codePointAt(i + 3)}, 24));
            case 3:
                k1 = x64Xor(k1, x64LeftShift(new long[]{0, string.codePointAt(i + 2)}, 16));
            case 2:
                k1 = x64Xor(k1, x64LeftShift(new long[]{0, string.codePointAt(i + 1)}, 8));
            case 1:
                k1 = x64Xor(k1, (new long[]{0, string.codePointAt(i)}));
                k1 = x64Multiply(k1, c1);
                k1 = x64Rotl(k1, 31);
                k1 = x64Multiply(k1, c2);
                h1 = x64Xor(h1, k1);
            default:
                break;
        }

        // The length in chars is xored into the low half of each state.
        h1 = x64Xor(h1, new long[]{0, string.length()});
        h2 = x64Xor(h2, new long[]{0, string.length()});

        // Order matters: h2 is updated with the already-summed h1.
        h1 = x64Add(h1, h2);
        h2 = x64Add(h2, h1);

        h1 = x64Fmix(h1);
        h2 = x64Fmix(h2);

        h1 = x64Add(h1, h2);
        h2 = x64Add(h2, h1);

        // Each 32-bit half is read as unsigned and zero-padded to eight hex digits, e.g. 0xabc
        // becomes 00000abc, in the order h1 high, h1 low, h2 high, h2 low.
        return String.format("%8s", Long.toString(unsignedLong((int) h1[0]), 16)).replace(" ", "0") +
                String.format("%8s", Long.toString(unsignedLong((int) h1[1]), 16)).replace(" ", "0") +
                String.format("%8s", Long.toString(unsignedLong((int) h2[0]), 16)).replace(" ", "0") +
                String.format("%8s", Long.toString(unsignedLong((int) h2[1]), 16)).replace(" ", "0");
    }

    public static String hash128x64Seed31(String string) {
        return hash128x64(string, 31);
    }

    /**
     * Splits each half into two 16-bit limbs, most significant first, then adds from the least
     * significant limb up, moving each carry into the next limb; the carry out of the top limb is
     * dropped, so the sum wraps modulo 2^64.
     */
    private static long[] x64Add(long[] m, long[] n) {
        m = new long[]{(int) (m[0]) >>> 16, (int) (m[0]) & 0xffff, (int) (m[1]) >>> 16, (int) (m[1]) & 0xffff};
        n = new long[]{(int) (n[0]) >>> 16, (int) (n[0]) & 0xffff, (int) (n[1]) >>> 16, (int) (n[1]) & 0xffff};

        long[] o = {0, 0, 0, 0};

        o[3] += m[3] + n[3];
        o[2] += o[3] >>> 16;
        o[3] &= 0xffff;

        o[2] += m[2] + n[2];
        o[1] += o[2] >>> 16;
        o[2] &= 0xffff;

        o[1] += m[1] + n[1];
        o[0] += o[1] >>> 16;
        o[1] &= 0xffff;

        o[0] += m[0] + n[0];
        o[0] &= 0xffff;

        return new long[]{(o[0] << 16) | o[1], (o[2] << 16) | o[3]};
    }

    /**
     * Each round xors the high half, shifted right by one bit, into the low half before
     * multiplying by a constant.
     */
    private static long[] x64Fmix(long[] h) {
        h = x64Xor(h, new long[]{0, (int) (h[0]) >>> 1});
        h = x64Multiply(h, new long[]{0xff51afd7, 0xed558ccd});
        h = x64Xor(h, new long[]{0, (int) (h[0]) >>> 1});
        h = x64Multiply(h, new long[]{0xc4ceb9fe, 0x1a85ec53});
        h = x64Xor(h, new long[]{0, (int) (h[0]) >>> 1});

        return h;
    }

    private static long[] x64LeftShift(long[] m, int n) {
        // Shifts below 32 move bits from the low half into the high; shifts of 32 or more move the
        // low half into the high and clear the low.
        n %= 64;
        if (n == 0) {
            return m;
        } else if (n < 32) {
            return new long[]{(m[0] << n) | (m[1] >>> (32 - n)), m[1] << n};
        } else {
            return new long[]{m[1] << (n - 32), 0};
        }
    }

    /**
     * Schoolbook multiplication on 16-bit limbs that keeps only the partial products landing in
     * the low 64 bits; each limb product fits in 32 bits, and carries are propagated after every
     * addition.
     */
    private static long[] x64Multiply(long[] m, long[] n) {
        m = new long[]{(int) m[0] >>> 16, (int) m[0] & 0xffff, (int) m[1] >>> 16, (int) m[1] & 0xffff};
        n = new long[]{(int) n[0] >>> 16, (int) n[0] & 0xffff, (int) n[1] >>> 16, (int) n[1] & 0xffff};
        long[] o = {0, 0, 0, 0};

        o[3] += m[3] * n[3];
        o[2] += o[3] >>> 16;
        o[3] &= 0xffff;
        o[2] += m[2] * n[3];
        o[1] += o[2] >>> 16;
        o[2] &= 0xffff;
        o[2] += m[3] * n[2];
        o[1] += o[2] >>> 16;
        o[2] &= 0xffff;
        o[1] += m[1] * n[3];
        o[0] += o[1] >>> 16;
        o[1] &= 0xffff;
        o[1] += m[2] * n[2];
        o[0] += o[1] >>> 16;
        o[1] &= 0xffff;
        o[1] += m[3] * n[1];
        o[0] += o[1] >>> 16;
        o[1] &= 0xffff;
        o[0] += (m[0] * n[3]) + (m[1] * n[2]) + (m[2] * n[1]) + (m[3] * n[0]);
        o[0] &= 0xffff;
        return new long[]{(o[0] << 16) | o[1], (o[2] << 16) | o[3]};
    }

    private static long[] x64Rotl(long[] m, int n) {
        n %= 64;

        m = new long[]{(int) m[0], (int) m[1]};

        // A rotation by exactly 32 swaps the halves; above 32 it is reduced by 32 with the halves'
        // roles swapped.
        if (n == 32) {
            return new long[]{m[1], m[0]};
        } else if (n < 32) {
            return new long[]{(m[0] << n) | ((int) m[1] >>> (32 - n)), (m[1] << n) | ((int) m[0] >>> (32 - n))};
        } else {
            n -= 32;
            return new long[]{(m[1] << n) | ((int) m[0] >>> (32 - n)), (m[0] << n) | ((int) m[1] >>> (32 - n))};
        }
    }

    private static long[] x64Xor(long[] m, long[] n) {
        return new long[]{m[0] ^ n[0], m[1] ^ n[1]};
    }

    /**
     * Reinterprets the int as an unsigned 32-bit value, e.g. -1 becomes 4294967295, so the hex
     * text has no minus sign.
     */
    private static long unsignedLong(final int i) {
        return i & 0xffffffffL;
    }
}
