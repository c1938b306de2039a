// Stand-in for Kotlin's class reference under its R8 names: a(Class) gives the KClass, c() its simple name.
package unnamed;

public final class ClassReflection {
    private final Class<?> type;

    private ClassReflection(Class<?> type) {
        this.type = type;
    }

    public static ClassReflection a(Class<?> type) {
        return new ClassReflection(type);
    }

    public String c() {
        return type.getSimpleName();
    }
}
