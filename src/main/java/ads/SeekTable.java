/*
 * Seek table for one track that pairs byte offsets with unit numbers held in cursor, where one
 * unit lasts durationUs / timescale microseconds. getSamples converts a time to a unit number and
 * floor-searches cursor for it. On an exact hit it returns that entry alone, otherwise that entry
 * together with the next one.
 */
package ads;

public final class SeekTable {
    public int chunkCount;
    public int chunkIndex;
    public int sampleCount;
    public int sampleIndex;
    public int bytesRemaining;
    public final long durationUs;
    public final int timescale;
    public final SampleSink output;
    public final int header;
    public final int tag;
    public long[] offsets;
    public int[] cursor;

    public SeekTable(int trackIndex, int type, long durationUs, int timescale, SampleSink output) {
        // Any type other than 1 becomes 2, so header takes one of two base constants and tag is -1
        // only for type 1.
        if (type != 1) {
            type = 2;
        }
        this.durationUs = durationUs;
        this.timescale = timescale;
        this.output = output;
        int base = type != 2 ? 1651965952 : 1667497984;
        // two ASCII digits of the track index
        int digits = (((trackIndex % 10) + 48) << 8) | ((trackIndex / 10) + 48);
        this.header = base | digits;
        this.tag = type == 2 ? digits | 0x62640000 : -1;
        this.offsets = new long[512];
        this.cursor = new int[512];
    }

    public final SeekPosition getSample(int i) {
        return new SeekPosition(getTimeUs(1) * this.cursor[i], this.offsets[i]);
    }

    /**
     * Example: durationUs 1,000,000 and timescale 25 make one unit 40,000 us, so getTimeUs(3) is
     * 120,000 and getSamples(130,000) looks up unit 3.
     */
    public final long getTimeUs(int i) {
        return (this.durationUs * i) / this.timescale;
    }

    public final SeekPair getSamples(long timeUs) {
        int chunk = (int) (timeUs / getTimeUs(1));
        int searchFloor = Utils.searchFloorInts(this.cursor, chunk, true, true);
        if (this.cursor[searchFloor] == chunk) {
            SeekPosition samples = getSample(searchFloor);
            return new SeekPair(samples, samples);
        }
        SeekPosition first = getSample(searchFloor);
        return (searchFloor + 1 < this.offsets.length) ? new SeekPair(first, getSample(searchFloor + 1)) : new SeekPair(first, first);
    }
}
