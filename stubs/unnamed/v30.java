// Stand-in for CameraX camera-pipe's app configuration (obfuscated v30); only the members ActionRunner uses.
package unnamed;

public class v30 {
    /** The camera metadata config (ca0). */
    public Object n;
    /** The camera-backend config (AssignmentDaoImpl, the camera side of that merged name). */
    public Object A;
}
