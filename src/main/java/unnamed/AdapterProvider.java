/*
 * Returns a Moshi adapter chosen by the stored byte: 3 gives the GalleryResponseDto adapter, 10
 * the CrashMarkerJournal.State adapter, and any other byte throws IllegalStateException. The
 * result is typed Object, so callers cast it to the JsonAdapter they expect.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import com.zenrevan.lenscast.core.CrashMarkerJournal;
import com.zenrevan.lenscast.streaming.model.GalleryResponseDto;

/**
 * Gives the Moshi adapter a JSON store reads and writes with, chosen by the byte its lazy is made
 * with.
 */
public final class AdapterProvider implements ValueSource {
  public final byte type;

  public AdapterProvider(byte b) {
    this.type = b;
  }

  @Override
  public final Object get() {
    switch (this.type) {
      case 3:
        return MoshiHolder.moshi.adapter(GalleryResponseDto.class);
      case 10:
        return MoshiHolder.moshi.adapter(CrashMarkerJournal.State.class);
      default:
        // Bytes 4 to 6 (GalleryRepository's other adapters) are read nowhere.
        throw new IllegalStateException("No adapter for byte " + this.type);
    }
  }
}
