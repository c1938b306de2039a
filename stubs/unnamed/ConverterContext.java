// Stand-in for the context a converter is handed; ReflectedTargetConverter, RegisteredTypeConverter and ReflectedSubjectConverter name only the type.
package unnamed;

public class ConverterContext {
}
