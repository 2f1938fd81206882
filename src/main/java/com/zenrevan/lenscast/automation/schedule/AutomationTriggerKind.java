/*
 * Lists the kinds of trigger an AutomationRule can carry, each with a fixed lowercase id string.
 * Class initialization builds byId, which maps each id to its constant in declaration order. It
 * also builds WIRE_ADAPTER, a nullSafe WireIdJsonAdapter that writes a constant through
 * TriggerKindToId and reads one back through Companion.parse. TIME_OF_DAY is the default.
 */
package com.zenrevan.lenscast.automation.schedule;

import com.squareup.moshi.JsonAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ArrayEnumConstantList;
import unnamed.EntryIterator;
import unnamed.EnumConstantList;
import unnamed.IterableSizing;
import unnamed.MapSizing;
import unnamed.MethodReference;
import unnamed.TriggerKindCompanion;
import unnamed.TriggerKindToId;

public enum AutomationTriggerKind {
    TIME_OF_DAY("time_of_day"),
    MOTION_DETECTED("motion_detected"),
    SOUND_DETECTED("sound_detected"),
    TAMPER_DETECTED("tamper_detected"),
    ILLUMINANCE("illuminance"),
    CHARGING_CHANGED("charging_changed"),
    BATTERY_LEVEL("battery_level"),
    STREAMING_CHANGED("streaming_changed"),
    VIEWERS_CHANGED("viewers_changed"),
    APP_STARTED("app_started");

    private static final EnumConstantList $ENTRIES = new ArrayEnumConstantList(values());

    public static final TriggerKindCompanion Companion = new TriggerKindCompanion();

    private static final AutomationTriggerKind DEFAULT = AutomationTriggerKind.TIME_OF_DAY;

    private static final Map<String, AutomationTriggerKind> byId;

    public static final JsonAdapter<AutomationTriggerKind> WIRE_ADAPTER;

    private final String id;

    static {
        int capacity = MapSizing.capacityFor(IterableSizing.sizeOrDefault($ENTRIES, 10));
        // The capacity is raised to at least 16, so the ten entries fit without a resize at
        // LinkedHashMap's default load factor.
        int size = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(size);
        EntryIterator iterator = new EntryIterator($ENTRIES, (byte) 0);
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            // A duplicate id would leave only the later constant under that key; the ids listed
            // above are all distinct.
            map.put(((AutomationTriggerKind) entry).id, entry);
        }
        byId = map;
        // nullSafe turns JSON null into null and writes a null constant as JSON null, so the
        // wrapped adapter only sees strings and constants.
        WIRE_ADAPTER = new WireIdJsonAdapter<AutomationTriggerKind>(TriggerKindToId.INSTANCE,
                new MethodReference(1, Companion, TriggerKindCompanion.class, "parse",
                "parse(Ljava/lang/String;)Lcom/zenrevan/lenscast/automation/schedule/AutomationTriggerKind;", 0,
                (byte) 19)).nullSafe();
    }

    AutomationTriggerKind(String id) {
        this.id = id;
    }

    public static final Map getById() {
        return byId;
    }

    public static final AutomationTriggerKind getDefault() {
        return DEFAULT;
    }

    public static final JsonAdapter getWireAdapter() {
        return WIRE_ADAPTER;
    }

    public final String getId() {
        return this.id;
    }
}
