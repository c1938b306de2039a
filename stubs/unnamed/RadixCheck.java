// Stand-in for Kotlin's checkRadix under its R8 name (RadixCheck.a).
package unnamed;

public final class RadixCheck {
    public static int a(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }
}
