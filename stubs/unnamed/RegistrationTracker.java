// Stand-in for CameraX's surface registration tracker; only the members ConfigHolder overrides.
package unnamed;

public interface RegistrationTracker {
    void register(int id, Subscription subscription, SurfaceTarget target);

    void release(Subscription subscription);

    void releaseAll();
}
