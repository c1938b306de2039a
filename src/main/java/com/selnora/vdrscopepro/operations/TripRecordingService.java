/*
 * Runs a foreground service that records location points for one trip at a time. onStartCommand
 * maps the three intent actions to startRecording or stopRecording. startRecording checks a
 * repository preference and location permission, goes foreground with an ongoing notification, and
 * then queues registration of callback for fused location updates on the main looper.
 * stopRecording unregisters the same callback, launches the trip's end in serviceScope, and stops
 * the service. activeTripId is the state shared between start and stop, and fusedLocationClient
 * must be set by onCreate before any other path reads it.
 */
package com.selnora.vdrscopepro.operations;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.WorkSource;

import androidx.core.content.ContextCompat;

import com.selnora.vdrscope.client.R;
import com.selnora.vdrscopepro.MainActivity;
import com.selnora.vdrscopepro.VdrScopeApplication;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.NonCancellable;

import unnamed.ApiCallManager;
import unnamed.ApiOptionsHolder;
import unnamed.CallbackHolder;
import unnamed.CallbackKey;
import unnamed.ContextCombiner;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopeHandle;
import unnamed.ExecutorHolder;
import unnamed.FieldDataRepository;
import unnamed.ForegroundStarter;
import unnamed.FusedLocationClient;
import unnamed.GoogleApiSettings;
import unnamed.IoDispatcher;
import unnamed.JobFactory;
import unnamed.JobHandle;
import unnamed.LazyHolder;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.ListenerDelegate;
import unnamed.ListenerKeys;
import unnamed.LocationClientImpl;
import unnamed.LocationProviderClient;
import unnamed.NotificationAction;
import unnamed.NotificationBuilder;
import unnamed.PendingTask;
import unnamed.PriorityCheck;
import unnamed.PropertyChecks;
import unnamed.RegistrationBuilder;
import unnamed.RegistrationMessage;
import unnamed.RegistrationMethod;
import unnamed.RegistrationMethods;
import unnamed.RegistrationTask;
import unnamed.Requirements;
import unnamed.ScopeFactory;
import unnamed.StopRecordingBlock;
import unnamed.StringChecks;
import unnamed.TaskContinuations;
import unnamed.TaskSource;
import unnamed.TaskWrapper;
import unnamed.TripLocationCallback;
import unnamed.TripRecordingCompanion;
import unnamed.UnregisterCall;

public final class TripRecordingService extends Service {
    /** The intent actions and extra the companion sends, the notification channel and its id. */
    public static final String ACTION_START = "com.selnora.vdrscopepro.trip.START";
    public static final String ACTION_STOP = "com.selnora.vdrscopepro.trip.STOP";
    public static final String ACTION_CANCEL = "com.selnora.vdrscopepro.trip.CANCEL";
    public static final String EXTRA_TRIP_ID = "trip_id";
    private static final String CHANNEL_ID = "vdr_trip_recording";
    private static final int NOTIFICATION_ID = 4104;

    /**
     * Scope for background work such as the trip's end. It combines a fresh job with the IO
     * dispatcher, and onDestroy cancels it.
     */
    public final CoroutineScopeHandle serviceScope;

    /**
     * Holds the repository lazily; read it only through getRepository, so the value is computed on
     * first use and not in the constructor.
     */
    private final LazyHolder repositoryDelegate;

    /**
     * Id of the trip being recorded, set by startRecording and cleared by stopRecording. While it
     * is null, stopRecording launches no trip end.
     */
    public String activeTripId;

    /**
     * Set in onCreate; each path that reads it throws through throwUninitialized if it is still
     * null.
     */
    private FusedLocationClient fusedLocationClient;

    /**
     * One callback instance is used both to register and to unregister, so the listener key built
     * from it and the class tag matches in both places.
     */
    private final TripLocationCallback callback;

    public static final TripRecordingCompanion Companion = new TripRecordingCompanion();

    /**
     * The scope is built here so it exists before onCreate; cancelling it cancels the job created
     * on the line below.
     */
    public TripRecordingService() {
        JobHandle job = JobFactory.createJob();
        this.serviceScope = ScopeFactory.create(ContextCombiner.combine(job, IoDispatcher.INSTANCE));
        LazyInitializer initializer = new LazyInitializer(this, 27);
        this.repositoryDelegate = new LazyValue(initializer);
        this.callback = new TripLocationCallback(this);
    }

    /**
     * Needs the Application to be a VdrScopeApplication, or the cast throws ClassCastException.
     */
    public static FieldDataRepository repositoryFor(TripRecordingService service) {
        Application application = service.getApplication();
        return ((VdrScopeApplication) application).getContainer().repository();
    }

