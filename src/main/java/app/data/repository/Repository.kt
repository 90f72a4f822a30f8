/*
 * Keeps the session state that screens share and makes the backend and database calls that read or
 * change it. loadTemplates and sendOperation read profile and store, and send empty text for the
 * firm id, store id and company fields while these are null, so both should be set first. Each
 * backend call passes the token from prefs. A failing call becomes a Res whose error text comes
 * from toErrorDto.
 */
package app.data.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.tortedor.e_kass.R
import com.tortedor.e_kass.data.api.Api
import com.tortedor.e_kass.data.db.Db
import com.tortedor.e_kass.data.db.entity.Operation
import com.tortedor.e_kass.data.db.entity.Template
import com.tortedor.e_kass.data.db.entity.User
import com.tortedor.e_kass.data.dto.AgentInfoDto
import com.tortedor.e_kass.data.dto.AnswerDto
import com.tortedor.e_kass.data.dto.ClientDto
import com.tortedor.e_kass.data.dto.CompanyDto
import com.tortedor.e_kass.data.dto.ErrorDto
import com.tortedor.e_kass.data.dto.ItemDto
import com.tortedor.e_kass.data.dto.OperationDto
import com.tortedor.e_kass.data.dto.PaymentDto
import com.tortedor.e_kass.data.dto.ProfileData
import com.tortedor.e_kass.data.dto.ReceiptDto
import com.tortedor.e_kass.data.dto.Res
import com.tortedor.e_kass.data.dto.Store
import com.tortedor.e_kass.data.dto.SupplierInfoDto
import com.tortedor.e_kass.data.dto.TemplateDto
import com.tortedor.e_kass.data.dto.VatDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The session: the signed-in user, the firm's profile, the chosen store and the firm's templates,
 * with the calls to the backend and the local database.
 */
