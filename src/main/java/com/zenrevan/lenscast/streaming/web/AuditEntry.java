/*
 * Immutable record of one audited action, made of the time in milliseconds, the action, a detail
 * and an outcome. Moshi generates its JSON adapter from the @JsonClass annotation. equals and
 * hashCode both use all four fields, and the mask constructor fills in defaults for detail and
 * outcome.
 */
package com.zenrevan.lenscast.streaming.web;

import unnamed.ComposeUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.squareup.moshi.JsonClass;
import unnamed.Packetizer;

@JsonClass(generateAdapter = true)
public final class AuditEntry {
	public final long timestampMs;

	public final String action;

	public final String detail;

	public final String outcome;

	public AuditEntry(long timestampMs, String action, String detail, String outcome) {
		this.timestampMs = timestampMs;
        this.action = action;
        this.detail = detail;
        this.outcome = outcome;
	}

	@Override
	public int hashCode() {
		// The timestamp is folded into an int by XOR-ing its high 32 bits onto its low 32 bits,
		// the same way Long.hashCode does, and is then multiplied by 31 before action is mixed in.
		int hash = Packetizer.hashStep(this.action, (int) (this.timestampMs ^ this.timestampMs >>> 32) * 31, 31);
		hash = Packetizer.hashStep(this.detail, hash, 31);
		return this.outcome.hashCode() + hash;
	}

	@Override
	public String toString() {
		return "AuditEntry(timestampMs=" + this.timestampMs + ", action=" + this.action + ", detail=" + this.detail
				+ ", outcome=" + this.outcome + ")";
	}

	// Set bits in mask select the default value of the matching parameter
	public AuditEntry(long timestampMs, String action, String detail, String outcome, int mask,
			DefaultConstructorMarker marker) {
		// Only bits 4 and 8 are checked, so detail becomes "" and outcome becomes "ok".
		// timestampMs and action have no default and pass through unchanged; for example, mask 12
		// keeps only those two arguments.
		this(timestampMs, action, (mask & 4) != 0 ? "" : detail, (mask & 8) != 0 ? "ok" : outcome);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof AuditEntry)) {
			return false;
		}
		AuditEntry other = (AuditEntry) o;
		// The primitive timestamp is compared first, before the string comparisons.
		if (this.timestampMs != other.timestampMs) {
			return false;
		}
		if (!ComposeUtils.areEqual(this.action, other.action)) {
			return false;
		}
		if (!ComposeUtils.areEqual(this.detail, other.detail)) {
			return false;
		}
		return ComposeUtils.areEqual(this.outcome, other.outcome);
	}
}
