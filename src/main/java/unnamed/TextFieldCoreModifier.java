/*
 * Immutable description of a text field's twelve settings. It creates a TextFieldNode through e()
 * and later pushes new settings into an existing node through f(). f() records the node's previous
 * focus, cursor state and state objects before overwriting them. It then uses that snapshot to
 * decide whether to stop or restart the cursor job and whether to invalidate the node. equals and
 * hashCode cover all twelve fields, and toString lists them in declaration order.
 */
package unnamed;

public final class TextFieldCoreModifier extends y34 {
   public final boolean isFocused;
   public final boolean isDragHovered;
   public final boolean isTouchDragInProgress;
   public final ImageZoomState textLayoutState;
   public final SendUtils textFieldState;
   public final FieldSelectionState textFieldSelectionState;
   public final CursorPaint cursorBrush;
   public final boolean writeable;
   public final ScrollPosition scrollState;
   public final LayoutOrientation orientation;
   public final ToolbarRequestHandle toolbarRequester;
   public final SelectionBehaviors platformSelectionBehaviors;

   public TextFieldCoreModifier(
      boolean isFocused,
      boolean isDragHovered,
      boolean isTouchDragInProgress,
      ImageZoomState textLayoutState,
      SendUtils textFieldState,
      FieldSelectionState textFieldSelectionState,
      CursorPaint cursorBrush,
      boolean writeable,
      ScrollPosition scrollState,
      LayoutOrientation orientation,
      ToolbarRequestHandle toolbarRequester,
      SelectionBehaviors platformSelectionBehaviors
   ) {
      this.isFocused = isFocused;
      this.isDragHovered = isDragHovered;
      this.isTouchDragInProgress = isTouchDragInProgress;
      this.textLayoutState = textLayoutState;
      this.textFieldState = textFieldState;
      this.textFieldSelectionState = textFieldSelectionState;
      this.cursorBrush = cursorBrush;
      this.writeable = writeable;
      this.scrollState = scrollState;
      this.orientation = orientation;
      this.toolbarRequester = toolbarRequester;
      this.platformSelectionBehaviors = platformSelectionBehaviors;
   }