class Repository(
    @JvmField val context: Context,
    @JvmField val api: Api,
    @JvmField val db: Db,
    @JvmField val prefs: UserPreferences
) {
    @JvmField var currentUser: User? = null
    /**
     * Both start as null, and saveStore is the only method here that sets store.
     */
    @JvmField var profile: ProfileData? = null
    @JvmField var store: Store? = null
    /**
     * Holds the list from the last successful loadTemplates. LiveData.setValue needs the main
     * thread, so loadTemplates must be called from it.
     */
    @JvmField val templates = MutableLiveData<List<TemplateDto>>()

    // Taxi fleet access
    @JvmField val yaClientId: String = prefs.prefs.getString("ya_client_id", "")!!
    /**
     * Like its neighbours, this is read once at construction, so later changes to prefs are not
     * seen.
     */
    @JvmField val yaParkId: String = prefs.prefs.getString("ya_park_id", "")!!
    @JvmField val yaApiKey: String = prefs.prefs.getString("ya_api_key", "")!!

    // The user's row is read and written on the IO dispatcher
    suspend fun getToken(email: String, password: String): Res<String?> =
        withContext(Dispatchers.IO) { GetTokenCoroutine(this@Repository, email, password)() }

    /**
     * Runs on the caller's dispatcher, unlike getToken.
     */
    suspend fun getProfile(): Res<ProfileData?> = GetProfileCoroutine(this)()

    /**
     * The coroutine is cast to the block type that withContext takes, so it runs on the IO
     * dispatcher.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun userTemplates(): List<Template>? =
        withContext(Dispatchers.IO, UserTemplatesCoroutine(this, null) as suspend CoroutineScope.() -> List<Template>?)

    @Suppress("UNCHECKED_CAST")
    suspend fun signOut(): Res<Boolean> =
        withContext(Dispatchers.IO, SignOutCoroutine(this, null) as suspend CoroutineScope.() -> Res<Boolean>)

    @Suppress("UNCHECKED_CAST")
    suspend fun deleteTemplate(template: Template): Unit =
        withContext(Dispatchers.IO, DeleteTemplateCoroutine(this, template, null) as suspend CoroutineScope.() -> Unit)

    // Fills templates with the firm's templates
    suspend fun loadTemplates(): Res<*> = try {
        // await suspends until the reply comes back; HTTP and network failures both land in the
        // catch.
        val answer = api.getTemplatesAsync(prefs.getToken(), profile?.firmId.orEmpty()).await()
        // A null error code counts as 0 and succeeds; any other code gives the generic
        // unknown-error text.
        if ((answer.errorCode ?: 0) == 0) {
            templates.value = answer.payload
            Res(true, null, answer.payload)
        } else Res(false, context.getString(R.string.error_unknown), null)
    } catch (e: Exception) {
        Res(false, toErrorDto(e).text, null)
    }

    // Fills prefs.cardTypes with the card payment types of the store (null: the current store)
    suspend fun loadPaymentTypes(storeId: String?): Res<*> = try {
        // cardTypes changes only after await returns, so a failure keeps the old list. A null
        // storeId means the current store, or empty text if none is chosen.
        prefs.cardTypes = api.getPaymentTypesAsync(prefs.getToken(), storeId ?: store?.storeId().orEmpty()).await()
        Res(true, null, prefs.cardTypes)
    } catch (e: Exception) {
        Res(false, toErrorDto(e).text, null)
    }

    /**
     * A null or 0 code means success, and answer.text is passed along either way.
     */
    suspend fun sendTemplate(firmId: String, template: TemplateDto): Res<*> = try {
        val answer = api.sendTemplateAsync(prefs.getToken(), firmId, template).await()
        Res((answer.code ?: 0) == 0, answer.text, answer)
    } catch (e: Exception) {
        Res(false, toErrorDto(e).text, null)
    }

    // The receipt of one item (the template's product, the operation's sum) paid in full
    fun sendOperation(operation: Operation, template: TemplateDto): Deferred<AnswerDto> {
        // No count means one unit. A sum of 300.0 with a count of 3.0 gives a unit price of 100.0,
        // and both totals stay 300.0.
        val count = template.count ?: 1.0
        val receipt = ReceiptDto(
            ClientDto(operation.clientEmail, operation.clientPhone, operation.clientName),
            CompanyDto(profile?.firmEmail.orEmpty(), profile?.taxVariant.orEmpty(), profile?.taxIdentity.orEmpty(), store?.storeAddress.orEmpty()),
            listOf(ItemDto(template.product.orEmpty(), operation.sum / count, count, VatDto(template.vat.orEmpty()), operation.sum,
                template.paymentMethod, template.paymentObject, AgentInfoDto(operation.agentType),
                SupplierInfoDto(listOf(operation.supplierPhone), operation.supplierName, operation.supplierInn))),
            listOf(PaymentDto(operation.paymentType, operation.sum)),
            operation.sum
        )
        // Formats the epoch milliseconds as day.month.year and 24-hour time, in the device's time
        // zone.
        val date = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.US).format(Date(operation.date))
        // Returns the pending request without awaiting it; the caller awaits it and handles its
        // errors.
        return api.sendOperationAsync(prefs.getToken(), store?.storeId().orEmpty(), template.operationType.orEmpty(),
            OperationDto(operation.operationId, date, receipt))
    }

    /**
     * Passes all eight values as given, nulls included. Every one is a String, so their order must
     * match the DAO's.
     */
    fun updateOperation(permaLink: String?, state: String?, uuid: String?, kind: String?, invoiceProvider: String?,
                        invoiceLink: String?, invoiceStatus: String?, operationId: String?) =
        db.operationDao().update(permaLink, state, uuid, kind, invoiceProvider, invoiceLink, invoiceStatus, operationId)

    fun updateOperationState(state: String?, invoiceStatus: String?, uuid: String?) =
        db.operationDao().updateState(state, invoiceStatus, uuid)

    // Keeps the store for this user (GetProfileCoroutine picks it at the next sign-in)
    fun saveStore(store: Store) {
        // The key ends with the email from prefs, so each user keeps a separate store; apply
        // writes in the background.
        prefs.prefs.edit().putInt("firm_store_" + prefs.getUserEmail(), store.storeId).apply()
        this.store = store
    }

    // The server's error body, else the exception's message
    fun toErrorDto(e: Exception): ErrorDto =
        runCatching { Gson().fromJson((e as HttpException).response()!!.errorBody()!!.string(), ErrorDto::class.java) }.getOrNull()
            ?: ErrorDto(null, e.message ?: context.getString(R.string.error_unknown))
}
