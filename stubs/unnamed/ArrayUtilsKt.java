// Stand-in for kotlin.collections (CollectionsKt) under the names the code uses.
package unnamed;

public final class ArrayUtilsKt {
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static java.util.List listOf(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }
}
