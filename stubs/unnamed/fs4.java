// Stand-in for a Kotlin lazy value as camera-pipe holds it (obfuscated fs4).
package unnamed;

public interface fs4 {
    Object getValue();
}
