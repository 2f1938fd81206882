/*
 * Each get call runs one of the branches picked by opType: cases 0 to 28, plus a default for any
 * other value. arg is cast to the type that branch needs, so opType and arg must be paired
 * correctly at construction. Some branches build objects, such as a capture loop, adapters, an
 * SQLite open helper, a bounded memory cache or an input connection. Others look up a system
 * service or a stored value, or change state on arg and return q67.a. Cases 4, 14 and 20 compute a
 * flag returned as a Boolean, and cases 3 and 7 return a frame interval in nanoseconds.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.nsd.NsdManager;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Produces one of several values on demand, chosen by {@link #opType}.
 */
public final class ProviderFactory implements ValueSource {
   /**
    * Values outside 0 to 28, including negative bytes, fall to the default branch, which casts arg
    * to ProviderState.
    */
   public final byte opType;
   public final Object arg;

   public ProviderFactory(Object arg, byte opType) {
      this.opType = opType;
      this.arg = arg;
   }

   @Override
   public final Object get() {
      byte opType = this.opType;
      // Frame-rate factor for case 7. It stays at 0.75 for FAIR connection quality.
      float rateFactor = 0.75F;
      Object result = null;
      // Set to 1 by cases 4, 14 and 20, which break out of the switch and return flag != 0.
      int flag = 0;
      Object arg = this.arg;
      switch (opType) {
         case 0:
            return new CaptureLoop((ga1)arg);
         case 1: {
            PagedLoader loader = (PagedLoader)arg;
            pc6 state = loader.state;
            PageSource source = loader.source;
            if (source != null) {
               PageState value = (PageState)state.getValue();
               // A page is loaded only when a page state exists, no load is marked in progress and
               // the end is not reached. The job check below also blocks a second launch while the
               // previous job is still active.
               if (value != null && !value.loading && !value.endReached) {
                  LaunchedJob loadJob = loader.loadJob;
                  if (loadJob == null || !loadJob.isActive()) {
                     state.m(null, PageState.withLoading(value, true));
                     // Each load asks for 50 more items than the current limit, so 100 becomes
                     // 150.
                     int limit = value.limit + 50;
                     loader.loadJob = CoroutineBuilders.launch$default(loader.scope, null, null, new LoadMoreTask(loader, source, limit, value, null), 3);
                  }
               }
            }

            return q67.a;
         }
         case 2:
            return new ObservationAdapter((SourceHolder)arg, (byte)2);
         case 3: {
            int frameRate = ((k32)arg).H;
            // Gives nanoseconds per frame, using 24 fps when the rate is not positive. 30 fps
            // gives 33,333,333 ns, and 0 gives 41,666,666 ns.
            return 1000000000L / (long)(frameRate > 0 ? frameRate : 24);
         }
         case 4:
            if (((Number)((ZoomPreviewController)arg).zoomAnimatable.d()).floatValue() > 0.75F) {
               flag = 1;
            }
            break;
         case 5: {
            File file = (File)arg;
            // Removes the path while holding FileStorage.lock, so it does not interleave with
            // other code that holds that lock.
            synchronized (FileStorage.lock) {
               FileStorage.openPaths.remove(file.getAbsolutePath());
            }

            return q67.a;
         }
         case 6:
            ((ChainNode)arg).refresh();
            return q67.a;
         case 7: {
            // Derives a frame interval from the requested interval, the playback speed and, when
            // adaptive, the connection quality. It stores the interval on the gate, reschedules,
            // and returns nanoseconds per frame.
            RateRequest request = (RateRequest)arg;
            long intervalMs = request.intervalMs;
            RateSources sources = request.sources;
            float speed = ((PlaybackSettings)((PlaybackController)sources.playback).settings.getValue()).speed;
            long frameNanos = Long.MAX_VALUE;
            long adjustedMs;
            if (speed <= 0.0F) {
               // A speed of zero or below halts frames: the interval becomes Long.MAX_VALUE and so
               // does the returned value.
               adjustedMs = Long.MAX_VALUE;
            } else {
               // Faster playback shortens the interval; 100 ms at speed 2 gives 50 ms.
               adjustedMs = (long)((float)intervalMs / speed);
            }

            FrameGate gate = (FrameGate)sources.gate;
            if (gate.adaptive.get()) {
               ConnectionQuality quality = gate.qualityMonitor.currentQuality();
               switch (quality) {
                  case EXCELLENT:
                  case GOOD:
                     rateFactor = 1.0F;
                     break;
                  case FAIR:
                     break;
                  case POOR:
                     rateFactor = 0.5F;
                     break;
                  case CRITICAL:
                     rateFactor = 0.3F;
                     break;
                  default:
                     // Reached only for a constant not listed above; result is still null here.
                     WhenErrors.noBranchMatched();
                     return result;
               }

               // EXCELLENT and GOOD leave the interval unchanged. FAIR, POOR and CRITICAL may
               // lengthen it.
               if (!(rateFactor >= 1.0F)) {
                  float fps = 1000.0F / (float)intervalMs * rateFactor;
                  // At 100 ms and CRITICAL, 10 fps × 0.3 = 3 fps, giving 333 ms. At 1,000 ms, 0.3
                  // fps is raised to the 3 fps floor, giving 333 ms.
                  long throttledMs = (long)(1000.0F / (fps < 3.0F ? 3.0F : fps));
                  // Keeps the longer interval, so throttling never shortens the one set by speed.
                  // In the 1,000 ms example, 1,000 stays.
                  if (throttledMs >= adjustedMs) {
                     adjustedMs = throttledMs;
                  }
               }
            }

            // The gate is updated even when playback is halted.
            gate.intervalMs = adjustedMs;
            gate.reschedule(false);
            if (adjustedMs != Long.MAX_VALUE) {
               // An unchanged interval returns the stream's own frame rate, with the same 24 fps
               // fallback as case 3. A changed one is converted to nanoseconds, so 50 ms becomes
               // 50,000,000 ns.
               if (adjustedMs == intervalMs) {
                  int frameRate = request.frameRate;
                  frameNanos = 1000000000L / (long)(frameRate > 0 ? frameRate : 24);
               } else {
                  frameNanos = adjustedMs * 1000000L;
               }
            }

            result = frameNanos;
            return result;
         }
         case 8: {
            DatabaseOpenHelper config = (DatabaseOpenHelper)arg;
            String name = config.name;
            SQLiteOpenHelper helper;
            // A named database with useNoBackupDirectory opens at an absolute path in the
            // no-backup directory. Otherwise the name is passed on as given, including null.
            if (name != null && config.useNoBackupDirectory) {
               Context context = config.context;
               File noBackupFilesDir = context.getNoBackupFilesDir();
               // Throws if the platform returns no no-backup directory.
               File file = new File(Objects.requireNonNull(noBackupFilesDir), name);
               helper = new OpenHelperImpl(config.context, file.getAbsolutePath(), new DatabaseHolder((byte)18), config.callback, config.allowDataLossOnRecovery);
            } else {
               helper = new OpenHelperImpl(config.context, config.name, new DatabaseHolder((byte)18), config.callback, config.allowDataLossOnRecovery);
            }

            helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
            return helper;
         }
         case 9: {
            lx2 connection = (lx2)arg;
            try {
               // the ping may throw an undeclared IOException
               if (false) {
                  // This never runs. It only lets the catch clause below name IOException, which
                  // Java rejects for a try block that cannot throw it.
                  throw (IOException)null;
               }

               connection.B0.p(2, 0, false);
            } catch (IOException e) {
               StreamErrorCode code = StreamErrorCode.PROTOCOL_ERROR;
               // An IOException is reported to the connection with PROTOCOL_ERROR passed twice and
               // is not rethrown.
               connection.a(code, code, e);
            }

            return q67.a;
         }
         case 10: {
            Context context = (Context)((NodeReference)arg).context;
            // The cache gets 20% of the app's memory class, or 15% on a low-RAM device. A failing
            // lookup keeps 20%.
            double percent = 0.2;
            try {
               ActivityManager manager = context.getSystemService(ActivityManager.class);
               if (manager.isLowRamDevice()) {
                  percent = 0.15;
               }
            } catch (Exception e) {
            }

            if (0.0 <= percent && percent <= 1.0) {
               uj0 sizer = new uj0((byte)9);
               int memoryClass = 256;
               try {
                  ActivityManager manager = context.getSystemService(ActivityManager.class);
                  // Apps with FLAG_LARGE_HEAP (0x100000) use the large memory class. If the lookup
                  // fails, 256 MB is kept.
                  memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass() : manager.getMemoryClass();
               } catch (Exception e) {
               }

               // The memory class is in megabytes and the shift by 20 converts it to bytes. 256 MB
               // at 20% is 268,435,456 × 0.2 = 53,687,091 bytes.
               long maxSize = (long)(percent * (double)((long)memoryClass << 20));
               CacheConfig config = new CacheConfig();
               config.maxSize = maxSize;
               config.sizer = sizer;
               LruStore store = new LruStore();
               store.config = config;
               // The third argument, true, makes the map access-ordered, so iteration runs from
               // least to most recently used.
               store.map = new LinkedHashMap<>(0, 0.75F, true);
               store.maxSize = maxSize;
               // A memory class of 0 gives a zero size and stops here.
               if (maxSize <= 0L) {
                  CoroutineErrors.argumentError("maxSize <= 0");
                  throw null;
               }

               config.store = store;
               result = new BoundedCache(config, sizer);
            } else {
               // Both percents set above lie in range, so this branch is not taken.
               CoroutineErrors.argumentError("percent must be in the range [0.0, 1.0].");
            }

            return result;
         }
         case 11:
            return MediaHelper.jobOf(((CoroutineScope)arg).getCoroutineContext());
         case 12: {
            Object systemService = ((View)((ServiceHolder)arg).view).getContext().getSystemService("input_method");
            return (InputMethodManager)systemService;
         }
         case 13: {
            Object systemService = ((View)((PreferenceStore)arg).view).getContext().getSystemService("input_method");
            return (InputMethodManager)systemService;
         }
         case 14: {
            DatabaseHandle database = ((LockedRegistry)arg).database;
            // The flag is false only when the database is in compatibility mode and not yet open.
            if (database.inCompatibilityMode$room_runtime_release() && !database.isOpenInternal()) {
               break;
            }

            flag = 1;
            break;
         }
         case 15: {
            LayoutTracker tracker = ((ComposeApplier)arg).layoutTracker;
            // Marks the measure pass, and the lookahead pass when one exists, for relayout.
            tracker.measurePass.pendingRelayout = true;
            LookaheadPass lookahead = tracker.lookaheadPass;
            if (lookahead != null) {
               lookahead.pendingRelayout = true;
            }

            return q67.a;
         }
         case 16: {
            FrameHolder holder = (FrameHolder)arg;
            // Cancels only when the active state reads false; a null job is skipped.
            if (!(Boolean)((StateDelegate)holder.activeState).getValue()) {
               JobRef job = holder.job;
               if (job != null) {
                  job.cancel();
               }
            }

            return q67.a;
         }
         case 17:
            return new BaseInputConnection(((InputConnectionProvider)arg).view, false);
         case 18: {
            ValuesStore store = (ValuesStore)((SharedState)arg).holder.store;
            // A disposed store is left alone. A second enter logs an error but still enters.
            if (!store.disposed) {
               if (store.entered) {
                  ErrorLog.error("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
               }

               store.enter();
               store.entered = true;
            }

            return q67.a;
         }
         case 19: {
            Latch latch = (Latch)((StatusLine)arg).latch;
            // Both checks must pass before the latch is marked started, so each latch starts at
            // most once.
            IndexChecks.checkState(!latch.started);
            IndexChecks.checkState(!latch.finished);
            latch.started = true;
            return q67.a;
         }
         case 20:
            // The flag is true unless the current visibility is Hidden.
            if ((y26)((VisibilityState)((TextOverflowSpec)arg).dragState.currentValue).getValue() != y26.Hidden) {
               flag = 1;
            }
            break;
         case 21: {
            SubtreeDispatcher dispatcher = (SubtreeDispatcher)arg;
            // Clears the invalidated mark first. Then it drains the removed and inserted lists,
            // invalidating consumers for each node still attached, and clears each list with its
            // key list.
            dispatcher.invalidated = false;
            HashSet<ChildNode> toUpdate = new HashSet<>();
            ItemList removedOwners = dispatcher.removedOwners;
            if (removedOwners != null) {
               Object[] owners = removedOwners.content;
               int size = removedOwners.size;

               for (int index = 0; index < size; index++) {
                  ComposeApplier owner = (ComposeApplier)owners[index];
                  // Keys are matched to owners by index. If the key list is missing, an empty one
                  // is created first.
                  ItemList removedKeys = dispatcher.removedKeys;
                  if (removedKeys == null) {
                     removedKeys = new ItemList();
                     dispatcher.removedKeys = removedKeys;
                  }

                  ItemRecord key = (ItemRecord)removedKeys.get(index);
                  // For a removed owner, consumers are reached through the head of its node chain,
                  // and only if that head is still attached.
                  NodeBase head = (NodeBase)owner.chain.head;
                  if (head.attached) {
                     SubtreeDispatcher.invalidateConsumers(head, key);
                  }
               }

               removedOwners.clear();
               ItemList removedKeys = dispatcher.removedKeys;
               if (removedKeys != null) {
                  removedKeys.clear();
               }
            }

            ItemList insertedNodes = dispatcher.insertedNodes;
            if (insertedNodes != null) {
               Object[] nodes = insertedNodes.content;
               int size = insertedNodes.size;

               for (int index = 0; index < size; index++) {
                  NodeBase node = (ChildNode)nodes[index];
                  ItemList insertedKeys = dispatcher.insertedKeys;
                  if (insertedKeys == null) {
                     insertedKeys = new ItemList();
                     dispatcher.insertedKeys = insertedKeys;
                  }

                  ItemRecord key = (ItemRecord)insertedKeys.get(index);
                  if (node.attached) {
                     SubtreeDispatcher.invalidateConsumers(node, key);
                  }
               }

               insertedNodes.clear();
               ItemList insertedKeys = dispatcher.insertedKeys;
               if (insertedKeys != null) {
                  insertedKeys.clear();
               }
            }

            for (ChildNode node : toUpdate) {
               node.updateLocalConsumer();
            }

            return q67.a;
         }
         case 22:
            return new hb4((String)arg);
         case 23:
            return ((ProviderHolder)arg).value;
         case 24:
            return ((ServiceRef)arg).resolve();
         case 25: {
            Object systemService = ((NsdDiscoveryClient)arg).context.getSystemService("servicediscovery");
            return (NsdManager)systemService;
         }
         case 26:
            return new ProviderInstallTask((Registration)arg);
         case 27:
            return ((OnvifDeviceInfo)arg).getServiceUrl();
         case 28:
            return ((SourceRef)arg).create();
         default: {
            bl0 provider = ((ProviderState)arg).provider;
            return new ProviderAdapter(provider);
         }
      }

      // Only cases 4, 14 and 20 reach this line.
      return flag != 0;
   }
}
