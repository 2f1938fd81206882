/*
 * Tracks which video variant is selected for an adaptive stream and drives switches between
 * variants. The constructor takes the variant lists for group types 0 to 3 from the playlist
 * state, requires at least one video variant, allows every id of the first video group and selects
 * that group's id. selectVariant picks the first allowed, non-excluded id from currentVariants; a
 * change triggers notifySwitch, which reloads or redirects every playlist bundle in the player
 * reference. maybeSwitch also excludes the previous id and posts a delayed ActionRunnable2, and
 * reset stops steering work and the handler.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class VariantSelector {
   public final SteeringSession streamState;
   public final ValueRef player;
   public final ManifestState manifestState;
   public final ReadOnlyList videoVariants;
   public final ReadOnlyList audioVariants;
   public final ReadOnlyList textVariants;
   public final ReadOnlyList imageVariants;
   /**
    * Ordered candidate ids. maybeSwitch does nothing while this is null, but a direct call to
    * selectVariant requires it to be set.
    */
   public ReadOnlyList currentVariants;
   public String selectedVariantId;
   /**
    * Ids eligible for selection, seeded from the first video group's ids.
    */
   public final HashSet allowedVariants;
   /**
    * maybeSwitch adds the id it has just switched away from; selectVariant skips every id in this
    * set.
    */
   public final HashSet excludedVariants;
   public final HandlerHolder handler;
   /**
    * maybeSwitch acts only while this is true; reset clears it.
    */
   public boolean playbackActive;

   public VariantSelector(ValueRef streamState, PlaylistState trackGroupArrays, ValueRef player, ManifestState manifestState) {
      TaggedCallback callback = new TaggedCallback(streamState, (byte)25);
      this.streamState = new SteeringSession(callback);
      this.player = player;
      this.manifestState = manifestState;
      ReadOnlyList variants = trackGroupArrays.variantsOf(0);
      variants.getClass();
      this.videoVariants = variants;
      variants = trackGroupArrays.variantsOf(1);
      variants.getClass();
      this.audioVariants = variants;
      variants = trackGroupArrays.variantsOf(2);
      variants.getClass();
      this.textVariants = variants;
      variants = trackGroupArrays.variantsOf(3);
      variants.getClass();
      this.imageVariants = variants;
      // Fails unless a video variant exists; the first one supplies both the initial allowed set
      // and the initial selection.
      IndexChecks.checkState(!this.videoVariants.isEmpty());
      VariantGroup variant = (VariantGroup)this.videoVariants.get(0);
      variant.getClass();
      ReadOnlySet ids = variant.getIds();
      this.allowedVariants = new HashSet(ids);
      this.excludedVariants = new HashSet();
      Looper looper = SystemInfo2.getLooper();
      Handler target = new Handler(looper, null);
      this.handler = new HandlerHolder(target);
      this.selectedVariantId = ((VariantGroup)this.videoVariants.get(0)).id;
   }

   // Rebuilds the URI with the overridden authority and the merged, sorted query parameters.
   public static Uri.Builder applyOverrides(Uri uri, UriOverrides overrides) {
      // The query is cleared and rebuilt from a TreeMap, so parameters come out in name order, and
      // an override replaces an original of the same name. Only the first value of a repeated name
      // is kept. Example: ?b=2&a=1 with override a=9 gives ?a=9&b=2.
      Uri.Builder builder = uri.buildUpon().clearQuery();
      String authority = overrides.authority;
      if (authority != null) {
         builder.authority(authority);
      }

      TreeMap parameters = new TreeMap();
      for (String name : uri.getQueryParameterNames()) {
         String value = uri.getQueryParameter(name);
         value.getClass();
         parameters.put(name, value);
      }

      parameters.putAll(overrides.queryParameters);
      for (Map.Entry entry : (Set<Map.Entry>)parameters.entrySet()) {
         builder.appendQueryParameter((String)entry.getKey(), (String)entry.getValue());
      }

      return builder;
   }

   /**
    * For each variant, takes its URI on the target's pathway; a fixed URI for the variant's key
    * replaces it outright, otherwise the overrides are applied. resolved and originals grow in
    * step, so index i in both refers to the same variant. Every variant must have a URI for that
    * pathway.
    */
   public static void resolveUris(SteeringTarget target, List variants, ReadOnlyListBuilder resolved, ReadOnlyListBuilder originals) {
      UriOverrides overrides = target.overrides;
      ReadOnlyMap fixedUris = overrides.fixedUris;
      for (VariantGroup variant : (List<VariantGroup>)variants) {
         String pathway = target.pathway;
         Uri uri = (Uri)variant.uris.get(pathway);
         String key = variant.info.key;
         uri.getClass();
         Uri resolvedUri;
         if (fixedUris.containsKey(key)) {
            resolvedUri = (Uri)fixedUris.get(key);
            resolvedUri.getClass();
         } else {
            resolvedUri = applyOverrides(uri, overrides).build();
         }

         if (resolvedUri != null) {
            resolved.add(resolvedUri);
            originals.add(uri);
         }
      }
   }

   /**
    * Returns true only when the selection changed. The same timeMs value serves as the position
    * for selectVariant and as the postDelayed delay for the runnable built with the previous id.
    */
   public final boolean maybeSwitch(long timeMs) {
      if (this.playbackActive && this.currentVariants != null) {
         String previousId = this.selectedVariantId;
         this.selectVariant(timeMs);
         if (!this.selectedVariantId.equals(previousId)) {
            this.excludedVariants.add(previousId);
            ActionRunnable2 restore = new ActionRunnable2(this, previousId, (byte)20);
            this.handler.handler.postDelayed(restore, timeMs);
            return true;
         }
      }

      return false;
   }

   public final void notifySwitch(long positionMs) {
      String variantIdBefore = this.selectedVariantId;
      PlaylistState state = (PlaylistState)this.player.value;
      boolean freshStart;
      // A fresh start means the position is C.TIME_UNSET and there is no primary playlist yet;
      // this flag is passed to each bundle's reload.
      if (positionMs == -9223372036854775807L && state.primary == null) {
         freshStart = true;
      } else {
         freshStart = false;
      }

      for (PlaylistBundle bundle : (Collection<PlaylistBundle>)state.bundles.values()) {
         Uri uri = null;
         // With a known position, a bundle may offer a next URI to switch to at that position;
         // with no URI, or an unset position, it is reloaded for the currently selected id.
         if (positionMs != -9223372036854775807L) {
            uri = bundle.source.nextUri();
         }
         if (uri == null) {
            bundle.reload(variantIdBefore, freshStart);
         } else {
            bundle.switchTo(uri, positionMs, variantIdBefore);
         }
      }
   }

   public final void selectVariant(long positionMs) {
      String previousId = this.selectedVariantId;
      ReadOnlyListIterator iterator = this.currentVariants.listIterator(0);

      while (iterator.hasNext()) {
         String candidate = (String)iterator.next();
         // With an unset position the current id may be chosen again; otherwise it is skipped so
         // that a different variant is chosen. Example: list [A,B], current A, both allowed, none
         // excluded: position 5000 picks B, while an unset position picks A. If no candidate
         // qualifies, the selection stays and nothing is notified.
         if ((positionMs == -9223372036854775807L || !candidate.equals(previousId)) && this.allowedVariants.contains(candidate) && !this.excludedVariants.contains(candidate)) {
            this.selectedVariantId = candidate;
            break;
         }
      }

      if (!this.selectedVariantId.equals(previousId)) {
         this.notifySwitch(positionMs);
      }
   }

   /**
    * Cancels the steering job, releases its timer, clears the session's config, response and
    * request, and releases this selector's handler. The allowed and excluded sets and the selected
    * id are left unchanged.
    */
   public final void reset() {
      SteeringSession session = this.streamState;
      TokenRepository job = (TokenRepository)session.job;
      if (job != null) {
         job.cancel(null);
         session.job = null;
      }

      HandlerHolder timer = (HandlerHolder)session.timer;
      if (timer != null) {
         timer.release();
         session.timer = null;
      }

      session.config = null;
      session.response = null;
      session.request = null;
      session.active = false;
      this.handler.release();
      this.playbackActive = false;
   }
}
