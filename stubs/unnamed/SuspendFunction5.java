// Stand-in for Kotlin's suspend function type of four arguments (kotlin.jvm.functions.Function5 with the continuation).
package unnamed;

import kotlin.jvm.functions.Function5;

public interface SuspendFunction5 extends Function5<Object, Object, Object, Object, Object, Object> {
}
