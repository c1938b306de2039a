// Stand-in for a key-derivation builder BytePairCipherSuite extends; only the member it overrides.
package unnamed;

public abstract class Builder {
    public abstract Stage build();
}
