/*
 * Static one-call wrappers around RenderNode, TextPaint, AudioTrack.Builder and Window methods, so
 * callers reach these platform APIs through one class. Some wrappers fix an argument, such as a
 * boolean, a zero rotation or a cursor option.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.media.AudioTrack;
import android.text.TextPaint;
import android.view.Window;

public abstract class RenderNodeCompat
{
    public static void resetPivot(final RenderNode renderNode) {
        // Clears any explicit pivot, so the node goes back to its default pivot at the center of
        // its bounds.
        renderNode.resetPivot();
    }
    
    public static void setPivotX(final RenderNode renderNode, final float pivotX) {
        renderNode.setPivotX(pivotX);
    }
    
    public static void setPivotY(final RenderNode renderNode, final float pivotY) {
        renderNode.setPivotY(pivotY);
    }
    
    public static void setCameraDistance(final RenderNode renderNode, final float cameraDistance) {
        renderNode.setCameraDistance(cameraDistance);
    }
    
    public static int getPrecedingCursor(final TextPaint textPaint, final CharSequence charSequence, final int contextEnd, final int offset) {
        // The context runs from index 0 to contextEnd with left-to-right direction; option 2 is
        // Paint.CURSOR_BEFORE, which gives the cursor position just before offset.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 2);
    }
    
    public static void setScaleY(final RenderNode renderNode, final float scaleY) {
        renderNode.setScaleY(scaleY);
    }
    
    public static void setOutline(final RenderNode renderNode, final Outline outline) {
        renderNode.setOutline(outline);
    }
    
    public static void enableCompositingLayer(final RenderNode renderNode, final Paint paint) {
        // The paint is used when the layer is composited.
        renderNode.setUseCompositingLayer(true, paint);
    }
    
    public static void setClipToBounds(final RenderNode renderNode, final boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }
    
    public static void setOffloadedPlayback(final AudioTrack.Builder builder, final boolean offloadedPlayback) {
        // Requests offloaded playback for the AudioTrack this builder will create.
        builder.setOffloadedPlayback(offloadedPlayback);
    }
    
    public static void disableStatusBarContrast(final Window window) {
        // Turns off the system's contrast enforcement behind the status bar.
        window.setStatusBarContrastEnforced(false);
    }
    
    public static int getFollowingCursor(final TextPaint textPaint, final CharSequence charSequence, final int contextEnd, final int offset) {
        // Uses the same context as getPrecedingCursor, but option 0 is Paint.CURSOR_AFTER, which
        // gives the position just after offset.
        return textPaint.getTextRunCursor(charSequence, 0, contextEnd, false, offset, 0);
    }
    
    public static void enableOverlappingRendering(final RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }
    
    public static void setTranslationY(final RenderNode renderNode, final float translationY) {
        renderNode.setTranslationY(translationY);
    }
    
    public static void disableCompositingLayer(final RenderNode renderNode, final Paint paint) {
        renderNode.setUseCompositingLayer(false, paint);
    }
    
    public static void setClipToOutline(final RenderNode renderNode, final boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }
    
    public static void enableNavigationBarContrast(final Window window) {
        // Turns on contrast enforcement behind the navigation bar.
        window.setNavigationBarContrastEnforced(true);
    }
    
    public static void disableOverlappingRendering(final RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }
    
    public static void setAlpha(final RenderNode renderNode, final float alpha) {
        renderNode.setAlpha(alpha);
    }
    
    public static void resetRotationX(final RenderNode renderNode) {
        // Always writes 0, which clears any rotation about the x axis.
        renderNode.setRotationX(0.0f);
    }
    
    public static void setScaleX(final RenderNode renderNode, final float scaleX) {
        renderNode.setScaleX(scaleX);
    }
}
