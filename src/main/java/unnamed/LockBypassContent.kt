/*
 * Defines a black full-screen composable and wraps it once in a composable lambda. The lambda is
 * held in a static field so the activity's theme code can host it as its content.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** LockBypassActivity's screen: a dark full-screen surface over the keyguard while the camera is in use. */
@Composable
fun LockBypassScreen() {
    Box(Modifier.fillMaxSize().background(Color.Black))
}

/** The screen as the theme takes its content (l83.e): a composable lambda. */
object LockBypassContent {
    /**
     * Built once when the object initializes and shared, so every use hosts the same lambda
     * instance.
     */
    @JvmField
    val content: e41 = e41(composableLambdaInstance(-1180302497, false, @Composable { LockBypassScreen() }))
}
