// Stand-in for EmojiCompat's editable factory: one shared instance, made under a lock.
package unnamed;

import android.text.Editable;

public class WatcherEditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class<?> watcherClass;
}
