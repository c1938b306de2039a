/*
 * Turns a bitmap and a list of annotations into a rendered picture. applyEdits builds a new bitmap
 * from AdjustmentSettings in a fixed order of steps, and applyRegionEffects pixelates or blurs
 * rectangles of a copy of a bitmap. drawAnnotations paints shapes, callouts, text and measurement
 * labels onto a canvas, runs the caller's callback, and only then fills the redaction rectangles,
 * so those cover everything drawn before them; drawLegendBox and drawWatermark add overlay text.
 * Each point is a PackedCoords whose 64-bit value holds the float bits of a normalized x in the
 * high half and y in the low half, so every method multiplies by a target width and height before
 * drawing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.selnora.vdrscope.client.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static members and keeps no state between calls, so each method can be called on its
 * own.
 */
public abstract class AnnotationRenderer {
	/**
	 * Eight ARGB colour ints; the eight name resources below match them by position, so a change
	 * to one list needs the matching change to the other.
	 */
	public static final List colors = ListHelper.listOf(new Integer[]{-50384, -27392, -13312, -13318311, -16745729, -5287202, -16777216, -1});
	/** String resources for the palette; together with [colors] this forms the palette. */
	public static final List colorNameResIds = ListHelper.listOf(new Integer[]{R.string.workspace_color_red, R.string.workspace_color_orange, R.string.workspace_color_yellow, R.string.workspace_color_green, R.string.workspace_color_blue, R.string.workspace_color_purple, R.string.workspace_color_black, R.string.workspace_color_white});

