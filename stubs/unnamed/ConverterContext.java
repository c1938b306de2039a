// Stand-in for the context a converter is handed; ReflectionBinderA/B/C names only the type.
package unnamed;

public class ConverterContext {
}
