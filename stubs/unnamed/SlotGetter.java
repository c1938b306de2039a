// Stand-in for a slot's getter (R8-merged, the int picks the case); only the constructor AtomicSlots calls.
package unnamed;

public class SlotGetter {
    public final int kind;

    public SlotGetter(int kind) {
        this.kind = kind;
    }
}