	/** Applies the saved [adjustmentSettings] to [bitmap] in this order: edge trim, brightness/contrast/grayscale,
	 * rotation and flip, perspective warp, crop. Returns [bitmap] itself when the settings are the defaults. */
	public static Bitmap applyEdits(Bitmap bitmap, AdjustmentSettings adjustmentSettings) {
		// Working bitmap: each step reads it and replaces it with a newly created bitmap, so the
		// caller's bitmap is only read, never drawn on.
		Bitmap bitmap1 = bitmap;
		float straighten = adjustmentSettings.straightenDegrees;
		int quarterTurns = adjustmentSettings.quarterTurns;
		boolean flip = adjustmentSettings.flipHorizontal;
		boolean grayscale = adjustmentSettings.grayscale;
		float brightness = adjustmentSettings.brightness;
		float trim = adjustmentSettings.edgeTrimPercent;
		// Settings equal to a fresh default object skip every step and hand back the input object
		// itself.
		if (adjustmentSettings.equals(new AdjustmentSettings())) {
			return bitmap;
		}
		if (trim > 0.0F) {
			// Trim is a percentage taken from each side: width 1000 with trim 5 gives trimX 50, so
			// 50 pixels come off left and right and 900 remain.
			int trimX = (int) (bitmap.getWidth() * trim / 100.0F);
			// Capping at (width - 1) / 2 keeps at least one column: width 10 with trim 60 gives
			// trimX 6, capped to 4, leaving 10 - 8 = 2 columns.
			int maxTrimX = (bitmap.getWidth() - 1) / 2;
			if (trimX > maxTrimX) {
				trimX = maxTrimX;
			}
			int trimY = (int) (bitmap.getHeight() * trim / 100.0F);
			int maxTrimY = (bitmap.getHeight() - 1) / 2;
			if (trimY > maxTrimY) {
				trimY = maxTrimY;
			}
			bitmap1 = Bitmap.createBitmap(bitmap, trimX, trimY, bitmap.getWidth() - trimX * 2, bitmap.getHeight() - trimY * 2);
		}
		// The colour pass runs only when a setting differs from neutral: brightness 0, contrast 1,
		// grayscale off.
		if (brightness != 0.0F || adjustmentSettings.contrast != 1.0F || grayscale) {
			Bitmap adjusted = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), Bitmap.Config.ARGB_8888);
			float contrast = adjustmentSettings.contrast;
			// contrast is applied around mid grey, brightness is added on top
			float offset = (1.0F - contrast) * 128.0F + brightness;
			// Saturation 0 turns pixels grey first; postConcat then applies contrast and offset to
			// that grey output, so grayscale happens before contrast.
			ColorMatrix colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(grayscale ? 0.0F : 1.0F);
			// Example: contrast 1.5 and brightness 10 give offset -54, so a channel of 128 becomes
			// 192 - 54 = 138, mid grey moved only by the brightness, and 200 becomes 246; the
			// alpha row passes alpha through unchanged.
			colorMatrix.postConcat(new ColorMatrix(new float[]{contrast, 0.0F, 0.0F, 0.0F, offset, 0.0F, contrast, 0.0F, 0.0F, offset, 0.0F, 0.0F,
					contrast, 0.0F, offset, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
			Canvas canvas = new Canvas(adjusted);
			Paint paint = new Paint();
			paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
			// Drawing through the filter into a fresh ARGB_8888 bitmap is what applies the matrix.
			canvas.drawBitmap(bitmap1, 0.0F, 0.0F, paint);
			bitmap1 = adjusted;
		}
		// Runs when the total rotation is non-zero or a flip is set; four quarter turns give 360,
		// which still counts as non-zero and produces a redrawn bitmap.
		if (quarterTurns * 90.0F + straighten != 0.0F || flip) {
			Matrix matrix = new Matrix();
			if (flip) {
				// The flip is posted before the rotation, so the image is mirrored about its
				// centre and then rotated.
				matrix.postScale(-1.0F, 1.0F, bitmap1.getWidth() / 2.0F, bitmap1.getHeight() / 2.0F);
			}
			matrix.postRotate(quarterTurns * 90.0F + straighten, bitmap1.getWidth() / 2.0F, bitmap1.getHeight() / 2.0F);
			RectF rotatedBounds = new RectF(0.0F, 0.0F, bitmap1.getWidth(), bitmap1.getHeight());
			// mapRect grows the rectangle to the axis-aligned bounds of the turned image: a 100x50
			// bitmap turned 90 degrees gives 50x100, and turned 45 degrees about 106x106, so no
			// corner is cut off.
			matrix.mapRect(rotatedBounds);
			int rotatedWidth = (int) rotatedBounds.width();
			// Truncation can give 0 for tiny results and Bitmap.createBitmap rejects a zero size,
			// so each side is raised to at least 1.
			int outWidth = rotatedWidth < 1 ? 1 : rotatedWidth;
			int rotatedHeight = (int) rotatedBounds.height();
			Bitmap rotated = Bitmap.createBitmap(outWidth, rotatedHeight < 1 ? 1 : rotatedHeight, Bitmap.Config.ARGB_8888);
			// The rotation was about the old centre, so its bounds can start at negative
			// coordinates; translating by -left and -top moves them to the origin of the new
			// bitmap.
			matrix.postTranslate(-rotatedBounds.left, -rotatedBounds.top);
			Canvas canvas = new Canvas(rotated);
			// Parts of the new bitmap the turned image does not cover become opaque black
			// (0xFF000000) instead of transparent.
			canvas.drawColor(-16777216);
			// Paint flags 3 are anti-alias plus bitmap filtering, for smooth edges at angles that
			// are not right angles.
			canvas.drawBitmap(bitmap1, matrix, new Paint(3));
			bitmap1 = rotated;
		}
		// Corners are normalized to the bitmap after rotation; a list of any size other than four
		// is ignored, and order matters because the corners are matched to the output's top-left,
		// top-right, bottom-right and bottom-left.
		List corners = adjustmentSettings.perspectiveCorners;
		if (corners != null) {
			if (corners.size() != 4) {
				corners = null;
			}
			if (corners != null) {
				float width = bitmap1.getWidth();
				float height = bitmap1.getHeight();
				ArrayList coords = new ArrayList<>();
				Iterator iterator = corners.iterator();
				while (iterator.hasNext()) {
					Float[] corner = new Float[2];
					long packed = ((PackedCoords) iterator.next()).packed;
					// High 32 bits are the x float and low 32 bits the y float, each a fraction of
					// the current bitmap's width or height.
					corner[0] = Float.intBitsToFloat((int) (packed >> 32)) * width;
					corner[1] = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * height;
					// Each corner appends its x and y, giving the flat list x0, y0 through x3, y3
					// in corner order.
					CollectionUtilsKt.addAllTo((Iterable) ListHelper.listOf(corner), coords);
				}
				float[] src = new float[coords.size()];
				int size = coords.size();
				for (int i = 0; i < size; i++) {
					src[i] = ((Number) coords.get(i)).floatValue();
				}
				// output size is the average length of opposite edges of the quadrilateral
				int outWidth = (int) Math.max(1.0F,
						((float) Math.hypot(src[2] - src[0], src[3] - src[1])
						+ (float) Math.hypot(src[4] - src[6], src[5] - src[7])) / 2.0F);
				// Width averaged the top edge (corners 0 to 1) and bottom edge (3 to 2); height
				// does the same with the left edge (0 to 3) and right edge (1 to 2), so 300 and
				// 200 give 250, and the floor of 1 keeps a collapsed quadrilateral from asking for
				// a zero-size bitmap.
				int outHeight = (int) Math.max(1.0F,
						((float) Math.hypot(src[6] - src[0], src[7] - src[1])
						+ (float) Math.hypot(src[4] - src[2], src[5] - src[3])) / 2.0F);
				float dstWidth = outWidth;
				float dstHeight = outHeight;
				float[] dst = {0.0F, 0.0F, dstWidth, 0.0F, dstWidth, dstHeight, 0.0F, dstHeight};
				Matrix matrix = new Matrix();
				// With four point pairs setPolyToPoly builds a perspective transform that sends
				// each source corner to the matching corner of the outWidth x outHeight rectangle.
				matrix.setPolyToPoly(src, 0, dst, 0, 4);
				Bitmap warped = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(warped);
				canvas.drawColor(-16777216);
				canvas.drawBitmap(bitmap1, matrix, new Paint(3));
				bitmap1 = warped;
			}
		}
		// Crop fractions refer to the bitmap after all earlier steps, not to the input image.
		NormalizedRect crop = adjustmentSettings.cropRect;
		if (crop != null) {
			// Left and top are clamped to a real pixel so the crop origin lies inside the bitmap.
			int left = MathUtils.coerceIn((int) (crop.left * bitmap1.getWidth()), 0, bitmap1.getWidth() - 1);
			int top = MathUtils.coerceIn((int) (crop.top * bitmap1.getHeight()), 0, bitmap1.getHeight() - 1);
			// Right and bottom are clamped to at least left + 1 and top + 1, so the crop is never
			// empty: left 0.5 and right 0.2 on a 1000-wide bitmap give left 500 and width 1.
			bitmap1 = Bitmap.createBitmap(bitmap1, left, top,
					MathUtils.coerceIn((int) (crop.right * bitmap1.getWidth()), left + 1, bitmap1.getWidth()) - left,
					MathUtils.coerceIn((int) (crop.bottom * bitmap1.getHeight()), top + 1, bitmap1.getHeight()) - top);
		}
		return bitmap1;
	}

	/** Applies the pixelate/blur annotations to a copy of [bitmap]; coordinates are normalized to the image. */
	public static Bitmap applyRegionEffects(Bitmap bitmap, List list) {
		// Only image-effect annotations with two or more points define a rectangle; with none the
		// input is returned as it is, without a copy.
		ArrayList effects = new ArrayList<>();
		for (Object o : list) {
			Annotation annotation = (Annotation) o;
			if (annotation.type.isImageEffect() && annotation.points.size() >= 2) {
				effects.add(o);
			}
		}
		if (effects.isEmpty()) {
			return bitmap;
		}
		// Effects draw on a mutable ARGB_8888 copy, and each region is cut from that copy, so
		// overlapping effects compound on each other's output.
		Bitmap bitmap1 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bitmap1);
		float width = bitmap1.getWidth();
		float height = bitmap1.getHeight();
		int size = effects.size();
		for (int i = 0; i < size; i++) {
			Annotation annotation = (Annotation) effects.get(i);
			RectF bounds = boundsOf(annotation, width, height);
			AnnotationType type = annotation.type;
			// Clamping keeps at least a 1x1 region inside the bitmap even for a rectangle lying
			// off the image; such slivers then fail the size check below.
			int left = MathUtils.coerceIn((int) bounds.left, 0, bitmap1.getWidth() - 1);
			int top = MathUtils.coerceIn((int) bounds.top, 0, bitmap1.getHeight() - 1);
			int right = MathUtils.coerceIn((int) bounds.right, left + 1, bitmap1.getWidth());
			int bottom = MathUtils.coerceIn((int) bounds.bottom, top + 1, bitmap1.getHeight());
			int regionWidth = right - left;
			int regionHeight = bottom - top;
			// Regions narrower or shorter than 2 pixels are left untouched.
			if (regionWidth >= 2 && regionHeight >= 2) {
				// downscale the region and draw it back scaled up; smoothing only for blur
				int blockSize = Math.max(4, Math.min(regionWidth, regionHeight) / (type == AnnotationType.PIXELATE ? 10 : 5));
				Bitmap region = Bitmap.createBitmap(bitmap1, left, top, regionWidth, regionHeight);
				// Example: a 300x200 pixelate region gives max(4, 200 / 10) = 20 and shrinks to
				// 15x10; any other type divides by 5, giving 40 and 8x5, where rounding up keeps
				// the partial edge blocks.
				Bitmap scaled = Bitmap.createScaledBitmap(region, (regionWidth + blockSize - 1) / blockSize, (regionHeight + blockSize - 1) / blockSize, true);
				RectF target = new RectF(left, top, right, bottom);
				Paint paint = new Paint();
				paint.setFilterBitmap(type == AnnotationType.BLUR);
				// Stretching the small bitmap back over the target rectangle without filtering
				// gives hard-edged blocks; with filtering on for blur, neighbouring samples are
				// interpolated into a soft image.
				canvas.drawBitmap(scaled, null, target, paint);
			}
		}
		return bitmap1;
	}

