/*
 * Builds a table that maps each HttpMethod ordinal to a case number 1–4 so a switch can branch on
 * it. Each entry is wrapped so that a constant missing at run time leaves its slot 0 instead of
 * failing class initialization.
 */
package unnamed;

public abstract class HttpMethodSwitchMap {
    public static final int[] $SwitchMap$unnamed$HttpMethod;

    static {
        int[] ordinals = new int[HttpMethod.values().length];
        try {
            ordinals[HttpMethod.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HttpMethod.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HttpMethod.PUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HttpMethod.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$HttpMethod = ordinals;
    }
}
