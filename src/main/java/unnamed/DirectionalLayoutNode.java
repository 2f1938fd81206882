/*
 * Layout modifier node that keeps at most one content node delegated and a lazily created
 * ScrollMeasurer fed with the current padding, spacing, orientation, overscroll, clipping and
 * direction. reverseLayout chooses endContent over startContent; attachContent delegates the
 * chosen content's node and records it in attachedNode. updateLayout, onLocalsChanged and
 * onDirectionChanged undelegate and re-attach content or push fresh values into the measurer. Each
 * update path skips a null measurer, so values only reach it after createMeasurer has built it.
 */
package unnamed;

public final class DirectionalLayoutNode extends DelegatingNode implements LayoutAwareNode, LocalsObserverNode {
    public boolean clipToBounds;
    /**
     * Content node currently delegated; detachEffect keeps the reference, so attachContent can
     * later delegate the same node again.
     */
    public DelegatableNode attachedNode;
    public ScrollMeasurer measurer;
    public OverscrollState overscroll;
    public boolean reverseLayout;
    public boolean ltr;
    public NodeContent startContent;
    public NodeContent endContent;
    public ContentSpec lastSpec;
    public ValueSetter contentPadding;
    public LayoutOptions layoutOptions;
    public SpacingSpec spacing;
    public Orientation orientation;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void createMeasurer() {
        // Direction and content are refreshed first so a newly built measurer starts from current
        // values; an existing measurer is left untouched here.
        ltr = isLayoutLtr();
        attachContent();
        if (measurer == null) {
            OverscrollState overscrollState = overscroll;
            NodeContent content = reverseLayout ? endContent : startContent;
            ValueSetter padding = contentPadding;
            Orientation orientationValue = orientation;
            boolean clip = clipToBounds;
            boolean isLtr = ltr;
            SpacingSpec spacingSpec = spacing;
            LayoutOptions options = layoutOptions;
            ScrollMeasurer newMeasurer = new ScrollMeasurer(content, options, padding, spacingSpec, orientationValue, overscrollState, clip, isLtr);
            delegate(newMeasurer);
            measurer = newMeasurer;
        }
    }

    @Override
    public final void detachEffect() {
        DelegatableNode node = attachedNode;
        if (node != null) {
            undelegate(node);
        }
    }

    @Override
    public final void onDirectionChanged() {
        boolean isLayoutLtr = isLayoutLtr();
        // Only a real flip of the effective direction does any work; the current reverse flag is
        // passed through, so updateLayout sees no reverse change and mainly re-pushes values into
        // the measurer.
        if (ltr != isLayoutLtr) {
            ltr = isLayoutLtr;
            OverscrollState overscrollState = overscroll;
            Orientation orientationValue = orientation;
            boolean reverse = reverseLayout;
            NodeContent content = reverse ? endContent : startContent;
            boolean clip = clipToBounds;
            ValueSetter padding = contentPadding;
            SpacingSpec spacingSpec = spacing;
            updateLayout(content, layoutOptions, padding, spacingSpec, orientationValue, overscrollState, reverse, clip);
        }
    }

    public final void attachContent() {
        DelegatableNode node = attachedNode;
        if (node == null) {
            // The snapshot observer is registered only for reversed layouts, and only while
            // nothing is attached.
            if (reverseLayout) {
                FileSystemWrapper recon = new FileSystemWrapper(this, (byte) 14);
                WhipUtils.attachSnapshotObserver(this, recon);
            }
            NodeContent content;
            if (reverseLayout) {
                content = endContent;
            } else {
                content = startContent;
            }
            if (content != null) {
                ModifierNode2 c = content.node;
                // A node that is already attached is left alone and is not recorded in
                // attachedNode.
                if (c.node.isAttached) {
                    return;
                }
                delegate(c);
                attachedNode = c;
                return;
            }
            return;
        }
        // After detachEffect the kept node is detached, so it is delegated again; a node still
        // attached needs nothing.
        if (((ModifierNode2) node).node.isAttached) {
            return;
        }
        delegate(node);
    }

    public final boolean isLayoutLtr() {
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        // Before attachment no layout node is available, so left-to-right is assumed.
        if (isAttached) {
            layoutDirection = FlowUtils.requireLayoutNode(this).layoutDirection;
        }
        // Vertical orientation always counts as left-to-right: Rtl with Horizontal gives false,
        // while Rtl with Vertical gives true.
        return layoutDirection != LayoutDirection.Rtl || orientation == Orientation.Vertical;
    }

    public final void updateLayout(NodeContent content, LayoutOptions options, ValueSetter padding, SpacingSpec spacingSpec, Orientation orientationValue, OverscrollState overscrollState, boolean z, boolean clip) {
        boolean reverseChanged;
        overscroll = overscrollState;
        orientation = orientationValue;
        int contentChanged = 0;
        if (reverseLayout != z) {
            reverseLayout = z;
            reverseChanged = true;
        } else {
            reverseChanged = false;
        }
        if (!Equality.areEqual(startContent, content)) {
            startContent = content;
            contentChanged = 1;
        }
        // Content is rebound when the reverse flag flipped, or when startContent changed while it
        // is the one in use; the old node is undelegated first so two content nodes are not
        // delegated together.
        if (reverseChanged || (contentChanged != 0 && !z)) {
            DelegatableNode node = attachedNode;
            if (node != null) {
                undelegate(node);
            }
            attachedNode = null;
            attachContent();
        }
        clipToBounds = clip;
        contentPadding = padding;
        spacing = spacingSpec;
        layoutOptions = options;
        // Recomputed because orientation may have changed above, and isLayoutLtr depends on it.
        boolean isLayoutLtr = isLayoutLtr();
        ltr = isLayoutLtr;
        ScrollMeasurer currentMeasurer = measurer;
        // With no measurer yet, createMeasurer later builds one from the fields stored above.
        if (currentMeasurer != null) {
            currentMeasurer.update(reverseLayout ? endContent : startContent, options, padding, spacingSpec, orientationValue, overscrollState, clip, isLayoutLtr);
        }
    }

    @Override
    public final void onLocalsChanged() {
        ContentSpec spec = (ContentSpec) DetectionCard.currentValueOf(this, ContentLocals.LOCAL_SPEC);
        // A changed local spec discards endContent, so the current node is undelegated and
        // attachContent picks content again before the measurer gets the new selection.
        if (!Equality.areEqual(spec, lastSpec)) {
            lastSpec = spec;
            endContent = null;
            DelegatableNode node = attachedNode;
            if (node != null) {
                undelegate(node);
            }
            attachedNode = null;
            attachContent();
            ScrollMeasurer currentMeasurer = measurer;
            if (currentMeasurer != null) {
                OverscrollState overscrollState = overscroll;
                Orientation orientationValue = orientation;
                NodeContent content = reverseLayout ? endContent : startContent;
                boolean clip = clipToBounds;
                boolean isLtr = ltr;
                ValueSetter padding = contentPadding;
                SpacingSpec spacingSpec = spacing;
                currentMeasurer.update(content, layoutOptions, padding, spacingSpec, orientationValue, overscrollState, clip, isLtr);
            }
        }
    }
}
