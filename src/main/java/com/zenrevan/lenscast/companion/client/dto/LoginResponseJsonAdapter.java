/*
 * Converts LoginResponse to and from JSON with a required boolean success and two optional values,
 * required and role. toJson writes the three keys in order and closes the object. fromJson
 * collects the values and tracks in a bit mask which optional keys appeared. When both appeared it
 * uses the public constructor; otherwise it calls, with the mask, a constructor that takes an
 * extra int and marker parameter, found by reflection and cached in a volatile field.
 */
package com.zenrevan.lenscast.companion.client.dto;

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

public final class LoginResponseJsonAdapter extends JsonAdapter<LoginResponse> {
   /**
    * Primitive boolean adapter for the required success value.
    */
   public final JsonAdapter successAdapter;

   /**
    * Boxed Boolean adapter, so required may be null.
    */
   public final JsonAdapter requiredAdapter;

   /**
    * String adapter for role, which may be null or absent.
    */
   public final JsonAdapter roleAdapter;

   public final JsonReader.Options options;
   /**
    * Null until the first body that lacks required or role, then reused; concurrent first calls
    * may each store the same constructor.
    */
   public volatile Constructor constructorRef;

   @Override
   public void toJson(JsonWriter writer, LoginResponse value) throws IOException {
      LoginResponse response = value;
      writer.getClass();
      if (response != null) {
         writer.beginObject();
         writer.name("success");
         // The helper is handed the success value and the next key, required, whose value is
         // written on the following line.
         BackCallbackSupport.writeBooleanField(response.getSuccess(), this.successAdapter, writer, "required");
         this.requiredAdapter.toJson(writer, response.getRequired());
         writer.name("role");
         this.roleAdapter.toJson(writer, response.getRole());
         writer.endObject();
      } else {
         MultiAdapter.throwNullMessage("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public LoginResponse fromJson(JsonReader reader) throws IOException {
      // The try covers the whole read, so reader IOExceptions and reflection exceptions reach the
      // caller as thrown.
      try {
         reader.getClass();
         reader.beginObject();
         Boolean success = null;
         Boolean required = null;
         String role = null;
         // Bit 1 (value 2) tracks required and bit 2 (value 4) tracks role, matching their
         // constructor parameter positions; a bit still set after the loop means that key never
         // appeared.
         int mask0 = -1;

         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
               case -1:
                  reader.skipName();
                  reader.skipValue();
                  break;
               case 0:
                  success = (Boolean)this.successAdapter.fromJson(reader);
                  if (success == null) {
                     throw JsonUtils.unexpectedNull("success", "success", reader);
                  }
                  break;
               case 1:
                  required = (Boolean)this.requiredAdapter.fromJson(reader);
                  // An explicit null clears the bit too, so {"required":null} passes null, while
                  // an absent key leaves the bit set.
                  mask0 &= -3;
                  break;
               case 2:
                  role = (String)this.roleAdapter.fromJson(reader);
                  mask0 &= -5;
            }
         }

         reader.endObject();
         // -7 is -1 with bits 2 and 4 cleared, meaning both optional keys were present. Example: a
         // body with only success and role ends with mask0 = -1 & -5 = -5, so the reflective
         // branch runs.
         if (mask0 == -7) {
            if (success == null) {
               throw JsonUtils.missingProperty("success", "success", reader);
            } else {
               // success is unboxed for the primitive boolean parameter.
               return new LoginResponse(success.booleanValue(), required, role);
            }
         } else {
            Constructor<LoginResponse> localConstructor = this.constructorRef;
            if (localConstructor == null) {
               Class<LoginResponse> loginResponseClass = LoginResponse.class;
               // Primitive boolean, boxed Boolean and String for the three values, followed by the
               // int mask and the marker class; these must match LoginResponse's declared
               // constructor.
               Class[] parameterTypes = new Class[]{Boolean.TYPE, Boolean.class, String.class, Integer.TYPE, JsonUtils.defaultConstructorMarker};
               localConstructor = loginResponseClass.getDeclaredConstructor(parameterTypes);
               this.constructorRef = localConstructor;
               localConstructor.getClass();
            }

            if (success == null) {
               throw JsonUtils.missingProperty("success", "success", reader);
            } else {
               // Each set bit marks its optional parameter as absent, and the trailing null fills
               // the marker parameter.
               Object instance = localConstructor.newInstance(success, required, role, mask0, null);
               instance.getClass();
               return (LoginResponse)instance;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public LoginResponseJsonAdapter(Moshi moshi) {
      super();
      moshi.getClass();
      Failure3 noAnnotations = Failure3.NO_ANNOTATIONS;
      this.successAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "success");
      this.requiredAdapter = moshi.adapter(Boolean.class, noAnnotations, "required");
      this.roleAdapter = moshi.adapter(String.class, noAnnotations, "role");
      this.options = StateHolder.ofStrings("success", "required", "role");
   }

   @Override
   public String toString() {
      // 35 equals the text length: 21 prefix characters, 13 for LoginResponse and 1 for the
      // closing parenthesis.
      return BackCallbackSupport.describe(35, "GeneratedJsonAdapter(LoginResponse)");
   }

   // Rethrows checked reflection exceptions without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
