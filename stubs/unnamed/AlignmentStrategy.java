// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public interface AlignmentStrategy {
    int offset(LayoutDirectionScope scope, long constraints, int size, LayoutDir dir);
}
