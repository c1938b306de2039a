// Stand-in for the target a pending surface registration reports to.
package unnamed;

public interface SurfaceTarget {
    void onResult(int id, Object result);
}
