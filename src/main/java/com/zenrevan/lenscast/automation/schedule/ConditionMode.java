/*
 * Two modes, ALL and ANY, that an AutomationRule stores as conditionMode beside its condition
 * list, with ids "all" and "any". Static setup fills byId from each id to its constant. It also
 * builds WIRE_ADAPTER, a nullSafe WireIdJsonAdapter that writes through ConditionModeToId and
 * parses through Companion.parse. ALL is the default.
 */
package com.zenrevan.lenscast.automation.schedule;

import com.squareup.moshi.JsonAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ArrayEnumConstantList;
import unnamed.ConditionModeCompanion;
import unnamed.ConditionModeToId;
import unnamed.EntryIterator;
import unnamed.EnumConstantList;
import unnamed.IterableSizing;
import unnamed.MapSizing;
import unnamed.MethodReference;

public enum ConditionMode {
    ALL("all"),
    ANY("any");

    private static final EnumConstantList $ENTRIES = new ArrayEnumConstantList(values());

    public static final ConditionModeCompanion Companion = new ConditionModeCompanion();

    private static final ConditionMode DEFAULT = ConditionMode.ALL;

    private static final Map<String, ConditionMode> byId;

    public static final JsonAdapter<ConditionMode> WIRE_ADAPTER;

    private final String id;

    static {
        int capacity = MapSizing.capacityFor(IterableSizing.sizeOrDefault($ENTRIES, 10));
        // The capacity is raised to at least 16, which is more than enough for two entries.
        int size = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(size);
        EntryIterator iterator = new EntryIterator($ENTRIES, (byte) 0);
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            // Keys are the id strings, so byId looks a mode up by its wire text. If two constants
            // shared an id, the later one would replace the earlier.
            map.put(((ConditionMode) entry).id, entry);
        }
        byId = map;
        // The nullSafe wrapper handles JSON null itself, because the inner adapter reads with
        // nextString.
        WIRE_ADAPTER = new WireIdJsonAdapter<ConditionMode>(ConditionModeToId.INSTANCE,
                new MethodReference(1, Companion, ConditionModeCompanion.class, "parse",
                "parse(Ljava/lang/String;)Lcom/zenrevan/lenscast/automation/schedule/ConditionMode;", 0, (byte) 20)).nullSafe();
    }

    ConditionMode(String id) {
        this.id = id;
    }

    public static final Map getById() {
        return byId;
    }

    public static final ConditionMode getDefault() {
        return DEFAULT;
    }

    public static final JsonAdapter getWireAdapter() {
        return WIRE_ADAPTER;
    }

    public final String getId() {
        return this.id;
    }
}
