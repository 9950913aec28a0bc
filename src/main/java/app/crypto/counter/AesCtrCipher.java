/*
 * Encrypts or decrypts a byte range in place by XOR with a key stream, 16 bytes at a time. For
 * each block, processBytes first appends the untransformed input to the ByteArrayOutputStream held
 * in buffer.d. It then writes the counter into counterBlock, runs that block through the round
 * loop with the engine's working key and tables, spills the result into keyStream and XORs it over
 * the data. The engine's state0 to state3 and this object's counter, counterBlock and keyStream
 * carry over between calls and are overwritten on every block.
 */
package app.crypto.counter;

import checksum.AesEngine;

import com.google.android.gms.internal.play_billing.g_2;

import app.error.AppException;

import java.io.ByteArrayOutputStream;

/** Minimal AES-CTR built on {@link AesEngine}. */
public final class AesCtrCipher implements StreamCipher {
    /**
     * Supplies the working key, the rounds count and the lookup tables; its state0 to state3
     * fields serve as scratch and are left holding the last block's key-stream words.
     */
    public AesEngine engine;
    public g_2 buffer;
    /**
     * Number of the next block. It goes up once per block, a short last block included, so a later
     * call starts on a fresh block and never reuses the unused tail of a key-stream block; only
     * its low four bytes reach the block.
     */
    public int counter;
    public byte[] counterBlock;
    /**
     * Must hold at least 16 bytes, as must counterBlock; both lengths are checked on every block.
     */
    public byte[] keyStream;

