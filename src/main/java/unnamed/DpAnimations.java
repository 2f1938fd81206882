/*
 * Provides composable animated-state helpers that all end in animateValueAsState. That method
 * keeps its working objects in the composer's remembered slots, read in a fixed order: a state
 * holder, an AnimatedValue, spec states, a message channel, a dispatcher holding the target, and a
 * job. The dispatcher runs as a side effect on each composition, and the job is started by a
 * launched effect keyed on the channel.
 */
package unnamed;

public abstract class DpAnimations {
    public static final DefaultDpSpec DefaultDpSpec = AnimationSpecs.spring(0.0f, 0.0f, null, 7);

    static {
        ThresholdValue threshold = ThresholdDefaults.DEFAULT;
        AnimationSpecs.spring(0.0f, 0.0f, new FloatFormatter(0.4f), 3);
    }

    /**
     * Wraps the dp target in a FloatFormatter and passes 8 as $default, so the visibility
     * threshold is always dropped to null.
     */
    public static final StateValue animateDpAsState(float finalValue, StateProvider animationSpec, Composer composer) {
        return animateValueAsState(new FloatFormatter(finalValue), Converters.DP_CONVERTER, animationSpec, null, "DpAnimation", composer, 0, 8);
    }

    public static final StateValue animateFloatAsState(float finalValue, StateProvider animationSpec, String label, Composer composer) {
        StateProvider delegateSpec;
        // Only the shared DefaultDpSpec instance is swapped, matched by identity. It becomes a
        // remembered spring with a 0.01 visibility threshold, rebuilt only when
        // composer.changed(0.01f) reports a change or the slot is still empty.
        if (animationSpec == DefaultDpSpec) {
            // Each branch opens a replace group with its own key, so the spring remembered in one
            // branch never takes a slot that the other branch reads.
            composer.startReplaceGroup(1144115775);
            boolean changed = composer.changed(0.01f);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposerDefaults.Empty) {
                rememberedValue = AnimationSpecs.spring(0.0f, 0.0f, 0.01f, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            delegateSpec = (DefaultDpSpec) rememberedValue;
            composer.end(false);
        } else {
            composer.startReplaceGroup(1144225701);
            composer.end(false);
            delegateSpec = animationSpec;
        }
        return animateValueAsState(finalValue, Converters.FLOAT_CONVERTER, delegateSpec, null, label, composer, 24576, 0);
    }

    public static final StateValue animateValueAsState(Object finalValue, ValueConverter typeConverter, StateProvider animationSpec, Float visibilityThreshold, String label, Composer composer, int $changed, int $default) {
        // Bit 8 of $default forces the threshold to null, whatever the caller passed.
        if (($default & 8) != 0) {
            visibilityThreshold = null;
        }
        // Each rememberedValue call reads the next slot, so these reads must stay in this order; a
        // slot still holding ComposerDefaults.Empty is filled once and kept from then on.
        Object rememberedValue = composer.rememberedValue();
        EmptyKey empty = ComposerDefaults.Empty;
        if (rememberedValue == empty) {
            rememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null);
            composer.updateRememberedValue(rememberedValue);
        }
        MutableStateHolder ghost = (MutableStateHolder) rememberedValue;
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == empty) {
            rememberedValue2 = new AnimatedValue(finalValue, typeConverter, visibilityThreshold);
            composer.updateRememberedValue(rememberedValue2);
        }
        AnimatedValue animation = (AnimatedValue) rememberedValue2;
        MutableStateHolder currentAnimationSpec = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(null, composer);
        StateProvider newAnimationSpec = animationSpec;
        // A non-null threshold that differs from the default spec's own yields a copy with the
        // same damping and stiffness but the new threshold; any other spec passes through
        // unchanged.
        if (visibilityThreshold != null && newAnimationSpec instanceof DefaultDpSpec) {
            DefaultDpSpec defaultSpec = (DefaultDpSpec) newAnimationSpec;
            if (!Equality.areEqual(defaultSpec.visibilityThreshold, visibilityThreshold)) {
                newAnimationSpec = new DefaultDpSpec(defaultSpec.dampingRatio, defaultSpec.stiffness, visibilityThreshold);
            }
        }
        MutableStateHolder stateAnimSpec = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(newAnimationSpec, composer);
        Object rememberedValue3 = composer.rememberedValue();
        if (rememberedValue3 == empty) {
            rememberedValue3 = Flows.createChannel(-1, null, null, 6);
            composer.updateRememberedValue(rememberedValue3);
        }
        MessageChannel targetKickChannel = (MessageChannel) rememberedValue3;
        boolean channelToken = composer.changedInstance(targetKickChannel);
        // The dispatcher is rebuilt when the channel or the target instance changes, so each new
        // target gets a fresh dispatcher holding it.
        boolean channelChanged = channelToken | composer.changedInstance(finalValue);
        Object rememberedValue4 = composer.rememberedValue();
        if (channelChanged || rememberedValue4 == empty) {
            rememberedValue4 = new ActionDispatcher(targetKickChannel, finalValue, (byte) 8);
            composer.updateRememberedValue(rememberedValue4);
        }
        EffectHelper.sideEffect((ValueSource) rememberedValue4, composer);
        boolean channelToken2 = composer.changedInstance(targetKickChannel);
        boolean specToken = channelToken2 | composer.changedInstance(animation);
        boolean rebuildToken = specToken | composer.changed(stateAnimSpec);
        boolean needsRebuild = rebuildToken | composer.changed(currentAnimationSpec);
        Object rememberedValue5 = composer.rememberedValue();
        // The job is recreated when the channel, the animation or either spec state changes.
        if (needsRebuild || rememberedValue5 == empty) {
            AnimateToTargetJob transactionBody = new AnimateToTargetJob(targetKickChannel, animation, stateAnimSpec, currentAnimationSpec, null);
            composer.updateRememberedValue(transactionBody);
            rememberedValue5 = transactionBody;
        }
        EffectHelper.launchedEffect((SuspendFunction2) rememberedValue5, composer, targetKickChannel);
        StateValue currentSpec = (StateValue) ghost.getValue();
        // Returns the held state when it is set, otherwise the AnimatedValue's own state.
        return currentSpec == null ? animation.state : currentSpec;
    }
}
