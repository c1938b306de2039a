// Stand-in for kotlin.Unit under the names the code uses.
package unnamed;

/** Unit under its R8 name: a is UnitValue.INSTANCE. */
public interface g65 {
    g65 a = UnitValue.INSTANCE;
}
