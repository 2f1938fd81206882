/*
 * Hosts a theme root in a plain ComponentActivity and records, from inside the content lambda, two
 * values read through the composer during composition. Once the main looper idles, it checks that
 * the content saw the dark variant and that Material's LocalColorScheme held that variant's own
 * scheme.
 */
package com.zenrevan.lenscast.ui;

import static org.junit.Assert.assertSame;

import androidx.activity.ComponentActivity;
import androidx.compose.material3.ColorSchemeKt;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import unnamed.AppThemeKt;
import unnamed.ContentHost;
import unnamed.FontFamilySpec;
import unnamed.e41;
import unnamed.pu3;
import unnamed.q67;
import unnamed.qo2;
import unnamed.ru3;
import unnamed.wl2;

/** The app theme hands the dark scheme to the screens under it, as MainActivity's root content sets it up. */
@RunWith(RobolectricTestRunner.class)
public class AppThemeTest {
    @Test
    public void darkThemeReachesTheContent() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        AtomicReference<Object> seen = new AtomicReference<>();
        AtomicReference<Object> material = new AtomicReference<>();
        // The lambda runs during composition. The AtomicReferences carry what it read out to the
        // assertions, which run after the looper.
        wl2 content = (composer, changed) -> {
            seen.set(((qo2) composer).j(ru3.b));
            material.set(((qo2) composer).composer.consume(ColorSchemeKt.getLocalColorScheme()));
            return q67.a;
        };
        wl2 root = (composer, changed) -> {
            AppThemeKt.AppTheme(false, true, new e41(5, true, content), (qo2) composer, 384);
            return q67.a;
        };
        ContentHost.setContent(activity, new FontFamilySpec(4, true, root));
        // Composition runs on the main looper, so nothing has been recorded until this idle.
        ShadowLooper.idleMainLooper();
        assertSame(pu3.DARK, seen.get());
        // assertSame checks identity: the composed LocalColorScheme must be the very instance held
        // by the dark variant, not an equal copy.
        assertSame(pu3.DARK.a.material, material.get());
    }
}
