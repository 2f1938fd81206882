/*
 * Reorients and resizes NV21 frames held as byte arrays: a luma plane of width*height bytes
 * followed by interleaved VU pairs at half resolution, ySize*3/2 bytes in all. rotateYuv turns a
 * frame clockwise by 90, 180 or 270 degrees into a new array. scaleYuvLetterbox crops the centred
 * region that matches the target aspect and samples it nearest-neighbour to the target size. Both
 * return the input array itself when they have nothing to do, so callers can't count on a fresh
 * buffer.
 */
package unnamed

/**
 * NV21 frame rotation and centred crop-scaling for the stream outputs (moved out of the
 * MediaHelper grab-bag, whose other parts do not build).
 */
object YuvTransforms {
    /**
     * Dimensions are the source's; after 90 or 270 the result is height wide and width tall. Any
     * other angle, including 0 and 360, returns nv21 itself.
     */
    @JvmStatic
    fun rotateYuv(width: Int, height: Int, rotationDegrees: Int, nv21: ByteArray): ByteArray {
        if (rotationDegrees == 90) {
            val ySize = width * height
            val uvSize = ySize / 2
            val rotated = ByteArray(ySize + uvSize)
            // Rotate Y plane
            for (h in 0 until height) {
                for (w in 0 until width) {
                    // Pixel at row h, column w lands at row w, column height-1-h of the turned
                    // frame; with width 4 and height 2, pixel (0,0) goes to index 1, the
                    // top-right.
                    rotated[w * height + (height - 1 - h)] = nv21[h * width + w]
                }
            }
            // Rotate UV plane
            val uvHeight = height / 2
            val uvWidth = width / 2
            for (h in 0 until uvHeight) {
                for (w in 0 until uvWidth) {
                    val srcIdx = ySize + h * width + 2 * w
                    // Source chroma rows are width bytes (width/2 VU pairs); destination chroma
                    // rows are height bytes, since the frame is now height wide.
                    val dstIdx = ySize + w * height + 2 * (uvHeight - 1 - h)
                    rotated[dstIdx] = nv21[srcIdx]
                    // V and U move together, so each pair keeps its byte order.
                    rotated[dstIdx + 1] = nv21[srcIdx + 1]
                }
            }
            return rotated
        } else if (rotationDegrees == 180) {
            val ySize = width * height
            val uvSize = ySize / 2
            val rotated = ByteArray(ySize + uvSize)
            // 1) Rotate Y plane 180°: reverse every pixel
            for (i in 0 until ySize) {
                // Reversing all luma bytes gives the half turn: the first pixel becomes the last.
                rotated[i] = nv21[ySize - 1 - i]
            }
            // 2) Rotate UV plane 180°: VU pairs reversed, keep VU
            val uvSize2 = ySize / 2
            val indices = 0 until uvSize2 step 2
            for (i in indices) {
                // Pairs are read from the end two bytes at a time; with 8 chroma bytes, i = 0
                // takes source bytes 6 and 7 and i = 6 takes bytes 0 and 1.
                rotated[ySize + i] = nv21[ySize + uvSize2 - 2 - i]     // V
                rotated[ySize + i + 1] = nv21[ySize + uvSize2 - 1 - i] // U
            }
            return rotated
        } else if (rotationDegrees == 270) {
            val ySize = width * height
            val uvSize = ySize / 2
            val rotated = ByteArray(ySize + uvSize)
            // Rotate Y plane
            for (h in 0 until height) {
                for (w in 0 until width) {
                    // Pixel (h, w) goes to row width-1-w, column h; with width 4 and height 2,
                    // pixel (0,0) lands at index 6, the bottom-left.
                    rotated[(width - 1 - w) * height + h] = nv21[h * width + w]
                }
            }
            // Rotate UV plane
            val uvHeight = height / 2
            val uvWidth = width / 2
            for (h in 0 until uvHeight) {
                for (w in 0 until uvWidth) {
                    val srcIdx = ySize + h * width + 2 * w
                    // Chroma pair (h, w) goes to chroma row uvWidth-1-w, pair h, again with rows
                    // height bytes wide.
                    val dstIdx = ySize + (uvWidth - 1 - w) * height + 2 * h
                    rotated[dstIdx] = nv21[srcIdx]
                    rotated[dstIdx + 1] = nv21[srcIdx + 1]
                }
            }
            return rotated
        }
        return nv21
    }

