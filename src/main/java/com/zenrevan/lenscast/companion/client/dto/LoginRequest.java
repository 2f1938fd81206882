/*
 * Immutable login request body holding a username and a password, both required to be non-null,
 * with equals and hashCode over the two strings.
 */
package com.zenrevan.lenscast.companion.client.dto;

import unnamed.CoreUtils;
import com.squareup.moshi.JsonClass;

@JsonClass(
   generateAdapter = true
)
public final class LoginRequest {
   public final String username;
   public final String password;

   public LoginRequest(String username, String password) {
      super();
      // getClass throws NullPointerException for either null argument. This keeps both fields
      // non-null, so hashCode and equals need no null checks.
      username.getClass();
      password.getClass();
      this.username = username;
      this.password = password;
   }

   @Override
   public String toString() {
      return CoreUtils.concatFields("LoginRequest(username=", this.username, ", password=", this.password, ")");
   }

   @Override
   public int hashCode() {
      int usernameHash = this.username.hashCode();
      // The username hash is multiplied by 31 and the password hash is added, so swapping the two
      // values usually changes the result.
      return usernameHash * 31 + this.password.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof LoginRequest) {
         LoginRequest request = (LoginRequest)other;
         // Both strings must match exactly for two requests to be equal.
         if (this.username.equals(request.username) && this.password.equals(request.password)) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }
}
