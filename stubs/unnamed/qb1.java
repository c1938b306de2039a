// Stand-in for CameraX camera-pipe's camera pipe configuration (obfuscated qb1).
package unnamed;

public class qb1 {
}