	/**
	 * Returns the canvas rectangle an annotation occupies, chosen by the ordinal of its type: 9 is
	 * a circle centred on the first point through the last, 13 the measured text box, 14 a callout
	 * circle, and any other ordinal the box around every point, unlike boundsOf, which uses only
	 * the first and last. Points are scaled by width and height first, and an empty point list
	 * gives an empty RectF.
	 */
	public static RectF computeBounds(Annotation ad, float width, float height) {
		ArrayList list = new ArrayList<>(ListHelper.collectionSizeOrDefault(ad.points, 10));
		for (PackedCoords coords : (Iterable<PackedCoords>) ad.points) {
			long packed = coords.packed;
			float x = Float.intBitsToFloat((int) (packed >> 32)) * width;
			float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * height;
			list.add(new PackedCoords((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL));
		}
		if (list.isEmpty()) {
			return new RectF();
		}
		switch (ad.type.ordinal()) {
			case 9: {
				// circle around the first point through the last point
				long first = ((PackedCoords) list.get(0)).packed;
				long last = ((PackedCoords) CollectionUtilsKt.last(list)).packed;
				// Example: first (100, 100) and last (130, 140) give radius 50, so the box is (50,
				// 50) to (150, 150).
				float radius = (float) Math.hypot(Float.intBitsToFloat((int) (last >> 32)) - Float.intBitsToFloat((int) (first >> 32)),
						Float.intBitsToFloat((int) (last & 0xffffffffL)) - Float.intBitsToFloat((int) (first & 0xffffffffL)));
				return new RectF(Float.intBitsToFloat((int) (first >> 32)) - radius, Float.intBitsToFloat((int) (first & 0xffffffffL)) - radius,
						Float.intBitsToFloat((int) (first >> 32)) + radius, Float.intBitsToFloat((int) (first & 0xffffffffL)) + radius);
			}
			case 13: {
				// text anchored at its top-left corner
				Paint paint = createLabelPaint(ad, width, height, 1.0F);
				long first = ((PackedCoords) list.get(0)).packed;
				float x = Float.intBitsToFloat((int) (first >> 32));
				float y = Float.intBitsToFloat((int) (first & 0xffffffffL));
				return new RectF(x, y, paint.measureText(ad.text) + x, paint.descent() + y - paint.ascent());
			}
			case 14: {
				// callout circle
				float radius = Math.max(10.0F, Math.min(width, height) / 30.0F) * ad.scale;
				long first = ((PackedCoords) list.get(0)).packed;
				return new RectF(Float.intBitsToFloat((int) (first >> 32)) - radius, Float.intBitsToFloat((int) (first & 0xffffffffL)) - radius,
						Float.intBitsToFloat((int) (first >> 32)) + radius, Float.intBitsToFloat((int) (first & 0xffffffffL)) + radius);
			}
			default: {
				// Four passes find min x, min y, max x and max y in turn.
				Iterator iterator = list.iterator();
				if (!iterator.hasNext()) {
					Throwers.throwEmpty();
					return null;
				}
				float left = Float.intBitsToFloat((int) (((PackedCoords) iterator.next()).packed >> 32));
				while (iterator.hasNext()) {
					left = Math.min(left, Float.intBitsToFloat((int) (((PackedCoords) iterator.next()).packed >> 32)));
				}
				iterator = list.iterator();
				if (!iterator.hasNext()) {
					Throwers.throwEmpty();
					return null;
				}
				float top = Float.intBitsToFloat((int) (((PackedCoords) iterator.next()).packed & 0xffffffffL));
				while (iterator.hasNext()) {
					top = Math.min(top, Float.intBitsToFloat((int) (((PackedCoords) iterator.next()).packed & 0xffffffffL)));
				}
				iterator = list.iterator();
				if (!iterator.hasNext()) {
					Throwers.throwEmpty();
					return null;
				}
				float right = Float.intBitsToFloat((int) (((PackedCoords) iterator.next()).packed >> 32));
				while (iterator.hasNext()) {
					right = Math.max(right, Float.intBitsToFloat((int) (((PackedCoords) iterator.next()).packed >> 32)));
				}
				iterator = list.iterator();
				if (!iterator.hasNext()) {
					Throwers.throwEmpty();
					return null;
				}
				float bottom = Float.intBitsToFloat((int) (((PackedCoords) iterator.next()).packed & 0xffffffffL));
				while (iterator.hasNext()) {
					bottom = Math.max(bottom, Float.intBitsToFloat((int) (((PackedCoords) iterator.next()).packed & 0xffffffffL)));
				}
				return new RectF(left, top, right, bottom);
			}
		}
	}

	/** Draws all markup onto [canvas0]; redactions are drawn last, after [callback] has run. Measurement labels
	 * use points scaled by [imageWidth]/[imageHeight] and multiplied by [unitScale], suffixed with [unit]. */
	public static void drawAnnotations(Canvas canvas0, List list, float width, float height, float density, float unitScale,
			String unit, float imageWidth, float imageHeight, boolean showBounds, DrawCallback callback) {
		// Two paints are shared by all annotations; every use sets colour (and stroke width)
		// first, so nothing carries over from one annotation to the next.
		Paint strokePaint = new Paint(1);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		Paint fillPaint = new Paint(1);
		fillPaint.setStyle(Paint.Style.FILL);
		Iterator iter = list.iterator();
		// Callouts are numbered 1, 2, 3 in list order, counting only callouts that have a point.
		int calloutCount = 0;
		while (iter.hasNext()) {
			Annotation annotation = (Annotation) iter.next();
			AnnotationType annottype = annotation.type;
			int color = annotation.color;
			List point = annotation.points;
			// Redactions are skipped in this pass and filled after the callback at the end.
			if (annottype == AnnotationType.REDACT) {
				continue;
			}
			if (annottype.isImageEffect()) {
				// Image effects paint nothing here; with showBounds a dashed outline of their
				// rectangle is drawn, 4 density on and 3 density off.
				if (showBounds && point.size() >= 2) {
					RectF bounds = boundsOf(annotation, width, height);
					Paint boundsPaint = new Paint(1);
					boundsPaint.setStyle(Paint.Style.STROKE);
					boundsPaint.setColor(-855638017);
					boundsPaint.setStrokeWidth(density);
					boundsPaint.setPathEffect(new DashPathEffect(new float[]{4.0F * density, density * 3.0F}, 0.0F));
					canvas0.drawRect(bounds, boundsPaint);
				}
			} else if (annottype == AnnotationType.CALLOUT) {
				PackedCoords coord = (PackedCoords) CollectionUtilsKt.firstOrNull(point);
				if (coord != null) {
					long packed = coord.packed;
					calloutCount++;
					float posX = Float.intBitsToFloat((int) (packed >> 32)) * width;
					float posY = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * height;
					// Example: a 900x600 canvas gives max(10, 600 / 30) = 20, times the annotation
					// scale; small canvases keep at least 10.
					float radius = Math.max(10.0F, Math.min(width, height) / 30.0F) * annotation.scale;
					fillPaint.setColor(color);
					canvas0.drawCircle(posX, posY, radius, fillPaint);
					Paint ringPaint = new Paint(1);
					ringPaint.setStyle(Paint.Style.STROKE);
					ringPaint.setColor(-1);
					// Ring width is radius / 8, but not under 1.5 density: radius 20 at density 3
					// gives max(4.5, 2.5) = 4.5.
					ringPaint.setStrokeWidth(Math.max(1.5F * density, radius / 8.0F));
					canvas0.drawCircle(posX, posY, radius, ringPaint);
					Paint numberPaint = new Paint(1);
					numberPaint.setColor(-1);
					numberPaint.setTextSize(radius * 1.1F);
					numberPaint.setFakeBoldText(true);
					numberPaint.setTextAlign(Paint.Align.CENTER);
					String number = String.valueOf(calloutCount);
					float ascent = numberPaint.ascent();
					// Ascent is negative and descent positive, so subtracting half their sum
					// centres the digits vertically on the circle.
					canvas0.drawText(number, posX, posY - (numberPaint.descent() + ascent) / 2.0F, numberPaint);
				}
			} else if (annottype == AnnotationType.TEXT) {
				PackedCoords coord = (PackedCoords) CollectionUtilsKt.firstOrNull(point);
				if (coord != null) {
					long coord2 = coord.packed;
					Paint paint = createLabelPaint(annotation, width, height, density);
					// Subtracting the negative ascent moves the baseline down so the point is the
					// text's top-left, matching computeBounds.
					canvas0.drawText(annotation.text, Float.intBitsToFloat((int) (coord2 >> 32)) * width,
							Float.intBitsToFloat((int) (coord2 & 0xffffffffL)) * height - paint.ascent(), paint);
				}
			} else {
				int thickness = annotation.thickness;
				float baseWidth;
				// Thickness 1 or less maps to 2, 3 or more to 6, 2 to 3.5; highlight multiplies by
				// 4.5, so a thickness-2 highlight at density 2 is 3.5 x 4.5 x 2 = 31.5 pixels.
				if (thickness <= 1) {
					baseWidth = 2.0F;
				} else if (thickness >= 3) {
					baseWidth = 6.0F;
				} else {
					baseWidth = 3.5F;
				}
				if (annottype == AnnotationType.HIGHLIGHT) {
					baseWidth *= 4.5F;
				}
				float strokeWidth = baseWidth * density;
				Path path = new Path();
				// Canvas copies of the points drive the path; the normalized list stays for
				// measurement and label placement below.
				ArrayList canvasPoints = new ArrayList<>(ListHelper.collectionSizeOrDefault(point, 10));
				for (PackedCoords coords : (Iterable<PackedCoords>) point) {
					long packed = coords.packed;
					float x = Float.intBitsToFloat((int) (packed >> 32)) * width;
					float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * height;
					canvasPoints.add(new PackedCoords((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL));
				}
				if (!canvasPoints.isEmpty()) {
					long first = ((PackedCoords) CollectionUtilsKt.firstOrNull(canvasPoints)).packed;
					long last = ((PackedCoords) CollectionUtilsKt.last(canvasPoints)).packed;
					// Shape is chosen by type ordinal; an ordinal without a case leaves the path
					// empty.
					switch (annottype.ordinal()) {
						case 1:
						case 2:
						case 11: {
							// connected polyline, closed for polygons with at least three points
							int size = canvasPoints.size();
							int index = 0;
							int i = 0;
							while (i < size) {
								Object o = canvasPoints.get(i);
								i++;
								int next = index + 1;
								if (index < 0) {
									ListHelper.throwIndexOverflow();
									throw null;
								}
								long packed = ((PackedCoords) o).packed;
								if (index == 0) {
									path.moveTo(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 0xffffffffL)));
								} else {
									path.lineTo(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 0xffffffffL)));
								}
								index = next;
							}
							// Only ordinal 11 closes, and only with three or more points, so two
							// points stay a single segment.
							if (annottype.ordinal() == 11 && canvasPoints.size() >= 3) {
								path.close();
							}
							break;
						}
						case 3:
						case 4:
						case 5:
						case 6:
							// Ordinals 3 to 6 share the rectangle spanned by the first and last
							// point.
							path.addRect(boundsOf(annotation, width, height), Path.Direction.CW);
							break;
						case 7:
							path.addOval(boundsOf(annotation, width, height), Path.Direction.CW);
							break;
						case 8: {
							// arrow: shaft plus two head strokes at +/-30 degrees
							float startX = Float.intBitsToFloat((int) (first >> 32));
							float startY = Float.intBitsToFloat((int) (first & 0xffffffffL));
							path.moveTo(startX, startY);
							float endX = Float.intBitsToFloat((int) (last >> 32));
							float endY = Float.intBitsToFloat((int) (last & 0xffffffffL));
							path.lineTo(endX, endY);
							float angle = (float) Math.atan2(endY - startY, endX - startX);
							// Head length is five stroke widths, at least 12: stroke 6 gives 30.
							float headLength = Math.max(5.0F * strokeWidth, 12.0F);
							// Each head stroke runs back from the tip along the shaft angle turned
							// by the offset, which is why cos and sin are subtracted from the end
							// point.
							for (Number number : (List<Number>) ListHelper.listOf(new Double[]{-0.5235987755982988, 0.5235987755982988})) {
								double offset = number.doubleValue();
								path.moveTo(endX, endY);
								double direction = angle + offset;
								path.lineTo((float) (endX - Math.cos(direction) * headLength),
										(float) (endY - Math.sin(direction) * headLength));
							}
							break;
						}
						case 9: {
							// five-pointed star centred on the first point
							float centerX = Float.intBitsToFloat((int) (first >> 32));
							float centerY = Float.intBitsToFloat((int) (first & 0xffffffffL));
							float radius = (float) Math.hypot(Float.intBitsToFloat((int) (last >> 32)) - centerX,
									Float.intBitsToFloat((int) (last & 0xffffffffL)) - centerY);
							// Ten vertices alternate the full radius and radius / 2.5, 36 degrees
							// apart, starting at -90 degrees so the first tip points up on a
							// canvas whose y grows downward.
							for (int i = 0; i < 10; i++) {
								float r = i % 2 == 0 ? radius : radius / 2.5F;
								double theta = i * 3.141592653589793 / 5.0 - 1.5707963267948966;
								float px = (float) (Math.cos(theta) * r + centerX);
								float py = (float) (Math.sin(theta) * r + centerY);
								if (i == 0) {
									path.moveTo(px, py);
								} else {
									path.lineTo(px, py);
								}
							}
							path.close();
							break;
						}
						// Ordinal 10 draws one segment from the first to the last point, ignoring
						// any points between.
						case 10:
							path.moveTo(Float.intBitsToFloat((int) (first >> 32)), Float.intBitsToFloat((int) (first & 0xffffffffL)));
							path.lineTo(Float.intBitsToFloat((int) (last >> 32)), Float.intBitsToFloat((int) (last & 0xffffffffL)));
							break;
						case 12:
							// rays from the vertex to every other point
							for (PackedCoords coords : (List<PackedCoords>) CollectionUtilsKt.drop(canvasPoints, 1)) {
								long packed = coords.packed;
								path.moveTo(Float.intBitsToFloat((int) (first >> 32)), Float.intBitsToFloat((int) (first & 0xffffffffL)));
								path.lineTo(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 0xffffffffL)));
							}
							break;
						default:
							break;
					}
				}
				boolean filled = annotation.filled;
				// Fill runs for fillable types with filled set, and always for AREA; it keeps the
				// RGB with alpha 77 of 255 (about 30%), or 51 (20%) for AREA, and comes before the
				// stroke so the outline stays on top.
				if (filled && annottype.isFillable() || annottype == AnnotationType.AREA) {
					fillPaint.setColor((annottype == AnnotationType.AREA ? 51 : 77) << 24 | color & 0xffffff);
					canvas0.drawPath(path, fillPaint);
				}
				strokePaint.setStrokeWidth(strokeWidth);
				// Highlight keeps the RGB and forces alpha 0x59, 89 of 255 (about 35%), so content
				// under the thick stroke shows through.
				strokePaint.setColor(annottype == AnnotationType.HIGHLIGHT ? color & 0xffffff | 0x59000000 : color);
				canvas0.drawPath(path, strokePaint);
				// Measurements use points scaled by imageWidth and imageHeight rather than the
				// canvas size, so their values do not change with the canvas size.
				ArrayList measurePoints = new ArrayList<>(ListHelper.collectionSizeOrDefault(point, 10));
				for (PackedCoords coords : (Iterable<PackedCoords>) point) {
					long packed = coords.packed;
					float x = Float.intBitsToFloat((int) (packed >> 32)) * imageWidth;
					float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * imageHeight;
					measurePoints.add(new PackedCoords((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL));
				}
				String measure_string;
				switch (annottype.ordinal()) {
					case 10:
						// distance between first and last point
						if (!(unitScale <= 0.0F) && measurePoints.size() >= 2) {
							long start = ((PackedCoords) measurePoints.get(0)).packed;
							long end = ((PackedCoords) CollectionUtilsKt.last(measurePoints)).packed;
							float distance = (float) Math.hypot(Float.intBitsToFloat((int) (end >> 32)) - Float.intBitsToFloat((int) (start >> 32)),
									Float.intBitsToFloat((int) (end & 0xffffffffL)) - Float.intBitsToFloat((int) (start & 0xffffffffL)));
							measure_string = String.format("%.1f %s", Arrays.copyOf(new Object[]{Float.valueOf(distance * unitScale), unit}, 2));
							break;
						}
						measure_string = null;
						break;
					case 11:
						// polygon area by the shoelace formula
						if (!(unitScale <= 0.0F) && measurePoints.size() >= 3) {
							int size = measurePoints.size();
							float sum = 0.0F;
							for (int i = 0; i < size; i++) {
								int next = (i + 1) % measurePoints.size();
								long current = ((PackedCoords) measurePoints.get(i)).packed;
								long following = ((PackedCoords) measurePoints.get(next)).packed;
								float currentX = Float.intBitsToFloat((int) (current >> 32));
								float product = Float.intBitsToFloat((int) (following & 0xffffffffL)) * currentX;
								float followingX = Float.intBitsToFloat((int) (following >> 32));
								sum += product - Float.intBitsToFloat((int) (current & 0xffffffffL)) * followingX;
							}
							measure_string = String.format("%.2f %s\u00b2",
									Arrays.copyOf(new Object[]{Float.valueOf(Math.abs(sum) / 2.0F * unitScale * unitScale), unit}, 2));
							break;
						}
						measure_string = null;
						break;
					case 12: {
						// angle at the first point between the rays to the second and third points
						if (measurePoints.size() < 3) {
							measure_string = null;
							break;
						}
						long vertex = ((PackedCoords) measurePoints.get(0)).packed;
						long armA = ((PackedCoords) measurePoints.get(1)).packed;
						long armB = ((PackedCoords) measurePoints.get(2)).packed;
						// Ray angles come from atan2 in -180..180, so their difference can reach
						// 360 and is folded back: rays at 170 and -170 degrees differ by 340,
						// which becomes 20.
						float degrees = Math.abs((float) Math.atan2(Float.intBitsToFloat((int) (armA & 0xffffffffL)) - Float.intBitsToFloat((int) (vertex & 0xffffffffL)),
								Float.intBitsToFloat((int) (armA >> 32)) - Float.intBitsToFloat((int) (vertex >> 32)))
								- (float) Math.atan2(Float.intBitsToFloat((int) (armB & 0xffffffffL)) - Float.intBitsToFloat((int) (vertex & 0xffffffffL)),
								Float.intBitsToFloat((int) (armB >> 32)) - Float.intBitsToFloat((int) (vertex >> 32)))) * 180.0F / 3.1415927F;
						if (degrees > 180.0F) {
							degrees = 360.0F - degrees;
						}
						measure_string = String.format("%.0f\u00b0", Arrays.copyOf(new Object[]{Float.valueOf(degrees)}, 1));
						break;
					}
					default:
						measure_string = null;
						break;
				}
				if (measure_string != null) {
					ArrayList labelPoints = new ArrayList<>(ListHelper.collectionSizeOrDefault(point, 10));
					for (PackedCoords coords : (Iterable<PackedCoords>) point) {
						long packed = coords.packed;
						float x = Float.intBitsToFloat((int) (packed >> 32)) * width;
						float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * height;
						labelPoints.add(new PackedCoords((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL));
					}
					PackedCoords anchor;
					// Anchors are in canvas units; an empty point list gives no anchor and so no
					// label.
					if (labelPoints.isEmpty()) {
						anchor = null;
					} else {
						int ordinal = annottype.ordinal();
						if (ordinal == 11) {
							// centroid of the polygon's points
							ArrayList xs = new ArrayList<>(ListHelper.collectionSizeOrDefault(labelPoints, 10));
							ArrayList ys = new ArrayList<>(ListHelper.collectionSizeOrDefault(labelPoints, 10));
							int size = labelPoints.size();
							for (int i = 0; i < size; i++) {
								xs.add(Float.valueOf(Float.intBitsToFloat((int) (((PackedCoords) labelPoints.get(i)).packed >> 32))));
							}
							float centerX = (float) CollectionUtilsKt.average(xs);
							for (int i = 0; i < size; i++) {
								ys.add(Float.valueOf(Float.intBitsToFloat((int) (((PackedCoords) labelPoints.get(i)).packed & 0xffffffffL))));
							}
							float centerY = (float) CollectionUtilsKt.average(ys);
							anchor = new PackedCoords((long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL);
						} else if (ordinal == 12) {
							anchor = (PackedCoords) CollectionUtilsKt.firstOrNull(labelPoints);
						} else {
							// midpoint between first and last point
							long start = ((PackedCoords) CollectionUtilsKt.firstOrNull(labelPoints)).packed;
							long end = ((PackedCoords) CollectionUtilsKt.last(labelPoints)).packed;
							float midX = (Float.intBitsToFloat((int) (end >> 32)) + Float.intBitsToFloat((int) (start >> 32))) / 2.0F;
							float midY = (Float.intBitsToFloat((int) (end & 0xffffffffL)) + Float.intBitsToFloat((int) (start & 0xffffffffL))) / 2.0F;
							anchor = new PackedCoords((long) Float.floatToRawIntBits(midX) << 32 | Float.floatToRawIntBits(midY) & 0xffffffffL);
						}
					}
					if (anchor != null) {
						long packed = anchor.packed;
						Paint labelPaint = new Paint(1);
						labelPaint.setColor(-1);
						labelPaint.setTextSize(13.0F * density);
						labelPaint.setFakeBoldText(true);
						labelPaint.setTextAlign(Paint.Align.CENTER);
						labelPaint.setShadowLayer(density * 3.0F, 0.0F, 0.0F, -1090519040);
						// Raising the baseline by descent puts the bottom of the label on the
						// anchor point.
						canvas0.drawText(measure_string, Float.intBitsToFloat((int) (packed >> 32)),
								Float.intBitsToFloat((int) (packed & 0xffffffffL)) - labelPaint.descent(), labelPaint);
					}
				}
			}
		}
		// The callback runs after all markup and before redactions, so whatever it draws is also
		// covered by redaction rectangles.
		callback.invoke();
		// Redactions use the shared fill paint at opaque black (0xFF000000), hiding everything
		// beneath them.
		fillPaint.setColor(-16777216);
		ArrayList redactions = new ArrayList<>();
		for (Object o : list) {
			Annotation annot_redact = (Annotation) o;
			// Redactions need at least one point; a single point yields a zero-size rectangle.
			if (annot_redact.type == AnnotationType.REDACT && !annot_redact.points.isEmpty()) {
				redactions.add(o);
			}
		}
		int size = redactions.size();
		for (int i = 0; i < size; i++) {
			canvas0.drawRect(boundsOf((Annotation) redactions.get(i), width, height), fillPaint);
		}
	}

	/** Draws [list] of text lines in a dark rounded box in the corner chosen by [legend]. */
	public static void drawLegendBox(Canvas canvas, List list, int legend, float width, float height) {
		// An empty list draws nothing.
		if (!list.isEmpty()) {
			Paint paint = new Paint(1);
			paint.setColor(-1);
			// Text size is 1/45 of the smaller side, at least 9: a 900x600 canvas gives about
			// 13.3.
			paint.setTextSize(Math.max(9.0F, Math.min(width, height) / 45.0F));
			paint.setFakeBoldText(true);
			float lineHeight = paint.descent() - paint.ascent();
			float padding = paint.getTextSize() * 0.6F;
			Iterator iterator = list.iterator();
			if (!iterator.hasNext()) {
				Throwers.throwEmpty();
				return;
			}
			float maxTextWidth = paint.measureText((String) iterator.next());
			while (iterator.hasNext()) {
				maxTextWidth = Math.max(maxTextWidth, paint.measureText((String) iterator.next()));
			}
			float boxWidth = maxTextWidth + padding * 2.0F;
			float boxHeight = list.size() * lineHeight + padding * 2.0F;
			float margin = paint.getTextSize();
			float position_x;
			// Legend 1 or 2 puts the box at the right edge, any other value at the left; 2 or more
			// puts it at the bottom, otherwise the top, so 0 is top-left, 1 top-right, 2
			// bottom-right and 3 bottom-left.
			if (legend != 1 && legend != 2) {
				position_x = margin;
			} else {
				position_x = width - boxWidth - margin;
			}
			float position_y = margin;
			if (legend >= 2) {
				position_y = height - boxHeight - margin;
			}
			RectF box = new RectF(position_x, position_y, boxWidth + position_x, boxHeight + position_y);
			float cornerRadius = padding / 2.0F;
			Paint boxPaint = new Paint(1);
			boxPaint.setColor(-1946157056);
			canvas.drawRoundRect(box, cornerRadius, cornerRadius, boxPaint);
			int index = 0;
			for (Object o : list) {
				int next = index + 1;
				if (index < 0) {
					ListHelper.throwIndexOverflow();
					throw null;
				}
				// Each baseline is the line's top, box top plus padding plus index times
				// lineHeight, minus the negative ascent.
				canvas.drawText((String) o, position_x + padding, index * lineHeight + (position_y + padding) - paint.ascent(), paint);
				index = next;
			}
		}
	}

	/**
	 * Draws text at a normalized position packed like PackedCoords, x float bits high and y low,
	 * treating the point as the text's top-left, with alpha 204 of 255 (80%).
	 */
	public static void drawWatermark(Canvas canvas, String text, long position, float width, float height) {
		Paint paint = new Paint(1);
		paint.setColor(-1);
		paint.setAlpha(204);
		// Text is 1/20 of [height]. The shadow radius is 10 × max(0.4, height/1000), so at least 4.
		// Example: 2000 gives text 100 and shadow 20.
		paint.setTextSize(height/20f);
		float shadow = height/1000f;
		if(shadow < 0.4f) {
			shadow = 0.4f;
		}
		paint.setShadowLayer(shadow*10f, 0f, 0f, -16777216);
		canvas.drawText(text, Float.intBitsToFloat(((int)(position>>32)))*width, Float.intBitsToFloat(((int)(position&0xffffffffL)))*height - paint.ascent(), paint);
	}

	/** Canvas rectangle spanned by the first and last point of [annotation]. */
	public static RectF boundsOf(Annotation annotation, float width, float height) {

  		// Needs a non-empty point list. Min and max make drag direction irrelevant: (0.8, 0.6) to
  		// (0.2, 0.1) on 1000x500 gives (200, 50) to (800, 300).
  		long a = ((PackedCoords)CollectionUtilsKt.firstOrNull(annotation.points)).packed;
  		long b = ((PackedCoords)CollectionUtilsKt.last(annotation.points)).packed;
    
  		return new RectF(Math.min(Float.intBitsToFloat((int)(a>>32)), Float.intBitsToFloat((int)(b>>32))) * width, Math.min(Float.intBitsToFloat((int)(a&0xffffffffL)), Float.intBitsToFloat((int)(b&0xffffffffL))) * height, Math.max(Float.intBitsToFloat((int)(a>>32)), Float.intBitsToFloat((int)(b>>32))) * width, Math.max(Float.intBitsToFloat((int)(a&0xffffffffL)), Float.intBitsToFloat((int)(b&0xffffffffL))) * height);
	}

	/**
	 * Text size is 1/18 of the smaller side, at least 12, times the annotation scale: 900x600
	 * gives about 33.3. filterScale only sizes the shadow, so computeBounds passes 1 and drawing
	 * passes density.
	 */
	public static Paint createLabelPaint(Annotation annotation, float width, float height, float filterScale) {
		Paint paint = new Paint(1);
		paint.setColor(annotation.color);
		paint.setTextSize(Math.max(12f, Math.min(width, height)/18f) * annotation.scale);
		paint.setFakeBoldText(true);
		paint.setShadowLayer(filterScale*3f, 0f, 0f, -1090519040);
		return paint;
	}
}
