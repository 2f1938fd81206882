/*
 * Converts LoginRequest to and from a JSON object with the string keys username and password,
 * using one String adapter for both. toJson writes the two keys and closes the object. fromJson
 * matches keys through the options table, skips unknown ones and fails at once on an explicit
 * null. After the object closes, it requires both keys before building the request.
 */
package com.zenrevan.lenscast.companion.client.dto;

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

public final class LoginRequestJsonAdapter extends JsonAdapter<LoginRequest> {
   /**
    * One String adapter serves both fields.
    */
   public final JsonAdapter stringAdapter;

   public final JsonReader.Options options;

   @Override
   public void toJson(JsonWriter writer, LoginRequest value) throws IOException {
      LoginRequest request = value;
      writer.getClass();
      if (request != null) {
         writer.beginObject();
         writer.name("username");
         this.stringAdapter.toJson(writer, request.username);
         writer.name("password");
         this.stringAdapter.toJson(writer, request.password);
         writer.endObject();
      } else {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public LoginRequest fromJson(JsonReader reader) throws IOException {
      reader.getClass();
      reader.beginObject();
      String username = null;
      String password = null;

      while (reader.hasNext()) {
         // Case 0 is username and case 1 is password, following the order passed to
         // StateHolder.ofStrings.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               username = (String)this.stringAdapter.fromJson(reader);
               if (username == null) {
                  throw JsonUtils.unexpectedNull("username", "username", reader);
               }
               break;
            case 1:
               // A repeated password key overwrites the earlier value.
               password = (String)this.stringAdapter.fromJson(reader);
               if (password == null) {
                  throw JsonUtils.unexpectedNull("password", "password", reader);
               }
         }
      }

      reader.endObject();
      // username is checked first, so a body missing both keys reports only username.
      if (username == null) {
         throw JsonUtils.missingProperty("username", "username", reader);
      } else if (password == null) {
         throw JsonUtils.missingProperty("password", "password", reader);
      } else {
         return new LoginRequest(username, password);
      }
   }

   public LoginRequestJsonAdapter(Moshi moshi) {
      super();
      moshi.getClass();
      // The adapter is requested once under the name username and reused for password.
      JsonAdapter adapter = moshi.adapter(String.class, Failure3.NO_ANNOTATIONS, "username");
      this.stringAdapter = adapter;
      this.options = StateHolder.ofStrings("username", "password");
   }

   @Override
   public String toString() {
      // 34 equals the text length: 21 prefix characters, 12 for LoginRequest and 1 for the closing
      // parenthesis.
      return BackCallbackSupport.describe(34, "GeneratedJsonAdapter(LoginRequest)");
   }
}
