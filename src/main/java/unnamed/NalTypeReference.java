/*
 * Acts as a bound Kotlin function reference to one GalleryViewModel setter, chosen by kind, so
 * callers can pass the setter as a plain Function1.
 */
package unnamed;

import com.zenrevan.lenscast.gallery.GalleryFilter;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import kotlin.jvm.functions.Function1;

/**
 * A reference to a one-argument method of the gallery's view model (name and JVM signature as
 * Kotlin's function references keep them), as the gallery content holds its search and filter
 * setters: kind 2 setSearchQuery, kind 3 setFilter.
 */
public final class NalTypeReference extends FunctionReference implements Function1 {
    public final byte kind;

    public NalTypeReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The receiver is the view model bound through the super constructor.
        GalleryViewModel model = (GalleryViewModel) this.receiver;
        // Only kind 2 reaches setSearchQuery; every other kind, not just 3, calls setFilter. A
        // value of the wrong type throws ClassCastException.
        if (this.kind == 2) {
            model.setSearchQuery((String) value);
        } else {
            model.setFilter((GalleryFilter) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
