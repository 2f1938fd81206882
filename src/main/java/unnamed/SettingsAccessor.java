package unnamed;

/** Reads one field of the streaming settings DTO: invoke(StreamingSettingsDto) gives its value. */
public interface SettingsAccessor extends ComposeFunction1 {
}
