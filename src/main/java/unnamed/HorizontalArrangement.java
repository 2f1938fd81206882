package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import unnamed.ui.Held;

/** A Row's arrangement (Compose's Arrangement.Horizontal), as the rule editor's cards name it. */
public final class HorizontalArrangement implements Held {
    public final Arrangement.Horizontal value;

    HorizontalArrangement(Arrangement.Horizontal value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}
