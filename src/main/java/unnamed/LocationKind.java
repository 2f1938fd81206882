/*
 * Three-way tag for a media location string, separating the two URI schemes from a bare path.
 */
package unnamed;

/**
 * How a media location string is given: a content:// URI, a file:// URI or a plain path.
 */
public enum LocationKind {
    CONTENT_URI,
    FILE_URI,
    PLAIN_PATH
}
