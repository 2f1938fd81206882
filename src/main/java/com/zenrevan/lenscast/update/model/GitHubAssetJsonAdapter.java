/*
 * Converts GitHub release-asset JSON objects to GitHubAsset values and back, using the keys name,
 * browser_download_url, size and digest. Reading matches each key against a prepared options
 * table, skips unknown keys, and rejects an explicit null for name, browser_download_url and size.
 * If a key repeats, the last value read wins. Whether digest appeared decides how the object is
 * built: a plain constructor call when it was seen, otherwise the reflective synthetic constructor
 * with a default mask. For a non-null value, writing emits all four keys in a fixed order.
 */
package com.zenrevan.lenscast.update.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;

import unnamed.BackCallbackSupport;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class GitHubAssetJsonAdapter extends JsonAdapter<GitHubAsset> {
   /**
    * Reflective constructor for the case where digest is absent. It is looked up on first need and
    * reused after that. It is volatile so a thread sees a lookup that another thread stored.
    */
   public volatile Constructor constructorRef;
   /**
    * selectName returns positions in this list: 0 name, 1 browser_download_url, 2 size, 3 digest,
    * and the switch below depends on that order.
    */
   public final JsonReader.Options options = StateHolder.ofStrings("name", "browser_download_url", "size", "digest");
   /**
    * Serves both name and browser_download_url. digest has its own String adapter and is the only
    * value read without a null check.
    */
   public final JsonAdapter stringAdapter;
   public final JsonAdapter longAdapter;
   public final JsonAdapter digestAdapter;

   public GitHubAssetJsonAdapter(Moshi moshi) {
      super();
      Class stringType = String.class;
      Failure3 noAnnotations = Failure3.i;
      this.stringAdapter = moshi.adapter(stringType, noAnnotations, "name");
      this.longAdapter = moshi.adapter(Long.TYPE, noAnnotations, "size");
      this.digestAdapter = moshi.adapter(String.class, noAnnotations, "digest");
   }

   @Override
   public final GitHubAsset fromJson(JsonReader reader) throws IOException {
      try {
         reader.beginObject();
         Long size = null;
         String name = null;
         String browserDownloadUrl = null;
         String digest = null;
         // Starts with every bit set. A set bit asks the synthetic constructor to use the default
         // for that parameter position.
         int mask = -1;

         while(reader.hasNext()) {
            JsonAdapter adapter;
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  adapter = this.stringAdapter;
                  name = (String)adapter.fromJson(reader);
                  if (name == null) {
                     throw JsonUtils.unexpectedNull("name", "name", reader);
                  }
                  break;
               case 1:
                  adapter = this.stringAdapter;
                  browserDownloadUrl = (String)adapter.fromJson(reader);
                  if (browserDownloadUrl == null) {
                     throw JsonUtils.unexpectedNull("browserDownloadUrl", "browser_download_url", reader);
                  }
                  break;
               case 2:
                  adapter = this.longAdapter;
                  size = (Long)adapter.fromJson(reader);
                  if (size == null) {
                     throw JsonUtils.unexpectedNull("size", "size", reader);
                  }
                  break;
               case 3:
                  adapter = this.digestAdapter;
                  digest = (String)adapter.fromJson(reader);
                  // Clears bit 3 (value 8) for digest, the fourth parameter: -1 with 8 removed is
                  // -9. This happens even when the JSON value was null, so an explicit null
                  // reaches the constructor as null and not as the default.
                  mask = -9;
            }
         }

         reader.endObject();
         // -9 means digest was seen, so every argument is known and the plain constructor is used.
         // Otherwise digest's default has to come from the synthetic constructor.
         if (mask == -9) {
            // Required keys are checked in the order name, browser_download_url, size. An object
            // missing both name and size therefore reports name.
            if (name == null) {
               throw JsonUtils.missingProperty("name", "name", reader);
            } else if (browserDownloadUrl == null) {
               throw JsonUtils.missingProperty("browserDownloadUrl", "browser_download_url", reader);
            } else if (size != null) {
               return new GitHubAsset(name, browserDownloadUrl, size, digest);
            } else {
               throw JsonUtils.missingProperty("size", "size", reader);
            }
         } else {
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
               // The synthetic constructor takes the four fields, an int mask and a marker
               // parameter, matching the arguments passed to newInstance below. This list has to
               // change whenever GitHubAsset's constructor does.
               constructor = GitHubAsset.class.getDeclaredConstructor(String.class, String.class, Long.TYPE, String.class, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
            }
            if (name != null) {
               if (browserDownloadUrl != null) {
                  if (size != null) {
                     // Here mask is still -1. The trailing null fills the marker parameter, and
                     // reflection unboxes size to long.
                     return (GitHubAsset)constructor.newInstance(name, browserDownloadUrl, size, digest, mask, null);
                  } else {
                     throw JsonUtils.missingProperty("size", "size", reader);
                  }
               } else {
                  throw JsonUtils.missingProperty("browserDownloadUrl", "browser_download_url", reader);
               }
            } else {
               throw JsonUtils.missingProperty("name", "name", reader);
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the errors built by JsonUtils and any reflection exception unchanged and
         // unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, GitHubAsset value) throws IOException {
      if (value != null) {
         writer.beginObject();
         writer.name("name");
         JsonAdapter adapter = this.stringAdapter;
         String text = value.getName();
         adapter.toJson(writer, text);
         writer.name("browser_download_url");
         adapter = this.stringAdapter;
         text = value.getBrowserDownloadUrl();
         adapter.toJson(writer, text);
         writer.name("size");
         adapter = this.longAdapter;
         Long size = value.getSize();
         adapter.toJson(writer, size);
         writer.name("digest");
         JsonAdapter digestAdapter = this.digestAdapter;
         String digest = value.getDigest();
         digestAdapter.toJson(writer, digest);
         writer.endObject();
      } else {
         // A null value writes nothing, and the message tells callers to use nullSafe() for
         // nullable values.
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // 33 equals the length of the literal.
      return BackCallbackSupport.buildString(33, "GeneratedJsonAdapter(GitHubAsset)");
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Type erasure makes the cast do nothing at runtime, so the original throwable propagates
      // and callers need no throws clause for checked types.
      throw (T) thrown;
   }
}
