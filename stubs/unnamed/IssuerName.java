// Stand-in for a certificate issuer name; ConfigHolder names only the type.
package unnamed;

public class IssuerName {
}
