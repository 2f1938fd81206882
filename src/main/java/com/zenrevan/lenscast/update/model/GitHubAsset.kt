package com.zenrevan.lenscast.update.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A downloadable file of a GitHub release. */
@JsonClass(generateAdapter = true)
data class GitHubAsset(
    val name: String,
    @Json(name = "browser_download_url") val browserDownloadUrl: String,
    val size: Long,
    /** Checksum as GitHub reports it ("sha256:..."), when present. */
    val digest: String? = null,
)
