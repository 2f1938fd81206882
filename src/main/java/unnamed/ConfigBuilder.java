package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * Mutable builder for ImageRequest. Fields left null here fall back to the request defaults when
 * build runs.
 */
public final class ConfigBuilder {
    public final Context context;
    public RequestDefaults defaults;
    public Object source;
    public PreferenceStore scope;
    public final Map options;
    public CoroutineContextType dispatcherIo;
    public CoroutineContextType dispatcherDefault;
    public CoroutineContextType dispatcherMain;
    public SizeSource cache;
    public ScaleMode retryPolicy;
    public PrecisionMode pathPolicy;
    public Object bridge;

    /**
     * Copies a request's stored values, including the per-request contexts, so build can produce a
     * modified copy.
     */
    public ConfigBuilder(ImageRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.source = request.data;
        this.scope = request.store;
        this.options = request.options;
        RequestContexts requestContexts = request.contexts;
        this.dispatcherIo = requestContexts.interceptorContext;
        this.dispatcherDefault = requestContexts.fetcherContext;
        this.dispatcherMain = requestContexts.decoderContext;
        this.cache = requestContexts.sizeResolver;
        this.retryPolicy = requestContexts.scale;
        this.pathPolicy = requestContexts.precision;
        this.bridge = request.extras;
    }

    public final ImageRequest build() {
        Map map;
        Object data = this.source;
        if (data == null) {
            // A request always carries data; a missing value becomes NullRequestData.INSTANCE.
            data = NullRequestData.INSTANCE;
        }
        Object requestData = data;
        PreferenceStore preferenceStore = this.scope;
        Map options = this.options;
        Boolean bool = Boolean.FALSE;
        if (Equality.areEqual(options, bool)) {
            options.getClass();
            map = MapCopies.freeze(MapConversions.normalize(options));
        } else if (MapChecks.isImmutable(options)) {
            map = options;
        } else {
            // Options that reach this branch end the build with AssertionError.
            throw new AssertionError();
        }
        map.getClass();
        RequestDefaults requestDefaults = this.defaults;
        // File access and the three cache modes always come from the defaults; this builder has no
        // override for them.
        FileAccess fileAccess = requestDefaults.fileAccess;
        CacheMode memoryCacheMode = requestDefaults.memoryCacheMode;
        CacheMode diskCacheMode = requestDefaults.diskCacheMode;
        CacheMode networkCacheMode = requestDefaults.networkCacheMode;
        CoroutineContextType ioContext = this.dispatcherIo;
        if (ioContext == null) {
            requestDefaults.getClass();
            // Unlike the other contexts, a missing IO context falls back to
            // ContextDefaults.INSTANCE rather than a field of the defaults.
            ioContext = ContextDefaults.INSTANCE;
        }
        CoroutineContextType defaultContext = this.dispatcherDefault;
        if (defaultContext == null) {
            defaultContext = this.defaults.defaultDispatcher;
        }
        CoroutineContextType mainContext = this.dispatcherMain;
        if (mainContext == null) {
            mainContext = this.defaults.mainDispatcher;
        }
        SizeSource sizeSource = this.cache;
        if (sizeSource == null) {
            sizeSource = this.defaults.sizeSource;
        }
        ScaleMode scaleMode = this.retryPolicy;
        if (scaleMode == null) {
            scaleMode = this.defaults.scaleMode;
        }
        PrecisionMode precisionMode = this.pathPolicy;
        if (precisionMode == null) {
            precisionMode = this.defaults.precision;
        }
        Object extras = this.bridge;
        Extras resolvedExtras;
        // Extras from a builder are frozen into a new Extras. Any type other than ExtrasBuilder or
        // Extras throws AssertionError.
        if (extras instanceof ExtrasBuilder) {
            ExtrasBuilder extrasBuilder = (ExtrasBuilder) extras;
            resolvedExtras = new Extras(MapCopies.freeze(extrasBuilder.entries));
        } else if (extras instanceof Extras) {
            resolvedExtras = (Extras) extras;
        } else {
            throw new AssertionError();
        }
        // RequestContexts gets the raw fields, nulls included, so a later copy can tell which
        // values were set explicitly and which came from defaults.
        CoroutineContextType requestIoContext = this.dispatcherIo;
        CoroutineContextType requestDefaultContext = this.dispatcherDefault;
        CoroutineContextType requestMainContext = this.dispatcherMain;
        SizeSource requestSizeSource = this.cache;
        ScaleMode requestScaleMode = this.retryPolicy;
        PrecisionMode requestPrecision = this.pathPolicy;
        return new ImageRequest(this.context, requestData, preferenceStore, map, fileAccess, ioContext, defaultContext, mainContext, memoryCacheMode, diskCacheMode, networkCacheMode, sizeSource, scaleMode, precisionMode, resolvedExtras, new RequestContexts(requestIoContext, requestDefaultContext, requestMainContext, requestSizeSource, requestScaleMode, requestPrecision), this.defaults);
    }

    /**
     * Starts from RequestDefaults.DEFAULT, with empty options and extras and no overrides.
     */
    public ConfigBuilder(Context context) {
        this.context = context;
        this.defaults = RequestDefaults.DEFAULT;
        this.source = null;
        this.scope = null;
        this.options = EmptyMapHolder.INSTANCE;
        this.dispatcherIo = null;
        this.dispatcherDefault = null;
        this.dispatcherMain = null;
        this.cache = null;
        this.retryPolicy = null;
        this.pathPolicy = null;
        this.bridge = Extras.EMPTY;
    }
}
