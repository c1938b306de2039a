// Stand-in for a Room entity adapter (R8-merged, the int picks the case); only the constructor ConfigHolder calls.
package unnamed;

public class EntityAdapter {
    public final int kind;

    public EntityAdapter(int kind) {
        this.kind = kind;
    }
}
