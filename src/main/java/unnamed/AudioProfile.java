/*
 * Describes an audio output capability as a format plus either a set of channel masks or a bare
 * maximum channel count. The set constructor copies the masks into an immutable set and derives
 * maxChannelCount from them, while the count constructor stores the count and leaves channelMasks
 * null. DEFAULT_PROFILE is built once at class load, and the SDK level decides which of the two
 * shapes it takes. equals, hashCode and toString all read the same three fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {

    public static final AudioProfile DEFAULT_PROFILE;
    public final int format;

    /**
     * For the set constructor, this is the largest bit count among the masks. For example, masks
     * 0b11 and 0b111 give 3, and an empty set gives 0.
     */
    public final int maxChannelCount;

    /**
     * Null when the profile was built from a plain channel count.
     */
    public final com.google.common.collect.ImmutableSet channelMasks;

    static {
        AudioProfile result;
        if (androidx.media3.common.util.Util.SDK_INT >= 33) {

            com.google.common.collect.ImmutableSet.Builder builder = com.google.common.collect.ImmutableSet.builderWithExpectedSize(4);

            // Collects the channel config for every count from 1 to 10. Duplicate configs collapse
            // in the set, and maxChannelCount then comes from the mask with the most bits.
            for (int i = 1; i <= 10; i++) {
                builder.add(androidx.media3.common.util.Util.getAudioTrackChannelConfig(i));
            }

            result = new AudioProfile(2, builder.build());
        } else {
            result = new AudioProfile(2, 10);
        }

        DEFAULT_PROFILE = result;
    }

    public AudioProfile(int format, Set set) {
        this.format = format;
        this.channelMasks = com.google.common.collect.ImmutableSet.copyOf(set);

        Iterator iterator = channelMasks.iterator();
        int channelCount = 0;
        while (iterator.hasNext()) {
            Integer mask = (Integer) iterator.next();
            channelCount = Math.max(channelCount, Integer.bitCount(mask.intValue()));
        }
        this.maxChannelCount = channelCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) obj;
        if (this.format != audioProfile.format || this.maxChannelCount != audioProfile.maxChannelCount || !Objects.equals(this.channelMasks, audioProfile.channelMasks)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = format;
        result = result * 31 + maxChannelCount;
        result = (result * 31) + (channelMasks == null ? 0 : channelMasks.hashCode());

        return result;
    }

    @Override
    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }

    public AudioProfile(int format, int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }
}
