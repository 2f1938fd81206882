package unnamed;

import com.squareup.moshi.JsonAdapter;

import com.zenrevan.lenscast.core.CrashMarkerJournal;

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
      case 10:
        return MoshiHolder.moshi.adapter(CrashMarkerJournal.State.class);
      default:
        // Bytes 3 to 6 (GalleryRepository's adapters) are not written yet.
        throw new IllegalStateException("No adapter for byte " + this.type);
    }
  }
}
