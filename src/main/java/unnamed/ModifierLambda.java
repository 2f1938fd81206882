package unnamed;

/**
 * variant 0 lays out CardContent in a sized box; variant 1 forwards to DetectionCard.render.
 */
public final class ModifierLambda implements wl2 {
    public final byte variant;
    public final long containerSize;
    public final t34 modifier;

    public ModifierLambda(final long containerSize, final t34 modifier) {
        this.variant = 0;
        this.containerSize = containerSize;
        this.modifier = modifier;
    }

    /**
     * flag is not stored; this constructor only differs by setting variant 1.
     */
    public ModifierLambda(final long containerSize, final t34 modifier, final int flag) {
        this.variant = 1;
        this.containerSize = containerSize;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte variant = this.variant;
        final q67 a = q67.a;
        final long containerSize = this.containerSize;
        switch (variant) {
            default: {
                final qo2 composer = (qo2)o;
                ((Integer)o2).getClass();
                final int flags = rv3.z(1);
                DetectionCard.render(containerSize, this.modifier, composer, flags);
                return a;
            }
            case 0: {
                final qo2 composer2 = (qo2)o;
                final int intValue2 = (int)o2;
                // When composer2.S returns false for the low bits of o2, the body is skipped and
                // V() is called.
                if (composer2.S(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    final t34 modifierTarget = this.modifier;
                    // Both halves NaN means no explicit size was given.
                    if (containerSize != 9205357640488583168L) {
                        composer2.b0(-1244013944);
                        final t34 f = e46.f(modifierTarget, rw1.b(containerSize), rw1.a(containerSize), 0.0f, 0.0f, 12);
                        final lv3 c = ra0.c(t7.H, false);
                        final long t = composer2.T;
                        // Folds the 64-bit composer2.T into an int by XORing its halves, e.g.
                        // 0x0000000100000002 gives 3.
                        final int n = (int)(t ^ t >>> 32);
                        final yp4 l = composer2.l();
                        final t34 s = l83.S(composer2, f);
                        n51.k.getClass();
                        composer2.e0();
                        // Either k(kd3.Y0) or n0() runs before the m24.y calls.
                        if (composer2.S) {
                            composer2.k(kd3.Y0);
                        }
                        else {
                            composer2.n0();
                        }
                        m24.y(t7.N0, composer2, c);
                        m24.y(t7.M0, composer2, l);
                        final Integer value = n;
                        m24.y(t7.O0, composer2, value);
                        m24.w(composer2);
                        m24.y(t7.L0, composer2, s);
                        CardContent.draw(0, 1, composer2, null);
                        // p(true) closes the node opened above and p(false) closes the b0 group;
                        // keep them paired.
                        composer2.p(true);
                        composer2.p(false);
                    }
                    else {
                        // Each branch opens b0 with its own key and closes it with p(false).
                        composer2.b0(-1243644858);
                        CardContent.draw(0, 0, composer2, modifierTarget);
                        composer2.p(false);
                    }
                }
                else {
                    composer2.V();
                }
                return a;
            }
        }
    }
}
