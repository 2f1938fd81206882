/*
 * Presents one stored setting as a Compose MutableState. Reads go through the section's shared
 * state of preferences, and writes go to the settings repository. It keeps no value of its own, so
 * the store is the only source of the setting.
 */
package unnamed.settingsscreen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function1;
import unnamed.MutableStateRef;
import unnamed.SettingsRepository;
import unnamed.SettingsStore;

/**
 * One stored setting as the settings screen's sections hold it (their MutableStateHolder): read
 * from its section's collected group of stored values (so a composition that reads it recomposes
 * when it changes), written to the app's settings store.
 */
public final class MutableStateHolder implements MutableState<Object>, MutableStateRef {
    private final State<?> group;
    public final SettingsStore.Setting<Object> setting;
    private final SettingsRepository repository;

    @SuppressWarnings("unchecked")
    public MutableStateHolder(State<?> group, SettingsStore.Setting<?> setting, SettingsRepository repository) {
        this.group = group;
        this.setting = (SettingsStore.Setting<Object>) setting;
        this.repository = repository;
    }

    @Override
    public Object getValue() {
        // Reading group's value inside a composition subscribes the caller to it. The value must
        // be a Preferences, or the cast fails.
        return setting.read((Preferences) group.getValue());
    }

    @Override
    public void setValue(Object value) {
        // getValue shows the new value only once group holds preferences that contain it. Nothing
        // here stores the written value locally.
        repository.update(setting, value);
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        // Each call makes a new setter lambda, which lets destructuring such as val (value, set)
        // work as with any MutableState.
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
