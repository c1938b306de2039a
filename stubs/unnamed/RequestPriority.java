// Stand-in for camera-pipe's request priority; only the default ConfigHolder uses.
package unnamed;

public final class RequestPriority {
    public static final RequestPriority DEFAULT = new RequestPriority();
}
