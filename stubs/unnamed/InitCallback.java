// Stand-in for EmojiCompat's init callback; ConfigHolder names only the type.
package unnamed;

public class InitCallback {
}
