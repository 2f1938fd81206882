/*
 * Value wrapper around one byte whose equality, hash code and text all depend only on that byte.
 */
package unnamed;

public final class AudioRestrictionMode {

   public final byte value;
   
   public AudioRestrictionMode(int n) {
	  // The cast keeps only the low 8 bits, so new AudioRestrictionMode(256) equals new
	  // AudioRestrictionMode(0), and 200 is stored as -56.
	  this.value = (byte)n;
	}
	
	@Override
	public final boolean equals(Object other) {
	   boolean same;
	   if (other instanceof AudioRestrictionMode) {
		  same = this.value == ((AudioRestrictionMode)other).value;
	   } else {
		  same = false;
	   }
	
	   return same;
	}
	
	@Override
	public final int hashCode() {
	   return this.value;
	}
	
	@Override
	public final String toString() {
	   return ConfigDelegates.concat("AudioRestrictionMode(value=", this.value, ')');
	}

}
