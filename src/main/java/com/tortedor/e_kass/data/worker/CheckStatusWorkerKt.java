/*
 * Builds and enqueues a single CheckStatusWorker request and returns a LiveData that tracks it by
 * id. The input carries only the uuid, and the request runs only on a connected network. The
 * worker's retry result is then spaced by a linear backoff.
 */
package com.tortedor.e_kass.data.worker;

import androidx.lifecycle.LiveData;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CheckStatusWorkerKt {

    /**
     * Enqueues one CheckStatusWorker request for uuid and returns the LiveData of its WorkInfo.
     */
    @NotNull
    public static final LiveData<WorkInfo> checkStatus(
            @NotNull WorkManager workManager,
            @NotNull String uuid
    ) {
        Map<String, Object> values = new HashMap();
        // This key must equal CheckStatusWorker's EXTRAS_UUID, since the worker reads the uuid
        // only from there.
        values.put(
                "extras_uuid",
                uuid
        );
        Data data = new Data.Builder().putAll(values).build();
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // The first run waits 300 ms. Each retry then waits a linearly growing delay based on the
        // 500 ms step.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(CheckStatusWorker.class)
                .setConstraints(constraints)
                .setInputData(data)
                .setInitialDelay(300L, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 500L, TimeUnit.MILLISECONDS)
                .build();
        workManager.enqueue(workRequest);
        // Observers get the WorkInfo for this exact request. Its output data holds extras_state
        // and extras_invoice_state on success, or extras_failure on failure.
        return workManager.getWorkInfoByIdLiveData(workRequest.getId());
    }
}
