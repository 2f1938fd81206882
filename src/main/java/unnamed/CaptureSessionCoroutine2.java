/*
 * Runs a GalleryViewModel's one-time load as a two-argument coroutine block. invoke builds a fresh
 * instance through create, bound to the same view model and the given continuation, and runs
 * invokeSuspend on it at once with Unit. The block never suspends, so the load has finished by the
 * time invoke returns. Only kind 6 has a block: any other kind makes invoke, create and
 * invokeSuspend throw IllegalArgumentException.
 */
package unnamed;

import com.zenrevan.lenscast.gallery.GalleryFilter;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/**
 * The gallery screen's load effect: CaptureSessionCoroutine's kind 6, moved unchanged out of that
 * grab-bag (its other kinds wait on classes no file holds). Its names for Kotlin's suspend lambda,
 * continuation and coroutine scope are the real ones.
 */
public final class CaptureSessionCoroutine2 extends SuspendLambda implements wl2 {
  // Selects which block this coroutine runs.
  public final byte kind;
  /**
   * Its type must match kind (see create). A mismatch fails with ClassCastException when the block
   * runs.
   */
  public final Object target;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 6:
        ((CaptureSessionCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
        // Unit is returned whatever invokeSuspend returned. For kind 6 that is always Unit as
        // well.
        return UnitValue.INSTANCE;
      default:
        throw new IllegalArgumentException("CaptureSessionCoroutine kind " + this.kind + " is in CaptureSessionCoroutine");
    }
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    switch (this.kind) {
      case 6:
        // The scope argument is not kept. The copy takes this target, kind 6 and the new
        // continuation as its completion.
        return new CaptureSessionCoroutine2((GalleryViewModel) this.target, continuation, (byte) 6);
      default:
        throw new IllegalArgumentException("CaptureSessionCoroutine kind " + this.kind + " is in CaptureSessionCoroutine");
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    switch (this.kind) {
      case 6:
        // This runs before the view model is touched. If it throws, isLoaded is still false and a
        // later run can still load.
        ResultChecks.throwOnFailure(obj);
        GalleryViewModel galleryViewModel = (GalleryViewModel) this.target;
        // isLoaded is set before loading, so the filter reset and repository load happen only once
        // per view model.
        if (!galleryViewModel.isLoaded) {
          galleryViewModel.isLoaded = true;
          galleryViewModel.setFilter(GalleryFilter.ALL);
          galleryViewModel.repository.load();
        }
        return UnitValue.INSTANCE;
      default:
        throw new IllegalArgumentException("CaptureSessionCoroutine kind " + this.kind + " is in CaptureSessionCoroutine");
    }
  }

  public CaptureSessionCoroutine2(Object target, Continuation continuation, byte kind) {
    // 2 is the block's arity: the scope and the continuation that invoke receives.
    super(2, continuation);
    this.kind = kind;
    this.target = target;
  }
}
