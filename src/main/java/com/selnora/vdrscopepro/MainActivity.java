package com.selnora.vdrscopepro;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.selnora.vdrscope.client.R;

import unnamed.AppCompatSavedStateProvider;
import unnamed.BarStyle;
import unnamed.CompatActivity;
import unnamed.ComposableContent;
import unnamed.ComposeHostView;
import unnamed.ContextAvailableCallback;
import unnamed.DarkModeDetector;
import unnamed.EdgeToEdgeApplier;
import unnamed.EdgeToEdgeHelperView;
import unnamed.EdgeToEdgeHolder;
import unnamed.EdgeToEdgeImplApi28;
import unnamed.EdgeToEdgeImplApi29;
import unnamed.EdgeToEdgeImplApi30;
import unnamed.EdgeToEdgeImplApi35;
import unnamed.EdgeToEdgeImplBase;
import unnamed.LayoutDefaults;
import unnamed.MainActivityContent;

/**
 * Entry activity. It applies edge-to-edge bar styling to the window, then installs the Compose
 * content.
 */
public final class MainActivity extends CompatActivity {
    public static final int $stable = 8;
    
    public MainActivity() {
        super();
        // This runs in the constructor, not onCreate, so the provider is registered before
        // onCreate restores saved state under this key.
        getSavedStateRegistry().registerSavedStateProvider("androidx:appcompat", new AppCompatSavedStateProvider(this));
        addOnContextAvailableListener(new ContextAvailableCallback(this));
    }
    
    @java.lang.Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BarStyle statusBarStyle = new BarStyle(0, 0, new DarkModeDetector(7));
        BarStyle navigationBarStyle = new BarStyle(EdgeToEdgeHolder.defaultLightScrim,
                EdgeToEdgeHolder.defaultDarkScrim, new DarkModeDetector(7));
        View decorView = getWindow().getDecorView();
        // The implementation is chosen once per process and cached in a static field. Later
        // activities reuse it without checking the SDK level again.
        EdgeToEdgeImplBase impl = EdgeToEdgeHolder.impl;
        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            // Versions are checked from newest to oldest, so each device gets the newest
            // implementation its API level allows.
            if (sdk >= 35) {
                impl = new EdgeToEdgeImplApi35();
            } else if (sdk >= 30) {
                impl = new EdgeToEdgeImplApi30();
            } else if (sdk >= 29) {
                impl = new EdgeToEdgeImplApi29();
            } else if (sdk >= 28) {
                impl = new EdgeToEdgeImplApi28();
            } else {
                impl = new EdgeToEdgeImplBase();
            }
            EdgeToEdgeHolder.impl = impl;
        }
        EdgeToEdgeApplier applier = new EdgeToEdgeApplier(impl, statusBarStyle, navigationBarStyle, this, decorView, 1);
        ViewGroup decorGroup = (ViewGroup) decorView;
        // The hidden helper view is added once; it is recognised by its tag.
        boolean helperAttached = false;
        for (int i = 0; i < decorGroup.getChildCount(); i++) {
            View child = decorGroup.getChildAt(i);
            if (child == null) {
                // A null child at an index below getChildCount is treated like an index out of
                // range.
                throw new IndexOutOfBoundsException();
            }
            if (child.getTag() instanceof EdgeToEdgeImplBase) {
                helperAttached = true;
                break;
            }
        }
        if (!helperAttached) {
            View helperView = new EdgeToEdgeHelperView(applier, decorGroup.getContext());
            // The tag must be an EdgeToEdgeImplBase, because the scan above looks for that type.
            // Any other tag would add a second helper each time onCreate runs.
            helperView.setTag(impl);
            // GONE plus willNotDraw means the helper takes no layout space and never draws.
            helperView.setVisibility(View.GONE);
            helperView.setWillNotDraw(true);
            decorGroup.addView(helperView);
        }
        applier.run();
        Window window = getWindow();
        impl.applyToWindow(window);
        ViewGroup.LayoutParams layoutParams = LayoutDefaults.contentLayoutParams;
        View existingChild = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView;
        if (existingChild instanceof ComposeHostView) {
            existingView = (ComposeHostView) existingChild;
        } else {
            existingView = null;
        }
        ComposableContent content = MainActivityContent.content;
        // When a ComposeHostView is already the content child, only its content is replaced. The
        // owner tags and setContentView below are skipped.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeHostView composeView = new ComposeHostView(this);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View rootView = getWindow().getDecorView();
        // Each owner is set only if the view tree has none yet, so an existing owner is never
        // overwritten.
        if (ViewTreeLifecycleOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(composeView, layoutParams);
    }
}
