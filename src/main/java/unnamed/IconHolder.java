/*
 * One public static, mutable icon slot in a class that cannot be instantiated directly.
 */
package unnamed;

public abstract class IconHolder {
    public static IconImage icon;
}
