/*
 * Immutable export envelope pairing a settings snapshot with a schema version, an export time in
 * milliseconds and an app label. Moshi generates its adapter. The mask constructor supplies
 * per-field defaults, and the no-argument constructor uses it to build an instance with every
 * default.
 */
package com.zenrevan.lenscast.streaming.model;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

@JsonClass(generateAdapter = true)
public final class SettingsExportDto {
    public final int schemaVersion;
    public final long exportedAtMs;

    public final String app;

    /**
     * Nullable, and null is its default; hashCode and equals both handle null.
     */
    public final SettingsResponseDto settings;

    public SettingsExportDto(int schemaVersion, long exportedAtMs, String app, SettingsResponseDto settings) {
        this.schemaVersion = schemaVersion;
        this.exportedAtMs = exportedAtMs;
        this.app = app;
        this.settings = settings;
    }

    /**
     * Bits 1, 2, 4 and 8 replace schemaVersion, exportedAtMs, app and settings with 1, 0,
     * "lenscast" and null respectively. The marker argument is not read.
     */
    public SettingsExportDto(int schemaVersion, long exportedAtMs, String app, SettingsResponseDto settings, int mask, DefaultConstructorMarker defaultMarker) {
        this((mask & 1) != 0 ? 1 : schemaVersion, (mask & 2) != 0 ? 0L : exportedAtMs, (mask & 4) != 0 ? "lenscast" : app, (mask & 8) != 0 ? null : settings);
    }

    @Override
    public int hashCode() {
        int criteria = this.schemaVersion * 31;
        long exportedAtMs = this.exportedAtMs;
        // exportedAtMs is folded as (int)(x ^ x >>> 32), like Long.hashCode, before app is mixed
        // in through Packetizer.hashString.
        int additional = Packetizer.hashString(this.app, (criteria + (int) (exportedAtMs ^ (exportedAtMs >>> 32))) * 31, 31);
        return additional + (this.settings == null ? 0 : this.settings.hashCode());
    }

    @Override
    public boolean equals(Object param) {
        if (this != param) {
            if (!(param instanceof SettingsExportDto)) {
                return false;
            }
            SettingsExportDto scope = (SettingsExportDto) param;
            if (this.schemaVersion != scope.schemaVersion) {
                return false;
            }
            if (this.exportedAtMs != scope.exportedAtMs) {
                return false;
            }
            if (!ComposeUtils.nullSafeEquals(this.app, scope.app)) {
                return false;
            }
            return ComposeUtils.nullSafeEquals(this.settings, scope.settings);
        }
        return true;
    }

    @Override
    public String toString() {
        return "SettingsExportDto(schemaVersion=" + this.schemaVersion + ", exportedAtMs=" + this.exportedAtMs + ", app=" + this.app + ", settings=" + this.settings + ')';
    }

    public SettingsExportDto() {
        // Mask 15 sets all four bits, so the zero and null arguments are all discarded. The result
        // is schemaVersion 1, exportedAtMs 0, app "lenscast" and settings null.
        this(0, 0L, (String) null, (SettingsResponseDto) null, 15, (DefaultConstructorMarker) null);
    }
}
