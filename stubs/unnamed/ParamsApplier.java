// Stand-in for the camera-pipe request parameter hooks; only the members ConfigHolder overrides.
package unnamed;

public interface ParamsApplier {
    Outcome apply();

    boolean isEnabled();

    boolean shouldProcess(CaptureEvent event);

    void cancel();
}
