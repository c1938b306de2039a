package unnamed;

import kotlin.jvm.functions.Function1;

/** A text mapping chosen by kind; 21 escapes an item for HTML (the report's callout list). */
public final class TextTransform implements Function1<Object, Object> {
    public final int kind;

    public TextTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return HtmlEscaper.escape(String.valueOf(item));
    }
}
