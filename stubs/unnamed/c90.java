// Stand-in for CameraX camera-pipe's app component (obfuscated c90); only the members ActionRunner uses.
package unnamed;

public class c90 {
    /** The app configuration. */
    public v30 a;
}
