/*
 * Checks the default 8-byte packet from getDefault4 and the checksum byte each routine writes into
 * a known packet.
 */
package com.raldezo.qyxpblocks.blueutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** BlueDataUtils' checksums: each sums its own bytes modulo 256 into its checksum byte. */
public class BlueDataUtilsTest {

    @Test
    public void checksumsSumTheirBytes() {
        assertArrayEquals(new byte[]{(byte) 0xab, (byte) 0xcd, 1, 0, 0, 0, 0, 0}, BlueDataUtils.getDefault4());
        byte[] four = {(byte) 0xab, (byte) 0xcd, 1, (byte) 0x80, (byte) 0x90, 0x7f, 1, 0};
        BlueDataUtils.dataCRC4(four);
        // Only bytes 3 to 6 count: 128+144+127+1 = 400, and 400 mod 256 = 144 (0x90).
        assertEquals((byte) 0x90, four[7]);

        byte[] three = {0x69, 1, 2, (byte) 0xff, 0};
        BlueDataUtils.dataCRC3(three);
        // Only bytes 1 to 3 count: 1+2+255 = 258, and 258 mod 256 = 2.
        assertEquals(2, three[4]);

        byte[] sixteen = new byte[16];
        for (int i = 0; i < 15; i++) sixteen[i] = (byte) (i * 20);
        BlueDataUtils.dataCRC(sixteen);
        // The expected byte is 2076 mod 256 = 28.
        assertEquals((byte) (2040 + 0x24), sixteen[15]);

        byte[] fourteen = new byte[14];
        for (int i = 0; i < 14; i++) fourteen[i] = (byte) (i * 20);
        BlueDataUtils.dataCRC2(fourteen);
        // The checksum goes into byte 9. 1820 is the sum of all fourteen bytes, less byte 9's own
        // 180, plus 0x42, giving 1706 mod 256 = 170.
        assertEquals((byte) (1820 - 180 + 0x42), fourteen[9]);
    }
}
