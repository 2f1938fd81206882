/*
 * One two-argument function holds many unrelated behaviours: some cases emit UI through the
 * composer receiver, one splits a grid's width into columns, one turns encoder output buffers into
 * NAL packets, several scan sets of changed objects under a lock and resume waiting work after
 * releasing it, and the rest forward arguments or turn a packed size into an offset. Cases share
 * nothing but the object in captured. In the encoder case that object keeps state between calls:
 * parameter sets stored from a config buffer are what later key frames are prefixed with, so a
 * config buffer must come first for the prefix to appear. Most cases return q67.a; the others
 * return a computed value.
 */
package unnamed;

import android.app.Application;
import androidx.compose.runtime.MutableState;

import com.zenrevan.lenscast.MainApplication;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * The cases of DispatchLambda whose types are not built yet, moved here unchanged (same kinds,
 * same captured values); DispatchLambda keeps the others.
 *
 * One two-argument function whose behaviour is chosen by kind; captured holds the single captured
 * value and is cast to a different type in each case.
 */
public final class DispatchLambda2 implements wl2 {
/**
 * Each case reads only the receivers it needs and ignores the rest, and a receiver of the wrong
 * type fails its cast with ClassCastException.
 */
@Override
public final Object invoke(Object receiver0, Object receiver1) {
    // obj is returned by cases 16 and 22 and holds the walked job in case 18; it starts null, so a
    // path that never assigns it sees null.
    Object obj = null;
    switch (kind) {
        case 0: {
            n47 iconHolder = (n47) captured;
            qo2 composer = (qo2) receiver0;
            int $changed = (Integer) receiver1;
            // The body runs only when S(...) is true. Its second argument is true unless the low
            // two bits of $changed are exactly 2; otherwise V() is called.
            if (composer.S($changed & 1, ($changed & 3) != 2)) {
                // Box holding a 38dp icon
                f70 alignment = t7.Q;
                q34 modifier = q34.i;
                lv3 measurePolicy = ra0.c(alignment, false);
                long compoundKey = composer.T;
                // The 64-bit key is folded to 32 bits by XOR of its halves; for example,
                // 0x0000000100000002 gives 3.
                int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                // localMap and materialized are taken from the composer before e0 is called, then
                // handed on to m24.y below together with measurePolicy and the folded key.
                yp4 localMap = composer.l();
                t34 materialized = l83.S(composer, modifier);
                qt1 factory = kd3.Y0;
                composer.e0();
                // This S is a field, separate from the S(...) method above; it chooses between k
                // with the factory and n0, and both branches go on to the same m24.y calls.
                if (composer.S) {
                    composer.k(factory);
                } else {
                    composer.n0();
                }
                // Each call pairs one t7 key with one value: N0 with the measure policy, M0 with
                // localMap, O0 with the folded key and L0 with the materialized modifier, with
                // m24.w between the last two.
                m24.y(t7.N0, composer, measurePolicy);
                m24.y(t7.M0, composer, localMap);
                Integer keyHashValue = keyHash;
                m24.y(t7.O0, composer, keyHashValue);
                m24.w(composer);
                m24.y(t7.L0, composer, materialized);
                // The icon's own modifier is e46.g on the plain q34.i modifier, so the box's
                // materialized modifier is not reused for it; iconHolder.H is cast to g23 for
                // hz2.a.
                hz2.a((g23) iconHolder.H, null, e46.g(modifier, 38.0F), ((pu3) composer.j(ru3.b)).a.a, composer, 432, 0);
                composer.p(true);
            } else {
                composer.V();
            }
            return q67.a;
        }
        // Cases 1, 3, 11, 14 and 19 hand content to the composer with a fixed rv3.z argument, 7 in
        // case 19 and 1 in the others, and never read receiver1.
        case 1: {
            final tn2 content = (tn2) captured;
            final qo2 composer = (qo2) receiver0;
            zs3.g(content, composer, rv3.z(1));
            return q67.a;
        }
        case 3: {
            t43 content = (t43) captured;
            qo2 composer = (qo2) receiver0;
            // Here content.a takes the rv3.z value first and the composer second, the reverse of
            // the zs3.g order in case 1.
            content.a(rv3.z(1), composer);
            return q67.a;
        }
        case 4: {
            vn arrangement = (vn) captured;
            wn1 density = (wn1) receiver0;
            // receiver1 is a v81 whose a field holds the constraints as one long; v81.h reads from
            // it the width used below.
            long constraints = ((v81) receiver1).a;
            // An unbounded width, where h() returns Integer.MAX_VALUE, cannot be split into
            // columns, so this message is reported before any division.
            if (v81.h(constraints) == Integer.MAX_VALUE) {
                c53.a("LazyVerticalGrid's width should be bound by parent.");
            }
            // Adaptive columns of at least 124dp; the remainder goes to the first columns
            int availableWidth = v81.h(constraints);
            // spacing goes through the same density.m0 conversion as the 124dp minimum below, so
            // both terms of the column count are in pixels.
            int spacing = density.m0(arrangement.a());
            // At least one column, each at least 124dp plus spacing. For example, 1000px wide with
            // 16px spacing and 124dp at 310px gives (1000 + 16) / (310 + 16) = 3 columns.
            int count = Math.max((availableWidth + spacing) / (density.m0(124.0F) + spacing), 1);
            // The gaps between columns come out first. In the example, 1000 - 2 * 16 = 968 leaves
            // slotSize 322 with extra 2, giving sizes 323, 323, 322 that sum to 968.
            int remaining = availableWidth - (count - 1) * spacing;
            // With a single column the whole width is one slot: 200px against 310px plus 16px
            // spacing gives (200 + 16) / 326 = 0, raised to 1, so remaining is 200 and extra is 0.
            int slotSize = remaining / count;
            int extra = remaining % count;
            ArrayList<Integer> slotSizes = new ArrayList<>(count);
            for (int index = 0; index < count; index++) {
                slotSizes.add(Integer.valueOf((index < extra ? 1 : 0) + slotSize));
            }
            // t01.g1 gives the int array of sizes, and positions is allocated to the same length
            // so the arrangement can write one offset per column.
            int[] sizes = t01.g1(slotSizes);
            int[] positions = new int[sizes.length];
            // The arrangement fills positions with each column's offset, laid out left to right.
            arrangement.c(density, availableWidth, sizes, sc3.Ltr, positions);
            // The result carries both arrays; the false and kind 26 arguments are fixed and do not
            // depend on the constraints.
            return new SlotsLambda(sizes, positions, false, (byte) 26);
        }
        case 5: {
            Function1 factory = (Function1) captured;
            ye3 scope = (ye3) receiver0;
            // Unlike most cases this returns the factory's own result, cast to rr2, rather than
            // q67.a; receiver1 is not read.
            return (rr2) factory.invoke(scope);
        }
        // receiver0 is ignored; only the a field of the rg4 in receiver1 reaches ir6.e.
        case 7:
            ((ir6) captured).e(((rg4) receiver1).a);
            return q67.a;
        // Each call handles one output buffer described by the cursor's offset, size and flags,
        // where flag value 2 marks codec config and value 1 a key frame. Every path through this
        // case calls pendingFrames.decrementAndGet exactly once.
        case 10: {
            final VideoEncoder encoder = (VideoEncoder) captured;
            ByteBuffer buffer = (ByteBuffer) receiver0;
            final LayoutCursor layoutCursor = (LayoutCursor) receiver1;
            // Codec config buffer: remember the parameter sets
            if ((layoutCursor.flags & 2) != 0) {
                // offset and size come from the cursor, not from the buffer's position and limit,
                // so the position is set before each bulk get; a size past the bytes remaining
                // makes get throw BufferUnderflowException.
                final int offset = layoutCursor.offset;
                final int size = layoutCursor.size;
                // codecType 0 takes the AVC path, and every other value takes the HEVC path, here
                // and in both later switches on codecType.
                switch (encoder.codecType) {
                    case 0: {
                        final AvcParameterSets avcParams = (AvcParameterSets) encoder.parameterSets;
                        byte[] nalUnits = new byte[size];
                        ((Buffer) buffer).position(offset);
                        buffer.get(nalUnits);
                        // Units are split from the copied nalUnits array, so what is stored in
                        // avcParams never points into the encoder's buffer.
                        for (byte[] nal : (List<byte[]>) NalUnits.split(nalUnits)) {
                            if (nal.length != 0) {
                                // The AVC NAL type is the low 5 bits of the first byte: 7 is
                                // stored as sps and 8 as pps. An empty unit yields -1 and matches
                                // neither. A later unit of the same type replaces an earlier one.
                                if ((nal.length != 0 ? 31 & nal[0] : -1) != 7) {
                                    if ((nal.length != 0 ? 31 & nal[0] : -1) == 8) {
                                        avcParams.pps = nal;
                                    }
                                } else {
                                    avcParams.sps = nal;
                                }
                            }
                        }
                        break;
                    }
                    default: {
                        final HevcParameterSets hevcParams = (HevcParameterSets) encoder.parameterSets;
                        byte[] configUnits = new byte[size];
                        ((Buffer) buffer).position(offset);
                        buffer.get(configUnits);
                        for (byte[] nal : (List<byte[]>) NalUnits.split(configUnits)) {
                            // For HEVC, every unit in the config buffer is passed to update, which
                            // decides what to keep.
                            hevcParams.update(nal);
                        }
                        break;
                    }
                }
            }
            // A config buffer also reaches this check, after its parameter sets were stored, and
            // is only counted down; it is never passed to onEncoded.
            int frameSize = layoutCursor.size;
            // Empty buffers and config buffers only release their pending-frame count.
            if (frameSize <= 0 || (layoutCursor.flags & 2) != 0) {
                encoder.pendingFrames.decrementAndGet();
            } else {
                // The frame is copied out before splitting, so the packets handed to onEncoded are
                // built from this copy rather than from the buffer.
                byte[] bytes = new byte[frameSize];
                ((Buffer) buffer).position(layoutCursor.offset);
                buffer.get(bytes);
                List<byte[]> frameNals = (List<byte[]>) NalUnits.split(bytes);
                // A buffer that splits into no NAL units is dropped after releasing its count.
                if (frameNals.isEmpty()) {
                    encoder.pendingFrames.decrementAndGet();
                } else {
                    // onEncoded is read once into a local, so the null check and the call use the
                    // same listener value.
                    final Function1 onEncoded = encoder.onEncoded;
                    if (onEncoded != null) {
                        // newIsKeyFrame starts false and becomes true either from the flag or from
                        // the first matching NAL type; each scan stops at its first match.
                        boolean newIsKeyFrame = false;
                        // Bit 1 of flags marks a key frame directly; without it, the NAL units are
                        // scanned.
                        if ((layoutCursor.flags & 1) != 0) {
                            newIsKeyFrame = true;
                        } else {
                            switch (encoder.codecType) {
                                case 0:
                                    if (!frameNals.isEmpty()) {
                                        for (byte[] nal : frameNals) {
                                            // NAL type 5 is an IDR slice
                                            if ((nal.length != 0 ? 31 & nal[0] : -1) == 5) {
                                                // A first byte of 0x65 gives 0x65 & 31 = 5 and marks
                                                // the frame as key; 0x41 gives 1 and does not.
                                                newIsKeyFrame = true;
                                                break;
                                            }
                                        }
                                    }
                                    break;
                                default:
                                    if (!frameNals.isEmpty()) {
                                        // Java bytes are signed, and the mask with 63 after the
                                        // shift keeps the type within 0 to 63 even when the first
                                        // byte is negative.
                                        for (byte[] nal : frameNals) {
                                            // HEVC has a two-byte NAL header with the type in bits
                                            // 1 to 6 of the first byte, so units shorter than 2
                                            // bytes yield -1. For example, a first byte of 0x26
                                            // gives 0x26 >> 1 = 19.
                                            int nalType = nal.length < 2 ? -1 : nal[0] >> 1 & 63;
                                            // NAL types 19 and 20 are IDR pictures
                                            if (nalType == 19 || nalType == 20) {
                                                newIsKeyFrame = true;
                                                break;
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                        // Key frames are preceded by the stored parameter sets when all are known
                        Object packets;
                        // Each packet pairs a NAL unit with a flag; a frame that is not key gives
                        // one false-flagged packet per unit, in the order NalUnits.split returned
                        // them.
                        switch (encoder.codecType) {
                            case 0: {
                                AvcParameterSets avcParams = (AvcParameterSets) encoder.parameterSets;
                                if (frameNals.isEmpty()) {
                                    packets = CollectionsKt.emptyList();
                                    break;
                                }
                                if (!newIsKeyFrame) {
                                    ArrayList<NalPacket> plainPackets = new ArrayList<>(u01.s0(frameNals, 10));
                                    for (byte[] nal : frameNals) {
                                        plainPackets.add(new NalPacket(nal, false));
                                    }
                                    packets = plainPackets;
                                    break;
                                }
                                // sps and pps are read when the key frame arrives, so only
                                // parameter sets from config buffers handled earlier can be
                                // prefixed.
                                byte[] sps = (byte[]) avcParams.sps;
                                byte[] pps = (byte[]) avcParams.pps;
                                // The parameter sets are put in front only when all of them have
                                // been seen; otherwise the key frame goes out alone. NalPacket's
                                // flag is true only for the frame's own units on a key frame.
                                if (sps != null && pps != null) {
                                    // For example, a key frame of two NAL units with both sets
                                    // stored gives four packets: sps and pps flagged false, then
                                    // the two frame units flagged true.
                                    ArrayList withConfig = im5.Y(new NalPacket[]{new NalPacket(sps, false), new NalPacket(pps, false)});
                                    ArrayList<NalPacket> keyPackets = new ArrayList<>(u01.s0(frameNals, 10));
                                    for (byte[] nal : frameNals) {
                                        keyPackets.add(new NalPacket(nal, true));
                                    }
                                    withConfig.addAll(keyPackets);
                                    packets = withConfig;
                                    break;
                                }
                                // Without both sets, for example before any config buffer was
                                // seen, the list holds only the frame's units, each flagged true.
                                ArrayList<NalPacket> keyPackets = new ArrayList<>(u01.s0(frameNals, 10));
                                for (byte[] nal : frameNals) {
                                    keyPackets.add(new NalPacket(nal, true));
                                }
                                packets = keyPackets;
                                break;
                            }
                            default: {
                                HevcParameterSets hevcParams = (HevcParameterSets) encoder.parameterSets;
                                if (frameNals.isEmpty()) {
                                    packets = CollectionsKt.emptyList();
                                    break;
                                }
                                if (!newIsKeyFrame) {
                                    ArrayList<NalPacket> plainPackets = new ArrayList<>(u01.s0(frameNals, 10));
                                    for (byte[] nal : frameNals) {
                                        plainPackets.add(new NalPacket(nal, false));
                                    }
                                    packets = plainPackets;
                                    break;
                                }
                                // These are whatever hevcParams.update has stored from earlier
                                // config buffers.
                                byte[] vps = hevcParams.vps;
                                byte[] sps = hevcParams.sps;
                                byte[] pps = hevcParams.pps;
                                // HEVC needs vps, sps and pps all present before they are
                                // prepended.
                                if (vps != null && sps != null && pps != null) {
                                    // For example, a one-unit HEVC key frame with all three sets
                                    // stored gives four packets: vps, sps and pps flagged false,
                                    // then the frame unit flagged true.
                                    ArrayList withConfig = im5.Y(new NalPacket[]{new NalPacket(vps, false), new NalPacket(sps, false),
                                            new NalPacket(pps, false)});
                                    ArrayList<NalPacket> keyPackets = new ArrayList<>(u01.s0(frameNals, 10));
                                    for (byte[] nal : frameNals) {
                                        keyPackets.add(new NalPacket(nal, true));
                                    }
                                    withConfig.addAll(keyPackets);
                                    packets = withConfig;
                                    break;
                                }
                                ArrayList<NalPacket> keyPackets = new ArrayList<>(u01.s0(frameNals, 10));
                                for (byte[] nal : frameNals) {
                                    keyPackets.add(new NalPacket(nal, true));
                                }
                                packets = keyPackets;
                                break;
                            }
                        }
                        // onEncoded receives the whole list for this buffer in one call, so one
                        // frame's units are never split across calls.
                        onEncoded.invoke(packets);
                    }
                    // The pending count is released whether or not an onEncoded listener is set.
                    encoder.pendingFrames.decrementAndGet();
                }
            }
            return q67.a;
        }
        case 11: {
            f34 content = (f34) captured;
            qo2 composer = (qo2) receiver0;
            content.a(rv3.z(1), composer);
            return q67.a;
        }
        case 12: {
            // receiver1 is not read; instances goes only to the visitor, which the scan below
            // calls once per occupied slot of observer.b.
            d74 observer = (d74) captured;
            Set instances = (Set) receiver0;
            v66 snapshot = (v66) receiver1;
            // Scopes found by the visitor are gathered here and resumed after the scan, still
            // inside observer.a.
            i95 recomposeScopes = new i95();
            synchronized (observer.a) {
                i84 scopes = observer.b;
                ScopeVisitLambda visitor = new ScopeVisitLambda(instances, observer, recomposeScopes, (byte) 29);
                e57.k(1, visitor);
                // Visit every occupied slot of the scatter map
                Object[] elements = scopes.b;
                long[] metadata = scopes.a;
                // Because lastGroup is metadata.length - 2, a metadata array with one long or none
                // gives a negative value and no slot is visited; the same holds in cases 15 and
                // 21.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // Each long packs eight one-byte slot states, and a byte below 0x80 marks
                        // an occupied slot. The mask leaves 0x80 in every byte that has its top
                        // bit set and its low bit clear, so a group equal to 0x8080808080808080
                        // has no occupied slot and is skipped.
                        if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                            // Groups before lastGroup visit 8 slots, and lastGroup visits 7. group
                            // - lastGroup is 0 only on the last group, where ~0 >>> 31 is 1; for
                            // earlier groups it is negative and the shift gives 0.
                            int count = 8 - (~(group - lastGroup) >>> 31);
                            for (int index = 0; index < count; index++) {
                                if ((0xffL & slots) < 128L) {
                                    // The slot index is group * 8 + index; for example, group 2 at
                                    // index 3 reads elements[19].
                                    visitor.invoke(elements[(group << 3) + index]);
                                }
                                slots >>= 8;
                            }
                            // Only the last group has a count below 8, so this ends the scan after
                            // it.
                            if (count != 8) {
                                break;
                            }
                        }
                        // A group with no occupied slot still reaches this check, so the walk
                        // moves on to the next group until lastGroup.
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // When recomposeScopes.i is still null after the scan nothing is resumed; a list
                // is walked by index in its stored order.
                List list = (List) recomposeScopes.i;
                if (list != null) {
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        ((dw5) list.get(index)).g(q67.a);
                    }
                }
            }
            return q67.a;
        }
        case 13: {
            VideoRecordingController videoRecordingController = (VideoRecordingController) captured;
            qo2 composer = (qo2) receiver0;
            int $changed = (Integer) receiver1;
            je0 empty = u51.a;
            if (composer.S($changed & 1, ($changed & 3) != 2)) {
                // Two values are remembered in separate composer slots read with P(). A new lambda
                // is built and stored with k0 only when h(...) returns true for the controller or
                // the slot still holds u51.a; otherwise the lambdas from the previous run are
                // passed on again.
                boolean changed = composer.h(videoRecordingController);
                Object action = composer.P();
                if (changed || action == empty) {
                    action = new ControllerActionLambda(videoRecordingController, (byte) 1);
                    composer.k0(action);
                }
                gl2 onAction = (gl2) action;
                boolean changedAgain = composer.h(videoRecordingController);
                Object callback = composer.P();
                if (changedAgain || callback == empty) {
                    callback = new ControllerCallbackLambda(videoRecordingController, (byte) 1);
                    composer.k0(callback);
                }
                RecordingControlsKt.RecordingControls(onAction, (Function1) callback, composer, 0);
            } else {
                composer.V();
            }
            return q67.a;
        }
        case 14: {
            cw4 content = (cw4) captured;
            qo2 composer = (qo2) receiver0;
            content.a(rv3.z(1), composer);
            return q67.a;
        }
        case 15: {
            // set holds the changed objects; receiver1 is cast to v66 but not otherwise read.
            j65 recomposer = (j65) captured;
            Set set = (Set) receiver0;
            v66 snapshot = (v66) receiver1;
            zr0 continuation;
            synchronized (recomposer.c) {
                // Changes are recorded only while the recomposer state is at least Idle; otherwise
                // nothing is invalidated and nothing is resumed.
                if (((g65) recomposer.u.getValue()).compareTo(g65.Idle) >= 0) {
                    j84 invalidated = recomposer.h;
                    // For a kq5 set, its backing map is scanned directly; any other set is
                    // iterated. Both paths apply the same filter.
                    if (set instanceof kq5) {
                        j84 changed = ((kq5) set).i;
                        Object[] elements = changed.b;
                        long[] metadata = changed.a;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int index = 0; index < count; index++) {
                                        if ((0xffL & slots) < 128L) {
                                            Object element = elements[(group << 3) + index];
                                            // A wc6 element counts only when e(1) is true; every
                                            // other element always counts.
                                            if (!(element instanceof wc6) || ((wc6) element).e(1)) {
                                                // For example, a changed set holding a plain object
                                                // and a wc6 whose e(1) is false adds only the plain
                                                // object to recomposer.h.
                                                invalidated.a(element);
                                            }
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else {
                        for (Object element : set) {
                            if (!(element instanceof wc6) || ((wc6) element).e(1)) {
                                invalidated.a(element);
                            }
                        }
                    }
                    // z() is called only when the state check passes, still under recomposer.c;
                    // its result can be null, and then nothing is resumed.
                    continuation = recomposer.z();
                } else {
                    continuation = null;
                }
            }
            // The continuation is resumed after the synchronized block, so recomposer.c is not
            // held while it runs.
            if (continuation != null) {
                ((as0) continuation).resumeWith(q67.a);
            }
            return q67.a;
        }
        case 16: {
            a44 saver = (a44) captured;
            yo5 scope = (yo5) receiver0;
            MutableState state = (MutableState) receiver1;
            // Only l76 states can be saved here. A saver result of null makes the whole call
            // return null.
            if (state instanceof l76) {
                l76 snapshotState = (l76) state;
                Object it = snapshotState.getValue();
                // saver.n is cast to wl2 and called with the scope and the current value, so a
                // saver of another shape fails with ClassCastException.
                Object save = ((wl2) saver.n).invoke(scope, it);
                if (save != null) {
                    // The saved value is wrapped by androidx.compose.runtime.e.d with the policy
                    // from snapshotState.c(), so the wrapper keeps the original state's policy.
                    o76 policy = snapshotState.c();
                    obj = androidx.compose.runtime.e.d(save, policy);
                }
            } else {
                // obj stays null on this path, so if ez1.l returns, the call returns null.
                ez1.l("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()");
            }
            return obj;
        }
        case 17: {
            // The boxed index and value go to listener.e exactly as received, so a null receiver
            // reaches it as null.
            kn5 listener = (kn5) captured;
            Integer index = (Integer) receiver0;
            Long value = (Long) receiver1;
            listener.e.invoke(index, value);
            return q67.a;
        }
        // acc is a running count: each element whose key yields the very same element from
        // collector.n adds one, the Job element is checked on its own, and the count is returned.
        case 18: {
            jo5 collector = (jo5) captured;
            int acc = (Integer) receiver0;
            dc1 element = (dc1) receiver1;
            ec1 key = element.getKey();
            // ctx is what collector.n returns for the same key; for a key other than Job, a
            // different or null result sets the marker below.
            dc1 ctx = collector.n.f0(key);
            // For the Job element, the emitting job is reached by walking up through wq5 parents.
            // It must be the collector's own job, or the emission came from another coroutine and
            // an exception is thrown.
            if (key == dh2.X) {
                k93 collectJob = (k93) ctx;
                k93 emissionJob = (k93) element;
                // Skip scope coroutines to reach the job that actually emits
                while (emissionJob != null) {
                    // For example, an emission from a wq5 whose parent is collectJob walks up one
                    // step and stops there with obj equal to collectJob.
                    if (emissionJob == collectJob || !(emissionJob instanceof wq5)) {
                        obj = emissionJob;
                        break;
                    }
                    wq5 scopeJob = (wq5) emissionJob;
                    // The parent handle is read as a volatile field; a null handle ends the walk
                    // with no job.
                    zx0 parentHandle = (zx0) no.a.getObjectVolatile(scopeJob, ga3.i);
                    if (parentHandle != null) {
                        emissionJob = parentHandle.getParent();
                        continue;
                    }
                    emissionJob = null;
                }
                // A walk that ended with no job leaves obj null, which passes this check only when
                // the collecting context has no job either.
                if (obj != collectJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + obj + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // The Job key adds to the count only when the collecting context has a job.
                if (collectJob != null) {
                    acc++;
                }
            } else if (element != ctx) {
                // Integer.MIN_VALUE marks that an element differs from the collector's context;
                // later increments cannot bring it back to a matching count.
                acc = Integer.MIN_VALUE;
            } else {
                // The test above uses !=, so only the identical element counts; an equal but
                // distinct element takes the MIN_VALUE branch.
                acc++;
            }
            return acc;
        }
        case 19: {
            ot5 content = (ot5) captured;
            qo2 composer = (qo2) receiver0;
            content.a(rv3.z(7), composer);
            return q67.a;
        }
        case 20: {
            h95 sizeHolder = (h95) captured;
            lv4 registerOnSizeChangedCallback = (lv4) receiver0;
            rg4 size = (rg4) receiver1;
            // Any code in a() that reads sizeHolder.i still sees the previous size.
            registerOnSizeChangedCallback.a();
            // The callback runs before the new size is stored in sizeHolder.i.
            sizeHolder.i = size.a;
            return q67.a;
        }
        case 21: {
            q36 tracker = (q36) captured;
            Set set = (Set) receiver0;
            v66 snapshot = (v66) receiver1;
            // toResume is always set inside the labelled block, to tracker.f or to null, before
            // the lock is released.
            dw5 toResume;
            synchronized (tracker.a) {
                j84 tracked = tracker.d;
                found: {
                    // Without a tracked map, t01.C0 compares the changed set with tracker.b alone.
                    if (tracked == null) {
                        if (t01.C0((Iterable) set, tracker.b)) {
                            toResume = tracker.f;
                        } else {
                            toResume = null;
                        }
                    } else {
                        // Resume only when a tracked object is among the changed ones
                        Object[] elements = tracked.b;
                        long[] metadata = tracked.a;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - lastGroup) >>> 31);
                                    for (int index = 0; index < count; index++) {
                                        // For example, if tracker.d holds A and B and the changed
                                        // set contains B, the scan stops at B's slot and tracker.f
                                        // is resumed once.
                                        if ((0xffL & slots) < 128L && set.contains(elements[(group << 3) + index])) {
                                            toResume = tracker.f;
                                            // The first tracked object found in the changed set is
                                            // enough; the labelled break skips the rest of the
                                            // scan.
                                            break found;
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                            // Reaching here means the scan found no tracked object in the changed
                            // set, including when tracker.d has no occupied slot.
                            toResume = null;
                        } else {
                            toResume = null;
                        }
                    }
                }
            }
            // tracker.f is resumed outside the lock, so its code runs without tracker.a held.
            if (toResume != null) {
                toResume.g(q67.a);
            }
            return q67.a;
        }
        case 22: {
            v76 observer = (v76) captured;
            Set set = (Set) receiver0;
            v66 snapshot = (v66) receiver1;
            AtomicReference pending = observer.b;
            // Merge the new change set into the pending ones without locking
            retry:
            while (true) {
                Object current = pending.get();
                Collection next;
                // A null pending value takes the new set as is. A pending Set is combined with the
                // new one, and a pending List gets the new set added to it.
                if (current == null) {
                    next = (Collection) set;
                } else if (current instanceof Set) {
                    next = im5.V(new Set[]{(Set) current, set});
                } else {
                    if (!(current instanceof List)) {
                        // Any other pending value ends the call through w51.b and hi1.c; if they
                        // return, the call returns null and pending is left unchanged.
                        w51.b("Unexpected notification");
                        hi1.c();
                        return obj;
                    }
                    Collection previous = (Collection) current;
                    next = t01.T0(im5.U(set), previous);
                }
                // If the swap fails because another thread changed pending, the merge is rebuilt
                // from the new value. If pending still equals current, the same next is tried
                // again.
                while (!pending.compareAndSet(current, next)) {
                    // Rebuilding from the fresh value means a merge built from an older pending
                    // value never replaces a newer one.
                    if (pending.get() != current) {
                        continue retry;
                    }
                }
                // Notification is scheduled only when observer.c() allows it; the merged changes
                // stay in pending either way.
                if (observer.c()) {
                    observer.a.invoke(new NotifyLambda(observer, (byte) 19));
                }
                obj = q67.a;
                return obj;
            }
        }
        // receiver1 is not read; receiver0 goes to the or3 as received.
        case 24:
            ((or3) captured).invoke(receiver0);
            return q67.a;
        case 25: {
            a73 size = (a73) receiver0;
            sc3 direction = (sc3) receiver1;
            // The horizontal offset comes from the width in the high 32 bits and goes into the
            // high half, with y left 0. For example, a size of (200 << 32) | 100 uses 200.
            long packed = (long) ((d70) captured).a(0, (int) (size.a >> 32), direction) << 32;
            // If d70.a returns 50, packed is 50L << 32 = 214748364800; a negative offset stays
            // negative after the cast and shift, and the low half stays 0.
            return new t63(packed);
        }
        case 26: {
            a73 p0 = (a73) receiver0;
            sc3 direction = (sc3) receiver1;
            // Only the height in the low 32 bits is used, and the result sits in the low half with
            // x left 0.
            long a = ((e70) captured).a(0, (int) (p0.a & 4294967295L)) & 4294967295L;
            // The mask keeps a negative result out of the high half: a result of -1 becomes
            // 0x00000000FFFFFFFF.
            return new t63(a);
        }
        // captured must be an f70 here, and unlike kinds 25 and 26 the whole packed size goes to
        // a, with 0L as its first argument.
        default: {
            a73 size = (a73) receiver0;
            sc3 direction = (sc3) receiver1;
            return new t63(((f70) captured).a(0L, size.a, direction));
        }
    }
}

    /**
     * Cast to the type the case for kind expects; a mismatched pair fails with ClassCastException.
     */
    public final Object captured;
    /**
     * Values 0 to 26 select a case (2, 8 and 23 are in DispatchLambda); any other value falls through
     * to the 2D alignment case.
     */
    public final byte kind;



    /**
     * The byte is stored with no range check: besides values above 26, kinds 2, 6, 8, 9 and 23
     * have no case here and reach the f70 default.
     */
    public DispatchLambda2(Object captured, byte kind2) {
        this.kind = kind2;
        this.captured = captured;
    }

    /**
     * kind is taken from b.
     */
    public DispatchLambda2(Object captured, int kind2, byte b) {
        this.kind = b;
        this.captured = captured;
    }

    /**
     * Always builds the grid-column case, kind 4, with the arrangement as the captured value.
     */
    public DispatchLambda2(qr2 context, vn captured) {
        this.kind = 4;
        this.captured = captured;
    }


}
