/*
 * Keeps three 32-bit words of state and mixes each input byte into them through update. nextByte
 * derives one output byte from the third word and leaves the state unchanged.
 */
package checksum;

public final class Crc32Random {

    public static final int[] crcTable;

    public final int[] state = new int[3];

    static {
        // Builds the standard reflected CRC-32 lookup table; each entry is its index shifted right
        // eight times, with the polynomial xored in whenever the low bit was set.
        crcTable = new int[256];
        for(int i = 0; i < 256; ++i) {
            int crc = i;
            for(int j = 0; true; ++j) {
                if(j >= 8) {
                    break;
                }
                if((crc & 1) == 1) {
                    crc = 0xEDB88320 ^ (crc >>> 1);
                } else {
                    crc >>>= 1;
                }
            }
            Crc32Random.crcTable[i] = crc;
        }
    }

    public final byte nextByte() {
        int value = this.state[2] | 2;
        // Example: a third word of 0x100 gives value 0x102; 0x102 * 0x103 = 0x10506, shifting
        // right by 8 gives 0x105, and the byte cast keeps 0x05.
        return (byte)(value * (value ^ 1) >>> 8);
    }

    public final void update(byte b) {
        int[] keys = this.state;
        int key0 = keys[0];
        int[] table = Crc32Random.crcTable;
        int newKey0 = table[(b ^ key0) & 0xFF] ^ key0 >>> 8;
        keys[0] = newKey0;
        // This uses the freshly updated first word, and the next line uses the new second word, so
        // the three assignments must stay in this order.
        int newKey1 = (keys[1] + (newKey0 & 0xFF)) * 0x8088405 + 1;
        keys[1] = newKey1;
        // The byte cast sign-extends, but & 0xFF restores the new second word's top byte for use
        // as the table index.
        keys[2] = table[(((byte)(newKey1 >> 24)) ^ keys[2]) & 0xFF] ^ keys[2] >>> 8;
    }
}
