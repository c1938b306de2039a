/*
 * Holds two PairElement values as an immutable first and second pair.
 */
package unnamed;

public final class SourcePair implements Pairable {
    public final PairElement first;
    public final PairElement second;

    public SourcePair(PairElement first, PairElement second) {
        this.first = first;
        this.second = second;
    }
}
