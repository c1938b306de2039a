// Stand-in for the ASN.1 parser's default length limit.
package unnamed;

public final class ParserConfig {
    public static final int DEFAULT_LIMIT = Integer.MAX_VALUE;
}
