package com.renronor.sdk.android.codes;

import java.util.Arrays;

/**
 * Base for codecs that turn 3-byte groups into 4 characters, with optional line breaks. Subclasses
 * supply encode, decode and the alphabet test.
 */
public abstract class ByteCodec
{
    /** Maximum encoded line length, a multiple of four; 0 disables line breaks. */
    protected final int lineLength;
    private final int lineSeparatorLength;
    private final int encodeGroupSize = 3;
    private final int decodeGroupSize = 4;

    /**
     * Holds the state of one encoding or decoding run.
     */
    static final class Context
    {
        /**
         * Bitwise work area for the encoding or decoding.
         */
        int workArea;

        // Position where next character should be written in the buffer.
        int pos;
        // Position where next character should be read from the buffer.
        int readPos;

        /**
         * Has end-of-file been reached?
         */
        boolean eof;

        /**
         * Number of characters written to the current line.
         */
        int linePos;

        /**
         * Position within the current group.
         */
        int modulus;

        /**
         * Buffer holding the processed bytes.
         */
        byte[] buffer;

        @Override
        public final String toString()
        {
            return String.format(
                            "%s[buffer=%s, currentLinePos=%s, eof=%s, ibitWorkArea=%s, lbitWorkArea=%s, modulus=%s, pos=%s, readPos=%s]",
                            getClass().getSimpleName(), Arrays.toString(this.buffer), Integer.valueOf(this.linePos), Boolean.valueOf(this.eof), Integer.valueOf(this.workArea), Long.valueOf(0), Integer.valueOf(this.modulus), Integer.valueOf(this.pos),
                            Integer.valueOf(this.readPos));
        }
    }

    protected ByteCodec(final int lineLength, final int lineSeparatorLength)
    {
        // Rounds down to a multiple of four, and gives 0 when either length is not positive, e.g.
        // 75 becomes 72.
        this.lineLength = (lineLength > 0 && lineSeparatorLength > 0) ? (lineLength / this.decodeGroupSize) * this.decodeGroupSize : 0;
        this.lineSeparatorLength = lineSeparatorLength;
    }

    /**
     * Returns a buffer with room past pos. The first allocation is 8192 bytes and resets both
     * positions. Later growth doubles the length once per call, so callers must not ask for more
     * than that adds.
     */
    protected final byte[] ensureCapacity(final int minCapacity, final Context context)
    {
        if (context.buffer == null || context.buffer.length < context.pos + minCapacity)
            if (context.buffer == null)
            {
                context.buffer = new byte[8192];
                context.pos = 0;
                context.readPos = 0;
            }
            else
            {
                final byte[] b = new byte[context.buffer.length << 1];
                System.arraycopy(context.buffer, 0, b, 0, context.buffer.length);
                context.buffer = b;
            }
        return context.buffer;
    }

    /**
     * Copies buffered bytes into b; returns the count, or -1 at end of file.
     */
    static final int drain(byte[] b, int bLen, final Context context)
    {
        if (context.buffer != null)
        {
            // Copies at most bLen bytes. Once everything written has been read, the buffer is
            // dropped, so the next ensureCapacity allocates afresh.
            final int len = Math.min(context.buffer != null ? context.pos - context.readPos : 0, bLen);
            System.arraycopy(context.buffer, context.readPos, b, 0, len);
            context.readPos += len;

            if (context.readPos >= context.pos)
                context.buffer = null;

            return len;
        }
        // With no buffer, -1 means eof was reached and 0 means nothing is ready yet.
        return context.eof ? -1 : 0;
    }

    abstract void encode(byte[] b, int bLen, int s, Context context);

    abstract void decode(byte[] b, int bLen, int s, Context context);

    protected abstract boolean isAlphabet(byte octet);

    /**
     * Tests a given byte array to see if it contains any characters within the
     * alphabet or PAD.
     * 
     * @param arrayOctet byte array to test
     * @return true if any byte is a valid character in the alphabet or PAD;
     *         false otherwise
     */
    protected final boolean containsAlphabetOrPad(final byte[] arrayOctet)
    {
        if (arrayOctet == null)
            return false;

        for (final byte element : arrayOctet)
            if (61/* '=' */== element || isAlphabet(element))
                return true;

        return false;
    }

    /**
     * Calculates the amount of space needed to encode the supplied array.
     * 
     * @param pArray byte[] array which will later be encoded
     * @return amount of space needed to encode the supplied array. Returns a
     *         long since a max-len array will require > Integer.MAX_VALUE
     */
    public final long getEncodedLength(final byte[] pArray)
    {
        // Calculate non-chunked size - rounded up to allow for padding
        long len = ((long) ((pArray.length + this.encodeGroupSize - 1) / this.encodeGroupSize) << 2);
        // Adds one separator per started line, the last line included. E.g. 10 bytes give 4
        // groups, or 16 characters; with lineLength 76 and separator 2 that is 18. An empty array
        // gives 0.
        if (this.lineLength > 0)
        {
            // Round up to nearest multiple
            len += ((len + this.lineLength - 1) / this.lineLength) * this.lineSeparatorLength;
        }
        return len;
    }
}
