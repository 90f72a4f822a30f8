/*
 * Signs in with the email, the password and the stored device uuid. When a token comes back, it
 * records the session in preferences and makes sure a local user row exists for that email.
 * Failures map the server's code to a message, and exceptions go through the repository's error
 * conversion.
 */
package app.data.repository

import com.tortedor.e_kass.R
import com.tortedor.e_kass.data.db.entity.User
import com.tortedor.e_kass.data.dto.Res
import com.tortedor.e_kass.data.dto.SignInDto

class GetTokenCoroutine(
    private val repository: Repository,
    private val email: String,
    private val password: String
) {

    suspend operator fun invoke(): Res<String?> {
        return try {
            val tokenResponse =
                repository.api.getTokenAsync(SignInDto(email, password, repository.prefs.getUuid()))
                    .await()
            if (!tokenResponse.token.isNullOrEmpty()) {
                repository.prefs.prefs.edit().putString("user_email", email).apply()
                repository.prefs.saveToken(tokenResponse.token)

                // The stored set is copied into a new mutable set, since Android forbids modifying
                // the set that getStringSet returns. add returns false for an email already
                // listed, so the set is written only when it grows.
                val mails =
                    repository.prefs.prefs.getStringSet("user_emails", emptySet())?.toMutableSet()
                        ?: mutableSetOf()
                if (mails.add(email)) {
                    repository.prefs.prefs.edit().putStringSet("user_emails", mails).apply()
                }

                // The row is inserted only when none exists, then read back so currentUser holds
                // the stored entity.
                repository.currentUser = repository.db.userDao().getUserByEmail(email)
                if (repository.currentUser == null) {
                    repository.db.userDao().insert(
                        User(
                            userEmail = email
                        )
                    )
                    repository.currentUser = repository.db.userDao().getUserByEmail(email)
                }

                Res(true, null, tokenResponse.token)
            } else {
                // Code 11 shows the wrong-login message. A positive code with non-empty text shows
                // the server's own text. Anything else, including a null code, gives the unknown
                // error.
                if (tokenResponse.code != null && tokenResponse.code == 11) {
                    Res(
                        false,
                        repository.context.getString(R.string.error_wrong_login_or_password), null
                    )
                } else if (tokenResponse.code != null && tokenResponse.code!! > 0 && !tokenResponse.text.isNullOrEmpty()) {
                    Res(
                        false,
                        tokenResponse.text, null
                    )
                } else {
                    Res(
                        false,
                        repository.context.getString(R.string.error_unknown), null
                    )
                }
            }
        } catch (e: Exception) {
            // Network and database exceptions raised above both end here, after the token may
            // already have been saved.
            val errorDto = repository.toErrorDto(e)

            Res(
                false,
                errorDto.text, null
            )
        }
    }
}
