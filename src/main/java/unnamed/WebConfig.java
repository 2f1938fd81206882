/*
 * Holds two ValueSources and offers typed getters that cast what they return. Each getter call
 * goes to the source's get, and nothing is cached here. A source that returns another type makes
 * the cast throw ClassCastException.
 */
package unnamed;

import com.zenrevan.lenscast.data.StreamAuthSettings;

/**
 * What the web server's auth reads on each request: the current login settings (user, PBKDF2
 * password hash, viewer account) and the stored hash of the API token that Bearer / X-Api-Token
 * requests carry.
 */
public final class WebConfig {
    public final ValueSource authSettings;
    public final ValueSource apiToken;

    public WebConfig(ValueSource authSettings, ValueSource apiToken) {
        this.authSettings = authSettings;
        this.apiToken = apiToken;
    }

    public final StreamAuthSettings authSettings() {
        return (StreamAuthSettings) authSettings.get();
    }

    public final String apiToken() {
        return (String) apiToken.get();
    }
}
