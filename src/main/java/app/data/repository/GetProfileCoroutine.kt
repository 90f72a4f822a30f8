/*
 * Fetches the signed-in user's profile with the saved token and, on success, caches it and a
 * chosen store on the shared repository. Every outcome, thrown exceptions included, comes back as
 * a Res.
 */
package app.data.repository

import com.tortedor.e_kass.R
import com.tortedor.e_kass.data.dto.ProfileData
import com.tortedor.e_kass.data.dto.Res

class GetProfileCoroutine(private val repository: Repository) {

    suspend operator fun invoke(): Res<ProfileData?> {
        return try {
            val profileResponse = repository.api.getProfileAsync(repository.prefs.getToken()).await()

            // A missing error code counts as success, the same as 0. Any other code gives the
            // generic profile error.
            if (profileResponse.errorCode == null || profileResponse.errorCode == 0) {
                // A profile without a firm id is rejected before anything is cached, so
                // repository.profile keeps its earlier value.
                if (profileResponse.payload?.firmId.isNullOrEmpty()) {
                    return Res(false, repository.context.getString(R.string.error_user_profile), null)
                }

                repository.profile = profileResponse.payload

                // Use the store saved for this user, otherwise the firm's only store
                if (repository.profile != null && repository.prefs.prefs.getInt("firm_store_" + repository.prefs.getUserEmail(), 0) != 0) {
                    // A saved id of 0 means none was saved. A saved id that matches no store sets
                    // store to null. With several stores and no saved id, the earlier store is
                    // kept.
                    repository.store = repository.profile?.stores?.find {
                        it.storeId == repository.prefs.prefs.getInt("firm_store_" + repository.prefs.getUserEmail(), 0)
                    }
                } else if (repository.profile?.stores?.size == 1) {
                    repository.store = repository.profile?.stores?.getOrNull(0)
                }

                Res(true, null, profileResponse.payload)
            } else {
                Res(
                    false,
                    repository.context.getString(R.string.error_user_profile), null
                )
            }
        } catch (e: Exception) {
            // Exceptions from the request or await become the repository's error text instead of
            // propagating.
            val errorDto = repository.toErrorDto(e)

            Res(
                false,
                errorDto.text, null
            )
        }
    }
}
