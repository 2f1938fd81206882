/*
 * Stateless string building for the RTSP server. buildSessionDescription turns codec, bitrate,
 * audio format and the encoder's parameter sets into SDP text. The path predicates, all built on
 * normalizePath, decide which stream a request URI names. RtspServer.sessionDescription supplies
 * the SDP inputs, taking the address type from the local address as IP4 or IP6. Nothing here keeps
 * state, so every method can be called from any client thread.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * The RTSP parts of MediaUtils: the stream's SDP
 * and the matchers for the paths a client asks for.
 */
public final class RtspMediaUtils {
    private RtspMediaUtils() {
    }

    /** Builds the SDP description for the RTSP stream. */
    public static String buildSessionDescription(String sessionId, String address, int bitrate, boolean audioEnabled,
            int sampleRate, int channelCount, byte[] sps, byte[] pps, byte[] audioConfig,
            VideoCodec codec, byte[] vps, String addressType) {
        // getClass on a null sessionId or codec throws NullPointerException, so a missing argument
        // fails before any text is built.
        sessionId.getClass();
        codec.getClass();
        String spsBase64;
        // A null SPS or PPS stays null rather than empty, and both codec branches then leave out
        // their sprop fields.
        if (sps != null) {
            // Standard Base64 alphabet with '+' and '/', as SDP sprop fields use.
            spsBase64 = Base64Codec.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", sps);
        } else {
            spsBase64 = null;
        }
        String ppsBase64;
        if (pps != null) {
            ppsBase64 = Base64Codec.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", pps);
        } else {
            ppsBase64 = null;
        }
        // Starts at 3, the index for 48000 Hz, which is why the 48000 case below changes nothing.
        int frequencyIndex = 3;
        List list;
        // Video always uses payload type 96 with a 90 kHz clock. Each branch yields only its
        // rtpmap and fmtp lines, which are written after b=AS below.
        switch (codec) {
            case H264:
                {
                    // profile-level-id is SPS bytes 1 to 3 in lower-case hex. For example, an SPS
                    // starting 67 42 C0 1F gives "42c01f", which is also the value used when the
                    // SPS is missing or shorter than 4 bytes.
                    String profileLevel = sps != null && sps.length >= 4
                            ? String.format("%02x%02x%02x",
                            Arrays.copyOf(new Object[]{Integer.valueOf(sps[1] & 0xff), Integer.valueOf(sps[2] & 0xff),
                            Integer.valueOf(sps[3] & 0xff)}, 3)) : "42c01f";
                    // The & 0xff above turns each signed byte into 0 to 255 before formatting, so
                    // a byte of 0xC0 prints as c0 rather than ffffffc0.
                    StringBuilder builder = new StringBuilder("packetization-mode=1;profile-level-id=".concat(profileLevel));
                    // sprop-parameter-sets is emitted only when both SPS and PPS encode to
                    // non-empty text.
                    if (spsBase64 != null && spsBase64.length() != 0 && ppsBase64 != null && ppsBase64.length() != 0) {
                        builder.append(";sprop-parameter-sets=" + spsBase64 + "," + ppsBase64);
                    }
                    list = ArrayUtils.listOf(new String[]{"a=rtpmap:96 H264/90000", "a=fmtp:96 ".concat(builder.toString())});
                    break;
                }
            case H265:
                {
                    List lines = Lists.newBuilder();
                    lines.add("a=rtpmap:96 H265/90000");
                    String vpsBase64;
                    if (vps != null) {
                        vpsBase64 = Base64Codec.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", vps);
                    } else {
                        vpsBase64 = null;
                    }
                    String parameterSets;
                    // The H.265 fmtp line is added only when VPS, SPS and PPS are all present and
                    // non-empty. Otherwise only the rtpmap line is sent.
                    if (vpsBase64 != null && vpsBase64.length() != 0 && spsBase64 != null && spsBase64.length() != 0
                            && ppsBase64 != null && ppsBase64.length() != 0) {
                        // Unlike H.264, each parameter set gets its own key: sprop-vps, sprop-sps
                        // and sprop-pps.
                        parameterSets = TextBuilders.builderOf("sprop-vps=", vpsBase64, ";sprop-sps=", spsBase64, ";sprop-pps=")
                                .append(ppsBase64).toString();
                    } else {
                        parameterSets = null;
                    }
                    if (parameterSets != null) {
                        lines.add("a=fmtp:96 ".concat(parameterSets));
                    }
                    list = Lists.build(lines);
                    break;
                }
            default:
                Failures.noWhenBranch();
                // Reached only for a codec value outside H264 and H265. Any such value yields no
                // description.
                return null;
        }
        String anyAddress;
        // Only the exact string "IP6" selects the IPv6 wildcard. Any other address type gets the
        // IPv4 one.
        if (addressType.equals("IP6")) {
            anyAddress = "::";
        } else {
            anyAddress = "0.0.0.0";
        }
        StringBuilder builder = new StringBuilder("v=0\n");
        // Origin line in the form o=- <sessionId> 1 IN <addressType> <address>, with the session
        // version fixed at 1.
        builder.append(TextBuilders.builderOf("o=- ", sessionId, " 1 IN ", addressType, " ").append(address).toString());
        // a=control:* names the whole session as the aggregate control, and each m= section below
        // gets its own trackID control. a=range:npt=0- marks an open-ended live stream, and media
        // port 0 is written because the port is not given in the SDP.
        builder.append("\ns=LensCast Camera Stream\nt=0 0\na=tool:LensCast\na=type:broadcast\na=control:*\na=range:npt=0-\nm=video 0 RTP/AVP 96\n");
        builder.append("c=IN " + addressType + " " + anyAddress);
        builder.append('\n');
        // b=AS is in kbit/s, using integer division. For example, 2500000 becomes 2500, and a
        // bitrate under 1000 becomes 0.
        builder.append("b=AS:" + bitrate / 1000);
        builder.append('\n');
        // Each codec line gets its own newline, then the video track control follows, so the audio
        // section always comes after trackID=0.
        for (String line : (List<String>) list) {
            builder.append(line);
            builder.append('\n');
        }
        builder.append("a=control:trackID=0\n");
        if (audioEnabled) {
            String configHex;
            // A supplied config of two or more bytes wins, and only its first two bytes are
            // hex-encoded.
            if (audioConfig != null && audioConfig.length >= 2) {
                configHex = ArrayHelpers.joinToString(ArrayHelpers.copyRange(audioConfig, 0, 2), "",
                        new HexByteFormatter((byte) 1), 30);
            } else {
                // AAC sampling frequency index
                switch (sampleRate) {
                    case 8000:
                        frequencyIndex = 11;
                        break;
                    case 11025:
                        frequencyIndex = 10;
                        break;
                    case 12000:
                        frequencyIndex = 9;
                        break;
                    case 16000:
                        frequencyIndex = 8;
                        break;
                    case 22050:
                        frequencyIndex = 7;
                        break;
                    case 24000:
                        frequencyIndex = 6;
                        break;
                    case 32000:
                        frequencyIndex = 5;
                        break;
                    case 44100:
                        frequencyIndex = 4;
                        break;
                    case 48000:
                        break;
                    case 64000:
                        frequencyIndex = 2;
                        break;
                    case 88200:
                        frequencyIndex = 1;
                        break;
                    case 96000:
                        frequencyIndex = 0;
                        break;
                    default:
                        // An unlisted rate, such as 7350, gets 15; with mono the bytes become 0x17
                        // and 0x88, giving config "1788".
                        frequencyIndex = 15;
                        break;
                }
                // Builds the two AAC config bytes: 5 bits object type 2, 4 bits frequency index, 4
                // bits channel count, 3 zero bits. For example, 44100 Hz stereo gives index 4, so
                // 0x12 and 0x10, giving config "1210". 48000 Hz stereo keeps index 3, giving
                // "1190".
                byte first = (byte) ((frequencyIndex >> 1 | 0x10) & 0xff);
                // Example: 16000 Hz mono has index 8, which is even, so no index bit is carried
                // into this byte: 0x14 then 0x08, giving config "1408".
                byte second = (byte) (((frequencyIndex & 1) << 7 | channelCount << 3) & 0xff);
                configHex = ArrayHelpers.joinToString(new byte[]{first, second}, "", new HexByteFormatter((byte) 1), 30);
            }
            // Audio uses payload type 97, and the mpeg4-generic clock rate is the sample rate, so
            // 44100 Hz stereo gives a=rtpmap:97 mpeg4-generic/44100/2.
            builder.append("m=audio 0 RTP/AVP 97\n");
            builder.append("c=IN " + addressType + " " + anyAddress);
            builder.append('\n');
            builder.append("a=rtpmap:97 mpeg4-generic/" + sampleRate + "/" + channelCount);
            builder.append('\n');
            // These fields declare AU headers with a 13-bit size and a 3-bit index; config is the
            // two-byte hex value chosen above.
            builder.append("a=fmtp:97 streamtype=5;profile-level-id=1;mode=AAC-hbr;sizelength=13;indexlength=3;indexdeltalength=3;config="
                    .concat(configHex));
            // The rtpmap line uses sampleRate and channelCount even when a supplied audioConfig
            // provided the config bytes.
            builder.append("\na=control:trackID=1\n");
        }
        return builder.toString();
    }