    /**
     * The cast assumes the lazy delegate yields a FieldDataRepository.
     */
    public final FieldDataRepository getRepository() {
        return (FieldDataRepository) this.repositoryDelegate.getValue();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Switches on the action's hash and then confirms it with equals, so a different
            // string with a colliding hash does nothing. A null intent, a null action or an
            // unknown action only returns.
            switch (action.hashCode()) {
                case -1014251045:
                    if (action.equals(ACTION_START)) {
                        // A missing extra passes null, which startRecording treats as a reason to
                        // stop the service without recording.
                        this.startRecording(intent.getStringExtra(EXTRA_TRIP_ID));
                    }
                    break;
                case -725454007:
                    if (action.equals(ACTION_STOP)) {
                        // STOP keeps the trip's pending data; CANCEL below passes true to discard
                        // it.
                        this.stopRecording(false);
                    }
                    break;
                case -1852252159:
                    if (action.equals(ACTION_CANCEL)) {
                        this.stopRecording(true);
                    }
            }
        }

        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.fusedLocationClient = new LocationClientImpl(this, LocationClientImpl.API, ApiOptionsHolder.NO_OPTIONS,
                GoogleApiSettings.DEFAULT_SETTINGS);
        this.createNotificationChannel();
    }

    @Override
    public void onDestroy() {
        FusedLocationClient client = this.fusedLocationClient;
        if (client == null) {
            PropertyChecks.throwUninitialized("fusedLocationClient");
            throw null;
        }

        // stop location updates for the callback
        TripLocationCallback locationCallback = this.callback;
        // The result of the removal is only handed to a continuation that ignores it, so onDestroy
        // does not wait for the unregister to finish.
        PendingTask removal = ((LocationClientImpl) client).unregisterListener(
                ListenerKeys.createListenerKey(locationCallback, LocationProviderClient.class.getSimpleName()), 2418);
        TaskContinuations continuation = TaskContinuations.IGNORE_RESULT;
        PendingTask result = new PendingTask();
        TaskWrapper wrapper = new TaskWrapper(ExecutorHolder.DEFAULT_EXECUTOR, continuation, result, 0);
        removal.listeners.add(wrapper);
        removal.flushIfComplete();
        // Cancelling the scope also cancels any coroutine still running in it, but not the trip's
        // end that stopRecording launched.
        ScopeFactory.cancelScope(this.serviceScope, null);
        super.onDestroy();
    }

    /**
     * A null or blank id, or a stored preference that turns trip recording off (it counts as
     * allowed when unset), stops the service without going foreground.
     */
    private final void startRecording(String tripId) {
        if (tripId != null && !StringChecks.isBlank(tripId)) {
            FieldDataRepository repository = this.getRepository();
            SharedPreferences preferences = repository.preferences;
            if (!preferences.getBoolean("policy_allow_trip_recording", true)) {
                this.stopSelf();
                return;
            }
            // Set before the permission check so that stopRecording(true) below still sees this
            // trip and launches its cancellation.
            this.activeTripId = tripId;
            // This check runs before the service goes foreground, which a location-type service
            // can't do without the permission. Without fine or coarse permission, the active trip
            // is cancelled and its pending data discarded.
            if (!this.hasLocationPermission()) {
                this.stopRecording(true);
                return;
            }
            // Request codes 0 and 1 keep the two PendingIntents distinct. FLAG_IMMUTABLE is
            // required for PendingIntents on recent Android versions.
            PendingIntent open = PendingIntent.getActivity(this, 0,
                    (new Intent(this, MainActivity.class)).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The notification's Stop action sends ACTION_STOP back to this service, so stopping
            // from the notification keeps the trip's data.
            PendingIntent stopIntent = PendingIntent.getService(this, 1,
                    (new Intent(this, TripRecordingService.class))
                    .setAction(ACTION_STOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationBuilder builder = new NotificationBuilder(this, CHANNEL_ID);
            builder.notification.icon = R.mipmap.ic_launcher;
            builder.contentTitle = NotificationBuilder.limitLength("VDR Scope Client trip recording");
            builder.contentText = NotificationBuilder.limitLength(
                    "Business route points are being recorded. Tap to return to the app.");
            builder.contentIntent = open;
            builder.notification.flags |= Notification.FLAG_ONGOING_EVENT;
            builder.category = "service";
            builder.actions.add(new NotificationAction(0, "Stop", stopIntent));
            Notification notification = builder.build();
            // Foreground service types exist from API 29. Older versions get 0 and take the plain
            // startForeground branch.
            int notificationType = Build.VERSION.SDK_INT >= 29 ? ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION : 0;
            if (Build.VERSION.SDK_INT >= 34) {
                ForegroundStarter.startForegroundApi34(this, notification, notificationType);
            } else if (Build.VERSION.SDK_INT >= 29) {
                ForegroundStarter.startForegroundApi29(this, notification, notificationType);
            } else {
                this.startForeground(NOTIFICATION_ID, notification);
            }

            // high accuracy updates every 5 s, at most every 3 s
            Requirements.checkArgument("intervalMillis must be greater than or equal to 0", 5000L >= 0L);
            PriorityCheck.validate(100);
            Requirements.checkArgument(
                    "minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL",
                    3000L == -1L || 3000L >= 0L);
            LocationRequest request = new LocationRequest(100, 5000L, 3000L,
                    10000L, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 5.0F, true,
                    5000L, 0, 0, false, new WorkSource(null), null);
            FusedLocationClient client = this.fusedLocationClient;
            if (client == null) {
                PropertyChecks.throwUninitialized("fusedLocationClient");
                throw null;
            }

            // register the location callback on the main looper
            TripLocationCallback locationCallback = this.callback;
            Looper mainLooper = this.getMainLooper();
            LocationClientImpl clientImpl = (LocationClientImpl) client;
            // A running service normally has a main looper. The fallback uses the calling thread's
            // looper and throws if that thread has none.
            if (mainLooper == null) {
                mainLooper = Looper.myLooper();
                Requirements.checkNotNull(mainLooper, "invalid null looper");
            }
            String tag = LocationProviderClient.class.getSimpleName();
            Requirements.checkNotNull(locationCallback, "Listener must not be null");
            // The holder binds the callback to the main looper and the class tag. Its listenerKey
            // matches the key that stopRecording and onDestroy rebuild from the same callback and
            // tag.
            CallbackHolder holder = new CallbackHolder(mainLooper, locationCallback, tag);
            ListenerDelegate unregisterDelegate = new ListenerDelegate(clientImpl, holder);
            RegistrationMethod registerMethod = new RegistrationMethod(24, unregisterDelegate, request);
            RegistrationBuilder registration = new RegistrationBuilder();
            registration.autoResolveMissingFeatures = true;
            registration.registerMethod = registerMethod;
            registration.unregisterMethod = unregisterDelegate;
            registration.holder = holder;
            registration.methodKey = 2436;
            // These checks fail fast on an incomplete builder. Both fields are set just above, so
            // here they pass.
            Requirements.checkArgument("Must set unregister function", registration.unregisterMethod != null);
            Requirements.checkArgument("Must set holder", registration.holder != null);
            CallbackKey key = registration.holder.listenerKey;
            Requirements.checkNotNull(key, "Key must not be null");
            CallbackHolder registeredHolder = registration.holder;
            int methodKey = registration.methodKey;
            ListenerDelegate registerDelegate = new ListenerDelegate(registration,
                    registeredHolder, registration.autoResolveMissingFeatures, methodKey);
            UnregisterCall unregisterCall = new UnregisterCall(27, registration, key);
            Requirements.checkNotNull(registeredHolder.listenerKey, "Listener has already been released.");
            ApiCallManager manager = clientImpl.apiManager;
            TaskSource taskSource = new TaskSource();
            // Attaches the task source to the client's API manager before the registration message
            // is queued.
            manager.attachTask(taskSource, methodKey, clientImpl);
            RegistrationTask task = new RegistrationTask(new RegistrationMethods(registerDelegate, unregisterCall),
                    taskSource);
            AtomicInteger requestCounter = manager.requestCounter;
            RegistrationMessage message = new RegistrationMessage(task, requestCounter.get(), clientImpl);
            Handler handler = manager.handler;
            // Registration is asynchronous: the message goes to the manager's handler and this
            // method returns without waiting, so its outcome is not seen here.
            handler.sendMessage(handler.obtainMessage(8, message));
            return;
        }
        // Reached for a null or blank trip id.
        this.stopSelf();
    }

    /**
     * discardPending is false for ACTION_STOP and true for ACTION_CANCEL or a missing permission.
     * It is passed on unchanged to the block that ends the trip.
     */
    private final void stopRecording(boolean discardPending) {
        // Captured before activeTripId is cleared below, so the end block still gets the id.
        String tripId = this.activeTripId;
        FusedLocationClient client = this.fusedLocationClient;
        if (client == null) {
            PropertyChecks.throwUninitialized("fusedLocationClient");
            throw null;
        }

        // stop location updates for the callback
        TripLocationCallback locationCallback = this.callback;
        PendingTask removal = ((LocationClientImpl) client).unregisterListener(
                ListenerKeys.createListenerKey(locationCallback, LocationProviderClient.class.getSimpleName()), 2418);
        TaskContinuations continuation = TaskContinuations.IGNORE_RESULT;
        PendingTask result = new PendingTask();
        TaskWrapper wrapper = new TaskWrapper(ExecutorHolder.DEFAULT_EXECUTOR, continuation, result, 0);
        removal.listeners.add(wrapper);
        removal.flushIfComplete();
        this.activeTripId = null;
        // The trip's end can't be cancelled: stopSelf below destroys the service, and onDestroy
        // cancels the scope, maybe before the end is written.
        if (tripId != null) {
            CoroutineLauncher.launch(this.serviceScope, NonCancellable.INSTANCE, null,
                    new StopRecordingBlock(this, tripId, discardPending, null), 3);
        }

        // This also removes the notification.
        this.stopForeground(STOP_FOREGROUND_REMOVE);
        this.stopSelf();
    }

    private final boolean hasLocationPermission() {
        // Either fine or coarse location permission is enough.
        return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    private final void createNotificationChannel() {
        // IMPORTANCE_LOW lets the ongoing notification show without making a sound.
        NotificationManager manager = this.getSystemService(NotificationManager.class);
        // Creating a channel that already exists is harmless, so this can run on every onCreate.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Trip recording", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("Visible while an approved business trip is being recorded.");
        manager.createNotificationChannel(channel);
    }
}
