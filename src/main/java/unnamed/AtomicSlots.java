/*
 * Holds five SlotHandle constants, each built from its own SlotGetter and SlotSetter index pair. A
 * compare-and-set helper retries a field updater after failures that leave the slot unchanged.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AtomicSlots {
    public static final SlotHandle slot0;
    public static final SlotHandle slot1;
    public static final SlotHandle slot2;
    public static final SlotHandle slot3;
    public static final SlotHandle slot4;

    static {
        // Getter indices run 13 to 17 and setter indices run 19 to 23, paired in order, and every
        // handle gets the same first argument, 8.
        SlotGetter slotGetter = new SlotGetter(13);
        SlotSetter slotSetter = new SlotSetter(19);
        slot0 = new SlotHandle(8, slotGetter, slotSetter);
        SlotGetter slotGetter2 = new SlotGetter(14);
        SlotSetter slotSetter2 = new SlotSetter(20);
        slot1 = new SlotHandle(8, slotGetter2, slotSetter2);
        SlotGetter slotGetter3 = new SlotGetter(15);
        SlotSetter slotSetter3 = new SlotSetter(21);
        slot2 = new SlotHandle(8, slotGetter3, slotSetter3);
        SlotGetter slotGetter4 = new SlotGetter(16);
        SlotSetter slotSetter4 = new SlotSetter(22);
        slot3 = new SlotHandle(8, slotGetter4, slotSetter4);
        SlotGetter slotGetter5 = new SlotGetter(17);
        SlotSetter slotSetter5 = new SlotSetter(23);
        slot4 = new SlotHandle(8, slotGetter5, slotSetter5);
    }

    public static boolean compareAndSetSlot(AtomicReferenceFieldUpdater updater, SlotOwner owner, Object expected, Object update) {
        // Retry only while the slot still holds the expected value.
        do {
            if (updater.compareAndSet(owner, expected, update)) {
                return true;
            }
        } while (updater.get(owner) == expected || updater.get(owner) == expected);
        return false;
    }
}
