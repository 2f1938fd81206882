/*
 * Immutable single-field holder for a public key string, with equals, hashCode and toString all
 * based on that string; Moshi generates its JSON adapter.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.CoreUtils;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class VapidPublicKeyDto {
  public final String publicKey;

  public VapidPublicKeyDto(String publicKey) {
    this.publicKey = publicKey;
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof VapidPublicKeyDto) {
      VapidPublicKeyDto dto;
      if (this.publicKey.equals((dto = (VapidPublicKeyDto)other).publicKey)) return true;
    }
    return false;
  }

  /**
   * Equals the string's own hash, so publicKey must be non-null here and in equals.
   */
  public int hashCode() { return this.publicKey.hashCode(); }

  public String toString() { return CoreUtils.concatWithValue("VapidPublicKeyDto(publicKey=", this.publicKey, ")"); }
}
