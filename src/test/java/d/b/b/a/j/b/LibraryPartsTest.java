package d.b.b.a.j.b;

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

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.common.api.Status;

import d.b.b.a.e.m.d0;
import d.b.b.a.e.m.f0;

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

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return (T) creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void signInParcelablesComeBackWithTheirFields() {
        b_2 result = roundTrip(new b_2(2, 0, new Intent("resolve")), b_2.CREATOR);
        assertEquals(2, result.e);
        assertEquals(0, result.f);
        assertEquals("resolve", result.g.getAction());
        assertSame(Status.e, result.b());
        b_2 failed = roundTrip(new b_2(2, 4, null), b_2.CREATOR);
        assertEquals(4, failed.f);
        assertNull(failed.g);
        assertSame(Status.g, failed.b());

        h scopes = roundTrip(new h(Arrays.asList("email", "profile"), "token"), h.CREATOR);
        assertEquals(Arrays.asList("email", "profile"), scopes.e);
        assertEquals("token", scopes.f);
        assertSame(Status.e, scopes.b());
        h noToken = roundTrip(new h(Collections.singletonList("email"), null), h.CREATOR);
        assertNull(noToken.f);
        assertSame(Status.g, noToken.b());

        j response = roundTrip(new j(1, new d0(3)), j.CREATOR);
        assertEquals(1, response.e);
        assertEquals(3, response.f.e);

        l request = roundTrip(new l(1, new d.b.b.a.e.b_2(5), new f0(6)), l.CREATOR);
        assertEquals(1, request.e);
        assertEquals(5, request.f.e);
        assertEquals(6, request.g.e);
    }

    @Test
    public void mainThreadExecutorsRunOnTheMainThread() throws InterruptedException {
        List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        Runnable record = () -> threads.add(Thread.currentThread());
        Thread poster = new Thread(() -> {
            new d.b.b.a.k.y().execute(record);
            new c.t.x.t.t.b_2(Runnable::run).c.execute(record);
        });
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Looper.getMainLooper().getThread(), Looper.getMainLooper().getThread()), threads);
    }

    @Test
    public void serialExecutorRunsTasksInOrderOneAtATime() throws InterruptedException {
        ExecutorService pool = Executors.newFixedThreadPool(4);
        c.t.x.t.t.b_2 taskExecutor = new c.t.x.t.t.b_2(pool);
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        AtomicInteger running = new AtomicInteger();
        AtomicInteger overlaps = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(20);
        for (int task = 0; task < 20; task++) {
            final int number = task;
            taskExecutor.a.execute(() -> {
                if (running.incrementAndGet() > 1) {
                    overlaps.incrementAndGet();
                }
                order.add(number);
                Thread.yield();
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        pool.shutdown();
        List<Integer> expected = new ArrayList<>();
        for (int task = 0; task < 20; task++) {
            expected.add(task);
        }
        assertEquals(expected, order);
        assertEquals(0, overlaps.get());
    }

    @Test
    public void constraintTrackingRunnableRetriesOrHandsTheFutureOn() throws Exception {
        ConstraintTrackingWorker changed = new ConstraintTrackingWorker();
        changed.m = true;
        d.b.c.a.a.a inner = new d.b.c.a.a.a();
        new c.t.x.u.a(changed, inner).run();
        assertSame(ConstraintTrackingWorker.RETRY, changed.n.get(1, TimeUnit.SECONDS));

        ConstraintTrackingWorker unchanged = new ConstraintTrackingWorker();
        new c.t.x.u.a(unchanged, inner).run();
        assertFalse(unchanged.n.isDone());
        inner.set("success");
        assertEquals("success", unchanged.n.get(1, TimeUnit.SECONDS));
    }
}
