package unnamed;

import java.util.List;

/** The report languages: those the rpt_* strings are given in. */
public final class LanguageOptions {
    public static final List<LanguageOption> options = List.of(new LanguageOption("en", "English"));

    private LanguageOptions() {
    }
}
