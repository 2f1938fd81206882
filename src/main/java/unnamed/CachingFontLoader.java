/*
 * Resolves a font request to a platform Typeface and caches the result in a shared bounded cache.
 * loadTypeface first shifts the requested weight by the configured adjustment, then passes a
 * FontRequest key to loadCached. loadCached checks the cache under its lock, resolves outside the
 * lock, and takes the lock again to store the result. All instances share the one
 * FontCacheHolder.SHARED cache, so the lock guards entries across every loader.
 */
package unnamed;

import android.graphics.Typeface;
import kotlinx.coroutines.Dispatchers;

public final class CachingFontLoader implements FontLoader {
    public final FontWeightAdjustment settings;
    public final FontCache cache;
    public final SaveRequest resolver;

    public CachingFontLoader(PlatformFontSource platformSource, FontWeightAdjustment settings) {
        // Every loader uses this same cache instance, so cached entries and the lock are shared
        // across instances.
        FontCache fontCache = FontCacheHolder.SHARED;
        LoadExceptionHandler handler = FontLoadDefaults.EXCEPTION_HANDLER;
        Dispatcher dispatcher = Dispatchers.getDefault();
        // Throws a NullPointerException here if the default handler is null, before any field is
        // assigned.
        handler.getClass();
        ScopeFactory.create(ContextOps.combine(handler, dispatcher).plus(kotlin.coroutines.EmptyCoroutineContext.INSTANCE).plus(new SupervisorJobImpl(null)));
        SaveRequest saveRequest = new SaveRequest((byte) 25);
        this.settings = settings;
        this.cache = fontCache;
        this.resolver = saveRequest;
        new MultiCaseCallback(this, (byte) 11);
    }

    public final FontResult loadCached(FontRequest key) {
        FontCache cache = this.cache;
        // A cached entry is returned only while it is still cacheable; a stale non-cacheable entry
        // is removed so the lookup below replaces it.
        synchronized (cache.lock) {
            FontResult cached = (FontResult) ((BoundedCache) cache.entries).get(key);
            if (cached != null) {
                if (cached.cacheable) {
                    return cached;
                }
                ((BoundedCache) cache.entries).remove(key);
            }
        }
        FontResult result;
        try {
            FontFamilyRef family = key.family;
            PlatformTypefaces typefaces = (PlatformTypefaces) this.resolver.delegate;
            int style = key.style;
            FontWeight weight = key.weight;
            result = null;
            // The labelled block leaves result null for any family type other than null, default,
            // generic or loaded, which then ends in the exception below.
            resolve: {
                Typeface typeface;
                if (family != null && !(family instanceof DefaultFontFamily)) {
                    if (family instanceof GenericFontFamily) {
                        typeface = typefaces.create((GenericFontFamily) family, weight, style);
                    } else {
                        if (!(family instanceof LoadedFontFamily)) {
                            break resolve;
                        }
                        typeface = (Typeface) ((LoadedFontFamily) family).typeface.value;
                    }
                } else {
                    // A null or default family is resolved by the platform kind: 24 uses the
                    // legacy creator, and every other value uses the default one.
                    switch (typefaces.kind) {
                        case 24:
                            typeface = PlatformTypefaces.createLegacy(null, weight, style);
                            break;
                        default:
                            typeface = PlatformTypefaces.createDefault(null, weight, style);
                            break;
                    }
                }
                result = new FontResult(typeface);
            }
            if (result == null) {
                throw new IllegalStateException("Could not load font");
            }
        }
        catch (Exception cause) {
            throw new IllegalStateException("Could not load font", cause);
        }
        synchronized (cache.lock) {
            // Stores only if no other thread cached this key while the lock was released; an entry
            // that is already there is kept, but this call still returns its own result.
            if (((BoundedCache) cache.entries).get(key) == null && result.cacheable) {
                ((BoundedCache) cache.entries).put(key, result);
            }
        }
        return result;
    }

    public final FontResult loadTypeface(FontFamilyRef fontFamily, FontWeight weight, int style, int flags) {
        final int weightAdjustment = this.settings.weightAdjustment;
        // Zero and Integer.MAX_VALUE both mean "no adjustment"; otherwise the sum is clamped to
        // 1..1000, e.g. 400 + 300 gives 700, and 900 + 300 gives 1000.
        if (weightAdjustment != 0 && weightAdjustment != Integer.MAX_VALUE) {
            int adjusted = MathUtils.coerceIn(weight.weight + weightAdjustment, 1, 1000);
            weight = new FontWeight(adjusted);
        }
        return this.loadCached(new FontRequest(fontFamily, weight, style, flags));
    }

}
