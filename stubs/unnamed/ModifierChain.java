// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** A modifier under the name the settings code gives its chains; onClick is set by clickable. */
public class ModifierChain extends Modifier {
    public ClickCallback onClick;

    ModifierChain(Modifier inner, int kind, float... values) {
        super(inner, kind, values);
    }
}
