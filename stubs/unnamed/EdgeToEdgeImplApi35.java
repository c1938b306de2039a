// Stand-in for androidx.activity / AppCompat (activity, edge-to-edge, view-tree owners) under the names the code uses.
package unnamed;

/** API 35: edge-to-edge is the platform default; the API 30 set-up still applies. */
public class EdgeToEdgeImplApi35 extends EdgeToEdgeImplApi30 {
}
