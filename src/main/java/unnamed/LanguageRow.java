/*
 * Builds the button text and draws it at once by invoking ReportLabels.label's content with the
 * same composer and changed flags.
 */
package unnamed;

/** The language button's words (case 10): the chosen language. */
public final class LanguageRow implements ComposableLambda {
    public final LanguageOption language;
    public final int caseIndex;

    public LanguageRow(LanguageOption language, int caseIndex) {
        this.language = language;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null language shows "Language: choose"; otherwise the label is used, e.g. "Language:
        // English".
        return ReportLabels.label("Language: " + (language == null ? "choose" : language.label)).invoke(composer, changed);
    }
}
