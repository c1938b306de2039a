// Stand-in for kotlin.Unit under the names the code uses.
package unnamed;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }
}
