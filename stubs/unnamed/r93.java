// Stand-in for the context a converter is handed (obfuscated r93); FieldTypeRegistry and MessageRegistrar names only the type.
package unnamed;

public class r93 {
}
