// Stand-in for CameraX camera-pipe's zoom compat; only the members ConfigHolder overrides.
package unnamed;

public interface ZoomCompat {
    float getMinZoomRatio();

    float getMaxZoomRatio();

    RequestResult buildZoomRequest(float ratio, RequestProcessor processor);

    RequestResult getFocusRequest(RequestProcessor processor);
}
