// Stand-in for a slot handle (its kind, getter and setter); only the constructor AtomicSlots calls.
package unnamed;

public class SlotHandle {
    public final int kind;
    public final SlotGetter getter;
    public final SlotSetter setter;

    public SlotHandle(int kind, SlotGetter getter, SlotSetter setter) {
        this.kind = kind;
        this.getter = getter;
        this.setter = setter;
    }
}
