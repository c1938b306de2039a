// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

/**
 * A node of the composed tree, with what the setter keys and components put on it, and its view.
 * render() makes or updates the node's Android view after each pass: a column or row is a
 * LinearLayout, a box or surface a FrameLayout, text a TextView, a button a Button showing the words
 * of its content, a text field an EditText, a switch a Switch, a chip a ToggleButton, an icon a plain
 * View in its tint whose content description a button around it reads, a canvas a view that runs the
 * node's draw block, and a pointerInput modifier feeds the view's touches to its handler.
 */
public final class LayoutNode {
    public static final int LAYOUT = 0, TEXT = 1, BUTTON = 2, FIELD = 3, SWITCH = 4, CHIP = 5, DIVIDER = 6, SURFACE = 7, LABEL = 8, HINT = 9, ICON = 10, CANVAS = 11, SLIDER = 12;

    public final int kind;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public Object policy;
    public Object locals;
    public int keyHash;
    public Modifier modifier = ModifierCompanion.INSTANCE;
    public String text;
    public long color;
    public TextStyle style;
    public TextWeight weight;
    public boolean checked;
    public boolean enabled = true;
    public int lines;
    public ClickCallback onClick;
    public ValueCallback onValue;
    /** A slider's value, range start and range end. */
    public float[] range;
    /** An image node's picture (an icon has none). */
    public Bitmap image;

    private View view;
    private ScrollView scroll;
    private boolean updating;

    public LayoutNode(int kind) {
        this.kind = kind;
    }

    /** invalidateLayer under its R8 name: the shown view redraws. */
    public void C() {
        if (view != null) {
            view.invalidate();
        }
    }

    /** The words of this node's text descendants and icon descriptions, as a button or label shows them. */
    public String words() {
        StringBuilder out = new StringBuilder();
        collect(this, out);
        return out.toString();
    }

    private static void collect(LayoutNode node, StringBuilder out) {
        if ((node.kind == TEXT || node.kind == ICON) && node.text != null) {
            out.append(out.length() > 0 ? " " : "").append(node.text);
        }
        for (LayoutNode child : node.children) {
            collect(child, out);
        }
    }

    private LayoutNode slot(int slotKind) {
        for (LayoutNode child : children) {
            if (child.kind == slotKind) {
                return child;
            }
        }
        return null;
    }

