package com.tortedor.e_kass.data.db.dao;

import androidx.lifecycle.LiveData;

import com.tortedor.e_kass.data.db.entity.Operation;

import java.util.List;

public interface OperationDao {
    LiveData<List<Operation>> getOperations(long userId);

    long insert(Operation operation);

    /**
     * Writes all seven columns of the row whose operationId matches. A null argument stores NULL;
     * it does not keep the old value.
     */
    void update(String permaLink,
                String state,
                String uuid,
                String kind,
                String invoiceProvider,
                String invoiceLink,
                String invoiceStatus,
                String operationId);

    /**
     * Matches rows by uuid, not operationId, so every row sharing that uuid changes.
     */
    void updateState(String state, String invoiceStatus, String uuid);

    // UUIDs of the user's operations in the given state that were created within the last 15 minutes
    List<String> getWaitedOperations(String state, long userId);
}
