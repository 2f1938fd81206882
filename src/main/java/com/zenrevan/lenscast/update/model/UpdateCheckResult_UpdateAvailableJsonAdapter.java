/*
 * Serializes UpdateCheckResult$UpdateAvailable as an object with a nested release object and a
 * nested apkAsset object. Each nested object is delegated to the adapter moshi provides for
 * GitHubRelease or GitHubAsset. Reading skips unknown keys, rejects explicit nulls, and reports a
 * missing release before a missing apkAsset. Writing emits release first.
 */
package com.zenrevan.lenscast.update.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class UpdateCheckResult_UpdateAvailableJsonAdapter extends JsonAdapter<UpdateCheckResult$UpdateAvailable> {
   /**
    * Delegate for the nested apkAsset object; errors inside that object come from its own
    * fromJson.
    */
   public final JsonAdapter apkAssetAdapter;
   /**
    * selectName returns 0 for release and 1 for apkAsset.
    */
   public final JsonReader.Options options = StateHolder.ofStrings("release", "apkAsset");
   public final JsonAdapter releaseAdapter;

   public UpdateCheckResult_UpdateAvailableJsonAdapter(Moshi moshi) {
      super();
      Class releaseType = GitHubRelease.class;
      Failure3 noAnnotations = Failure3.i;
      this.releaseAdapter = moshi.adapter(releaseType, noAnnotations, "release");
      this.apkAssetAdapter = moshi.adapter(GitHubAsset.class, noAnnotations, "apkAsset");
   }

   @Override
   public final UpdateCheckResult$UpdateAvailable fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      GitHubRelease release = null;
      GitHubAsset apkAsset = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            JsonAdapter adapter;
            // Index 1 is read here and index 0 takes the else branch.
            if (index != 0) {
               if (index == 1) {
                  adapter = this.apkAssetAdapter;
                  apkAsset = (GitHubAsset)adapter.fromJson(reader);
                  if (apkAsset == null) {
                     throw JsonUtils.unexpectedNull("apkAsset", "apkAsset", reader);
                  }
               }
            } else {
               adapter = this.releaseAdapter;
               // The nested adapter consumes the entire release object, including its assets list,
               // before this loop moves to the next key.
               release = (GitHubRelease)adapter.fromJson(reader);
               if (release == null) {
                  throw JsonUtils.unexpectedNull("release", "release", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Both checks run after endObject, so key order in the input does not matter. With both keys
      // missing, release is reported.
      if (release == null) {
         throw JsonUtils.missingProperty("release", "release", reader);
      } else if (apkAsset != null) {
         return new UpdateCheckResult$UpdateAvailable(release, apkAsset);
      } else {
         throw JsonUtils.missingProperty("apkAsset", "apkAsset", reader);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, UpdateCheckResult$UpdateAvailable value) throws IOException {
      if (value != null) {
         writer.beginObject();
         writer.name("release");
         // The nested adapters write complete objects, so the output nests the release and
         // apkAsset JSON inside this object.
         this.releaseAdapter.toJson(writer, value.release);
         writer.name("apkAsset");
         this.apkAssetAdapter.toJson(writer, value.apkAsset);
         writer.endObject();
      } else {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // 55 equals the length of the literal.
      return BackCallbackSupport.buildString(55, "GeneratedJsonAdapter(UpdateCheckResult.UpdateAvailable)");
   }
}
