package com.zenrevan.lenscast.capture;

import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig;
import com.zenrevan.lenscast.capture.model.RecordingConfig;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.SharedFlow;
import unnamed.CaptureRepository;
import unnamed.MappedFlow;
import unnamed.ScopeLaunchBlock;
import unnamed.SharingPolicies;
import unnamed.ViewModelScopes;
import unnamed.e57;
import unnamed.ea0;
import unnamed.fq3;
import unnamed.pc6;
import unnamed.qc6;
import unnamed.y45;

/**
 * Presentation layer over [CaptureRepository]; exposes its state and the
 * interval and recording configuration to the screen.
 */
public final class CaptureViewModel extends ViewModel {

    public final CaptureRepository repository;

    public final pc6 intervalConfigState;

    /** Interval snapshot capture configuration. */
    public final y45 intervalConfig;

    /** Whether the user explicitly changed the audio setting of the recording config. */
    public boolean recordingOverridden = false;

    public final pc6 recordingConfigState;

    /** Recording configuration. */
    public final y45 recordingConfig;

    public final SharedFlow sessionState;

    public final SharedFlow previewState;

    public final y45 latestFrame;

    public final y45 motionActive;

    public final SharedFlow storageState;

    public final SharedFlow diskState;

    public final SharedFlow networkState;

    /**
     * Returns the effective recording config, applying the repository's audio
     * override unless the user has explicitly changed the audio setting.
     */
    public final RecordingConfig effectiveRecordingConfig() {
        var config = (RecordingConfig) this.recordingConfigState.getValue();
        if (!this.recordingOverridden) {
            var globalAudio = (Boolean) this.repository.audioOverride().getValue();
            // A null override means none is set, and checking it first keeps the comparison from
            // unboxing null. An override equal to the stored value returns the stored instance,
            // not a copy.
            if (globalAudio != null && config.includeAudio != globalAudio) {
                // The copy is only returned. recordingConfigState keeps the user's value, so once
                // recordingOverridden is set the override no longer applies.
                return RecordingConfig.copy(config, 0L, 0L, null, globalAudio, null, null, 55);
            }
        }
        return config;
    }

    /**
     * Updates the recording configuration. Marks the audio toggle as explicitly
     * overridden when it changes, so the repository's override no longer applies.
     */
    public final void updateRecordingConfig(RecordingConfig config) {
        // This compares against the value still stored, so it must run before the store below.
        // Nothing here clears the flag, so later configs keep their own audio setting.
        if (config.includeAudio != ((RecordingConfig) this.recordingConfigState.getValue()).includeAudio) {
            this.recordingOverridden = true;
        }
        this.recordingConfigState.m(null, config);
    }

    public CaptureViewModel(CaptureRepository repository) {
        this.repository = repository;
        
        this.intervalConfigState = qc6.a(new IntervalCaptureConfig(0L, 0, null, 7, null));
        this.intervalConfig = ea0.m(this.intervalConfigState);
        
        this.recordingConfigState = qc6.a(new RecordingConfig(0L, 0L, null, false, null, null, 63, null));
        this.recordingConfig = ea0.m(this.recordingConfigState);
        
        e57.E(ViewModelScopes.scopeOf(this), null, null, new ScopeLaunchBlock(this, null, (byte) 9), 3);
        
        this.sessionState = repository.sessionFlow();
        
        this.previewState = repository.frames();
        
        y45 frames = repository.frames();

        
        // This starts as fq3.a (no start waited for) until the mapped frame flow emits. motionActive
        // below starts as false in the same way.
        this.latestFrame = ea0.c0(new MappedFlow(frames, (byte) 1), ViewModelScopes.scopeOf(this), SharingPolicies.whileSubscribed(), fq3.a);
        
        y45 frames2 = repository.frames();

        
        this.motionActive = ea0.c0(new MappedFlow(frames2, (byte) 2), ViewModelScopes.scopeOf(this), SharingPolicies.whileSubscribed(), false);
        
        this.storageState = repository.storageFlow();
        
        this.diskState = repository.diskFlow();
        
        this.networkState = repository.networkFlow();
    }
}
