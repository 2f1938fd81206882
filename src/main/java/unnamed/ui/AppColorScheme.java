/*
 * Turns 36 ARGB ints into packed Compose colours, one per field. The last step of construction
 * builds a material3 ColorScheme from the same instance. The two schemes are built once when the
 * class loads and shared by every reader.
 */
package unnamed.ui;

import androidx.compose.material3.ColorScheme;

/**
 * The app theme's colour scheme (Material 3 colour roles), as the settings, automation and capture
 * screens read it: theme values' {@code a}, one field per role in Material 3's order, each a packed
 * Compose Color. LIGHT and DARK are Material 3's baseline light and dark schemes.
 */
public final class AppColorScheme {
    /** primary */
    public final long a;
    /** onPrimary */
    public final long b;
    /** primaryContainer */
    public final long c;
    /** onPrimaryContainer */
    public final long d;
    /** inversePrimary */
    public final long e;
    /** secondary */
    public final long f;
    /** onSecondary */
    public final long g;
    /** secondaryContainer */
    public final long h;
    /** onSecondaryContainer */
    public final long i;
    /** tertiary */
    public final long j;
    /** onTertiary */
    public final long k;
    /** tertiaryContainer */
    public final long l;
    /** onTertiaryContainer */
    public final long m;
    /** background */
    public final long n;
    /** onBackground */
    public final long o;
    /** surface */
    public final long p;
    /** onSurface */
    public final long q;
    /** surfaceVariant */
    public final long r;
    /** onSurfaceVariant */
    public final long s;
    /** surfaceTint */
    public final long t;
    /** inverseSurface */
    public final long u;
    /** inverseOnSurface */
    public final long v;
    /** error */
    public final long w;
    /** onError */
    public final long x;
    /** errorContainer */
    public final long y;
    /** onErrorContainer */
    public final long z;
    /** outline */
    public final long A;
    /** outlineVariant */
    public final long B;
    /** scrim */
    public final long C;
    /** surfaceBright */
    public final long D;
    /** surfaceContainer */
    public final long E;
    /** surfaceContainerHigh */
    public final long F;
    /** surfaceContainerHighest */
    public final long G;
    /** surfaceContainerLow */
    public final long H;
    /** surfaceContainerLowest */
    public final long I;
    /** surfaceDim */
    public final long J;
    /** The same roles as material3's scheme, which MaterialTheme hands to material3's components. */
    public final ColorScheme material;

    /** argb: the 36 roles in field order, as 0xAARRGGBB. */
    public AppColorScheme(int[] argb) {
        // argb must hold at least 36 entries, or construction throws
        // ArrayIndexOutOfBoundsException; extra entries are ignored. Entry i fills the i-th field,
        // so the tables must follow the field order exactly.
        this.a = color(argb[0]);
        this.b = color(argb[1]);
        this.c = color(argb[2]);
        this.d = color(argb[3]);
        this.e = color(argb[4]);
        this.f = color(argb[5]);
        this.g = color(argb[6]);
        this.h = color(argb[7]);
        this.i = color(argb[8]);
        this.j = color(argb[9]);
        this.k = color(argb[10]);
        this.l = color(argb[11]);
        this.m = color(argb[12]);
        this.n = color(argb[13]);
        this.o = color(argb[14]);
        this.p = color(argb[15]);
        this.q = color(argb[16]);
        this.r = color(argb[17]);
        this.s = color(argb[18]);
        this.t = color(argb[19]);
        this.u = color(argb[20]);
        this.v = color(argb[21]);
        this.w = color(argb[22]);
        this.x = color(argb[23]);
        this.y = color(argb[24]);
        this.z = color(argb[25]);
        this.A = color(argb[26]);
        this.B = color(argb[27]);
        this.C = color(argb[28]);
        this.D = color(argb[29]);
        this.E = color(argb[30]);
        this.F = color(argb[31]);
        this.G = color(argb[32]);
        this.H = color(argb[33]);
        this.I = color(argb[34]);
        this.J = color(argb[35]);
        // Must run last, because MaterialScheme.of reads the fields set above. Called earlier, it
        // would see those final fields still holding zero.
        this.material = MaterialScheme.of(this);
    }

    /** Compose's packed sRGB Color for an 0xAARRGGBB value: the ARGB bits in the upper 32 bits. */
    public static long color(int argb) {
        // Masking to an unsigned 32-bit value and shifting places the ARGB bits in the top half
        // and leaves the low 32 bits zero. For example, 0x80FF0000 becomes 0x80FF000000000000L.
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /**
     * Each row of six fills six consecutive roles, from primary first to surfaceDim last.
     */
    public static final AppColorScheme LIGHT = new AppColorScheme(new int[]{
            0xFF6750A4, 0xFFFFFFFF, 0xFFEADDFF, 0xFF21005D, 0xFFD0BCFF, 0xFF625B71,
            0xFFFFFFFF, 0xFFE8DEF8, 0xFF1D192B, 0xFF7D5260, 0xFFFFFFFF, 0xFFFFD8E4,
            0xFF31111D, 0xFFFFFBFE, 0xFF1C1B1F, 0xFFFFFBFE, 0xFF1C1B1F, 0xFFE7E0EC,
            0xFF49454F, 0xFF6750A4, 0xFF313033, 0xFFF4EFF4, 0xFFB3261E, 0xFFFFFFFF,
            0xFFF9DEDC, 0xFF410E0B, 0xFF79747E, 0xFFCAC4D0, 0xFF000000, 0xFFFEF7FF,
            0xFFF3EDF7, 0xFFECE6F0, 0xFFE6E0E9, 0xFFF7F2FA, 0xFFFFFFFF, 0xFFDED8E1
    });

    /**
     * Follows the same 36-entry order as LIGHT, so a role sits at the same index in both tables.
     */
    public static final AppColorScheme DARK = new AppColorScheme(new int[]{
            0xFFD0BCFF, 0xFF381E72, 0xFF4F378B, 0xFFEADDFF, 0xFF6750A4, 0xFFCCC2DC,
            0xFF332D41, 0xFF4A4458, 0xFFE8DEF8, 0xFFEFB8C8, 0xFF492532, 0xFF633B48,
            0xFFFFD8E4, 0xFF1C1B1F, 0xFFE6E1E5, 0xFF1C1B1F, 0xFFE6E1E5, 0xFF49454F,
            0xFFCAC4D0, 0xFFD0BCFF, 0xFFE6E1E5, 0xFF313033, 0xFFF2B8B5, 0xFF601410,
            0xFF8C1D18, 0xFFF9DEDC, 0xFF938F99, 0xFF49454F, 0xFF000000, 0xFF3B383E,
            0xFF211F26, 0xFF2B2930, 0xFF36343B, 0xFF1D1B20, 0xFF0F0D13, 0xFF141218
    });
}
