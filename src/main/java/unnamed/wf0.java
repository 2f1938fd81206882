/*
 * Copies the 36 colours returned by CameraUi.schemeColors into final fields named a to z and then
 * A to J, so screens read colours as plain fields.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import unnamed.ui.CameraUi;

/**
 * The material colour scheme as the camera, gallery and detection screens read it: one field per
 * colour in the scheme's order (a primary, b onPrimary, n background, q onSurface, r surfaceVariant,
 * s onSurfaceVariant, w error, F surfaceContainer, G surfaceContainerHigh ...).
 */
public final class wf0 {
    public final long a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;
    public final long A, B, C, D, E, F, G, H, I, J;

    wf0(ColorScheme scheme) {
        // Indexes 0 to 35 map to the fields in order, for example cs[13] to n and cs[31] to F. The
        // array's order must match the letter list above and hold at least 36 entries. Each colour
        // stays in Compose's packed long form.
        long[] cs = CameraUi.schemeColors(scheme);
        a = cs[0]; b = cs[1]; c = cs[2]; d = cs[3]; e = cs[4]; f = cs[5]; g = cs[6]; h = cs[7]; i = cs[8];
        j = cs[9]; k = cs[10]; l = cs[11]; m = cs[12]; n = cs[13]; o = cs[14]; p = cs[15]; q = cs[16];
        r = cs[17]; s = cs[18]; t = cs[19]; u = cs[20]; v = cs[21]; w = cs[22]; x = cs[23]; y = cs[24];
        z = cs[25]; A = cs[26]; B = cs[27]; C = cs[28]; D = cs[29]; E = cs[30]; F = cs[31]; G = cs[32];
        H = cs[33]; I = cs[34]; J = cs[35];
    }
}
