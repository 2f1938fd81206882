/*
 * Starts MainActivity on the automation route through a navigate_to intent extra, opens the rule
 * editor dialog, and adds a torch action through the action picker. It then walks the editor's
 * Compose layout tree depth first and collects the name of every VectorPainter found among its
 * modifiers' inspector values. The test passes when Filled.FlashlightOn is among the names. root
 * finds the Compose host inside the dialog's view hierarchy, and collectIcons descends from its
 * root layout node.
 */
package com.zenrevan.lenscast.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.layout.ModifierInfo;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.InspectableValue;
import androidx.compose.ui.platform.ValueElement;
import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import standin.AndroidKeyStoreProvider;
import unnamed.DetectionModelStore;

/**
 * From the app's start, the rule editor's torch action card shows the icon catalog's torch icon
 * (the vector it paints is Filled.FlashlightOn), not the placeholder.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomationIconTest {

    @Test
    public void theTorchActionCardShowsTheCatalogsTorchIcon() {
        AndroidKeyStoreProvider.install();
        // Model downloads started by the app go to port 9 on the loopback address, not out to the
        // network.
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite");
        ScreenProbe.INSTANCE.releaseUiDispatcher();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The route goes as a new intent to the already set-up activity, and the idle lets it
        // navigate before the button is searched.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("navigate_to", "automation"));
        ShadowLooper.idleMainLooper();

        ScreenProbe.INSTANCE.click(ScreenProbe.INSTANCE.find(activity.getWindow().getDecorView(), "New rule", true));
        // The editor's window is kept because the picker opened next becomes the newest dialog
        // window; Delete is later looked for in the editor.
        View dialog = ScreenProbe.INSTANCE.dialogWindow();
        // The editor screen's add-action button opens the action picker; its torch entry adds the card.
        ScreenProbe.INSTANCE.click(ScreenProbe.INSTANCE.find(dialog, "Add action", true));
        ScreenProbe.INSTANCE.click(ScreenProbe.INSTANCE.find(ScreenProbe.INSTANCE.dialogWindow(), "Torch", true));
        // The card's Delete button is looked up before the walk, so the tree that is read already
        // holds the added torch card.
        ScreenProbe.INSTANCE.find(dialog, "Delete", true);
        List<String> icons = new ArrayList<>();
        // The walk starts at the layout node behind the root semantics node of the dialog's
        // Compose host.
        collectIcons((LayoutNode) root(dialog).getSemanticsOwner().getRootSemanticsNode().getLayoutInfo(), icons);
        // The message lists every icon name found, so a failure shows what was painted instead.
        assertTrue("icons shown: " + icons, icons.contains("Filled.FlashlightOn"));

        // Destroys the activity, releases the camera provider, then runs pending main-looper work
        // so none carries into the next test.
        controller.pause().stop().destroy();
        ((MainApplication) activity.getApplication()).cameraProvider().releaseResources();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The names of the vector icons painted in this layout node and below it. */
    private static void collectIcons(LayoutNode node, List<String> icons) {
        // A VectorPainter found among a modifier's inspectable values counts as a painted icon and
        // its name is recorded. Modifiers without inspector values are skipped.
        for (ModifierInfo info : node.getModifierInfo()) {
            if (info.getModifier() instanceof InspectableValue) {
                Iterator<ValueElement> elements = ((InspectableValue) info.getModifier()).getInspectableElements().iterator();
                while (elements.hasNext()) {
                    Object value = elements.next().getValue();
                    if (value instanceof VectorPainter) {
                        icons.add(((VectorPainter) value).getName$ui_release());
                    }
                }
            }
        }
        // Children are visited after the node's own modifiers, depth first, so names follow tree
        // order and duplicates are kept.
        for (LayoutNode child : node.getChildren$ui_release()) {
            collectIcons(child, icons);
        }
    }

    /**
     * Returns the first Compose root met depth first, or null when the hierarchy holds none, e.g.
     * a leaf view that is not one.
     */
    private static RootForTest root(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = root(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
