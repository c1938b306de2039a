// Stand-in for Play Billing's SubscriptionUpdateParams (R8-merged, the int picks the case).
package unnamed;

public class UpdateOptions {
    public final int kind;

    public UpdateOptions(int kind) {
        this.kind = kind;
    }
}