    @Override
    public int processBytes(int inStart, byte[] data, int len) throws AppException {
        byte[] keyStream = this.keyStream;
        byte[] counterBlock = this.counterBlock;

        int pos = inStart;
        while (pos < inStart + len) {
            // Full blocks take 16 bytes and the last takes the remainder: with inStart 0 and len
            // 20, the first pass takes 16 and the second takes 4.
            int take = pos + 16 <= inStart + len ? 16 : inStart + len - pos;

            // Record the input in the buffer's pending stream before it is transformed in place.
            g_2 buffer = this.buffer;
            // The cast requires buffer.d to hold a ByteArrayOutputStream. When the pending bytes
            // plus this block would exceed 4096, e(0) is called before the write; for example,
            // 4090 pending plus 16 gives 4106.
            ByteArrayOutputStream pending = (ByteArrayOutputStream) buffer.d;
            try {
                if (pending.size() + take > 4096) {
                    buffer.e(0);
                }
                pending.write(data, pos, take);
            } catch (IllegalStateException e) {
                throw new RuntimeException(e);
            }

            // Counter block: little-endian counter in the first four bytes, the rest zero.
            int counter = this.counter;
            counterBlock[0] = (byte) counter;
            counterBlock[1] = (byte) (counter >> 8);
            counterBlock[2] = (byte) (counter >> 16);
            counterBlock[3] = (byte) (counter >> 24);
            for (int i = 4; i <= 15; i++) {
                counterBlock[i] = 0;
            }

            AesEngine engine = this.engine;
            int[][] workingKey = engine.workingKey;
            // These checks run on every block and after the input was already appended to the
            // pending stream, so an exception here leaves that block recorded but the data
            // unchanged.
            if (workingKey == null) {
                throw new AppException("AES engine not initialised");
            }
            if (16 > counterBlock.length) {
                throw new AppException("input buffer too short");
            }
            if (16 > keyStream.length) {
                throw new AppException("output buffer too short");
            }

            // Encrypt the counter block into the key stream.
            engine.state0 = counterBlock[0] & 0xff | (counterBlock[1] & 0xff) << 8 | (counterBlock[2] & 0xff) << 16
                    | counterBlock[3] << 24;
            // Bytes are packed little-endian; the top byte needs no mask because shifting it left
            // by 24 drops its sign-extension bits.
            engine.state1 = counterBlock[4] & 0xff | (counterBlock[5] & 0xff) << 8 | (counterBlock[6] & 0xff) << 16
                    | counterBlock[7] << 24;
            engine.state2 = counterBlock[8] & 0xff | (counterBlock[9] & 0xff) << 8 | (counterBlock[10] & 0xff) << 16
                    | counterBlock[11] << 24;
            engine.state3 = counterBlock[12] & 0xff | (counterBlock[13] & 0xff) << 8 | (counterBlock[14] & 0xff) << 16
                    | counterBlock[15] << 24;
            int[] firstKey = workingKey[0];
            engine.state0 ^= firstKey[0];
            engine.state1 ^= firstKey[1];
            engine.state2 ^= firstKey[2];
            engine.state3 ^= firstKey[3];

            int[] table = AesEngine.roundTable;
            int round = 1;
            // Each pass applies two table rounds, at round and round+1, then steps by two. With
            // rounds of 10, passes start at 1, 3, 5 and 7, which leaves round at 9 for the single
            // round below and key 10 for the final step, so for an even rounds value workingKey
            // needs rounds+1 entries.
            while (round < engine.rounds - 1) {
                int t0 = table[engine.state0 & 0xff] ^ AesEngine.shift(table[engine.state1 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state2 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state3 >> 24 & 0xff], 8) ^ workingKey[round][0];
                int t1 = table[engine.state1 & 0xff] ^ AesEngine.shift(table[engine.state2 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state3 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state0 >> 24 & 0xff], 8) ^ workingKey[round][1];
                int t2 = table[engine.state2 & 0xff] ^ AesEngine.shift(table[engine.state3 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state0 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state1 >> 24 & 0xff], 8) ^ workingKey[round][2];
                int t3 = table[engine.state3 & 0xff] ^ AesEngine.shift(table[engine.state0 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[engine.state1 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[engine.state2 >> 24 & 0xff], 8) ^ workingKey[round][3];
                int next = round + 1;
                engine.state0 = table[t0 & 0xff] ^ AesEngine.shift(table[t1 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[t2 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[t3 >> 24 & 0xff], 8) ^ workingKey[next][0];
                engine.state1 = table[t1 & 0xff] ^ AesEngine.shift(table[t2 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[t3 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[t0 >> 24 & 0xff], 8) ^ workingKey[next][1];
                engine.state2 = table[t2 & 0xff] ^ AesEngine.shift(table[t3 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[t0 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[t1 >> 24 & 0xff], 8) ^ workingKey[next][2];
                engine.state3 = table[t3 & 0xff] ^ AesEngine.shift(table[t0 >> 8 & 0xff], 24)
                        ^ AesEngine.shift(table[t1 >> 16 & 0xff], 16)
                        ^ AesEngine.shift(table[t2 >> 24 & 0xff], 8) ^ workingKey[next][3];
                round += 2;
            }

            // The last table round lands in t0 to t3 instead of the engine state, and these feed
            // the S-box step.
            int t0 = table[engine.state0 & 0xff] ^ AesEngine.shift(table[engine.state1 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state2 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state3 >> 24 & 0xff], 8) ^ workingKey[round][0];
            int t1 = table[engine.state1 & 0xff] ^ AesEngine.shift(table[engine.state2 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state3 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state0 >> 24 & 0xff], 8) ^ workingKey[round][1];
            int t2 = table[engine.state2 & 0xff] ^ AesEngine.shift(table[engine.state3 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state0 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state1 >> 24 & 0xff], 8) ^ workingKey[round][2];
            int t3 = table[engine.state3 & 0xff] ^ AesEngine.shift(table[engine.state0 >> 8 & 0xff], 24)
                    ^ AesEngine.shift(table[engine.state1 >> 16 & 0xff], 16)
                    ^ AesEngine.shift(table[engine.state2 >> 24 & 0xff], 8) ^ workingKey[round][3];

            // Final round through the S-box.
            byte[] sBox = AesEngine.sBox;
            int[] lastKey = workingKey[round + 1];
            // Plain S-box bytes with no table mixing, then round key round+1 is XORed in.
            int s0 = sBox[t0 & 0xff] & 0xff ^ (sBox[t1 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[t2 >> 16 & 0xff] & 0xff) << 16
                    ^ sBox[t3 >> 24 & 0xff] << 24 ^ lastKey[0];
            engine.state0 = s0;
            int s1 = sBox[t1 & 0xff] & 0xff ^ (sBox[t2 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[t3 >> 16 & 0xff] & 0xff) << 16
                    ^ sBox[t0 >> 24 & 0xff] << 24 ^ lastKey[1];
            engine.state1 = s1;
            int s2 = sBox[t2 & 0xff] & 0xff ^ (sBox[t3 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[t0 >> 16 & 0xff] & 0xff) << 16
                    ^ sBox[t1 >> 24 & 0xff] << 24 ^ lastKey[2];
            engine.state2 = s2;
            int s3 = sBox[t3 & 0xff] & 0xff ^ (sBox[t0 >> 8 & 0xff] & 0xff) << 8 ^ (sBox[t1 >> 16 & 0xff] & 0xff) << 16
                    ^ sBox[t2 >> 24 & 0xff] << 24 ^ lastKey[3];
            engine.state3 = s3;

            keyStream[0] = (byte) s0;
            keyStream[1] = (byte) (s0 >> 8);
            keyStream[2] = (byte) (s0 >> 16);
            keyStream[3] = (byte) (s0 >> 24);
            keyStream[4] = (byte) s1;
            keyStream[5] = (byte) (s1 >> 8);
            keyStream[6] = (byte) (s1 >> 16);
            keyStream[7] = (byte) (s1 >> 24);
            keyStream[8] = (byte) s2;
            keyStream[9] = (byte) (s2 >> 8);
            keyStream[10] = (byte) (s2 >> 16);
            keyStream[11] = (byte) (s2 >> 24);
            keyStream[12] = (byte) s3;
            keyStream[13] = (byte) (s3 >> 8);
            keyStream[14] = (byte) (s3 >> 16);
            keyStream[15] = (byte) (s3 >> 24);

            // Only take bytes are used, so a short last block leaves the rest of keyStream unused.
            for (int i = 0; i < take; i++) {
                data[pos + i] ^= keyStream[i];
            }

            this.counter++;
            // pos always steps by 16, so after a short block it passes inStart+len and the loop
            // ends.
            pos += 16;
        }
        return len;
    }
}
