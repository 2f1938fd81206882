/*
 * Composes the gallery screen. It obtains a GalleryViewModel through z14.u with a
 * ContainerViewModelFactory and the owner from tp3.a, hands an effect built from
 * CaptureSessionCoroutine2 to nr.i, and observes eight model properties as MutableState values.
 * From them it derives two cached values, GalleryStats over all captures and GalleryDayGroup
 * buckets over the filtered captures, both by local-day arithmetic, and recomputes each only when
 * its source list changes. It then keeps a dialog state and snackbar host, runs an undo snackbar
 * effect from the pending trash, and hands a top bar, bottom bar, snackbar host and content
 * sharing the same states to tu3.b. Last, it attaches a ScreenRestarter holding the original
 * arguments to the scope from composer.t().
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.gallery.GalleryViewModel;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import kotlin.jvm.functions.Function1;

/** The gallery screen, moved unchanged out of AppUtils22. */
public final class GalleryScreenKt {
    public static final void GalleryScreen(AppContainer container, gl2 onNavigateBack, Function1 onOpenCapture, qo2 composer,
            int changed) {
        composer.c0(-974319939);
        // Each of container, onNavigateBack and onOpenCapture adds one of two bits depending on
        // its check: 4 or 2, 32 or 16, 256 or 128.
        int dirty = changed | (composer.f(container) ? 4 : 2) | (composer.h(onNavigateBack) ? 32 : 16)
                | (composer.h(onOpenCapture) ? 256 : 128);
        // With changed 0 and all three checks false, dirty is 2 + 16 + 128 = 146, so dirty & 0x93
        // equals 146 and the second argument is false. If composer.S returns false, the else
        // branch calls composer.V() instead of building the screen.
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            // Read once per run of this branch and handed only to GalleryBottomBar.
            Context context = (Context) composer.j(pb.b);
            ContainerViewModelFactory factory = new ContainerViewModelFactory(container, true);
            ff7 owner = tp3.a(composer);
            // Without a ViewModelStoreOwner, ez1.k is called and the method returns before any
            // content is emitted.
            if (owner == null) {
                ez1.k("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            hd1 extras = b24.k(owner);
            GalleryViewModel model = (GalleryViewModel) z14.u(k95.a(GalleryViewModel.class), owner, null, factory, extras,
                    composer);
            boolean modelChanged = composer.h(model);
            Object loadEffect = composer.P();
            je0 empty = u51.a;
            // The effect is rebuilt only when the model check reports a change or nothing was
            // stored yet. nr.i gets q67.a, the same value on every run, as its key.
            if (modelChanged || loadEffect == empty) {
                loadEffect = new CaptureSessionCoroutine2(model, null, (byte) 6);
                composer.k0(loadEffect);
            }
            nr.i((wl2) loadEffect, composer, q67.a);
            // These states are read with getValue() further down, so the cached stats, the groups
            // and the pending-trash message follow these model properties.
            MutableState capturesState = nw3.b(model.captures, composer);
            MutableState filteredState = nw3.b(model.filteredCaptures, composer);
            MutableState contentState = nw3.b(model.contentState, composer);
            MutableState filterState = nw3.b(model.filterState, composer);
            MutableState selectionModeState = nw3.b(model.selectionMode, composer);
            MutableState selectedState = nw3.b(model.selectedItems, composer);
            MutableState displayModeState = nw3.b(model.displayMode, composer);
            MutableState pendingTrashState = nw3.b(model.pendingTrash, composer);
            boolean capturesChanged = composer.f((List) capturesState.getValue());
            Object statsValue = composer.P();
            // The stats are recomputed only when the captures list check reports a change or
            // nothing was cached. Otherwise the stored GalleryStats is reused.
            if (capturesChanged || statsValue == empty) {
                List captures = (List) capturesState.getValue();
                ThreadLocal statsFormat = GalleryDayGroup.dateFormat;
                // The zone is fetched once before the loops, so every capture in one pass uses the
                // same default TimeZone.
                TimeZone zone = TimeZone.getDefault();
                int total = captures.size();
                int photoCount;
                // Each count takes its own pass over the list, and an empty list leaves it at 0
                // without iterating.
                if (captures.isEmpty()) {
                    photoCount = 0;
                } else {
                    Iterator iterator = captures.iterator();
                    photoCount = 0;
                    while (iterator.hasNext()) {
                        // A count past Integer.MAX_VALUE ends in im5.o0() and a throw instead of
                        // wrapping to a negative number.
                        if (((CaptureHistory) iterator.next()).type == MediaKind.PHOTO && ++photoCount < 0) {
                            im5.o0();
                            throw null;
                        }
                    }
                }
                int videoCount;
                if (captures.isEmpty()) {
                    videoCount = 0;
                } else {
                    Iterator iterator = captures.iterator();
                    videoCount = 0;
                    while (iterator.hasNext()) {
                        if (((CaptureHistory) iterator.next()).type == MediaKind.VIDEO && ++videoCount < 0) {
                            im5.o0();
                            throw null;
                        }
                    }
                }
                // A favorite is counted by its flag alone, so a favorite photo adds one here and
                // one to photoCount.
                int favoriteCount;
                if (captures.isEmpty()) {
                    favoriteCount = 0;
                } else {
                    Iterator iterator = captures.iterator();
                    favoriteCount = 0;
                    while (iterator.hasNext()) {
                        if (((CaptureHistory) iterator.next()).favorite && ++favoriteCount < 0) {
                            im5.o0();
                            throw null;
                        }
                    }
                }
                // The sum is a long, so sizes 10, -5 and 20 give 30.
                Iterator iterator = captures.iterator();
                long totalBytes = 0L;
                while (iterator.hasNext()) {
                    long size = ((CaptureHistory) iterator.next()).fileSizeBytes;
                    // A negative file size counts as 0 in the total.
                    if (size < 0L) {
                        size = 0L;
                    }
                    totalBytes += size;
                }
                LinkedHashSet days = new LinkedHashSet<>();
                Iterator dayIterator = captures.iterator();
                while (dayIterator.hasNext()) {
                    long timestamp = ((CaptureHistory) dayIterator.next()).timestamp;
                    Calendar calendar = Calendar.getInstance(zone);
                    calendar.setTimeInMillis(timestamp);
                    int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
                    // UTC millis are shifted into local time using the zone and DST offsets in
                    // force at that instant, so each capture lands on its own local day. In a zone
                    // at UTC+2 without DST, 23:30 UTC counts toward the next day.
                    long local = timestamp + (calendar.get(Calendar.DST_OFFSET) + zoneOffset);
                    // floor division so that times before 1970 land on the right day
                    long day = local / 86400000L;
                    // For local -1, division gives 0 with remainder -1, so day becomes -1. For
                    // local -86400000 the remainder is 0, and day is already -1 without the
                    // adjustment.
                    if (local % 86400000L != 0L && local < 0L) {
                        day += -1L;
                    }
                    // Only distinct local days are kept; their count becomes dayCount.
                    days.add(day);
                }
                int dayCount = days.size();
                // Captures on days 5, 5 and 9 give a dayCount of 2, not the span of 5 days between
                // them.
                statsValue = new GalleryStats(total, photoCount, videoCount, favoriteCount, dayCount, totalBytes);
                composer.k0(statsValue);
            }
            GalleryStats stats = (GalleryStats) statsValue;
            // Groups are keyed on the filtered list only, so changing a filter rebuilds them while
            // the stats stay cached.
            boolean filteredChanged = composer.f((List) filteredState.getValue());
            Object groupsValue = composer.P();
            if (filteredChanged || groupsValue == empty) {
                Iterable filtered = (List) filteredState.getValue();
                ThreadLocal todayFormat = GalleryDayGroup.dateFormat;
                TimeZone zone = TimeZone.getDefault();
                // today is read only when this block reruns, so the Today and Yesterday labels
                // keep their values until the filtered list changes.
                long currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = Calendar.getInstance(zone);
                calendar.setTimeInMillis(currentTimeMillis);
                int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
                long local = currentTimeMillis + (calendar.get(Calendar.DST_OFFSET) + zoneOffset);
                long today = local / 86400000L;
                // Same floor division as for the stats: a local value of -1 gives day -1, not 0.
                if (local % 86400000L != 0L && local < 0L) {
                    today += -1L;
                }
                // groupZone is both the zone each capture's day is computed in and the zone used
                // to turn a day back into a Date for its label and dateText.
                TimeZone groupZone = TimeZone.getDefault();
                // The ThreadLocal gives each thread its own DateFormat, since a DateFormat must
                // not be shared across threads.
                ThreadLocal dateFormat = GalleryDayGroup.dateFormat;
                // byDay maps a local day number to that day's captures in the order the filtered
                // list gives them. A day with no captures gets no entry.
                LinkedHashMap byDay = new LinkedHashMap<>();
                for (Object item : filtered) {
                    long timestamp = ((CaptureHistory) item).timestamp;
                    Calendar itemCalendar = Calendar.getInstance(groupZone);
                    itemCalendar.setTimeInMillis(timestamp);
                    int itemZoneOffset = itemCalendar.get(Calendar.ZONE_OFFSET);
                    long itemLocal = timestamp + (itemCalendar.get(Calendar.DST_OFFSET) + itemZoneOffset);
                    long itemDay = itemLocal / 86400000L;
                    if (itemLocal % 86400000L != 0L && itemLocal < 0L) {
                        itemDay += -1L;
                    }
                    Long dayKey = itemDay;
                    Object dayItems = byDay.get(dayKey);
                    if (dayItems == null) {
                        dayItems = new ArrayList<>();
                        byDay.put(dayKey, dayItems);
                    }
                    ((List) dayItems).add(item);
                }
                // Groups go newest day first, not in the order in which captures arrived.
                Comparator dayOrder = Collections.reverseOrder();
                // Putting the Long keys into a reverse-ordered TreeMap sorts them descending, so
                // days 19800, 19799 and 19801 come out as 19801, 19800, 19799.
                TreeMap sortedDays = new TreeMap<>(dayOrder);
                sortedDays.putAll(byDay);
                ArrayList groups = new ArrayList<>(sortedDays.size());
                for (Map.Entry entry : (Set<Map.Entry>) sortedDays.entrySet()) {
                    Long key = (Long) entry.getKey();
                    Iterable items = (List) entry.getValue();
                    // parts[0], parts[1] and parts[2] fill the year, month and day fields of the
                    // yyyy-MM-dd string.
                    int[] parts = RenderHelper.toDateParts(key);
                    // Locale.US keeps the digits ASCII whatever the default locale is. Parts 12, 3
                    // and 4 give 0012-03-04.
                    String isoDate = String.format(Locale.US, "%04d-%02d-%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(parts[0]), Integer.valueOf(parts[1]),
                            Integer.valueOf(parts[2])}, 3));
                    long groupDay = key;
                    String label;
                    TimeZone labelZone;
                    // Only the current day and the one before it get fixed labels. Every other day
                    // is formatted.
                    if (groupDay == today) {
                        label = "Today";
                        labelZone = groupZone;
                    } else if (groupDay != today - 1L) {
                        labelZone = groupZone;
                        label = ((DateFormat) dateFormat.get()).format(new Date(RenderHelper.toEpochMillis(groupDay, labelZone)));
                    } else {
                        label = "Yesterday";
                        labelZone = groupZone;
                    }
                    // dateText is the formatted date for every group, including Today and
                    // Yesterday, so those groups carry both the fixed label and the date.
                    String dateText = ((DateFormat) dateFormat.get())
                            .format(new Date(RenderHelper.toEpochMillis(key.longValue(), labelZone)));
                    // Items within a day go newest first. The byte total does not depend on order,
                    // so it sums the unsorted items.
                    List sortedItems = t01.a1(items,
                            Comparator.comparingLong((CaptureHistory history) -> history.timestamp).reversed());
                    long groupBytes = 0L;
                    // Uses the same negative-as-zero rule as totalBytes, so the groups' byte
                    // totals add up to the stats total only when the filtered list holds every
                    // capture.
                    for (CaptureHistory history : (Iterable<CaptureHistory>) items) {
                        long size = history.fileSizeBytes;
                        if (size < 0L) {
                            size = 0L;
                        }
                        groupBytes += size;
                    }
                    groups.add(new GalleryDayGroup(isoDate, label, dateText, sortedItems, groupBytes));
                    groupZone = labelZone;
                }
                // An empty filtered list yields an empty groups list, never null, so dayGroups is
                // always a List.
                composer.k0(groups);
                groupsValue = groups;
            }
            List dayGroups = (List) groupsValue;
            Object dialogValue = composer.P();
            // The dialog state and the snackbar host are created once and then kept in their
            // slots.
            if (dialogValue == empty) {
                dialogValue = androidx.compose.runtime.e.e(null);
                composer.k0(dialogValue);
            }
            MutableState dialogState = (MutableState) dialogValue;
            Object snackbarValue = composer.P();
            if (snackbarValue == empty) {
                snackbarValue = new c66();
                composer.k0(snackbarValue);
            }
            c66 snackbarHost = (c66) snackbarValue;
            PendingTrash pendingTrash = (PendingTrash) pendingTrashState.getValue();
            String message;
            if (pendingTrash == null) {
                composer.b0(-573762042);
                composer.p(false);
                message = null;
            } else {
                Set ids = pendingTrash.ids;
                composer.b0(-573762041);
                // Both the plural form and the number shown come from the count of ids.
                message = nw3.n(R.plurals.gallery_trash_snackbar, ids.size(), new Object[]{ids.size()}, composer);
                composer.p(false);
            }
            // With no pending trash the message is empty, so the undo effect always gets a
            // non-null string.
            if (message == null) {
                message = "";
            }
            String undoLabel = nw3.q(R.string.gallery_undo, composer);
            PendingTrash trashKey = (PendingTrash) pendingTrashState.getValue();
            // The undo effect is rebuilt when the trash state, message, undo label or model
            // changes. The current pending trash value is passed along with it.
            boolean undoChanged = composer.f(pendingTrashState) | composer.f(message) | composer.f(undoLabel)
                    | composer.h(model);
            Object undoEffect = composer.P();
            if (undoChanged || undoEffect == empty) {
                // The effect receives pendingTrashState itself rather than the PendingTrash read
                // above, so it holds the state object and not a snapshot of its value.
                undoEffect = new UndoSnackbarEffect(snackbarHost, message, undoLabel, model, pendingTrashState, null);
                composer.k0(undoEffect);
            }
            nr.i((wl2) undoEffect, composer, trashKey);
            Set dialogItems = (Set) dialogState.getValue();
            // The dialog is shown only while dialogState holds a non-null Set. Its dismiss action
            // is cached once.
            if (dialogItems != null) {
                composer.b0(-572953716);
                Object dismiss = composer.P();
                if (dismiss == empty) {
                    dismiss = new StateResetAction(dialogState, (byte) 14);
                    composer.k0(dismiss);
                }
                // The last DialogContent captures dialogItems as read in this run, so the dialog
                // shows the Set held at this recomposition. dismiss is built once, over
                // dialogState.
                xg1.c((gl2) dismiss, di0.y(1766056906, new DialogContent(model, dialogState, (byte) 12), composer), null,
                        di0.y(1610076364, new StateDismissContent(dialogState, (byte) 8), composer), xg1.h,
                        di0.y(1376105551, new DialogContent(container, dialogItems, (byte) 13), composer), null, 0L, 0L,
                        0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.b0(-578699163);
            }
            composer.p(false);
            // The top bar, bottom bar and content receive the same selectionModeState,
            // selectedState and capturesState. The bottom bar gets the same dialogState this
            // method reads, so a Delete there makes the dialog appear on a later recomposition.
            tu3.b(null,
                    di0.y(1844971897, new GalleryTopBar(model, onNavigateBack, selectionModeState, selectedState,
                            filteredState, container, capturesState), composer),
                    di0.y(1552586072, new GalleryBottomBar(selectionModeState, container, context, capturesState,
                            selectedState, dialogState), composer),
                    di0.y(1260200247, new SnackbarHostContent(snackbarHost, (byte) 1), composer), null, 0, 0L, 0L, null,
                    di0.y(-1584074930, new GalleryContent(model, stats, container, dayGroups, selectionModeState,
                            onOpenCapture, filterState, contentState, displayModeState, filteredState, capturesState,
                            selectedState), composer), composer,
                    805309872, 497);
        } else {
            // Reached when composer.S returns false. In this run no state is observed, nothing is
            // derived and no effect is handed over.
            composer.V();
        }
        // The restarter gets the caller's changed value, not dirty, along with the three original
        // arguments. When composer.t() returns null, nothing is attached.
        c65 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenRestarter(container, onNavigateBack, onOpenCapture, changed, (byte) 23);
        }
    }
}
