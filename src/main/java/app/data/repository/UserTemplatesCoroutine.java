/*
 * Loads the signed-in user's templates from the local database. It finds the user row by the email
 * kept in preferences and, if one matches, returns getAllTemplates for that user's id. When no
 * user matches, the result is null rather than a template result, so callers must handle null.
 * invoke and invokeSuspend run the same lookup, and the runtime goes through create and then
 * invokeSuspend.
 */
package app.data.repository;

import com.tortedor.e_kass.data.db.entity.User;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.tortedor.e_kass.domain.Repository$userTemplates$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
public final class UserTemplatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Repository repository;

    // Creates and runs the block in a single step.
    @Override
    public Object invoke(Object scope, Object completion) {
        User userByEmail = repository.db.userDao().getUserByEmail(repository.prefs.getUserEmail());
        return userByEmail != null ? repository.db.templateDao().getAllTemplates(userByEmail.getUserId()) : null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed resume before the database is touched.
        ResultKt.throwOnFailure(result);
        User userByEmail = this.repository.db.userDao().getUserByEmail(this.repository.prefs.getUserEmail());
        if (userByEmail == null) {
            return null;
        }
        return this.repository.db.templateDao().getAllTemplates(userByEmail.getUserId());
    }

    // Arity 2 matches the scope-and-continuation call shape of Function2.
    public UserTemplatesCoroutine(Repository repository, Continuation<? super UserTemplatesCoroutine> completion) {
        super(2, (Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UserTemplatesCoroutine(repository, (Continuation) completion);
    }
}
