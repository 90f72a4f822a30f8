/*
 * Signs the user out by sending the stored token and device id to the remote API, then clearing
 * the saved token and the repository's cached user, profile and store. The local cleanup and the
 * returned Res are the same whether the API call returns or throws an Exception, so the caller
 * sees success in both cases. invoke and invokeSuspend repeat the same steps, and the runtime
 * reaches invokeSuspend through create.
 */
package app.data.repository;

import com.tortedor.e_kass.data.dto.Res;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.tortedor.e_kass.domain.Repository$signOut$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
public final class SignOutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Repository repository;

    // Creates and runs the block in a single step.
    @Override
    public Object invoke(Object scope, Object completion) {
        try {
            repository.api.signOutAsync(repository.prefs.getToken(), repository.prefs.getUuid());
            repository.prefs.saveToken("");
            repository.currentUser = null;
            repository.profile = null;
            repository.store = null;
            return new Res<>(true, null, Boolean.TRUE, 2, null);
        } catch (Exception e) {
            repository.prefs.saveToken("");
            repository.currentUser = null;
            repository.profile = null;
            repository.store = null;
            return new Res<>(true, null, Boolean.TRUE, 2, null);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // getUuid creates and stores a new id when none is saved, so this call never sends an
            // empty id.
            this.repository.api.signOutAsync(this.repository.prefs.getToken(), this.repository.prefs.getUuid());
            this.repository.prefs.saveToken("");
            this.repository.currentUser = null;
            this.repository.profile = null;
            this.repository.store = null;
            return new Res<>(true, null, Boolean.TRUE, 2, null);
        } catch (Exception e) {
            this.repository.prefs.saveToken("");
            this.repository.currentUser = null;
            this.repository.profile = null;
            this.repository.store = null;
            return new Res<>(true, null, Boolean.TRUE, 2, null);
        }
    }

    public SignOutCoroutine(Repository repository, Continuation<? super SignOutCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SignOutCoroutine(repository, (Continuation) completion);
    }
}
