/*
 * Renders an edited image and describes its edits, as a coroutine body that runs to the end
 * without suspending. invokeSuspend applies the transform and region effects to the bitmap and
 * draws the annotations on a mutable ARGB_8888 copy. It then builds an ordered list of string
 * tags: one for each active transform setting, one for each kind of annotation present, one for
 * each callout, markers for the watermark and the stamp, and last a "layer:" tag that holds a JSON
 * record of all inputs. The tags decide a status, and the image, the tags and the status come back
 * in a RenderResult.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MarkupRenderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final AdjustmentSettings transform;
    /**
     * Annotation objects. They are iterated once per tag kind and again for the JSON marks, so
     * their order sets the callout numbers and the order of the marks array.
     */
    public final List marks;
    public final float density;
    public final float shownWidth;
    public final float unitsPerPixel;
    public final String unit;
    /**
     * The label and value of the stamp are read as an Integer id; when null, both the "stamp" tag
     * and the "st" key are left out.
     */
    public final FloatPair stamp;
    /**
     * The label and value of the watermark are read as its String text and a PackedOffset
     * position; when null, both the "watermark" tag and the "wm" key are left out.
     */
    public final FloatPair watermark;
    public final String source;

    public MarkupRenderJob(Bitmap bitmap, AdjustmentSettings transform, List marks, float density, float shownWidth, float unitsPerPixel, String unit, FloatPair stamp, FloatPair watermark, String source, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.transform = transform;
        this.marks = marks;
        this.density = density;
        this.shownWidth = shownWidth;
        this.unitsPerPixel = unitsPerPixel;
        this.unit = unit;
        this.stamp = stamp;
        this.watermark = watermark;
        this.source = source;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the given continuation; the first argument is
        // ignored because every input was captured in the constructor.
        return new MarkupRenderJob(this.bitmap, this.transform, this.marks, this.density, this.shownWidth, this.unitsPerPixel, this.unit, this.stamp, this.watermark, this.source, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MarkupRenderJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the resumed value holds a failure. The body has no suspension point, so
            // it runs from here to the return in one call.
            ResultKt.throwOnFailure(obj);
            List colors = AnnotationRenderer.colors;
            AdjustmentSettings transform = this.transform;
            Bitmap applyEdits = AnnotationRenderer.applyEdits(this.bitmap, transform);
            List list2 = this.marks;
            // Order matters: the transform edits run first, then the region effects on the edited
            // image, and then a copy is made because a Canvas can only draw on a mutable bitmap.
            Bitmap output = AnnotationRenderer.applyRegionEffects(applyEdits, list2).copy(Bitmap.Config.ARGB_8888, true);
            float width = output.getWidth();
            float height = output.getHeight();
            // Example: density 1, width 2000 and a shown width of 1000 give a scale of 2.
            float scale = this.density * width / this.shownWidth;
            Canvas canvas = new Canvas(output);
            MarkupCallback callback = new MarkupCallback(this.stamp, this.watermark, output, width, height);
            AnnotationRenderer.drawAnnotations(canvas, this.marks, width, height, scale, this.unitsPerPixel, this.unit, width, height, false, callback);
            // Tags are appended in a fixed order: transform settings, annotation kinds, callouts,
            // watermark, stamp, and the layer record last.
            List mutableList2 = CollectionsKt.createListBuilder();
            int quarterTurns = transform.quarterTurns;
            float rotation = transform.rotation;
            NormalizedRect crop = transform.crop;
            List perspective = transform.perspective;
            boolean grayscale = transform.grayscale;
            float contrast = transform.contrast;
            float brightness = transform.brightness;
            float cropSize = transform.cropSize;
            boolean flipHorizontal = transform.flipHorizontal;
            // Quarter turns and the fine rotation merge into one angle; for example, 1 quarter
            // turn plus 15 gives "rotate:105.0".
            float rotation90 = quarterTurns * 90f + rotation;
            if (rotation90 != 0f) {
                mutableList2.add("rotate:" + rotation90);
            }
            if (flipHorizontal) {
                mutableList2.add("flip:horizontal");
            }
            // cropSize and the crop rectangle are tagged separately, so "crop:0.5" and "crop:free"
            // can both appear.
            if (cropSize > 0f) {
                mutableList2.add("crop:" + cropSize);
            }
            // Brightness 0 and contrast 1 count as unchanged and produce no tag.
            if (brightness != 0f) {
                mutableList2.add("adjust:brightness:" + brightness);
            }
            if (contrast != 1f) {
                mutableList2.add("adjust:contrast:" + contrast);
            }
            if (grayscale) {
                mutableList2.add("adjust:grayscale");
            }
            if (perspective != null) {
                mutableList2.add("perspective");
            }
            if (crop != null) {
                mutableList2.add("crop:free");
            }
            // Each of these loops adds its tag at most once, on the first matching annotation,
            // however many of that type exist.
            for (Object item : list2) {
                if (((Annotation) item).type == AnnotationType.DRAW) {
                    mutableList2.add("draw");
                    break;
                }
            }
            for (Object item : list2) {
                if (((Annotation) item).type == AnnotationType.HIGHLIGHT) {
                    mutableList2.add("highlight");
                    break;
                }
            }
            for (Object item : list2) {
                AnnotationType type = ((Annotation) item).type;
                // Any type whose isShape() is true, and ARROW as well, yields the single "shape"
                // tag.
                if (type.isShape() || type == AnnotationType.ARROW) {
                    mutableList2.add("shape");
                    break;
                }
            }
            for (Object item : list2) {
                if (((Annotation) item).type == AnnotationType.REDACT) {
                    mutableList2.add("redact");
                    break;
                }
            }
            for (Object item : list2) {
                if (((Annotation) item).type == AnnotationType.BLUR) {
                    mutableList2.add("redact:blur");
                    break;
                }
            }
            for (Object item : list2) {
                if (((Annotation) item).type == AnnotationType.PIXELATE) {
                    mutableList2.add("redact:pixelate");
                    break;
                }
            }
            float unitsPerPixel = this.unitsPerPixel;
            String unit = this.unit;
            for (Object item : list2) {
                if (((Annotation) item).type == AnnotationType.MEASURE) {
                    // For example, 0.5 units per pixel in "mm" gives "measurement:0.5:mm".
                    mutableList2.add("measurement:" + unitsPerPixel + ":" + unit);
                    break;
                }
            }
            for (Object item : list2) {
                if (((Annotation) item).type == AnnotationType.AREA) {
                    mutableList2.add("area:" + unit);
                    break;
                }
            }
            for (Object item : list2) {
                if (((Annotation) item).type == AnnotationType.ANGLE) {
                    mutableList2.add("angle");
                    break;
                }
            }
            for (Object item : list2) {
                if (((Annotation) item).type == AnnotationType.TEXT) {
                    mutableList2.add("text");
                    break;
                }
            }
            // Callouts are gathered first so that the numbers count only callouts and not the
            // other annotations between them.
            ArrayList callouts = new ArrayList();
            for (Object item : list2) {
                if (((Annotation) item).type == AnnotationType.CALLOUT) {
                    callouts.add(item);
                }
            }
            // Callouts are numbered from 1 in their order of appearance.
            int index = 0;
            for (Object item : callouts) {
                int number = index + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Annotation callout = (Annotation) item;
                String label = callout.text;
                String findingId = callout.findingId;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("n", number);
                jSONObject.put("label", label);
                // A callout with no findingId leaves the key out, so a second callout labelled "A"
                // gives a JSON object holding only n 2 and label A.
                if (findingId != null) {
                    jSONObject.put("findingId", findingId);
                }
                mutableList2.add("callout:" + jSONObject);
                index = number;
            }
            if (this.watermark != null) {
                mutableList2.add("watermark");
            }
            if (this.stamp != null) {
                mutableList2.add("stamp");
            }
            Integer stampId = this.stamp != null ? (Integer) this.stamp.value : null;
            // Unlike the tags, the adjust object records every transform value, neutral ones
            // included, under the short keys q, s, b, c, cp, f and g.
            JSONObject adjust = new JSONObject().put("q", quarterTurns).put("s", rotation).put("b", brightness).put("c", contrast).put("cp", cropSize).put("f", flipHorizontal).put("g", grayscale);
            if (perspective != null) {
                JSONArray perspectivePoints = new JSONArray();
                for (Object point : perspective) {
                    perspectivePoints.put(CoordinateCodec.packedToJson(((PackedOffset) point).packed));
                }
                adjust.put("p", perspectivePoints);
            }
            if (crop != null) {
                // The crop edges are stored as an array in left, top, right, bottom order.
                adjust.put("cr", new JSONArray().put(CoordinateCodec.floatToJson(crop.left)).put(CoordinateCodec.floatToJson(crop.top)).put(CoordinateCodec.floatToJson(crop.right)).put(CoordinateCodec.floatToJson(crop.bottom)));
            }
            JSONArray jSONArray = new JSONArray();
            for (Object item : list2) {
                Annotation annotation = (Annotation) item;
                // The type name is lowercased with Locale.ROOT so that the result does not depend
                // on the device locale. Masking the color gives its unsigned value, so an opaque
                // white of -1 is written as 4294967295.
                JSONObject mark = new JSONObject().put("t", annotation.type.name().toLowerCase(Locale.ROOT)).put("c", annotation.color & 0xffffffffL).put("w", (double) annotation.width).put("f", annotation.opacity);
                JSONArray points = new JSONArray();
                for (Object point : annotation.points) {
                    points.put(CoordinateCodec.packedToJson(((PackedOffset) point).packed));
                }
                mark = mark.put("p", points).put("s", annotation.size);
                // annotation.text must not be null here. Empty text and a null findingId leave
                // their keys out.
                if (annotation.text.length() > 0) {
                    mark.put("x", annotation.text);
                }
                if (annotation.findingId != null) {
                    mark.put("fi", annotation.findingId);
                }
                jSONArray.put(mark);
            }
            // The version "v" 1 marks the layout of this record, which holds everything needed to
            // redraw: source, adjust, marks, scale and unit.
            JSONObject layer = new JSONObject().put("v", 1).put("source", this.source).put("adjust", adjust).put("marks", jSONArray).put("upp", unitsPerPixel).put("unit", unit);
            if (this.watermark != null) {
                String watermarkText = (String) this.watermark.label;
                // The position is packed as two float bit patterns: x in the high half, y in the low half.
                long packed = ((PackedOffset) this.watermark.value).packed;
                // Each half of the packed position is passed through CoordinateCodec.floatToJson,
                // into "px" and "py".
                layer.put("wm", new JSONObject().put("x", watermarkText).put("px", CoordinateCodec.floatToJson(Float.intBitsToFloat((int) (packed >> 32)))).put("py", CoordinateCodec.floatToJson(Float.intBitsToFloat((int) (packed & 0xffffffffL)))));
            }
            if (stampId != null) {
                layer.put("st", stampId.intValue());
            }
            mutableList2.add("layer:" + layer);
            List tags = CollectionsKt.build(mutableList2);
            // The result is classified by the most significant kind of edit it contains.
            String status = null;
            for (Object tag : tags) {
                String s = (String) tag;
                // The status follows a priority: REDACTED before MEASURED before ADJUSTED, with
                // ANNOTATED as the default even when there are no edits. Only "adjust:" tags count
                // as adjusted, so tags for rotate, flip and crop alone give ANNOTATED. For
                // example, the tags "angle" and "adjust:grayscale" give MEASURED.
                if (Intrinsics.areEqual(s, "redact") || StringsKt.startsWith(s, "redact:", false)) {
                    status = "REDACTED";
                    break;
                }
            }
            if (status == null) {
                for (Object tag : tags) {
                    String s = (String) tag;
                    if (StringsKt.startsWith(s, "measurement:", false) || StringsKt.startsWith(s, "area:", false) || s.equals("angle")) {
                        status = "MEASURED";
                        break;
                    }
                }
            }
            if (status == null) {
                for (Object tag : tags) {
                    if (StringsKt.startsWith((String) tag, "adjust:", false)) {
                        status = "ADJUSTED";
                        break;
                    }
                }
            }
            if (status == null) {
                status = "ANNOTATED";
            }
            // The tags go out as the text of a JSON array of strings.
            return new RenderResult(output, new JSONArray(tags).toString(), status);
        } catch (Throwable th) {
            // Any failure, checked JSONException included, is rethrown unchanged to the coroutine
            // machinery.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
