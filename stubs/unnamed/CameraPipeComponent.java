// Stand-in for CameraX camera-pipe's app component; only the member ActionRunner uses.
package unnamed;

public class CameraPipeComponent {
    public CameraAppConfig appConfig;
}
