package com.zenrevan.lenscast.update.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A release as the GitHub releases API returns it. */
@JsonClass(generateAdapter = true)
data class GitHubRelease(
    @Json(name = "tag_name") val tagName: String,
    val name: String,
    val body: String,
    @Json(name = "html_url") val htmlUrl: String,
    val assets: List<GitHubAsset>,
    val prerelease: Boolean = false,
)
