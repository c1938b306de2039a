/*
 * Holds an EntryKey with any value, both fixed once constructed.
 */
package unnamed;

public final class PairHolder {
    public final EntryKey first;
    public final Object second;

    public PairHolder(
            EntryKey key,
            Object value
    ) {
        first = key;
        second = value;
    }
}
