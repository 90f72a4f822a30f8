package com.tortedor.e_kass.data.worker;

import androidx.lifecycle.LiveData;

import f.b0.a;
import f.b0.d;
import f.b0.f_2;
import f.b0.n;
import f.b0.o;
import f.b0.p;
import f.b0.v;
import f.b0.w;
import f.b0.x;
import f.b0.z.g_2;
import f.b0.z.k_2;
import f.b0.z.l_2;
import f.b0.z.s.q;
import f.b0.z.s.r;
import f.b0.z.s.s;
import f.r.y.b;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class CheckStatusWorkerKt {

    /**
     * Enqueues one CheckStatusWorker request for uuid. It returns LiveData fed from the workspec
     * rows for that request's id, giving id, state, output and run_attempt_count.
     */
    @NotNull
    public static final LiveData<v> checkStatus(
            @NotNull w workManager,
            @NotNull String uuid
    ) {
        Map<String, Object> values = new HashMap();
        // This key must equal CheckStatusWorker.EXTRAS_UUID, because the worker reads the uuid
        // back under it.
        values.put(
                "extras_uuid",
                uuid
        );
        f_2 data = new f_2(values);
        f_2.i(data);
        d.a constraintsBuilder = new d.a();
        constraintsBuilder.c = o.CONNECTED;
        d constraints = new d(constraintsBuilder);
        x.a requestBuilder = new p.a(CheckStatusWorker.class);
        f.b0.z.s.p workSpec = requestBuilder.c;
        workSpec.j = constraints;
        workSpec.e = data;
        // 300 ms is far below the overflow bound checked next, so this check never throws for this
        // value.
        workSpec.g_4 = TimeUnit.MILLISECONDS.toMillis(300L);
        // the initial delay added to the current time must not overflow
        long maxInitialDelay = Long.MAX_VALUE - System.currentTimeMillis();
        if (maxInitialDelay <= workSpec.g_4) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        requestBuilder.a = true;
        workSpec.l = a.LINEAR;
        // the backoff delay is clamped to the allowed range
        long backoffDelay = TimeUnit.MILLISECONDS.toMillis(500L);
        if (backoffDelay > 18000000L) {
            n.c().f(f.b0.z.s.p.s, "Backoff delay duration exceeds maximum value");
            backoffDelay = 18000000L;
        }
        if (backoffDelay < 10000L) {
            n.c().f(f.b0.z.s.p.s, "Backoff delay duration less than minimum value");
            backoffDelay = 10000L;
        }
        workSpec.m = backoffDelay;
        x builtRequest = requestBuilder.a();
        p workRequest = (p) builtRequest;
        List requests = Collections.singletonList(workRequest);
        l_2 workManagerImpl = (l_2) workManager;
        // requests is a singleton list and never empty, so the final throw is not reached from
        // here.
        if (!requests.isEmpty()) {
            new g_2(workManagerImpl, requests).a();
            UUID requestId = workRequest.a;
            k_2 mapper = new k_2(workManagerImpl);
            q workSpecDao = workManagerImpl.c.j();
            List<String> ids = Collections.singletonList(requestId.toString());
            s workSpecDaoImpl = (s) workSpecDao;
            // One placeholder per id. With a single id, size is 1 and binding starts at index 1.
            StringBuilder sb = g.a.a.a.a.m("SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (");
            int size = ids.size();
            b.a(sb, size);
            sb.append(")");
            f.r.s query = f.r.s.i(sb.toString(), 0 + size);
            int index = 1;
            for (String id : ids) {
                if (id == null) {
                    query.bindNull(index);
                } else {
                    query.bindString(index, id);
                }
                index++;
            }
            LiveData source = workSpecDaoImpl.a.getInvalidationTracker().b(new String[]{"WorkTag", "WorkProgress", "workspec"}, true, new r(workSpecDaoImpl, query));
            f.b0.z.t.t.a taskExecutor = workManagerImpl.d;
            Object lock = new Object();
            f.n.q result = new f.n.q<>();
            f.b0.z.t.f_2 observer = new f.b0.z.t.f_2(taskExecutor, lock, mapper, result);
            f.n.q.a mediatorSource = new f.n.q.a<>(source, observer);
            f.n.q.a existing = (f.n.q.a) result.k.d(source, mediatorSource);
            // Registering the same observer again is accepted. A different observer for the same
            // source throws below.
            if (existing == null || existing.b == observer) {
                if (existing == null && result.e()) {
                    mediatorSource.a.g(mediatorSource);
                }
                return result;
            }
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        throw new IllegalArgumentException("beginWith needs at least one OneTimeWorkRequest.");
    }
}
