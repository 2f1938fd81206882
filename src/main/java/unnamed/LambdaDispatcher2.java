/*
 * Builds a StreamViewModel for the device it is invoked with, using the context, client factory
 * and device id captured at construction. It obtains a CompanionApiClient from the factory's
 * cache, or a newly created one when the cache load fails. It decides from the device's role
 * whether the view model may control the stream. It then gives the view model a supervised
 * coroutine scope on the factory's dispatcher. Any kind other than 13 throws when invoked, not
 * when constructed.
 */
package unnamed;

import android.content.Context;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.companion.model.CompanionDevice;

import java.util.Objects;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * LambdaDispatcher's kind 13: the creator of a paired device's
 * StreamViewModel (DevicesViewModelFactory), given the app, the client factory and the device id,
 * and called with the device. LambdaDispatcher hands that kind on to this class.
 */
public final class LambdaDispatcher2 implements ComposeFunction1 {
    public final byte kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * value goes to captured3, value1 to captured1 and value2 to captured2. The caller's kind
     * decides how each one is read.
     */
    public LambdaDispatcher2(Object value, Object value1, Object value2, byte kind) {
        this.kind = kind;
        captured3 = value;
        captured1 = value1;
        captured2 = value2;
    }

    @Override
    public final Object invoke(Object arg) {
            byte kind = this.kind;
            CompanionApiClient client = null;
            Object result = null;
            Object second = captured2;
            Object first = this.captured1;
            Object third = captured3;
            switch (kind) {
                case 13:
                    {
                        // For kind 13, captured3 must be a Context, captured1 a
                        // DeviceClientFactory and captured2 a String. Any other type fails here
                        // with ClassCastException before any work is done.
                        Context context = (Context) third;
                        DeviceClientFactory factory = (DeviceClientFactory) first;
                        String deviceId = (String) second;
                        CompanionDevice device = (CompanionDevice) arg;
                        Context applicationContext = context.getApplicationContext();
                        MainApplication provider;
                        if (applicationContext instanceof MainApplication) {
                            provider = (MainApplication) applicationContext;
                        } else {
                            provider = null;
                        }
                        SettingsStore store;
                        // The application's settings store is preferred. A new SettingsStore is
                        // built when the application context is not a provider or returns no
                        // store.
                        if (provider == null || (store = provider.settingsStore()) == null) {
                            store = new SettingsStore(Objects.requireNonNull(applicationContext));
                        }
                        Object companion = StreamViewModel.Companion;
                        // Dereferences the factory, so a null factory fails with
                        // NullPointerException here, before the client lookup.
                        factory.getClass();
                        // A null device leaves the client null and canControl false.
                        if (device != null) {
                            try {
                                // The cached client for deviceId is tried first. An
                                // IllegalStateException from the load falls back to a newly
                                // created client.
                                client = factory.clientCache.getValue().acquire(deviceId).requireSession();
                                result = client;
                            } catch (IllegalStateException e) {
                                // The fallback is built from the invoked device rather than from
                                // deviceId. Only IllegalStateException is caught, so any other
                                // failure from the cache propagates to the caller.
                                client = factory.create(device);
                                result = client;
                            }
                        }
                        // Only the "viewer" role is denied control; any other role of a present
                        // device may control.
                        boolean canControl = device != null && !Equality.areEqual(device.getRole(), "viewer");
                        CoroutineDispatcher dispatcher = factory.dispatcher;
                        // The scope gets a fresh SupervisorJob with no parent, so one failing
                        // child does not cancel the others, and it runs on the factory's
                        // dispatcher. client is still null here when no device was passed.
                        return new StreamViewModel(client, canControl, CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher)));
                    }
                default:
                    // A selector built with a wrong kind is only detected here, on its first call.
                    throw new IllegalArgumentException("LambdaDispatcher2 holds kind 13 only, not " + kind);
            }
    }
}
