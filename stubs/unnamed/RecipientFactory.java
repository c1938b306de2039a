// Stand-in for the CMS recipient made from an algorithm, issuer and key id.
package unnamed;

public final class RecipientFactory {
    public static Object create(AlgorithmId algorithm, IssuerName issuer, KeyIdentifier key) {
        return new Object[]{algorithm, issuer, key};
    }
}
