// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A remembered value told when the composition forgets it (its group or slot is left out of a pass). */
public interface RememberObserver {
    void onForgotten();
}
