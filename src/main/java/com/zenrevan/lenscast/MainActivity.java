/*
 * Sets up the main screen: it picks a system-bar strategy by API level and caches it for the
 * process, attaches a hidden probe view to the decor view once, and applies the bars. It then
 * links the camera provider and a lifecycle observer to this activity and forwards any
 * "navigate_to" extra to navigationEvents before setting the UI content. onNewIntent forwards the
 * same extra from later intents, so a destination given at launch and one given to the running
 * activity both reach the same event source.
 */
package com.zenrevan.lenscast;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import unnamed.Api29SystemBarsImpl;
import unnamed.Api30SystemBarsImpl;
import unnamed.Api35SystemBarsImpl;
import unnamed.AppContextHolder;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.CameraLifecycleObserver;
import unnamed.CameraProvider;
import unnamed.ColorTransform;
import unnamed.ContentHost;
import unnamed.DispatchLambda;
import unnamed.DispatcherHandle;
import unnamed.EdgeToEdgeStrategy;
import unnamed.FlowBuilders;
import unnamed.FontFamilySpec;
import unnamed.LegacySystemBarsImpl;
import unnamed.OreoSystemBarsImpl;
import unnamed.OverflowPolicy;
import unnamed.PieSystemBarsImpl;
import unnamed.SystemBarColors;
import unnamed.SystemBarsController;
import unnamed.SystemBarsProbeView;

public final class MainActivity extends BaseActivity {

    public static final int NO_REQUEST = 0;

    /**
     * The single source of navigation destinations. onCreate and onNewIntent both emit the
     * "navigate_to" string into it. It is created with 8, 1 and the DROP_OLDEST overflow policy.
     */
    public final DispatcherHandle navigationEvents =
            FlowBuilders.create(8, 1, OverflowPolicy.DROP_OLDEST);

    /**
     * This is the same object as navigationEvents, not a copy, so subscribers on either field see
     * the same emissions.
     */
    public final DispatcherHandle navigationEventsAlias = this.navigationEvents;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarColors lightColors = new SystemBarColors(
                0,
                0,
                new ColorTransform((byte) 27)
        );
        SystemBarColors darkColors = new SystemBarColors(
                0xE6FFFFFF,
                0x801B1B1B,
                new ColorTransform((byte) 27)
        );

        Window window = this.getWindow();
        View decorView = window.getDecorView();

        // The system-bar implementation is chosen once per process by API level.
        EdgeToEdgeStrategy strategy = ArrayUtils.edgeToEdgeImpl;
        // Only the first activity created in the process takes this branch, because later ones
        // find the static already set. Example: on an API 33 device, 33 fails the >= 35 test and
        // passes >= 30, so Api30SystemBarsImpl is stored and reused.
        if (strategy == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                strategy = new Api35SystemBarsImpl();
            } else if (sdk >= 30) {
                strategy = new Api30SystemBarsImpl();
            } else if (sdk >= 29) {
                strategy = new Api29SystemBarsImpl();
            } else if (sdk >= 28) {
                strategy = new PieSystemBarsImpl();
            } else if (sdk >= 26) {
                strategy = new OreoSystemBarsImpl();
            } else {
                strategy = new LegacySystemBarsImpl();
            }
            ArrayUtils.edgeToEdgeImpl = strategy;
        }

        SystemBarsController listener = new SystemBarsController(
                strategy,
                lightColors,
                darkColors,
                this,
                decorView,
                (byte) 1
        );

        // The loop looks through the decor view's direct children for one tagged with an
        // EdgeToEdgeStrategy, which is how the probe added below marks itself. This keeps the
        // probe from being added twice to the same decor view. getChildAt should not return null
        // for an index below getChildCount, so the throw only guards that assumption.
        ViewGroup viewGroup = (ViewGroup) decorView;
        boolean hasEdgeToEdgeTag = false;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int index = i;
            View child = viewGroup.getChildAt(index);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            Object tag = child.getTag();
            if (tag instanceof EdgeToEdgeStrategy) {
                hasEdgeToEdgeTag = true;
                break;
            }
        }
        // The probe is GONE and set not to draw, so it takes no space and paints nothing. Its tag
        // holds the strategy so that the scan above can recognise it.
        if (!hasEdgeToEdgeTag) {
            Context context = viewGroup.getContext();
            View sentinel = new SystemBarsProbeView(listener, context);
            sentinel.setTag(strategy);
            sentinel.setVisibility(View.GONE);
            sentinel.setWillNotDraw(true);
            viewGroup.addView(sentinel);
        }

        listener.run();

        strategy.apply(this.getWindow());
        Application application = this.getApplication();
        application.getClass();
        // Both casts depend on the running Application being MainApplication, or a
        // ClassCastException ends onCreate here. The provider keeps a reference to this activity
        // as hostActivity.
        AppContextHolder appContextHolder = (AppContextHolder) application;
        CameraProvider cameraProvider = ((MainApplication) appContextHolder).cameraProvider();
        cameraProvider.getClass();
        cameraProvider.hostActivity = this;
        this.lifecycleRegistry.addObserver(new CameraLifecycleObserver(
                appContextHolder,
                this
        ));
        Intent startIntent = this.getIntent();
        if (startIntent != null) {
            String navExtra = startIntent.getStringExtra("navigate_to");
            // The extra is removed before it is emitted, so later reads of this same Intent object
            // through getIntent no longer see the destination.
            if (navExtra != null) {
                startIntent.removeExtra("navigate_to");
                this.navigationEvents.emit(navExtra);
            }
        }
        DispatchLambda contentFunction = new DispatchLambda(appContextHolder, (byte) 8);
        FontFamilySpec composableContent =
                new FontFamilySpec(947749897, true, contentFunction);
        // Content is set last, after the camera provider, the observer and any pending navigation
        // event are already in place.
        ContentHost.setContent(this, composableContent);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // getClass throws NullPointerException at once on a null intent. setIntent makes later
        // getIntent calls return this newest intent instead of the launch one.
        intent.getClass();
        super.onNewIntent(intent);
        this.setIntent(intent);
        String navExtra = intent.getStringExtra("navigate_to");
        if (navExtra != null) {
            intent.removeExtra("navigate_to");
            this.navigationEvents.emit(navExtra);
        }
    }
}
