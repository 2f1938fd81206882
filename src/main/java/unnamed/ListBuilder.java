/*
 * A builder that returns the shared w95.o0 for no elements, a w36 for exactly one, and otherwise
 * the list made by l33.i over the backing array.
 */
package unnamed;

import java.util.Objects;

public final class ListBuilder extends ArrayBuilderBase {
    public ListBuilder(int i) {
        super(i);
    }

    public final l33 build() {
        int i = this.size;
        if (i == 0) {
            int i2 = l33.H;
            return w95.o0;
        } else if (i != 1) {
            l33 i3 = l33.i(this.contents, i);
            // After the build, size is reset to the size of the built list and forceCopy is set.
            this.size = i3.size();
            this.forceCopy = true;
            return i3;
        } else {
            Object obj = this.contents[0];
            Objects.requireNonNull(obj);
            int i4 = l33.H;
            return new w36(obj);
        }
    }

    public final void addChecked(Object obj) {
        // Rejects null with NullPointerException before appending.
        obj.getClass();
        append(obj);
    }

    @Override
    public final ArrayBuilderBase add(Object obj) {
        addChecked(obj);
        return this;
    }
}
