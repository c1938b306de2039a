// Stand-in for Guava's list marker ConfigHolder reads; ConfigHolder names only the type.
package unnamed;

public class ListSentinel {
}
