// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

/** Box: its measure policy and a box of only a modifier. */
public final class BoxComposables {
    public static BoxLayoutPolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxLayoutPolicy();
    }

    /** An empty box with only its modifier, such as a line or a colour swatch (tapped when clickable). */
    public static void box(h03 modifier, tx1 composer, int changed) {
        composer.startNode(LayoutNode.LAYOUT);
        ComposerSetter.set(ComposerKeys.MODIFIER_KEY, composer, modifier);
        composer.end(true);
    }
}
