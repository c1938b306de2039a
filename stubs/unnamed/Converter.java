// Stand-in for the converter type the registered converters implement; only the member they override.
package unnamed;

public interface Converter {
    void accept(Object value, Object context);
}
