package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selnora.vdrscopepro.MainActivity;
import com.selnora.vdrscopepro.VdrScopeApplication;
import com.selnora.vdrscopepro.data.local.AppDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The start command: starts the app under Robolectric as Android would (VdrScopeApplication, then
 * MainActivity), prints the texts on screen and saves a screenshot; given a file of steps
 * (-Dsteps=FILE) it performs them one per line as a person at the screen would, printing the screen,
 * saving a screenshot (-Dshots=DIR, default target/screens) and printing any activity the app starts
 * after each step. Steps: "tap TEXT", "type LABEL = TEXT", "slide TEXT = VALUE", "back", "wait", "restart"
 * (the activity is closed and opened again, with a new view model), "print", "shot NAME",
 * "camera FILE", "pick FILE...", "dispatcher TOKEN" (starts the dispatcher stand-in and points the
 * app at it), "outbox TYPE" (queues an event), "location LAT LON", "grant PERMISSION...",
 * "deny PERMISSION...", "notification ACTION";
 * lines starting with # are comments. As the host it also runs the services the app starts and
 * shows the notifications it posts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /** The dispatcher stand-in a "dispatcher" step started, stopped after the run. */
    static DispatcherServer dispatcher;
    private Activity activity;
    private ActivityController<MainActivity> controller;
    private File shots;
    private int shotCount;
    private static ShadowActivity.PermissionsRequest answeredRequest;
    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static int startId;

    @After
    public void tearDown() {
        if (dispatcher != null) {
            dispatcher.close();
            dispatcher = null;
        }
        AppTestSupportKt.tearDownApp();
    }

    @Test
    public void run() throws Exception {
        shots = new File(System.getProperty("shots", "target/screens"));
        shots.mkdirs();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        show("start");
        String steps = System.getProperty("steps");
        if (steps == null) {
            return;
        }
        for (String line : Files.readAllLines(new File(steps).toPath())) {
            String step = line.trim();
            if (step.isEmpty() || step.startsWith("#")) {
                continue;
            }
            if (step.equals("restart")) {
                controller.pause().stop().destroy();
                controller = Robolectric.buildActivity(MainActivity.class).setup();
                activity = controller.get();
            } else {
                perform(activity, step);
            }
            settle();
            show(step);
        }
    }

    /** Does one step on the activity's screen; a step that finds nothing to act on fails. */
    public static void perform(Activity activity, String step) {
        View root = activity.getWindow().getDecorView();
        String word = step.split(" ", 2)[0];
        String rest = step.length() > word.length() ? step.substring(word.length() + 1).trim() : "";
        switch (word) {
            case "tap": {
                View view = findByText(root, rest);
                if (view == null) {
                    throw new AssertionError("Nothing on screen reads \"" + rest + "\"");
                }
                // A label is tapped through the nearest control around it: a clickable parent, or
                // the one switch or check box in the same row.
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) target.getParent();
                    List<View> row = new ArrayList<>();
                    flatten(parent, row);
                    List<View> toggles = new ArrayList<>();
                    for (View v : row) {
                        if (v instanceof CompoundButton) {
                            toggles.add(v);
                        }
                    }
                    target = toggles.size() == 1 ? toggles.get(0) : parent;
                }
                // As on a touch screen, a disabled control takes no tap.
                if (!target.isEnabled()) {
                    System.out.println("(\"" + rest + "\" is disabled: the tap does nothing)");
                    break;
                }
                target.performClick();
                break;
            }
            case "type": {
                // "type LABEL =" with nothing after it clears the field.
                int split = rest.indexOf(" =");
                String label = split < 0 ? rest : rest.substring(0, split);
                String value = split < 0 ? "" : rest.substring(split + 2);
                EditText field = findField(root, label);
                if (field == null) {
                    throw new AssertionError("No field labelled \"" + label + "\"");
                }
                field.setText(value.startsWith(" ") ? value.substring(1) : value);
                break;
            }
            case "drag": {
                // "drag X1,Y1 X2,Y2": one finger down at the first point of the window, moved in
                // even steps to the second and lifted there.
                String[] points = rest.split("\\s+");
                if (points.length != 2) {
                    throw new AssertionError("drag needs two points X,Y: " + step);
                }
                float[] from = point(points[0]);
                float[] to = point(points[1]);
                long down = SystemClock.uptimeMillis();
                int moves = 8;
                for (int i = 0; i <= moves + 1; i++) {
                    float f = Math.min(i, moves) / (float) moves;
                    int action = i == 0 ? MotionEvent.ACTION_DOWN : i > moves ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                    MotionEvent event = MotionEvent.obtain(down, down + 16L * i, action, from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f, 0);
                    root.dispatchTouchEvent(event);
                    event.recycle();
                    shadowOf(Looper.getMainLooper()).idle();
                }
                break;
            }
            case "slide": {
                // "slide TEXT = VALUE": the first slider after a text that begins with TEXT is
                // moved to VALUE of its range.
                int split = rest.indexOf(" = ");
                List<View> views = new ArrayList<>();
                flatten(root, views);
                boolean afterLabel = false;
                SeekBar slider = null;
                for (View view : views) {
                    afterLabel |= view instanceof TextView && ((TextView) view).getText().toString().startsWith(rest.substring(0, Math.max(split, 0)));
                    if (afterLabel && view instanceof SeekBar) {
                        slider = (SeekBar) view;
                        break;
                    }
                }
                if (split < 0 || slider == null) {
                    throw new AssertionError("No slider after \"" + rest + "\"");
                }
                float[] range = (float[]) slider.getTag();
                slider.setProgress(Math.round((Float.parseFloat(rest.substring(split + 3)) - range[1]) / (range[2] - range[1]) * slider.getMax()));
                break;
            }
            case "back":
                ((MainActivity) activity).getOnBackPressedDispatcher().onBackPressed();
                break;
            case "wait":
                waitForWork();
                break;
            case "camera":
                // "camera FILE" is the image the camera sees; "camera" alone gives it a plain frame.
                CameraSensor.setImage(rest.isEmpty() ? null : new File(rest));
                break;
            case "location": {
                // Five seconds pass first, as between two fixes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                String[] latLon = rest.split("\\s+");
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(latLon[0]));
                fix.setLongitude(Double.parseDouble(latLon[1]));
                fix.setAccuracy(5f);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                shadowOf(manager).simulateLocation(fix);
                break;
            }
            case "grant":
            case "deny": {
                String[] permissions = rest.split("\\s+");
                if (word.equals("grant")) {
                    shadowOf(activity.getApplication()).grantPermissions(permissions);
                } else {
                    shadowOf(activity.getApplication()).denyPermissions(permissions);
                }
                // An open permission request is answered with each permission's state now.
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                if (request != null && request != answeredRequest) {
                    answeredRequest = request;
                    int[] results = new int[request.requestedPermissions.length];
                    for (int i = 0; i < results.length; i++) {
                        results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
                    }
                    // Delivered as the system's permission screen would, which also ends the open request.
                    Intent answer = new Intent("android.content.pm.action.REQUEST_PERMISSIONS")
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
                    ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchActivityResult",
                            ClassParameter.from(String.class, "@android:requestPermissions:"), ClassParameter.from(int.class, request.requestCode),
                            ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, answer),
                            ClassParameter.from(String.class, "ACTIVITY_RESULT"));
                }
                break;
            }
            case "pick": {
                // Answers the open system picker with the files, as content the app may read (or, for a
                // document the app creates, the file it writes).
                ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
                if (picker == null) {
                    throw new AssertionError("No picker is open");
                }
                ClipData clip = null;
                for (String path : rest.split("\\s+")) {
                    Uri uri = Uri.fromFile(new File(path).getAbsoluteFile());
                    if (clip == null) {
                        clip = ClipData.newRawUri(null, uri);
                    } else {
                        clip.addItem(new ClipData.Item(uri));
                    }
                }
                // The first file is also the single answer: the picked content, or where a created document goes.
                Intent data = new Intent();
                data.setData(clip.getItemAt(0).getUri());
                data.setClipData(clip);
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, data);
                break;
            }
            case "notification":
                try {
                    notificationAction(activity, rest).actionIntent.send();
                } catch (Exception e) {
                    throw new AssertionError("No notification action \"" + rest + "\"", e);
                }
                break;
            case "dispatcher": {
                // The dispatcher stand-in on this machine, at a port chosen now, accepting TOKEN; the
                // app's server address setting and its dispatcher token point at it.
                if (dispatcher != null) {
                    dispatcher.close();
                }
                FieldDataRepository repository = ((VdrScopeApplication) activity.getApplication()).getContainer().repository();
                try {
                    dispatcher = new DispatcherServer(Files.createTempDirectory("dispatcher").toFile(), rest);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
                repository.putPreferenceString("pref_dispatcher_base_url", dispatcher.baseUrl());
                repository.getSecureStore().putString("dispatcher_api_token", rest);
                System.out.println("dispatcher stand-in at " + dispatcher.baseUrl());
                break;
            }
            case "outbox": {
                // One PENDING event in the outbox, as earlier versions queued them; this build's
                // queueDispatcherPayload queues nothing.
                String id = UUID.randomUUID().toString();
                AppDatabase database = ((VdrScopeApplication) activity.getApplication()).getContainer().database.getValue();
                database.getOpenHelper().getWritableDatabase().execSQL(
                        "INSERT INTO dispatcher_outbox (id, eventType, payloadJson, state, attempts, nextAttemptAt, createdAt) VALUES (?, ?, ?, 'PENDING', 0, 0, ?)",
                        new Object[]{id, rest, "{\"id\":\"" + id + "\",\"eventType\":\"" + rest + "\"}", System.currentTimeMillis()});
                // The screens' outbox flows learn of the row as they would of one Room wrote.
                database.getInvalidationTracker().refreshAsync();
                break;
            }
            case "print":
            case "shot":
                break;
            default:
                throw new AssertionError("Unknown step: " + step);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float[] point(String text) {
        String[] xy = text.split(",");
        return new float[]{Float.parseFloat(xy[0]), Float.parseFloat(xy[1])};
    }

    /**
     * Lets background work finish and the main looper run what it posts; the services the app
     * starts meanwhile are run, and those that stopped themselves are destroyed at the end.
     */
    public static void waitForWork() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            runServices();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        services.values().removeIf(controller -> {
            if (shadowOf(controller.get()).isStoppedBySelf()) {
                controller.destroy();
                return true;
            }
            return false;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the host does with each service the app starts: creates it once, then hands it the intent. */
    @SuppressWarnings("unchecked")
    private static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        services.values().removeIf(controller -> controller.get().getApplication() != app);
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Intent started = intent;
            System.out.println("started service: " + describe(intent));
            services.computeIfAbsent(intent.getComponent().getClassName(), name -> {
                try {
                    return Robolectric.buildService((Class<? extends Service>) Class.forName(name), started).create();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }).withIntent(intent).startCommand(0, ++startId);
        }
    }

    /** The notifications posted, and the action titled [title] of one of them. */
    public static List<Notification> notifications(Activity activity) {
        return shadowOf((NotificationManager) activity.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    public static Notification.Action notificationAction(Activity activity, String title) {
        for (Notification notification : notifications(activity)) {
            for (Notification.Action action : notification.actions != null ? notification.actions : new Notification.Action[0]) {
                if (title.contentEquals(action.title)) {
                    return action;
                }
            }
        }
        return null;
    }

    private void settle() {
        waitForWork();
    }

    private void show(String step) throws Exception {
        System.out.println("=== " + step);
        if (activity.isFinishing()) {
            System.out.println("(the activity finished: the app is closed)");
            return;
        }
        System.out.print(screen(activity));
        for (Notification notification : notifications(activity)) {
            System.out.print("notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
            for (Notification.Action action : notification.actions != null ? notification.actions : new Notification.Action[0]) {
                System.out.print(" [" + action.title + "]");
            }
            System.out.println();
        }
        Application app = activity.getApplication();
        for (Intent intent = shadowOf(app).getNextStartedActivity(); intent != null; intent = shadowOf(app).getNextStartedActivity()) {
            System.out.println("started activity: " + describe(intent));
        }
        File file = new File(shots, String.format("%02d.png", shotCount++));
        screenshot(activity, file);
        System.out.println("screenshot: " + file.getPath());
    }

    /** An intent as a person would see it leave the app: its action, data and extras. */
    public static String describe(Intent intent) {
        StringBuilder out = new StringBuilder("action=").append(intent.getAction()).append(" data=").append(intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                out.append("\n  ").append(key).append(" = ")
                        .append(value instanceof Object[] ? java.util.Arrays.toString((Object[]) value) : value);
            }
        }
        return out.toString();
    }

    /** The texts on screen, one view a line, indented by nesting. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        dump(activity.findViewById(android.R.id.content), "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = null;
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            text = "[" + field.getHint() + ": " + field.getText() + "]";
        } else if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            text = (button.isChecked() ? "[x] " : "[ ] ") + button.getText();
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text = ((TextView) view).getText().toString() + (view.isEnabled() ? "" : " (disabled)");
        }
        String next = indent;
        if (text != null) {
            out.append(indent).append(text).append('\n');
            next = indent + "  ";
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), next, out);
            }
        }
    }

    /** The first visible view whose text reads exactly [text]. */
    public static View findByText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && !(view instanceof EditText) && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible field whose hint is [label], or the first field after a text that reads [label]. */
    public static EditText findField(View root, String label) {
        List<View> views = new ArrayList<>();
        flatten(root, views);
        boolean afterLabel = false;
        for (View view : views) {
            if (view instanceof EditText) {
                EditText field = (EditText) view;
                if (afterLabel || (field.getHint() != null && label.equals(field.getHint().toString()))) {
                    return field;
                }
            } else if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
                afterLabel = true;
            }
        }
        return null;
    }

    private static void flatten(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                flatten(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the window's decor view onto a bitmap and saves it as PNG. */
    public static void screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
