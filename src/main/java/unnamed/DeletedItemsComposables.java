/*
 * Builds the trash screen and, separately, looks up a protobuf extension registry by reflection.
 * DeletedItemsContent collects three trashed-entity flows from AppViewModel, maps projects, sites
 * and media into one remembered TrashedItem list, shows it in a lazy column inside a box, and
 * shows a confirmation dialog while a remembered flag is true. The list content and the dialog
 * buttons share the remembered selection list and dialog flag. loadRegistry resolves a loader
 * class by name and returns null when that class is missing.
 */
package unnamed;

import androidx.compose.runtime.State;
import com.selnora.vdrscopepro.data.local.MediaAssetEntity;
import com.selnora.vdrscopepro.data.local.ProjectEntity;
import com.selnora.vdrscopepro.data.local.SiteEntity;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class DeletedItemsComposables {

    /**
     * The changed argument carries the caller's change bits for the parameters, and the same
     * arguments are handed to the update scope at the end so this function can be run again on its
     * own.
     */
    public static final void DeletedItemsContent(AppViewModel viewModel, Modifier modifier, tx composerImpl, int changed) {
        composerImpl.b0(-2058393971);
        // Each parameter adds one of two bits. For example, with changed 0, an unchanged viewModel
        // (2) and an unchanged modifier (16), mask is 18.
        int mask = changed | (composerImpl.h(viewModel) ? 4 : 2) | (composerImpl.f(modifier) ? 32 : 16);

        // With mask 18, masking with 0x13 gives 18, so the second argument is false. When S
        // returns false, the whole body is skipped and V() runs instead.
        if (composerImpl.S(mask & 1, (mask & 0x13) != 18)) {

            // Each state is read again on every pass, so a new emission from any of the three
            // flows shows up in the lists below.
            State<Object> projectsState = FlowStates.collectAsState(viewModel.trashedProjects, composerImpl);
            State<Object> sitesState = FlowStates.collectAsState(viewModel.trashedSites, composerImpl);
            State<Object> mediaState = FlowStates.collectAsState(viewModel.trashedMedia, composerImpl);

            // P returns yp0.a only when the slot is still empty, so the empty selection list is
            // created once and kept across recompositions.
            Object selectionSlot = composerImpl.P();
            if (selectionSlot == yp0.a) {
                selectionSlot = States.mutableStateOf(CollectionsKt.emptyList());
                composerImpl.j0(selectionSlot);
            }
            i33 selectionState = (i33) selectionSlot;

            // The dialog flag starts false and persists the same way. The list content, the
            // dismiss action and both buttons all write to this one state.
            Object showDialogSlot = composerImpl.P();
            if (showDialogSlot == yp0.a) {
                showDialogSlot = States.mutableStateOf(false);
                composerImpl.j0(showDialogSlot);
            }
            i33 showDialogState = (i33) showDialogSlot;

            List projectsList = (List) projectsState.getValue();
            List sitesList = (List) sitesState.getValue();
            List mediaList = (List) mediaState.getValue();

            // Bitwise | instead of || makes all three f calls run on every pass, even after an
            // earlier one has already reported a change.
            boolean shouldRecompute = composerImpl.f(projectsList) |
                    composerImpl.f(sitesList) |
                    composerImpl.f(mediaList);

            Object itemsSlot = composerImpl.P();
            // The combined list is rebuilt only when one of the three lists changed or on first
            // composition; otherwise the remembered list is reused.
            if (shouldRecompute || itemsSlot == yp0.a) {
                List projects = (List) projectsState.getValue();
                // Presized to the project count, falling back to 10 when the size is unknown.
                Collection projectsDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(projects, 10));

                for (Object projectItem : projects) {
                    ProjectEntity proj = (ProjectEntity) projectItem;
                    // Ids carry a type prefix, for example project id 7 becomes "project:7", so
                    // projects, sites and media with equal ids stay distinct in the combined list.
                    String id = Intrinsics.stringPlus("project:", proj.getId());
                    String name = proj.getName();
                    Long trashedAt = proj.getTrashedAt();

                    // The thumbnail is the first media asset with a matching project id whose file
                    // exists on disk, or null. This scans every media item for every project and
                    // checks the disk each time.
                    String matchedMediaPath = null;
                    Iterable mediaIter = (Iterable) mediaState.getValue();
                    for (Object mediaItem : mediaIter) {
                        MediaAssetEntity media = (MediaAssetEntity) mediaItem;
                        if (Intrinsics.areEqual(media.getProjectId(), proj.getId()) && new File(media.getFilePath()).exists()) {
                            matchedMediaPath = media.getFilePath();
                            break;
                        }
                    }

                    // The same action class is built with modes 0 and 1. These go in as the item's
                    // sixth and seventh arguments.
                    ProjectTrashAction restoreCallback = new ProjectTrashAction(viewModel, proj, 0);
                    ProjectTrashAction purgeCallback = new ProjectTrashAction(viewModel, proj, 1);

                    projectsDestination.add(new TrashedItem(
                            id,
                            name,
                            "Deleted project",
                            trashedAt,
                            matchedMediaPath,
                            restoreCallback,
                            purgeCallback
                    ));
                }
                List projectItems = (List) projectsDestination;

                Iterable sitesIter = (Iterable) sitesState.getValue();
                Collection sitesDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(sitesIter, 10));

                for (Object siteItem : sitesIter) {
                    SiteEntity site = (SiteEntity) siteItem;
                    String id = Intrinsics.stringPlus("site:", site.getId());
                    String name = site.getName();
                    Long trashedAt = site.getTrashedAt();

                    // The same first-existing-file search as for projects, matched on the site id
                    // instead.
                    String matchedMediaPath = null;
                    Iterable mediaIter2 = (Iterable) mediaState.getValue();
                    for (Object mediaItem2 : mediaIter2) {
                        MediaAssetEntity media = (MediaAssetEntity) mediaItem2;
                        if (Intrinsics.areEqual(media.getSiteId(), site.getId()) && new File(media.getFilePath()).exists()) {
                            matchedMediaPath = media.getFilePath();
                            break;
                        }
                    }

                    SiteTrashAction restoreCallback2 = new SiteTrashAction(viewModel, site, 0);
                    SiteTrashAction purgeCallback2 = new SiteTrashAction(viewModel, site, 1);

                    sitesDestination.add(new TrashedItem(
                            id,
                            name,
                            "Deleted site",
                            trashedAt,
                            matchedMediaPath,
                            restoreCallback2,
                            purgeCallback2
                    ));
                }
                List siteItems = (List) sitesDestination;

                List media = (List) mediaState.getValue();
                Collection mediaDestination = new ArrayList(CollectionsKt.collectionSizeOrDefault(media, 10));

                for (Object mediaItem3 : media) {
                    MediaAssetEntity media3 = (MediaAssetEntity) mediaItem3;
                    String id = Intrinsics.stringPlus("media:", media3.getId());
                    String name = media3.getFileName();
                    // A null or blank file name is shown as "Evidence".
                    if (NullableStrings.isNullOrBlank(name)) {
                        name = "Evidence";
                    }
                    Long trashedAt = media3.getTrashedAt();
                    // Unlike projects and sites, a media item passes its own path through without
                    // checking whether the file exists.
                    String filePath = media3.getFilePath();

                    // Media actions use modes 2 and 3, not the 0 and 1 used for project and site
                    // actions.
                    MediaTrashAction restoreCallback3 = new MediaTrashAction(viewModel, media3, 2);
                    MediaTrashAction purgeCallback3 = new MediaTrashAction(viewModel, media3, 3);

                    mediaDestination.add(new TrashedItem(
                            id,
                            name,
                            "Deleted evidence",
                            trashedAt,
                            filePath,
                            restoreCallback3,
                            purgeCallback3
                    ));
                }
                List mediaItems = (List) mediaDestination;

                // The combined order is all projects, then all sites, then all media, each keeping
                // its flow's order.
                itemsSlot = CollectionsKt.plus(projectItems, siteItems);
                itemsSlot = CollectionsKt.plus((List) itemsSlot, mediaItems);
                composerImpl.j0(itemsSlot);
            }
            List itemsList = (List) itemsSlot;

            // The box wraps the caller's modifier and places its children at the top start.
            h03 outerModifier = al6.f(ih4.c, modifier);
            BoxLayoutPolicy measurePolicy = BoxComposables.boxMeasurePolicy(Alignment.TOP_START, false);
            int idHash = Long.hashCode(composerImpl.T);
            uk3 applyScope = composerImpl.l();
            h03 chainedModifier = fu7.c(composerImpl, outerModifier);

            // d0 opens the box node, and the S flag then chooses between creating it with rp0.b
            // and reusing the existing node. The p(true) below closes it.
            lq0 applyNodeSlot = rp0.b;
            composerImpl.d0();
            if (composerImpl.S) {
                composerImpl.k(applyNodeSlot);
            } else {
                composerImpl.m0();
            }

            // Writes the measure policy, the local scope, the composite hash and the modifier into
            // the box node.
            ja6.c(rp0.f, composerImpl, measurePolicy);
            ja6.c(rp0.e, composerImpl, applyScope);
            ja6.c(rp0.g, composerImpl, idHash);
            ja6.b(composerImpl, rp0.h);
            ja6.c(rp0.d, composerImpl, chainedModifier);

            // Of the four padding values, only the fourth is nonzero, at 32.
            tg3 listPadding = al6.c(0.0f, 0.0f, 0.0f, 32.0f, 7);

            // The list content lambda is remembered and rebuilt only when itemsList differs, so an
            // unchanged list reuses the previous lambda.
            boolean hasListChanged = composerImpl.h(itemsList);
            Object lazyContentLambda = composerImpl.P();
            if (hasListChanged || lazyContentLambda == yp0.a) {
                lazyContentLambda = new TrashListContent(itemsList, selectionState, showDialogState, 24);
                composerImpl.j0(lazyContentLambda);
            }

            LazyColumnComposables.lazyColumn(
                    null,
                    null,
                    listPadding,
                    null,
                    null,
                    null,
                    false,
                    null,
                    (rv1) lazyContentLambda,
                    composerImpl,
                    384,
                    507
            );
            composerImpl.p(true);

            // The dialog reads the same remembered flag that the list content sets.
            boolean showState = (Boolean) showDialogState.getValue();
            if (showState) {
                // Each branch opens a group with its own key and closes it with p(false), so
                // showing and hiding the dialog does not mix up the slots of the two branches.
                composerImpl.a0(1863452091);
                Object onDismissSlot = composerImpl.P();
                if (onDismissSlot == yp0.a) {
                    // The dismiss action is created once and stored, and only receives the dialog
                    // flag.
                    onDismissSlot = new DismissDialogAction(showDialogState, 5);
                    composerImpl.j0(onDismissSlot);
                }
                pv1 onDismiss = (pv1) onDismissSlot;

                // The confirm button gets the same itemsList and selection state as the list, so
                // it acts on what the user selected.
                var confirmContent = wt7.b(
                        -583256608,
                        new ConfirmButtonContent(itemsList, selectionState, showDialogState, 2),
                        composerImpl
                );

                var dismissContent = wt7.b(
                        397698206,
                        new DismissButtonContent(showDialogState, 9),
                        composerImpl
                );

                AlertDialogComposables.alertDialog(
                        onDismiss,
                        confirmContent,
                        null,
                        dismissContent,
                        null,
                        TrashDialogTexts.title,
                        TrashDialogTexts.text,
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        null,
                        composerImpl,
                        1772598,
                        16276
                );
                composerImpl.p(false);
            } else {
                composerImpl.a0(1932945461);
                composerImpl.p(false);
            }
        } else {
            // Reached when the parameter check allows skipping, so none of the states, the list or
            // the dialog are touched.
            composerImpl.V();
        }

        // t() may return null. When it does not, the original changed bits, not mask, go to the
        // rerun action.
        ScopeUpdateScope updateScope = composerImpl.t();
        if (updateScope != null) {
            updateScope.block = new RecomposeAction(viewModel, modifier, changed, 3);
        }
    }

    /**
     * Resolves an ExtensionRegistryLite by reflection. It returns null when the loader class
     * cannot be found, and wraps any reflective failure in IllegalStateException.
     */
    public static ExtensionRegistryLite loadRegistry() {
        Class requiredClass = ExtensionRegistryLite.class;
        ClassLoader classLoader = DeletedItemsComposables.class.getClassLoader();
        String loaderClassName;
        // requiredClass is fixed to ExtensionRegistryLite, so this first branch is always taken
        // and the fixed loader name is used.
        if (requiredClass.equals(ExtensionRegistryLite.class)) {
            loaderClassName = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader";
        } else if (requiredClass.getPackage().equals(DeletedItemsComposables.class.getPackage())) {
            loaderClassName = requiredClass.getPackage().getName() + ".BlazeGenerated" + requiredClass.getSimpleName() + "Loader";
        } else {
            RegistryLoaderFailures.unsupportedClass(requiredClass.getName());
            return null;
        }
        try {
            // Loads and initializes the named class through this class's loader. A missing class
            // goes to the fallback below.
            Class<?> loaderClass = Class.forName(loaderClassName, true, classLoader);
            try {
                // A public no-argument constructor is required. Each reflective failure while
                // creating the instance becomes an IllegalStateException.
                RegistryLoaderFailures.castFailed(loaderClass.getConstructor().newInstance());
            } catch (NoSuchMethodException reflectiveException) {
                throw new IllegalStateException(reflectiveException);
            } catch (InstantiationException reflectiveException) {
                throw new IllegalStateException(reflectiveException);
            } catch (IllegalAccessException reflectiveException) {
                throw new IllegalStateException(reflectiveException);
            } catch (InvocationTargetException reflectiveException) {
                throw new IllegalStateException(reflectiveException);
            }
        } catch (ClassNotFoundException loaderNotFound) {
            Iterator iterator;
            try {
                // The iterated array has zero elements, so the loop below does not run and
                // loaderInstances stays empty.
                iterator = Arrays.asList(new DeletedItemsComposables[0]).iterator();
            } catch (Throwable errorObj) {
                throw new ServiceConfigurationError(errorObj.getMessage(), errorObj);
            }

            final ArrayList loaderInstances = new ArrayList();

            while (iterator.hasNext()) {
                try {
                    if (iterator.next() != null) {
                        throw new ClassCastException();
                    }
                } catch (ServiceConfigurationError serviceError) {
                    Logger.getLogger(ExtensionRegistryLoader.class.getName())
                            .logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load",
                                    "Unable to load " + requiredClass.getSimpleName(), serviceError);
                    continue;
                }
                throw null;
            }

            // One loader is returned directly, none gives null, and several are merged through a
            // static combine(Collection) on the required class.
            if (loaderInstances.size() == 1) {
                return (ExtensionRegistryLite) loaderInstances.get(0);
            } else if (loaderInstances.size() == 0) {
                return null;
            } else {
                try {
                    return (ExtensionRegistryLite) requiredClass.getMethod("combine", new Class[]{Collection.class}).invoke(null, loaderInstances);
                } catch (NoSuchMethodException reflectiveException) {
                    throw new IllegalStateException(reflectiveException);
                } catch (IllegalAccessException reflectiveException) {
                    throw new IllegalStateException(reflectiveException);
                } catch (InvocationTargetException reflectiveException) {
                    throw new IllegalStateException(reflectiveException);
                }
            }
        }
        // Reached only if castFailed returns after the loader class was found.
        throw null;
    }
}
