/*
 * Packs many small, unrelated behaviours into one class, chosen by which constructor runs. Each
 * constructor records an integer type and fills two untyped slots, payload and state. Each method
 * casts those slots back to the types its own constructor stored. The behaviours include hex
 * decoding through a character lookup table, opening a camera and building zoom requests,
 * forwarding capture-session callbacks, building a view-to-window matrix, emoji and input handling
 * for edit text, bookkeeping for pending surface registrations, transport backend discovery from
 * manifest metadata, file locking, and parsing an encoded signed structure. Only the constructors,
 * onSuccess, onFailure and toString branch on type, so the other methods work only on an instance
 * built for them.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.view.View;
import android.view.ViewParent;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.util.Preconditions;

import com.selnora.vdrscopepro.data.local.AppDatabase_Impl;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import kotlinx.coroutines.CoroutineScope;

import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConfigHolder
        implements ViewMatrixCalculator,
        AssignmentDao,
        ZoomCompat,
        RegistrationTracker,
        ResultCallback,
        ValueSupplier,
        FrameDurationSource,
        FrameAnalyzer,
        EvidenceAuditDao,
        EncodableContent,
        ParamsApplier {
    /**
     * Shared type-1 instance built in the static block, with a zero range in payload and a unit
     * range in state.
     */
    public static final ConfigHolder DEFAULT;
    // Selects which of the combined behaviours this instance provides.
    public final int type;
    /**
     * First untyped slot, e.g. the digit alphabet for type 23, a lock object for type 24, a file
     * path for type 21, a Context for type 28 or a scratch matrix for type 10.
     */
    public Object payload;
    /**
     * Second untyped slot; for types 21 and 28 it stays null until lockFile or getBackend fills it
     * on first use.
     */
    public Object state;

    static {
        Float f = 1.0F;
        Float f2 = 0.0F;
        // Both bounds of each range are equal, so DEFAULT carries a degenerate 0..0 range and a
        // 1..1 range.
        ZoomRange zeroRange = new ZoomRange(f2, f2);
        ZoomRange unitRange = new ZoomRange(f, f);
        DEFAULT = new ConfigHolder(1, zeroRange, unitRange);
    }

    /**
     * Types without their own case fall to the default branch: a capture session proxy plus a
     * mutable state flow that starts at InitialState.
     */
    public ConfigHolder(int type) {
        this.type = type;
        switch (type) {
            case 13:
                this.payload = DefaultMapper.INSTANCE;
                this.state = DefaultState.INSTANCE;
                return;
            case 23:
                {
                    // The index of each byte in this alphabet is the digit value it stands for,
                    // which lets the loop below invert it into the lookup table.
                    this.payload = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
                    // Lookup table from ASCII code to hex digit value; -1 marks invalid characters.
                    byte[] bs = new byte[128];
                    this.state = bs;
                    int i1 = 0;
                    // Fills every slot with -1 first, so any character not in the alphabet reads
                    // as negative and the decoders catch it by sign alone.
                    for (int i2 = 0; i2 < 128; i2++) {
                        bs[i2] = -1;
                    }
                    // Inverts the alphabet, setting table[alphabet[i]] = i, so the entry at index
                    // 10 makes its character decode to 10.
                    while (true) {
                        byte[] digits = (byte[]) this.payload;
                        if (i1 >= digits.length) {
                            break;
                        }
                        bs[digits[i1]] = (byte) i1;
                        i1++;
                    }
                    // Gives six more character codes the same values as the last six alphabet
                    // entries, so those characters decode to the same digits.
                    bs[65] = bs[97];
                    bs[66] = bs[98];
                    bs[67] = bs[99];
                    bs[68] = bs[100];
                    bs[69] = bs[101];
                    bs[70] = bs[102];
                    return;
                }
            case 24:
                // The plain object serves as the monitor for register, release and releaseAll, and
                // the list holds the PendingRegistration entries they share.
                this.payload = new Object();
                this.state = new ArrayList<>();
                return;
            case 27:
                {
                    Float f = 0.0F;
                    Dispatcher dispatcher;
                    // Starts an animated value at 0 with both time fields at Long.MIN_VALUE and
                    // the running flag false, which is the idle state that zoomBy checks through
                    // isRunning.
                    this.state = new AnimatedValue(dispatcher = DispatcherHolder.DEFAULT, f, (VectorValue) dispatcher.converter.convert(f), Long.MIN_VALUE, Long.MIN_VALUE, false);
                    return;
                }
            default:
                this.payload = new CaptureSessionProxy();
                this.state = StateFlowKt.MutableStateFlow(InitialState.INSTANCE);
                return;
        }
    }

    /**
     * Only these four characters count as whitespace for writeHexString; anything else must be a
     * valid digit.
     */
    public static boolean isWhitespace(char c) {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    /**
     * The getClass call makes a null id throw NullPointerException before any callback runs; the
     * id is otherwise unused, and every registered callback receives the payload proxy as its
     * session.
     */
    public void notifyConfigureFailed(String s) {
        s.getClass();
        // Iterates the shared callback list in registration order, so an exception from one
        // callback stops delivery to the later ones.
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((SessionCallbacks) this.state).callbacks) {
            callback.onConfigureFailed((CaptureSessionProxy) this.payload);
        }
    }

    public void notifyConfigured(String s) {
        s.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((SessionCallbacks) this.state).callbacks) {
            callback.onConfigured((CaptureSessionProxy) this.payload);
        }
    }

    /**
     * A null connection yields null. Otherwise the connection is wrapped around the EditText held
     * by the delegate holder, unless it is already a WrappedInputConnection, so repeated calls
     * never nest wrappers.
     */
    public WrappedInputConnection createInputConnection(InputConnection connection, EditorInfo info) {
        EditTextHelper editHelper = (EditTextHelper) this.state;
        InputConnection connection1;
        if (connection == null) {
            editHelper.getClass();
            connection1 = null;
        } else {
            ConfigHolder holder = (ConfigHolder) editHelper.delegate;
            holder.getClass();
            connection1 = !(connection instanceof WrappedInputConnection) ? new WrappedInputConnection(info, connection, (EditText) holder.payload) : connection;
        }
        return (WrappedInputConnection) connection1;
    }

    /**
     * Opens the camera on API 28 and above through the executor overload, using the lazily created
     * executor; older versions use the handler overload. The trace section, named from the
     * formatted id plus "#openCamera", is closed in finally even when opening throws.
     */
    public void openCamera(String s, CameraDevice.StateCallback callback) {
        try {
            CameraThreads threads = (CameraThreads) this.state;
            CameraManager manager = (CameraManager) ((CameraManagerProvider) this.payload).get();
            String s1 = CameraIdFormatter.format(s) + "#openCamera";
            try {
                Trace.beginSection(s1);
                if (Build.VERSION.SDK_INT >= 28) {
                    manager.getClass();
                    Executor value = (Executor) threads.lazyExecutor.getValue();
                    value.getClass();
                    manager.openCamera(s, value, callback);
                } else {
                    manager.openCamera(s, callback, threads.handler());
                }
            } finally {
                Trace.endSection();
            }
        } catch (Throwable thrown) {
            // Rethrows any failure, including a checked camera access exception, with its original
            // type and stack instead of wrapping it.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Does nothing when the flag is unchanged. On a change it first removes the watcher's init
     * callback from the global registry under the registry's write lock, so the registry stops
     * calling back. When enabling, it then reprocesses the current text using the registry's load
     * state.
     */
    public void setEmojiCompatEnabled(boolean enabled) {
        EmojiWatcher watcher = (EmojiWatcher) ((ConfigHolder) ((EditTextHelper) this.state).delegate).state;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiRegistry registry = EmojiRegistry.get();
                InitCallback callback = watcher.initCallback;
                registry.getClass();
                Preconditions.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = registry.lock;
                lock.writeLock().lock();
                try {
                    registry.callbacks.remove(callback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                EmojiWatcher.processText(watcher.editText, EmojiRegistry.get().getLoadState());
            }
        }
    }

    /**
     * Cancels any zoom job still running and puts state back to an idle animated value at 0, so
     * the next zoomBy starts fresh rather than retargeting.
     */
    public void reset() {
        JobHandle job = (LaunchedJob) this.payload;
        if (job != null) {
            job.cancelWith(null);
        }
        Float f = 0.0F;
        Dispatcher dispatcher = DispatcherHolder.DEFAULT;
        this.state = new AnimatedValue(dispatcher, f, null, 60);
    }

    /**
     * Recurses to the root first, so fs collects the transforms from the outermost ancestor down
     * to this view. For a child view it undoes the scroll and then applies the left/top offset;
     * for example, left 10 with scrollX 5 shifts x by -5 + 10 = 5. The root uses its window
     * location instead of its offsets. The view's own transform is applied last.
     */
    public void computeViewMatrix(View view, float[] fs) {
        // The payload scratch matrix is reset and overwritten at every step, so fs must be a
        // different array from payload or the reset would wipe the running result.
        float[] matrix = (float[]) this.payload;
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            computeViewMatrix((View) parent, fs);
            float f = -(float) view.getScrollX();
            float f2 = -(float) view.getScrollY();
            MatrixOps.resetToIdentity(matrix);
            MatrixOps.translate(matrix, f, f2);
            MatrixMath.multiply(fs, matrix);
            float f3 = view.getLeft();
            float f4 = view.getTop();
            MatrixOps.resetToIdentity(matrix);
            MatrixOps.translate(matrix, f3, f4);
            MatrixMath.multiply(fs, matrix);
        } else {
            // The state array is a reused two-int buffer that receives the view's x and y within
            // the window.
            int[] is = (int[]) this.state;
            view.getLocationInWindow(is);
            float f = -(float) view.getScrollX();
            float f2 = -(float) view.getScrollY();
            MatrixOps.resetToIdentity(matrix);
            MatrixOps.translate(matrix, f, f2);
            MatrixMath.multiply(fs, matrix);
            float f3 = is[0];
            float f4 = is[1];
            MatrixOps.resetToIdentity(matrix);
            MatrixOps.translate(matrix, f3, f4);
            MatrixMath.multiply(fs, matrix);
        }
        Matrix viewMatrix = view.getMatrix();
        // An identity transform would not change fs, so the conversion and multiply are skipped.
        if (!viewMatrix.isIdentity()) {
            MatrixConverter.setFrom(viewMatrix, matrix);
            MatrixMath.multiply(fs, matrix);
        }
    }

    /**
     * Ignores moves of at most 1 dp; at density 2, f must exceed 2 pixels. It reads the current
     * animated value inside a non-observing snapshot so the read is not recorded, and restores the
     * previous snapshot in finally. It then cancels the previous job and starts a new one, keeping
     * the new job in payload so the next call or reset can cancel it.
     */
    public void zoomBy(float f, ViewConfig config, CoroutineScope scope) {
        if (f <= config.dpToPx(1.0F)) {
            return;
        }
        // Read the current value without recording a snapshot read.
        StateSnapshot snapshot = SnapshotScope.current();
        Deferred observer;
        if (snapshot != null) {
            observer = snapshot.readObserver();
        } else {
            observer = null;
        }
        StateSnapshot previous = SnapshotScope.enterNonObservable(snapshot);
        try {
            float floatValue = ((Number) ((AnimatedValue) this.state).valueState.getValue()).floatValue();
            JobHandle job = (LaunchedJob) this.payload;
            if (job != null) {
                job.cancelWith(null);
            }
            AnimatedValue current = (AnimatedValue) this.state;
            // A running animation is retargeted from where it currently is: a value of 5 with f =
            // 2 becomes a copy at 3. An idle one restarts from -f.
            if (current.isRunning) {
                this.state = AnimatedValueCopier.copyWith(current, floatValue - f, 0.0F, 30);
            } else {
                this.state = new AnimatedValue(DispatcherHolder.DEFAULT, Float.valueOf(-f), null, 60);
            }
            this.payload = CoroutineLauncher.launch(scope, null, null, new LaunchBlock(this, null, 14), 3);
        } finally {
            SnapshotScope.restore(snapshot, previous, observer);
        }
    }

    /**
     * Starts from identity so the result holds only this view's transform into window coordinates,
     * with nothing left over from earlier contents of fs.
     */
    @Override
    public void calculateMatrix(View view, float[] fs) {
        MatrixOps.resetToIdentity(fs);
        computeViewMatrix(view, fs);
    }

    @Override
    public Outcome apply() {
        return ((EditorScreenHost) this.payload).resolve(this.state);
    }

    /**
     * Returns the upper bound of the zoom Range in state; a null bound fails on getClass instead
     * of unboxing.
     */
    @Override
    public float getMaxZoomRatio() {
        Comparable upper = ((Range) this.state).getUpper();
        upper.getClass();
        return ((Number) upper).floatValue();
    }

    /**
     * Holds the payload lock throughout. Each pending entry is told its result is null and has its
     * subscription disposed, then the list is emptied, so nothing registered before this call
     * survives it.
     */
    @Override
    public void releaseAll() {
        synchronized (this.payload) {
            ArrayList list = (ArrayList) this.state;
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object o1 = list.get(i);
                i++;
                PendingRegistration registration = (PendingRegistration) o1;
                registration.target.onResult(registration.id, null);
                registration.subscription.dispose();
            }
            ((ArrayList) this.state).clear();
        }
    }

    @Override
    public void cancel() {
    }

    /**
     * Disposes the given subscription once for each matching entry under the lock, and leaves the
     * entries in the list; only releaseAll clears it.
     */
    @Override
    public void release(Subscription subscription) {
        synchronized (this.payload) {
            ArrayList list = (ArrayList) this.state;
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object o1 = list.get(i);
                i++;
                PendingRegistration registration = (PendingRegistration) o1;
                registration.getClass();
                if (ObjectEquality.areEqual(registration.subscription, subscription)) {
                    subscription.dispose();
                }
            }
        }
    }

    /**
     * Null-checks the subscription before taking the lock, then appends an entry that keeps the
     * id, subscription and target together for a later releaseAll.
     */
    @Override
    public void register(int i, Subscription subscription, SurfaceTarget target) {
        subscription.getClass();
        synchronized (this.payload) {
            ((ArrayList) this.state).add(new PendingRegistration(i, subscription, target));
        }
    }

    /**
     * Type 14 ignores the result. Every other type null-checks the output and passes it to the
     * sink kept in the audioSource field of the builder in state.
     */
    @Override
    public void onSuccess(Object o1) {
        switch (this.type) {
            case 14:
                {
                    Void v = (Void) o1;
                    return;
                }
            default:
                {
                    ProcessorOutput output = (ProcessorOutput) o1;
                    output.getClass();
                    ((OutputSink) ((RequestBuilder) this.state).audioSource).accept(output);
                    return;
                }
        }
    }

    /**
     * Returns the lower bound of the same Range that getMaxZoomRatio reads, with the same null
     * check.
     */
    @Override
    public float getMinZoomRatio() {
        Comparable lower = ((Range) this.state).getLower();
        lower.getClass();
        return ((Number) lower).floatValue();
    }

    /**
     * Builds an audio config from fixed values: source 5, format 2 and one channel, matching the
     * log lines. The capture and encode sample rates come from resolving 44100 with one channel
     * against the Rational in state. Payload is only null-checked.
     */
    @Override
    public Object get() {
        ((AudioSettings) this.payload).getClass();
        DebugLog.debug("AudioConfigUtil", "Using default AUDIO source: 5");
        DebugLog.debug("AudioConfigUtil", "Using default AUDIO source format: 2");
        DebugLog.debug("DefAudioResolver", "Using fallback AUDIO channel count: 1");
        SampleRates rates = SampleRateResolver.resolve(44100, 1, (Rational) this.state);
        int captureRate = rates.captureRate;
        int encodeRate = rates.encodeRate;
        DebugLog.debug("DefAudioResolver", "Using AUDIO sample rate resolved from AudioSpec: Capture sample rate: " + captureRate + "Hz. Encode sample rate: " + encodeRate + "Hz.");
        List sources = AudioDefaults.SOURCES;
        RequestBuilder builder = new RequestBuilder();
        // Sets every field to -1 first and then overwrites each one, so no field is left at its
        // default.
        Integer integer = -1;
        builder.audioSource = integer;
        builder.captureSampleRate = integer;
        builder.encodeSampleRate = integer;
        builder.channelCount = integer;
        builder.sourceFormat = integer;
        builder.audioSource = 5;
        builder.sourceFormat = 2;
        builder.channelCount = 1;
        builder.captureSampleRate = captureRate;
        builder.encodeSampleRate = encodeRate;
        return builder.build();
    }

    /**
     * Delegates to the encoded content that the byte-array constructor parsed into state.
     */
    @Override
    public byte[] getEncoded() throws IOException {
        return ((EncodedContent) this.state).getEncoded();
    }

    /**
     * Fails when the product list in payload is null or empty, and fails when any element is null.
     * hasPackageName is true when the first product's JSON has a non-empty packageName. The
     * products are copied into a fixed list before returning.
     */
    public FlowParams buildBillingParams() {
        ArrayList list = (ArrayList) this.payload;
        int i = 1;
        int i1;
        if (list != null && !list.isEmpty()) {
            i1 = 1;
        } else {
            i1 = 0;
        }
        if (i1 != 0) {
            ArrayList list1 = (ArrayList) this.payload;
            if (list1 != null) {
                int size = list1.size();
                int i2 = 0;
                while (i2 < size) {
                    Object o1 = list1.get(i2);
                    i2++;
                    if ((ProductParams) o1 == null) {
                        Assertions.fail("ProductDetailsParams cannot be null.");
                        return null;
                    }
                }
            }
            FlowParams params = new FlowParams(0);
            params.hasPackageName = i1 != 0 && !((ProductParams) ((ArrayList) this.payload).get(0)).productDetails.json.optString("packageName").isEmpty();
            ((IconResource) this.state).getClass();
            int i2 = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : i;
            boolean empty = TextUtils.isEmpty(null);
            if (i2 != 0 && !empty) {
                Assertions.fail("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                return null;
            }
            params.updateOptions = new UpdateOptions(11);
            params.extraParams = new ArrayList<>();
            ArrayList list2 = (ArrayList) this.payload;
            FixedList products;
            if (list2 != null) {
                products = FixedList.copyOf(list2);
            } else {
                ListSentinel sentinel = FixedList.SENTINEL;
                products = ArrayFixedList.EMPTY;
            }
            params.products = products;
            return params;
        }
        Assertions.fail("Details of the products must be provided.");
        return null;
    }

    /**
     * Clears the zoom ratio key, and on API 34 and above also the settings override key, so both
     * fall back to the camera's own values.
     */
    @Override
    public RequestResult getFocusRequest(RequestProcessor processor) {
        processor.getClass();
        CaptureRequest.Key[] keys = new CaptureRequest.Key[1];
        (keys[0] = CaptureRequest.CONTROL_ZOOM_RATIO).getClass();
        ArrayList list = ListHelper.arrayListOf(keys);
        if (Build.VERSION.SDK_INT >= 34) {
            CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_SETTINGS_OVERRIDE;
            key.getClass();
            list.add(key);
        }
        return processor.unsetParameters(list);
    }

    /**
     * A frame with no image is closed at once. Otherwise the image is converted with the frame's
     * rotation and passed to the scanner. The result is mapped on an immediate executor, and
     * successes go to ResultHandler.
     */
    @Override
    public void analyze(FrameProxy frame) {
        Image image = frame.proxy.getImage();
        if (image != null) {
            InputFrame input = InputFrame.fromMediaImage(image, frame.info.getRotationDegrees());
            FrameProcessor processor = (BarcodeScannerEngine) this.state;
            PendingTask task = processor.process(input);
            int width = input.width;
            int height = input.height;
            ResultMapper mapper = new ResultMapper();
            mapper.processor = processor;
            task.getClass();
            ImmediateExecutor executor = ExecutorHolder.IMMEDIATE;
            PendingTask mapped = new PendingTask();
            ContinuationStep step = new ContinuationStep(executor, mapper, mapped, 5);
            task.listeners.enqueue(step);
            task.flushListeners();
            ResultHandler handler = new ResultHandler(this, 4);
            mapped.addOnSuccess(executor, new FunctionAdapter(handler, 2));
            // The frame is closed only when the mapped task completes, because the converted input
            // still uses the frame's image while the scanner works.
            mapped.addOnComplete(new CloseOnComplete(frame, 0));
            return;
        }
        frame.close();
    }

    /**
     * Trims trailing whitespace, then reads digits in pairs and skips whitespace before each
     * digit, so spaces or line breaks may sit anywhere, even between the two digits of a byte. For
     * example, digit values 1 and 15 give (1 << 4) | 15 = 31. Output is staged in a 36-byte buffer
     * and written when the buffer fills and once more at the end.
     */
    public void writeHexString(String s, ByteArrayOutputStream stream) throws IOException {
        byte[] bs = (byte[]) this.state;
        byte[] bs1 = new byte[36];
        int length;
        for (length = s.length(); length > 0 && isWhitespace(s.charAt(length - 1)); length--) {
        }
        int i = 0;
        int i1 = 0;
        while (i < length) {
            for (; i < length && isWhitespace(s.charAt(i)); i++) {
            }
            int i2 = i + 1;
            byte b = bs[s.charAt(i)];
            for (; i2 < length && isWhitespace(s.charAt(i2)); i2++) {
            }
            i = i2 + 1;
            // An odd digit count leaves no second digit, which counts as an invalid character.
            byte b1 = i2 < length ? bs[s.charAt(i2)] : -1;
            // The OR of the two values is negative exactly when either is -1, so one test catches
            // a bad character in either position.
            if ((b | b1) < 0) {
                ErrorHelper.invalidData("invalid characters encountered in Hex string");
                return;
            }
            int i3 = i1 + 1;
            bs1[i1] = (byte) (b << 4 | b1);
            // Writes a full buffer and restarts at index 0, so inputs of any length reuse the same
            // 36 bytes.
            if (i3 == 36) {
                stream.write(bs1);
                i1 = 0;
            } else {
                i1 = i3;
            }
        }
        // Writes only the filled part of the last buffer; for 40 decoded bytes that is the final
        // 4.
        if (i1 > 0) {
            stream.write(bs1, 0, i1);
        }
    }

    @Override
    public long getMinFrameDuration() {
        // The raw duration from state goes through the payload function before being unboxed as a
        // Long; getMaxFrameDuration does the same with the maximum.
        return (Long) ((FunctionAdapter) this.payload).applyConverted(((IconResource) this.state).getMinFrameDuration());
    }

    @Override
    public long getMaxFrameDuration() {
        return (Long) ((FunctionAdapter) this.payload).applyConverted(((IconResource) this.state).getMaxFrameDuration());
    }

    /**
     * Requires f to lie within the inclusive zoom range, so with a range of 1 to 8 both 1 and 8
     * pass and 8.5 fails. On API 34 and above it also sets the settings override to 1, but only
     * when the camera's available overrides contain 1.
     */
    @Override
    public RequestResult buildZoomRequest(float f, RequestProcessor processor) {
        processor.getClass();
        float minZoom = getMinZoomRatio();
        if (f <= getMaxZoomRatio() && minZoom <= f) {
            FloatPair[] pairs = new FloatPair[1];
            CaptureRequest.Key<Float> key = CaptureRequest.CONTROL_ZOOM_RATIO;
            Float f2 = f;
            pairs[0] = new FloatPair(key, f2);
            Map map = MapBuilder.mapOfPairs(pairs);
            int i = Build.VERSION.SDK_INT;
            if (i >= 34) {
                CameraInfoCompanion companion = CameraInfoSource.COMPANION;
                CameraInfoSource cameraInfo = ((CameraContext) this.payload).cameraInfo;
                companion.getClass();
                cameraInfo.getClass();
                if (i >= 34) {
                    CameraCharacteristics.Key key1 = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES;
                    key1.getClass();
                    int[] is = (int[]) ((CharacteristicsReader) cameraInfo).getCharacteristic(key1);
                    if (is != null && ArraysKt.contains(is, 1)) {
                        map.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1);
                    }
                }
            }
            return processor.setParameters(map, RequestPriority.DEFAULT);
        }
        Assertions.fail("Failed requirement.");
        return null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Decodes i1 characters starting at offset i. The range check is written as i <= length - i1
     * rather than i + i1 <= length, so the addition cannot overflow. For example, offset 2 and
     * count 4 on a six-character string yield 2 bytes. A bad digit in either position makes the
     * combined value negative, which is caught before it is stored.
     */
    public byte[] hexToBytes(String s, int i, int i1) {
        byte[] bs = (byte[]) this.state;
        if (i >= 0 && i1 >= 0 && i <= s.length() - i1) {
            if ((i1 & 1) == 0) {
                // An even count halves exactly, giving one output byte per two characters.
                int i2 = i1 >>> 1;
                byte[] bs1 = new byte[i2];
                for (int i3 = 0; i3 < i2; i3++) {
                    int i4 = i + 1;
                    byte b = bs[s.charAt(i)];
                    i += 2;
                    int i5 = bs[s.charAt(i4)] | b << 4;
                    if (i5 < 0) {
                        ErrorHelper.invalidData("invalid characters encountered in Hex string");
                        return null;
                    }
                    bs1[i3] = (byte) i5;
                }
                return bs1;
            }
            ErrorHelper.invalidData("a hexadecimal encoding must have an even number of characters");
            return null;
        }
        ErrorHelper.invalidIndex("invalid offset and/or length specified");
        return null;
    }

    /**
     * On the first call it reads the metadata of the TransportBackendDiscovery service and caches
     * a map from backend name to class name in state. The map is cached even when empty, so the
     * metadata is never read again. Each string entry whose key starts with "backend:" contributes
     * its comma-separated names. For example, key "backend:x" with value "a, b" maps both a and b
     * to x.
     */
    public CctBackendFactory getBackend(String s) {
        if (this.state == null) {
            Context context = (Context) this.payload;
            BaseBundle bundle;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    bundle = null;
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                        bundle = null;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
            }
            Map map;
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                map = Collections.EMPTY_MAP;
            } else {
                HashMap map1 = new HashMap();
                for (String key : bundle.keySet()) {
                    Object o1 = bundle.get(key);
                    // substring(8) drops exactly the eight characters of the "backend:" prefix. If
                    // a name appears under several keys, the last key read wins.
                    if (o1 instanceof String && key.startsWith("backend:")) {
                        String[] ss = ((String) o1).split(",", -1);
                        for (String s2 : ss) {
                            String s3 = s2.trim();
                            if (!s3.isEmpty()) {
                                map1.put(s3, key.substring(8));
                            }
                        }
                    }
                }
                map = map1;
            }
            this.state = map;
        }
        // An unknown name returns null without reflection. A known name is built with its
        // no-argument constructor, and any reflection failure is logged and also returns null.
        String className = (String) ((Map) this.state).get(s);
        if (className == null) {
            return null;
        }
        try {
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", "Could not instantiate ".concat(className), e);
        }
        return null;
    }

    @Override
    public boolean shouldProcess(CaptureEvent event) {
        return true;
    }

    /**
     * The manager is created on the first call under LazyThreadSafetyMode.NONE, which adds no
     * synchronization.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyValue) this.state).getValue();
    }

    /**
     * Number key listeners and already-wrapped listeners are returned unchanged, null stays null,
     * and any other listener is wrapped once.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            ((ConfigHolder) ((EditTextHelper) this.state).delegate).getClass();
            if (listener instanceof WrappingKeyListener) {
                return listener;
            }
            if (listener == null) {
                return null;
            }
            if (listener instanceof NumberKeyListener) {
                return listener;
            }
            return new WrappingKeyListener(listener);
        }
        return listener;
    }

    @Override
    public String toString() {
        // Only type 22 gets a custom string, which shows the tag held in payload; all other types
        // use Object's form.
        switch (this.type) {
            case 22:
                return Strings.concat("LangSysRecord[langSysTag=", (String) this.payload, "]");
            default:
                return super.toString();
        }
    }

    /**
     * Type 14 must run on the main thread. It clears the node's current request only when the
     * failed request is still the current one, so a late failure for a superseded request changes
     * nothing. It also detaches the pending capture's callback. Other types log a cancelled
     * Surface request for target 2 at debug level and every other failure as an error.
     */
    @Override
    public void onFailure(Throwable e) {
        switch (this.type) {
            case 14:
                {
                    ThreadChecks.checkMainThread();
                    CaptureRequestInfo request = (CaptureRequestInfo) this.payload;
                    CaptureNode call = (CaptureNode) this.state;
                    if (request == (CaptureRequestInfo) call.currentRequest) {
                        DebugLog.warn("CaptureNode", "request aborted, id=" + ((CaptureRequestInfo) call.currentRequest).requestId);
                        PendingCapture pending = (PendingCapture) call.pendingCapture;
                        if (pending != null) {
                            pending.callback = null;
                        }
                        call.currentRequest = null;
                    }
                    return;
                }
            default:
                {
                    int targets = ((OutputConfig) this.payload).targets;
                    if (targets == 2 && e instanceof CancellationException) {
                        DebugLog.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    } else {
                        DebugLog.error("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + TargetNames.describe(targets), e);
                    }
                    return;
                }
        }
    }

    /**
     * Reads the boolean at index 14 of the EditText styleable, defaulting to true when it is
     * unset. The TypedArray is recycled in finally even if reading throws, and the result is
     * applied through setEmojiCompatEnabled.
     */
    public void readStyleAttributes(AttributeSet set, int i) {
        TypedArray array = ((EditText) this.payload).getContext().obtainStyledAttributes(set, Styleables.EDIT_TEXT, i, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            array.recycle();
        }
        setEmojiCompatEnabled(enabled);
    }

    /**
     * Does nothing when a channel is already held in state. Otherwise it creates missing parent
     * directories, opens the file for writing and blocks in FileChannel.lock until it gets an
     * exclusive lock. The channel stays in state, which keeps the lock held.
     */
    public void lockFile() throws IOException {
        String path = (String) this.payload;
        if (this.state == null) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.state = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable e) {
                AbstractInterruptibleChannel channel = (FileChannel) this.state;
                if (channel != null) {
                    channel.close();
                }
                this.state = null;
                throw new IllegalStateException(Strings.concat("Unable to lock file: '", path, "'."), e);
            }
        }
    }

    /**
     * On API 29 and above it derives a virtual child id from the view's autofill id and the given
     * number through the content capture session in state; below that it returns null.
     */
    public AutofillId createAutofillId(long l) {
        if (Build.VERSION.SDK_INT >= 29) {
            return Api29Helper.newAutofillId((ContentCaptureSession) this.state, ((View) this.payload).getAutofillId(), l);
        }
        return null;
    }

    public void notifyClosed(String s) {
        s.getClass();
        for (CameraCaptureSession.StateCallback callback : (List<CameraCaptureSession.StateCallback>) ((SessionCallbacks) this.state).callbacks) {
            callback.onClosed((CaptureSessionProxy) this.payload);
        }
    }

    /**
     * Leaves both slots null; only the type is recorded.
     */
    public ConfigHolder(int type, boolean flag) {
        this.type = type;
    }

    public ConfigHolder(final Object state, final boolean flag, final Object payload, final int type) {
        this.type = type;
        this.state = state;
        this.payload = payload;
    }

    /**
     * Parses the bytes into encoded content. IO, cast and argument errors, and an empty result,
     * all become ContentParseException. It then builds a recipient from the signer record's
     * algorithm, the issuer, and a key identifier made from the key id and serial number.
     */
    public ConfigHolder(final byte[] bs) throws ContentParseException {
        this.type = 9;
        final int limit = ParserConfig.DEFAULT_LIMIT;
        final ByteParser parser = new ByteParser(bs);
        EncodedContent info;
        try {
            info = EncodedContent.getInstance(parser.readObject());
            if (info == null) {
                throw new ContentParseException("No content found.");
            }
        } catch (final IOException e) {
            throw new ContentParseException("IOException reading content.", e);
        } catch (final ClassCastException e2) {
            throw new ContentParseException("Malformed content.", e2);
        } catch (final IllegalArgumentException ex) {
            throw new ContentParseException("Malformed content.", ex);
        }
        this.state = info;
        try {
            final SignerRecord record = SignerRecord.getInstance(info.innerContent);
            final HeaderInfo header = record.header;
            final AlgorithmId algorithm = record.algorithm;
            final KeyReference reference = record.keyReference;
            final IssuerName issuer = reference.issuer;
            final SerialValue serial = new SerialValue(reference.serialHolder.value);
            this.payload = RecipientFactory.create(algorithm, issuer, new KeyIdentifier(reference.keyId, serial));
        } catch (final ClassCastException e3) {
            throw new ContentParseException("Malformed content.", e3);
        } catch (final IllegalArgumentException ex2) {
            throw new ContentParseException("Malformed content.", ex2);
        }
    }

    /**
     * The options argument is not stored; only the string and the handler are kept.
     */
    public ConfigHolder(final String s2, final RequestHandler handler, final RequestOptions options) {
        this.type = 3;
        this.state = s2;
        this.payload = handler;
    }

    /**
     * Builds the scanner engine from the delegate cached for these options and the selected
     * executor. The logger's module name depends on whether the module is bundled.
     */
    public ConfigHolder(final BarcodeOptions options) {
        this.type = 7;
        this.payload = options;
        final String s = "play-services-mlkit-barcode-scanning";
        final ScannerComponents components = (ScannerComponents) ComponentRegistry.getInstance().get(ScannerComponents.class);
        components.getClass();
        final ScannerDelegate delegate = (ScannerDelegate) components.optionsCache.get(options);
        final Executor executor = (Executor) components.executorSelector.provider.get();
        String s2;
        if (!ModuleChecks.isBundled()) {
            s2 = s;
        }
        else {
            s2 = "barcode-scanning";
        }
        EventLogger logger = EventLoggers.forModule(s2);
        this.state = new BarcodeScannerEngine(delegate, executor, logger);
    }

    /**
     * Type 6 pairs the audio settings with the Rational that get() uses to resolve sample rates.
     */
    public ConfigHolder(final AudioSettings settings, final Rational rational) {
        this.type = 6;
        settings.getClass();
        this.payload = settings;
        this.state = rational;
    }

    /**
     * The lock file path is the given name plus ".lck"; state stays null until lockFile opens the
     * channel.
     */
    public ConfigHolder(final String s2) {
        this.type = 21;
        final StringBuilder sb = new StringBuilder();
        sb.append(s2.toString());
        sb.append(".lck");
        this.payload = sb.toString();
    }

    /**
     * Both branches keep the database in payload; type 20 pairs it with adapter variant 6 and
     * every other type with variant 0.
     */
    public ConfigHolder(final AppDatabase_Impl database, final int type) {
        this.type = type;
        switch (type) {
            case 20: {
                this.payload = database;
                this.state = new EntityAdapter(6);
                return;
            }
            default: {
                this.payload = database;
                this.state = new EntityAdapter(0);
            }
        }
    }

    /**
     * Type 18 attaches an emoji watcher to the text and installs the shared editable factory. The
     * factory is created once, using double-checked locking on LOCK. A failed lookup of the layout
     * watcher class is swallowed, leaving watcherClass unset. Other types wrap the text in an
     * EditTextHelper.
     */
    public ConfigHolder(final EditText editText, final int type) {
        this.type = type;
        switch (type) {
            case 18: {
                this.payload = editText;
                final EmojiWatcher watcher = new EmojiWatcher(editText);
                this.state = watcher;
                editText.addTextChangedListener(watcher);
                if (WatcherEditableFactory.instance == null) {
                    Object lock;
                    lock = WatcherEditableFactory.LOCK;
                    synchronized (lock) {
                        if (WatcherEditableFactory.instance == null) {
                            final WatcherEditableFactory factory = new WatcherEditableFactory();
                            try {
                                WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                            } catch (final Throwable t) {}
                            WatcherEditableFactory.instance = factory;
                        }
                    }
                }
                editText.setEditableFactory(WatcherEditableFactory.instance);
                return;
            }
            default: {
                this.payload = editText;
                this.state = new EditTextHelper(editText);
            }
        }
    }

    /**
     * Type 0 keeps the view and defers getting the InputMethodManager to a lazy value built by
     * HolderCallback.
     */
    public ConfigHolder(View view) {
        type = 0;
        payload = view;
        HolderCallback callback = new HolderCallback(this, 25);
        state = LazyFactory.create(LazyThreadSafetyMode.NONE, callback);
    }

    /**
     * Type 28 starts with a null state so the first getBackend builds the backend map.
     */
    public ConfigHolder(Context context) {
        this.type = 28;
        this.state = null;
        this.payload = context;
    }

    public ConfigHolder(int type, Object payload, Object state) {
        this.type = type;
        this.payload = payload;
        this.state = state;
    }

    /**
     * Type 11 null-checks both arguments up front, so openCamera can use them without checking.
     */
    public ConfigHolder(CameraManagerProvider provider, CameraThreads threads) {
        type = 11;
        provider.getClass();
        threads.getClass();
        payload = provider;
        state = threads;
    }

    /**
     * Type 10 keeps the given array as the scratch matrix and a new two-int buffer for the window
     * location.
     */
    public ConfigHolder(float[] matrix) {
        type = 10;
        payload = matrix;
        state = new int[2];
    }

    /**
     * Never returns normally, so callers can write throw sneakyRethrow(t) to end a path while the
     * original exception reaches the caller with its type and stack unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;  // Declared 'throws T' tricks the compiler
    }
}
