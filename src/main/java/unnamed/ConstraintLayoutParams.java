package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Margin layout params that also carry a {@link Behavior} and some layout state. */
public class ConstraintLayoutParams extends ViewGroup.MarginLayoutParams {
  public Behavior behavior;

  public final Rect insets;

  public boolean enabled;

  public boolean pinned;

  public ConstraintLayoutParams(ViewGroup.MarginLayoutParams source) {
    super(source);
    this.insets = new Rect();
    this.enabled = true;
    this.pinned = false;
  }

  public ConstraintLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
    this.insets = new Rect();
    this.enabled = true;
    this.pinned = false;
  }

  public ConstraintLayoutParams(ConstraintLayoutParams source) {
    // The cast selects the LayoutParams overload, so only width and height are copied, not
    // margins.
    super((ViewGroup.LayoutParams) source);
    this.insets = new Rect();
    this.enabled = true;
    this.pinned = false;
  }

  public ConstraintLayoutParams(int width, int height) {
    super(width, height);
    this.insets = new Rect();
    this.enabled = true;
    this.pinned = false;
  }

  public ConstraintLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);
    this.insets = new Rect();
    this.enabled = true;
    this.pinned = false;
  }
}
