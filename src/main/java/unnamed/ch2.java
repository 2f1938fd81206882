/*
 * Resolves the current ViewModelStoreOwner and wraps it. An owner with a default factory becomes a
 * WithExtras, which can also supply its creation extras through c; any other owner becomes a plain
 * qd5.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** LocalViewModelStoreOwner.current as the screens call it; null when the composition has none. */
public final class ch2 {
    private ch2() {
    }

    public static qd5 a(yj0 composer) {
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer.composer, 0);
        if (owner == null) {
            return null;
        }
        return owner instanceof HasDefaultViewModelProviderFactory ? new WithExtras(owner) : new qd5(owner);
    }

    /** An owner that supplies its own default creation extras. */
    static final class WithExtras extends qd5 implements pt1 {
        WithExtras(ViewModelStoreOwner value) {
            super(value);
        }

        @Override
        public eq0 c() {
            // The cast holds for every WithExtras made by a, which checks the interface first.
            // Each call reads the extras afresh.
            return new eq0(((HasDefaultViewModelProviderFactory) value).getDefaultViewModelCreationExtras());
        }
    }
}
