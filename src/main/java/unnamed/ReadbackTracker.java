/*
 * Tracks one submitted set of camera controls, stored as a PendingReadback in an AtomicReference,
 * and compares each device report against it. A matching report clears the slot and returns an
 * Info message. A non-matching or unknown report is stored as the latest Sample and returns null.
 * Once 10 seconds have passed since submission, the slot is cleared and a summary or a Warning is
 * built from the last stored sample. Every change goes through compareAndSet and retries from a
 * fresh read when another thread changed the slot, so only one caller settles a given request. An
 * empty slot makes checkReadback return null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReadbackTracker {
    /**
     * Holds the PendingReadback still waiting for a report, or null when nothing is pending.
     */
    public final AtomicReference slot;

    public ReadbackTracker(byte i) {
        switch (i) {
            case 1:
                slot = new AtomicReference(null);
                break;

            default:
                slot = new AtomicReference(null);
                break;
        }
    }

    /**
     * nowMs is the report time in milliseconds and applied holds the controls the device reported.
     * The outer loop starts again whenever a compareAndSet loses to another thread.
     */
    public final ReadbackMessage checkReadback(long nowMs, DeviceControls applied) {
        Integer appliedFrameDuration = applied.frameDuration;
        Integer appliedSensorSensitivity = applied.sensitivity;
        while (true) {
            AtomicReference responseSlot = slot;
            PendingReadback previous = (PendingReadback) responseSlot.get();
            if (previous == null) {
                return null;
            }
            long submittedAtMs = previous.submittedAtMs;
            RequestedControls submitted = previous.request;
            Sample lastResponse = previous.lastSample;
            // After 10 s the request is settled with whatever the device last reported.
            if (nowMs - submittedAtMs >= 10000L) {
                // The compareAndSet to null claims the request. If another thread replaced the
                // slot first, the do-while stops and the outer loop reads the new value.
                do {
                    if (responseSlot.compareAndSet(previous, null)) {
                        // No sample was ever stored, so the summary is built from the request
                        // alone.
                        if (lastResponse == null) {
                            return CaptureUtils.summary(submitted, null);
                        }
                        DeviceControls got = lastResponse.controls;
                        if (lastResponse.result == ReadbackResult.Mismatch) {
                            // hasManualRequest is true only when the device reported both
                            // sensitivity and frameDuration, and it picks how the request and the
                            // device values are described.
                            boolean hasManualRequest = got.sensitivity != null && got.frameDuration != null;
                            return new ReadbackMessage(
                                    ReadbackLevel.Warning,
                                    CameraUtils.join(
                                            "Camera controls readback: MISMATCH requested ",
                                            CaptureUtils.describeRequest(submitted, hasManualRequest),
                                            " | device ",
                                            CaptureUtils.describeDevice(
                                                    got.aeMode,
                                                    got.isoRequest,
                                                    got.exposureRequestNs,
                                                    got.awbMode,
                                                    got.sensitivity,
                                                    got.frameDuration,
                                                    submitted,
                                                    hasManualRequest
                                            )
                                    )
                            );
                        }
                        // A stored sample is only ever Mismatch or Unknown, because a Match clears
                        // the slot at once. Here an Unknown sample ends in the plain summary.
                        return CaptureUtils.summary(submitted, got);
                    }
                } while (responseSlot.get() == previous);
                // Reached only when the slot changed before the claim, so the fresh value is
                // checked from the top.
                continue;
            }
            // Results closer than 1 s to the last recorded one are ignored.
            if (lastResponse != null && nowMs - lastResponse.timestampMs < 1000L) {
                // Leaving the loop returns null without storing this report, so the stored sample
                // keeps its older time.
                break;
            }
            Integer submittedExposureDurationNs = submitted.frameDuration;
            Integer submittedIso = submitted.sensitivity;
            int submittedAe = submitted.aeMode;
            Integer appliedAwb = applied.awbMode;
            Integer appliedAe = applied.aeMode;
            ReadbackResult classification;
            // Without both AE and AWB modes in the report the result is Unknown. AE and AWB must
            // equal the request. Sensitivity and frame duration are compared only when the device
            // reported both of them.
            if (appliedAe != null && appliedAwb != null) {
                boolean aeMatches = appliedAe.intValue() == submittedAe &&
                        appliedAwb.intValue() == submitted.awbMode;
                boolean isoAndFrameMatch = appliedSensorSensitivity == null || appliedFrameDuration == null ||
                        (l83.m(appliedSensorSensitivity, submittedIso) &&
                                l83.m(appliedFrameDuration, submittedExposureDurationNs));
                // When the submitted aeMode is 0, the ISO and exposure requests must be present on
                // both the submitted and the applied side. If any one of them is missing the
                // result is Unknown rather than Mismatch.
                if (submittedAe == 0) {
                    Integer submittedIsoRequest = submitted.isoRequest;
                    if (submittedIsoRequest == null) {
                        classification = ReadbackResult.Unknown;
                    } else {
                        int isoRequest = submittedIsoRequest;
                        Long submittedExposureRequestNs = submitted.exposureRequestNs;
                        if (submittedExposureRequestNs == null) {
                            classification = ReadbackResult.Unknown;
                        } else {
                            long exposureRequestNs = submittedExposureRequestNs;
                            Integer appliedIsoRequest = applied.isoRequest;
                            if (appliedIsoRequest == null) {
                                classification = ReadbackResult.Unknown;
                            } else {
                                int gotIsoRequest = appliedIsoRequest;
                                Long appliedExposureRequestNs = applied.exposureRequestNs;
                                if (appliedExposureRequestNs == null) {
                                    classification = ReadbackResult.Unknown;
                                } else {
                                    // For example a requested ISO of 400 accepts 360 to 440, since
                                    // |440 - 400| * 100 = 4000 <= 400 * 10, while 441 gives 4100
                                    // and fails. The products are taken as long, so large
                                    // nanosecond exposure values do not overflow int.
                                    long gotExposureRequestNs = appliedExposureRequestNs;
                                    // Manual ISO and exposure may each differ by up to 10 %.
                                    boolean manualRequestMatches =
                                            (Math.abs(gotIsoRequest - isoRequest) * 100L <= (long) isoRequest * 10L) &&
                                                    (Math.abs(gotExposureRequestNs - exposureRequestNs) * 100L <= exposureRequestNs * 10L);
                                    classification = (aeMatches && isoAndFrameMatch && manualRequestMatches) ?
                                            ReadbackResult.Match : ReadbackResult.Mismatch;
                                }
                            }
                        }
                    }
                } else {
                    classification = (aeMatches && isoAndFrameMatch) ? ReadbackResult.Match : ReadbackResult.Mismatch;
                }
            } else {
                classification = ReadbackResult.Unknown;
            }
            // A Match claims and clears the slot and returns Info. If the slot changed in the
            // meantime, the outer loop reads it again.
            if (classification == ReadbackResult.Match) {
                do {
                    if (responseSlot.compareAndSet(previous, null)) {
                        return new ReadbackMessage(ReadbackLevel.Info, CoreUtils.concat(
                                "Camera controls readback: ok (",
                                CaptureUtils.describeRequest(submitted, false),
                                ")"
                        ));
                    }
                } while (responseSlot.get() == previous);
            } else {
                // Mismatch and Unknown reports replace the stored sample and keep the original
                // submission time, so the 10 s deadline still counts from the submission.
                Sample candidate = new Sample(nowMs, applied, classification);
                // By this point lastResponse is either null or at least 1 s older than nowMs, so
                // the new candidate replaces it.
                if (lastResponse == null || lastResponse.timestampMs <= nowMs) {
                    lastResponse = candidate;
                }
                PendingReadback next = new PendingReadback(submitted, submittedAtMs, lastResponse);
                do {
                    if (responseSlot.compareAndSet(previous, next)) {
                        return null;
                    }
                } while (responseSlot.get() == previous);
            }
        }
        // Reached only through the 1 s break.
        return null;
    }
}
