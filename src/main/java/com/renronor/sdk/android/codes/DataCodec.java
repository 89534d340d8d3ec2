/*
 * Converts bytes to and from Base64 text through two shared instances, one for the standard
 * alphabet and one for the URL-safe alphabet. The public static methods turn Strings into UTF-8 or
 * ASCII bytes and call run. run feeds the whole input through encode or decode, then calls it once
 * more with a negative length to flush the last partial group. Progress is kept in a Context
 * between those calls.
 */
package com.renronor.sdk.android.codes;

import java.nio.charset.Charset;

/**
 * Base64 codec of the server payloads and the SDK's cache files. Its output is one line with no
 * line breaks, so a file holding it is read back by its first line; the decoder skips any
 * character outside its alphabet (line breaks, spaces).
 */
public final class DataCodec extends ByteCodec
{
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset ASCII = Charset.forName("US-ASCII");
    private static final byte PAD = '=';

    private static final DataCodec standard = new DataCodec("+/");
    private static final DataCodec urlSafe = new DataCodec("-_");

    private final byte[] encodeTable = new byte[64];
    private final byte[] decodeTable = new byte[128];

    private DataCodec(String lastTwo)
    {
        super(0, 0);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789" + lastTwo;
        // Every byte outside the alphabet maps to -1, which isAlphabet treats as a character to
        // skip; 128 entries cover all ASCII.
        java.util.Arrays.fill(this.decodeTable, (byte) -1);
        for (int i = 0; i < 64; i++)
        {
            this.encodeTable[i] = (byte) alphabet.charAt(i);
            this.decodeTable[alphabet.charAt(i)] = (byte) i;
        }
    }

    /**
     * Encodes len bytes of b from start; a negative len ends the input and writes the last group
     * with its padding.
     */
    @Override
    void encode(byte[] b, int len, int start, Context context)
    {
        if (context.eof)
            return;
        // The flush writes the last one or two bytes as a padded group. One byte 'M' (77) gives
        // 77>>2=19 and (77<<4)&63=16, that is "TQ=="; two bytes 0x4D61 give 19, 22 and 4 plus one
        // pad, that is "TWE=".
        if (len < 0)
        {
            context.eof = true;
            if (context.modulus == 0)
                return;
            byte[] buffer = ensureCapacity(4, context);
            int work = context.workArea;
            if (context.modulus == 1)
            {
                buffer[context.pos++] = this.encodeTable[(work >> 2) & 0x3f];
                buffer[context.pos++] = this.encodeTable[(work << 4) & 0x3f];
                buffer[context.pos++] = PAD;
            }
            else
            {
                buffer[context.pos++] = this.encodeTable[(work >> 10) & 0x3f];
                buffer[context.pos++] = this.encodeTable[(work >> 4) & 0x3f];
                buffer[context.pos++] = this.encodeTable[(work << 2) & 0x3f];
            }
            buffer[context.pos++] = PAD;
            return;
        }
        for (int i = 0; i < len; i++)
        {
            byte[] buffer = ensureCapacity(4, context);
            context.modulus = (context.modulus + 1) % 3;
            // workArea shifts in one byte per step and is never cleared; only its low 24 bits are
            // read, so older bits pushed out of the top never reach the output.
            context.workArea = (context.workArea << 8) + (b[start++] & 0xff);
            if (context.modulus == 0)
            {
                int work = context.workArea;
                buffer[context.pos++] = this.encodeTable[(work >> 18) & 0x3f];
                buffer[context.pos++] = this.encodeTable[(work >> 12) & 0x3f];
                buffer[context.pos++] = this.encodeTable[(work >> 6) & 0x3f];
                buffer[context.pos++] = this.encodeTable[work & 0x3f];
            }
        }
    }

    /**
     * Decodes len characters of b from start; padding or a negative len ends the input.
     */
    @Override
    void decode(byte[] b, int len, int start, Context context)
    {
        if (context.eof)
            return;
        if (len < 0)
            context.eof = true;
        for (int i = 0; i < len; i++)
        {
            byte[] buffer = ensureCapacity(3, context);
            byte c = b[start++];
            // Padding ends the input at once, so any characters after the first '=' are ignored.
            if (c == PAD)
            {
                context.eof = true;
                break;
            }
            if (isAlphabet(c))
            {
                context.modulus = (context.modulus + 1) % 4;
                // isAlphabet has already excluded negative bytes (0x80 and above) and unmapped
                // characters, so the value added is always 0 to 63.
                context.workArea = (context.workArea << 6) + this.decodeTable[c];
                if (context.modulus == 0)
                {
                    buffer[context.pos++] = (byte) (context.workArea >> 16);
                    buffer[context.pos++] = (byte) (context.workArea >> 8);
                    buffer[context.pos++] = (byte) context.workArea;
                }
            }
        }
        // A trailing group of 2 characters carries 12 bits, enough for one byte, and a group of 3
        // carries 18 bits, enough for two; a lone character's 6 bits make no byte and are dropped.
        // E.g. "TWE" gives workArea 79236, whose >>10 is 77 and whose >>2 has low byte 0x61, that
        // is "Ma".
        if (context.eof && context.modulus > 1)
        {
            byte[] buffer = ensureCapacity(3, context);
            if (context.modulus == 2)
                buffer[context.pos++] = (byte) (context.workArea >> 4);
            else
            {
                buffer[context.pos++] = (byte) (context.workArea >> 10);
                buffer[context.pos++] = (byte) (context.workArea >> 2);
            }
        }
    }

    @Override
    protected boolean isAlphabet(byte octet)
    {
        return octet >= 0 && this.decodeTable[octet] >= 0;
    }

    private byte[] run(byte[] in, boolean encode)
    {
        Context context = new Context();
        if (encode)
        {
            encode(in, in.length, 0, context);
            encode(in, -1, 0, context);
        }
        else
        {
            decode(in, in.length, 0, context);
            decode(in, -1, 0, context);
        }
        // With empty input no character is written, so the result is an empty array.
        byte[] out = new byte[context.buffer == null ? 0 : context.pos - context.readPos];
        drain(out, out.length, context);
        return out;
    }

    public static String encode(byte[] data)
    {
        return data == null ? null : new String(standard.run(data, true), ASCII);
    }

    public static String encode(String text)
    {
        return text == null ? null : encode(text.getBytes(UTF8));
    }

    /**
     * Decodes data in the standard alphabet, or in the URL-safe one ('-' and '_') when urlSafe.
     */
    public static byte[] decodeData(String data, boolean urlSafe)
    {
        // Only the alphabet differs between the two instances; '+' or '/' given to the URL-safe
        // decoder, or '-' or '_' given to the standard one, is skipped as unknown.
        return data == null ? null : (urlSafe ? DataCodec.urlSafe : standard).run(data.getBytes(ASCII), false);
    }

    public static byte[] decodeBytes(String data)
    {
        return decodeData(data, false);
    }

    public static String decodeString(String data)
    {
        return data == null ? null : new String(decodeBytes(data), UTF8);
    }

    public static String encodeBytes(byte[] data)
    {
        return encode(data);
    }

    /**
     * encodeBytes, encodeText and decodeText are the same operations as encode and decodeString
     * under other names.
     */
    public static String encodeText(String text)
    {
        return encode(text);
    }

    public static String decodeText(String data)
    {
        return decodeString(data);
    }
}
