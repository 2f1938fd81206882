/*
 * Collects unrelated helpers behind one tagged class whose shared instances differ only in their
 * tag byte, which picks the comparison rule in equivalent and the name in toString. Static helpers
 * read and write a preferences proto map, build DER values and a self-signed X.509 certificate,
 * derive keys with HKDF and PBKDF2, encrypt a push payload, check stored password hashes,
 * normalize origins and turn a folder of JPEG frames into an MP4 video. The DER builders all end
 * in derTlv, hkdfExpand feeds encryptPayload, pbkdf2HmacSha256 feeds verifyPassword, and
 * buildTimelapse drives encodeVideo. The Compose functions store each call's arguments in the
 * scope from composer.r(); IconImage draws through DrawableImage, and resolveTypography gets its
 * colors from colorsFor, which caches them on the scheme object. Several helpers let failures
 * escape unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.inputmethodservice.InputMethodService;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.InvalidParameterSpecException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PreferenceCodec implements lg4, yo4, c45, hp0, jj5 {
    /**
     * Each shared instance differs only in its tag byte. In the shown code only equivalent and
     * toString read the tag, so tags 1, 12, 19 and 21 are the ones with distinct behavior there,
     * and every other tag falls to the default branches.
     */
    public static final PreferenceCodec INSTANCE_0 = new PreferenceCodec((byte) 0);
    public static final PreferenceCodec NEVER_EQUAL = new PreferenceCodec((byte) 1);
    public static final PreferenceCodec INSTANCE_2 = new PreferenceCodec((byte) 2);
    public static final PreferenceCodec INSTANCE_3 = new PreferenceCodec((byte) 3);
    public static final PreferenceCodec INSTANCE_4 = new PreferenceCodec((byte) 4);
    public static final j53 LINKED_1 = new j53((byte) 1);
    public static final j53 LINKED_0 = new j53((byte) 0);
    public static final PreferenceCodec INSTANCE_6 = new PreferenceCodec((byte) 6);
    public static final PreferenceCodec INSTANCE_7 = new PreferenceCodec((byte) 7);
    public static final PreferenceCodec INSTANCE_8 = new PreferenceCodec((byte) 8);
    public static final PreferenceCodec INSTANCE_9 = new PreferenceCodec((byte) 9);
    public static final PreferenceCodec REFERENTIAL_EQUALITY = new PreferenceCodec((byte) 12);
    public static final PreferenceCodec INSTANCE_13 = new PreferenceCodec((byte) 13);
    public static final PreferenceCodec INSTANCE_14 = new PreferenceCodec((byte) 14);
    public static final PreferenceCodec INSTANCE_15 = new PreferenceCodec((byte) 15);
    public static final ht3 SHARED_10 = new ht3((byte) 10);
    public static final ht3 SHARED_11 = new ht3((byte) 11);
    public static final ht3 SHARED_12 = new ht3((byte) 12);
    public static final ht3 SHARED_13 = new ht3((byte) 13);
    public static final PreferenceCodec INSTANCE_18 = new PreferenceCodec((byte) 18);
    public static final PreferenceCodec START = new PreferenceCodec((byte) 19);
    public static final PreferenceCodec STRUCTURAL_EQUALITY = new PreferenceCodec((byte) 21);
    public static final PreferenceCodec INSTANCE_22 = new PreferenceCodec((byte) 22);
    public static final ht3 SHARED_16 = new ht3((byte) 16);
    public static final ht3 SHARED_17 = new ht3((byte) 17);
    public static final PreferenceCodec INSTANCE_25 = new PreferenceCodec((byte) 25);
    public static final PreferenceCodec INSTANCE_26 = new PreferenceCodec((byte) 26);
    public static final PreferenceCodec INSTANCE_27 = new PreferenceCodec((byte) 27);
    public static final ht3 SHARED_28 = new ht3((byte) 28);
    public static final PreferenceCodec INSTANCE_29 = new PreferenceCodec((byte) 29);
    /**
     * Fixed at construction; it selects the branch taken in equivalent and toString.
     */
    public final byte tag;

    public PreferenceCodec(byte b) {
        this.tag = b;
    }

    // Parses the preferences proto into an immutable preferences map.
    public static lv2 readPreferences(do3 inputStream) {
        // Every failure reaches the outer catch and is rethrown unchanged through sneakyThrow,
        // including the bq0 errors raised below, so checked exceptions escape without being
        // declared.
        try {
            co3 co3Var = new co3(inputStream);
            ki3 o;
            try {
                // the parser may throw q42 without declaring it
                if (false) {
                    throw (q42) null;
                }
                o = ki3.o(co3Var);
            } catch (q42 e) {
                // Only q42 parse failures are wrapped in bq0, with the original kept as cause;
                // other throwables go straight to the outer catch.
                throw new bq0("Unable to parse preferences proto.", e);
            }
            gi3[] pairs = new gi3[0];
            // The loop fills this lv2, created with false. The returned map is a second lv2,
            // created with true from a copy of its contents.
            lv2 a = new lv2(false);
            gi3[] pairsCopy = Arrays.copyOf(pairs, 0);
            a.b();
            if (pairsCopy.length > 0) {
                gi3 first = pairsCopy[0];
                throw null;
            }
            Map l = o.l();
            for (Map.Entry it : (Set<Map.Entry>) l.entrySet()) {
                String str = (String) it.getKey();
                pi3 pi3 = (pi3) it.getValue();
                oi3 u = pi3.u();
                // The value's case is mapped through qi3's switch table. A null case becomes -1,
                // so it gets its own bq0 error instead of a NullPointerException from ordinal().
                switch (u == null ? -1 : qi3.$SwitchMap$unnamed$oi3[u.ordinal()]) {
                    case -1:
                        throw new bq0("Value case is null.", null);
                    // Cases 1 to 6 each copy one scalar getter of pi3 straight into the builder,
                    // under a fi3 key made from the entry's name.
                    case 1:
                        a.f(new fi3(str), pi3.l());
                        continue;
                    case 2:
                        a.f(new fi3(str), pi3.p());
                        continue;
                    case 3:
                        a.f(new fi3(str), pi3.o());
                        continue;
                    case 4:
                        a.f(new fi3(str), pi3.q());
                        continue;
                    case 5:
                        a.f(new fi3(str), pi3.r());
                        continue;
                    case 6: {
                        fi3 key = new fi3(str);
                        String s = pi3.s();
                        a.f(key, s);
                        continue;
                    }
                    case 7: {
                        fi3 key = new fi3(str);
                        // The set value arrives as a g32 and is passed through if0.f1 before it is
                        // stored.
                        g32 n = pi3.t().n();
                        a.f(key, if0.f1(n));
                        continue;
                    }
                    case 8: {
                        fi3 key = new fi3(str);
                        yx m = pi3.m();
                        int size = m.size();
                        byte[] q;
                        // An empty byte value reuses the shared h32.b array instead of allocating.
                        // Any other size gets a fresh array of exactly that size, filled by m.e.
                        if (size == 0) {
                            q = h32.b;
                        } else {
                            q = new byte[size];
                            m.e(size, q);
                        }
                        a.f(key, q);
                        continue;
                    }
                    // An entry whose value reports not set is rejected rather than skipped, so one
                    // such entry fails the whole read.
                    case 9:
                        throw new bq0("Value not set.", null);
                    // An ordinal outside the listed cases calls on0.f and returns null without
                    // building a map.
                    default:
                        on0.f();
                        return null;
                }
            }
            // The entries are copied into a LinkedHashMap, which keeps the order the builder's map
            // yields, before being wrapped.
            Map asMap = a.a();
            LinkedHashMap copy = new LinkedHashMap<>(asMap);
            return new lv2(copy, true);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Serializes the preferences map as a preferences proto into the sink.
    public static void writePreferences(Object preferences, bo3 output) {
        // Only an lv2 is accepted; any other object fails this cast with ClassCastException.
        Map a = ((lv2) preferences).a();
        nq1 mapBuilder = ki3.n();
        for (Map.Entry entry : (Set<Map.Entry>) a.entrySet()) {
            fi3 key = (fi3) entry.getKey();
            Object value = entry.getValue();
            String str = key.a;
            // The instanceof chain picks the proto value kind from the boxed Java type, so Float
            // and Double, and Integer and Long, stay distinct. Each branch builds one pi3 through
            // its own nq1 and puts it into the map builder under the key's name string.
            if (value instanceof Boolean) {
                nq1 valueBuilder = pi3.v();
                valueBuilder.c();
                ((pi3) valueBuilder.n).w(((Boolean) value).booleanValue());
                pi3 built = (pi3) valueBuilder.a();
                mapBuilder.c();
                ((ki3) mapBuilder.n).m().put(str, built);
            } else if (value instanceof Float) {
                nq1 valueBuilder = pi3.v();
                valueBuilder.c();
                ((pi3) valueBuilder.n).z(((Number) value).floatValue());
                pi3 built = (pi3) valueBuilder.a();
                mapBuilder.c();
                ((ki3) mapBuilder.n).m().put(str, built);
            } else if (value instanceof Double) {
                nq1 valueBuilder = pi3.v();
                valueBuilder.c();
                ((pi3) valueBuilder.n).y(((Number) value).doubleValue());
                pi3 built = (pi3) valueBuilder.a();
                mapBuilder.c();
                ((ki3) mapBuilder.n).m().put(str, built);
            } else if (value instanceof Integer) {
                nq1 valueBuilder = pi3.v();
                valueBuilder.c();
                ((pi3) valueBuilder.n).A(((Number) value).intValue());
                pi3 built = (pi3) valueBuilder.a();
                mapBuilder.c();
                ((ki3) mapBuilder.n).m().put(str, built);
            } else if (value instanceof Long) {
                nq1 valueBuilder = pi3.v();
                valueBuilder.c();
                ((pi3) valueBuilder.n).B(((Number) value).longValue());
                pi3 built = (pi3) valueBuilder.a();
                mapBuilder.c();
                ((ki3) mapBuilder.n).m().put(str, built);
            } else if (value instanceof String) {
                nq1 valueBuilder = pi3.v();
                valueBuilder.c();
                ((pi3) valueBuilder.n).C((String) value);
                pi3 built = (pi3) valueBuilder.a();
                mapBuilder.c();
                ((ki3) mapBuilder.n).m().put(str, built);
            } else if (value instanceof Set) {
                // The set's elements are handed to mi3 as an Iterable, and the built mi3 becomes
                // the pi3 value.
                nq1 valueBuilder = pi3.v();
                nq1 setBuilder = mi3.o();
                Iterable iterable = (Iterable) ((Set) value);
                setBuilder.c();
                ((mi3) setBuilder.n).l(iterable);
                valueBuilder.c();
                ((pi3) valueBuilder.n).D((mi3) setBuilder.a());
                pi3 built = (pi3) valueBuilder.a();
                mapBuilder.c();
                ((ki3) mapBuilder.n).m().put(str, built);
            } else {
                // An unsupported value type is passed to n51.m with its class name. The method
                // then returns before the message is built, so nothing is written to output.
                if (!(value instanceof byte[])) {
                    n51.m("PreferencesSerializer does not support type: ".concat(value.getClass().getName()));
                    return;
                }
                nq1 valueBuilder = pi3.v();
                byte[] bytes = (byte[]) value;
                // The whole array is wrapped as a yx value, from offset 0 to its full length.
                yx d = yx.d(bytes, 0, bytes.length);
                valueBuilder.c();
                ((pi3) valueBuilder.n).x(d);
                pi3 built = (pi3) valueBuilder.a();
                mapBuilder.c();
                ((ki3) mapBuilder.n).m().put(str, built);
            }
        }
        qq1 message = (ki3) mapBuilder.a();
        ao3 sink = new ao3(output);
        // The encoder buffer is sized to the value from message.a(null) but capped at 4096. A
        // 300-byte message gets a 300-byte buffer, and a 10000-byte one gets 4096.
        int size = message.a(null);
        int bufferSize = size > 4096 ? 4096 : size;
        gf0 encoder = new gf0(sink, bufferSize);
        message.b(encoder);
        if (encoder.d > 0) {
            encoder.k();
        }
    }

    /**
     * Encodes a big-endian two's-complement array as a DER INTEGER (tag 2) of minimal length. A
     * leading zero is dropped only while the byte after it has its top bit clear, since that bit
     * would otherwise flip the sign. For {00, 00, 85} the first zero goes and the second stays,
     * giving 02 02 00 85, and eight bytes holding 2 shrink to 02 01 02. The loop stops one byte
     * before the end, so an all-zero array keeps a single zero.
     */
    public static byte[] derInteger(byte[] value) {
        // drop leading zero bytes that are not needed to keep the value positive
        int i = 0;
        while (i < value.length - 1 && value[i] == 0) {
            int i2 = i + 1;
            if ((value[i2] & 128) != 0) {
                break;
            }
            i = i2;
        }

        return derTlv(2, zi.g0(value, i, value.length));
    }

    // HKDF: extract with the salt, then expand with the info to the requested length.
    public static byte[] hkdfExpand(byte[] keyMaterial, byte[] salt, byte[] info, int length) throws InvalidKeyException, NoSuchAlgorithmException {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        // An empty salt is replaced by 32 zero bytes, the HMAC-SHA256 output length.
        byte[] keyBytes = salt.length == 0 ? new byte[32] : salt;
        mac.init(new javax.crypto.spec.SecretKeySpec(keyBytes, "HmacSHA256"));
        // prk is the extracted key. The same Mac is re-initialised with it, so every expand block
        // is keyed by prk rather than by the salt.
        byte[] prk = mac.doFinal(keyMaterial);
        mac.init(new javax.crypto.spec.SecretKeySpec(prk, "HmacSHA256"));
        byte[] t = new byte[0];
        byte[] okm = new byte[0];
        int pos = 1;
        // Each round appends T(n) = HMAC(prk, T(n-1) | info | n), with T(0) empty and n starting
        // at 1. A length of 16 or 32 takes one round, and 42 takes two rounds (64 bytes) that are
        // cut back to 42. A length of zero skips the loop and yields an empty array, while a
        // negative length makes Arrays.copyOf throw.
        while (okm.length < length) {
            mac.update(t);
            mac.update(info);
            mac.update((byte) pos);
            t = mac.doFinal();
            okm = zi.r0(okm, t);
            pos++;
        }
        return Arrays.copyOf(okm, length);
    }

    /**
     * onStart, onStop and onBind do nothing.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public void onBind(hc5 viewModel) {
    }

    /**
     * Wraps the text in double quotes after replacing backslashes and quotes. Backslashes are
     * handled before quotes, so the backslash added in front of each quote is not doubled again;
     * a"b\ becomes "a\"b\\".
     */
    public static String quoteString(String value) {
        return ye0.I("\"", io4.H(io4.H(value, "\\", "\\\\"), "\"", "\\\""), "\"");
    }

    // Reads a DER INTEGER at the cursor and returns it as a 32-byte unsigned value.
    public static final byte[] readDerInt32(byte[] inputStream, tr3 length) {
        // length.i is a cursor into the array. The byte there must be 2 (INTEGER), and the byte
        // after it is read as a single-byte length, so only contents of 0 to 255 bytes are
        // handled.
        int offset = length.i;
        if (inputStream[offset] == 2) {
            int size = inputStream[offset + 1] & 0xFF;
            int start = offset + 2;
            byte[] der = zi.g0(inputStream, start, start + size);
            // The cursor moves past the tag, the length byte and the content: from offset 10 with
            // a 33-byte content it advances to 45.
            length.i = size + 2 + length.i;
            // DER puts one zero byte in front of a positive integer whose top bit is set, so a
            // 32-byte value can arrive as 33 bytes. Only content longer than 32 bytes that starts
            // with zero takes the shortened form.
            byte[] unsigned = der.length > 32 && der[0] == 0 ? zi.g0(der, 1, der.length) : der;

            byte[] trimmed = new byte[32];
            // The copy starts at offset 32 - unsigned.length, so a 31-byte integer lands at offset
            // 1 and the unused leading bytes stay zero.
            zi.f0(unsigned, trimmed, 32 - unsigned.length, 0, 0, 12);
            return trimmed;
        }
        // Any other tag goes to n51.l, and if that returns, the method returns null without moving
        // the cursor.
        n51.l("expected DER integer");
        return null;
    }

    @Override
    public void a(xo4 state) {
        state.clear();
    }

    @Override
    public fj5 c(ContextWrapper context, jy0 window) {
        // Walks the ContextWrapper chain toward its base. It stops at the first Activity or
        // InputMethodService, or where a base context is null. If the walk reaches a context that
        // is not a ContextWrapper, the original context is used again; for example, an Application
        // whose base is not a wrapper ends the walk as the Application itself.
        Context baseContext = context;
        while (true) {
            if (!(baseContext instanceof ContextWrapper)) {
                baseContext = context;
                break;
            }
            if ((baseContext instanceof Activity) || (baseContext instanceof InputMethodService)) {
                break;
            }
            ContextWrapper contextWrapper = (ContextWrapper) baseContext;
            if (contextWrapper.getBaseContext() == null) {
                break;
            }
            baseContext = contextWrapper.getBaseContext();
        }
        // For an Activity, the bounds come from a helper chosen by API level: cv.i from 30 up,
        // then g5.v0, g5.u0 and g5.t0 for 29, 28 and 24 up, and g5.s0 below 24.
        if (baseContext instanceof Activity) {
            Activity activity = (Activity) baseContext;
            int sdk = Build.VERSION.SDK_INT;
            Rect bounds = (sdk >= 30 ? cv.i : sdk >= 29 ? g5.v0 : sdk >= 28 ? g5.u0 : sdk >= 24 ? g5.t0 : g5.s0).a(activity);
            return new fj5(new xu(bounds), window.b(activity));
        }
        // Any context that is not an Activity, an InputMethodService or an Application goes to
        // n51.l and yields null. This includes a wrapper around an Application when the walk fell
        // back to that wrapper.
        if (!(baseContext instanceof InputMethodService) && !(baseContext instanceof Application)) {
            n51.l("Must provide a UiContext or Application Context");
            return null;
        }
        // Outside an Activity, the bounds are the default display's full real size from origin
        // 0,0, and window.b receives the original context rather than the unwrapped one.
        Object systemService = context.getSystemService("window");
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        return new fj5(new Rect(0, 0, point.x, point.y), window.b(context));
    }

    /**
     * Draws a bordered box whose border color, border width and content color follow enabled,
     * checked and the interaction state. Disabled uses colors.n and colors.g; checked uses
     * colors.o and colors.h; an interacting unchecked box uses colors.l and colors.e; anything
     * else uses colors.m and colors.f.
     */
    public void AnimatedContainer(boolean enabled, boolean checked, vu2 interactionSource, tr2 modifier, uv4 colors, v94 shape, float activeWidth, float idleWidth, yj0 composer, int changed, int defaults) {
        composer.Y(1035477640);
        int dirty;
        // dirty packs three bits per parameter starting at bit 1: enabled at 2 or 4, checked at 16
        // or 32, interactionSource at 128 or 256, modifier at 1024 or 2048, and so on. A slot is
        // computed here only when the caller left its bits in changed clear, and the larger value
        // is taken when the composer check returns true.
        if ((changed & 6) == 0) {
            dirty = (composer.g(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(checked) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.f(interactionSource) ? 256 : 128;
        }
        // In defaults, bit 3 marks modifier as omitted, bit 6 marks activeWidth and bit 7 marks
        // idleWidth. An omitted modifier has its slot forced to 3072 without consulting the
        // composer.
        int modifierDefault = defaults & 8;
        tr2 modifier1 = modifier;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        // colors and shape are checked on every call, whatever changed says about them.
        dirty = dirty | (composer.f(colors) ? 16384 : 8192) | (composer.f(shape) ? 131072 : 65536);
        if ((0x180000 & changed) == 0) {
            dirty |= (defaults & 0x40) == 0 && composer.c(activeWidth) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= (defaults & 0x80) == 0 && composer.c(idleWidth) ? 8388608 : 4194304;
        }
        // The second argument is true unless the masked dirty equals 38347922, which is 0x2492492,
        // the mask without bit 0. A slot at its larger value, for example 4 instead of 2 for
        // enabled, clears one of the required bits and so makes it true.
        if (composer.O(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            composer.T();
            // When bit 0 of changed is set and composer.y() is false, the given arguments are kept
            // and only the slots of defaulted widths are cleared. Otherwise omitted arguments
            // receive their defaults: modifier qr2.b, activeWidth 2.0 and idleWidth 1.0.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier1 = qr2.b;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                    activeWidth = 2.0f;
                }
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                    idleWidth = 1.0f;
                }
            }
            composer.q();
            // interacting comes from a state obtained for interactionSource. Shifting dirty right
            // by 6 and masking with 0xe moves that parameter's slot from bits 7 to 9 down to bits
            // 1 to 3.
            boolean interacting = (Boolean) pi4.p(interactionSource, composer, dirty >> 6 & 0xe).getValue();
            long borderColor;
            if (!enabled) {
                borderColor = colors.n;
            } else if (checked) {
                borderColor = colors.o;
            } else if (interacting) {
                borderColor = colors.l;
            } else {
                borderColor = colors.m;
            }
            ns2 effects = ns2.FastEffects;
            xh4 colorTween = rs0.T(effects, composer);
            State borderColorState;
            // Only an enabled box animates its border color toward the chosen target; a disabled
            // one takes its state from androidx.compose.runtime.e.f over the fixed color instead.
            if (enabled) {
                composer.X(-1674507999);
                borderColorState = gc4.a(borderColor, colorTween, composer, 0, 12);
                composer.p(false);
            } else {
                composer.X(-1674427244);
                borderColorState = androidx.compose.runtime.e.f(new pf0(borderColor), composer);
                composer.p(false);
            }
            xh4 widthTween = rs0.T(ns2.FastSpatial, composer);
            State widthState;
            if (enabled) {
                composer.X(-1674245832);
                // While enabled, the width targets activeWidth when interacting and idleWidth
                // otherwise; a disabled box always uses idleWidth.
                float targetWidth = interacting ? activeWidth : idleWidth;
                widthState = yd.a(new e31(targetWidth), ge1.o, widthTween, null, "DpAnimation", composer, 0, 8);
                composer.p(false);
            } else {
                composer.X(-1674063769);
                widthState = androidx.compose.runtime.e.f(new e31(idleWidth), composer);
                composer.p(false);
            }
            float width = ((e31) widthState.getValue()).i;
            // ik2.a receives the current animated color and width, and the resulting su supplies
            // the border width and brush passed to ru together with shape.
            State borderState = androidx.compose.runtime.e.f(ik2.a(((pf0) borderColorState.getValue()).a, width), composer);
            State contentColorState = gc4.a(!enabled ? colors.g : checked ? colors.h : interacting ? colors.e : colors.f, rs0.T(effects, composer), composer, 0, 12);
            su border = (su) borderState.getValue();
            float borderWidth = border.a;
            pg4 borderBrush = border.b;
            tr2 bordered = modifier1.e(new ru(borderWidth, borderBrush, shape));
            // The content color is passed on as a reference to contentColorState's getValue rather
            // than as a read value, then wrapped in vv4 and handed to b03 with shape.
            u92 contentColorRef = new u92(contentColorState, State.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 4);
            vv4 contentColorProvider = new vv4(contentColorRef);
            gv.a(n55.x(bordered, new b03(shape, contentColorProvider, (byte) 14)), composer, 0);
        } else {
            composer.R();
        }
        // Whether or not the box was drawn, the scope from composer.r(), when there is one,
        // receives an r63 holding this call's arguments, including any defaults applied above.
        so3 r = composer.r();
        if (r != null) {
            r.d = new r63(this, enabled, checked, interactionSource, modifier1, colors, shape, activeWidth, idleWidth, changed, defaults);
        }
    }

    /**
     * Renders an outlined text field through x53.a. The text comes from densityScope's
     * transformation of str, and the label, placeholder, leading, trailing and supporting slots
     * are passed on as given or as null.
     */
    public void TextFieldWithLabel(String str, yn1 function2, boolean enabled, boolean singleLine, he5 densityScope, vu2 interactionSource, boolean isError, yn1 function22, yn1 function23, yn1 function24, yn1 function25, yn1 function26, uv4 colors, m83 paddingValues, fi0 composableLambda, yj0 composer, int i, int i2, int i3) {
        composer.Y(-1732281618);
        int dirty;
        // dirty slots follow the parameter order: str at bits 1-3, function2 at 4-6, enabled at
        // 7-9, singleLine at 10-12, densityScope at 13-15, interactionSource at 16-18, isError at
        // 19-21, function22 at 22-24, function23 at 25-27 and function24 at 28-30. dirty1 starts
        // again at bit 1 with function25, then two slots for null values, function26, colors and
        // paddingValues at bits 16-18.
        if ((i & 6) == 0) {
            dirty = (composer.f(str) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composer.h(function2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composer.g(singleLine) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composer.f(densityScope) ? 16384 : 8192;
        }
        if ((i & 0x30000) == 0) {
            dirty |= composer.f(interactionSource) ? 131072 : 65536;
        }
        // i3 marks omitted arguments: 0x40 isError, 0x80 the label, 0x100 the placeholder, 0x200
        // leading, 0x400 trailing, 0x2000 supporting and 0x8000 paddingValues. An omitted
        // argument's slot is forced to the value 6 instead of being checked.
        int isErrorDefault = i3 & 0x40;
        if (isErrorDefault != 0) {
            dirty |= 0x180000;
        } else if ((i & 0x180000) == 0) {
            dirty |= composer.g(isError) ? 1048576 : 524288;
        }
        int labelDefault = i3 & 0x80;
        if (labelDefault != 0) {
            dirty |= 0xc00000;
        } else if ((i & 0xc00000) == 0) {
            dirty |= composer.h(function22) ? 8388608 : 4194304;
        }
        int placeholderDefault = i3 & 0x100;
        if (placeholderDefault != 0) {
            dirty |= 0x6000000;
        } else if ((i & 0x6000000) == 0) {
            dirty |= composer.h(function23) ? 67108864 : 33554432;
        }
        int leadingDefault = i3 & 0x200;
        if (leadingDefault != 0) {
            dirty |= 0x30000000;
        } else if ((i & 0x30000000) == 0) {
            dirty |= composer.h(function24) ? 536870912 : 268435456;
        }
        int trailingDefault = i3 & 0x400;
        int dirty1;
        if (trailingDefault != 0) {
            dirty1 = i2 | 6;
        } else {
            dirty1 = i2 | (composer.h(function25) ? 4 : 2);
        }
        // The slots marked by 0x800 and 0x1000 describe arguments that are always null here; when
        // not marked, they are still checked through composer.h(null).
        if ((i3 & 0x800) != 0) {
            dirty1 |= 0x30;
        } else {
            dirty1 |= composer.h(null) ? 32 : 16;
        }
        if ((i3 & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else {
            dirty1 |= composer.h(null) ? 256 : 128;
        }
        int supportingDefault = i3 & 0x2000;
        dirty1 = (supportingDefault != 0 ? dirty1 | 0xc00 : dirty1 | (composer.h(function26) ? 2048 : 1024)) | (composer.f(colors) ? 16384 : 8192);
        if ((i2 & 0x30000) == 0) {
            dirty1 |= (i3 & 0x8000) == 0 && composer.f(paddingValues) ? 131072 : 65536;
        }
        // The second argument is false only when dirty masked by 0x12492493 equals 306783378
        // (0x12492492) and dirty1 masked by 0x492493 equals 4793490 (0x492492). This is the same
        // smaller-value pattern as in AnimatedContainer, stretched over two ints.
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
            composer.T();
            if ((i & 1) != 0 && !composer.y()) {
                composer.R();
                if ((i3 & 0x8000) != 0) {
                    dirty1 &= ~0x70000;
                }
            } else {
                // Defaults: isError is false, every omitted composable slot is null, and
                // paddingValues is 16 on each side. The paddingValues slot of dirty1 is cleared
                // whenever that default applies.
                if (isErrorDefault != 0) {
                    isError = false;
                }
                if (labelDefault != 0) {
                    function22 = null;
                }
                if (placeholderDefault != 0) {
                    function23 = null;
                }
                function24 = leadingDefault != 0 ? null : function24;
                function25 = trailingDefault != 0 ? null : function25;
                function26 = supportingDefault != 0 ? null : function26;
                if ((i3 & 0x8000) != 0) {
                    paddingValues = new o83(16.0f, 16.0f, 16.0f, 16.0f);
                    dirty1 &= ~0x70000;
                }
            }
            composer.q();
            // The transformed text is recomputed when densityScope's slot reads 16384 or str's
            // slot reads 4, or when the remembered value is still tj0.a. Otherwise the remembered
            // result is reused, so the transformation does not run on every call.
            int invalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object transformed = composer.L();
            if (invalid != 0 || transformed == tj0.a) {
                transformed = densityScope.a(new uf(str));
                composer.g0(transformed);
            }
            // The value passed to x53.a is a.n of the remembered i35, not str itself.
            final String text = ((i35) transformed).a.n;
            ix4 type = ix4.Outlined;
            kw4 kw = new kw4();
            fi0 labelContent;
            // A null label stays null, so x53.a gets no label. Otherwise function22 is wrapped in
            // lw0 and made into a composable by z62.N.
            if (function22 == null) {
                composer.X(1927058812);
                composer.p(false);
                labelContent = null;
            } else {
                composer.X(1927058813);
                labelContent = z62.N(-1459717586, new lw0(function22, (byte) 1), composer);
                composer.p(false);
            }
            // The two ints passed to x53.a repack slots of dirty and dirty1 into x53.a's own
            // parameter order. For example, dirty << 3 & 0x380 moves function2's slot from bits
            // 4-6 to bits 7-9, its third position, and the constant 6 fills the slot of the fixed
            // Outlined type.
            int shifted = dirty >> 9;
            int shifted1 = dirty1 << 21;
            x53.a(type, text, function2, kw, labelContent, function23, function24, function25, function26, singleLine, enabled, isError, interactionSource, paddingValues, colors, composableLambda, composer,
                    dirty << 3 & 0x380 | 6 | shifted & 0x70000 | shifted & 0x380000 | shifted1 & 0x1c00000 | shifted1 & 0xe000000
                    | shifted1 & 0x70000000,
                    dirty & 0x380 | (dirty1 >> 9 & 0xe | dirty >> 6 & 0x70) | shifted & 0x1c00 | dirty >> 3 & 0xe000 | dirty1 & 0x70000
                    | dirty1 << 6 & 0x380000 | 0xc00000);
        } else {
            composer.R();
        }
        // As in AnimatedContainer, the scope receives an s63 carrying this call's arguments, with
        // any defaults applied above.
        so3 scope = composer.r();
        if (scope != null) {
            scope.d = new s63(this, str, function2, enabled, singleLine, densityScope, interactionSource, isError, function22, function23, function24, function25, function26, colors, paddingValues, composableLambda, i, i2, i3);
        }
    }

    /**
     * Shows a drawable through gv.a, on a modifier built from tc4.f(qr2.b, sn0.e) and n55.w. The
     * cv4 wrapping the drawable is remembered and rebuilt only when composer.h(drawable) is true
     * or nothing has been remembered yet.
     */
    public void DrawableImage(Drawable drawable, yj0 composer, int changed) {
        composer.Y(257732500);
        int dirty = (composer.h(drawable) ? 4 : 2) | changed;
        // Only one parameter is tracked, so the second argument is false only when the low two
        // bits of dirty are exactly 2.
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            tr2 c = tc4.f(qr2.b, sn0.e);
            boolean start = composer.h(drawable);
            Object end = composer.L();
            if (start || end == tj0.a) {
                end = new cv4(drawable, (byte) 0);
                composer.g0(end);
            }
            gv.a(n55.w(c, (kn1) end), composer, 0);
        } else {
            composer.R();
        }
        so3 r = composer.r();
        if (r != null) {
            r.d = new tx2(this, drawable, changed, (byte) 7);
        }
    }

    /**
     * Loads the icon's drawable with Icon.loadDrawable on the composition's Context and hands it
     * to DrawableImage. The load is remembered and repeated only when icon or context changes, or
     * nothing has been remembered yet.
     */
    public void IconImage(Icon icon, yj0 composer, int changed) {
        composer.Y(2116504409);
        int dirty = (composer.h(icon) ? 4 : 2) | changed;
        if (composer.O(dirty & 1, (dirty & 0x13) != 18)) {
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            boolean invalid = composer.f(icon) | composer.f(context);
            Object loaded = composer.L();
            if (invalid || loaded == tj0.a) {
                loaded = icon.loadDrawable(context);
                composer.g0(loaded);
            }
            Drawable drawable = (Drawable) loaded;
            // Icon.loadDrawable can return null. Then nothing is drawn: the scope receives a dv4
            // built with 0, and the method returns before the dv4 built with 1 below is set.
            if (drawable == null) {
                so3 r = composer.r();
                if (r != null) {
                    r.d = new dv4(this, icon, changed, (byte) 0);
                }
                return;
            }
            DrawableImage(drawable, composer, 48);
        } else {
            composer.R();
        }
        so3 r2 = composer.r();
        if (r2 != null) {
            r2.d = new dv4(this, icon, changed, (byte) 1);
        }
    }

    /**
     * Delegates to equivalent, so the tag decides the comparison.
     */
    @Override
    public boolean g(Object first, Object second) {
        return equivalent(first, second);
    }

    /**
     * Uses the URL-safe alphabet, with - and _ in place of + and /, and hands the encoded text to
     * bo4.o0 together with '='.
     */
    public static String base64UrlEncode(byte[] bytes) {
        return bo4.o0(sq.w("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_", bytes), '=');
    }

    /**
     * Tag 1 treats nothing as equal, not even an object with itself; tag 12 compares identity
     * only; every other tag, including 21, defers to h42.B.
     */
    public boolean equivalent(Object a, Object b) {
        switch (this.tag) {
            case 1:
                return false;
            case 12:
                return a == b;
            default:
                return h42.B(a, b);
        }
    }

    /**
     * Hashes both strings with SHA-256 in the sc0.a charset and compares the two 32-byte digests
     * with MessageDigest.isEqual, so the comparison always runs over equal-length arrays whatever
     * the input lengths. Reusing one MessageDigest works because digest resets it. A null argument
     * throws, and the error is rethrown through sneakyThrow.
     */
    public static boolean digestEquals(String s, String o) {
        try {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            Charset charset = sc0.a;
            byte[] leftDigest = sha256.digest(s.getBytes(charset));
            return MessageDigest.isEqual(leftDigest, sha256.digest(o.getBytes(charset)));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // DER tag-length-value encoding.
    public static byte[] derTlv(int tag, byte[] content) {
        // Lengths below 128 take one byte. Longer ones take 0x81, 0x82 or 0x83 followed by one,
        // two or three big-endian length bytes: a 200-byte content gives 81 C8, and a 300-byte one
        // gives 82 01 2C.
        byte[] lenBytes;
        int len = content.length;
        if (len < 128) {
            lenBytes = new byte[]{(byte) len};
        } else if (len <= 255) {
            lenBytes = new byte[]{(byte) 0x81, (byte) len};
        } else if (len <= 65535) {
            lenBytes = new byte[]{(byte) 0x82, (byte) (len >> 8), (byte) len};
        } else {
            lenBytes = new byte[]{(byte) 0x83, (byte) (len >> 16), (byte) (len >> 8), (byte) len};
        }

        return zi.r0(zi.r0(new byte[]{(byte) tag}, lenBytes), content);
    }

    /**
     * Formats the date in UTC with a US-locale SimpleDateFormat, takes the bytes in the sc0.b
     * charset and wraps them with tag 23, the DER UTCTime tag.
     */
    public static byte[] formatUtcTime(Date date) {
        DateFormat format = new SimpleDateFormat("", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        byte[] bytes = format.format(date).getBytes(sc0.b);
        return derTlv(23, bytes);
    }

    public static String normalizeOrigin(String s) throws URISyntaxException {
        URI uri = new URI(s);
        String scheme = uri.getScheme();
        String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.US) : null;
        int defaultPort = h42.B(lowerScheme, "https") ? 443 : h42.B(lowerScheme, "http") ? 80 : -1;
        int port;
        if (uri.getPort() != defaultPort && uri.getPort() != -1) {
            port = uri.getPort();
        } else {
            port = -1;
        }
        String scheme1 = uri.getScheme();
        StringBuilder builder = new StringBuilder(scheme1 != null ? scheme1.toLowerCase(Locale.US) : "");
        builder.append("://");
        String host = uri.getHost();
        builder.append(host != null ? host.toLowerCase(Locale.US) : "");
        if (port != -1) {
            builder.append(':');
            builder.append(port);
        }
        return builder.toString();
    }

    // Web Push aes128gcm encryption of a payload that fits in one record.
    public static byte[] encryptPayload(byte[] payload, gm3 recipient, KeyPair keyPair) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidParameterSpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // random is the 16-byte salt. It salts the HKDF for the content key and nonce and is also
        // sent first in the header.
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        byte[] receiverKey = recipient.a;

        if (random.length != 16) {
            n51.l("salt must be 16 bytes");
            return null;
        } else {
            PublicKey publicKey = keyPair.getPublic();
            byte[] server = x83.s((ECPublicKey) publicKey);
            PrivateKey privateKey = keyPair.getPrivate();

            KeyFactory keyFactory = KeyFactory.getInstance("");
            // receiverKey is read with x in bytes 1 to 32 and y in bytes 33 to 64, skipping byte
            // 0, which is the layout of a 65-byte uncompressed point whose first byte is a format
            // marker.
            BigInteger x = new BigInteger(1, zi.g0(receiverKey, 1, 33));
            BigInteger y = new BigInteger(1, zi.g0(receiverKey, 33, 65));
            ECGenParameterSpec genSpec = new ECGenParameterSpec("");
            AlgorithmParameters parameters = AlgorithmParameters.getInstance("");
            // The curve parameters come from AlgorithmParameters initialised with genSpec. They
            // are joined with the receiver's x and y to rebuild its public key.
            parameters.init(genSpec);
            ECParameterSpec parameterSpec = parameters.getParameterSpec(ECParameterSpec.class);
            PublicKey receiverPublic = keyFactory.generatePublic(new ECPublicKeySpec(new ECPoint(x, y), parameterSpec));
            KeyAgreement keyAgreement = KeyAgreement.getInstance("");
            // The local private key is agreed with the receiver's public key in one final phase,
            // which gives sharedSecret.
            keyAgreement.init(privateKey);
            keyAgreement.doPhase(receiverPublic, true);
            byte[] sharedSecret = keyAgreement.generateSecret();

            byte[] authSecret = recipient.b;
            Charset charset = sc0.a;
            byte[] infoLabel = "WebPush: info".getBytes(charset);
            // ikm is 32 bytes of HKDF over sharedSecret, salted with the receiver's auth secret.
            // Its info is the WebPush: info label, then the receiver key, then the local public
            // key.
            byte[] ikm = hkdfExpand(sharedSecret, authSecret, zi.r0(zi.r0(zi.r0(infoLabel, new byte[]{}), receiverKey), server), 32);
            byte[] cekLabel = "Content-Encoding: aes128gcm".getBytes(charset);
            // The 16-byte content key and the 12-byte nonce both come from ikm salted with random;
            // only their labels differ.
            byte[] cek = hkdfExpand(ikm, random, zi.r0(cekLabel, new byte[]{}), 16);
            byte[] nonceLabel = "Content-Encoding: nonce".getBytes(charset);
            byte[] nonce = hkdfExpand(ikm, random, zi.r0(nonceLabel, new byte[]{}), 12);
            byte[] record = zi.r0(payload, new byte[]{});
            // A record longer than 4080 bytes goes to n51.m and yields null instead of being
            // split.
            if (record.length > 4080) {
                n51.m("payload exceeds one aes128gcm record");
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // AES-GCM with a 128-bit tag appends 16 tag bytes, so sealed is 16 bytes longer than
            // record.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cek, "AES"), new GCMParameterSpec(128, nonce));
            byte[] sealed = cipher.doFinal(record);

            // The header is the salt, one byte giving the local key's length, then that key; with
            // a 65-byte key it is 82 bytes. The return value is this header followed by sealed.
            byte[] header = zi.r0(zi.r0(zi.r0(random, new byte[]{}), new byte[]{(byte) server.length}), server);

            return zi.r0(header, sealed);
        }
    }

    /**
     * Keeps the regular files in directory whose extension, lowercased with Locale.ROOT, is jpg or
     * jpeg, sorts them with mt4 and encodes them. When listFiles returns null, q81.i is iterated
     * in place of the file array.
     */
    public static boolean buildTimelapse(File directory, File outputFile) {
        File[] files = directory.listFiles();
        Iterable frameFiles = files != null ? zi.u0(files) : q81.i;
        List frames = new ArrayList();
        Iterator iterator = frameFiles.iterator();

        while (iterator.hasNext()) {
            Object next = iterator.next();
            File file = (File) next;
            if (file.isFile()) {
                Set extensions = zi.v0(new String[]{"jpg", "jpeg"});
                String name = file.getName();
                if (extensions.contains(bo4.h0(name, '.', "").toLowerCase(Locale.ROOT))) {
                    frames.add(next);
                }
            }
        }

        List sortedFrames = if0.W0(frames, new mt4((byte) 1));
        // No frames means no video: a warning is logged and false returned before any encoder is
        // created.
        if (sortedFrames.isEmpty()) {
            Log.w("TimelapseAssembler", "No frames in " + directory);
            return false;
        }

        // The frame rate is p73.h(30, 1, 60). Any Exception from encoding is logged and reported
        // as false, while Errors still propagate.
        try {
            return encodeVideo(sortedFrames, outputFile, p73.h(30, 1, 60));
        } catch (Exception e) {
            Log.e("TimelapseAssembler", "Timelapse assembly failed", e);
            return false;
        }
    }

    public static boolean encodeVideo(List frames, File outputFile, int fps) throws IOException {
        // Every frame is scaled to this fixed 1280 by 720 size, whatever its aspect ratio.
        int width = 1280;
        int height = 720;

        // H.264 at 4 Mbit/s, with fps as the frame rate and a key frame requested every second.
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 4_000_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);

        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        MediaMuxer muxer = null;

        // Each queued frame advances the timestamp by this many microseconds: at 30 fps it is
        // 33333, truncated from 33333.3. An fps of 0 would throw ArithmeticException here.
        long frameDurationUs = 1_000_000L / fps;
        try {
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            Iterator iterator = frames.iterator();
            int outputTrackIndex = -1;
            long presentationTimeUs = 0L;
            boolean muxerStarted = false;

            while (true) {
                // next frame that decodes, scaled to the output size
                Bitmap bitmap = null;
                // Files that BitmapFactory cannot decode return null and are skipped. The loop
                // ends once a frame decodes or the list runs out.
                while (iterator.hasNext()) {
                    Bitmap decoded = BitmapFactory.decodeFile(((File) iterator.next()).getAbsolutePath());
                    if (decoded == null) {
                        continue;
                    }
                    bitmap = Bitmap.createScaledBitmap(decoded, width, height, true);
                    // createScaledBitmap can return the source itself when no scaling is needed,
                    // so the decoded bitmap is recycled only when a different one was returned.
                    if (!bitmap.equals(decoded)) {
                        decoded.recycle();
                    }
                    break;
                }
                // A null bitmap means the list is exhausted, which ends the frame loop.
                if (bitmap == null) {
                    break;
                }

                // RGB to YUV 4:2:0 with one interleaved chroma plane
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                // Each frame becomes a full-size Y plane followed by a half-size plane of
                // interleaved chroma pairs: 1280 by 720 gives 921600 Y bytes and 460800 chroma
                // bytes, 1382400 in all.
                byte[] yPlane = new byte[width * height];
                byte[] chromaPlane = new byte[width * height / 2];
                int yIndex = 0;
                int chromaIndex = 0;
                for (int row = 0; row < height; row++) {
                    for (int col = 0; col < width; col++) {
                        int pixel = pixels[row * width + col];
                        int red = pixel >> 16 & 0xff;
                        int green = pixel >> 8 & 0xff;
                        int blue = pixel & 0xff;
                        // Integer studio-range BT.601 luma: Y = ((66R + 129G + 25B + 128) >> 8) +
                        // 16, then passed to p73.h with 0 and 255. White gives 235 and black gives
                        // 16.
                        yPlane[yIndex++] = (byte) p73.h((blue * 25 + (green * 129 + red * 66) + 128 >> 8) + 16, 0, 255);
                        // Chroma is taken from the top-left pixel of each 2 by 2 block, without
                        // averaging. Each pair stores the value built with 112R first and the one
                        // built with 112B second, and any gray pixel gives 128 for both.
                        if (row % 2 == 0 && col % 2 == 0) {
                            chromaPlane[chromaIndex] = (byte) p73.h((red * 112 - green * 94 - blue * 18 + 128 >> 8) + 128, 0, 255);
                            chromaPlane[chromaIndex + 1] = (byte) p73.h((blue * 112 + (red * -38 - green * 74) + 128 >> 8) + 128, 0, 255);
                            chromaIndex += 2;
                        }
                    }
                }
                byte[] bitmapToYuv = zi.r0(yPlane, chromaPlane);
                bitmap.recycle();

                // Waits up to 10 ms for an input buffer; the timestamp advances only when a frame
                // is actually queued.
                int inputIndex = encoder.dequeueInputBuffer(10_000L);
                if (inputIndex >= 0) {
                    ByteBuffer inputBuffer = encoder.getInputBuffer(inputIndex);
                    inputBuffer.clear();
                    inputBuffer.put(bitmapToYuv);
                    encoder.queueInputBuffer(inputIndex, 0, bitmapToYuv.length, presentationTimeUs, 0);
                    presentationTimeUs += frameDurationUs;
                }

                // Drain output
                int outputIndex = encoder.dequeueOutputBuffer(info, 0L);
                // Output is polled without waiting after each frame. Any negative index, including
                // the format-change and try-again codes, ends this inner drain.
                while (outputIndex >= 0) {
                    // The muxer is created and started only when the first output arrives, with
                    // the track format taken from the encoder at that moment. MediaMuxer requires
                    // addTrack before start, and start before writeSampleData.
                    if (muxer == null) {
                        muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                    }
                    if (!muxerStarted) {
                        outputTrackIndex = muxer.addTrack(encoder.getOutputFormat());
                        muxer.start();
                        muxerStarted = true;
                    }
                    ByteBuffer outBuf = encoder.getOutputBuffer(outputIndex);
                    muxer.writeSampleData(outputTrackIndex, outBuf, info);
                    encoder.releaseOutputBuffer(outputIndex, false);
                    outputIndex = encoder.dequeueOutputBuffer(info, 0L);
                }
            }

            // Signal end of stream
            int endIndex = encoder.dequeueInputBuffer(10_000L);
            // After the last frame, an empty buffer flagged end of stream is queued at the final
            // timestamp, so the encoder can flush what it still holds.
            if (endIndex >= 0) {
                encoder.queueInputBuffer(endIndex, 0, 0, presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }

            // Drain remaining output
            boolean endOfStream = false;
            // Waits up to 10 ms per poll and gives up after 100 polls, stopping earlier once a
            // buffer carries the end-of-stream flag. Empty buffers, such as the bare end-of-stream
            // one, are released without being written.
            for (int safety = 0; !endOfStream && safety < 100; safety++) {
                int outputIndex = encoder.dequeueOutputBuffer(info, 10_000L);
                if (outputIndex >= 0) {
                    if (!muxerStarted) {
                        if (muxer == null) {
                            muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                        }
                        outputTrackIndex = muxer.addTrack(encoder.getOutputFormat());
                        muxer.start();
                        muxerStarted = true;
                    }
                    if (info.size > 0) {
                        ByteBuffer outBuf = encoder.getOutputBuffer(outputIndex);
                        muxer.writeSampleData(outputTrackIndex, outBuf, info);
                    }
                    encoder.releaseOutputBuffer(outputIndex, false);
                    endOfStream = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && !muxerStarted) {
                    // A format change that arrives before any output starts the muxer early, so
                    // later buffers can be written.
                    if (muxer == null) {
                        muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                    }
                    outputTrackIndex = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                    muxerStarted = true;
                }
            }

            // True whenever the muxer was started, which means at least one output buffer or
            // format change arrived.
            return muxerStarted;
        } finally {
            // Runs on every exit. Failures from stopping the encoder and the muxer are ignored,
            // such as stop on a muxer that never started, and release is still attempted for both.
            try { encoder.stop(); } catch (Exception ignored) {}
            encoder.release();
            if (muxer != null) {
                try { muxer.stop(); } catch (Exception ignored) {}
            }
            if (muxer != null) {
                try { muxer.release(); } catch (Exception ignored) {}
            }
        }
    }

    public static byte[] createSelfSignedCert(KeyPair keyPair, List sans, List dnsNames, int flags) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        // flag bit 3 selects the default: no DNS names
        Iterable allDnsNames;
        if ((flags & 8) != 0) {
            allDnsNames = q81.i;
        } else {
            allDnsNames = dnsNames;
        }

        // Validity runs from now to 3650 days later, counted in the default time zone's calendar.
        Date date0 = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date0);
        calendar.add(Calendar.DAY_OF_YEAR, 3650);
        Date notAfter = calendar.getTime();

        // serialNumber: positive random
        BigInteger serialNumber = new BigInteger(63, new SecureRandom()).abs().add(BigInteger.ONE);

        // ─── TBSCertificate ─────────────────────────────────

        // version: [0] EXPLICIT v3
        long bits = 2L;
        // The version number 2 (v3) is written as eight big-endian bytes, which derInteger
        // shortens to the single byte 02 before the tag-160 wrapper.
        byte[] base = new byte[8];
        for (int i = 0; i < 8; i++) {
            base[i] = (byte) (bits >> (8 * (7 - i)));
        }

        byte[] version = derTlv(160, derInteger(base));

        // toByteArray gives the two's-complement form; derInteger drops any surplus leading zero.
        byte[] serial = derInteger(serialNumber.toByteArray());

        // signature: SHA-256 with RSA
        byte[] sigAlg = derTlv(48, zi.r0(encodeOid(1, 2, 840, 113549, 1, 1, 11), new byte[]{}));

        // issuer / subject: CN=subject
        byte[] cnOid = encodeOid(2, 5, 4, 3);
        // The name string is encoded with sc0.a and tagged 12 (UTF8String) inside SEQUENCE, SET
        // and SEQUENCE, the relative-distinguished-name layout of an X.509 name.
        byte[] escaped = "LensCast".getBytes(sc0.a);
        byte[] subjectDN = derTlv(48, derTlv(49, derTlv(48,
                zi.r0(cnOid, derTlv(12, escaped)))));

        // validity
        byte[] validity = derTlv(48, zi.r0(formatUtcTime(date0), formatUtcTime(notAfter)));

        // subjectPublicKeyInfo (already SubjectPublicKeyInfo DER from JCA)
        byte[] pubInfo = keyPair.getPublic().getEncoded();

        // basicConstraints carries an empty SEQUENCE inside its OCTET STRING, which in DER leaves
        // cA at its default of false.
        byte[] extensionList = derTlv(48, zi.r0(
                // basicConstraints: CA=FALSE
                encodeOid(2, 5, 29, 19),
                derTlv(4, derTlv(48, new byte[0]))));
        // 0xA0 is 1010 0000, which sets the first and third bits of the keyUsage BIT STRING.
        byte[] keyUsageOid = encodeOid(2, 5, 29, 15);
        byte[] keyUsageValue = new byte[]{(byte) 0xA0};
        // keyUsage: digitalSignature | keyEncipherment
        extensionList = zi.r0(zi.r0(extensionList,
                derTlv(48,
                        zi.r0(keyUsageOid,
                                derTlv(4, derTlv(3, zi.r0(new byte[]{}, keyUsageValue)))))),
                derTlv(48,
                        zi.r0(
                                // extKeyUsage: serverAuth
                                encodeOid(2, 5, 29, 37),
                                derTlv(4, derTlv(48, encodeOid(1, 3, 6, 1, 5, 5, 7, 3, 1))))));
        // subjectAltName
        byte[] sanOid = encodeOid(2, 5, 29, 17);
        // Each DNS name becomes a [2] entry (tag 130) holding its bytes in the sc0.b charset.
        List dnsEntries = new ArrayList(jf0.o0(allDnsNames, 10));
        for (String dnsName : (Iterable<String>) allDnsNames) {
            dnsEntries.add(derTlv(130, dnsName.getBytes(sc0.b)));
        }
        ArrayList ipEntries = new ArrayList();
        Iterator iterator = sans.iterator();
        while (iterator.hasNext()) {
            // Each sans entry is parsed by ik2.h0. Entries that give null are skipped; the rest
            // become [7] iPAddress entries (tag 135) holding the returned bytes.
            byte[] address = ik2.h0((String) iterator.next());
            byte[] derIpEntry = address != null ? derTlv(135, address) : null;
            if (derIpEntry != null) {
                ipEntries.add(derIpEntry);
            }
        }

        // IP entries are passed to if0.Q0 before DNS entries, and the resulting byte arrays are
        // joined in array order into one GeneralNames body.
        Object[] entries = if0.Q0(ipEntries, dnsEntries).toArray(new byte[0][]);
        byte[] sanContent = new byte[0];
        for (Object entry : entries) {
            sanContent = zi.r0(sanContent, (byte[]) entry);
        }

        byte[] sanExtension = derTlv(48,
                zi.r0(
                        sanOid,
                        derTlv(4, derTlv(48, sanContent))));

        // extensions: [3] EXPLICIT Extensions
        byte[] extensionsContent = derTlv(48, zi.r0(extensionList, sanExtension));
        // Tag 163 is the context-specific [3] wrapper that TBSCertificate uses for extensions.
        byte[] extensions = derTlv(163, extensionsContent);

        // ─── assemble TBS ───────────────────────────────────
        byte[] tbsBody = zi.r0(zi.r0(zi.r0(zi.r0(zi.r0(version, serial), sigAlg), subjectDN), validity), subjectDN);
        // The TBS fields follow X.509 order: version, serial, signature algorithm, issuer,
        // validity, subject, public key info and extensions. subjectDN serves as both issuer and
        // subject, so the certificate names itself as issuer.
        byte[] tbs = derTlv(48, zi.r0(zi.r0(tbsBody, pubInfo), extensions));

        // The TBS bytes are signed with the private key of the same pair whose public key is
        // embedded above.
        Signature signer = Signature.getInstance("");
        signer.initSign(keyPair.getPrivate());
        signer.update(tbs);
        byte[] signature = signer.sign();

        byte[] signatureAlgorithm = derTlv(48, zi.r0(encodeOid(1, 2, 840, 113549, 1, 1, 11), new byte[]{}));

        // signatureValue: BIT STRING
        byte[] signatureValue = derTlv(3, zi.r0(new byte[]{}, signature));

        // The certificate is the SEQUENCE of TBS, algorithm identifier and signature value,
        // returned as DER bytes.
        return derTlv(48, zi.r0(zi.r0(tbs, signatureAlgorithm), signatureValue));
    }

    // OID encoding: first two arcs in one byte, the rest base-128 with continuation bits.
    public static byte[] encodeOid(int... oid) {
        // For 1.2.840.113549 the first byte is 1*40+2 = 42 (0x2A). The arc 840 becomes 86 48 and
        // 113549 becomes 86 F7 0D: each arc's 7-bit groups are collected low first and then
        // reversed, so the 0x80 continuation bit sits on every byte but the last. A zero arc is
        // the single byte 00.
        ArrayList encoded = new ArrayList();
        encoded.add(Byte.valueOf((byte) ((oid[0] * 40) + oid[1])));

        int length = oid.length;
        for (int i = 2; i < length; i++) {
            long arc = oid[i];
            ArrayList group = new ArrayList();
            group.add(Byte.valueOf((byte) (int) (arc & 0x7fL)));
            while (true) {
                arc >>= 7;
                if (arc <= 0L) {
                    break;
                }
                group.add(Byte.valueOf((byte) (int) (arc & 0x7fL | 0x80L)));
            }
            Collections.reverse(group);
            encoded.addAll(group);
        }

        return derTlv(6, if0.Z0(encoded));
    }

    // PBKDF2-HMAC-SHA256, single 32-byte block.
    public static byte[] pbkdf2HmacSha256(String r, int iterations, byte[] salt) {
        try {
            if (iterations <= 0) {
                n51.l("iterations must be positive");
                return null;
            }
            javax.crypto.Mac mac = Mac.getInstance("HmacSHA256");

            // The password bytes in sc0.a form the HMAC key for every round. doFinal resets the
            // Mac to that key, so it is reused without re-initialising.
            mac.init(new javax.crypto.spec.SecretKeySpec(Objects.requireNonNull(r.getBytes(sc0.a)), "HmacSHA256"));
            byte[] output = new byte[32];
            mac.update(salt);
            // The block index 1 is appended as a big-endian 32-bit int. One block is enough
            // because HMAC-SHA256 output is exactly the 32 bytes returned.
            mac.update(new byte[]{0, 0, 0, 1});
            byte[] tt = mac.doFinal();
            byte[] iteration = Arrays.copyOf(tt, tt.length);
            // U1 is the HMAC of the salt and index, each later U is the HMAC of the previous one,
            // and iteration holds all of them XORed together. With iterations equal to 1, the
            // result is U1 itself.
            for (int i = 1; i < iterations; i++) {
                tt = mac.doFinal(tt);
                int j = 0;

                for (int length = iteration.length; j < length; ++j) {
                    iteration[j] ^= tt[j];
                }
            }

            System.arraycopy(iteration, 0, output, 0, 32);
            return output;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static boolean verifyPassword(String s, String i) {
        try {
            // An empty password or stored value returns false before any hashing.
            if (s.length() != 0 && i.length() != 0) {
                List parts = bo4.e0(i, new String[]{"$"});
                // The stored value is split on $. Anything that is not four fields with the
                // expected first field is compared against the standard-alphabet Base64 of the
                // password's digest, using MessageDigest.isEqual over the stored string's own
                // bytes.
                if (parts.size() != 4 || !h42.B(parts.get(0), "")) {
                    // legacy format: unsalted SHA-256 digest
                    MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
                    Charset charset = sc0.a;
                    byte[] digest = sha256.digest(s.getBytes(charset));
                    byte[] stored = i.getBytes(charset);
                    byte[] encoded = sq.w("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", digest).getBytes(charset);
                    return MessageDigest.isEqual(encoded, stored);
                }

                // In the four-field form, field 1 is the iteration count, and fields 2 and 3 are
                // the standard-alphabet Base64 salt and derived key. If any of them fails to
                // parse, the method returns false. pbkdf2HmacSha256 returns 32 bytes, so an
                // expected key of any other length never matches.
                Integer q = io4.L((String) parts.get(1));
                if (q != null) {
                    int m = q;
                    byte[] salt = sq.t((String) parts.get(2), "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
                    if (salt != null) {
                        byte[] expected = sq.t((String) parts.get(3), "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
                        if (expected != null) {
                            return MessageDigest.isEqual(pbkdf2HmacSha256(s, m, salt), expected);
                        }
                    }
                }
            }
            return false;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Ignores t and passes the wf0 that the composer holds for zf0.a to colorsFor.
     */
    public static uv4 resolveTypography(int t, yj0 u) {
        return colorsFor((wf0) u.j(zf0.a), u);
    }

    // Returns the cached colors of the scheme, building and caching them on first use.
    public static uv4 colorsFor(wf0 cc, yj0 composer) {
        // cc.g0 caches the built uv4 on the scheme object itself, so every caller using the same
        // cc shares one result.
        uv4 colors = cc.g0;
        if (colors == null) {
            composer.X(390452338);
            composer.p(false);
        } else {
            composer.X(390452339);
            hy4 localValue = (hy4) composer.j(iy4.a);
            // A cached value whose k differs from the current iy4.a value is copied with only k
            // replaced, then stored back, so later calls see the updated copy.
            if (!h42.B(colors.k, localValue)) {
                colors = colors.a(colors.a, colors.b, colors.c, colors.d, colors.e, colors.f, colors.g, colors.h, colors.i, colors.j, localValue, colors.l, colors.m, colors.n, colors.o, colors.p,
                        colors.q, colors.r, colors.s, colors.t, colors.u, colors.v, colors.w, colors.x, colors.y, colors.z, colors.A, colors.B, colors.C, colors.D, colors.E, colors.F,
                        colors.G, colors.H, colors.I, colors.J, colors.K, colors.L, colors.M, colors.N, colors.O, colors.P, colors.Q);
                cc.g0 = colors;
            }
            composer.p(false);
        }

        if (colors == null) {
            composer.X(-1788321191);
            wf0 c2 = cc;
            // On first use, each field is read from the scheme through zf0.d with a c73 token.
            // Some fields are passed through pf0.b with 0.38 or 0.12, four use pf0.f, and k takes
            // the current iy4.a value.
            colors = new uv4(zf0.d(c2, c73.p), zf0.d(c2, c73.v), pf0.b(zf0.d(c2, c73.c), 0.38f), zf0.d(c2, c73.j), pf0.f, pf0.f, pf0.f, pf0.f, zf0.d(c2, c73.a), zf0.d(c2, c73.i),
                    (hy4) composer.j(iy4.a), zf0.d(c2, c73.s), zf0.d(c2, c73.B), pf0.b(zf0.d(c2, c73.f), 0.12f), zf0.d(c2, c73.m), zf0.d(c2, c73.r), zf0.d(c2, c73.A), pf0.b(zf0.d(c2, c73.e), 0.38f), zf0.d(c2, c73.l), zf0.d(c2, c73.u),
                    zf0.d(c2, c73.D), pf0.b(zf0.d(c2, c73.h), 0.38f), zf0.d(c2, c73.o), zf0.d(c2, c73.q), zf0.d(c2, c73.z), pf0.b(zf0.d(c2, c73.d), 0.38f), zf0.d(c2, c73.k), zf0.d(c2, c73.w), zf0.d(c2, c73.w),
                    pf0.b(zf0.d(c2, c73.c), 0.38f), zf0.d(c2, c73.w), zf0.d(c2, c73.t), zf0.d(c2, c73.C), pf0.b(zf0.d(c2, c73.g), 0.38f), zf0.d(c2, c73.n), zf0.d(c2, c73.x), zf0.d(c2, c73.x), pf0.b(zf0.d(c2, c73.x), 0.38f),
                    zf0.d(c2, c73.x), zf0.d(c2, c73.y), zf0.d(c2, c73.y), pf0.b(zf0.d(c2, c73.y), 0.38f), zf0.d(c2, c73.y));
            cc.g0 = colors;
            composer.p(false);
            return colors;
        }

        composer.X(-1788515437);
        composer.p(false);
        return colors;
    }

    /**
     * Only tags 1, 12, 19 and 21 have names; every other tag uses Object's default text.
     */
    @Override
    public String toString() {
        switch (this.tag) {
            case 1:
                return "NeverEqualPolicy";
            case 12:
                return "ReferentialEqualityPolicy";
            case 19:
                return "Start";
            case 21:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and any throwable passes through undeclared.
        // The RuntimeException return type lets callers write throw sneakyThrow(th), so their
        // methods need no return after the catch.
        throw (T) thrown;
    }
}
