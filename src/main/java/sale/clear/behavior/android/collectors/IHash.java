/*
 * Common contract for objects that give a hash as text.
 */
package sale.clear.behavior.android.collectors;

public interface IHash {
    String getHash();
}
