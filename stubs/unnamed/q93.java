// Stand-in for the converter type (obfuscated q93) FieldTypeRegistry and MessageRegistrar implement.
package unnamed;

public interface q93 {
    void a(Object value, Object context);
}
