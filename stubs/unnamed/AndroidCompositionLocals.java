// Stand-in for the Android composition locals: LocalConfiguration and LocalContext.
package unnamed;

public class AndroidCompositionLocals {
    public static final CompositionLocalKey LOCAL_CONFIGURATION = new CompositionLocalKey(null);
    public static final CompositionLocalKey LOCAL_CONTEXT = new CompositionLocalKey(null);
}
