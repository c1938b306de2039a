// Stand-in for the Android composition locals (obfuscated t9): a the configuration, b the context.
package unnamed;

public class t9 {
    public static final CompositionLocalKey a = new CompositionLocalKey(null);
    public static final CompositionLocalKey b = new CompositionLocalKey(null);
}
