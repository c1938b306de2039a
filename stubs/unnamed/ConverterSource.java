// Stand-in for the context a converter is handed; the converters (FailingHandler, RegisteredModelConverter, ...) name only the type.
package unnamed;

public class ConverterSource {
}
