// Stand-in for a name/value source; only the members StringPair reads.
package unnamed;

public class NameValueSource {
    public String name;
    public String value;
}
