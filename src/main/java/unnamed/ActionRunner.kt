/*
 * Bundles many small callbacks into one callable object. The four untyped arguments are cast back
 * to concrete types according to caseIndex, and invoke() runs the matching branch. The branches
 * build camera objects under trace timing, commit transform, unit, date and text edits to Compose
 * state, open and close dialogs and selections, launch view-model coroutines for media, project,
 * site and report work, create and share a one-asset PDF report, and move WorkManager work into a
 * foreground service. The secondary constructors put typed values into the slot order that their
 * branch casts back from. A caseIndex paired with the wrong argument types fails with
 * ClassCastException only when invoke() runs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.model.generationalId
import com.selnora.vdrscopepro.VdrScopeApplication
import com.selnora.vdrscopepro.data.local.MediaAssetEntity
import com.selnora.vdrscopepro.data.local.ProjectEntity
import com.selnora.vdrscopepro.data.local.ReportEntity
import com.selnora.vdrscopepro.data.local.SiteEntity
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every slot is typed Any? so that one class can serve every branch, which is why unchecked casts
 * are suppressed. caseIndex values 0 to 17 select a named branch, and any other value falls
 * through to the WorkManager branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class ActionRunner(
    val argN: Any?,
    val argA: Any?,
    val argB: Any?,
    val argC: Any?,
    val caseIndex: Int
) : () -> Any?, pv1 {

    /**
     * Stores the context first and uses case 10, matching branch 10's casts: argN is the Context,
     * argA the view model, argB the dialog flag and argC the asset.
     */
    constructor(viewModel: AppViewModel, dialogState: MutableState<Boolean>, context: Context, entity: MediaAssetEntity) : this(context, viewModel, dialogState, entity, 10)

    /**
     * Reorders to context, threads, component, settings with case 1, because branch 1 reads the
     * component from argB and the settings from argC.
     */
    constructor(component: CameraPipeComponent, context: Context, threads: CameraPipeThreads, pipeConfig: CameraPipeSettings) : this(context, threads, component, pipeConfig, 1)

    /**
     * Case 18 has no branch of its own, so it reaches the else branch, which casts argA to the
     * updater, argB to the UUID, argC to the ForegroundInfo and argN to the Context.
     */
    constructor(updater: WorkForegroundUpdater, uuid: UUID, foregroundInfo: ForegroundInfo, context: Context) : this(context, updater, uuid, foregroundInfo, 18)

    /**
     * Returns the adapter for case 0, the CameraPipe for case 1, Unit for the UI branches and null
     * for the foreground-work branch.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val context = argN as Context
                val threads = argA as CameraPipeThreads
                val dependencies = argB as CameraFactoryDependencies
                val appConfig = argC as CameraAppConfig
                Trace.beginSection("CameraFactoryAdapter#appComponent")
                val startNanos = SystemClock.elapsedRealtimeNanos()
                // Reading a Kotlin Lazy's value runs its initializer on first access, so any
                // creation cost lands inside the timed and traced section.
                val cameraPipe = (dependencies.lazyCameraPipe as Lazy<*>).value as CameraPipe
                val component = CameraAppComponent(context, threads, cameraPipe, appConfig, dependencies.availabilityMonitor as CameraAvailabilityMonitor, dependencies.cameraInteropConfig as CameraInteropConfig)
                val adapter = CameraFactoryAdapter(component)
                // Level 3 is Log.DEBUG. For example, an elapsed time of 2,345,678 ns divided by
                // 1E06 gives 2.345678, which is formatted as "2.346 ms"; a null locale means the
                // number is not localized.
                if (DebugLog.isLoggable(3, "CXCP")) {
                    Log.d(
                        "CXCP",
                        "Created CameraFactoryAdapter in " + String.format(null, "%.3f ms", (SystemClock.elapsedRealtimeNanos() - startNanos) / 1E06)
                    )
                }
                Trace.endSection()
                adapter
            }
            1 -> {
                val component = argB as CameraPipeComponent
                val context = argN as Context
                val threads = argA as CameraPipeThreads
                val pipeConfig = argC as CameraPipeSettings
                // The try/finally ends the trace section even when creation throws, so
                // beginSection and endSection stay paired on this thread.
                val cameraPipe: CameraPipe = try {
                    Trace.beginSection("Create CameraPipe")
                    val startNanos = SystemClock.elapsedRealtimeNanos()
                    val appContext = CameraContexts.applicationContext(context)
                    val executor: Executor = threads.backgroundExecutor
                    val threadConfig = CameraThreadConfig(CameraExecutorConfig(executor), 119)
                    val appConfig = component.appConfig
                    val graphConfig = CameraGraphConfig(appConfig.cameraMetadataConfig as CameraMetadataConfig, appConfig.cameraBackendConfig as AssignmentDaoImpl, pipeConfig)
                    val created = CameraPipes.create(CameraPipeConfig(appContext, threadConfig, graphConfig))
                    if (DebugLog.isLoggable(3, "CXCP")) {
                        Log.d(
                            "CXCP",
                            "Created CameraPipe in " + String.format(null, "%.3f ms", (SystemClock.elapsedRealtimeNanos() - startNanos) / 1E06)
                        )
                    }
                    created
                } finally {
                    Trace.endSection()
                }
                cameraPipe
            }
            2 -> {
                val modeState = argN as MutableState<TransformMode?>
                val settingsState = argA as MutableState<AdjustmentSettings>
                val pointsState = argB as State<List<Offset>>
                val initialState = argC as State<AdjustmentSettings?>
                // A null mode means no transform is open, so the branch only falls through to the
                // reset below.
                when (modeState.value) {
                    null -> {}
                    // Applying the perspective restores the crop from the initial settings, or
                    // clears it if there were no initial settings, so a crop drawn on the old
                    // geometry is not kept.
                    TransformMode.PERSPECTIVE -> {
                        val current = settingsState.value
                        val points = pointsState.value
                        // The untouched default quad means no perspective correction
                        val perspective = if (points != PerspectiveDefaults.corners(0.0f)) points else null
                        val initial = initialState.value
                        settingsState.value = current.copy(perspectivePoints = perspective, crop = initial?.crop)
                    }
                    TransformMode.CROP -> {
                        // Points 0 and 2 are read as opposite corners of the rectangle, so the
                        // list must hold at least three entries or this throws
                        // IndexOutOfBoundsException.
                        val x1 = pointsState.value[0].x
                        val y1 = pointsState.value[0].y
                        val x2 = pointsState.value[2].x
                        val y2 = pointsState.value[2].y
                        val rect = NormalizedRect(x1, y1, x2, y2)
                        // A crop that covers almost the whole image is dropped
                        settingsState.value = settingsState.value.copy(
                            crop = if (x2 - x1 > 0.98f && y2 - y1 > 0.98f) null else rect
                        )
                    }
                }
                // The mode is cleared on every path so that the transform editor closes after each
                // apply.
                modeState.value = null
                Unit
            }
            3 -> {
                val newUnit = argN as String
                val preferences = argA as SharedPreferences
                val scaleState = argB as MutableFloatState
                val unitState = argC as MutableState<String>
                // A positive scale is converted so that it keeps the same physical length in the
                // new unit; zero or a negative scale is left as it is. For example, with an old
                // factor of 10 and a new factor of 1, a scale of 2.5 becomes 25.
                if (scaleState.floatValue > 0.0f) {
                    val scale = scaleState.floatValue.toDouble()
                    scaleState.floatValue = (UnitConverter.unitFactor(unitState.value) * scale / UnitConverter.unitFactor(newUnit)).toFloat()
                }
                unitState.value = newUnit
                // apply() writes the preference asynchronously, while the Compose state already
                // holds the new unit.
                preferences.edit().putString("measure_unit", newUnit).apply()
                Unit
            }
            4 -> {
                val initialValue = argN as Float
                val animationState = argA as TransitionAnimationState
                val targetValue = argB as Float
                val animationSpec = argC as AnimationSpec
                // The animation is rebuilt only when an endpoint changed, so calling this again
                // with the same values does not restart an animation that is running.
                if (initialValue != animationState.initialValue || targetValue != animationState.targetValue) {
                    animationState.initialValue = initialValue
                    animationState.targetValue = targetValue
                    animationState.animation = TargetBasedAnimation(animationSpec, VectorConverters.FLOAT, initialValue, targetValue, null)
                    // Flagging the transition and clearing isFinished makes the new target
                    // animation run; resetSnapshotValue marks the displayed value for a reset.
                    animationState.transition.updateChildrenNeeded.value = true
                    animationState.isFinished = false
                    animationState.resetSnapshotValue = true
                }
                Unit
            }
            5 -> {
                val selectedIds = argN as SnapshotStateList<String>
                val assetsState = argA as State<List<MediaAssetEntity>>
                val viewModel = argB as AppViewModel
                val dialogState = argC as MutableState<Boolean>
                // Each selected id is looked up in the current asset list, and ids with no
                // matching asset are skipped without any error.
                for (id in selectedIds) {
                    val asset = assetsState.value.firstOrNull { it.id == id }
                    if (asset != null) {
                        viewModel.deleteMedia(asset)
                    }
                }
                // The selection is cleared only after the loop, because the loop iterates over
                // this same list.
                selectedIds.clear()
                dialogState.value = false
                Unit
            }
            6 -> {
                val assetsState = argN as State<List<MediaAssetEntity>>
                val selectedIds = argA as SnapshotStateList<String>
                val selectionState = argB as MutableState<List<MediaAssetEntity>>
                val dialogState = argC as MutableState<Boolean>
                // The dialog receives the matching assets in asset-list order, not in the order
                // they were selected.
                selectionState.value = assetsState.value.filter { selectedIds.contains(it.id) }
                dialogState.value = true
                Unit
            }
            7 -> {
                val viewModel = argN as AppViewModel
                val entity = argA as MediaAssetEntity
                val site = argB as SiteEntity
                val dialogState = argC as MutableState<Boolean>
                // The asset is reassigned by copying it with the new siteId, which leaves every
                // other field unchanged.
                AppViewModel.applyMediaChange(viewModel, entity.copy(siteId = site.id))
                dialogState.value = false
                Unit
            }
            8 -> {
                val viewModel = argN as AppViewModel
                val entity = argA as MediaAssetEntity
                val callback = argB as () -> Any?
                val dialogState = argC as MutableState<Boolean>
                val onDone = CallbackLambda(27, callback, dialogState)
                // The task runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = MediaAssetTask(onDone, viewModel, entity, null, 0))
                Unit
            }
            9 -> {
                var text = argN as String
                val textState = argA as MutableState<TextFieldValue>
                val focusState = argB as MutableState<Boolean>
                val pendingState = argC as MutableState<Any?>
                // Non-blank existing text is kept and the new text goes on a new line after it;
                // blank text is replaced. For example, "Crack" plus "Rust" gives "Crack\nRust".
                if (!textState.value.text.isBlank()) {
                    text = textState.value.text + "\n" + text
                }
                val length = text.length
                // A collapsed TextRange at the text length puts the cursor at the end of the
                // combined text.
                textState.value = TextFieldValue(text, TextRange(length, length))
                focusState.value = true
                pendingState.value = null
                Unit
            }
            10 -> {
                val viewModel = argA as AppViewModel
                val dialogState = argB as MutableState<Boolean>
                val context = argN as Context
                val entity = argC as MediaAssetEntity
                // The dialog closes before the checks, so it also closes when access is restricted
                // or no project is active.
                dialogState.value = false
                // With restricted access only the notice is shown and no report is generated.
                if (viewModel.accessState.value is RestrictedAccess) {
                    viewModel.showAccessRestricted()
                } else {
                    val project: ProjectEntity? = viewModel.activeProject.value as ProjectEntity?
                    if (project != null) {
                        val site: SiteEntity? = viewModel.activeSite.value as SiteEntity?
                        val applicationContext = context.applicationContext
                        // This cast requires the application object to be VdrScopeApplication,
                        // which owns the container.
                        val generator = (applicationContext as VdrScopeApplication).container.reportGenerator.value
                        val grouping = ReportGrouping.NONE
                        val branding = WorkspaceSettings("", "", "", "", "", "#0F766E", "")
                        val settings = ReportSettings(
                            "en", true, true, true, true, true,
                            ReportOrder.DEFAULT, grouping, 1, null, "", false, ReportType.GENERAL
                        )
                        // The report runs off the main thread with fixed default settings and
                        // covers only this asset; a failure becomes the report run's status.
                        viewModel.viewModelScope.launch {
                            runCatching {
                                // The generator runs on the IO dispatcher, and withContext returns
                                // its file path to the launching context, where the share intent
                                // is started.
                                withContext(Dispatchers.IO) {
                                    generator.generateReport(
                                        project, site, listOf(entity), grouping, "PDF", "", "",
                                        ReportLayout.COMPACT, branding, settings,
                                        ProgressCallback(null, 22), CancellationCheck(null, 21)
                                    ).filePath
                                }
                            }.onSuccess { filePath ->
                                ShareHelper.shareFile(context, File(filePath), "application/pdf", "Share report card")
                            }.onFailure { error ->
                                viewModel.reportStatus.value = ReportFailed(error.message ?: "Report generation failed")
                            }
                        }
                    }
                }
                Unit
            }
            11 -> {
                val scope = argN as CoroutineScope
                val bitmapState = argA as State<Bitmap?>
                val savingState = argB as MutableState<Boolean>
                val resultState = argC as MutableState<Any?>
                val bitmap = bitmapState.value
                // A null bitmap does nothing. The saving flag is set before the launch so that the
                // UI shows progress at once.
                if (bitmap != null) {
                    savingState.value = true
                    scope.launch(block = BackgroundTask(bitmap, resultState, savingState, null, 14))
                }
                Unit
            }
            12 -> {
                val viewModel = argN as AppViewModel
                val entity = argA as ProjectEntity
                val firstState = argB as MutableState<Any?>
                val secondState = argC as MutableState<Any?>
                val onDone = StatePairCallback(firstState, secondState, 9)
                // The two states are handed to the completion callback that the launched task
                // receives.
                viewModel.viewModelScope.launch(block = ProjectTask(onDone, viewModel, entity, null))
                Unit
            }
            13 -> {
                val viewModel = argN as AppViewModel
                val entity = argA as SiteEntity
                val firstState = argB as MutableState<Any?>
                val secondState = argC as MutableState<Any?>
                val onDone = StatePairCallback(firstState, secondState, 8)
                viewModel.viewModelScope.launch(block = BackgroundTask(onDone, viewModel, entity, null, 3))
                Unit
            }
            14 -> {
                val datePicker = argN as DatePickerState
                val options = argA as ReportOptions
                val pickingStartState = argB as MutableState<Boolean>
                val pickerVisibleState = argC as MutableState<Boolean>
                val selected = datePicker.selectedDateMillis
                // With no date picked, both dates stay unchanged, but the picker still closes and
                // the start flag is reset.
                if (selected != null) {
                    // The start flag decides which bound the picked date fills; the start is
                    // cleared afterwards, so the next pick goes to the end date by default.
                    if (pickingStartState.value) {
                        options.startDateMillis.value = selected
                    } else {
                        options.endDateMillis.value = selected
                    }
                }
                pickingStartState.value = false
                pickerVisibleState.value = false
                Unit
            }
            15 -> {
                val viewModel = argN as AppViewModel
                val entity = argA as ReportEntity
                val firstState = argB as MutableState<Any?>
                val secondState = argC as MutableState<Any?>
                val onDone = StatePairCallback(firstState, secondState, 10)
                viewModel.viewModelScope.launch(block = BackgroundTask(onDone, viewModel, entity, null, 2))
                Unit
            }
            16 -> {
                val viewModel = argN as AppViewModel
                val loadingState = argA as MutableState<Boolean>
                val messageState = argB as MutableState<String>
                val resultState = argC as MutableState<Any?>
                // Loading is set and the old message cleared before the launch, so a stale error
                // is not shown while the task runs.
                loadingState.value = true
                messageState.value = ""
                val onDone = StateTripleCallback(loadingState, resultState, messageState, 20)
                viewModel.viewModelScope.launch(block = ViewModelTask(onDone, viewModel, null, null, 0))
                Unit
            }
            17 -> {
                val lockedState = argN as State<Boolean>
                val scope = argA as CoroutineScope
                val snackbarHostState = argB as SnackbarHostState
                val dialogState = argC as MutableState<EditDialog?>
                // While the role is locked, a snackbar explains why instead of opening the role
                // editor.
                if (lockedState.value) {
                    Snackbars.show(scope, snackbarHostState, "Role changes must be made by an organization administrator.")
                } else {
                    dialogState.value = EditDialog.ROLE
                }
                Unit
            }
            else -> {
                val updater = argA as WorkForegroundUpdater
                val uuid = argB as UUID
                val foregroundInfo = argC as ForegroundInfo
                val context = argN as Context
                val workSpecId = uuid.toString()
                val workSpec = (updater.workSpecDao as WorkSpecDao).getWorkSpec(workSpecId)
                // A missing or finished work spec means the worker has already returned its
                // Result, so this branch throws IllegalStateException.
                if (workSpec != null && !workSpec.state.isFinished) {
                    val processor = updater.processor
                    // The processor lock guards the two work maps and the shared wake lock, so
                    // moving the wrapper between maps happens as one step.
                    synchronized(processor.lock) {
                        Logger.get().debug(WorkProcessor.TAG, "Moving WorkSpec ($workSpecId) to the foreground")
                        // If the work is not in the enqueued map, the move and the service start
                        // are skipped, but the notify intent below is still sent.
                        val wrapper = processor.enqueuedWorkMap.remove(workSpecId) as WorkerWrapper?
                        if (wrapper != null) {
                            // One wake lock is created and acquired only when none is held, and
                            // all foreground work shares it.
                            if (processor.foregroundLock == null) {
                                val wakeLock = WakeLocks.newWakeLock(processor.appContext, "ProcessorForegroundLck")
                                processor.foregroundLock = wakeLock
                                wakeLock.acquire()
                            }
                            processor.foregroundWorkMap.put(workSpecId, wrapper)
                            // The start intent is built from the wrapper's own spec id and
                            // generation, so the service tracks that generation of the work.
                            val startIntent = SystemForegroundDispatcher.createStartForegroundIntent(processor.appContext, wrapper.workSpec.generationalId(), foregroundInfo)
                            processor.appContext.startForegroundService(startIntent)
                        }
                    }
                    val generationalId = workSpec.generationalId()
                    // The notify intent carries the notification, its id and service type, plus
                    // the work spec id and generation taken from workSpec.generationalId().
                    val intent = Intent(context, SystemForegroundService::class.java)
                    intent.action = "ACTION_NOTIFY"
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                    intent.putExtra("KEY_GENERATION", generationalId.generation)
                    // startService hands the notification to the running foreground service, which
                    // posts it for this work spec.
                    context.startService(intent)
                } else {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                // This branch returns null, unlike the UI branches, which return Unit.
                null
            }
        }
    }
}
