// Stand-in for the pair type SourcePair implements; no members are called.
package unnamed;

public interface Pairable {
}
