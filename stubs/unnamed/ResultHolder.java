// Stand-in for kotlin.ResultKt under the name the code uses.
package unnamed;

public final class ResultHolder {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
