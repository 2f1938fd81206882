package unnamed;

import androidx.lifecycle.ViewModel;

/** The app's view models' base: androidx ViewModel, whose scope is cleared with it. */
public abstract class BaseViewModel extends ViewModel {
}
