package unnamed;

public final class SourcePair implements Pairable {
    public final PairElement first;
    public final PairElement second;

    /**
     * Stores both elements as passed, with no checks.
     */
    public SourcePair(PairElement pairElement, PairElement pairElement2) {
        this.first = pairElement;
        this.second = pairElement2;
    }
}
