/*
 * Serves two routes registered through register. info gathers device, app, power, battery and
 * storage values into a SystemInfoResponseDto, and battery and storage read Android system
 * services and the captures history. restart checks the mode and calls the restarter, turning its
 * IllegalStateException into a refused response. Values the platform cannot supply come back as
 * null, -1 or "unknown", and the route does not fail for them.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;

import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.streaming.model.BatteryDetailDto;
import com.zenrevan.lenscast.streaming.model.StorageInfoDto;
import com.zenrevan.lenscast.streaming.model.SystemInfoResponseDto;
import com.zenrevan.lenscast.streaming.model.SystemRestartResponse;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.util.List;
import java.util.function.Consumer;

/**
 * GET /api/system: the device and app as the web UI's system page shows them (versions, uptimes,
 * battery, capture storage against its quota, power-saving state); POST /api/system/restart
 * (?mode=soft restarts the services only) hands on to the app's restarter.
 */
public final class SystemApi implements ApiRoutes {
    /**
     * One mebibyte, 1,048,576 bytes. The quota setting is given in MB, so a setting of 500 becomes
     * 524,288,000 bytes.
     */
    static final long MB = 1024L * 1024L;

    public final Context context;
    public final CameraRepository2 captures;
    public final SettingsStore settings;
    /** Takes the restart mode (null = the whole app); null while the app has none. */
    public final Consumer<String> restarter;

    public SystemApi(Context context, CameraRepository2 captures, SettingsStore settings, Consumer<String> restarter) {
        this.context = context;
        this.captures = captures;
        this.settings = settings;
        this.restarter = restarter;
    }

    @Override
    public final void register(ApiRouter router) {
        router.add(HttpMethod.GET, "/api/system", (session, params, body) -> ApiRouter.json(SystemInfoResponseDto.class, info()));
        // The mode comes from the request's parameters, and when it is missing, null is passed,
        // which means a full restart.
        router.add(HttpMethod.POST, "/api/system/restart", (session, params, body) -> restart(session.getParms().get("mode")));
    }

    public final SystemInfoResponseDto info() {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Without a PowerManager, both power flags report false rather than failing.
        boolean ignoring = power != null && power.isIgnoringBatteryOptimizations(context.getPackageName());
        boolean doze = power != null && power.isDeviceIdleMode();
        Boolean exactAlarms = null;
        // canScheduleExactAlarms exists only from API 31, so exactAlarms stays null on older
        // devices.
        if (Build.VERSION.SDK_INT >= 31) {
            AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            exactAlarms = alarms != null && alarms.canScheduleExactAlarms();
        }
        // Both times are in milliseconds since boot, so the difference is the process's uptime.
        // For example, now 9,000,000 with a process start of 6,000,000 gives 3,000,000.
        long now = SystemClock.elapsedRealtime();
        return new SystemInfoResponseDto(appVersion(), Build.MODEL, Build.MANUFACTURER, Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
                now, now - Process.getStartElapsedRealtime(), battery(), storage(), null, exactAlarms, ignoring, doze,
                ignoring ? "unrestricted" : "optimized", null, null);
    }

    public final NanoHTTPD.Response restart(String mode) {
        Consumer<String> restarter = this.restarter;
        // Answers 503 when no restarter was supplied, before the mode is checked.
        if (restarter == null) {
            return ApiRouter.error(NanoHTTPD.Response.Status.SERVICE_UNAVAILABLE, "Restart is not available");
        }
        // Only a missing mode or "soft" is accepted, and anything else throws.
        if (mode != null && !mode.equals("soft")) {
            throw new IllegalArgumentException("Unknown restart mode");
        }
        try {
            restarter.accept(mode);
        } catch (IllegalStateException e) {
            NanoHTTPD.Response refused = ApiRouter.json(NanoHTTPD.Response.Status.CONFLICT, MoshiHolder.moshi.adapter(SystemRestartResponse.class)
                    .toJson(new SystemRestartResponse(false, mode == null ? "full" : mode, e.getMessage(), null, "Allow exact alarms for LensCast, or use mode=soft")));
            return refused;
        }
        return ApiRouter.json(SystemRestartResponse.class, new SystemRestartResponse(true, mode == null ? "full" : mode, null, null, null));
    }

