// Stand-in for a Kotlin function type () -> Any? under the names the code uses.
package unnamed;

/** Function0 under its R8 name (ClickCallback). */
public interface pv1 extends ClickCallback, KotlinFunction {
}
