/*
 * Two-argument function whose behaviour is chosen by the kind byte, with the single owner object
 * cast to a different type for each kind. Kinds 0, 1, 3, 5 and the default take a composer and an
 * int of changed flags and render or skip content. Kind 2 is a predicate over two transition
 * phases. Kind 4 appends a modifier element to a chain, first materializing an element that wraps
 * a composable factory.
 */
package unnamed;

public final class FunctionAdapter extends LambdaBase implements TwoArgFunction {
    public final byte kind;
    public final Object owner;

    /**
     * The int argument is ignored. Only the content and the kind are kept.
     */
    public FunctionAdapter(ComposeContent content, int i, byte b) {
        super(2);
        this.kind = b;
        this.owner = content;
    }

    public FunctionAdapter(Object obj, byte b) {
        super(2);
        this.kind = b;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        boolean z = false;
        Object obj3 = this.owner;
        VoidResult unit = VoidResult.INSTANCE;
        switch (b) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Number) obj2).intValue();
                // Passes bit 0 of the flags, and whether the low two bits differ from 2. For flags
                // 2 the call gets (0, false); for 3 it gets (1, true).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposeContent) obj3).render(0, composer);
                } else {
                    // When rendering is not executed, the group is skipped so the composer's group
                    // structure stays in step.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // On first composition the slot holds the EMPTY sentinel, so DEFAULT is
                    // stored. Later compositions reuse that same stored instance.
                    Object remembered = composer2.rememberedValue();
                    if (remembered == ComposerSentinels.EMPTY) {
                        remembered = DefaultLambdas.DEFAULT;
                        composer2.updateRememberedValue(remembered);
                    }
                    ComposeUtils.renderClipped(new ClipElement((OneArgFunction) remembered, false), (TwoArgFunction) ((MutableStateHolder) obj3).getValue(), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                TransitionPhase phase = (TransitionPhase) obj;
                TransitionPhase targetPhase = (TransitionPhase) obj2;
                TransitionPhase postExit = TransitionPhase.PostExit;
                // True only when both phases are PostExit and the owner's state is not active.
                if (phase == postExit && targetPhase == postExit && !((ExitTransitionData) obj3).state.active) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 3:
                UiComposer composer3 = (UiComposer) obj;
                ((Number) obj2).intValue();
                ((ContentBlock) obj3).render(BitUtils.changedFlags(1), composer3);
                return unit;
            case 4:
                ModifierChain chain = (ModifierChain) obj;
                ModifierChain interactionState = (ConnectionState) obj2;
                UiComposer composer4 = (UiComposer) obj3;
                // A ComposedElement is replaced by the chain that its three-argument factory
                // builds from the empty modifier and this composer. Any other element is appended
                // as it is.
                if (interactionState instanceof ComposedElement) {
                    TriFunction composableFactory = ((ComposedElement) interactionState).factory;
                    // Checks that the factory takes three arguments before it is invoked with
                    // three.
                    LensCastHelpers.ensureArity(3, composableFactory);
                    interactionState = MediaUtils3.materialize(composer4, (ModifierChain) composableFactory.invoke(EmptyModifier.INSTANCE, composer4, 0));
                }
                return chain.then((ModifierChain) interactionState);
            case 5:
                UiComposer composer5 = (UiComposer) obj;
                ((Number) obj2).intValue();
                ((ElementBlock) obj3).render(BitUtils.changedFlags(1), composer5);
                return unit;
            default:
                // Every kind other than 0 to 5 is treated as a LayoutBlock owner.
                UiComposer composer6 = (UiComposer) obj;
                ((Number) obj2).intValue();
                ((LayoutBlock) obj3).render(BitUtils.changedFlags(1), composer6);
                return unit;
        }
    }
}
