/*
 * Bundles several unrelated helpers in one class: each constructor fills the four Object fields
 * with its own set of types, and each instance method casts those fields back to the types one
 * particular constructor stored, so a method works only on an instance built by the matching
 * constructor. The OSLogger constructor pairs with submitTask, startPendingTasks, onTaskRan and
 * isExecutorAvailable, which queue tasks until a single-thread executor is started. The int
 * constructor pairs with filterNotCached and selectWeighted for case 3 and with visitDependency
 * otherwise. Other constructors back the WorkManager TaskExecutor methods, the Provider get(), the
 * pager accessibility actions, or simply hold values.
 */
package app.holder;

import app.emoji.MetadataTable;
import app.endpoint.ServiceEndpoint;
import app.flat.GlyphEntry;
import app.glyph.GlyphMetadata;
import app.glyph.GlyphNode;
import app.pager.PageScrollCommand;
import app.sort.SortComparator;
import app.taskexec.MainThreadExecutor;

import pool.ObjectPool;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.media3.common.TrackGroup;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.collect.Iterables;

import com.iab.omid.library.vungle.adsession.CreativeType;
import com.iab.omid.library.vungle.adsession.ImpressionType;
import com.iab.omid.library.vungle.adsession.Owner;
import com.onesignal.OSLogger;
import com.onesignal.OneSignal;
import com.onesignal.OneSignalInternals;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public class TaskHelper implements TaskExecutor, Provider<Object> {
    /**
     * Not final, unlike the other three fields, because startPendingTasks replaces it; the
     * OSLogger constructor leaves it null, which submitTask and isExecutorAvailable read as no
     * executor started yet.
     */
    public Object executor;
    public final Object helper;
    public final Object primary;
    public final Object secondary;

    public TaskHelper(CreativeType creativeType, ImpressionType impressionType, Owner owner, Owner owner2) {
        this.executor = creativeType;
        this.helper = impressionType;
        this.primary = owner;
        this.secondary = owner2;
    }

    /**
     * The first Owner must not be NONE, and when it is NATIVE neither type may be
     * DEFINED_BY_JAVASCRIPT; the second Owner is stored unchecked. Example: DEFINED_BY_JAVASCRIPT
     * with a NATIVE first owner throws, while the same type with any first owner other than NATIVE
     * or NONE passes.
     */
    public static TaskHelper createConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner owner, Owner owner2) {
        if (owner == Owner.NONE) {
            throw new IllegalArgumentException("Impression owner is none");
        } else if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        } else if (impressionType == ImpressionType.DEFINED_BY_JAVASCRIPT && owner == Owner.NATIVE) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        return new TaskHelper(creativeType, impressionType, owner, owner2);
    }

    // Drops every entry whose stored time is not after the given time.
    public static void removeExpired(long now, HashMap expiries) {
        // Keys are collected first and removed in a second pass, since removing from the map while
        // iterating its entry set would throw ConcurrentModificationException. Example: now 100
        // with a→100 and b→150 removes a and keeps b.
        ArrayList expiredKeys = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) expiries.entrySet()) {
            if (((Long) entry.getValue()).longValue() <= now) {
                expiredKeys.add(entry.getKey());
            }
        }
        for (int i = 0; i < expiredKeys.size(); i++) {
            expiries.remove(expiredKeys.get(i));
        }
    }

    public void submitTask(Runnable runnable) {
        PendingTask pendingTask = new PendingTask();
        pendingTask.controller = this;
        pendingTask.innerTask = runnable;
        // Locking on the queue makes numbering and the choice between queueing and submitting
        // atomic against startPendingTasks, which takes the same lock, so no task can land in the
        // queue after it has been drained.
        synchronized (this.primary) {
            // The counter starts at 0 and rises by one per call under the lock, so IDs begin at 1
            // and the latest ID belongs to the most recently submitted task, which onTaskRan
            // compares against.
            pendingTask.taskId = ((AtomicLong) this.secondary).incrementAndGet();
            // Before startPendingTasks has created an executor, tasks wait in the queue in
            // submission order.
            if (this.executor == null) {
                ((OSLogger) this.helper).debug("Adding a task to the pending queue with ID: " + pendingTask.taskId);
                ((LinkedBlockingQueue) this.primary).add(pendingTask);
            } else if (!((ExecutorService) this.executor).isShutdown()) {
                ((OSLogger) this.helper).debug("Executor is still running, add to the executor with ID: " + pendingTask.taskId);
                // If the executor refuses the task, it runs at once on the calling thread while
                // the lock is still held.
                try {
                    ((ExecutorService) this.executor).submit(pendingTask);
                } catch (RejectedExecutionException e) {
                    ((OSLogger) this.helper).info("Executor is shutdown, running task manually with ID: " + pendingTask.taskId);
                    pendingTask.run();
                    e.printStackTrace();
                }
            }
        }
    }

    public ArrayList filterNotCached(List list) {
        // primary maps service locations and secondary maps priorities to expiry times read as
        // elapsedRealtime deadlines; both are purged before the check so expired entries no longer
        // exclude anything.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap cachedLocations = (HashMap) this.primary;
        removeExpired(elapsedRealtime, cachedLocations);
        HashMap cachedPriorities = (HashMap) this.secondary;
        removeExpired(elapsedRealtime, cachedPriorities);
        ArrayList kept = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            ServiceEndpoint endpoint = (ServiceEndpoint) list.get(i);
            // An endpoint is dropped if either its location or its priority is still cached;
            // surviving endpoints keep their input order.
            if (!cachedLocations.containsKey(endpoint.serviceLocation) && !cachedPriorities.containsKey(endpoint.priority)) {
                kept.add(endpoint);
            }
        }
        return kept;
    }

    /**
     * Depth-first post-order: the dependencies found in secondary are appended to sorted before
     * node, giving a topological order. onPath holds only the nodes on the current path, so
     * meeting one again means a cycle. A node already in sorted is skipped.
     */
    public void visitDependency(Object node, ArrayList<Object> sorted, HashSet<Object> onPath) {
        if (!sorted.contains(node)) {
            if (!onPath.contains(node)) {
                onPath.add(node);
                // secondary maps each node to its dependency list; a node with no entry is treated
                // as a leaf.
                ArrayList dependencies = (ArrayList) ((SimpleArrayMap) this.secondary).get(node);
                if (dependencies != null) {
                    int size = dependencies.size();
                    for (int i = 0; i < size; i++) {
                        visitDependency(dependencies.get(i), sorted, onPath);
                    }
                }
                // Leaving the path before adding to sorted lets shared dependencies be reached
                // again without a false cycle: with A→[B,C], B→[D], C→[D], visiting A yields D, B,
                // C, A, and the second visit to D stops at the sorted check.
                onPath.remove(node);
                sorted.add(node);
                return;
            }
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
    }

    /**
     * primary is the serial executor built by the ExecutorService constructor; executeOnTaskThread
     * routes through here.
     */
    public void runOnExecutor(Runnable runnable) {
        ((SerialExecutorImpl) this.primary).execute(runnable);
    }

    // Picks one endpoint of the leading priority group at random by weight and remembers the pick for that group.
    public ServiceEndpoint selectWeighted(List list) {
        ArrayList candidates = filterNotCached(list);
        // With zero or one candidate there is nothing to weigh, so the result is that candidate or
        // null.
        if (candidates.size() < 2) {
            return (ServiceEndpoint) Iterables.getFirst(candidates, null);
        }
        Collections.sort(candidates, new SortComparator(1));
        // The leading run of candidates sharing the first entry's priority forms the group; the
        // loop stops at the first different priority, and if all share it the loop simply ends.
        int firstPriority = ((ServiceEndpoint) candidates.get(0)).priority;
        ArrayList group = new ArrayList();
        for (int i = 0; i < candidates.size(); i++) {
            ServiceEndpoint endpoint = (ServiceEndpoint) candidates.get(i);
            if (firstPriority == endpoint.priority) {
                // The group key records location and weight of each member, so a cached pick is
                // reused only while the same members with the same weights lead the list.
                group.add(new Pair(endpoint.serviceLocation, endpoint.weight));
            } else {
                // A group of one followed by other priorities is returned at once, without drawing
                // or touching the pick cache.
                if (group.size() == 1) {
                    return (ServiceEndpoint) candidates.get(0);
                }
                break;
            }
        }
        // executor maps each group key to the endpoint once picked, so later calls with the same
        // leading group return that endpoint instead of drawing again.
        HashMap picks = (HashMap) this.executor;
        ServiceEndpoint selected = (ServiceEndpoint) picks.get(group);
        if (selected == null) {
            // The group occupies the first group.size() entries of the sorted list.
            List subList = candidates.subList(0, group.size());
            int totalWeight = 0;
            for (int i = 0; i < subList.size(); i++) {
                totalWeight += ((ServiceEndpoint) subList.get(i)).weight;
            }
            // Random.nextInt throws IllegalArgumentException unless the weights sum to a positive
            // value. The draw lies in 0 to totalWeight-1 and the first entry whose running sum
            // exceeds it wins: weights 3 and 1 give draws 0 to 2 to the first entry and 3 to the
            // second.
            int nextInt = ((Random) this.helper).nextInt(totalWeight);
            int weightSum = 0;
            int index = 0;
            while (true) {
                if (index >= subList.size()) {
                    // Reached only if the running sum never passes the draw; the last entry is
                    // taken then.
                    selected = (ServiceEndpoint) Iterables.getLast(subList);
                    break;
                }
                selected = (ServiceEndpoint) subList.get(index);
                weightSum += selected.weight;
                if (nextInt < weightSum) {
                    break;
                }
                index++;
            }
            picks.put(group, selected);
        }
        return selected;
    }

    @Override
    public Object get() {
        // All four providers are resolved on every call and handed to the factory, so each call
        // builds a new WorkInitializer from fresh values.
        Executor taskExecutor = (Executor) ((Provider) this.primary).get();
        EventStore eventStorage = (EventStore) ((Provider) this.secondary).get();
        WorkScheduler uploadScheduler = (WorkScheduler) ((Provider) this.executor).get();
        SynchronizationGuard lockGuard = (SynchronizationGuard) ((Provider) this.helper).get();
        return WorkInitializer_Factory.newInstance(taskExecutor, eventStorage, uploadScheduler, lockGuard);
    }

    @Override
    public Executor getMainThreadExecutor() {
        // Set by the ExecutorService constructor to a MainThreadExecutor bound to this instance;
        // that constructor also stores a main-looper Handler in executor.
        return (Executor) this.helper;
    }

    @Override
    public SerialExecutor getSerialTaskExecutor() {
        return (SerialExecutor) this.primary;
    }

    @Override
    public CoroutineDispatcher getTaskCoroutineDispatcher() {
        // A coroutine dispatcher built over the same serial executor that getSerialTaskExecutor
        // returns, so coroutine work is dispatched through that executor too.
        return (CoroutineDispatcher) this.secondary;
    }

    @Override
    public void executeOnTaskThread(Runnable runnable) {
        runOnExecutor(runnable);
    }

    // Shuts the pending executor down once the last queued task has run.
    public void onTaskRan(long taskId) {
        // Compares with the latest ID handed out, not with a count of finished tasks: if tasks
        // were submitted after taskId the counter has moved on and nothing is shut down. shutdown
        // lets tasks already submitted finish.
        if (((AtomicLong) this.secondary).get() == taskId) {
            OneSignalInternals.log(OneSignal.LOG_LEVEL.INFO, "Last Pending Task has ran, shutting down", null);
            ((ExecutorService) this.executor).shutdown();
        }
    }

    public boolean isExecutorAvailable() {
        if (Thread.currentThread().getName().contains("OS_PENDING_EXECUTOR_")) {
            return false;
        }
        // Without an executor the answer depends on OneSignal init alone: false once done, true before.
        if (OneSignalInternals.isInitDone() && this.executor == null) {
            return false;
        }
        if (!OneSignalInternals.isInitDone() && this.executor == null) {
            return true;
        }
        // With an executor present, availability lasts until it is shut down, whatever the init
        // state.
        return !((ExecutorService) this.executor).isShutdown();
    }

    public void startPendingTasks() {
        // Holding the same lock as submitTask makes draining and installing the executor one step,
        // so tasks queued earlier reach the executor in queue order and later ones are submitted
        // directly.
        synchronized (this.primary) {
            OneSignalInternals.log(OneSignal.LOG_LEVEL.DEBUG,
                    "startPendingTasks with task queue quantity: " + ((LinkedBlockingQueue) this.primary).size(), null);
            // An empty queue leaves executor as it was, so with no executor yet later submitTask
            // calls keep queueing; each call that finds tasks creates a fresh single-thread
            // executor and replaces the reference to any earlier one.
            if (!((LinkedBlockingQueue) this.primary).isEmpty()) {
                this.executor = Executors.newSingleThreadExecutor(new PendingThreadFactory());
                while (!((LinkedBlockingQueue) this.primary).isEmpty()) {
                    ((ExecutorService) this.executor).submit((Runnable) ((LinkedBlockingQueue) this.primary).poll());
                }
            }
        }
    }

    public void updateAccessibilityActions() {
        int nextAction;
        ViewPager2 viewPager2 = (ViewPager2) this.helper;
        int rtl = 0;
        // All four page actions are cleared first so actions from a previous position, orientation
        // or direction never linger; only those valid now are added back.
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageLeft);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageRight);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageUp);
        ViewCompat.removeAccessibilityAction(viewPager2, android.R.id.accessibilityActionPageDown);
        if (viewPager2.getAdapter() != null) {
            int itemCount = viewPager2.getAdapter().getItemCount();
            // No adapter, zero items or disabled user input leave the pager with none of the four
            // actions.
            if (itemCount != 0 && viewPager2.isUserInputEnabled()) {
                // A vertical pager gets page up and page down.
                if (viewPager2.getOrientation() != ViewPager2.ORIENTATION_HORIZONTAL) {
                    // Example with 3 items: index 0 gets only page down (primary), index 2 only
                    // page up (secondary), index 1 both.
                    if (viewPager2.getCurrentItem() < itemCount - 1) {
                        ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, null), null, (PageScrollCommand) this.primary);
                    }
                    if (viewPager2.getCurrentItem() > 0) {
                        ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, null), null, (PageScrollCommand) this.secondary);
                        return;
                    }
                    return;
                }
                // Right-to-left swaps left and right: primary is then bound to page left and
                // secondary to page right.
                if (viewPager2.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    rtl = 1;
                }
                int previousAction = android.R.id.accessibilityActionPageLeft;
                if (rtl != 0) {
                    nextAction = android.R.id.accessibilityActionPageLeft;
                } else {
                    nextAction = android.R.id.accessibilityActionPageRight;
                }
                if (rtl != 0) {
                    previousAction = android.R.id.accessibilityActionPageRight;
                }
                // primary is offered only while the current item is below the last index, and
                // secondary only while it is above 0.
                if (viewPager2.getCurrentItem() < itemCount - 1) {
                    ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(nextAction, null), null, (PageScrollCommand) this.primary);
                }
                if (viewPager2.getCurrentItem() > 0) {
                    ViewCompat.replaceAccessibilityAction(viewPager2, new AccessibilityActionCompat(previousAction, null), null, (PageScrollCommand) this.secondary);
                }
            }
        }
    }

    /**
     * Case 3 sets up weighted selection: executor caches picks per group, helper is the random
     * source, and primary and secondary are the location and priority expiry maps. Any other value
     * sets up the dependency sort, with secondary as its node-to-dependencies map.
     */
    public TaskHelper(int kind) {
        switch (kind) {
            case 3:
                Random random = new Random();
                this.executor = new HashMap();
                this.helper = random;
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            default:
                this.primary = new ObjectPool(10);
                this.secondary = new SimpleArrayMap(0);
                this.executor = new ArrayList();
                this.helper = new HashSet();
                return;
        }
    }

    /**
     * executor stays null so submitTask queues tasks in primary until startPendingTasks runs;
     * secondary is the task ID counter, starting at 0.
     */
    public TaskHelper(OSLogger logger) {
        this.primary = new LinkedBlockingQueue();
        this.secondary = new AtomicLong();
        this.helper = logger;
    }

    /**
     * Every helper built here wraps the same database instance.
     */
    public TaskHelper(WorkDatabase_Impl database) {
        this.primary = database;
        this.secondary = new InsertAdapter(database, 4);
        this.executor = new SqlStatement(database, 2);
        this.helper = new SqlStatement(database, 3);
    }

    /**
     * Fields are filled in the order get() reads them for the factory: executor provider, event
     * store, scheduler, guard.
     */
    public TaskHelper(Provider executorProvider, Provider eventStoreProvider, Provider schedulerProvider, Provider guardProvider) {
        this.primary = executorProvider;
        this.secondary = eventStoreProvider;
        this.executor = schedulerProvider;
        this.helper = guardProvider;
    }

    /**
     * secondary is derived from primary, so primary must be assigned first; both run on the given
     * service.
     */
    public TaskHelper(ExecutorService executorService) {
        this.executor = new Handler(Looper.getMainLooper());
        this.helper = new MainThreadExecutor(this, 0);
        this.primary = new SerialExecutorImpl(executorService);
        this.secondary = ExecutorsKt.from((Executor) this.primary);
    }

    /**
     * primary and secondary are the two page-scroll commands that updateAccessibilityActions
     * binds, each holding this instance.
     */
    public TaskHelper(ViewPager2 viewPager2) {
        this.helper = viewPager2;
        this.primary = new PageScrollCommand(this, 0);
        this.secondary = new PageScrollCommand(this, 1);
    }

    public TaskHelper(Typeface typeface, MetadataTable metadataTable) {
        int listLength;
        boolean valid;
        this.helper = typeface;
        this.primary = metadataTable;
        this.executor = new GlyphNode(1024);
        // Field 6 absent (offset 0) means an empty list; otherwise the int at start is a relative
        // offset to the list, whose first int is its length.
        int offset = metadataTable.fieldOffset(6);
        if (offset != 0) {
            int start = offset + metadataTable.position;
            listLength = ((ByteBuffer) metadataTable.buffer).getInt(((ByteBuffer) metadataTable.buffer).getInt(start) + start);
        } else {
            listLength = 0;
        }
        // Two chars per entry, because Character.toChars writes one char for a code point below
        // 0x10000 and a surrogate pair otherwise; entry i owns indexes 2i and 2i+1, so 0x1F600
        // fills both, while a one-char code point leaves 2i+1 at zero.
        this.secondary = new char[(listLength * 2)];
        int secondOffset = metadataTable.fieldOffset(6);
        // Reads the same field the same way, so entryCount equals listLength.
        int entryCount = secondOffset != 0
                ? ((ByteBuffer) metadataTable.buffer).getInt(((ByteBuffer) metadataTable.buffer).getInt(secondOffset + metadataTable.position) + secondOffset + metadataTable.position)
                : 0;
        for (int i = 0; i < entryCount; i++) {
            GlyphMetadata metadata = new GlyphMetadata(this, i);
            GlyphEntry entry = metadata.getEntry();
            int entryOffset = entry.fieldOffset(4);
            // An entry without field 4 yields code point 0.
            int codepoint = 0;
            if (entryOffset != 0) {
                codepoint = ((ByteBuffer) entry.buffer).getInt(entryOffset + entry.position);
            }
            int charIndex = i * 2;
            // Character.toChars throws IllegalArgumentException for a value outside the valid code
            // point range.
            Character.toChars(codepoint, (char[]) this.secondary, charIndex);
            if (metadata.getCodepointCount() > 0) {
                valid = true;
            } else {
                valid = false;
            }
            // Metadata with no code points is rejected before insertion, which would otherwise
            // receive the range 0 to -1.
            Preconditions.checkArgument(valid, "invalid metadata codepoint length");
            ((GlyphNode) this.executor).insert(metadata, 0, metadata.getCodepointCount() - 1);
        }
    }

    public TaskHelper(TrackGroup groupInfo, boolean[] flags) {
        this.primary = groupInfo;
        this.secondary = flags;
        int length = groupInfo.length;
        // Both arrays get one slot per track of the group, all false at first; flags is stored as
        // given.
        this.executor = new boolean[length];
        this.helper = new boolean[length];
    }
}
