/*
 * Four fixed instances each hold one string and serve as composable slots of the feedback screen.
 * Invoking one draws its text through TextComposables.text, with every other text parameter left
 * at its default.
 */
package unnamed;

import kotlin.Unit;

/** The fixed contents of the feedback screen: back icon, body label and hint, send label. */
public final class FeedbackLambdas implements ComposableContent {
    public static final FeedbackLambdas BACK_ICON = new FeedbackLambdas("Back");
    public static final FeedbackLambdas BODY_LABEL = new FeedbackLambdas("Message");
    public static final FeedbackLambdas BODY_HINT = new FeedbackLambdas("What happened, or what would help?");
    public static final FeedbackLambdas SEND_LABEL = new FeedbackLambdas("Send");

    public final String text;

    /**
     * The constructor is private, so only the four constants exist.
     */
    private FeedbackLambdas(String text) {
        this.text = text;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) obj, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
