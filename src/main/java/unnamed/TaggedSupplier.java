/*
 * Single ValueSource whose byte tag, fixed at construction, selects what get() reads from
 * MainApplication: settings values, battery level, streaming manager objects, or values built from
 * several settings. Each call reads the current state again; nothing is cached between calls. Tag
 * 4 is the only case with side effects: it schedules a relaunch and starts a coroutine.
 */
package unnamed;

import com.zenrevan.lenscast.MainApplication;

public final class TaggedSupplier implements ValueSource {
    public final byte tag;
    public final MainApplication application;

    public TaggedSupplier(MainApplication application, byte tag) {
        this.tag = tag;
        this.application = application;
    }

    @Override
    public final Object get() {
        MainApplication application = this.application;
        // Some tags repeat another case (0 and 1, 6 and 21, 7 and 18, 15 and 20). Any tag not
        // listed, such as 2, 5 or 22, falls to default and returns timestampEnabled.
        switch (this.tag) {
            case 0: {
                int flag = MainApplication.stableFlag;
                return application.batteryMonitor().level.state.getValue();
            }
            case 1: {
                int flag = MainApplication.stableFlag;
                return application.batteryMonitor().level.state.getValue();
            }
            case 3: {
                int flag = MainApplication.stableFlag;
                Object first = application.settings().primarySelection.state.getValue();
                Object second = application.settings().secondarySelection.state.getValue();
                return new Pair2(first, second);
            }
            case 4: {
                int flag = MainApplication.stableFlag;
                // The relaunch is scheduled before the coroutine is launched on the application
                // scope; the return value does not depend on either call.
                AppRelaunch.scheduleRelaunch(application, 2000L);
                CoroutineBuilders.launch(application.applicationScope, null, null, new AppStartupLambda(application, null, (byte) 4), 3);
                return q67.a;
            }
            case 6: {
                int flag = MainApplication.stableFlag;
                Boolean value = (Boolean) application.settings().backgroundMode.state.getValue();
                // getClass() throws NullPointerException when the setting holds null, so this case
                // never returns null.
                value.getClass();
                return value;
            }
            case 7: {
                int flag = MainApplication.stableFlag;
                return application.streamingManager();
            }
            case 9: {
                int flag = MainApplication.stableFlag;
                boolean enabled = application.settings().brokerEnabled.state.getValue().booleanValue();
                String host = application.settings().brokerHost.state.getValue();
                // The port setting is read as a Number and narrowed to int.
                int port = ((Number) application.settings().brokerPort.state.getValue()).intValue();
                String username = application.settings().brokerUsername.state.getValue();
                String password = application.settings().brokerPassword.state.getValue();
                boolean useTls = application.settings().brokerUseTls.state.getValue().booleanValue();
                // The constructor takes host, port, useTls, username, password, which is not the
                // order the settings are read in.
                BrokerSettings connection = new BrokerSettings(host, port, useTls, username, password);
                String topic = application.settings().brokerTopic.state.getValue();
                boolean retain = application.settings().brokerRetain.state.getValue().booleanValue();
                // The result bundles the enabled flag, the connection settings, the topic and the
                // retain flag.
                return new MqttConfig(enabled, connection, topic, retain);
            }
            case 10: {
                int flag = MainApplication.stableFlag;
                Boolean value = application.settings().brokerDiscoveryEnabled.state.getValue();
                value.getClass();
                return value;
            }
            case 12: {
                int flag = MainApplication.stableFlag;
                Integer level = application.batteryMonitor().level.state.getValue();
                // The thermal status is passed on by its enum constant name, not as the enum.
                String name = ((ThermalStatus) application.thermalMonitor().status.getValue()).name();
                Integer bitrate = application.streamingManager().encoder.bitrate;
                StreamingManager streamingManager = application.streamingManager();
                streamingManager.getClass();
                int activeClients = 0;
                try {
                    // Any exception from counting clients is swallowed, so the snapshot is still
                    // built with 0 clients.
                    activeClients = streamingManager.countActiveClients();
                } catch (Exception ignored) {
                    // the count stays 0 when it cannot be read
                }
                // The snapshot combines battery level, thermal status name, encoder bitrate and
                // client count, in that order.
                return new TelemetrySnapshot(level, name, bitrate, Integer.valueOf(activeClients));
            }
            case 13: {
                int flag = MainApplication.stableFlag;
                // Numeric settings are read as Number and boxed again as Integer.
                return Integer.valueOf(((Number) application.settings().alertThreshold.state.getValue()).intValue());
            }
            case 14: {
                int flag = MainApplication.stableFlag;
                boolean pushEnabled = application.settings().pushEnabled.state.getValue().booleanValue();
                boolean alertsEnabled = application.settings().pushAlertsEnabled.state.getValue().booleanValue();
                String subject = application.settings().pushSubject.state.getValue();
                subject.getClass();
                // The prefix check runs on the trimmed text, but when it passes, the subject is
                // passed on as read, untrimmed.
                String trimmed = StringUtils.trimmed(subject).toString();
                // only mailto: and https:// subjects are accepted, anything else falls back to the default
                if (!StringPredicates.startsWith(trimmed, "mailto:", true) && !StringPredicates.startsWith(trimmed, "https://", true)) {
                    subject = "mailto:lenscast@localhost";
                }
                // PushConfig takes the subject first, then the push and alert flags.
                return new PushConfig(subject, pushEnabled, alertsEnabled);
            }
            case 15: {
                int flag = MainApplication.stableFlag;
                return application.streamingManager().isRunning();
            }
            case 16: {
                int flag = MainApplication.stableFlag;
                return Integer.valueOf(((Number) application.settings().alertCooldown.state.getValue()).intValue());
            }
            case 17: {
                int flag = MainApplication.stableFlag;
                return Integer.valueOf(((Number) application.settings().alertDuration.state.getValue()).intValue());
            }
            case 18: {
                int flag = MainApplication.stableFlag;
                return application.streamingManager();
            }
            case 19: {
                int flag = MainApplication.stableFlag;
                StreamingManager streamingManager = application.streamingManager();
                // Scheme and port come from the running web server, so the URL follows its current
                // configuration.
                String scheme = streamingManager.webServer.scheme();
                int port = streamingManager.webServer.port;
                StringBuilder sb = new StringBuilder(scheme);
                sb.append("://127.0.0.1:");
                sb.append(port);
                sb.append("/api/system");
                return sb.toString();
            }
            case 20: {
                int flag = MainApplication.stableFlag;
                return application.streamingManager().isRunning();
            }
            case 21: {
                int flag = MainApplication.stableFlag;
                Boolean value = (Boolean) application.settings().backgroundMode.state.getValue();
                value.getClass();
                return value;
            }
            case 23: {
                int flag = MainApplication.stableFlag;
                // The codec value is returned as stored, without conversion.
                return application.settings().videoCodec.state.getValue();
            }
            case 24: {
                int flag = MainApplication.stableFlag;
                return Integer.valueOf(((Number) application.settings().videoBitrate.state.getValue()).intValue());
            }
            case 25: {
                int flag = MainApplication.stableFlag;
                return Integer.valueOf(((Number) application.settings().jpegQuality.state.getValue()).intValue());
            }
            case 26: {
                int flag = MainApplication.stableFlag;
                // Boolean settings in the following cases use the same getClass() null check as
                // the earlier ones.
                Boolean value = application.settings().audioEnabled.state.getValue();
                value.getClass();
                return value;
            }
            case 27: {
                int flag = MainApplication.stableFlag;
                Boolean value = application.settings().nightMode.state.getValue();
                value.getClass();
                return value;
            }
            case 28: {
                int flag = MainApplication.stableFlag;
                Boolean value = application.settings().overlayEnabled.state.getValue();
                value.getClass();
                return value;
            }
            default: {
                int flag = MainApplication.stableFlag;
                // The default case also covers tags 2, 5, 8, 11 and 22, which have no case of
                // their own.
                Boolean value = application.settings().timestampEnabled.state.getValue();
                value.getClass();
                return value;
            }
        }
    }
}
