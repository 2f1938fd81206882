package unnamed.ui;

import androidx.compose.material3.Typography;
import unnamed.ow6;

/**
 * The app theme's typography (Material 3's type scale), as the settings, automation and capture
 * screens read it: theme values' {@code b}, fifteen styles in Material 3's order, then their
 * emphasized forms in the same order (one weight step heavier).
 */
public final class AppTypography {
    /** displayLarge */
    public final ow6 a;
    /** displayMedium */
    public final ow6 b;
    /** displaySmall */
    public final ow6 c;
    /** headlineLarge */
    public final ow6 d;
    /** headlineMedium */
    public final ow6 e;
    /** headlineSmall */
    public final ow6 f;
    /** titleLarge */
    public final ow6 g;
    /** titleMedium */
    public final ow6 h;
    /** titleSmall */
    public final ow6 i;
    /** bodyLarge */
    public final ow6 j;
    /** bodyMedium */
    public final ow6 k;
    /** bodySmall */
    public final ow6 l;
    /** labelLarge */
    public final ow6 m;
    /** labelMedium */
    public final ow6 n;
    /** labelSmall */
    public final ow6 o;
    /** displayLargeEmphasized */
    public final ow6 p;
    /** displayMediumEmphasized */
    public final ow6 q;
    /** displaySmallEmphasized */
    public final ow6 r;
    /** headlineLargeEmphasized */
    public final ow6 s;
    /** headlineMediumEmphasized */
    public final ow6 t;
    /** headlineSmallEmphasized */
    public final ow6 u;
    /** titleLargeEmphasized */
    public final ow6 v;
    /** titleMediumEmphasized */
    public final ow6 w;
    /** titleSmallEmphasized */
    public final ow6 x;
    /** bodyLargeEmphasized */
    public final ow6 y;
    /** bodyMediumEmphasized */
    public final ow6 z;
    /** bodySmallEmphasized */
    public final ow6 A;
    /** labelLargeEmphasized */
    public final ow6 B;
    /** labelMediumEmphasized */
    public final ow6 C;
    /** labelSmallEmphasized */
    public final ow6 D;

    /** The fifteen plain styles as material3's typography, which MaterialTheme hands to material3's components. */
    public final Typography material;

    public AppTypography() {
        // Arguments go in the order font size, line height, weight and letter spacing. For
        // example, displayLarge is 57 on a 64 line at weight 400 with -0.25 spacing.
        this.a = new ow6(TypeScale.style(57F, 64F, 400, -0.25F));
        this.b = new ow6(TypeScale.style(45F, 52F, 400, 0F));
        this.c = new ow6(TypeScale.style(36F, 44F, 400, 0F));
        this.d = new ow6(TypeScale.style(32F, 40F, 400, 0F));
        this.e = new ow6(TypeScale.style(28F, 36F, 400, 0F));
        this.f = new ow6(TypeScale.style(24F, 32F, 400, 0F));
        this.g = new ow6(TypeScale.style(22F, 28F, 400, 0F));
        this.h = new ow6(TypeScale.style(16F, 24F, 500, 0.15F));
        this.i = new ow6(TypeScale.style(14F, 20F, 500, 0.1F));
        this.j = new ow6(TypeScale.style(16F, 24F, 400, 0.5F));
        this.k = new ow6(TypeScale.style(14F, 20F, 400, 0.25F));
        this.l = new ow6(TypeScale.style(12F, 16F, 400, 0.4F));
        this.m = new ow6(TypeScale.style(14F, 20F, 500, 0.1F));
        this.n = new ow6(TypeScale.style(12F, 16F, 500, 0.5F));
        this.o = new ow6(TypeScale.style(11F, 16F, 500, 0.5F));
        // Each emphasized style copies its plain twin's size, line height and spacing and raises
        // the weight one step of 100. So p repeats a with 500 instead of 400, and w repeats h with
        // 600 instead of 500.
        this.p = new ow6(TypeScale.style(57F, 64F, 500, -0.25F));
        this.q = new ow6(TypeScale.style(45F, 52F, 500, 0F));
        this.r = new ow6(TypeScale.style(36F, 44F, 500, 0F));
        this.s = new ow6(TypeScale.style(32F, 40F, 500, 0F));
        this.t = new ow6(TypeScale.style(28F, 36F, 500, 0F));
        this.u = new ow6(TypeScale.style(24F, 32F, 500, 0F));
        this.v = new ow6(TypeScale.style(22F, 28F, 500, 0F));
        this.w = new ow6(TypeScale.style(16F, 24F, 600, 0.15F));
        this.x = new ow6(TypeScale.style(14F, 20F, 600, 0.1F));
        this.y = new ow6(TypeScale.style(16F, 24F, 500, 0.5F));
        this.z = new ow6(TypeScale.style(14F, 20F, 500, 0.25F));
        this.A = new ow6(TypeScale.style(12F, 16F, 500, 0.4F));
        this.B = new ow6(TypeScale.style(14F, 20F, 600, 0.1F));
        this.C = new ow6(TypeScale.style(12F, 16F, 600, 0.5F));
        this.D = new ow6(TypeScale.style(11F, 16F, 600, 0.5F));
        // Must come after every field is set. Typography's constructor takes the fifteen plain
        // styles by position, display first and label last, so reordering here would swap roles in
        // material3 components. The emphasized styles are not passed.
        this.material = new Typography(a.value, b.value, c.value, d.value, e.value, f.value, g.value, h.value, i.value,
                j.value, k.value, l.value, m.value, n.value, o.value);
    }

    /**
     * Built once at class load. The constructor takes no arguments, so any new instance holds the
     * same styles.
     */
    public static final AppTypography DEFAULT = new AppTypography();
}
