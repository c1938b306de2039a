/*
 * Name/value pair of strings, copied from a NameValueSource's fields when constructed.
 */
package unnamed;

public final class StringPair {
    public final String name;
    public final String value;

    public StringPair(NameValueSource source) {
        this.name = source.name;
        this.value = source.value;
    }
}
