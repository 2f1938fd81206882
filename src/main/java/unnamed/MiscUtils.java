/*
 * Gathers unrelated static helpers. One composable-style function resolves default arguments for a
 * paged frame. It remembers a state holder and a scroll handler across passes and forwards
 * everything to Log2.render. Several helpers treat a SlotHashMap as a multimap whose values are
 * single objects or MultiValue bags, and walk its metadata words to find filled slots. Others
 * compute a next run time from backoff and period inputs, split or build EC key encodings, pack
 * float bits into a long, lazily build a stop icon, and copy a UI node's semantics into an Android
 * ViewStructure for autofill.
 */
package unnamed;

import android.os.Build;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class MiscUtils {
    /**
     * Cache filled by getStopIcon on its first call; null until then.
     */
    public static ImageVector stopIcon;
    public static ImageVector secondaryIcon;

    /**
     * Resolves defaults for a paged frame and renders it through Log2.render using a
     * restartable-group protocol. changed holds per-argument bit groups from the caller, and the
     * function widens them with its own comparisons before deciding whether to run or skip. The
     * optional arguments (padding, both codecs, spacing, state holder, enabled, scroll handler,
     * scroll effect) keep the caller's values only when bit 0 of changed is set and defaults are
     * still valid.
     */
    public static final void composeFrame(PageTable pageTable, ModifierChain modifierChain, PaddingValues paddingValues, PreferenceCodec preferenceCodec, ItemSpacing itemSpacing, StateHolder stateHolder, boolean enabled, ScrollHandler scrollHandler, PreferenceCodec preferenceCodec2, ScrollEffect scrollEffect, ContentLambda content, Composer composer, int changed) {
        // Opens a restart group keyed by a fixed integer; both branches below reach
        // endRestartGroup, which closes it.
        composer.startRestartGroup(1860873769);
        int dirty;
        // When the caller left pageTable's bit group empty, it is compared here: 4 records a
        // change, 2 records none. Example: changed 0 with a new pageTable gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(pageTable) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same rule for modifierChain one group higher: 32 for changed, 16 for unchanged.
        if ((changed & 48) == 0) {
            dirty |= composer.changed(modifierChain) ? 32 : 16;
        }
        // Sets fixed bit groups for the remaining arguments without comparing them; bits 22 and 23
        // of changed pick which of two constant patterns is merged with dirty.
        int flags = 0x36000000 | ((changed & 0xc00000) == 0 ? 0x5b6d80 | dirty : 0x1b6d80 | dirty);
        ScrollHandler scrollHandler2;
        StateHolder stateHolder2;
        PreferenceCodec preferenceCodec3;
        ItemSpacing itemSpacing2;
        PreferenceCodec preferenceCodec4;
        ScrollEffect scrollEffect2;
        PaddingValues paddingValues2;
        // Asks the composer whether the body must run; when it says no, the else branch skips the
        // group and keeps every incoming argument.
        if (composer.O(flags & 1, (0x12492493 & flags) != 306783378)) {
            composer.startDefaults();
            int defaultsFlags;
            // Bit 0 set with valid defaults means the caller's values stand, so the defaults are
            // skipped and the arguments are copied through.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                defaultsFlags = flags & 0xfe3fffff;
                paddingValues2 = paddingValues;
                preferenceCodec3 = preferenceCodec;
                itemSpacing2 = itemSpacing;
                stateHolder2 = stateHolder;
                scrollHandler2 = scrollHandler;
                preferenceCodec4 = preferenceCodec2;
                scrollEffect2 = scrollEffect;
            } else {
                // Default path: every optional argument is replaced, so the caller's values for
                // them are ignored here.
                FixedPadding defaultPadding = new FixedPadding(0.0f, 0.0f, 0.0f, 0.0f);
                preferenceCodec3 = PreferenceCodec.PRIMARY_DEFAULT;
                itemSpacing2 = ItemSpacingDefaults.DEFAULT;
                int snapFlags = flags & 0xe | 0x30000;
                SnapAlignment snapAlignment = new SnapAlignment();
                DecaySpec decaySpec = UiKt.rememberDecaySpec(composer);
                FilterParams filterParams = FilterDefaults.DEFAULT;
                SpringConfig springConfig = ComposeUtils.springConfig(0.0f, 400.0f, 1.0f, 1);
                ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.DENSITY);
                ReadingDirection direction = (ReadingDirection) composer.consume(CompositionLocals.DIRECTION);
                // Rebuilds the state holder if pageTable or any input it is built from changed.
                // The single | operators make every composer.changed call run on each pass instead
                // of stopping at the first true. For pageTable, a bit group of 4 means known
                // changed; 2 means known unchanged (2^6 is 4, not above 4, so no call is made);
                // other values fall back to composer.changed.
                boolean inputsChanged = ((snapFlags & 0xe ^ 6) > 4 && composer.changed(pageTable) || (snapFlags & 6) == 4)
                        | composer.changed(decaySpec) | composer.changed(springConfig) | composer.changed(snapAlignment)
                        | composer.changed(density) | composer.changed(direction.ordinal());
                // rememberedValue returns Empty.VALUE when nothing is stored at this position yet,
                // which forces the first build.
                Object remembered = composer.rememberedValue();
                ParserFlags empty = Empty.VALUE;
                if (inputsChanged || remembered == empty) {
                    DirectionalLambda directionalLambda = new DirectionalLambda(pageTable, direction, (byte) 5);
                    SnapLayoutProvider snapLayoutProvider = new SnapLayoutProvider(pageTable, directionalLambda, snapAlignment);
                    StateHolder created = new StateHolder(snapLayoutProvider, decaySpec, springConfig);
                    // Stored so later passes reuse this holder until one of the compared inputs
                    // changes.
                    composer.updateRememberedValue(created);
                    remembered = created;
                }
                stateHolder2 = (StateHolder) remembered;
                // Clears bits 22 to 24, the same mask the skip path applies, so both outcomes hand
                // render the same flag layout.
                defaultsFlags = flags & 0xfe3fffff;
                ByteSource byteSource = ByteSource.Horizontal;
                int handlerFlags = flags & 0xe | 0x1b0;
                // The scroll handler is built from pageTable alone, so only that test, with the
                // same 4/2 rule, rebuilds it.
                boolean pageTableChanged = (handlerFlags & 0xe ^ 6) > 4 && composer.changed(pageTable) || (handlerFlags & 6) == 4;
                Object rememberedHandler = composer.rememberedValue();
                if (pageTableChanged || rememberedHandler == empty) {
                    rememberedHandler = new OrientedScrollHandler(pageTable, byteSource);
                    composer.updateRememberedValue(rememberedHandler);
                }
                OrientedScrollHandler orientedScrollHandler = (OrientedScrollHandler) rememberedHandler;
                preferenceCodec4 = PreferenceCodec.SECONDARY_DEFAULT;
                scrollEffect2 = ScrollEffects.remember(composer);
                scrollHandler2 = orientedScrollHandler;
                paddingValues2 = defaultPadding;
                // Overwritten even if the caller passed false, since this branch runs only when
                // defaults apply.
                enabled = true;
            }
            // Closes the defaults bracket opened by startDefaults before the render call.
            composer.endDefaults();
            ByteSource byteSource = ByteSource.Horizontal;
            int shiftedRight = defaultsFlags >> 6;
            int shiftedLeft = defaultsFlags << 12;
            // render takes the arguments in a different order, so the two trailing ints move each
            // argument's bit group from its position here to its position in render's signature
            // and add fixed bits.
            Log2.render(modifierChain, pageTable, paddingValues2, byteSource, stateHolder2, enabled, scrollEffect2, preferenceCodec3, scrollHandler2, itemSpacing2, preferenceCodec4, content, composer,
                    defaultsFlags >> 3 & 0xe | 0x6000 | defaultsFlags << 3 & 0x70 | defaultsFlags & 0x380 | defaultsFlags >> 18 & 0x1c00 | 0x380000 & shiftedRight
                    | 0xe000000 & shiftedLeft | shiftedLeft & 0x70000000, defaultsFlags >> 9 & 0xe | 0xd80 | shiftedRight & 0xe000 | 0x1b0000);
        } else {
            // Skipped pass: render is not called, and the incoming arguments are kept for the
            // restart block below.
            composer.skipToGroupEnd();
            paddingValues2 = paddingValues;
            preferenceCodec3 = preferenceCodec;
            itemSpacing2 = itemSpacing;
            stateHolder2 = stateHolder;
            scrollHandler2 = scrollHandler;
            preferenceCodec4 = preferenceCodec2;
            scrollEffect2 = scrollEffect;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the resolved values, defaults included, together with the
            // original changed mask, so a later restart of this group has them. No block is set
            // when endRestartGroup returns null.
            restartScope.updateBlock = new ComposeFrameRestart(pageTable, modifierChain, paddingValues2, preferenceCodec3, itemSpacing2, stateHolder2, enabled, scrollHandler2, preferenceCodec4, scrollEffect2, content, changed);
        }
    }

    /**
     * Adds value under key as a multimap entry. A key holds one object directly until a second,
     * different object arrives; both then move into a MultiValue. For a single stored value,
     * identity rather than equals decides "different": re-adding the same instance changes
     * nothing, while an equal but distinct object is wrapped alongside it.
     */
    public static final void putIntoMap(SlotHashMap map, Object key, Object value) {
        // A negative result means the key is absent, and its bitwise complement is the free slot
        // to fill. Example: -4 gives slot ~(-4) = 3.
        int index = map.findInsertIndex(key);
        boolean inserting = index < 0;
        Object existing = inserting ? null : map.values[index];
        if (existing != null) {
            if (existing instanceof MultiValue) {
                ((MultiValue) existing).add(value);
                // The MultiValue was updated in place and is written back to its own slot below.
                value = existing;
            } else if (existing != value) {
                MultiValue multiValue = new MultiValue();
                multiValue.add(existing);
                multiValue.add(value);
                value = multiValue;
            }
        }
        if (inserting) {
            map.keys[~index] = key;
            map.values[~index] = value;
        } else {
            map.values[index] = value;
        }
    }

    /**
     * For each anchor in list, finds the group it points to and, if that group's first data slot
     * holds a RestartScope, sets owner on it. Groups without data slots, and slots holding
     * anything else, are left untouched.
     */
    public static void assignNodeOwner(SlotEditor slotEditor, List list, ScopeOwner owner) {
        if (list.isEmpty()) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int groupIndex = slotEditor.anchorIndex((Anchor) list.get(i));
            int address = slotEditor.groupIndexToAddress(groupIndex);
            int slotIndex = slotEditor.slotIndex(slotEditor.groups, address);
            // A group's slots run from its own data index up to the next group's. If slotIndex is
            // not below that bound the group has none, and Empty.VALUE is used so the instanceof
            // test fails.
            Object slot = slotIndex < slotEditor.dataIndex(slotEditor.groups, slotEditor.groupIndexToAddress(groupIndex + 1)) ? slotEditor.slots[slotEditor.dataIndexToDataAddress(slotIndex)] : Empty.VALUE;
            RestartScope restartScope = slot instanceof RestartScope ? (RestartScope) slot : null;
            if (restartScope != null) {
                restartScope.owner = owner;
            }
        }
    }

    /**
     * Returns an absolute time computed from timestamp by the first rule that applies: a set
     * timestamp2 on periodic work, then backoff, then a one-shot delay, then a periodic delay with
     * flex. Long.MAX_VALUE marks timestamp2 as unset.
     */
    public static long computeNextDelay(boolean isBackedOff, int attempt, BackoffPolicy backoffPolicy, long initialBackoffMillis, long timestamp, int runAttemptCount, boolean isPeriodic, long periodInMillis, long flexDuration, long intervalDuration, long timestamp2) {
        if (timestamp2 != Long.MAX_VALUE && isPeriodic) {
            // The first attempt returns timestamp2 unchanged; later attempts never go earlier than
            // timestamp + 900000. Example: timestamp 0, timestamp2 500000 and runAttemptCount 1
            // give 900000.
            return runAttemptCount == 0 ? timestamp2 : (timestamp2 < timestamp + 900000 ? timestamp + 900000 : timestamp2);
        }
        if (isBackedOff) {
            // Linear grows as initial × attempt; otherwise scalb doubles per attempt, starting
            // from initial at attempt 1. Example: initial 10000 and attempt 3 give 30000 linear,
            // 40000 otherwise.
            long backoff = backoffPolicy == BackoffPolicy.LINEAR ? initialBackoffMillis * attempt : (long) Math.scalb(initialBackoffMillis, attempt - 1);
            // The backoff is capped at 18000000 before it is added to timestamp.
            return timestamp + (backoff > 18000000 ? 18000000L : backoff);
        }
        if (!isPeriodic) {
            // A one-shot whose timestamp is -1 yields Long.MAX_VALUE.
            return timestamp == -1 ? Long.MAX_VALUE : timestamp + periodInMillis;
        }
        long scheduled = runAttemptCount == 0 ? timestamp + periodInMillis : timestamp + intervalDuration;
        // Only the first attempt with flex differing from the interval is shifted, by interval
        // minus flex. Example: timestamp 1000, periodInMillis 0, interval 60000, flex 20000 and
        // runAttemptCount 0 give 1000 + 60000 - 20000 = 41000.
        return (flexDuration == intervalDuration || runAttemptCount != 0) ? scheduled : (scheduled + intervalDuration) - flexDuration;
    }

    public void noOp() {}

    public static SlotHashMap newMap() {
        long[] emptyGroup = Tables.EMPTY_GROUP;
        return new SlotHashMap();
    }

    /**
     * Splits a packed blob into an EC key pair. The layout is a header of
     * KeyPairHolder.HEADER.length bytes, a 4-byte big-endian private key length, the PKCS#8
     * private key, then an X.509 public key filling the rest. The header bytes are skipped, not
     * compared.
     */
    public static KeyPairHolder decodeKeyPair(byte[] encodedKeyPairBytes) throws NoSuchAlgorithmException, InvalidKeySpecException {
        KeyFactory keyFactory = KeyFactory.getInstance("EC");
        int magicLen = KeyPairHolder.HEADER.length;

        // Masking each byte with 0xFF keeps sign extension out of the shifts. Example: with a
        // 4-byte header and bytes 00 00 00 8A at offsets 4 to 7, the length is 138, so the private
        // key spans offsets 8 to 146 and the public key starts at 146.
        int privateKeyLen = ((encodedKeyPairBytes[magicLen] & 0xFF) << 24) |
                ((encodedKeyPairBytes[magicLen + 1] & 0xFF) << 16) |
                ((encodedKeyPairBytes[magicLen + 2] & 0xFF) << 8) |
                (encodedKeyPairBytes[magicLen + 3] & 0xFF);

        int privateKeyStart = magicLen + 4;
        int privateKeyEnd = privateKeyStart + privateKeyLen;

        byte[] privateKeyBytes = ArrayUtils.copyRange(encodedKeyPairBytes, privateKeyStart, privateKeyEnd);

        // generatePrivate and generatePublic throw InvalidKeySpecException when their slice is not
        // a valid encoding, and it propagates to the caller.
        PrivateKey privateKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(privateKeyBytes));

        byte[] publicKeyBytes = ArrayUtils.copyRange(encodedKeyPairBytes, privateKeyEnd, encodedKeyPairBytes.length);
        PublicKey publicKey = keyFactory.generatePublic(new X509EncodedKeySpec(publicKeyBytes));

        return new KeyPairHolder(new KeyPair(publicKey, privateKey));
    }

    /**
     * Returns value as exactly 32 big-endian bytes: longer arrays keep their last 32 bytes, and
     * shorter ones are left-padded with zeros.
     */
    public static byte[] bigIntegerTo32Bytes(BigInteger value) {
        byte[] valueBytes = value.toByteArray();

        // toByteArray adds a leading 0x00 sign byte when a positive value's top bit is set, so a
        // full 256-bit coordinate comes back as 33 bytes; keeping the last 32 drops that byte.
        if (valueBytes.length > 32) {
            valueBytes = ArrayUtils.copyRange(valueBytes, valueBytes.length - 32, valueBytes.length);
        }

        byte[] result = new byte[32];
        // Example: 255 gives [0x00, 0xFF], copied to offsets 30 and 31, so the result is 31 zero
        // bytes followed by 0xFF.
        System.arraycopy(valueBytes, 0, result, 32 - valueBytes.length, valueBytes.length);

        return result;
    }

    /**
     * Packs value, narrowed to float, into the low 32 bits with bit 32 set. Example: 1.0 gives
     * 0x13F800000.
     */
    public static final long encodeDouble(double value) {
        return packFloatBits(4294967296L, (float) value);
    }

    /**
     * Same packing for an int, converted to float first, so ints above 2^24 in magnitude can
     * round. Example: 1 gives 0x13F800000.
     */
    public static final long encodeInt(int value) {
        return packFloatBits(4294967296L, value);
    }

    /**
     * Builds the icon on the first call and caches it in stopIcon, so later calls return that
     * instance. The path draws a 12 by 12 square on a 24 by 24 canvas: move to (6,6), relative
     * horizontal 12 to (18,6), relative vertical 12 to (18,18), horizontal to x 6 giving (6,18),
     * then close back to (6,6).
     */
    public static final ImageVector getStopIcon() {
        ImageVector cachedIcon = stopIcon;
        if (cachedIcon != null) {
            return cachedIcon;
        }
        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.FILL_TYPE;
        SolidColor fill = new SolidColor(Defaults.DEFAULT_COLOR);
        ArrayList pathNodes = new ArrayList(32);
        pathNodes.add(new PathMoveTo(6.0f, 6.0f));
        pathNodes.add(new PathRelativeHorizontalTo(12.0f));
        pathNodes.add(new PathRelativeVerticalTo(12.0f));
        pathNodes.add(new PathHorizontalTo(6.0f));
        pathNodes.add(PathClose.INSTANCE);
        ImageVectorBuilder.addPath(builder, pathNodes, fill);
        ImageVector builtIcon = builder.build();
        stopIcon = builtIcon;
        return builtIcon;
    }

    /**
     * Passes the new BitConsumer to bind in two argument positions along with block, and stores
     * what bind returns as its delegate before returning it.
     */
    public static BitConsumer createNode(NodeBlock block) {
        BitConsumer bitConsumer = new BitConsumer();
        bitConsumer.delegate = BaseComponent.bind(bitConsumer, bitConsumer, block);
        return bitConsumer;
    }

    /**
     * ORs the raw bits of v into the low 32 bits of packedValue; bits already set in packedValue's
     * low half stay set.
     */
    public static final long packFloatBits(long packedValue, float v) {
        // The 0xFFFFFFFFL mask stops sign extension. -1.0f has bits 0xBF800000, and without the
        // mask its widening to long would also set all 32 high bits.
        long intBits = Float.floatToRawIntBits(v) & 0xFFFFFFFFL;
        TimeUnitEntry[] units = TimeValue.UNITS;
        return packedValue | intBits;
    }

    /**
     * Copies a node's semantics into viewStructure in two passes. The node's own config supplies
     * most properties; a config merged from descendants supplies only the disabled flag and the
     * text. The collected values then set ids, autofill type, value, hints, checked state,
     * sensitivity, visibility, text and class name. Later setClassName calls override earlier
     * ones.
     */
    public static final void populateAutofillStructure(ViewStructure viewStructure, UiNode node, AutofillId autofillId, String str, AutofillOwner autofillOwner) {
        PropertyKey contentDescriptionKey = NodeProperties.CONTENT_DESCRIPTION;
        PropertyKey defaultActionKey = NodeActions.DEFAULT_ACTION;
        NodeConfig config = node.semanticsConfig();
        // Starts true, so the structure is marked sensitive unless the node sets DATA_SENSITIVE to
        // false.
        boolean dataSensitive = true;
        DataTypeValue dataType = null;
        boolean editable = false;
        ToggleState toggleState = null;
        AnnotatedString editableText = null;
        ShapeModel autofillValue = null;
        AutofillHints contentType = null;
        Boolean selected = null;
        NodeRole role = null;
        boolean secretInput = false;
        Number maxTextLength = null;
        if (config != null) {
            SlotHashMap props = config.props;
            Object[] keys = props.keys;
            Object[] values = props.values;
            long[] metadata = props.metadata;
            // Metadata holds one byte per slot, eight per long. lastGroup is metadata.length - 2,
            // so an array shorter than two longs leaves nothing to scan.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Walk the occupied slots of the map, eight metadata bytes per group
                while (true) {
                    long word = metadata[group];
                    // Skips the whole group when the bit test finds no byte marking a filled slot.
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Yields 8 for every group before lastGroup and 7 for lastGroup itself.
                        // Before it, group - lastGroup is negative, its complement is
                        // non-negative, and >>> 31 gives 0; at lastGroup, ~0 is -1, and >>> 31
                        // gives 1.
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // A low byte under 128 (high bit clear) marks a filled slot at index
                            // group * 8 + slot; for example, group 2 slot 3 is index 19.
                            if ((word & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                PropertyKey key = (PropertyKey) keys[index];
                                Object value = values[index];
                                if (Equality.areEqual(key, NodeProperties.CONTENT_DATA_TYPE)) {
                                    dataType = (DataTypeValue) value;
                                } else if (Equality.areEqual(key, NodeProperties.CONTENT_DESCRIPTION)) {
                                    // Only the first description in the list is used; an empty
                                    // list sets nothing.
                                    String description = (String) CollectionUtils.firstOrNull((List) value);
                                    if (description != null) {
                                        viewStructure.setContentDescription(description);
                                    }
                                } else if (Equality.areEqual(key, NodeProperties.CONTENT_TYPE)) {
                                    contentType = (AutofillHints) value;
                                } else if (Equality.areEqual(key, NodeProperties.AUTOFILL_VALUE)) {
                                    autofillValue = (ShapeModel) value;
                                } else if (Equality.areEqual(key, NodeProperties.EDITABLE_TEXT)) {
                                    editableText = (AnnotatedString) value;
                                } else if (Equality.areEqual(key, NodeProperties.FOCUSED)) {
                                    viewStructure.setFocused((Boolean) value);
                                } else if (Equality.areEqual(key, NodeProperties.MAX_TEXT_LENGTH)) {
                                    maxTextLength = (Integer) value;
                                } else if (Equality.areEqual(key, NodeProperties.SECRET_INPUT)) {
                                    // The presence of SECRET_INPUT alone sets the flag; its value
                                    // is not read.
                                    secretInput = true;
                                } else if (Equality.areEqual(key, NodeProperties.DATA_SENSITIVE)) {
                                    dataSensitive = (Boolean) value;
                                } else if (Equality.areEqual(key, NodeProperties.ROLE)) {
                                    role = (NodeRole) value;
                                } else if (Equality.areEqual(key, NodeProperties.SELECTED)) {
                                    selected = (Boolean) value;
                                } else if (Equality.areEqual(key, NodeProperties.TOGGLE_STATE)) {
                                    toggleState = (ToggleState) value;
                                } else if (Equality.areEqual(key, NodeActions.ON_CLICK)) {
                                    // Action keys only need to be present to set the matching
                                    // capability.
                                    viewStructure.setClickable(true);
                                } else if (Equality.areEqual(key, NodeActions.ON_LONG_CLICK)) {
                                    viewStructure.setLongClickable(true);
                                } else if (Equality.areEqual(key, NodeActions.REQUEST_FOCUS)) {
                                    viewStructure.setFocusable(true);
                                } else if (Equality.areEqual(key, NodeActions.SET_TEXT)) {
                                    editable = true;
                                }
                            }
                            // Shifts the next slot's byte into the low 8 bits.
                            word >>= 8;
                        }
                        // A count under 8 means lastGroup was just scanned, so the walk ends.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // Merge the configurations of descendants that do not merge on their own
        NodeConfig mergedConfig = node.semanticsConfig();
        // Runs only when the node merges descendants and is not clearing; the copy keeps the
        // node's own config unchanged while children are folded in.
        if (mergedConfig != null && mergedConfig.mergeDescendants && !mergedConfig.clearing) {
            mergedConfig = mergedConfig.copy();
            NodeStack stack = new NodeStack(((NodeVector) ((NodeList) node.children()).backing).size);
            stack.pushAll(node.children());
            while (stack.isNotEmpty()) {
                // A child without a config is neither merged nor descended into. A clearing child
                // is merged, but its own children are not pushed.
                UiNode child = (UiNode) stack.removeAt(stack.size - 1);
                NodeConfig childConfig = child.semanticsConfig();
                if (childConfig != null && !childConfig.mergeDescendants) {
                    mergedConfig.mergeChild(childConfig);
                    if (!childConfig.clearing) {
                        stack.pushAll(child.children());
                    }
                }
            }
        }
        List textList = null;
        // Only DISABLED and TEXT come from the merged config, so a disabled or text-bearing
        // descendant affects this structure.
        if (mergedConfig != null) {
            SlotHashMap props = mergedConfig.props;
            Object[] keys = props.keys;
            Object[] values = props.values;
            long[] metadata = props.metadata;
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = metadata[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            if ((word & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                PropertyKey key = (PropertyKey) keys[index];
                                Object value = values[index];
                                if (Equality.areEqual(key, NodeProperties.DISABLED)) {
                                    viewStructure.setEnabled(false);
                                } else if (Equality.areEqual(key, NodeProperties.TEXT)) {
                                    textList = (List) value;
                                }
                            }
                            word >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        Integer semanticsId = node.semanticsId;
        // A node without a parent, or without a semanticsId, gets id -1.
        if (node.parent() == null) {
            semanticsId = null;
        }
        int viewId = semanticsId != null ? semanticsId : -1;
        viewStructure.setAutofillId(autofillId, viewId);
        viewStructure.setId(viewId, str, null, null);
        Number autofillType;
        // dataType wins, then editable text, then a toggle state; 1 and 2 equal
        // View.AUTOFILL_TYPE_TEXT and View.AUTOFILL_TYPE_TOGGLE. With none of these, no type is
        // set.
        if (dataType != null) {
            autofillType = (int) dataType.dataType;
        } else if (editable) {
            autofillType = 1;
        } else if (toggleState != null) {
            autofillType = 2;
        } else {
            autofillType = null;
        }
        if (autofillType != null) {
            viewStructure.setAutofillType(autofillType.intValue());
        }
        if (editableText != null) {
            viewStructure.setAutofillValue(AutofillValue.forText(editableText.text));
        }
        // When both editable text and an autofill value exist, the autofill value is applied
        // second.
        if (autofillValue != null) {
            viewStructure.setAutofillValue(autofillValue.value);
        }
        if (contentType != null) {
            String[] hints = ComposeUtils.toAutofillHints(contentType);
            if (hints != null) {
                viewStructure.setAutofillHints(hints);
            }
        }
        // Passes node.semanticsId, not the possibly cleared viewId, to the owner's registry with a
        // lambda over viewStructure.
        autofillOwner.registry.apply(node.semanticsId, new StructureLambda(viewStructure, (byte) 0));
        if (selected != null) {
            viewStructure.setSelected(selected);
        }
        // A toggle state sets checkable and checked first; otherwise a selected node is checkable
        // unless its role value is 4.
        if (toggleState != null) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(toggleState == ToggleState.On);
        } else if (selected != null && (role == null || role.value != 4)) {
            viewStructure.setCheckable(true);
            viewStructure.setChecked(selected);
        }
        // The first sensitive hint is compared with the node's content-type hints; an empty array
        // reaches Errors.noSuchElement instead.
        String[] sensitiveHints = ComposeUtils.toAutofillHints(DefaultHints.SENSITIVE_CONTENT);
        if (sensitiveHints.length != 0) {
            String firstHint = sensitiveHints[0];
            String[] hints;
            boolean hasSensitiveHint = contentType != null && (hints = ComposeUtils.toAutofillHints(contentType)) != null && ArrayUtils.contains(hints, firstHint);
            boolean sensitive = secretInput || hasSensitiveHint;
            // Sensitive when the input is secret or its hints include the first sensitive hint;
            // dataSensitive is ORed in only here.
            viewStructure.setDataIsSensitive(sensitive || dataSensitive);
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, chosen by whether the outer coordinator
            // is hidden.
            viewStructure.setVisibility(!((Coordinator) node.nodes.outer).isHidden() ? 0 : 4);
            if (textList != null) {
                int size = textList.size();
                String text = "";
                // Joins the parts' text with '\n' as separator, building a new string for each
                // part, and then labels the structure a TextView.
                for (int k = 0; k < size; k++) {
                    AnnotatedString part = (AnnotatedString) textList.get(k);
                    text = StringBuilders.appendWithSeparator(new StringBuilder(text), part.text, '\n');
                }
                viewStructure.setText(text);
                viewStructure.setClassName("android.widget.TextView");
            }
            // A leaf node with a role may replace that class with one mapped from the role value;
            // a null mapping leaves the class unchanged.
            if (((NodeList) node.children()).isEmpty() && role != null) {
                String className = RoleNames.classNameFor(role.value);
                if (className != null) {
                    viewStructure.setClassName(className);
                }
            }
            // Editable nodes end as EditText, overriding any class set above.
            if (editable) {
                viewStructure.setClassName("android.widget.EditText");
                // ViewStructure.setMaxTextLength exists only from API 28, hence the version check.
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    viewStructure.setMaxTextLength(maxTextLength.intValue());
                }
                // Tests sensitive, not dataSensitive, so only secret or hinted input is marked
                // here.
                if (sensitive) {
                    AutofillHelper.markSensitive(viewStructure);
                }
            }
            return;
        }
        Errors.noSuchElement("Array is empty.");
    }

    /**
     * Removes value from key's entry and reports whether anything was removed. A MultiValue entry
     * drops its key once emptied. A single value is matched with equals, unlike the identity test
     * putIntoMap uses. A missing key returns false.
     */
    public static final boolean removeIfEqual(SlotHashMap map, Object key, Object value) {
        Object existing = map.get(key);
        if (existing == null) {
            return false;
        }
        if (existing instanceof MultiValue) {
            MultiValue multiValue = (MultiValue) existing;
            boolean removed = multiValue.remove(value);
            if (removed && multiValue.isEmpty()) {
                map.remove(key);
            }
            return removed;
        }
        if (!existing.equals(value)) {
            return false;
        }
        map.remove(key);
        return true;
    }

    /**
     * Removes obj from every entry. Each MultiValue loses it and is removed once empty; a single
     * value is removed only when it is the same instance. Slots are found with the same metadata
     * scan as populateAutofillStructure.
     */
    public static final void removeAllWithValue(SlotHashMap map, Object obj) {
        long[] metadata = map.metadata;
        int length = metadata.length - 2;
        if (length >= 0) {
            int i = 0;
            while (true) {
                long word = metadata[i];
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    int slotCount = 8 - ((~(i - length)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((word & 255) < 128) {
                            int index = (i << 3) + slot;
                            Object key = map.keys[index];
                            Object value = map.values[index];
                            boolean emptied;
                            if (value instanceof MultiValue) {
                                MultiValue multiValue = (MultiValue) value;
                                multiValue.remove(obj);
                                emptied = multiValue.isEmpty();
                            } else {
                                emptied = value == obj;
                            }
                            // word was read before the slot loop, so removing a slot does not
                            // change which bytes this group's loop visits.
                            if (emptied) {
                                map.removeValueAt(index);
                            }
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (i == length) {
                    return;
                } else {
                    i++;
                }
            }
        }
    }

    /**
     * Builds a Pair2 with the string first and the object second, the reverse of this method's
     * parameter order.
     */
    public static final Pair2 newNamedValue(Object obj, String str) {
        return new Pair2(str, obj);
    }

    /**
     * Encodes the key's point in the uncompressed SEC 1 form: the byte 0x04, then X and Y as 32
     * big-endian bytes each, 65 bytes in all. bigIntegerTo32Bytes fits each coordinate to that
     * width.
     */
    public static byte[] encodePublicKey(ECPublicKey publicKey) {
        ECPoint w = publicKey.getW();

        byte[] x = bigIntegerTo32Bytes(w.getAffineX());

        byte[] y = bigIntegerTo32Bytes(w.getAffineY());

        byte[] uncompressedPoint = new byte[65];
        uncompressedPoint[0] = 0x04;

        // X fills offsets 1 to 32 and Y fills offsets 33 to 64.
        System.arraycopy(x, 0, uncompressedPoint, 1, 32);

        System.arraycopy(y, 0, uncompressedPoint, 33, 32);

        return uncompressedPoint;
    }

}
