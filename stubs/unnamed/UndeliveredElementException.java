// Stand-in for kotlinx.coroutines' UndeliveredElementException (the library's own is final).
package unnamed;

public class UndeliveredElementException extends RuntimeException {
    public UndeliveredElementException(String message, Throwable cause) {
        super(message, cause);
    }
}
