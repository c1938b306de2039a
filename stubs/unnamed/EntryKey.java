// Stand-in for a map entry's key type; PairHolder only holds one.
package unnamed;

public class EntryKey {
}
