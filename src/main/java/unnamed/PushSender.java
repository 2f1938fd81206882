/*
 * Implements many provider interfaces, most with fixed answers such as empty sets and lists, null
 * profiles, zero status and flags, or one of the keys it is given. Its real work is building a
 * ModelProvider from a store owner and opening a codec session. A session runs createCodec, then
 * configure, then start, and releases the codec if any step fails. The two clocks report
 * microseconds, derived from nanoTime and from elapsedRealtimeNanos.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class PushSender implements CodecAdapterFactory, ProfileProvider, MicrosClock, TimeSource, KeyInterpolator,
        KeyResolver, StatusProvider, FlagProvider {

    public PushSender(Object unused) {}

    public static ModelProvider create(StoreOwner lock, ModelFactory runtime, int flags) {
        ModelFactory r = runtime;
        // Flag bit 2 replaces the given factory with the owner's default factory, or with
        // DefaultModelFactory when the owner is not a DefaultsOwner.
        if ((flags & 2) != 0) {
            if (lock instanceof DefaultsOwner) {
                r = ((DefaultsOwner) lock).getDefaultFactory();
            } else {
                r = DefaultModelFactory.INSTANCE;
            }
        }
        CreationData c;
        // Creation data comes from the owner when it is a DefaultsOwner and is empty otherwise,
        // whatever the flags.
        if (lock instanceof DefaultsOwner) {
            c = ((DefaultsOwner) lock).getDefaultCreationData();
        } else {
            c = EmptyCreationData.INSTANCE;
        }
        // These getClass calls act as null checks and throw NullPointerException before the
        // provider is built.
        r.getClass();
        c.getClass();
        return new ModelProvider(lock.getStore(), r, c);
    }

    @Override
    public Set getSupportedTypes() {
        // Returns a new, empty, mutable set on each call.
        return new HashSet<>();
    }

    @Override
    public boolean supportsSecure() {
        return false;
    }

    public boolean isSecureName(CharSequence name) {
        return false;
    }

    @Override
    public OutputProfile getDefaultFor(ProfileRequest ini, ProfileParams params) {
        return null;
    }

    @Override
    public OutputProfile getBestMatch(Size request, ProfileParams params) {
        return null;
    }

    @Override
    public ArrayList getSupportedList(ProfileParams params) {
        return new ArrayList<>();
    }

    public static MediaCodec createCodec(CaptureNode sg) throws IOException {
        // The node's processor must be a CodecInfo, and its name both picks the codec and labels
        // the trace section.
        String name = ((CodecInfo) sg.processor).name;
        Trace.beginSection("createCodec:" + name);
        MediaCodec codec = MediaCodec.createByCodecName(name);
        Trace.endSection();
        return codec;
    }

    @Override
    public long nowMicros() {
        // Integer division truncates, so 1,234,567 ns becomes 1,234 µs.
        return System.nanoTime() / 1000L;
    }

    @Override
    public long elapsedMicros() {
        return SystemClock.elapsedRealtimeNanos() / 1000L;
    }

    @Override
    public CodecAdapter startSession(CaptureNode sg) throws IOException {
        MediaCodec codec = null;
        try {
            codec = createCodec(sg);
            Trace.beginSection("configureCodec");
            int cfgFlags = 0;
            // Flag 8 is set only when the node has no output surface, the codec supports detached
            // surfaces and the SDK is 35 or newer.
            if (sg.outputSize == null
                    && ((CodecInfo) sg.processor).detachedSurfaceSupported
                    && SystemInfo.SDK_INT >= 35) {
                cfgFlags = 8;
            }
            // The node's fields are cast into the configure arguments: imageReader becomes the
            // format, outputSize the surface and completed the crypto. A wrong type throws
            // ClassCastException, which the catch below handles.
            codec.configure(
                    (MediaFormat) sg.imageReader,
                    (Surface) sg.outputSize,
                    (MediaCrypto) sg.completed,
                    cfgFlags);
            Trace.endSection();
            Trace.beginSection("startCodec");
            codec.start();
            Trace.endSection();
            return new TextSaver(codec, (TaggedHolder) sg.pendingJob);
        } catch (IOException | RuntimeException e) {
            if (codec != null) {
                codec.release();
            }
            throw e;
        }
    }

    public static PushSender instance;

    @Override
    public Key selectByTime(long target, Key earlier, Key later, Key closest) {
        // A negative target returns earlier and anything else returns later. The closest argument
        // is ignored.
        if (target < 0L) {
            return earlier;
        } else {
            return later;
        }
    }

    @Override
    public long measureDelta(Key a, Key b, Key c) {
        return 0L;
    }

    @Override
    public Key selectLast(Key a, Key b, Key last) {
        return last;
    }

    @Override
    public Key resolveDefault(long ms, Key a, Key b, Key def) {
        return def;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getFlags() {
        return 0;
    }

    // --- webpush ---

    public PushSender() {}
}
