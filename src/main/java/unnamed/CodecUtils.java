/*
 * Static helpers of several unrelated kinds. There is a coroutine resume that hands a continuation
 * to its dispatcher or runs it through the thread's event loop. Three Compose functions follow the
 * changed-bit protocol: composeContentHost reads two composition locals and either lays out a box
 * node itself or defers to composeWithProviders, which remembers state and provides both locals.
 * There are reflection helpers for raw classes, type equality and collection element types,
 * packed-inset and geometry helpers, and a reader that finds a metadata table in a memory-mapped
 * font. The two public static fields are not read or written by any method here.
 */
package unnamed;

import android.text.Spanned;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;

public abstract class CodecUtils {
    public static ImageVector primaryPool;
    public static ImageVector secondaryPool;

    /**
     * Resumes the continuation with Unit. It returns COROUTINE_SUSPENDED when the work was handed
     * to a dispatcher or queued, and Unit when it finished on this thread or could not be
     * redispatched.
     */
    public static final Object resumeUndispatched(Continuation3 continuation) {
        CoroutineContext context = continuation.getContext();
        // Runs before the continuation is intercepted, so anything it throws leaves the
        // continuation unscheduled.
        ArrayUtils.ensureActive(context);
        Continuation intercepted = StringUtils.intercepted(continuation);
        DispatchedContinuation dispatched;
        // Only a DispatchedContinuation can be redispatched; any other intercepted value goes to
        // the final branch and returns Unit without suspending.
        if (intercepted instanceof DispatchedContinuation) {
            dispatched = (DispatchedContinuation) intercepted;
        } else {
            dispatched = null;
        }
        Unit result = Unit.INSTANCE;
        Object outcome;
        if (dispatched != null) {
            CoroutineDispatcher coroutineDispatcher = dispatched.dispatcher;
            // Result and resumeMode are written before dispatch because the dispatcher may run the
            // continuation at once on another thread and read them.
            if (DispatchHelper.isDispatchNeeded(coroutineDispatcher, context)) {
                dispatched.result = result;
                dispatched.resumeMode = 1;
                coroutineDispatcher.dispatch(context, dispatched);
                outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
            } else {
                // The context is extended with a flag that starts as FALSE and is read after
                // dispatch. If it is still false, the dispatcher took the continuation and the
                // method suspends; if it is set, the work falls back to this thread's event loop.
                BooleanRef booleanRef = new BooleanRef(BooleanRef.FALSE);
                CoroutineContext yieldingContext = context.plus(booleanRef);
                dispatched.result = result;
                dispatched.resumeMode = 1;
                coroutineDispatcher.dispatch(yieldingContext, dispatched);
                if (booleanRef.value) {
                    EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
                    EventQueue eventQueue = eventLoop.queue;
                    // A null or empty event queue ends in Unit without running the continuation
                    // here.
                    if (eventQueue != null ? !eventQueue.isEmpty() : false) {
                        // The unconfined loop is already running: queue the continuation instead of running it here
                        if (eventLoop.timeNanos >= 4294967296L) {
                            dispatched.result = result;
                            dispatched.resumeMode = 1;
                            eventLoop.enqueue(dispatched);
                            outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
                        } else {
                            // Runs the continuation inline and then drains unconfined events until
                            // processUnconfinedEvent returns false. The use count is raised first
                            // and lowered in finally, so it stays balanced even when run or the
                            // loop throws into handleException.
                            eventLoop.incrementUseCount(true);
                            try {
                                dispatched.run();
                                while (eventLoop.processUnconfinedEvent()) {
                                }
                            } catch (Throwable e) {
                                dispatched.handleException(e);
                            } finally {
                                eventLoop.decrementUseCount(true);
                            }
                            outcome = result;
                        }
                    } else {
                        outcome = result;
                    }
                } else {
                    outcome = CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            }
        } else {
            outcome = result;
        }
        // Both paths return the outcome itself, which is either the suspension marker or Unit.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return result;
    }

    /**
     * changedFlags carries a three-bit slot for each argument: mask 6 for modifierTarget and 0x30
     * for fontFamilySpec. An empty slot is filled from the composer with 4 or 2, or 32 or 16. For
     * example, changedFlags 0 with both arguments unchanged gives dirty 2|16 = 18, and 18 & 0x13 =
     * 18, so shouldExecute is told the body may be skipped.
     */
    public static final void composeWithProviders(ModifierTarget modifierTarget, FontFamilySpec fontFamilySpec, Composer composer, int changedFlags) {
        composer.startReplaceGroup(790527681);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(modifierTarget) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(fontFamilySpec) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Each rememberedValue call reads the next slot in order. The holder (initially null)
            // must be read before the factory, and the order must not change between compositions.
            Object obj = composer.rememberedValue();
            EmptyValue empty = EmptyKey.EMPTY;
            if (obj == empty) {
                obj = androidx.compose.runtime.e.d(null, ContextKey.DEFAULT_POLICY);
                composer.updateRememberedValue(obj);
            }
            MutableStateHolder mutableStateHolder = (MutableStateHolder) obj;
            Object obj2 = composer.rememberedValue();
            if (obj2 == empty) {
                // The factory is created once, bound to the holder from the previous slot, and
                // reused on later recompositions.
                obj2 = new StateFactory(mutableStateHolder, (byte) 24);
                composer.updateRememberedValue(obj2);
            }
            ValueSource valueSource = (ValueSource) obj2;
            CompositionLocalRef localRef = ContentDefaults.LOCAL_REF;
            LocalState localState = CoroutineBuilders.rememberState(Flows.DEFAULT, composer, 6);
            HolderState holderState = CloseUtils.rememberHolder(valueSource, composer, 2);
            // The content lambda receives the remembered holder, the factory and the local state.
            // The same objects are provided as localHolder and localState, so code that consumes
            // those locals sees the instances the lambda was built with.
            EffectHelper.provideLocals(new ProvidedValue[]{CompositionLocals.localHolder.provides(holderState), CompositionLocals.localState.provides(localState)}, CloseUtils.composableLambda(1070596993, new ContentLambda(modifierTarget, mutableStateHolder, fontFamilySpec, localState, valueSource), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        // When the group can restart, the block keeps the original arguments and changedFlags so
        // that a restart re-enters with the same inputs. Its byte tag differs from the one
        // composeContentHost uses.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopeUpdateBlock(modifierTarget, fontFamilySpec, changedFlags, (byte) 4);
        }
    }

    /**
     * Chooses one of four branches from whether localState and localHolder are present. With both,
     * it lays out a box node directly. With only one, it delegates to the matching composeDefault.
     * With neither, composeWithProviders supplies them.
     */
    public static final void composeContentHost(ModifierTarget modifierTarget, FontFamilySpec fontFamilySpec, Composer composer, int changedFlags) {
        composer.startReplaceGroup(155925518);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(modifierTarget) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(fontFamilySpec) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            boolean hasState = composer.consume(CompositionLocals.localState) != null;
            boolean hasHolder = composer.consume(CompositionLocals.localHolder) != null;
            if (hasState) {
                if (hasHolder) {
                    composer.startGroup(-1977187922);
                    ProvidableState measurePolicy = BoxPolicies.measurePolicy(ContentKeys.TOP_START, true);
                    long compositeKeyHashCode = composer.compoundKeyHash;
                    // Folds the 64-bit compound key into an int by XOR-ing its high and low
                    // halves. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int keyHash = (int) (compositeKeyHashCode ^ compositeKeyHashCode >>> 32);
                    Owner owner = composer.getOwner();
                    ModifierTarget materialized = StringUtils.materialize(composer, modifierTarget);
                    composer.startNode();
                    // A new node is created from the factory only while inserting for the first
                    // time. Otherwise the existing node is reused, and the setters below run
                    // against it.
                    if (composer.inserting) {
                        composer.createNode(ComposeApplier.NODE_FACTORY);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ContentKeys.SET_MEASURE_POLICY, composer, measurePolicy);
                    Updater.set(ContentKeys.SET_LOCALS, composer, owner);
                    Integer keyHashValue = keyHash;
                    Updater.set(ContentKeys.SET_KEY_HASH, composer, keyHashValue);
                    Updater.reconcile(composer);
                    Updater.set(ContentKeys.SET_MODIFIER, composer, materialized);
                    // dirty >> 3 & 0xe moves the fontFamilySpec slot (0x70) down into the
                    // first-argument slot the lambda expects. For example, 0x30 >> 3 = 6.
                    fontFamilySpec.invoke(composer, dirty >> 3 & 0xe);
                    composer.endNode(true);
                    composer.endNode(false);
                } else {
                    composer.startGroup(-1976997706);
                    // The 0x7e mask forwards both argument slots and drops bit 0, which in this
                    // code is only read by shouldExecute.
                    CloseUtils.composeDefault(modifierTarget, fontFamilySpec, composer, dirty & 0x7e);
                    composer.endNode(false);
                }
            } else if (hasHolder) {
                composer.startGroup(-1976846922);
                ContentDefaults.composeDefault(modifierTarget, fontFamilySpec, composer, dirty & 0x7e);
                composer.endNode(false);
            } else {
                composer.startGroup(-1976716505);
                composeWithProviders(modifierTarget, fontFamilySpec, composer, dirty & 0x7e);
                composer.endNode(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ScopeUpdateBlock(modifierTarget, fontFamilySpec, changedFlags, (byte) 3);
        }
    }

    /**
     * Resolves defaults, remembers an interaction source, and animates a value through an
     * Animatable while an EnterInteraction is last. It picks colours, the shape and sizing from
     * checked, enabled, pressed and width, then renders through ToggleSurface. Slots that are not
     * compared through the composer are filled with fixed bits, such as 0x36c00 and 0x2000000.
     */
    public static final void composeToggleControl(boolean checked, ComposeFunction1 onCheckedChange, ModifierTarget modifierTarget, float width, boolean enabled, ColorScheme shapes, SwitchColors colors, SwitchOptions options, PaddingValuesImpl padding, FontFamilySpec content, Composer composer, int changedFlags, int changedFlags1) {
        ShapeSpec shape = shapes.shape;
        ShapeSpec checkedShape = shapes.checkedShape;
        ShapeSpec pressedShape = shapes.pressedShape;
        composer.startReplaceGroup(465053648);
        int unchangedBit = 2;
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(checked) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composer.changedInstance(onCheckedChange) ? 32 : 16;
        }
        int changedBit = 256;
        int dirty1 = ((changedFlags & 0x180) == 0 ? dirty | (composer.changed(modifierTarget) ? 256 : 128) : dirty) | 0x36c00;
        if ((0x180000 & changedFlags) == 0) {
            dirty1 |= composer.changed(shapes) ? 1048576 : 524288;
        }
        if ((0xc00000 & changedFlags) == 0) {
            dirty1 |= composer.changed(colors) ? 8388608 : 4194304;
        }
        int dirty2 = ((0x6000000 & changedFlags) == 0 ? dirty1 | 0x2000000 : dirty1) | 0x30000000;
        int dirty3 = ((changedFlags1 & 6) == 0 ? (composer.changed(padding) ? 4 : unchangedBit) | changedFlags1 : changedFlags1) | 0x30;
        int dirty4 = (changedFlags1 & 0x180) == 0 ? dirty3 | (!composer.changedInstance(content) ? 128 : changedBit) : dirty3;
        float finalWidth;
        SwitchOptions finalOptions;
        // 0x12492493 keeps bit 0 and the low two bits of every slot, and 306783378 is 0x12492492.
        // That means every kept slot reads as 2 (unchanged). dirty4 is tested the same way against
        // 0x92.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x12492493) != 306783378 || (dirty4 & 0x93) != 146)) {
            composer.startDefaults();
            int dirtyMasked;
            // Bit 0 set with valid defaults means the caller's options are kept. Otherwise width,
            // options and enabled are replaced by their defaults, overwriting the arguments passed
            // in. Both branches clear the 0xe000000 slot.
            if ((changedFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                finalOptions = options;
                dirtyMasked = dirty2 & 0xf1ffffff;
            } else {
                width = SwitchDefaults.WIDTH;
                finalOptions = new SwitchOptions();
                dirtyMasked = dirty2 & 0xf1ffffff;
                enabled = true;
            }
            composer.endDefaults();
            composer.startGroup(-1150462613);
            Object remembered = composer.rememberedValue();
            EmptyValue empty = EmptyKey.EMPTY;
            InteractionSource interactionSource = (InteractionSource) (remembered == empty ? CameraUtils.createInteractionSource(composer) : remembered);
            composer.endNode(false);
            AnimationSpec shapeSpec = MotionSchemes.spec(1, composer);
            ObservedState pressedState = MotionSchemes.collectIsPressed(interactionSource, composer, 0);
            long containerColor;
            // A disabled control uses the disabled colours whatever checked is. An enabled one
            // uses the checked or unchecked colours.
            if (enabled) {
                if (checked) {
                    containerColor = colors.checkedContainerColor;
                } else if (!checked) {
                    containerColor = colors.uncheckedContainerColor;
                } else {
                    containerColor = colors.disabledContainerColor;
                }
            } else {
                containerColor = colors.disabledContainerColor;
            }
            long contentColor;
            if (enabled) {
                if (checked) {
                    contentColor = colors.checkedContentColor;
                } else if (!checked) {
                    contentColor = colors.uncheckedContentColor;
                } else {
                    contentColor = colors.disabledContentColor;
                }
            } else {
                contentColor = colors.disabledContentColor;
            }
            AnimationHandle handle;
            // Without options there is no Animatable and no handle, so the animated value below
            // stays at 0.
            if (finalOptions == null) {
                composer.startGroup(-1150047834);
                composer.endNode(false);
                handle = null;
            } else {
                composer.startGroup(239996347);
                int shifted = dirtyMasked >> 12;
                Object listValue = composer.rememberedValue();
                if (listValue == empty) {
                    listValue = new SnapshotStateList<>();
                    composer.updateRememberedValue(listValue);
                }
                SnapshotStateList interactions = (SnapshotStateList) listValue;
                // The collector is rebuilt whenever the interaction source changes, so the effect
                // launched with it is tied to the current source.
                boolean sourceChanged = composer.changed(interactionSource);
                Object collector = composer.rememberedValue();
                if (sourceChanged || collector == empty) {
                    collector = new InteractionCollector(interactionSource, interactions, null, (byte) 4);
                    composer.updateRememberedValue(collector);
                }
                Effects.launchedEffect((SuspendBlock) collector, composer, interactionSource);
                Interaction lastInteraction = (Interaction) CollectionUtils.lastOrNull(interactions);
                float targetValue;
                // The target is 1 only when the control is enabled and the most recent interaction
                // is an EnterInteraction. An empty list gives lastOrNull null and a target of 0.
                if (enabled && !(lastInteraction instanceof ExitInteraction) && lastInteraction instanceof EnterInteraction) {
                    targetValue = 1.0F;
                } else {
                    targetValue = 0.0F;
                }
                Object animatableValue = composer.rememberedValue();
                if (animatableValue == empty) {
                    // The Animatable is created once with the first target. Later targets reach it
                    // only through the launcher effect keyed on the target value.
                    animatableValue = new Animatable(new DpValue(targetValue), CloseUtils.DP_CONVERTER, null, 12);
                    composer.updateRememberedValue(animatableValue);
                }
                Animatable animatable = (Animatable) animatableValue;
                DpValue target = new DpValue(targetValue);
                // shifted & 0xe reads the 0xe000 slot of dirtyMasked. With only the fixed 0x6000
                // bits it reads 6, and 6 ^ 6 = 0 skips the composer check on enabled. A caller bit
                // such as 0x8000 makes it 14, and 14 ^ 6 = 8 forces the check.
                boolean launcherChanged = composer.changedInstance(animatable) | composer.changed(targetValue) | ((shifted & 0xe ^ 6) > 4 && composer.changed(enabled)) | composer.changed(finalOptions) | composer.changedInstance(lastInteraction);
                Object launcher = composer.rememberedValue();
                if (launcherChanged || launcher == empty) {
                    launcher = new AnimationLauncher(animatable, targetValue, enabled, finalOptions, lastInteraction, null, (byte) 3);
                    composer.updateRememberedValue(launcher);
                }
                Effects.launchedEffect((SuspendBlock) launcher, composer, target);
                handle = animatable.handle;
                composer.endNode(false);
            }
            float animatedValue = handle != null ? ((DpValue) ((ValueState) handle.valueState).getValue()).value : 0.0F;
            boolean pressed = (Boolean) pressedState.getValue();
            composer.startGroup(-585100128);
            ShapeSpec currentShape;
            // Pressed takes priority over checked, which takes priority over the default shape.
            if (pressed) {
                currentShape = pressedShape;
            } else if (checked) {
                currentShape = checkedShape;
            } else {
                currentShape = shape;
            }
            // Rounded shapes can be morphed, so animate between them
            if (shape instanceof RoundedShape && pressedShape instanceof RoundedShape && checkedShape instanceof RoundedShape) {
                composer.startGroup(-1740235478);
                // The movable group is keyed by the shapes object, so the shape animation state
                // stays attached to that set of shapes.
                composer.startMovableGroup(359505585, shapes);
                currentShape = StringUtils.animateShape((RoundedShape) currentShape, shapeSpec, composer);
                composer.endNode(false);
                composer.endNode(false);
            } else {
                if (shape instanceof RoundedShape && pressedShape instanceof RoundedShape && checkedShape instanceof RoundedShape) {
                    composer.startGroup(-1740097652);
                    composer.startMovableGroup(359510031, shapes);
                    currentShape = StringUtils.animateShape((RoundedShape) currentShape, shapeSpec, composer);
                    composer.endNode(false);
                } else {
                    composer.startGroup(-1740015006);
                }
                composer.endNode(false);
            }
            composer.endNode(false);
            composer.startGroup(909402813);
            // The border exists only while the animated width is above zero. It is rebuilt
            // whenever the width or the packed colour changes.
            ObservedState borderWidth = Animations.animateDp(0.0F, MotionSchemes.spec(1, composer), composer);
            ObservedState borderColor = ColorAnimations.animateColor(ColorValue.DEFAULT_COLOR, MotionSchemes.spec(3, composer), composer, 0, 12);
            Border border;
            if (DpValue.compare(((DpValue) borderWidth.getValue()).value, 0.0F) <= 0) {
                composer.endNode(false);
                border = null;
            } else {
                float widthValue = ((DpValue) borderWidth.getValue()).value;
                long colorValue = ((ColorValue) borderColor.getValue()).packed;
                boolean borderChanged = composer.changed(widthValue) | composer.changed(colorValue) | composer.changed(null);
                Object borderValue = composer.rememberedValue();
                if (borderChanged || borderValue == empty) {
                    borderValue = new Border(((DpValue) borderWidth.getValue()).value, new SolidBrush(((ColorValue) borderColor.getValue()).packed));
                    composer.updateRememberedValue(borderValue);
                }
                border = (Border) borderValue;
                composer.endNode(false);
            }
            // Paddings and text style are picked by the width class
            float compactMax = SizeTokens.compactMax();
            float mediumMax = SizeTokens.mediumMax;
            float expandedMax = SizeTokens.expandedMax;
            float largeMax = SizeTokens.largeMax;
            // The thresholds are tested in rising order. For example, a width at or above
            // compactMax but below mediumMax gets paddingS and spacingS. The text style uses
            // mediumMax as its first threshold, so compact widths also get styleSmall.
            float horizontalPadding = DpValue.compare(width, compactMax) < 0 ? SizeTokens.paddingXs
                    : DpValue.compare(width, mediumMax) < 0 ? SizeTokens.paddingS : DpValue.compare(width, expandedMax) < 0 ? SizeTokens.paddingM : DpValue.compare(width, largeMax) < 0 ? SizeTokens.paddingL : SizeTokens.paddingXl;
            float iconSpacing = DpValue.compare(width, SizeTokens.compactMax()) < 0 ? SizeTokens.spacingXs
                    : DpValue.compare(width, mediumMax) < 0 ? SizeTokens.spacingS : DpValue.compare(width, expandedMax) < 0 ? SizeTokens.spacingM : DpValue.compare(width, largeMax) < 0 ? SizeTokens.spacingL : SizeTokens.spacingXl;
            TextStyle textStyle;
            if (DpValue.compare(width, mediumMax) < 0) {
                composer.startGroup(-623485538);
                textStyle = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.styleSmall;
                composer.endNode(false);
            } else if (DpValue.compare(width, expandedMax) < 0) {
                composer.startGroup(-623483041);
                textStyle = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.styleMedium;
                composer.endNode(false);
            } else if (DpValue.compare(width, largeMax) < 0) {
                composer.startGroup(-623480479);
                textStyle = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.styleLarge;
                composer.endNode(false);
            } else {
                composer.startGroup(-623478591);
                textStyle = ((ThemeValues) composer.consume(ThemeLocals.LOCAL_THEME)).typography.styleExtraLarge;
                composer.endNode(false);
            }
            // The semantics block is created once and applied to the modifier with false.
            Object semanticsValue = composer.rememberedValue();
            if (semanticsValue == empty) {
                semanticsValue = new SemanticsBlock((byte) 22);
                composer.updateRememberedValue(semanticsValue);
            }
            finalWidth = width;
            // The flags forward the first two argument slots unchanged and shift the 0xe000 slot
            // down to 0x1c00, which is render's fourth argument slot (0xe000 >> 3 = 0x1c00).
            ToggleSurface.render(checked, onCheckedChange, Semantics.apply(modifierTarget, false, (ComposeFunction1) semanticsValue), enabled, currentShape, containerColor, contentColor, animatedValue, border, interactionSource,
                    CloseUtils.composableLambda(-1060133766, new ToggleContent(contentColor, textStyle, finalWidth, padding, horizontalPadding, iconSpacing, content), composer), composer, dirtyMasked & 0x7e | dirtyMasked >> 3 & 0x1c00,
                    128);
        } else {
            composer.skipToGroupEnd();
            // When skipped, the incoming width and options are kept so that a restart sees the
            // same arguments.
            finalWidth = width;
            finalOptions = options;
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block stores the width and options as resolved, defaults included,
            // together with the caller's original flags.
            endRestartGroup.block = new ToggleRestart(checked, onCheckedChange, modifierTarget, finalWidth, enabled, shapes, colors, finalOptions, padding, content, changedFlags, changedFlags1);
        }
    }

    /**
     * Resolves the type's Collection supertype and returns its first type argument, taking the
     * first upper bound of a wildcard. For example, ArrayList<String> resolves to
     * Collection<String> and returns String. A raw collection class returns Object. A
     * non-collection type goes to throwUnsupported.
     */
    public static Type getCollectionElementType(Type context) {
        Class rawType = getRawClass(context);
        if (Collection.class.isAssignableFrom(rawType)) {
            Type elementType = JsonUtils.resolve(context, rawType, JsonUtils.supertype(context, rawType, Collection.class), new LinkedHashSet<>());
            if (elementType instanceof WildcardType) {
                elementType = ((WildcardType) elementType).getUpperBounds()[0];
            }
            if (elementType instanceof ParameterizedType) {
                return ((ParameterizedType) elementType).getActualTypeArguments()[0];
            }
            return Object.class;
        }
        UnsupportedHelper.throwUnsupported();
        return null;
    }

    /**
     * Horizontal keeps the four packed components as they are. Any other orientation swaps start
     * with end and top with bottom, the same mapping transposeInsets makes.
     */
    public static long toOrientedBounds(long j, Orientation orientation) {
        int start;
        int top;
        int end;
        int bottom;
        if (orientation == Orientation.Horizontal) {
            start = InsetsReader.getStart(j);
            top = InsetsReader.getTop(j);
            end = InsetsReader.getEnd(j);
            bottom = InsetsReader.getBottom(j);
        } else {
            start = InsetsReader.getEnd(j);
            top = InsetsReader.getBottom(j);
            end = InsetsReader.getStart(j);
            bottom = InsetsReader.getTop(j);
        }
        return InsetsFactory.create(start, top, end, bottom);
    }

    /**
     * Builds insets with a zero first component and keeps top and bottom. End is kept only when
     * bit 4 of mask is set: mask 6 keeps it, mask 3 zeroes it.
     */
    public static long withZeroLeft(int mask, long j) {
        return InsetsFactory.create(0, InsetsReader.getTop(j), (mask & 4) != 0 ? InsetsReader.getEnd(j) : 0, InsetsReader.getBottom(j));
    }

    /**
     * Compares reflection types structurally. A Class matches a GenericArrayType when their
     * component types compare equal. Parameterized types need equal owners (two null owners pass
     * the identity test), equal raw types and element-wise equal arguments. Type variables need
     * the same declaration and name. Any other pairing returns false.
     */
    public static boolean typesEqual(Type a, Type b) {
        if (a == b) {
            return true;
        }
        if (a instanceof Class) {
            if (b instanceof GenericArrayType) {
                return typesEqual(((Class) a).getComponentType(), ((GenericArrayType) b).getGenericComponentType());
            }
            return a.equals(b);
        }
        if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            // For ParameterizedTypeImpl the arguments field is read directly rather than through
            // getActualTypeArguments.
            Type[] actualTypeArguments = pa instanceof ParameterizedTypeImpl ? ((ParameterizedTypeImpl) pa).arguments : pa.getActualTypeArguments();
            Type[] actualTypeArguments2 = pb instanceof ParameterizedTypeImpl ? ((ParameterizedTypeImpl) pb).arguments : pb.getActualTypeArguments();
            // The arguments are compared with Arrays.equals, meaning each argument's own equals,
            // not this recursive comparison.
            return typesEqual(pa.getOwnerType(), pb.getOwnerType()) && pa.getRawType().equals(pb.getRawType())
                    && Arrays.equals(actualTypeArguments, actualTypeArguments2);
        }
        if (a instanceof GenericArrayType) {
            if (b instanceof Class) {
                return typesEqual(((Class) b).getComponentType(), ((GenericArrayType) a).getGenericComponentType());
            }
            if (!(b instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType ga = (GenericArrayType) a;
            GenericArrayType gb = (GenericArrayType) b;
            return typesEqual(ga.getGenericComponentType(), gb.getGenericComponentType());
        }
        if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) {
                return false;
            }
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
                    && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
        }
        if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) {
                return false;
            }
            TypeVariable tv1 = (TypeVariable) a;
            TypeVariable tv2 = (TypeVariable) b;
            if (tv1.getGenericDeclaration() == tv2.getGenericDeclaration() && tv1.getName().equals(tv2.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matcher.find(int) resets the matcher and searches from startIndex, throwing
     * IndexOutOfBoundsException outside 0..length. The wrapper is built over the matcher in its
     * matched state, and null is returned when nothing matches.
     */
    public static final MatchResultWrapper findMatchResult(Matcher matcher, int startIndex, CharSequence charSequence) {
        if (!matcher.find(startIndex)) {
            return null;
        }
        return new MatchResultWrapper(matcher, charSequence);
    }

    /**
     * Produces a bar two units wide, rounded to pixels, at the aligned left edge of the item;
     * without a provider it starts from Rect2.ZERO. In right-to-left layouts the edge is mirrored.
     * For example, left 10, a bar of 4 px and contentEnd 100 give 86..90, against 10..14 left to
     * right.
     */
    public static final Rect2 computeItemBounds(Density density, int index, LayoutRequest state, AlignmentProvider alignmentProvider, boolean rightToLeft, int contentEnd) {
        Rect2 aligned;
        if (alignmentProvider != null) {
            aligned = alignmentProvider.align(state.layout.boundsAt(index));
        } else {
            aligned = Rect2.ZERO;
        }
        int pxRounded = CameraUtils.toPxRounded(2.0F, density);
        float left = aligned.left;
        float right;
        if (rightToLeft) {
            right = contentEnd - left;
            left = right - pxRounded;
        } else {
            right = left + pxRounded;
        }
        return Rect2.copy(aligned, left, right, 10);
    }

    /**
     * Returns the last value of the progression from start toward end in steps of step, using
     * remainders kept non-negative. For example, (1, 10, 3) gives 10, (0, 10, 3) gives 9, and (10,
     * 0, -3) gives 1. An empty direction returns end, and a step of zero is rejected.
     */
    public static final int alignToStep(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int endMod = end % step;
                int endRem = endMod < 0 ? endMod + step : endMod;
                int startMod = start % step;
                int diff = (endRem - (startMod < 0 ? startMod + step : startMod)) % step;
                return end - (diff < 0 ? diff + step : diff);
            }
        } else {
            if (step >= 0) {
                CoroutineErrors.failArgument("Step is zero.");
                return 0;
            }
            if (start > end) {
                int negStep = -step;
                int startMod = start % negStep;
                int startRem = startMod < 0 ? startMod + negStep : startMod;
                int endMod = end % negStep;
                int diff = (startRem - (endMod < 0 ? endMod + negStep : endMod)) % negStep;
                return (diff < 0 ? diff + negStep : diff) + end;
            }
        }
        return end;
    }

    /**
     * A GenericArrayType becomes the array class of its raw component, obtained by creating a
     * zero-length array. Type variables fall back to Object, and wildcards use their first upper
     * bound. Any other value, null included, is reported with its class name or "null".
     */
    public static Class getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(getRawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        MappingFunction.throwIllegalArgument("Expected a Class, ParameterizedType, or GenericArrayType, but <", type, "> is of type ",
                type == null ? "null" : type.getClass().getName());
        return null;
    }

    /**
     * Casts the value to SegmentHolder unless it is the NoValueMarker, which is reported as a
     * state failure.
     */
    public static final SegmentHolder unwrapSegment(Object obj) {
        if (obj != NoValueMarker.MARKER) {
            return (SegmentHolder) obj;
        }
        CoroutineErrors.failState("Does not contain segment");
        return null;
    }

    /**
     * Starting the search at -1 lets a span that begins at offset 0 count. When no span of cls
     * exists, nextSpanTransition returns the limit, so an empty text returns false.
     */
    public static final boolean hasSpan(Spanned spanned, Class<?> cls) {
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }

    public static final boolean isUnset(Object value) {
        return value == NoValueMarker.MARKER;
    }

    /**
     * Intersects the path with a 0.01-wide square centred on the point and reports whether any
     * segments remain. The two temporary paths are reset before returning.
     */
    public static final boolean isPointInPath(float x, float y, PathHolder path) {
        Rect2 bounds = new Rect2(x - 0.005F, y - 0.005F, x + 0.005F, y + 0.005F);
        PathHolder rectPath = PathFactory.create();
        CoreUtils.addRect(rectPath, bounds);
        PathHolder intersection = PathFactory.create();
        intersection.combine(path, rectPath, 1);
        boolean isEmpty = intersection.segments.isEmpty();
        intersection.reset();
        rectPath.reset();
        if (isEmpty) {
            return false;
        }
        return true;
    }

    /**
     * radii packs the x radius in the high 32 bits and the y radius in the low 32 bits as float
     * bits. The boundary counts as inside. For example, point (3, 0), centre (0, 0) and radii 4
     * and 2 give 9/16 ≤ 1, so the result is true.
     */
    public static final boolean isInsideEllipse(float x, float y, float centerX, float centerY, long radii) {
        float dx = x - centerX;
        float dy = y - centerY;
        float radiusX = Float.intBitsToFloat((int) (radii >> 32));
        float radiusY = Float.intBitsToFloat((int) (radii & 0xffffffffL));
        return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0F;
    }

    /**
     * Instances already of either wrapper type come back as they are. Serializable ones get the
     * serializable wrapper, and all others get PlainWrapper.
     */
    public static SerializableWrapper ensureSerializable(SerializableWrapper wrapper) {
        if (wrapper instanceof PlainWrapper) {
            return wrapper;
        }
        if (wrapper instanceof SerializableWrapperImpl) {
            return wrapper;
        }
        if (wrapper instanceof Serializable) {
            return new SerializableWrapperImpl(wrapper);
        }
        return new PlainWrapper(wrapper);
    }

    /**
     * Works on a copy, and the insert index counts positions after the removal. For example, [a,
     * b, c, d] with from 0 and to 2 gives [b, c, a, d]. Bad indices throw from ArrayList.
     */
    public static final ArrayList moveElement(List list, int from, int to) {
        ArrayList arrayList = new ArrayList<>(list);
        arrayList.add(to, arrayList.remove(from));
        return arrayList;
    }

    /**
     * Builds a type with no owner and at least one argument. An empty argument list is reported as
     * missing type arguments.
     */
    public static ParameterizedTypeImpl newParameterized(Class cls, Type... typeArr) {
        if (typeArr.length != 0) {
            return new ParameterizedTypeImpl(null, cls, typeArr);
        }
        MappingFunction.throwIllegalArgumentWithValue(cls, "Missing type arguments for ");
        return null;
    }

    /**
     * Works on a duplicate, whose position is independent of the caller's buffer. It skips a
     * 4-byte field, reads an unsigned 16-bit table count (more than 100 is rejected) and skips 6
     * more bytes, leaving each directory record as 16 bytes.
     */
    public static MetadataReader parseMetadataBox(MappedByteBuffer buffer) {
        ByteBuffer duplicate = buffer.duplicate();
        duplicate.order(ByteOrder.BIG_ENDIAN);
        duplicate.position(duplicate.position() + 4);
        int numEntries = duplicate.getShort() & 0xffff;
        if (numEntries > 100) {
            QueueErrors.fail("Cannot read metadata.");
            return null;
        }
        duplicate.position(duplicate.position() + 6);
        int index = 0;
        long tableOffset;
        // Look for the "meta" table in the font's table directory
        while (true) {
            if (index >= numEntries) {
                tableOffset = -1L;
                break;
            }
            // Each record is read as tag, skipped word, unsigned 32-bit offset and skipped word.
            // The loop ends with -1 when no tag matches.
            int tag = duplicate.getInt();
            duplicate.position(duplicate.position() + 4);
            tableOffset = duplicate.getInt() & 0xffffffffL;
            duplicate.position(duplicate.position() + 4);
            if (1835365473 == tag) {
                break;
            }
            index++;
        }
        if (tableOffset != -1L) {
            // Jumps to the absolute table offset, skips 12 header bytes and reads an unsigned
            // entry count. Each 12-byte entry holds a tag, an offset relative to the table and an
            // unused length.
            duplicate.position(duplicate.position() + (int) (tableOffset - duplicate.position()));
            duplicate.position(duplicate.position() + 12);
            long subTableCount = duplicate.getInt() & 0xffffffffL;
            for (int subIndex = 0; subIndex < subTableCount; subIndex++) {
                int tag = duplicate.getInt();
                long offset = duplicate.getInt() & 0xffffffffL;
                duplicate.getInt();
                if (1164798569 == tag || 1701669481 == tag) {
                    duplicate.position((int) (offset + tableOffset));
                    MetadataReader metadataReader = new MetadataReader();
                    // The sub-table is read little-endian. The root position is the current
                    // position plus the stored offset, the vtable lies at root minus the signed
                    // value stored at the root, and count is the first short of that vtable.
                    duplicate.order(ByteOrder.LITTLE_ENDIAN);
                    int rootOffset = duplicate.getInt(duplicate.position());
                    int start = duplicate.position() + rootOffset;
                    metadataReader.buffer = duplicate;
                    metadataReader.start = start;
                    int vtable = metadataReader.stringsOffset = start - duplicate.getInt(start);
                    metadataReader.count = ((ByteBuffer) metadataReader.buffer).getShort(vtable);
                    return metadataReader;
                }
            }
        }
        // Reached when the table or both sub-table tags are absent.
        QueueErrors.fail("Cannot read metadata.");
        return null;
    }

    /**
     * Horizontal keeps the components. Other orientations swap start with end and top with bottom.
     */
    public static final long transposeInsets(long j, Orientation orientation) {
        if (orientation == Orientation.Horizontal) {
            return InsetsFactory.create(InsetsReader.getStart(j), InsetsReader.getTop(j), InsetsReader.getEnd(j), InsetsReader.getBottom(j));
        }
        return InsetsFactory.create(InsetsReader.getEnd(j), InsetsReader.getBottom(j), InsetsReader.getStart(j), InsetsReader.getTop(j));
    }

}
