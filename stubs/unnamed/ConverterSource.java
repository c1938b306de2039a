// Stand-in for the context a converter is handed; the converters (FailingConverter, ThrowingSetterA, ...) names only the type.
package unnamed;

public class ConverterSource {
}
