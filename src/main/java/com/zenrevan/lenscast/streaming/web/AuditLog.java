package com.zenrevan.lenscast.streaming.web;

import android.util.Log;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;
import com.zenrevan.lenscast.streaming.model.AuditEntryDto;
import com.zenrevan.lenscast.streaming.model.AuditLogResponseDto;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ApiRouter;
import unnamed.ApiRoutes;
import unnamed.HttpMethod;
import unnamed.MoshiHolder;
import unnamed.g4;

/**
 * The web server's audit log: the last MAX_ENTRIES security-relevant outcomes (logins, failed
 * and blocked requests, revoked sessions), kept in a JSON file when one is given, served newest
 * first by GET /api/audit?page=N or ?limit=N.
 */
public final class AuditLog implements g4, ApiRoutes {
    public static final int MAX_ENTRIES = 500;
    public static final int PAGE_SIZE = 50;

    public final File file;
    private final ArrayList<AuditEntry> entries = new ArrayList<>();
    private final JsonAdapter<List<AuditEntry>> adapter =
            MoshiHolder.moshi.adapter(Types.newParameterizedType(List.class, AuditEntry.class));

    public AuditLog(File file) {
        this.file = file;
        if (file != null && file.exists()) {
            try {
                List<AuditEntry> stored = adapter.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                if (stored != null) {
                    entries.addAll(stored);
                }
            } catch (IOException | RuntimeException e) {
                Log.w("AuditLog", "Unreadable audit log; starting empty", e);
            }
        }
    }

    @Override
    public final synchronized void record(String action, String detail, String outcome) {
        entries.add(new AuditEntry(System.currentTimeMillis(), action, detail, outcome));
        while (entries.size() > MAX_ENTRIES) {
            entries.remove(0);
        }
        if (file != null) {
            try {
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                Files.write(file.toPath(), adapter.toJson(entries).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                Log.w("AuditLog", "Could not write audit log", e);
            }
        }
    }

    /** One page (0-based) of up to limit entries, newest first, with the total count. */
    public final synchronized AuditLogResponseDto page(int page, int limit) {
        List<AuditEntryDto> list = new ArrayList<>();
        int total = entries.size();
        for (int i = total - 1 - page * limit; i >= 0 && list.size() < limit; i--) {
            AuditEntry e = entries.get(i);
            list.add(new AuditEntryDto(e.timestampMs, e.action, e.detail, e.outcome));
        }
        return new AuditLogResponseDto(list, total);
    }

    public final void register(ApiRouter router) {
        router.add(HttpMethod.GET, "/api/audit", (session, params, body) -> {
            Map<String, String> query = session.getParms();
            int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 0;
            int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : PAGE_SIZE;
            if (page < 0 || limit <= 0) {
                throw new IllegalArgumentException("page and limit must be positive");
            }
            return ApiRouter.json(AuditLogResponseDto.class, page(page, Math.min(limit, MAX_ENTRIES)));
        });
    }
}
