/*
 * Pairs camera and streaming settings that travel as one JSON object through the generated
 * adapter, and compares, hashes and prints both parts together.
 */
package com.zenrevan.lenscast.companion.client.dto;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AllSettings {
    public final RemoteCameraSettings camera;
    public final StreamingSettings streaming;

    public AllSettings(RemoteCameraSettings camera, StreamingSettings streaming) {
        this.camera = camera;
        this.streaming = streaming;
    }

    // Bit 1 of mask keeps the current camera settings, bit 2 the current streaming settings.
    public static AllSettings copyWithDefaults(AllSettings settings, RemoteCameraSettings camera, StreamingSettings streaming, int mask) {
        // With mask 3 both parts come from settings and the two arguments are ignored; with mask 0
        // the result is built only from the arguments; mask 1 keeps the old camera and takes the
        // new streaming settings.
        RemoteCameraSettings newCamera = (mask & 1) != 0 ? settings.camera : camera;
        StreamingSettings newStreaming = (mask & 2) != 0 ? settings.streaming : streaming;
        return new AllSettings(newCamera, newStreaming);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AllSettings)) return false;
        AllSettings that = (AllSettings) other;
        // Each part is compared with its own equals, so equality is as deep as those classes
        // define it.
        return this.camera.equals(that.camera) && this.streaming.equals(that.streaming);
    }

    @Override
    public int hashCode() {
        int result = this.camera.hashCode();
        // Standard 31-multiplier combination, so swapping the camera and streaming values changes
        // the hash.
        result = (31 * result) + this.streaming.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AllSettings(camera=" + this.camera + ", streaming=" + this.streaming + ")";
    }
}