    /** Makes or updates this node's view and returns the view its parent holds. */
    public View render(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        switch (kind) {
            case TEXT: {
                TextView textView = view instanceof TextView ? (TextView) view : new TextView(context);
                view = textView;
                textView.setText(text);
                if (color != 0L) {
                    textView.setTextColor((int) color);
                }
                if (style != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize);
                }
                // Only two weights are drawn here: 600 and above is bold and everything else is
                // normal, whereas Compose renders the weights the font offers, so Medium (500)
                // looks plain here.
                textView.setTypeface(null, weight != null && weight.weight >= 600 ? Typeface.BOLD : Typeface.NORMAL);
                break;
            }
            case BUTTON: {
                Button button = view instanceof Button ? (Button) view : new Button(context);
                if (view != button) {
                    button.setOnClickListener(v -> {
                        if (onClick != null && enabled) {
                            onClick.invoke();
                        }
                    });
                    // Material buttons keep their words as written and take no more width than
                    // they need.
                    button.setAllCaps(false);
                    button.setMinWidth(0);
                    button.setMinimumWidth(0);
                    // The words stay on one line and shrink from 14 sp down to 8 sp to fit,
                    // whereas Compose's Text inside a button wraps onto further lines.
                    button.setMaxLines(1);
                    button.setAutoSizeTextTypeUniformWithConfiguration(8, 14, 1, android.util.TypedValue.COMPLEX_UNIT_SP);
                }
                view = button;
                button.setText(words());
                button.setEnabled(enabled);
                if (color != 0L) {
                    // A disabled button is drawn grey, whatever its colour.
                    button.setBackgroundTintList(ColorStateList.valueOf(enabled ? (int) color : 0xFFBDBDBD));
                }
                break;
            }
            case CHIP: {
                ToggleButton chip = view instanceof ToggleButton ? (ToggleButton) view : new ToggleButton(context);
                if (view != chip) {
                    chip.setOnClickListener(v -> {
                        // The chip shows the state the code holds: its own toggle is undone, and a
                        // changed state comes back with the next pass.
                        chip.setChecked(checked);
                        if (onClick != null && enabled) {
                            onClick.invoke();
                        }
                    });
                }
                view = chip;
                String label = words();
                chip.setTextOn(label);
                chip.setTextOff(label);
                chip.setChecked(checked);
                // A selected chip is drawn light blue, an unselected one grey.
                chip.setBackgroundTintList(ColorStateList.valueOf(checked ? 0xFFB3D4FF : 0xFFE0E0E0));
                chip.setText(label);
                chip.setEnabled(enabled);
                break;
            }
            case FIELD: {
                EditText field = view instanceof EditText ? (EditText) view : new EditText(context);
                if (view != field) {
                    field.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            if (!updating && onValue != null && !s.toString().equals(text)) {
                                onValue.invoke(s.toString());
                            }
                        }
                    });
                }
                view = field;
                if (!field.getText().toString().equals(text)) {
                    updating = true;
                    field.setText(text);
                    field.setSelection(field.getText().length());
                    updating = false;
                }
                // Compose's text field shows its label and, when focused and empty, its
                // placeholder as well; here the label alone becomes the hint, the placeholder is
                // the hint only when there is no label, and the placeholder is always the content
                // description.
                LayoutNode label = slot(LABEL);
                LayoutNode placeholder = slot(HINT);
                field.setHint(label != null ? label.words() : placeholder != null ? placeholder.words() : null);
                field.setContentDescription(placeholder != null ? placeholder.words() : null);
                if (lines > 1) {
                    field.setMinLines(lines);
                }
                field.setEnabled(enabled);
                break;
            }
            case SWITCH: {
                Switch toggle = view instanceof Switch ? (Switch) view : new Switch(context);
                if (view != toggle) {
                    toggle.setOnCheckedChangeListener((button, isChecked) -> {
                        if (updating || isChecked == checked) {
                            return;
                        }
                        // As a chip: the switch shows the state the code holds until the next pass.
                        updating = true;
                        toggle.setChecked(checked);
                        updating = false;
                        if (onValue != null && enabled) {
                            onValue.invoke(isChecked);
                        }
                    });
                }
                view = toggle;
                updating = true;
                toggle.setChecked(checked);
                updating = false;
                toggle.setEnabled(enabled);
                break;
            }
            case DIVIDER: {
                view = view != null ? view : new View(context);
                view.setBackgroundColor((int) color);
                break;
            }
            case CANVAS: {
                DrawNodeView canvasView = view instanceof DrawNodeView ? (DrawNodeView) view : new DrawNodeView(context);
                view = canvasView;
                canvasView.onDraw = onValue;
                canvasView.invalidate();
                break;
            }
            case SLIDER: {
                SeekBar bar = view instanceof SeekBar ? (SeekBar) view : new SeekBar(context);
                if (view != bar) {
                    // The bar has 1000 steps, so the callback gets values rounded to a thousandth
                    // of the range (start + progress / 1000 × (end − start)), unlike Compose's
                    // slider, which moves continuously when it has no steps.
                    bar.setMax(1000);
                    bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            if (!updating) {
                                onValue.invoke(range[1] + progress / 1000f * (range[2] - range[1]));
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                }
                view = bar;
                bar.setTag(range);
                updating = true;
                bar.setProgress(Math.round((range[0] - range[1]) / (range[2] - range[1]) * 1000f));
                updating = false;
                break;
            }
            case ICON: {
                if (image != null) {
                    ImageView picture = view instanceof ImageView ? (ImageView) view : new ImageView(context);
                    picture.setImageBitmap(image);
                    view = picture;
                } else {
                    // Without an image, the icon is a square filled with its tint rather than the
                    // vector Compose's Icon draws; its 24 dp size set in layout matches Icon's
                    // default.
                    view = view != null ? view : new View(context);
                    view.setBackgroundColor((int) color);
                }
                view.setContentDescription(text);
                break;
            }
            default: {
                boolean row = policy instanceof RowMeasurePolicy;
                boolean linear = row || policy instanceof ColumnMeasurePolicy;
                ViewGroup group;
                if (linear) {
                    LinearLayout layout = view instanceof LinearLayout ? (LinearLayout) view : new LinearLayout(context);
                    layout.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                    layout.setGravity(row ? verticalGravity(((RowMeasurePolicy) policy).alignment)
                            : horizontalGravity(((ColumnMeasurePolicy) policy).alignment));
                    group = layout;
                } else {
                    group = view instanceof FrameLayout ? (FrameLayout) view : new FrameLayout(context);
                }
                view = group;
                if (kind == SURFACE && color != 0L) {
                    group.setBackgroundColor((int) color);
                }
                if (onClick != null && !group.hasOnClickListeners()) {
                    // A clickable surface, such as a card that does something when tapped.
                    group.setOnClickListener(v -> {
                        if (onClick != null && enabled) {
                            onClick.invoke();
                        }
                    });
                }
                float spacing = policy instanceof RowMeasurePolicy ? ((RowMeasurePolicy) policy).arrangement.spacing()
                        : policy instanceof ColumnMeasurePolicy ? ((ColumnMeasurePolicy) policy).arrangement.spacing() : 0f;
                renderChildren(context, group, linear, row, Math.round(spacing * density));
                break;
            }
        }
        // Padding is summed wherever it sits in the chain and is set on the view, so a background
        // still covers it; in Compose, padding placed before background in the chain leaves the
        // padded band unpainted.
        float[] padding = new float[4];
        boolean scrolls = false;
        for (Modifier m = modifier; m != null; m = m.inner) {
            if (m.kind == Modifier.PADDING) {
                for (int i = 0; i < 4; i++) {
                    padding[i] += m.values[i];
                }
            } else if (m.kind == Modifier.VERTICAL_SCROLL) {
                scrolls = true;
            } else if (m instanceof SizeChangeModifiers.SizeCallback) {
                ((SizeChangeModifiers.SizeCallback) m).attach(view);
            } else if (m instanceof PointerModifier) {
                PointerInputs.attach(view, ((PointerModifier) m).handler);
            } else if (m.kind == Modifier.BACKGROUND) {
                view.setBackgroundColor(((int) m.values[0] << 16) | (int) m.values[1]);
            }
        }
        if (padding[0] + padding[1] + padding[2] + padding[3] > 0f) {
            view.setPaddingRelative(Math.round(padding[0] * density), Math.round(padding[1] * density),
                    Math.round(padding[2] * density), Math.round(padding[3] * density));
        }
        if (!scrolls) {
            return view;
        }
        if (scroll == null) {
            scroll = new ScrollView(context);
        }
        if (view.getParent() != scroll) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            scroll.removeAllViews();
            scroll.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return scroll;
    }

    private void renderChildren(Context context, ViewGroup group, boolean linear, boolean row, int spacing) {
        float density = context.getResources().getDisplayMetrics().density;
        ArrayList<View> views = new ArrayList<>();
        for (LayoutNode child : children) {
            if (child.kind == LABEL || child.kind == HINT) {
                continue;
            }
            View childView = child.render(context);
            child.layout(childView, linear, row, views.isEmpty() ? 0 : spacing, density);
            views.add(childView);
        }
        boolean same = group.getChildCount() == views.size();
        for (int i = 0; same && i < views.size(); i++) {
            same = group.getChildAt(i) == views.get(i);
        }
        if (!same) {
            group.removeAllViews();
            for (View childView : views) {
                if (childView.getParent() != null) {
                    ((ViewGroup) childView.getParent()).removeView(childView);
                }
                group.addView(childView);
            }
        }
    }

    /** Sets the layout params the modifier chain asks for in a parent of the given kind. */
    private void layout(View outer, boolean linear, boolean row, int leadingSpace, float density) {
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = kind == DIVIDER ? Math.max(1, Math.round(density)) : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (kind == DIVIDER || kind == SLIDER) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (kind == ICON) {
            width = height = Math.round((image != null ? 120 : 24) * density);
        }
        float weight = 0f;
        int gravity = Gravity.NO_GRAVITY;
        for (Modifier m = modifier; m != null; m = m.inner) {
            if (m.kind == Modifier.ALIGN) {
                gravity = horizontalGravity(new HorizontalAlignment(new AlignmentBias(m.values[0])))
                        | verticalGravity(new VerticalAlignment(m.values[1]));
            }
            if (m.kind == Modifier.FILL_SIZE) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
                height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (m.kind == Modifier.FILL_WIDTH) {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (m.kind == Modifier.HEIGHT) {
                height = Math.round(m.values[0] * density);
            } else if (m.kind == Modifier.SIZE && kind != BUTTON) {
                // A button shows words in place of its icon, so it keeps the size its words need.
                width = height = Math.round(m.values[0] * density);
            } else if (m.kind == Modifier.WEIGHT) {
                weight = m.values[0];
            }
        }
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT && childFillsWidth()) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT && childWeightedInColumn()) {
            // A column with a weighted child takes the height it may, as in Compose.
            height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (!linear) {
            outer.setLayoutParams(new FrameLayout.LayoutParams(width, height, gravity));
            return;
        }
        if (weight > 0f) {
            if (row) {
                width = 0;
            } else {
                height = 0;
            }
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, weight);
        if (row) {
            params.setMarginStart(leadingSpace);
        } else {
            params.topMargin = leadingSpace;
        }
        outer.setLayoutParams(params);
    }

    /**
     * Whether a child of this box, row or column asks for the full width (fillMaxWidth, or a weight
     * in a row): as in Compose, a layout that wraps its children then takes all the width it may.
     */
    private boolean childFillsWidth() {
        if (kind != LAYOUT && kind != SURFACE) {
            return false;
        }
        for (LayoutNode child : children) {
            for (Modifier m = child.modifier; m != null; m = m.inner) {
                if (m.kind == Modifier.FILL_WIDTH || m.kind == Modifier.FILL_SIZE || m.kind == Modifier.WEIGHT && policy instanceof RowMeasurePolicy) {
                    return true;
                }
            }
            if (child.childFillsWidth()) {
                return true;
            }
        }
        return false;
    }

    private boolean childWeightedInColumn() {
        if (!(policy instanceof ColumnMeasurePolicy)) {
            return false;
        }
        for (LayoutNode child : children) {
            for (Modifier m = child.modifier; m != null; m = m.inner) {
                if (m.kind == Modifier.WEIGHT) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int horizontalGravity(HorizontalAlignment alignment) {
        float bias = alignment == null ? -1f : alignment.alignment.bias;
        return bias < 0f ? Gravity.START : bias > 0f ? Gravity.END : Gravity.CENTER_HORIZONTAL;
    }

    private static int verticalGravity(VerticalAlignment alignment) {
        float bias = alignment == null ? -1f : alignment.bias;
        return bias < 0f ? Gravity.TOP : bias > 0f ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
    }
}
