package app.base;

import com.google.gson.Gson;
import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.dto.ErrorDto;

import f.w.x;

import app.data.repository.UserPreferences;
import app.data.repository.Repository;

import h.c;

import i.g0;

import k.a.b.o.a;

public abstract class BaseViewModel2 extends BaseViewModel {
    /**
     * Each value set on these is delivered to one observer once, so an error or message does not
     * show again after resubscribing.
     */
    public SingleEventLiveData<Integer> counter = new SingleEventLiveData<>();
    public SingleEventLiveData<Integer> messageRes = new SingleEventLiveData<>();
    public SingleEventLiveData<String> errorText = new SingleEventLiveData<>();
    public SingleEventLiveData<Integer> errorRes = new SingleEventLiveData<>();
    public f.n.s<Boolean> activity = new f.n.s<>();
    public final c tracker;
    public final c preferences;
    public final c repository;
    public final c stateViewModel;

    public BaseViewModel2() {
        // Each holder wraps an injector over the Koin root scope; the getters below read it
        // through getValue() and a cast.
        a trackerScope = getKoin().b;
        tracker = x.a0(new TrackerInjector(trackerScope, null, null));
        a preferencesScope = getKoin().b;
        preferences = x.a0(new SettingsInjector(preferencesScope, null, null));
        a repositoryScope = getKoin().b;
        repository = x.a0(new SessionInjector(repositoryScope, null, null));
        a stateScope = getKoin().b;
        stateViewModel = x.a0(new RepositoryInjector(stateScope, null, null));
    }

    /**
     * Publishes an error for the failure. For HTTP errors the server's error body is read:
     * known codes map to string resources, otherwise its text is shown when present.
     */
    public final void handleError(Throwable throwable) {
        if (throwable instanceof l.h_2) {
            try {
                l.o response = ((l.h_2) throwable).f;
                String body = null;
                if (response != null) {
                    g0 errorBody = response.c;
                    if (errorBody != null) {
                        body = errorBody.k();
                    }
                }
                // A null body becomes an empty string, and Gson returns null for empty input, so
                // the code falls through to the raw message.
                ErrorDto dto = new Gson().fromJson(body == null ? "" : body, ErrorDto.class);
                if (dto != null) {
                    Integer code = dto.getCode();
                    // Codes 10 and 12 take precedence over any text in the body.
                    if (code != null && code.intValue() == 10) {
                        errorRes.l(R.string.error_missing_token);
                    } else if (code != null && code.intValue() == 12) {
                        errorRes.l(R.string.error_wrong_login_or_password);
                    } else {
                        String text = dto.getText();
                        // Empty text counts as absent and gives the generic error.
                        if (text != null && text.length() > 0) {
                            errorText.l(text);
                        } else {
                            errorRes.l(R.string.error_unknown);
                        }
                    }
                    // Only a parsed body returns early.
                    return;
                }
            } catch (Exception e) {
                errorRes.l(R.string.error_unknown);
            }
        }
        // Non-HTTP failures publish the raw message, which may be null.
        errorText.l(throwable.getMessage());
    }

    public final UserPreferences getPreferences() {
        return (UserPreferences) preferences.getValue();
    }

    public final Repository getRepository() {
        return (Repository) repository.getValue();
    }

    public final m.a.a.f_2 getTracker() {
        return (m.a.a.f_2) tracker.getValue();
    }
}
