// Stand-in for Kotlin's lambda base class (R8-merged); only what AndroidViewHolderAction uses.
package unnamed;

public abstract class LambdaBase {
    /** The lambda's arity. */
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    /** kotlin.Unit under the name the lambdas in this chain use: Unit.a is UnitValue.INSTANCE. */
    public interface Unit {
        UnitValue a = UnitValue.INSTANCE;
    }
}
