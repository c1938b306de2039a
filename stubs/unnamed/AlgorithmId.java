// Stand-in for a CMS algorithm identifier; ConfigHolder names only the type.
package unnamed;

public class AlgorithmId {
}
