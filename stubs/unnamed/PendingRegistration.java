// Stand-in for a surface registration (id, subscription, target) ConfigHolder keeps.
package unnamed;

public class PendingRegistration {
    public final int id;
    public final Subscription subscription;
    public final SurfaceTarget target;

    public PendingRegistration(int id, Subscription subscription, SurfaceTarget target) {
        this.id = id;
        this.subscription = subscription;
        this.target = target;
    }
}
