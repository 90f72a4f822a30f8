package com.tortedor.e_kass.data.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.data.repository.Repository;
import app.data.repository.UserPreferences;

import com.tortedor.e_kass.data.api.HttpClient;
import com.tortedor.e_kass.data.api.WorkerApi;
import com.tortedor.e_kass.data.dto.CheckStatusDto;
import com.tortedor.e_kass.data.dto.InvoicePayloadDto;

import f.b0.f_2;
import f.w.x;

import h.r.c.i_2;

import java.util.HashMap;
import java.util.Map;

import k.a.b.e_2;

import l.o;

@SuppressWarnings("ConstantConditions")
public final class CheckStatusWorker extends Worker implements e_2 {

    private static String EXTRAS_UUID = "extras_uuid";
    private static String EXTRAS_STATE = "extras_state";
    private static String EXTRAS_INVOICE_STATE = "extras_invoice_state";
    private static String EXTRAS_FAILURE = "extras_failure";

    public CheckStatusWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.a doWork() {
        final Repository repository = doWork$lambda_0(x.a0(
                new CheckStatusWorker$doWork$$inlined$inject$default$1(getKoin().b, null, null)));
        final String uuid = getInputData().h(EXTRAS_UUID);
        final String storeId;
        if (repository.store != null) {
            storeId = repository.store.storeId();
        } else {
            // With no store the id becomes empty, so isNotEmpty is false and no request is made.
            storeId = "";
        }

        final String _uuid = uuid != null ? uuid : "";
        final String _store = storeId != null ? storeId : "";
        // The uuid and the store id must both be non-empty before any network call. Otherwise the
        // work ends through getError, possibly with an empty uuid.
        final boolean isNotEmpty = _uuid.length() > 0 && _store.length() > 0;

        if (isNotEmpty) {
            final HttpClient client = doWork$lambda_1(x.a0(new CheckStatusWorker$doWork$$inlined$inject$default$2(getKoin().b, null, null)));
            final WorkerApi workerApi = client.createService(WorkerApi.class);
            final UserPreferences preferences = doWork$lambda_2(x.a0(new CheckStatusWorker$doWork$$inlined$inject$default$3(getKoin().b, null, null)));
            final o response = workerApi
                    .checkStatusAsync(preferences.getToken(), _store, _uuid)
                    .C();

            if (response.a()) {
                final CheckStatusDto dto = (CheckStatusDto) response.b;

                if (dto != null) {
                    final String status = dto.getStatus();
                    final InvoicePayloadDto invoice = dto.getInvoicePayload();
                    final String invoice_status = invoice != null ? invoice.getStatus() : null;
                    final String invoiceStatus = invoice_status != null ? invoice_status : "";

                    // Order matters: the done/fail branches run before the wait branches. A retry
                    // is returned only when none of them applies.
                    if (i_2.a(invoiceStatus, "done") || i_2.a(invoiceStatus, "fail") || i_2.a(status, "fail")) {
                        return getSuccess(_uuid, status, invoiceStatus);
                    } else if ((i_2.a(status, "done") && i_2.a(invoiceStatus, "done")) ||
                            (i_2.a(status, "done") && invoiceStatus.length() == 0)) {
                        return getSuccess(_uuid, status, invoiceStatus);
                    } else if (i_2.a(invoiceStatus, "wait")) {
                        final ListenableWorker.a.b retry = new ListenableWorker.a.b();
                        return retry;
                    } else if (i_2.a(status, "wait")) {
                        final ListenableWorker.a.b retry = new ListenableWorker.a.b();
                        return retry;
                    }
                }
            }
        }

        // This is reached for an empty uuid or store, an unsuccessful response, a null body, or
        // any status combination not handled above.
        return getError(_uuid);
    }

    /**
     * The failure output holds only the uuid and EXTRAS_FAILURE set to "fail". It has no state
     * keys.
     */
    private ListenableWorker.a getError(final String uuid) {
        final Map<String, Object> values = new HashMap();
        values.put(EXTRAS_UUID, uuid);
        values.put(EXTRAS_FAILURE, "fail");
        final f_2 data = new f_2(values);
        f_2.i(data);
        final ListenableWorker.a.a_2 failure = new ListenableWorker.a.a_2(data);
        return failure;
    }

    /**
     * state may be null when the response had no status. invoiceState is never null, because a
     * missing invoice status arrives as "".
     */
    private ListenableWorker.a getSuccess(
            final String uuid,
            final String state,
            final String invoiceState
    ) {
        final Map<String, Object> values = new HashMap();
        values.put(EXTRAS_UUID, uuid);
        values.put(EXTRAS_STATE, state);
        values.put(EXTRAS_INVOICE_STATE, invoiceState);
        final f_2 data = new f_2(values);
        f_2.i(data);
        final ListenableWorker.a.c success = new ListenableWorker.a.c(data);
        return success;
    }

    public static final Repository doWork$lambda_0(h.c<Repository> lazy) {
        return lazy.getValue();
    }

    public static final HttpClient doWork$lambda_1(h.c<HttpClient> lazy) {
        return lazy.getValue();
    }

    public static final UserPreferences doWork$lambda_2(h.c<UserPreferences> lazy) {
        return lazy.getValue();
    }

    @Override
    public k.a.b.a getKoin() {
        return x.F();
    }

}
