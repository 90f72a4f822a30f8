/*
 * Base view model that exposes error, alert, message and progress state as live data and reaches
 * the router, preferences, repository and state view model through Koin. Each service is a Kotlin
 * Lazy backed by an injector, so nothing is looked up until the first getValue. handleError turns
 * a failure into either a string resource on errorRes or raw text on errorText.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import com.github.terrakok.cicerone.Router;
import retrofit2.HttpException;
import retrofit2.Response;

import com.google.gson.Gson;
import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.dto.ErrorDto;

import kotlin.LazyKt;

import app.data.repository.UserPreferences;
import app.data.repository.Repository;

import kotlin.Lazy;

import okhttp3.ResponseBody;

import org.koin.core.scope.Scope;

public abstract class BaseViewModel2 extends BaseViewModel {
    /**
     * For these four, each setValue is delivered to one observer and then consumed, as
     * SingleEventLiveData does.
     */
    public SingleEventLiveData<Integer> alertRes = new SingleEventLiveData<>();
    public SingleEventLiveData<Integer> messageRes = new SingleEventLiveData<>();
    public SingleEventLiveData<String> errorText = new SingleEventLiveData<>();
    public SingleEventLiveData<Integer> errorRes = new SingleEventLiveData<>();
    public MutableLiveData<Boolean> inProgress = new MutableLiveData<>();
    public final Lazy router;
    public final Lazy preferences;
    public final Lazy repository;
    public final Lazy stateViewModel;

    public BaseViewModel2() {
        // Each Lazy resolves from the Koin root scope with no qualifier or parameters.
        Scope routerScope = getKoin().getRootScope();
        router = LazyKt.lazy(new RouterInjector(routerScope, null, null));
        Scope preferencesScope = getKoin().getRootScope();
        preferences = LazyKt.lazy(new SettingsInjector(preferencesScope, null, null));
        Scope repositoryScope = getKoin().getRootScope();
        repository = LazyKt.lazy(new RepositoryInjector(repositoryScope, null, null));
        Scope stateScope = getKoin().getRootScope();
        stateViewModel = LazyKt.lazy(new StateViewModelInjector(stateScope, null, null));
    }

    /**
     * Publishes an error for the failure. For HTTP errors the server's error body is read:
     * known codes map to string resources, otherwise its text is shown when present.
     */
    public final void handleError(Throwable throwable) {
        // With an HTTP error, a body with code 12 posts error_wrong_login_or_password and code 10
        // posts error_missing_token. Any other code with non-empty text posts that text. A missing
        // or empty body makes Gson return null, so control falls to the last line and posts the
        // exception message.
        if (throwable instanceof HttpException) {
            try {
                Response response = ((HttpException) throwable).response();
                String body = null;
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        // string() reads and consumes the OkHttp body, so it can be read only
                        // once.
                        body = errorBody.string();
                    }
                }
                ErrorDto dto = new Gson().fromJson(body == null ? "" : body, ErrorDto.class);
                if (dto != null) {
                    Integer code = dto.getCode();
                    if (code != null && code.intValue() == 10) {
                        errorRes.setValue(R.string.error_missing_token);
                    } else if (code != null && code.intValue() == 12) {
                        errorRes.setValue(R.string.error_wrong_login_or_password);
                    } else {
                        String text = dto.getText();
                        if (text != null && text.length() > 0) {
                            errorText.setValue(text);
                        } else {
                            errorRes.setValue(R.string.error_unknown);
                        }
                    }
                    // A parsed body returns here, and one that can't be read or parsed in the catch.
                    return;
                }
            } catch (Exception e) {
                // A failure while reading the body or parsing its JSON lands here.
                errorRes.setValue(R.string.error_unknown);
                return;
            }
        }
        // Reached for non-HTTP failures and for HTTP errors with no parsable body; the message may
        // be null. LiveData.setValue needs the main thread, so handleError must run there.
        errorText.setValue(throwable.getMessage());
    }

    public final UserPreferences getPreferences() {
        return (UserPreferences) preferences.getValue();
    }

    public final Repository getRepository() {
        return (Repository) repository.getValue();
    }

    public final Router getRouter() {
        return (Router) router.getValue();
    }
}
