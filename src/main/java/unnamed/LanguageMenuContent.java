/*
 * Draws one filter chip per LanguageOptions entry and marks the one whose code equals the options'
 * current language code. Each chip's click writes its code into options.languageState and closes
 * the menu by setting menuState to false.
 */
package unnamed;

/** The language menu (case 9): one item per language; choosing one sets the options' language and closes the menu. */
public final class LanguageMenuContent implements ComposableLambda {
    public final int caseIndex;
    public final ReportOptions options;
    public final MutableStateCell menuState;

    public LanguageMenuContent(int caseIndex, ReportOptions options, MutableStateCell menuState) {
        this.caseIndex = caseIndex;
        this.options = options;
        this.menuState = menuState;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        for (LanguageOption option : LanguageOptions.options) {
            // Keying each replace group by the code's hash keeps a chip's composition state tied
            // to its language rather than its position.
            composer.startReplaceGroup(option.code.hashCode());
            // When the current code matches no option, no chip is marked.
            FilterChipComposable.filterChip(option.code.equals(options.languageCode()), new ClickCallback() {
                @Override
                public Object invoke() {
                    options.languageState.setValue(option.code);
                    menuState.setValue(false);
                    return kotlin.Unit.INSTANCE;
                }
            }, ReportLabels.label(option.label), null, true, null, null, null, null, null, composer, 0, 0);
            composer.endGroup(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
