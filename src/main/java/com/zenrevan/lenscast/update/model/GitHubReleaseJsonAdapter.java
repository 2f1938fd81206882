/*
 * Converts GitHub release JSON objects to GitHubRelease values and back for the keys tag_name,
 * name, body, html_url, assets and prerelease. Reading skips unknown keys and rejects an explicit
 * null for any known key. assets is decoded as a List of GitHubAsset through the adapter moshi
 * supplies for that element type. If prerelease was read, the object is built with a direct
 * constructor call; otherwise the reflective synthetic constructor is used so the mask decides
 * that parameter. Required fields are checked only after the object closes.
 */
package com.zenrevan.lenscast.update.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.BackCallbackSupport;
import unnamed.json.CodecUtils;
import unnamed.Failure3;
import com.squareup.moshi.JsonReader;
import unnamed.JsonUtils;
import com.squareup.moshi.JsonWriter;
import unnamed.json.MultiAdapter;
import unnamed.json.StateHolder;
import java.io.IOException;

public final class GitHubReleaseJsonAdapter extends JsonAdapter<GitHubRelease> {
   /**
    * Cached reflective constructor, filled the first time a release without prerelease is read and
    * reused after that.
    */
   public volatile Constructor constructorRef;
   /**
    * Each key's position here is the index selectName returns and the switch cases use, from
    * tag_name at 0 to prerelease at 5.
    */
   public final JsonReader.Options options = StateHolder.ofStrings("tag_name", "name", "body", "html_url", "assets", "prerelease");
   /**
    * This single String adapter decodes and encodes all four text fields, even though it was
    * requested under the tagName name.
    */
   public final JsonAdapter stringAdapter;
   public final JsonAdapter assetsAdapter;
   public final JsonAdapter prereleaseAdapter;

