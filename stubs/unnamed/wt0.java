// Stand-in for kotlin.coroutines.Continuation under its R8 name.
package unnamed;

public interface wt0 extends kotlin.coroutines.Continuation<Object> {
}
