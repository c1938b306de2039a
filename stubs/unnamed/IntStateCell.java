// Stand-in for the Compose runtime (MutableIntState) under the name the code uses.
package unnamed;

public class IntStateCell extends MutableStateCell<Integer> {
    public IntStateCell(int value) {
        super(value);
    }

    public int getIntValue() {
        return (Integer) getValue();
    }
}
