// Stand-in for a Kotlin function type () -> Unit under the name the code uses.
package unnamed;

/** A click handler (every ClickCallback is one). */
public interface ChipHandler {
    Object invoke();
}
