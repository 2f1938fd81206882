/*
 * Wraps a byte array as payload data; hashCode and toString use the array's elements through
 * Arrays, and equals accepts only another ByteArrayData whose arrays Equality.areEqual accepts.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayData implements PayloadData {

	public final byte[] bytes;

	public ByteArrayData(byte[] bArr) {
		// A null array fails here with NullPointerException, so bytes is never null.
		bArr.getClass();
		this.bytes = bArr;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ByteArrayData)) {
			return false;
		}
		ByteArrayData byteArrayData = (ByteArrayData) obj;
		if (!Equality.areEqual(this.bytes, byteArrayData.bytes)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Arrays.hashCode(this.bytes);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("Bytes(bytes=");
		sb.append(Arrays.toString(bytes));
		sb.append(")");
		return sb.toString();
	}
}