    @JvmStatic
    fun scaleYuvLetterbox(fullW: Int, fullH: Int, dstW: Int, dstH: Int, nv21: ByteArray
    ): ByteArray {
        // Equal sizes hand back the same array, not a copy.
        if (fullW == dstW && fullH == dstH) return nv21
        if (fullW <= 0 || fullH <= 0 || dstW <= 0 || dstH <= 0) return nv21
        // Non-positive or odd dimensions also return the full-size input unscaled, because the
        // chroma indexing below assumes whole 2x2 blocks.
        if (fullW % 2 != 0 || fullH % 2 != 0 || dstW % 2 != 0 || dstH % 2 != 0) return nv21
        val dstYSize = dstW * dstH
        val dstNv21 = ByteArray(dstYSize * 3 / 2)
        // Compute the centered source rect with the destination's aspect ratio (crops the overflow)
        val scaledW: Int
        val scaledH: Int
        // If destination is wider (in aspect), keep the full width and crop top/bottom
        if (dstW.toLong() * fullH >= dstH.toLong() * fullW) {
            scaledH = dstH * fullW / dstW
            scaledW = fullW
        } else {
            // Narrower target: for 640x480 to 240x240 the crop is 480 wide, full height, starting
            // 80 columns in.
            scaledW = dstW * fullH / dstH
            scaledH = fullH
        }
        val sx0 = (fullW - scaledW) / 2
        val sy0 = (fullH - scaledH) / 2
        // Nearest-neighbor Y
        for (vy in 0 until dstH) {
            // In the 640x360 example, destination row vy reads source row 2*vy + 60.
            val srcRow = (vy * scaledH / dstH + sy0) * fullW + sx0
            val dstRow = vy * dstW
            for (vx in 0 until dstW) {
                // The helper serves luma columns too: column vx reads srcRow + vx*scaledW/dstW.
                dstNv21[dstRow + vx] = nv21[ComputeSourceUV(vx, scaledW, dstW, srcRow)]
            }
        }
        // UV plane: nearest-neighbor on chroma grid
        val dstUVW = dstW / 2
        val dstUVH = dstH / 2
        val suvX0 = sx0 / 2
        val suvY0 = sy0 / 2
        // Chroma bounds round the crop edges to the half grid; for sy0 60 and height 360 the
        // chroma crop starts at row 30 and spans 421/2 - 30 = 180 rows, so destination chroma row
        // vy reads row 30 + 2*vy.
        val scaledUVW = (sx0 + scaledW + 1) / 2 - suvX0
        val scaledUVH = (sy0 + scaledH + 1) / 2 - suvY0
        val srcUVOff = fullH * fullW
        val dstUVOff = dstYSize
        for (vy in 0 until dstUVH) {
            val suvY = ComputeSourceUV(vy, scaledUVH, dstUVH, suvY0)
            val dstRowOff = vy * dstW + dstUVOff
            for (vx in 0 until dstUVW) {
                val suvX = ComputeSourceUV(vx, scaledUVW, dstUVW, suvX0)
                // Each source chroma row spans fullW bytes, so row suvY starts at srcUVOff +
                // suvY*fullW and pair suvX at byte 2*suvX.
                val srcIdx = suvY * fullW + srcUVOff + (suvX shl 1)
                val dstIdx = dstRowOff + (vx shl 1)
                dstNv21[dstIdx] = nv21[srcIdx]
                dstNv21[dstIdx + 1] = nv21[srcIdx + 1]
            }
        }
        return dstNv21
    }

    /**
     * Maps a destination index back by floor division, origin + v*span/dst, so v in 0 until dst
     * stays within origin to origin+span-1.
     */
    private fun ComputeSourceUV(vx: Int, scaledUVW: Int, dstUVW: Int, suvX0: Int): Int {
        return suvX0 + vx * scaledUVW / dstUVW
    }
}
