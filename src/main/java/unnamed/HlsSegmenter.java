package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * The HLS live output's muxer: the encoded stream's access units go into MPEG-TS segments (PAT
 * and PMT, then one PES per picture on PID 256, 90 kHz timestamps from the arrival time). A
 * segment starts at a keyframe and is closed at the first keyframe at least TARGET_US after its
 * start; closed segments go to ClockUtils, which keeps the DVR window.
 */
public final class HlsSegmenter {
    public static final long TARGET_US = 2_000_000L;

    private TsMuxer muxer;
    private ByteArrayOutputStream current;
    private long segmentStartUs;
    private long originUs = -1L;

    /** One access unit (NAL units without start codes) of the given codec. */
    public synchronized void offer(List<Frame> frames, VideoCodec codec) {
        if (frames.isEmpty()) {
            return;
        }
        boolean key = false;
        for (Frame frame : frames) {
            key |= frame.keyframe;
        }
        long nowUs = System.nanoTime() / 1000L;
        if (this.current == null) {
            if (!key) {
                return;
            }
            begin(nowUs);
        } else if (key && nowUs - this.segmentStartUs >= TARGET_US) {
            ClockUtils.addSegment(this.current.toByteArray(), nowUs - this.segmentStartUs);
            begin(nowUs);
        }
        if (this.muxer.tablesPending) {
            this.muxer.tablesPending = false;
            // The segments carry video only: the PMT lists no audio stream (a listed stream that
            // never comes keeps a player waiting for its format), and its section is 5 bytes shorter.
            byte[] pmt = java.util.Arrays.copyOf(PesWriter.PMT, 17);
            pmt[2] = 0x12;
            if (codec == VideoCodec.H265) {
                // stream type 0x24: HEVC
                pmt[12] = 0x24;
            }
            write(TsMuxer.packetize(0, PesWriter.section(PesWriter.PAT), this.muxer::nextPatCc));
            write(TsMuxer.packetize(4096, PesWriter.section(pmt), this.muxer::nextPmtCc));
        }
        ByteArrayOutputStream annexB = new ByteArrayOutputStream();
        for (Frame frame : frames) {
            annexB.write(0);
            annexB.write(0);
            annexB.write(0);
            annexB.write(1);
            annexB.write(frame.data, 0, frame.data.length);
        }
        long pts = (nowUs - this.originUs) * 9L / 100L + 90_000L;
        write(TsMuxer.packetize(256, PesWriter.pes(0xE0, annexB.toByteArray(), pts, pts), this.muxer::nextVideoCc));
    }

    /** Drops the open segment; the next one starts at the next keyframe. */
    public synchronized void reset() {
        this.current = null;
        this.muxer = null;
        this.originUs = -1L;
    }

    private void begin(long nowUs) {
        if (this.originUs < 0L) {
            this.originUs = nowUs;
        }
        if (this.muxer == null) {
            this.muxer = new TsMuxer();
        }
        this.muxer.tablesPending = true;
        this.current = new ByteArrayOutputStream();
        this.segmentStartUs = nowUs;
    }

    private void write(byte[] packets) {
        this.current.write(packets, 0, packets.length);
    }
}
