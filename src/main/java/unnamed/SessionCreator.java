package unnamed;

/**
 * Builds StreamSession sources. The with* configuration methods ignore their arguments and return
 * this same instance.
 */
public final class SessionCreator implements SourceFactory {
    public final SessionSourceFactory sessionSource;
    public final MultiListenerAdapter settings;
    public final StateMapper stateMapper;
    public final EmptyKey clock;

    public SessionCreator(SessionSourceFactory sessionSource, ParserSettings settings) {
        MultiListenerAdapter adapter = new MultiListenerAdapter(settings, (byte) 4);
        StateMapper stateMapper = new StateMapper((byte) 2);
        EmptyKey clock = new EmptyKey((byte) 22);
        this.sessionSource = sessionSource;
        this.settings = adapter;
        this.stateMapper = stateMapper;
        this.clock = clock;
    }

    @Override
    public final SourceFactory withDefaults() {
        return this;
    }

    @Override
    public final SourceFactory withPolicy(EmptyKey policy) {
        return this;
    }

    @Override
    public final SourceFactory withOptions() {
        return this;
    }

    @Override
    public final PlayableSource createSource(ManifestMetadata entry) {
        entry.properties.getClass();
        MappedState state = this.stateMapper.map(entry);
        // Every session shares this creator's source factory, adapter and clock; only the mapped
        // state is new per entry.
        return new StreamSession(entry, this.sessionSource, this.settings, state, this.clock, null);
    }
}
