// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class Arrangements {
    public static final VerticalArrangement TOP = new VerticalArrangement() {
    };
    public static final HorizontalArrangement START = new HorizontalArrangement() {
    };
    public static final VerticalArrangement top = TOP;
    public static final HorizontalArrangement start = START;
}
