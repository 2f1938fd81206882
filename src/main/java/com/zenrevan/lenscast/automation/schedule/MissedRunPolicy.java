/*
 * Three policies that an AutomationRule stores as missedRunPolicy next to missedWindowMinutes,
 * with ids "catch_up", "skip" and "window". Class initialization maps each id to its constant in
 * byId. It also builds WIRE_ADAPTER, which writes through MissedRunPolicyToId and reads through
 * Companion.parse by way of ParseReference, wrapped in nullSafe. CATCH_UP is the default.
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
import unnamed.MissedRunPolicyCompanion;
import unnamed.MissedRunPolicyToId;
import unnamed.ParseReference;

public enum MissedRunPolicy {
    CATCH_UP("catch_up"),
    SKIP("skip"),
    WINDOW("window");

    private static final EnumConstantList $ENTRIES = new ArrayEnumConstantList(values());

    public static final MissedRunPolicyCompanion Companion = new MissedRunPolicyCompanion();

    private static final MissedRunPolicy DEFAULT = MissedRunPolicy.CATCH_UP;

    private static final Map<String, MissedRunPolicy> byId;

    public static final JsonAdapter<MissedRunPolicy> WIRE_ADAPTER;

    private final String id;

    static {
        int capacity = MapSizing.capacityFor(IterableSizing.sizeOrDefault($ENTRIES, 10));
        // The capacity is raised to at least 16, so the three entries never trigger a resize.
        int size = capacity < 16 ? 16 : capacity;
        Map map = new LinkedHashMap<>(size);
        EntryIterator iterator = new EntryIterator($ENTRIES, (byte) 0);
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            // Each constant goes in under its id in declaration order. A repeated id would leave
            // only the later constant in the map.
            map.put(((MissedRunPolicy) entry).id, entry);
        }
        byId = map;
        // Wrapping in nullSafe lets a JSON null read back as null instead of reaching the inner
        // adapter's nextString.
        WIRE_ADAPTER = new WireIdJsonAdapter<MissedRunPolicy>(MissedRunPolicyToId.INSTANCE,
                new ParseReference(1, Companion, MissedRunPolicyCompanion.class, "parse",
                "parse(Ljava/lang/String;)Lcom/zenrevan/lenscast/automation/schedule/MissedRunPolicy;", 0, (byte) 2))
                .nullSafe();
    }

    MissedRunPolicy(String id) {
        this.id = id;
    }

    public static final Map getById() {
        return byId;
    }

    public static final MissedRunPolicy getDefault() {
        return DEFAULT;
    }

    public static final JsonAdapter getWireAdapter() {
        return WIRE_ADAPTER;
    }

    public final String getId() {
        return this.id;
    }
}
