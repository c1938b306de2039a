// Stand-in for an object whose fields AtomicSlots updates; no members are called.
package unnamed;

public class SlotOwner {
}
