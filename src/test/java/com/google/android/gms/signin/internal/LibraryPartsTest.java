/*
 * Robolectric tests for the library classes. Each sign-in parcelable is written, read back through
 * its CREATOR and checked field by field. The two main-thread executors are checked to run tasks
 * on the main looper's thread, the serial executor is checked for order and no overlap, and
 * InnerFutureListener is checked for both of its outcomes.
 */
package com.google.android.gms.signin.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.InnerFutureListener;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.tasks.MainThreadExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first commit's library parts, through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    /**
     * Writes value into a fresh Parcel and reads it back with creator; the parcel is recycled even
     * when reading throws.
     */
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position at the end, so it must be rewound before the creator
            // reads.
            parcel.setDataPosition(0);
            return (T) creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void signInParcelablesComeBackWithTheirFields() {
        AuthAccountResult result = roundTrip(new AuthAccountResult(2, 0, new Intent("resolve")), AuthAccountResult.CREATOR);
        assertEquals(2, result.versionCode);
        assertEquals(0, result.connectionResultCode);
        assertEquals("resolve", result.rawAuthResolutionIntent.getAction());
        assertSame(Status.RESULT_SUCCESS, result.getStatus());
        // With code 4 and no Intent, the Intent is omitted, so it comes back null and the status
        // becomes an error.
        AuthAccountResult failed = roundTrip(new AuthAccountResult(2, 4, null), AuthAccountResult.CREATOR);
        assertEquals(4, failed.connectionResultCode);
        assertNull(failed.rawAuthResolutionIntent);
        assertSame(Status.RESULT_INTERNAL_ERROR, failed.getStatus());

        GrantedScopesResult scopes = roundTrip(new GrantedScopesResult(Arrays.asList("email", "profile"), "token"), GrantedScopesResult.CREATOR);
        assertEquals(Arrays.asList("email", "profile"), scopes.grantedScopes);
        assertEquals("token", scopes.token);
        assertSame(Status.RESULT_SUCCESS, scopes.getStatus());
        // A null token survives the round trip as null and turns the status into an internal
        // error.
        GrantedScopesResult noToken = roundTrip(new GrantedScopesResult(Collections.singletonList("email"), null), GrantedScopesResult.CREATOR);
        assertNull(noToken.token);
        assertSame(Status.RESULT_INTERNAL_ERROR, noToken.getStatus());

        SignInRequest response = roundTrip(new SignInRequest(1, new ResolveAccountRequest(3)), SignInRequest.CREATOR);
        assertEquals(1, response.versionCode);
        assertEquals(3, response.resolveAccountRequest.versionCode);

        // Nested parcelables come back through their own creators, so their fields are checked
        // directly.
        SignInResponse request = roundTrip(new SignInResponse(1, new ConnectionResult(5), new ResolveAccountResponse(6)), SignInResponse.CREATOR);
        assertEquals(1, request.versionCode);
        assertEquals(5, request.connectionResult.getErrorCode());
        assertEquals(6, request.resolveAccountResponse.versionCode);
    }

    @Test
    public void mainThreadExecutorsRunOnTheMainThread() throws InterruptedException {
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        Runnable record = () -> threads.add(Thread.currentThread());
        // Posting happens from a separate thread, so the test shows the tasks move to the main
        // thread rather than running where they were posted.
        Thread poster = new Thread(() -> {
            new MainThreadExecutor().execute(record);
            // Only mainThreadExecutor is exercised here; the executor passed to the constructor
            // does not take part.
            new WorkManagerTaskExecutor(Runnable::run).mainThreadExecutor.execute(record);
        });
        poster.start();
        poster.join();
        // Idling the main looper runs both queued tasks, each on the main looper's thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread(), Looper.getMainLooper().getThread()), threads);
    }

    @Test
    public void serialExecutorRunsTasksInOrderOneAtATime() throws InterruptedException {
        // Four pool threads could run tasks side by side, so any order or no-overlap guarantee
        // seen here comes from the SerialExecutor, not from a single-threaded pool.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        WorkManagerTaskExecutor taskExecutor = new WorkManagerTaskExecutor(pool);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        AtomicInteger overlaps = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(20);
        for (int task = 0; task < 20; task++) {
            final int number = task;
            taskExecutor.backgroundExecutor.execute(() -> {
                // running counts tasks in progress; a value above 1 means two tasks overlapped.
                if (running.incrementAndGet() > 1) {
                    overlaps.incrementAndGet();
                }
                order.add(number);
                // Yielding mid-task gives another queued task a chance to start, which makes an
                // overlap likelier to show if tasks were not serialized.
                Thread.yield();
                running.decrementAndGet();
                done.countDown();
            });
        }
        // Waits up to 5 seconds for all 20 tasks, so a stall fails the test instead of hanging it.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        pool.shutdown();
        List<Integer> expected = new ArrayList<>();
        for (int task = 0; task < 20; task++) {
            expected.add(task);
        }
        // The expected order is 0 to 19, the submission order.
        assertEquals(expected, order);
        assertEquals(0, overlaps.get());
    }

    @Test
    public void innerFutureListenerRetriesOrHandsTheFutureOn() throws Exception {
        ConstraintTrackingWorker changed = new ConstraintTrackingWorker();
        // Marking the constraints unmet makes run take the retry branch.
        changed.areConstraintsUnmet = true;
        SettableFuture inner = new SettableFuture();
        new InnerFutureListener(changed, inner).run();
        // The retry branch completes the worker's future with RETRY at once, without touching
        // inner.
        assertSame(ConstraintTrackingWorker.RETRY, changed.future.get(1, TimeUnit.SECONDS));

        ConstraintTrackingWorker unchanged = new ConstraintTrackingWorker();
        // The same still-pending inner future is reused, since the retry branch above left it
        // alone.
        new InnerFutureListener(unchanged, inner).run();
        // Handing on the inner future does not complete the worker's future until inner itself is
        // set.
        assertFalse(unchanged.future.isDone());
        inner.set("success");
        assertEquals("success", unchanged.future.get(1, TimeUnit.SECONDS));
    }
}
