// Stand-in for Compose animation's AnimationSpec (obfuscated ga2).
package unnamed;

public class ga2 {
}
