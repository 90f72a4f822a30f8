/*
 * View model that exposes a single-event LiveData of String messages to its observers.
 */
package app.data.repository;

import app.base.BaseViewModel;
import app.base.SingleEventLiveData;

public final class StateViewModel extends BaseViewModel {
    public final SingleEventLiveData<String> message = new SingleEventLiveData<>();
}
