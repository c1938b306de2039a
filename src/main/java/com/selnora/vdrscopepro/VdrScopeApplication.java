package com.selnora.vdrscopepro;

import android.app.Application;

import androidx.work.PeriodicWorkRequest;
import androidx.work.Tracer;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import com.selnora.vdrscopepro.work.MaintenanceWorker;

import unnamed.AppContainer;
import unnamed.AppInitializer;
import unnamed.CancelOperation;
import unnamed.ContextCombiner;
import unnamed.CoroutineDefaults;
import unnamed.CoroutineLauncher;
import unnamed.CrashReportingHandler;
import unnamed.DispatcherBase;
import unnamed.EnqueueOperation;
import unnamed.EventLogger;
import unnamed.JobHandle;
import unnamed.LazyInitializer;
import unnamed.LazyValue;
import unnamed.OperationLauncher;
import unnamed.PeriodicRequestBuilder;
import unnamed.ScopeFactory;
import unnamed.StartupJob;
import unnamed.SupervisorJobs;
import unnamed.TaskScope;
import unnamed.WorkRequestBuilder;

/**
 * Process-wide application. It owns the lazily built AppContainer and a coroutine scope that lives
 * for the whole process.
 */
public final class VdrScopeApplication extends android.app.Application {
    public static final int $stable = 8;
    @org.jetbrains.annotations.NotNull()
    private final LazyValue container;
    @org.jetbrains.annotations.NotNull()
    private final TaskScope appScope;
    
    public VdrScopeApplication() {
        super();
        LazyInitializer initializer = new LazyInitializer(this, 29);
        // The container is built on the first getContainer call, under a lock, so concurrent first
        // calls share one AppContainer.
        container = new LazyValue(initializer);
        JobHandle supervisorJob = SupervisorJobs.create();
        DispatcherBase dispatcher = CoroutineDefaults.dispatcher;
        // The scope is never cancelled here. Jobs launched in it can outlive any single activity.
        appScope = ScopeFactory.create(ContextCombiner.combine(supervisorJob, dispatcher));
    }
    
    public static AppContainer createContainer(VdrScopeApplication application) {
        return newContainer(application);
    }
    
    private static final AppContainer newContainer(VdrScopeApplication application) {
        return new AppContainer(application);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final AppContainer getContainer() {
        return (AppContainer) container.getValue();
    }
    
    @java.lang.Override()
    public void onCreate() {
        super.onCreate();
        try {
            AppInitializer.initialize(this);
        } catch (Throwable e) {
            // Initialization failures are ignored so that the app still starts.
        }
        EventLogger eventLogger = getContainer().eventLogger.getValue();
        // The current default handler is read before it is replaced and is handed to the crash
        // handler. Swapping these two lines would lose it.
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportingHandler(eventLogger, defaultHandler));
        getContainer().eventLogger.getValue().record("application_start", "success", 0L);
        CoroutineLauncher.launch(appScope, null, null, new StartupJob(this, null, 4), 3);
        // This call only cancels work queued under the unique name "dispatcher-sync". It enqueues
        // nothing.
        scheduleDispatcherSync();
        scheduleMaintenance();
        getContainer().startupTask.getValue().start();
    }
    
    public final void scheduleDispatcherSync() {
        WorkManagerImpl scheduler = WorkManagerImpl.getInstance(this);
        Tracer tracer = scheduler.getConfiguration().getTracer();
        String label = "CancelWorkByName_".concat("dispatcher-sync");
        SerialExecutor executor = scheduler.getWorkTaskExecutor().getSerialTaskExecutor();
        OperationLauncher.launch(tracer, label, executor, new CancelOperation(scheduler, 0));
    }
    
    private final void scheduleMaintenance() {
        // The period set below is in milliseconds: 24 × 60 × 60 × 1000 = 86400000.
        WorkRequestBuilder builder = new PeriodicRequestBuilder(MaintenanceWorker.class, 1);
        // Repeat every 24 hours.
        ((WorkSpec) builder.workSpec).setPeriodic(86400000L);
        PeriodicWorkRequest request = (PeriodicWorkRequest) builder.build();
        WorkManagerImpl scheduler = WorkManagerImpl.getInstance(this);
        Tracer tracer = scheduler.getConfiguration().getTracer();
        // The unique name "field-data-maintenance" ties every enqueue from each app start to the
        // same periodic job.
        String label = "enqueueUniquePeriodic_".concat("field-data-maintenance");
        SerialExecutor executor = scheduler.getWorkTaskExecutor().getSerialTaskExecutor();
        OperationLauncher.launch(tracer, label, executor, new EnqueueOperation(25, scheduler, request));
    }
}
