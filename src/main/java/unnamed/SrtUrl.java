package unnamed;

public final class SrtUrl {
    public final String host;
    public final int port;
    public final String username, password;
    public final String streamId;

    public SrtUrl(final String host, final int port, final String username, final String password, final String streamId) {
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
        this.streamId = streamId;
    }

    /** The target as the SRT publisher's logs name it: {@link #toRedactedString}. */
    public final String describe() {
        return toRedactedString();
    }

    public final String toRedactedString() {
        // Only whether a stream id is present matters here; its value never reaches the redacted
        // form.
        final String redactedStreamId = (streamId != null) ? "streamid=<redacted>" : "";
        // Parts are passed in order: the scheme, then the host with ":port" appended unless the
        // port is 9710, then "?streamid=<redacted>" only when a stream id is set. For example,
        // host "a" with port 9000 gives "a:9000", and with port 9710 gives plain "a". Username and
        // password are never passed.
        return Packetizer.appendFields(new StringBuilder(), "srt://",
                (port == 9710) ? host : new StringBuilder(host).append(":").append(port).toString(),
                (redactedStreamId.length() == 0) ? "" : "?".concat(redactedStreamId)
        ).toString();
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SrtUrl)) return false;
        final SrtUrl srt = (SrtUrl) other;

        // The host is compared with equals and so must be non-null; the other three strings may be
        // null on either side.
        return host.equals(srt.host) && port == srt.port
                && ComposeUtils.equal(username, srt.username)
                && ComposeUtils.equal(password, srt.password)
                && ComposeUtils.equal(streamId, srt.streamId);
    }

    /**
     * Null optional fields count as 0, and every field that equals compares goes into the hash, so
     * equal objects hash alike.
     */
    @Override
    public final int hashCode() {
        // Assumes host is never null.
        return ((((((host.hashCode() * 31) + port) * 31)
                + (username == null ? 0 : username.hashCode())) * 31)
                + (password == null ? 0 : password.hashCode())) * 31
                + (streamId == null ? 0 : streamId.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SrtUrl(host=");
        sb.append(host);
        sb.append(", port=");
        sb.append(port);
        sb.append(", username=");
        // Unlike toRedactedString, this prints the username and password as they are.
        Packetizer.appendFields(sb, username, ", password=", password, ", streamId=");
        return sb.append(streamId).append(")").toString();
    }
}
