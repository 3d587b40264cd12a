/*
 * Turns an int into its decimal text with String.valueOf, so 42 gives "42"; kind is fixed at
 * construction.
 */
package sale.clear.behavior.android.collectors;

import java.util.function.IntFunction;

/**
 * Maps an int to its decimal text.
 */
public final class StringIntFunction implements IntFunction<String> {
    public final int kind;

    public StringIntFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(int value) {
        return String.valueOf(value);
    }
}
