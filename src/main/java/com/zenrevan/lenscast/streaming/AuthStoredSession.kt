/*
 * Stores a session token with its expiry and a role, which defaults to AuthRole.ADMIN's key.
 */
package com.zenrevan.lenscast.streaming

import unnamed.AuthRole
import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public class AuthStoredSession(
    public val token: String,
    public val expiresAt: Long,
    public val role: String = AuthRole.ADMIN.key()
)