    /**
     * Exact, case-sensitive match after normalizing, so "//stream/" matches but "/Stream" does
     * not.
     */
    public static boolean isRootOrStreamPath(String uri) {
        uri.getClass();
        String path = normalizePath(uri);
        return path.equals("/") || path.equals("/stream");
    }

    public static boolean isStreamTrackPath(String uri) {
        uri.getClass();
        // "/stream" itself counts as a track path, so it matches both this and isRootOrStreamPath.
        String path = normalizePath(uri);
        // Trackid prefixes match case-insensitively, so "/stream/trackID=0" and "/STREAM/track1"
        // both match.
        return path.equals("/stream") || path.equalsIgnoreCase("/trackid=0")
                || StringPredicates.startsWith(path, "/stream/trackid=", true)
                || StringPredicates.startsWith(path, "/stream/track", true);
    }

    public static boolean isSubStreamPath(String uri) {
        uri.getClass();
        // The bare "/sub" match is case-sensitive while "/sub/trackID=0" is not, so
        // "/SUB/TRACKID=0" matches but "/SUB" does not.
        if (normalizePath(uri).equals("/sub")) {
            return true;
        }
        return normalizePath(uri).equalsIgnoreCase("/sub/trackID=0");
    }

    /** Reduces an RTSP URI or path to a normalized path without query, fragment or trailing slash. */
    public static String normalizePath(String path) {
        // Example: a URI whose part after host and port is "//stream/" reduces to "//stream/",
        // collapses to "/stream/" and returns "/stream".
        path.getClass();
        // Only rtsp and rtsps URIs, matched in any case, lose their scheme and authority; any
        // other text is treated as a path as it stands.
        if (StringPredicates.startsWith(path, "rtsp://", true) || StringPredicates.startsWith(path, "rtsps://", true)) {
            int schemeEnd = StringSearch.indexOf(path, "://", 0, false, 6);
            if (schemeEnd >= 0) {
                schemeEnd += 3;
                path = path.substring(schemeEnd);
            }
            // The path starts at the first '/' after the authority, so host and port are dropped;
            // a URI with no '/' after the host becomes the root.
            int slash = StringSearch.indexOfChar(path, '/', 0, 6);
            if (slash >= 0) {
                path = path.substring(slash);
            } else {
                path = "/";
            }
        }
        // A leading '/' is added before the query and fragment are cut, so "stream/track1?x=1#y"
        // becomes "/stream/track1" before trimming.
        String normalized = StringUtils.trim(StringSearch.substringBefore(StringSearch.substringBefore(
                path.length() <= 0 || !CharsKt.equals(path.charAt(0), '/', false) ? "/".concat(path) : path, '?'),
                '#')).toString();
        if (normalized.length() == 0) {
            return "/";
        }
        if (normalized.length() <= 0 || !CharsKt.equals(normalized.charAt(0), '/', false)) {
            normalized = "/".concat(normalized);
        }
        // Repeats until no "//" is left, because one non-overlapping pass turns "///" into "//".
        for (; StringSearch.contains(normalized, "//", false); normalized = StringMatching.replaceAll(normalized, "//", "/")) {}
        // The trailing slash is dropped except on the root "/".
        return normalized.length() > 1 && normalized.length() > 0
                && CharsKt.equals(normalized.charAt(normalized.length() - 1), '/', false)
                ? StringsKt.dropLast(normalized, 1) : normalized;
    }
}
