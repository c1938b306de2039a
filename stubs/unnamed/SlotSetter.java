// Stand-in for a slot's setter (R8-merged, the int picks the case); only the constructor AtomicSlots calls.
package unnamed;

public class SlotSetter {
    public final int kind;

    public SlotSetter(int kind) {
        this.kind = kind;
    }
}
