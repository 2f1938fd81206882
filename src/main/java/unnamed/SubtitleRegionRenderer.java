/*
 * Applies privacy masks and a text overlay to raw frames laid out as a width*height luma plane
 * followed by half-height rows of interleaved chroma pairs, editing either the caller's array or a
 * cached copy. renderFrame reads the ZoneList in lazyValue, blacks out, pixelates or blurs each
 * enabled zone, then draws the overlay text into a bitmap, converts it to Y, U, V and alpha bytes
 * and blends it into a corner. Per-size FrameCacheEntry objects from getCacheEntry keep the copy
 * buffer and last overlay. The no-argument constructor repurposes the same three fields for
 * getLogger.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class SubtitleRegionRenderer {
    /**
     * Holds the ValueSource under the two-argument constructor and a plain monitor under the
     * no-argument one; getLogger synchronizes on it.
     */
    public final Object lock;
    /**
     * The ZoneList for rendering, or the lazily created Logger; it is volatile so the unlocked
     * first read in getLogger sees a fully built Logger.
     */
    public volatile Object lazyValue;
    /**
     * A HashMap of FrameCacheEntry keyed by frame size for rendering, or the logger name String
     * for getLogger.
     */
    public final Serializable cache;

    public SubtitleRegionRenderer(int defaultsMask, ValueSource valueSource) {
        // When bit 2 of defaultsMask is set, a source with no value replaces the given one.
        valueSource = (defaultsMask & 2) != 0 ? (ValueSource) () -> null : valueSource;
        // renderFrame casts lock back to ValueSource and reads it only when the configuration has
        // showIlluminance set.
        this.lock = valueSource;
        // renderFrame uses whatever ZoneList sits in lazyValue at the start of each call.
        this.lazyValue = new ZoneList();
        this.cache = new HashMap();
    }

    /**
     * Returns data itself, the cached copy buffer, or null from the unreachable effect and corner
     * branches. Masking assumes data holds at least width*height*3/2 bytes in the plane layout
     * above. When copyIfNoZones is false, data is edited in place and returned.
     */
    public final byte[] renderFrame(byte[] data, int width, int height, long timestampMs, boolean copyIfNoZones, int frameNumber) {
        byte[] output;
        // The volatile field is read once, so the whole frame uses one ZoneList even if lazyValue
        // is replaced during the call.
        ZoneList zoneList = (ZoneList) this.lazyValue;
        // An inactive configuration returns the input array untouched, with no copy.
        if (!OverlaySupport.isActive(zoneList)) {
            return data;
        }
        if (zoneList.maskingEnabled) {
            List zones = zoneList.maskingZones;
            // Scans for at least one enabled zone; if none is enabled the frame is neither copied
            // nor edited.
            boolean anyEnabled = false;
            if (zones.isEmpty()) {
                output = data;
            } else {
                Iterator it = zones.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (((MaskZone) it.next()).enabled) {
                            anyEnabled = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!anyEnabled) {
                    output = data;
                } else {
                    // Entries are keyed by frame size, so frames of different sizes get separate
                    // copy buffers and overlay state.
                    FrameCacheEntry entry = getCacheEntry(width, height);
                    // The cached buffer is reused if at least as long as data and replaced
                    // otherwise; it may be longer than data, and only the first data.length bytes
                    // are written, so the returned array's length need not match the frame.
                    if (copyIfNoZones) {
                        byte[] buffer = entry.buffer;
                        if (buffer != null) {
                            if (buffer.length < data.length) {
                                buffer = null;
                            }
                            if (buffer == null) {
                                buffer = new byte[data.length];
                            }
                        } else {
                            buffer = new byte[data.length];
                        }
                        entry.buffer = buffer;
                        System.arraycopy(data, 0, buffer, 0, data.length);
                        output = buffer;
                    } else {
                        output = data;
                    }
                    // Zones are applied in list order to output, so a zone overlapping an earlier
                    // one works on pixels that zone already changed.
                    for (MaskZone zone : (List<MaskZone>) zoneList.maskingZones) {
                        boolean enabled = zone.enabled;
                        MaskEffect effect = zone.effect;
                        if (enabled) {
                            float zoneX = zone.x;
                            float zoneY = zone.y;
                            PixelBounds bounds;
                            // Zone coordinates are fractions of the frame scaled to pixels and
                            // clamped to it; for example, width 1280, x 0.25 and zone width 0.5
                            // give columns 320 to 960. A zero or negative frame size yields an
                            // empty box.
                            if (width > 0 && height > 0) {
                                float widthF = width;
                                int x0 = ClampUtils.clampInt((int) (zoneX * widthF), 0, width);
                                float heightF = height;
                                int y0 = ClampUtils.clampInt((int) (zoneY * heightF), 0, height);
                                int x1 = ClampUtils.clampInt((int) ((zoneX + zone.width) * widthF), 0, width);
                                int y1 = ClampUtils.clampInt((int) ((zoneY + zone.height) * heightF), 0, height);
                                bounds = new PixelBounds(x0, y0, x1, y1);
                            } else {
                                bounds = new PixelBounds(0, 0, 0, 0);
                            }
                            int right = bounds.right;
                            int bottom = bounds.bottom;
                            int left = bounds.left;
                            int top = bounds.top;
                            // Zones that collapse to no width or height after clamping are
                            // skipped.
                            if (right > left && bottom > top) {
                                switch (effect) {
                                    case BLACKOUT: {
                                        // Chroma bounds round outward: left 3 and right 8 give
                                        // chroma columns 1 to 3, whose pairs span luma columns 2
                                        // to 7, so partly covered 2x2 blocks are also cleared.
                                        int lumaSize = height * width;
                                        int chromaLeft = left / 2;
                                        int chromaRight = (right + 1) / 2;
                                        int chromaTop = top / 2;
                                        int chromaBottom = (bottom + 1) / 2;
                                        while (chromaTop < chromaBottom) {
                                            // Each chroma row is width bytes long, width/2 pairs
                                            // of two bytes, and follows the luma plane, so column
                                            // cx's pair starts at rowStart + 2*cx.
                                            int rowStart = (chromaTop * width) + lumaSize;
                                            for (int cx = chromaLeft; cx < chromaRight; cx++) {
                                                int index = rowStart + (cx << 1);
                                                // -128 is byte value 128 unsigned, the midpoint
                                                // chroma value, so the zone comes out grey-free
                                                // black once luma is zeroed below.
                                                output[index] = -128;
                                                output[index + 1] = -128;
                                            }
                                            chromaTop++;
                                        }
                                        // This loop advances top in place, so nothing after it in
                                        // this case may rely on top.
                                        while (top < bottom) {
                                            int rowStart = top * width;
                                            for (int x = left; x < right; x++) {
                                                output[rowStart + x] = 0;
                                            }
                                            top++;
                                        }
                                        break;
                                    }
                                    case PIXELATE:
                                    case BLUR: {
                                        mn4 gridSize;
                                        // The pixelate grid has one cell per pixelSize pixels each
                                        // way, at least 1x1, with a non-positive pixelSize counted
                                        // as 1; a 100x50 region with pixelSize 16 gives 6x3 cells.
                                        if (effect == MaskEffect.PIXELATE) {
                                            int regionWidth = right - left;
                                            int regionHeight = bottom - top;
                                            int pixelSize = zone.pixelSize;
                                            int cols = Math.max(1, regionWidth / Math.max(1, pixelSize <= 0 ? 1 : pixelSize));
                                            int rows = Math.max(1, regionHeight / Math.max(1, pixelSize <= 0 ? 1 : pixelSize));
                                            gridSize = new mn4(Integer.valueOf(cols), Integer.valueOf(rows));
                                        } else {
                                            int regionWidth = right - left;
                                            int regionHeight = bottom - top;
                                            float strength = zone.blurStrength;
                                            float scale;
                                            // Blur shrinks the region by 1/(strength/2) clamped to
                                            // 0.05..0.5, so a higher strength gives a coarser
                                            // grid: strength 10 gives 0.2 and turns 100x50 into
                                            // 20x10 cells, strength 4 or less gives 0.5, and
                                            // non-positive gives the coarsest 0.05.
                                            if (strength <= 0.0f) {
                                                scale = 0.05f;
                                            } else {
                                                scale = ClampUtils.clampFloat(1.0f / (strength * 0.5f), 0.05f, 0.5f);
                                            }
                                            gridSize = new mn4(Integer.valueOf(Math.max(1, (int) (regionWidth * scale))), Integer.valueOf(Math.max(1, (int) (regionHeight * scale))));
                                        }
                                        int gridWidth = ((Number) gridSize.i).intValue();
                                        int gridHeight = ((Number) gridSize.n).intValue();
                                        boolean isBlur = effect == MaskEffect.BLUR;
                                        int regionWidth = right - left;
                                        int regionHeight = bottom - top;
                                        // Downsample the luma plane into a grid of cells
                                        byte[] lumaGrid = new byte[gridWidth * gridHeight];
                                        // Each cell spans x0..x1 by y0..y1 in frame pixels, ends
                                        // exclusive; the max with x0+1 and y0+1 keeps every cell
                                        // at least one pixel, so average never divides by zero.
                                        // Blur stores the cell mean, pixelate only its top-left
                                        // sample.
                                        int row = 0;
                                        while (row < gridHeight) {
                                            int y0 = ClampUtils.cellStart(row, regionHeight, gridHeight, top);
                                            int y1 = Math.max(y0 + 1, (((row + 1) * regionHeight) / gridHeight) + top);
                                            int col = 0;
                                            while (col < gridWidth) {
                                                int x0 = ClampUtils.cellStart(col, regionWidth, gridWidth, left);
                                                int x1 = Math.max(x0 + 1, (((col + 1) * regionWidth) / gridWidth) + left);
                                                lumaGrid[(row * gridWidth) + col] = isBlur ? average(output, width, x0, y0, x1, y1, 1, 0) : output[(width * y0) + x0];
                                                col++;
                                            }
                                            row++;
                                        }
                                        // Downsample the interleaved chroma plane
                                        int chromaLeft = left / 2;
                                        int chromaRight = (right + 1) / 2;
                                        int chromaTop = top / 2;
                                        int chromaBottom = (bottom + 1) / 2;
                                        int chromaWidth = chromaRight - chromaLeft;
                                        int chromaHeight = chromaBottom - chromaTop;
                                        // The chroma grid has half the cells each way, rounded up,
                                        // with two bytes per cell for the interleaved pair; a
                                        // 20x10 luma grid gives 10x5 cells and 100 bytes.
                                        int chromaGridWidth = (gridWidth + 1) / 2;
                                        int chromaGridHeight = (gridHeight + 1) / 2;
                                        byte[] chromaGrid = new byte[(chromaGridWidth * chromaGridHeight) << 1];
                                        int lumaSize = width * height;
                                        for (int gy = 0; gy < chromaGridHeight; gy++) {
                                            int y0 = ClampUtils.cellStart(gy, chromaHeight, chromaGridHeight, chromaTop);
                                            int y1 = Math.max(y0 + 1, (((gy + 1) * chromaHeight) / chromaGridHeight) + chromaTop);
                                            for (int gx = 0; gx < chromaGridWidth; gx++) {
                                                int x0 = ClampUtils.cellStart(gx, chromaWidth, chromaGridWidth, chromaLeft);
                                                int x1 = Math.max(x0 + 1, (((gx + 1) * chromaWidth) / chromaGridWidth) + chromaLeft);
                                                // Chroma columns become byte offsets by doubling;
                                                // averaging with step 2 from byteX0 and from byteX0
                                                // + 1 keeps the two interleaved components apart.
                                                int byteX0 = x0 << 1;
                                                int source = (y0 * width) + lumaSize + byteX0;
                                                int target = ((gy * chromaGridWidth) + gx) << 1;
                                                if (isBlur) {
                                                    int byteX1 = x1 << 1;
                                                    chromaGrid[target] = average(output, width, byteX0, y0, byteX1, y1, 2, lumaSize);
                                                    target++;
                                                    chromaGrid[target] = average(output, width, byteX0 + 1, y0, byteX1 + 1, y1, 2, lumaSize);
                                                } else {
                                                    chromaGrid[target] = output[source];
                                                    chromaGrid[target + 1] = output[source + 1];
                                                }
                                            }
                                        }
                                        // Scale the luma grid back up over the region
                                        int y = top;
                                        // Each pixel maps to a grid cell by proportion, with the
                                        // next cell clamped at the last row or column so edges
                                        // repeat. Pixelate leaves both fractions at 0, so
                                        // interpolate returns the cell value and gives hard
                                        // blocks; blur passes the fractional position for bilinear
                                        // smoothing. With regionHeight 50, gridHeight 10 and dy
                                        // 27, gridY is 5 and fracY 0.4.
                                        while (y < bottom) {
                                            int dy = y - top;
                                            int maxRow = gridHeight - 1;
                                            int gridY = Math.min((gridHeight * dy) / regionHeight, maxRow);
                                            int nextGridY = gridY + 1;
                                            if (nextGridY > maxRow) {
                                                nextGridY = maxRow;
                                            }
                                            float fracX = 0.0f;
                                            float fracY = isBlur ? ((((float) dy) * gridHeight) / regionHeight) - gridY : 0.0f;
                                            int rowStart = y * width;
                                            for (int x = left; x < right; x++) {
                                                int dx = x - left;
                                                int maxCol = gridWidth - 1;
                                                int gridX = Math.min((gridWidth * dx) / regionWidth, maxCol);
                                                int nextGridX = gridX + 1;
                                                if (nextGridX > maxCol) {
                                                    nextGridX = maxCol;
                                                }
                                                if (isBlur) {
                                                    fracX = ((((float) dx) * gridWidth) / regionWidth) - gridX;
                                                }
                                                output[rowStart + x] = interpolate(lumaGrid, (gridWidth * gridY) + gridX, (gridWidth * gridY) + nextGridX, (gridWidth * nextGridY) + gridX, (gridWidth * nextGridY) + nextGridX, fracX, fracY);
                                            }
                                            y++;
                                        }
                                        // Scale the chroma grid back up over the region
                                        for (int cy = chromaTop; cy < chromaBottom; cy++) {
                                            int dy = cy - chromaTop;
                                            int maxRow = chromaGridHeight - 1;
                                            int gridY = Math.min((chromaGridHeight * dy) / chromaHeight, maxRow);
                                            int nextGridY = gridY + 1 > maxRow ? maxRow : gridY + 1;
                                            float fracY = isBlur ? ((((float) dy) * chromaGridHeight) / chromaHeight) - gridY : 0.0f;
                                            for (int cx = chromaLeft; cx < chromaRight; cx++) {
                                                int dx = cx - chromaLeft;
                                                int maxCol = chromaGridWidth - 1;
                                                int gridX = Math.min((chromaGridWidth * dx) / chromaWidth, maxCol);
                                                int nextGridX = gridX + 1 > maxCol ? maxCol : gridX + 1;
                                                float fracX = isBlur ? ((((float) dx) * chromaGridWidth) / chromaWidth) - gridX : 0.0f;
                                                // The same mapping on the chroma grid; frame and
                                                // grid indices are doubled for the pair, and each
                                                // component is interpolated separately from offsets
                                                // 0 and 1.
                                                int target = lumaSize + (cx << 1) + (cy * width);
                                                int rowOffset = gridY * chromaGridWidth;
                                                int topLeft = (gridX + rowOffset) << 1;
                                                int topRight = (nextGridX + rowOffset) << 1;
                                                int nextRowOffset = nextGridY * chromaGridWidth;
                                                int bottomLeft = (gridX + nextRowOffset) << 1;
                                                int bottomRight = (nextRowOffset + nextGridX) << 1;
                                                output[target] = interpolate(chromaGrid, topLeft, topRight, bottomLeft, bottomRight, fracX, fracY);
                                                output[target + 1] = interpolate(chromaGrid, topLeft + 1, topRight + 1, bottomLeft + 1, bottomRight + 1, fracX, fracY);
                                            }
                                        }
                                        break;
                                    }
                                    default:
                                        // Any other MaskEffect goes to Errors.unreachable, and the
                                        // method returns null if that call returns.
                                        Errors.unreachable();
                                        return null;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            output = data;
        }
        if (zoneList.overlayEnabled) {
            // The value source is read only when showIlluminance is set; otherwise buildLines gets
            // null.
            Integer sourceValue = zoneList.showIlluminance ? (Integer) ((ValueSource) this.lock).get() : null;
            // Lines are rebuilt every frame, but the bitmap only when they differ from the cached
            // lines or the ZoneList is a different object; a changed setting on the same ZoneList
            // that leaves the text equal reuses the old overlay.
            ArrayList lines = OverlaySupport.buildLines(zoneList, frameNumber, timestampMs, sourceValue);
            FrameCacheEntry overlayEntry = getCacheEntry(width, height);
            if (!lines.equals(overlayEntry.lines) || zoneList != overlayEntry.config) {
                overlayEntry.lines = lines;
                overlayEntry.config = zoneList;
                Bitmap bitmap = null;
                if (zoneList.overlayEnabled) {
                    ArrayList textLines = OverlaySupport.buildLines(zoneList, frameNumber, timestampMs, sourceValue);
                    if (!textLines.isEmpty()) {
                        // Sizes are given for a 1920-wide frame and scaled by width/1920, with
                        // floors of 12 for text, 2 for padding and 1 for spacing; at width 1280,
                        // font size 24 becomes 16 and font size 12 becomes 8, raised to 12.
                        float scale = width / 1920.0f;
                        float scaledTextSize = zoneList.overlayFontSize * scale;
                        int textSize = (int) (scaledTextSize < 12.0f ? 12.0f : scaledTextSize);
                        float scaledPadding = zoneList.overlayPadding * scale;
                        int padding = (int) (scaledPadding < 2.0f ? 2.0f : scaledPadding);
                        float scaledSpacing = zoneList.overlayLineHeight * scale;
                        int lineSpacing = (int) (scaledSpacing < 1.0f ? 1.0f : scaledSpacing);
                        Paint textPaint = OverlayPaints.textPaint;
                        textPaint.setColor(OverlayPaints.resolveColor(-1, zoneList.overlayTextColor));
                        textPaint.setTextSize(textSize);
                        OverlayPaints.backgroundPaint.setColor(OverlayPaints.resolveColor(Integer.MIN_VALUE, zoneList.overlayBackgroundColor));
                        // The shared paints and bounds rect are guarded by the bounds rect
                        synchronized (OverlayPaints.bounds) {
                            // The first pass measures every line in the shared bounds rect: the
                            // bitmap is as wide as the widest line and as tall as all line heights
                            // plus spacing between lines, none after the last, plus padding on
                            // each side.
                            Iterator lineIterator = textLines.iterator();
                            int totalHeight = 0;
                            int maxWidth = 0;
                            int index = 0;
                            while (lineIterator.hasNext()) {
                                String line = (String) lineIterator.next();
                                Rect textBounds = OverlayPaints.bounds;
                                OverlayPaints.textPaint.getTextBounds(line, 0, line.length(), textBounds);
                                if (textBounds.width() > maxWidth) {
                                    maxWidth = textBounds.width();
                                }
                                totalHeight += textBounds.height();
                                if (index < textLines.size() - 1) {
                                    totalHeight += lineSpacing;
                                }
                                index++;
                            }
                            int doublePadding = padding << 1;
                            int bitmapHeight = totalHeight + doublePadding;
                            int bitmapWidth = maxWidth + doublePadding;
                            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            RectF background = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
                            float cornerRadius = 4.0f * scale;
                            canvas.drawRoundRect(background, cornerRadius, cornerRadius, OverlayPaints.backgroundPaint);
                            int size = textLines.size();
                            // The second pass measures each line again and places its baseline at
                            // the running y plus its height, then steps y by the spacing, matching
                            // the height summed in the first pass.
                            int y = padding;
                            int lineIndex = 0;
                            while (lineIndex < size) {
                                String line = (String) textLines.get(lineIndex);
                                lineIndex++;
                                Paint paint = OverlayPaints.textPaint;
                                Rect textBounds = OverlayPaints.bounds;
                                paint.getTextBounds(line, 0, line.length(), textBounds);
                                int baseline = y + textBounds.height();
                                canvas.drawText(line, padding, baseline, paint);
                                y = baseline + lineSpacing;
                            }
                        }
                    }
                }
                OverlayImage overlayImage;
                if (bitmap == null) {
                    overlayImage = null;
                } else {
                    // The pixels are copied out and the bitmap recycled at once; only the YUVA
                    // bytes are kept in the cache entry.
                    int imageWidth = bitmap.getWidth();
                    int imageHeight = bitmap.getHeight();
                    int pixelCount = imageWidth * imageHeight;
                    int[] pixels = new int[pixelCount];
                    bitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
                    bitmap.recycle();
                    // ARGB to Y, U, V, A bytes per pixel
                    byte[] yuva = new byte[pixelCount << 2];
                    int offset = 0;
                    for (int p = 0; p < pixelCount; p++) {
                        int pixel = pixels[p];
                        int red = (pixel >>> 16) & 255;
                        int green = (pixel >>> 8) & 255;
                        int blue = pixel & 255;
                        // Fixed-point conversion with a 65536 scale: 1081344 is (16 << 16) + 32768
                        // and 8421376 is (128 << 16) + 32768, the 32768 rounding the shift to
                        // nearest. White (255, 255, 255) gives Y 235 and U and V 128.
                        yuva[offset] = (byte) ClampUtils.clampInt((((blue * 6416) + ((green * 33039) + (red * 16829))) + 1081344) >> 16, 16, 235);
                        yuva[offset + 1] = (byte) ClampUtils.clampInt((((blue * 28784) + ((red * (-9714)) - (green * 19070))) + 8421376) >> 16, 0, 255);
                        yuva[offset + 2] = (byte) ClampUtils.clampInt((((red * 28784) - (green * 24103)) - (blue * 4681)) + 8421376 >> 16, 0, 255);
                        yuva[offset + 3] = (byte) ((pixel >>> 24) & 255);
                        offset += 4;
                    }
                    overlayImage = new OverlayImage(yuva, imageWidth, imageHeight);
                }
                overlayEntry.overlay = overlayImage;
                PixelBounds overlayBounds = null;
                if (overlayImage != null) {
                    ConcurrentHashMap concurrentHashMap = OverlaySupport.CACHE;
                    OverlayPosition corner = zoneList.overlayPosition;
                    int overlayWidth = overlayImage.width;
                    int overlayHeight = overlayImage.height;
                    // Corners by ordinal are 0 top-left, 1 top-right, 2 bottom-left and 3
                    // bottom-right, each 16 pixels in from the edges; width 1280 and overlay width
                    // 200 at ordinal 1 give left 1064 and right 1264. An overlay larger than the
                    // frame gets negative coordinates, which blending clamps.
                    switch (corner.ordinal()) {
                        case 0:
                            overlayBounds = new PixelBounds(16, 16, overlayWidth + 16, overlayHeight + 16);
                            break;
                        case 1:
                            overlayBounds = new PixelBounds(width - overlayWidth - 16, 16, width - 16, overlayHeight + 16);
                            break;
                        case 2:
                            overlayBounds = new PixelBounds(16, height - overlayHeight - 16, overlayWidth + 16, height - 16);
                            break;
                        case 3:
                            overlayBounds = new PixelBounds(width - overlayWidth - 16, height - overlayHeight - 16, width - 16, height - 16);
                            break;
                        default:
                            Errors.unreachable();
                            return null;
                    }
                }
                overlayEntry.overlayBounds = overlayBounds;
            }
            OverlayImage image = overlayEntry.overlay;
            if (image != null) {
                PixelBounds imageBounds = overlayEntry.overlayBounds;
                if (imageBounds != null) {
                    // If masking already copied the frame, output is no longer data and no second
                    // copy is made.
                    if (output == data && copyIfNoZones) {
                        byte[] buffer = overlayEntry.buffer;
                        if (buffer != null) {
                            if (buffer.length < data.length) {
                                buffer = null;
                            }
                            if (buffer == null) {
                                buffer = new byte[data.length];
                            }
                        } else {
                            buffer = new byte[data.length];
                        }
                        overlayEntry.buffer = buffer;
                        System.arraycopy(data, 0, buffer, 0, data.length);
                        output = buffer;
                    }
                    byte[] yuva = image.pixels;
                    int imageWidth = image.width;
                    int imageHeight = image.height;
                    int targetLeft = imageBounds.left;
                    int targetTop = imageBounds.top;
                    // Frames or overlays smaller than 2x2 are returned without blending, since
                    // blending works in whole 2x2 blocks.
                    if (width < 2 || height < 2 || imageWidth < 2 || imageHeight < 2) {
                        return output;
                    }
                    int length = output.length;
                    int lumaSize = width * height;
                    // An array shorter than a full frame, width*height*3/2 bytes, for example
                    // 1382400 for 1280x720, is returned unblended.
                    if (length < (lumaSize * 3) / 2) {
                        return output;
                    }
                    // Start and size are clamped into the frame and rounded down to even with & -2
                    // so the overlay covers whole 2x2 chroma blocks; left 1065 becomes 1064, and a
                    // 201-column overlay that fits blends 200 columns.
                    int startX = ClampUtils.clampInt(targetLeft, 0, width - 2) & (-2);
                    int startY = ClampUtils.clampInt(targetTop, 0, height - 2) & (-2);
                    int blendWidth = Math.min(imageWidth, width - startX) & (-2);
                    int blendHeight = Math.min(imageHeight, height - startY) & (-2);
                    if (blendWidth < 2 || blendHeight < 2) {
                        return output;
                    }
                    for (int y = startY; y < blendHeight + startY; y++) {
                        int rowStart = (width * y) + startX;
                        int imageRow = (y - startY) * imageWidth;
                        for (int x = 0; x < blendWidth; x++) {
                            int source = (imageRow + x) * 4;
                            int alpha = yuva[source + 3] & 255;
                            // Alpha 0 leaves the pixel, 255 copies it, and other values blend with
                            // rounding: alpha 128, frame 200 and overlay 50 give (127*200 + 50*128
                            // + 127)/255 = 125.
                            if (alpha != 0) {
                                int target = rowStart + x;
                                if (alpha == 255) {
                                    output[target] = yuva[source];
                                } else {
                                    output[target] = (byte) (((255 - alpha) * (output[target] & 255) + ((yuva[source] & 255) * alpha) + 127) / 255);
                                }
                            }
                        }
                    }
                    // Blend chroma using the alpha-weighted average of each 2x2 block
                    int chromaY = startY / 2;
                    // startY is even, so overlay row 2*chromaY - startY is the top row of the 2x2
                    // block for each chroma row.
                    int chromaEnd = (blendHeight + startY) / 2;
                    while (chromaY < chromaEnd) {
                        int rowStart = (chromaY * width) + lumaSize + startX;
                        int imageRow = ((chromaY << 1) - startY) * imageWidth;
                        int chromaCols = blendWidth / 2;
                        for (int cx = 0; cx < chromaCols; cx++) {
                            // Each chroma pair takes the mean alpha of its four overlay pixels and
                            // their alpha-weighted mean U and V, so transparent pixels add no
                            // colour; two opaque pixels with U 90 and two transparent ones give
                            // alpha 127 and U 90.
                            int alphaSum = 0;
                            int uSum = 0;
                            int vSum = 0;
                            for (int dy = 0; dy < 2; dy++) {
                                int base = (dy * imageWidth) + imageRow + (cx << 1);
                                for (int dx = 0; dx < 2; dx++) {
                                    int source = (base + dx) << 2;
                                    int alpha = yuva[source + 3] & 255;
                                    uSum += (yuva[source + 1] & 255) * alpha;
                                    vSum += (yuva[source + 2] & 255) * alpha;
                                    alphaSum += alpha;
                                }
                            }
                            // A block with no alpha at all leaves the frame's chroma unchanged and
                            // avoids dividing by zero.
                            if (alphaSum != 0) {
                                int alpha = alphaSum / 4;
                                int u = uSum / alphaSum;
                                int v = vSum / alphaSum;
                                int target = (cx << 1) + rowStart;
                                int first = output[target] & 255;
                                int secondIndex = target + 1;
                                int second = output[secondIndex] & 255;
                                int inverse = 255 - alpha;
                                // The first byte of each pair is blended with V and the second
                                // with U, so the frame's chroma order is V then U.
                                output[target] = (byte) (((first * inverse) + (v * alpha) + 127) / 255);
                                output[secondIndex] = (byte) (((second * inverse) + (u * alpha) + 127) / 255);
                            }
                        }
                        chromaY++;
                    }
                    return output;
                }
            }
        }
        return output;
    }

    /**
     * Double-checked lazy creation: an existing Logger is returned without locking; otherwise the
     * check repeats under lock so only one thread creates and stores it. It casts lazyValue to
     * Logger and cache to String, which is what the no-argument constructor sets up.
     */
    public final Logger getLogger() {
        Logger logger = (Logger) this.lazyValue;
        if (logger != null) {
            return logger;
        }
        synchronized (this.lock) {
            Logger logger2 = (Logger) this.lazyValue;
            if (logger2 != null) {
                return logger2;
            }
            Logger logger3 = Logger.getLogger((String) this.cache);
            this.lazyValue = logger3;
            return logger3;
        }
    }

    /**
     * Returns the entry for one frame size, creating it on first use. Once the map holds five or
     * more sizes, the whole map is cleared before lookup, dropping every buffer and overlay.
     */
    public final FrameCacheEntry getCacheEntry(int width, int height) {
        HashMap map = (HashMap) this.cache;
        if (map.size() > 4) {
            map.clear();
        }
        // Width fills the high 32 bits and height the low 32, masked so a negative height cannot
        // overwrite the width bits; 1920x1080 gives (1920 << 32) | 1080.
        long key = ((long) width << 32) | (height & 4294967295L);
        Object obj = map.get(Long.valueOf(key));
        if (obj == null) {
            FrameCacheEntry entry = new FrameCacheEntry();
            obj = entry;
            // A new entry starts with an empty line list, which renderFrame compares against each
            // frame's built lines.
            entry.lines = java.util.Collections.emptyList();
            map.put(Long.valueOf(key), obj);
        }
        return (FrameCacheEntry) obj;
    }

    /**
     * lazyValue stays null until getLogger fills it, and cache holds the logger name.
     */
    public SubtitleRegionRenderer() {
        this.lock = new Object();
        this.cache = LoggerOwner.class.getName();
    }

    /**
     * Truncated mean of the unsigned bytes in x0..x1 by y0..y1, ends exclusive, with rows stride
     * apart starting at offset and step columns between samples, so step 2 reads one chroma
     * component. The box must be non-empty, as count 0 would divide by zero.
     */
    public static byte average(byte[] plane, int stride, int x0, int y0, int x1, int y1, int step, int offset) {
        int sum = 0;
        int count = 0;
        for (int y = y0; y < y1; y++) {
            int rowStart = (y * stride) + offset;
            for (int x = x0; x < x1; x += step) {
                sum += plane[rowStart + x] & 255;
                count++;
            }
        }
        return (byte) (sum / count);
    }

    /**
     * Bilinear blend of four unsigned bytes: the top pair by fracX, the bottom pair by fracX, then
     * between them by fracY, each step truncated toward zero. Zero fractions return the top-left
     * byte directly. For 100, 200, 0 and 100 with both fractions 0.5: upper 150, lower 50, result
     * 100.
     */
    public static byte interpolate(byte[] values, int topLeft, int topRight, int bottomLeft, int bottomRight, float fracX, float fracY) {
        if (fracX == 0.0f && fracY == 0.0f) {
            return values[topLeft];
        }
        int first = values[topLeft] & 255;
        int upper = first + ((int) (((values[topRight] & 255) - first) * fracX));
        int third = values[bottomLeft] & 255;
        return (byte) (upper + ((int) ((third + ((int) (((values[bottomRight] & 255) - third) * fracX)) - upper) * fracY)));
    }
}