   public GitHubReleaseJsonAdapter(Moshi moshi) {
      super();
      Class stringType = String.class;
      Failure3 noAnnotations = Failure3.i;
      this.stringAdapter = moshi.adapter(stringType, noAnnotations, "tagName");
      // Builds the parameterized type List<GitHubAsset> so that moshi returns a list adapter whose
      // elements go through its GitHubAsset adapter.
      this.assetsAdapter = moshi.adapter(CodecUtils.newParameterizedType(List.class, GitHubAsset.class), noAnnotations, "assets");
      this.prereleaseAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "prerelease");
   }

   @Override
   public final GitHubRelease fromJson(JsonReader reader) throws IOException {
      try {
         // false is only the starting value for the primitive boolean argument. If the key never
         // arrives, the mask keeps bit 5 set and the synthetic constructor, not this value,
         // settles the parameter.
         Boolean prerelease = false;
         reader.beginObject();
         List assets = null;
         String name = null;
         String body = null;
         String htmlUrl = null;
         String tagName = null;
         int mask = -1;

         while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  tagName = (String)this.stringAdapter.fromJson(reader);
                  if (tagName == null) {
                     throw JsonUtils.unexpectedNull("tagName", "tag_name", reader);
                  }
                  break;
               case 1:
                  name = (String)this.stringAdapter.fromJson(reader);
                  if (name == null) {
                     throw JsonUtils.unexpectedNull("name", "name", reader);
                  }
                  break;
               case 2:
                  body = (String)this.stringAdapter.fromJson(reader);
                  if (body == null) {
                     throw JsonUtils.unexpectedNull("body", "body", reader);
                  }
                  break;
               case 3:
                  htmlUrl = (String)this.stringAdapter.fromJson(reader);
                  if (htmlUrl == null) {
                     throw JsonUtils.unexpectedNull("htmlUrl", "html_url", reader);
                  }
                  break;
               case 4:
                  assets = (List)this.assetsAdapter.fromJson(reader);
                  if (assets == null) {
                     throw JsonUtils.unexpectedNull("assets", "assets", reader);
                  }
                  break;
               case 5:
                  JsonAdapter adapter = this.prereleaseAdapter;
                  prerelease = (Boolean)adapter.fromJson(reader);
                  if (prerelease == null) {
                     throw JsonUtils.unexpectedNull("prerelease", "prerelease", reader);
                  }

                  // -1 with bit 5 (value 32) cleared is -33, which marks prerelease, the sixth
                  // parameter, as supplied.
                  mask = -33;
            }
         }

         reader.endObject();
         // Every argument is known for a plain constructor call only when prerelease was read.
         if (mask == -33) {
            // Missing keys are reported in the order tag_name, name, body, html_url, assets. For
            // example, an object lacking body and assets fails on body.
            if (tagName == null) {
               throw JsonUtils.missingProperty("tagName", "tag_name", reader);
            } else if (name == null) {
               throw JsonUtils.missingProperty("name", "name", reader);
            } else if (body == null) {
               throw JsonUtils.missingProperty("body", "body", reader);
            } else if (htmlUrl == null) {
               throw JsonUtils.missingProperty("htmlUrl", "html_url", reader);
            } else if (assets != null) {
               return new GitHubRelease(tagName, name, body, htmlUrl, assets, prerelease);
            } else {
               throw JsonUtils.missingProperty("assets", "assets", reader);
            }
         } else {
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
               // The parameter list mirrors the six fields plus the int mask and the marker.
               // getDeclaredConstructor fails if it drifts from GitHubRelease's constructor.
               constructor = GitHubRelease.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, List.class, Boolean.TYPE, Integer.TYPE, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
            }
            if (tagName != null) {
               if (name != null) {
                  if (body != null) {
                     if (htmlUrl != null) {
                        if (assets != null) {
                           // mask is -1 here, so prerelease takes its default. The final null
                           // fills the marker slot.
                           return (GitHubRelease)constructor.newInstance(tagName, name, body, htmlUrl, assets, prerelease, mask, null);
                        } else {
                           throw JsonUtils.missingProperty("assets", "assets", reader);
                        }
                     } else {
                        throw JsonUtils.missingProperty("htmlUrl", "html_url", reader);
                     }
                  } else {
                     throw JsonUtils.missingProperty("body", "body", reader);
                  }
               } else {
                  throw JsonUtils.missingProperty("name", "name", reader);
               }
            } else {
               throw JsonUtils.missingProperty("tagName", "tag_name", reader);
            }
         }
      } catch (Throwable thrown) {
         // Reflection and JsonUtils errors leave unchanged through the erased cast below.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void toJson(JsonWriter writer, GitHubRelease value) throws IOException {
      if (value != null) {
         writer.beginObject();
         writer.name("tag_name");
         JsonAdapter adapter = this.stringAdapter;
         String text = value.getTagName();
         adapter.toJson(writer, text);
         writer.name("name");
         adapter = this.stringAdapter;
         text = value.getName();
         adapter.toJson(writer, text);
         writer.name("body");
         adapter = this.stringAdapter;
         text = value.getBody();
         adapter.toJson(writer, text);
         writer.name("html_url");
         adapter = this.stringAdapter;
         text = value.getHtmlUrl();
         adapter.toJson(writer, text);
         writer.name("assets");
         // The list adapter writes assets as a JSON array, encoding each element as an asset
         // object.
         this.assetsAdapter.toJson(writer, value.getAssets());
         writer.name("prerelease");
         JsonAdapter booleanAdapter = this.prereleaseAdapter;
         Boolean prerelease = value.getPrerelease();
         booleanAdapter.toJson(writer, prerelease);
         writer.endObject();
      } else {
         // A null value writes nothing, and the message directs callers to nullSafe().
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public final String toString() {
      // 35 equals the length of the literal.
      return BackCallbackSupport.buildString(35, "GeneratedJsonAdapter(GitHubRelease)");
   }

   // Rethrows checked reflection exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes this cast do nothing at runtime, so the original throwable is rethrown as
      // is.
      throw (T) thrown;
   }
}