   @Override
   public final Node2 e() {
      ToolbarRequestHandle toolbarRequester = this.toolbarRequester;
      SelectionBehaviors platformSelectionBehaviors = this.platformSelectionBehaviors;
      boolean isFocused = this.isFocused;
      boolean isDragHovered = this.isDragHovered;
      boolean isTouchDragInProgress = this.isTouchDragInProgress;
      ImageZoomState textLayoutState = this.textLayoutState;
      SendUtils textFieldState = this.textFieldState;
      FieldSelectionState textFieldSelectionState = this.textFieldSelectionState;
      CursorPaint cursorBrush = this.cursorBrush;
      boolean writeable = this.writeable;
      ScrollPosition scrollState = this.scrollState;
      LayoutOrientation orientation = this.orientation;
      return new TextFieldNode(isFocused, isDragHovered, isTouchDragInProgress, textLayoutState, textFieldState,
         textFieldSelectionState, cursorBrush, writeable, scrollState, orientation, toolbarRequester, platformSelectionBehaviors);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextFieldCoreModifier)) {
         return false;
      } else {
         TextFieldCoreModifier that = (TextFieldCoreModifier)other;
         // The selection state and orientation are compared by identity, and the other references
         // go through Equality.same.
         if (this.isFocused == that.isFocused
            && this.isDragHovered == that.isDragHovered
            && this.isTouchDragInProgress == that.isTouchDragInProgress
            && Equality.same(this.textLayoutState, that.textLayoutState)
            && Equality.same(this.textFieldState, that.textFieldState)
            && this.textFieldSelectionState == that.textFieldSelectionState
            && Equality.same(this.cursorBrush, that.cursorBrush)
            && this.writeable == that.writeable
            && Equality.same(this.scrollState, that.scrollState)
            && this.orientation == that.orientation
            && Equality.same(this.toolbarRequester, that.toolbarRequester)
            && Equality.same(this.platformSelectionBehaviors, that.platformSelectionBehaviors)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final void f(Node2 node) {
      // The cast is unchecked, so f must only be given nodes of the type e() creates.
      TextFieldNode textFieldNode = (TextFieldNode)node;
      // Snapshot taken before any field is overwritten. The cursor and invalidation checks below
      // compare these old values with the new ones.
      boolean wasCursorEnabled = textFieldNode.isCursorEnabled();
      boolean wasFocused = textFieldNode.isFocused;
      SendUtils previousFieldState = textFieldNode.textFieldState;
      ImageZoomState previousLayoutState = textFieldNode.textLayoutState;
      FieldSelectionState previousSelectionState = textFieldNode.textFieldSelectionState;
      ScrollPosition previousScrollState = textFieldNode.scrollState;
      boolean isFocused = this.isFocused;
      textFieldNode.isFocused = isFocused;
      FieldSelectionState selectionState = this.textFieldSelectionState;
      // Focus is also written into the selection state object itself, which the node shares with
      // this modifier.
      selectionState.isFocused = isFocused;
      boolean isDragHovered = textFieldNode.isDragHovered = this.isDragHovered;
      ImageZoomState layoutState = this.textLayoutState;
      textFieldNode.textLayoutState = layoutState;
      SendUtils fieldState = this.textFieldState;
      textFieldNode.textFieldState = fieldState;
      textFieldNode.textFieldSelectionState = selectionState;
      textFieldNode.cursorBrush = this.cursorBrush;
      textFieldNode.writeable = this.writeable;
      ScrollPosition scrollState = textFieldNode.scrollState = this.scrollState;
      textFieldNode.orientation = this.orientation;
      ToolbarRequestHandle toolbarRequester = this.toolbarRequester;
      textFieldNode.toolbarRequester = toolbarRequester;
      textFieldNode.platformSelectionBehaviors = this.platformSelectionBehaviors;
      // The selection node treats the field as active when it is focused, drag-hovered or in a
      // touch drag, and any one of the three is enough.
      textFieldNode.selectionNode.updateState(fieldState, selectionState, layoutState,
         isFocused || isDragHovered || this.isTouchDragInProgress);
      // Relinking in this order detaches the old requester from the toolbar node before attaching
      // the new one. If the requester is unchanged, it is cleared and then set back, so it ends up
      // linked.
      ToolbarNode toolbarNode = textFieldNode.toolbarNode;
      toolbarNode.requester.node = null;
      toolbarNode.requester = toolbarRequester;
      toolbarRequester.node = toolbarNode;
      // The requester's state mirrors whether the toolbar node is currently attached.
      toolbarRequester.state = toolbarNode.isAttached ? AttachState.Attached : AttachState.Detached;

      // isCursorEnabled is read again here after every field has been updated, while
      // wasCursorEnabled holds the value from before.
      if (!textFieldNode.isCursorEnabled()) {
         ga3 cursorJob = textFieldNode.cursorJob;
         if (cursorJob != null) {
            cursorJob.d(null);
         }

         textFieldNode.cursorJob = null;
         JobHolder cursorAnimation = textFieldNode.cursorAnimation;
         if (cursorAnimation != null) {
            // getAndSet(null) takes the running animation job out first, so it is cancelled at
            // most once.
            CancellableJob running = (CancellableJob)cursorAnimation.jobRef.getAndSet(null);
            if (running != null) {
               running.cancel(null);
            }
         }
      } else if (!wasFocused || !Equality.same(previousFieldState, fieldState) || !wasCursorEnabled) {
         // The cursor job restarts only if the field just gained focus, the field state object was
         // replaced, or the cursor was disabled before. An enabled cursor that stays focused on
         // the same state keeps its job.
         textFieldNode.startCursorJob();
      }

      // Invalidation happens only when one of the four state objects changed. A change of focus,
      // brush, writeability, orientation or toolbar requester alone does not invalidate here.
      if (Equality.same(previousFieldState, fieldState)
         && Equality.same(previousLayoutState, layoutState)
         && Equality.same(previousSelectionState, selectionState)
         && Equality.same(previousScrollState, scrollState)) {
         return;
      }

      DetectionCard.invalidate(textFieldNode);
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 are the Boolean.hashCode values for true and false, folded into the usual
      // 31-multiplier chain in field order.
      int result = (((this.isFocused ? 1231 : 1237) * 31 + (this.isDragHovered ? 1231 : 1237)) * 31
         + (this.isTouchDragInProgress ? 1231 : 1237)) * 31;
      result = (this.textLayoutState.hashCode() + result) * 31;
      result = (this.textFieldState.hashCode() + result) * 31;
      result = (this.textFieldSelectionState.hashCode() + result) * 31;
      result = ((this.cursorBrush.hashCode() + result) * 31 + (this.writeable ? 1231 : 1237)) * 31;
      result = (this.scrollState.hashCode() + result) * 31;
      result = (this.orientation.hashCode() + result) * 31;
      result = (this.toolbarRequester.hashCode() + result) * 31;
      SelectionBehaviors behaviors = this.platformSelectionBehaviors;
      // platformSelectionBehaviors is the only field hashed with a null guard. The other
      // references are dereferenced directly and must be non-null.
      return result + (behaviors == null ? 0 : behaviors.hashCode());
   }

   @Override
   public final String toString() {
      // Each field value uses its own toString, so nested state objects appear in whatever form
      // they print.
      return "TextFieldCoreModifier(isFocused=" + this.isFocused + ", isDragHovered=" + this.isDragHovered
         + ", isTouchDragInProgress=" + this.isTouchDragInProgress
         + ", textLayoutState=" + this.textLayoutState
         + ", textFieldState=" + this.textFieldState
         + ", textFieldSelectionState=" + this.textFieldSelectionState
         + ", cursorBrush=" + this.cursorBrush
         + ", writeable=" + this.writeable
         + ", scrollState=" + this.scrollState
         + ", orientation=" + this.orientation
         + ", toolbarRequester=" + this.toolbarRequester
         + ", platformSelectionBehaviors=" + this.platformSelectionBehaviors + ")";
   }
}
