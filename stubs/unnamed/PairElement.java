// Stand-in for an element of a SourcePair; no members are called.
package unnamed;

public class PairElement {
}
