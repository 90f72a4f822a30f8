/*
 * Polls a server for the status of one invoice, identified by a uuid given in the work input, and
 * turns the answer into a WorkManager result. doWork reads the uuid and the store id from a
 * Koin-resolved Repository, then calls WorkerApi with the saved token. It maps the two returned
 * status strings to success, retry or failure. Success and failure carry output data under the
 * static keys, which callers read back from the WorkInfo.
 */
package com.tortedor.e_kass.data.worker;

import kotlin.Lazy;
import org.koin.core.Koin;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.base.RepositoryInjector;
import app.data.repository.Repository;
import app.data.repository.UserPreferences;

import com.tortedor.e_kass.data.api.HttpClient;
import com.tortedor.e_kass.data.api.WorkerApi;
import com.tortedor.e_kass.data.db.UserPreferencesInjector;
import com.tortedor.e_kass.data.dto.CheckStatusDto;
import com.tortedor.e_kass.data.dto.InvoicePayloadDto;

import androidx.work.Data;
import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.koin.core.KoinComponent;

import retrofit2.Response;

@SuppressWarnings("ConstantConditions")
public final class CheckStatusWorker extends Worker implements KoinComponent {

    /**
     * These keys must match the literal "extras_uuid" that CheckStatusWorkerKt writes into the
     * input data, or the uuid arrives as null.
     */
    private static String EXTRAS_UUID = "extras_uuid";
    private static String EXTRAS_STATE = "extras_state";
    private static String EXTRAS_INVOICE_STATE = "extras_invoice_state";
    private static String EXTRAS_FAILURE = "extras_failure";

    public CheckStatusWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // Each doWork builds a fresh Lazy and forces it at once, so the Repository is resolved
        // from the root scope on every run.
        final Repository repository = getRepository(LazyKt.lazy(
                new RepositoryInjector(getKoin().getRootScope(), null, null)));
        final String inputUuid = getInputData().getString(EXTRAS_UUID);
        final String storeId;
        // When there is no store, storeId becomes "", which later makes isNotEmpty false and skips
        // the network call.
        if (repository.store != null) {
            storeId = repository.store.storeId();
        } else {
            storeId = "";
        }

        final String uuid = inputUuid != null ? inputUuid : "";
        final String store = storeId != null ? storeId : "";
        // Both values must be non-empty. A missing uuid or store goes straight to getError, so the
        // result is failure, not retry.
        final boolean isNotEmpty = uuid.length() > 0 && store.length() > 0;

        if (isNotEmpty) {
            final HttpClient client = getHttpClient(LazyKt.lazy(new HttpClientInjector(getKoin().getRootScope(), null, null)));
            final WorkerApi workerApi = client.createService(WorkerApi.class);
            final UserPreferences preferences = getPreferences(LazyKt.lazy(new UserPreferencesInjector(getKoin().getRootScope(), null, null)));
            final Response response;
            // execute runs the call synchronously on the worker's background thread, which is why
            // no callback is used.
            try {
                response = workerApi
                    .checkStatusAsync(preferences.getToken(), store, uuid)
                    .execute();
            } catch (IOException e) {
                // A failed call fails the work, as an unchecked exception from doWork does.
                throw new UncheckedIOException(e);
            }

            // A non-2xx response or a null body falls through to getError.
            if (response.isSuccessful()) {
                final CheckStatusDto dto = (CheckStatusDto) response.body();

                if (dto != null) {
                    final String status = dto.getStatus();
                    final InvoicePayloadDto invoice = dto.getInvoicePayload();
                    // A missing invoice payload or invoice status is treated as "". For example,
                    // status "done" with no payload gives invoiceStatus "" and takes the second
                    // success branch.
                    final String payloadStatus = invoice != null ? invoice.getStatus() : null;
                    final String invoiceStatus = payloadStatus != null ? payloadStatus : "";

                    // Order matters: the done/fail/overdue branches run before the wait and in_work
                    // branches. A retry is returned only when none of them applies.
                    if (Intrinsics.areEqual(invoiceStatus, "done") || Intrinsics.areEqual(invoiceStatus, "fail") || Intrinsics.areEqual(invoiceStatus, "overdue") || Intrinsics.areEqual(status, "fail")) {
                        // Any terminal invoice state, or a server status of "fail", ends the work
                        // as success. For example, status "wait" with invoice "fail" returns
                        // success here, so the outer status never causes a retry.
                        return getSuccess(uuid, status, invoiceStatus);
                    } else if ((Intrinsics.areEqual(status, "done") && Intrinsics.areEqual(invoiceStatus, "done")) ||
                            (Intrinsics.areEqual(status, "done") && invoiceStatus.length() == 0)) {
                        return getSuccess(uuid, status, invoiceStatus);
                    } else if (Intrinsics.areEqual(invoiceStatus, "wait")) {
                        // Retry re-runs doWork after the backoff set when the request was built.
                        return ListenableWorker.Result.retry();
                    } else if (Intrinsics.areEqual(status, "wait") || Intrinsics.areEqual(status, "in_work")) {
                        return ListenableWorker.Result.retry();
                    }
                }
            }
        }

        // Reached for empty input, network refusal, a null body, or any status pair no branch
        // handles, such as status "done" with invoice "wait".
        return getError(uuid);
    }

    /**
     * Failure output holds the uuid, which may be "", plus the failure marker under
     * EXTRAS_FAILURE.
     */
    private ListenableWorker.Result getError(final String uuid) {
        final Map<String, Object> values = new HashMap();
        values.put(EXTRAS_UUID, uuid);
        values.put(EXTRAS_FAILURE, "fail");
        return ListenableWorker.Result.failure(new Data.Builder().putAll(values).build());
    }

    /**
     * Success output passes both raw server states through, so the observer decides how to treat
     * "fail" or "overdue".
     */
    private ListenableWorker.Result getSuccess(
            final String uuid,
            final String state,
            final String invoiceState
    ) {
        final Map<String, Object> values = new HashMap();
        values.put(EXTRAS_UUID, uuid);
        values.put(EXTRAS_STATE, state);
        values.put(EXTRAS_INVOICE_STATE, invoiceState);
        return ListenableWorker.Result.success(new Data.Builder().putAll(values).build());
    }

    public static final Repository getRepository(Lazy<Repository> lazy) {
        return lazy.getValue();
    }

    public static final HttpClient getHttpClient(Lazy<HttpClient> lazy) {
        return lazy.getValue();
    }

    public static final UserPreferences getPreferences(Lazy<UserPreferences> lazy) {
        return lazy.getValue();
    }

    /**
     * Resolves every dependency through the globally started Koin instance, so Koin must be
     * running before this worker executes.
     */
    @Override
    public Koin getKoin() {
        return GlobalContext.get().getKoin();
    }

}
