/*
 * Java value kinds for protobuf fields, each paired with its default: zero numbers, false, an
 * empty string or an empty ByteString, and null for ENUM and MESSAGE.
 */
package unnamed;

import java.io.Serializable;

public enum ProtoJavaType {
    INT(0),
    LONG(0L),
    FLOAT(0.0F),
    DOUBLE(0.0),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(androidx.datastore.preferences.protobuf.ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    private final Object defaultDefault;

    /**
     * Literals arrive boxed as Serializable; for example, INT stores Integer 0 and LONG stores
     * Long 0.
     */
    private ProtoJavaType(Serializable value) { this.defaultDefault = value; }
}
