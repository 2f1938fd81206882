package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.zenrevan.lenscast.R;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import unnamed.ui.NodeUpdates;

public abstract class CommonUtilsKt {
   /** The server status row's Wi-Fi off icon, built once. */
   public static androidx.compose.ui.graphics.vector.ImageVector wifiOffIcon;

   /**
    * Keys that are not a CaptureRequest.Key are skipped without a message, and a value the builder
    * rejects is only logged, so one bad entry never stops the rest of a map from being applied.
    */
   public static final void setCaptureRequestValue(CaptureRequest.Builder builder, Object key, Object value) {
      if (key != null && key instanceof CaptureRequest.Key) {
         try {
            builder.set((CaptureRequest.Key) key, value);
         } catch (IllegalArgumentException e) {
            Log.w("CXCP", "Failed to set [" + ((CaptureRequest.Key) key).getName() + ": " + value + "] on CaptureRequest.Builder", e);
         }
      }
   }

   public static final void applyCaptureRequestMap(CaptureRequest.Builder builder, Map<?, ?> values) {
      for (Map.Entry<?, ?> entry : values.entrySet()) {
         setCaptureRequestValue(builder, entry.getKey(), entry.getValue());
      }
   }

   /**
    * A real parent takes priority. The tagged parent is used only for a detached view.
    */
   public static final ViewParent getDisjointParent(View view) {
      ViewParent parent = view.getParent();
      if (parent != null) {
         return parent;
      }

      Object tag = view.getTag(R.id.view_tree_disjoint_parent);
      if (tag instanceof ViewParent) {
         return (ViewParent) tag;
      }
      return null;
   }

   /** Updater.set: hands value to the node being emitted through setter when inserting or when it changed. */
   public static void update(NodeUpdater setter, Composer composer, Object value) {
      NodeUpdates.set(composer.composer, value, setter);
   }

   /** Updater.set under the name the gallery's storage card calls. */
   public static void set(NodeUpdater setter, Composer composer, Object value) {
      update(setter, composer, value);
   }

   /** The same as sideEffect, as the gallery's storage card calls it after the key hash. */
   public static void finishKeyHashUpdate(Composer composer) {
      sideEffect(composer);
   }

   /** Updater.set under the name the rule editor screen calls. */
   public static void rememberAndInvoke(NodeUpdater setter, Composer composer, Object value) {
      update(setter, composer, value);
   }

   /**
    * Updater.reconcile with the node's deactivation assertion, as the rule editor screen calls it.
    * Compose 1.7 (the served runtime) has no such check, so there is nothing to do.
    */
   public static void sideEffect(Composer composer) {
   }

   /** The set-compound-key-hash block: the node takes the group's key hash when inserting or when it changed. */
   public static void applyCompositeKeyHash(int keyHash, Composer composer, NodeUpdater setter, Composer applyComposer) {
      NodeUpdates.set(applyComposer.composer, keyHash, setter);
   }
}
