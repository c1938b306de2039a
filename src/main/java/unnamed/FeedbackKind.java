package unnamed;

/** What a piece of feedback is about; the name (title-cased) ends the mail subject. */
public enum FeedbackKind {
    BUG("Bug"),
    IDEA("Idea"),
    QUESTION("Question"),
    OTHER("Other");

    public final String label;

    FeedbackKind(String label) {
        this.label = label;
    }
}
