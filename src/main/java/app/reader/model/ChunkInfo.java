package app.reader.model;

/**
 * Mutable holder for a byte chunk with its length and offset.
 */
public final class ChunkInfo extends uh.g_2 {
    public int length;
    public long offset;
    public byte[] bytes;
}
