/*
 * Checks SoundClassFilter as a pure function. filterAlertSounds keeps the chosen labels that are
 * alert labels and falls back to the whole alertLabelSet when none are left. filterAllSounds keeps
 * "Speech", which the alert filter drops.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import unnamed.SoundClassFilter;

/** Sound classes chosen for alerts keep only known alert labels, falling back to all of them. */
public class SoundClassFilterTest {
    @Test
    public void unknownLabelsAreDroppedAndNothingLeftMeansAll() {
        // The LinkedHashSet keeps "Siren" before "Bark", so the filtered result can be compared as
        // an ordered list.
        Set<String> chosen = new LinkedHashSet<>(List.of("Siren", "Cat", "Bark"));
        assertEquals(List.of("Siren", "Bark"), List.copyOf(SoundClassFilter.filterAlertSounds(chosen)));
        // "Speech" is a known sound class but no alert class.
        assertEquals(SoundClassFilter.alertLabelSet, SoundClassFilter.filterAlertSounds(Set.of("Speech")));
        assertEquals(Set.of("Speech"), SoundClassFilter.filterAllSounds(Set.of("Speech")));
    }
}