    private String appVersion() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName and any lookup failure both give "unknown".
            return info.versionName != null ? info.versionName : "unknown";
        } catch (Exception e) {
            return "unknown";
        }
    }

    private BatteryDetailDto battery() {
        // Registering with a null receiver returns the last sticky battery intent without
        // subscribing to later ones, and it may be null.
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = -1;
        boolean charging = false;
        Integer temperature = null;
        Integer voltage = null;
        String health = null;
        Integer cycles = null;
        if (status != null) {
            int raw = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // The level is a percentage using integer division: raw 45 with scale 50 gives 90, and
            // a negative raw or a scale of 0 or less gives -1.
            level = raw < 0 || scale <= 0 ? -1 : raw * 100 / scale;
            int plugState = status.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // A full battery also counts as charging.
            charging = plugState == BatteryManager.BATTERY_STATUS_CHARGING || plugState == BatteryManager.BATTERY_STATUS_FULL;
            temperature = intExtra(status, BatteryManager.EXTRA_TEMPERATURE);
            voltage = intExtra(status, BatteryManager.EXTRA_VOLTAGE);
            health = healthName(status.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN));
            // The cycle count extra exists only from API 34.
            cycles = Build.VERSION.SDK_INT >= 34 ? intExtra(status, BatteryManager.EXTRA_CYCLE_COUNT) : null;
        }
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // The charge counter is in microampere-hours and is divided by 1000 to get mAh, so
        // 3,000,500 becomes 3000.
        Integer chargeCounter = property(manager, BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        return new BatteryDetailDto(level, charging, temperature, voltage, health,
                chargeCounter == null ? null : chargeCounter / 1000, property(manager, BatteryManager.BATTERY_PROPERTY_CURRENT_NOW), cycles);
    }

    /** Bytes the captures take against the storage quota setting, and the data partition's free/total. */
    public StorageInfoDto storage() {
        long used = 0L;
        // Used bytes are the sum of fileSizeBytes over the current capture history, and an empty
        // history gives 0.
        for (Object item : (List) captures.history.getValue()) {
            used += ((CaptureHistory) item).fileSizeBytes;
        }
        long quota = settings.get(SettingsStore.STORAGE_QUOTA_MB) * MB;
        File dir = context.getFilesDir();
        long free = 0L;
        long total = 0L;
        // StatFs rejects an unusable path with IllegalArgumentException, and the File space
        // methods are used in its place.
        try {
            StatFs stat = new StatFs(dir.getPath());
            free = stat.getAvailableBytes();
            total = stat.getTotalBytes();
        } catch (IllegalArgumentException e) {
            free = dir.getUsableSpace();
            total = dir.getTotalSpace();
        }
        return new StorageInfoDto(used, quota, free, total);
    }

    private static Integer intExtra(Intent intent, String name) {
        // An absent extra gives null instead of 0, so "not reported" stays apart from a real 0.
        return intent.hasExtra(name) ? intent.getIntExtra(name, 0) : null;
    }

    private static Integer property(BatteryManager manager, int id) {
        if (manager == null) {
            return null;
        }
        int value = manager.getIntProperty(id);
        // getIntProperty returns Integer.MIN_VALUE when the property is unsupported, and that is
        // turned into null.
        return value == Integer.MIN_VALUE ? null : value;
    }

    private static String healthName(int health) {
        // Any health code not listed, including BATTERY_HEALTH_UNKNOWN, becomes "unknown".
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
                return "good";
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                return "overheat";
            case BatteryManager.BATTERY_HEALTH_DEAD:
                return "dead";
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                return "over_voltage";
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                return "failure";
            case BatteryManager.BATTERY_HEALTH_COLD:
                return "cold";
            default:
                return "unknown";
        }
    }
}
