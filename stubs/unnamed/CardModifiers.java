// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

public final class CardModifiers {
    /** Modifier.clickable(onClick): the node that takes this modifier calls onClick when tapped. */
    public static ModifierChain clickable(Modifier modifier, boolean enabled, Object label, ClickCallback onClick, int defaults) {
        ModifierChain chain = new ModifierChain(modifier, Modifier.NONE);
        chain.onClick = onClick;
        return chain;
    }
}
