package unnamed;

import io.reactivex.Observable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Base class for observables built on an upstream source.
 */
abstract class ObservableWrapper extends Observable {

    /**
     * A null source fails at once with "source is null".
     */
    ObservableWrapper(Observable observable) {
        ObjectHelper.requireNonNull(observable, "source is null");
        Observable upstream = observable;
    }
}
