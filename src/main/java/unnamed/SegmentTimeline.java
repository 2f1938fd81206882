/*
 * Keeps one untyped list whose contents depend on the constructor and the type byte. The list can
 * hold media windows ordered by start time, vector path nodes appended by the drawing calls, state
 * controllers matched against an event, or string entries. Each method casts elements to the kind
 * it expects, so callers must use only the methods that match what was stored. The time queries,
 * addWindow and discardBeforeTimeUs all treat -9223372036854775807L as an unset time and rely on
 * the start-time order that addWindow keeps.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;

public final class SegmentTimeline implements KeyedCollection, WindowResolver {
   /**
    * Selects behaviour in keyOf (1 means items are their own string keys), in clear (3) and in the
    * byte constructor's initial capacity; the trackers constructor fixes it at 8.
    */
   public final byte type;
   public final ArrayList items;


   /**
    * Always adds three tracker controllers; further controllers depend on the API level checked
    * below.
    */
   public SegmentTimeline(TrackerSet trackers) {
      this.type = 8;
      String tag = LogTags.TAG;
      StateTracker networkTracker = trackers.networkTracker;
      ArrayList controllers = ListBuilders.mutableListOf(new StateController[]{
            new TrackerController(trackers.stateTracker, (byte) 0),
            new TrackerController(trackers.receiverTracker, (byte) 1),
            new TrackerController(trackers.extraTracker, (byte) 4)});
      // From API 28 a single controller built on the connectivity system service is added. Earlier
      // levels get four controllers that all share the network tracker.
      if (Build.VERSION.SDK_INT >= 28) {
         Object systemService = trackers.context.getSystemService("connectivity");
         ConnectivityManager manager = (ConnectivityManager) systemService;
         controllers.add(new NetworkRequestController(manager));
      } else {
         controllers.addAll(ListBuilders.listOf(new BaseController[]{
               new TrackerController(Objects.requireNonNull(networkTracker), (byte) 2),
               new TrackerController(networkTracker, (byte) 3),
               new NetworkController(networkTracker),
               new NetworkStatusController(networkTracker)}));
      }
      this.items = controllers;
   }

   public SegmentTimeline(ArrayList items, byte type) {
      this.type = type;
      this.items = items;
   }

   /**
    * Only the initial capacity differs: 20 for type 2, 32 for 4 and 9 for 6. Type 3 also creates
    * the temp directory if it is absent, and every other type uses the default capacity.
    */
   public SegmentTimeline(byte type) {
      this.type = type;
      switch(type) {
      case 2:
         this.items = new ArrayList(20);
         return;
      case 3: {
         File tempDir = new File(System.getProperty("java.io.tmpdir"));
         if (!tempDir.exists()) {
            tempDir.mkdirs();
         }
         this.items = new ArrayList();
         return;
      }
      case 5:
      default:
         this.items = new ArrayList();
         return;
      case 4:
         this.items = new ArrayList(32);
         return;
      case 6:
         this.items = new ArrayList(9);
      }
   }

   public final void addNonNull(Object item) {
      if (item != null) {
         this.items.add(item);
         return;
      }
      // A null item never reaches the list; throwNullMessage is called with the message instead.
      MultiAdapter.throwNullMessage("Set contributions cannot be null");
   }

   public final void arcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float x, float y, boolean isPositiveArc) {
      // The arc is added with an x-axis rotation of 0 and the large-arc flag false; only the sweep
      // direction comes from the caller.
      ArcNode node = new ArcNode(horizontalEllipseRadius, verticalEllipseRadius, 0.0F, false, isPositiveArc, x, y);
      this.items.add(node);
   }

   @Override
   public final String keyOf(Object object) {
      // Type 1 items are cast to String and used as their own key; every other type casts the item
      // to KeyedItem and reads its key field.
      return this.type == 1?(String)object:((KeyedItem)object).key;
   }

   @Override
   public final long getNextChangeTimeUs(long timeUs) {
      int index = 0;
      if(!this.items.isEmpty()) {
         if(timeUs < ((MediaWindow)this.items.get(0)).startTimeUs) {
            return ((MediaWindow)this.items.get(0)).startTimeUs;
         }

         while(index < this.items.size() - 1) {
            ++index;
            long startTimeUs = ((MediaWindow)this.items.get(index)).startTimeUs;
            if(timeUs < startTimeUs) {
               long previousEndTimeUs = ((MediaWindow)this.items.get(index - 1)).endTimeUs;
               return previousEndTimeUs != -9223372036854775807L && previousEndTimeUs > timeUs && previousEndTimeUs < startTimeUs?previousEndTimeUs:startTimeUs;
            }
         }

         long lastEndTimeUs = ((MediaWindow)ListHelpers.last(this.items)).endTimeUs;
         if(lastEndTimeUs != -9223372036854775807L && timeUs < lastEndTimeUs) {
            return lastEndTimeUs;
         }
      }

      return Long.MIN_VALUE;
   }

   public final void close() {
      this.items.add(CloseNode.INSTANCE);
   }

   @Override
   public final boolean addWindow(MediaWindow window, long time) {
      long startTimeUs = window.startTimeUs;
      // A window with an unset start cannot be placed in the start-time order.
      ArgumentChecks.require(startTimeUs != -9223372036854775807L);
      boolean isActive = startTimeUs <= time && (window.endTimeUs == -9223372036854775807L || time < window.endTimeUs);
      int i = this.items.size() - 1;
      while (i >= 0) {
         if (startTimeUs >= ((MediaWindow) this.items.get(i)).startTimeUs) {
            this.items.add(i + 1, window);
            return isActive;
         }
         isActive &= !(((MediaWindow) this.items.get(i)).startTimeUs <= time);
         i--;
      }
      this.items.add(0, window);
      return isActive;

   }


   /**
    * For type 3, each null entry raises a NullPointerException that becomes a logged warning. The
    * first non-null entry goes to throwClassCast and returns before the list is cleared.
    */
   @Override
   public final void clear() {
      byte type = this.type;
      ArrayList list = this.items;
      Iterator iterator;
      switch(type) {
      case 3:
         iterator = list.iterator();

         while(iterator.hasNext()) {
            Object entry = iterator.next();

            // null entries are logged and skipped
            if(entry == null) {
               try {
                  throw null;
               } catch (Exception e) {
                  TempFiles.LOGGER.log(Level.WARNING, "could not delete file ", e);
               }
            } else {
               MappingFunction.throwClassCast();
               return;
            }
         }

         list.clear();
         return;
      default:
         list.clear();
      }
   }

   @Override
   public final DefaultTracks getGroupsAtTimeUs(long timeUs) {
      int index = this.indexAfter(timeUs);
      DefaultMetadata metadata = DefaultTracks.METADATA;
      return index == 0?EmptyBundleHolder.EMPTY:(((MediaWindow)this.items.get(index - 1)).endTimeUs == -9223372036854775807L || timeUs < ((MediaWindow)this.items.get(index - 1)).endTimeUs?((MediaWindow)this.items.get(index - 1)).groups:EmptyBundleHolder.EMPTY);
   }

   @Override
   public final long getPreviousChangeTimeUs(long timeUs) {
      if(!this.items.isEmpty() && timeUs >= ((MediaWindow)this.items.get(0)).startTimeUs) {
         for(int index = 1; index < this.items.size(); ++index) {
            long startTimeUs = ((MediaWindow)this.items.get(index)).startTimeUs;
            if(timeUs == startTimeUs) {
               return startTimeUs;
            }

            if(timeUs < startTimeUs) {
               MediaWindow previous = (MediaWindow)this.items.get(index - 1);
               long previousEndTimeUs = previous.endTimeUs;
               if(previousEndTimeUs != -9223372036854775807L && previousEndTimeUs <= timeUs) {
                  return previousEndTimeUs;
               }

               return previous.startTimeUs;
            }
         }

         MediaWindow last = (MediaWindow)ListHelpers.last(this.items);
         long lastEndTimeUs = last.endTimeUs;
         if(lastEndTimeUs != -9223372036854775807L && timeUs >= lastEndTimeUs) {
            return lastEndTimeUs;
         } else {
            return last.startTimeUs;
         }
      }

      return -9223372036854775807L;
   }

   @Override
   public final Iterator iterator() {
      // Every type returns the plain list iterator.
      switch(this.type) {
      case 1:
      default:
         return this.items.iterator();
      case 2:
         return this.items.iterator();
      }
   }

   @Override
   public final void discardBeforeTimeUs(long timeUs) {
      int index = this.indexAfter(timeUs);
      if(index != 0) {
         long endTimeUs = ((MediaWindow)this.items.get(index - 1)).endTimeUs;
         List list = this.items;
         List toRemove;
         if(endTimeUs != -9223372036854775807L && endTimeUs < timeUs) {
            toRemove = list.subList(0, index);

         } else {
            toRemove = list.subList(0, index - 1);
         }


         toRemove.clear();
         return;
      }
   }

   public final void horizontalLineTo(float x) {
      HorizontalLineNode node = new HorizontalLineNode(x);
      this.items.add(node);
   }

   /**
    * A linear scan over windows sorted by start time; it returns the index of the first window
    * starting after time, or the list size when none does.
    */
   public final int indexAfter(long time) {
      int i = 0;
      for (; i < this.items.size(); i++) {
         if (time < ((MediaWindow) this.items.get(i)).startTimeUs) {
            return i;
         }
      }

      // Return list size
      return this.items.size();
   }

   public final void lineTo(float x, float y) {
      LineNode node = new LineNode(x, y);
      this.items.add(node);
   }

   /**
    * The path calls append nodes in call order, so the list replays the drawing sequence, and the
    * relative variants depend on the node before them.
    */
   public final void moveTo(float f, float f2) {
      MoveNode node = new MoveNode(f, f2);
      this.items.add(node);
   }


   public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
      CurveNode node = new CurveNode(f, f2, f3, f4, f5, f6);
      this.items.add(node);
   }

   public final void quadTo(float f, float f2, float f3, float f4) {
      QuadNode node = new QuadNode(f, f2, f3, f4);
      this.items.add(node);
   }

   public SuspendBlock resolve(ComposeEvent composeEvent) {
      // Calling getClass makes a null event fail at once.
      composeEvent.getClass();

      List matchingTransitions = new ArrayList<>();
      // Keeps only the controllers whose appliesTo accepts the event, preserving list order.
      for (Object obj : this.items) {
         StateController transition = (StateController) obj;
         if (transition.appliesTo(composeEvent)) {
            matchingTransitions.add(transition);
         }
      }

      List suspendBlocks = new ArrayList<>(u01.s0(matchingTransitions, 10));
      for (Object obj : matchingTransitions) {
         StateController transition = (StateController) obj;
         // Each matching controller contributes what observe returns for the event details; these
         // results are flattened into a single array below.
         suspendBlocks.add(transition.observe(composeEvent.details));
      }

      List flattenedSuspendBlocks = ByteListUtils.toList(suspendBlocks);
      SuspendBlock[] suspendBlocksArray = (SuspendBlock[]) flattenedSuspendBlocks.toArray(new SuspendBlock[0]);

      return di0.j(new SuspendTask2(suspendBlocksArray, (byte) 9));
   }


   public final void horizontalRelativeLineTo(float f) {
      RelativeHorizontalLineNode node = new RelativeHorizontalLineNode(f);
      this.items.add(node);
   }


   public final void relativeMoveTo(float f, float f2) {
      RelativeMoveNode node = new RelativeMoveNode(f, f2);
      this.items.add(node);
   }


   public final void verticalLineTo(float y) {
      VerticalLineNode node = new VerticalLineNode(y);
      this.items.add(node);
   }


   public final void verticalRelativeLineTo(float f) {
      RelativeVerticalLineNode node = new RelativeVerticalLineNode(f);
      this.items.add(node);
   }


   public final void relativeQuadTo(float f, float f2, float f3, float f4) {
      RelativeQuadNode node = new RelativeQuadNode(f, f2, f3, f4);
      this.items.add(node);
   }


   public final void relativeCubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
      RelativeCurveNode node = new RelativeCurveNode(f, f2, f3, f4, f5, f6);
      this.items.add(node);
   }


   /**
    * With a null set nothing is excluded and i is returned. If the set lacks i (boxed to Integer
    * for contains), the reason string is appended and i2 is returned instead.
    */
   public final int selectOrAdd(Set set, int i, int i2, String reason) {
      boolean excluded = false;
      if (set != null) {
         excluded = !set.contains(i);
      }
      if (excluded) {
         this.items.add(reason);
         i = i2;
      }
      return i;
   }

   // Entries are stored as name/value pairs; removes every pair with the given name.
   public final void removeAll(String name) {
      // Names sit at even indexes and each value follows its name, so the scan steps by two and
      // compares names case-insensitively. The two removals at i drop the name and then its value,
      // and i -= 2 cancels the step so the pair that shifted into i is checked next.
      int i = 0;
      while (i < this.items.size()) {
         if (name.equalsIgnoreCase((String) this.items.get(i))) {
            this.items.remove(i);
            this.items.remove(i);
            i -= 2;
         }
         i += 2;
      }
   }
}
