/*
 * Maps CredentialType ordinals to switch case numbers: TOKEN gives 1, BASIC gives 2, and any other
 * constant keeps 0. Each NoSuchFieldError is caught on its own, so a missing constant leaves only
 * its own slot at 0.
 */
package unnamed;

public abstract class TokenTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$u21;

    static {
        int[] ordinals = new int[CredentialType.values().length];
        try {
            ordinals[CredentialType.TOKEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CredentialType.BASIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$u21 = ordinals;
    }
}
