/*
 * Builds fixed-size command frames as byte arrays, each ending with a simple additive checksum.
 * The instance methods produce 10-, 11- and 14-byte frames. They carry the two app id bytes at
 * indices 2 and 3, and most add a value from one of three 42-entry tables to each payload byte. A
 * random byte picks those entries and is stored at index 10, and index 9 gets the sum of all other
 * bytes plus checkKey or the constant 102. The static methods build frames that start with 0x69, a
 * length byte and 0x11, and end with a dataCRC3 sum. Several instance methods write into shared
 * buffer fields and return them, so each result is only valid until the next call on the same
 * instance.
 */
package com.raldezo.qyxpblocks.blueutils;

import com.raldezo.qyxpblocks.base.LogUtil;

import java.util.Random;

public class BlueDataUtils {
    /**
     * These two bytes go into indices 2 and 3 of every frame the instance methods build, so every
     * checksum on those frames includes them.
     */
    private byte appId1 = 01;
    private byte appId2 = 02;
    int box_type;
    final byte[] ADDRESS_3 = {(byte) 0xc1, (byte) 0xc2, (byte) 0xc3, (byte) 0xc4, (byte) 0xc5};
    /**
     * The three tables each hold 42 entries. The largest index any method reads is 34, from
     * (random1 & 0x3e)/2 + 3, so every lookup stays in range. A masked byte is its value plus a
     * table entry, truncated to 8 bits.
     */
    private static final int[] channel_37_index_tab = {0x8D, 0xD2, 0x57, 0xA1, 0x3D,
            0xA7, 0x66, 0xB0, 0x75, 0x31,
            0x11, 0x48, 0x96, 0x77, 0xF8,
            0xE3, 0x46, 0xE9, 0xAB, 0xD0,
            0x9E, 0x53, 0x33, 0xD8, 0xBA,
            0x98, 0x08, 0x24, 0xCB, 0x3B,
            0xFC, 0x71, 0xA3, 0xF4, 0x55,
            0x68, 0xCF, 0xA9, 0x19, 0x6C,
            0x5D, 0x4C};
    /**
     * This table is read twice per 14-byte frame: once with the (random1 & 0xf8)/8 index for byte
     * 6, and once with the (random1 & 0x3e)/2 index for bytes 11 to 13.
     */
    private static final int[] channel_38_index_tab = {0xD6, 0xC5, 0x44, 0x20, 0x59,
            0xDE, 0xE1, 0x8F, 0x1B, 0xA5,
            0xAF, 0x42, 0x7B, 0x4E, 0xCD,
            0x60, 0xEB, 0x62, 0x22, 0x90,
            0x2C, 0xEF, 0xF0, 0xC7, 0x8D,
            0xD2, 0x57, 0xA1, 0x3D, 0xA7,
            0x66, 0xB0, 0x75, 0x31, 0x11,
            0x48, 0x96, 0x77, 0xF8, 0xE3,
            0x46, 0xE9};
    private static final int[] channel_39_index_tab = {0x1F, 0x37, 0x4A, 0x5F, 0x85,
            0xF6, 0x9C, 0x9A, 0xC1, 0xD6,
            0xC5, 0x44, 0x20, 0x59, 0xDE,
            0xE1, 0x8F, 0x1B, 0xA5, 0xAF,
            0x42, 0x7B, 0x4E, 0xCD, 0x60,
            0xEB, 0x62, 0x22, 0x90, 0x2C,
            0xEF, 0xF0, 0xC7, 0x8D, 0xD2,
            0x57, 0xA1, 0x3D, 0xA7, 0x66,
            0xB0, 0x75};
    /**
     * The drive values sit around STOP at 0x80. Backward values lie below it and forward values
     * above it, and the distance grows with speed: fast back 0x0A is 118 below, while slow back
     * 0x5A is only 38 below.
     */
    public static final int STOP = 0x80;    //停止
    public static final int BACK_DATA = 0x0A;  //后退 --快
    public static final int BACK_DATA_MID = 0x32;  //后退-中速
    public static final int BACK_DATA_SLOW = 0x5A;  //后退-慢
    public static final int UP_DATA = 0xF5; //前进 --快
    public static final int UP_DATA_MID = 0xD0; //前进-中速
    public static final int UP_DATA_SLOW = 0xAA; //前进-慢
    /**
     * The setters fill these fields, and the "Single", reset, group-stop and light methods copy
     * them into bytes 0 and 1. The "All" and "Group" variants write 0 there instead.
     */
    private byte bid1 = 0;
    private byte bid2 = 0;
    byte[] resultData_8 = new byte[18];
    byte[] resultData_10 = new byte[20];
    byte[] resultData_11 = new byte[21];
    byte[] resultData_14 = new byte[24];
    /**
     * getDataGroup_11 and getDataGroup_14 index this array by groupId, so groupId must be 0 to 9
     * or the lookup throws ArrayIndexOutOfBoundsException.
     */
    final byte[] groupIds = {(byte) 0x80, (byte) 0x81, (byte) 0x82, (byte) 0x83, (byte) 0x84,
            (byte) 0x85, (byte) 0x86, (byte) 0x87, (byte) 0x88, (byte) 0x89};
    private final Random random = new Random();
    /**
     * checking10, checking11 and checking14 add this key to their sums, while the light checksums
     * add 102 instead. The field is public and mutable, so changing it alters every later checksum
     * built by this instance.
     */
    public byte checkKey = 0x42;
    /**
     * getDefault(int, int, int, int) fills and returns this shared buffer, so a second call
     * overwrites the array the first call returned.
     */
    byte[] data_10 = new byte[10];

    /**
     * Returns a new 14-byte constant frame on each call. No checksum is computed here.
     */
    public static byte[] getDefault2() {
       return new byte[]{(byte) 250, (byte) 249, (byte) 248, (byte) 247,
                (byte) 128, (byte) 128, (byte) 0, (byte) 128,
                (byte) 128, (byte) 0, (byte) 0, (byte) 0,
                (byte) 128, (byte) 0, };
    }

    /**
     * dataCRC4 sums indices 3 to 6, which are all zero here, so index 7 also ends as 0.
     */
    public  static byte[] getDefault4() {
        byte[] data = new byte[8];
            data[0] = (byte) 0xab;
            data[1] = (byte) 0xcd;
        data[2] = (byte) 0x01;
        data[3] = (byte) 0x00;
        data[4] = (byte) 0x00;
        data[5] = (byte) 0x00;
        data[6] = (byte) 0x00;
        dataCRC4(data);
        return data;
    }
    /**
     * The array needs at least 16 bytes. The sum covers indices 3 to 14 plus 0x24, and the cast
     * keeps the low 8 bits, which are the same whether the bytes are read as signed or unsigned.
     */
    public static void dataCRC(byte[] data ) {
        data[15] = (byte) (data[3] + data[4] + data[5] + data[6] + data[7] + data[8] + data[9]
                + data[10] + data[11] + data[12] + data[13] + data[14] + 0x24);
    }
    /**
     * Sums indices 0 to 13 except index 9 itself, plus 0x42, into index 9. The array needs at
     * least 14 bytes.
     */
    public static void dataCRC2(byte[] data) {
        data[9] = (byte) (data[0] + data[1] + data[2] + data[3] + data[4] + data[5] + data[6]
                + data[7] + data[8] + data[10] + data[11] + data[12] + data[13] + 0x42);
    }
    /**
     * Puts the 8-bit sum of indices 3 to 6 into index 7.
     */
    public static void dataCRC4(byte[] data) {
        data[7] = (byte) (data[3] + data[4] + data[5] + data[6]);
    }
    byte getBid1() {
        return bid1;
    }

    void setBid1(byte bid1) {
        this.bid1 = bid1;
    }

    byte getBid2() {
        return bid2;
    }

    void setBid2(byte bid2) {
        this.bid2 = bid2;
    }

    //通信校验码
    byte[] verifyCode() {
        // A new array is allocated on each call, unlike getDefault's shared buffer. With appId 1
        // and 2 the checksum is 1+2+0xFE+0xFF+0x42 = 578, which truncates to 66 (0x42).
        byte[] data_10 = new byte[10];
        data_10[0] = 0;
        data_10[1] = 0;
        data_10[2] = appId1;
        data_10[3] = appId2;
        data_10[4] = (byte) 0xFE;
        data_10[5] = (byte) 0xff;
        data_10[6] = 0;
        data_10[7] = 0;
        data_10[8] = 0;
        checking10(data_10);
        return data_10;
    }

    //一般代码
    byte[] getDefault(int bid1, int bid2, int data4, int data5) {
        // This method writes indices 0 to 8 only. Index 9 keeps whatever the buffer held before,
        // and checking10 is the method that fills that slot.
        byte[] data_10 = this.data_10;
        data_10[0] = 0;
        data_10[1] = 0;
        data_10[2] = appId1;
        data_10[3] = appId2;
        data_10[4] = (byte) data4;
        data_10[5] = (byte) data5;
        data_10[6] = (byte) 0xff;
        data_10[7] = (byte) bid1;
        data_10[8] = (byte) bid2;
        return data_10;
    }

    //一般代码-校验码
    void checking10(byte[] data_10) {
        // The checksum is the 8-bit sum of indices 0 to 8 plus checkKey. It must run after every
        // other byte is set, because changing any byte afterwards makes the sum stale.
        data_10[9] = (byte) (data_10[0] + data_10[1] + data_10[2] + data_10[3] + data_10[4] + data_10[5] + data_10[6] + data_10[7] + data_10[8] + checkKey);
    }


    //新----对光代码
    byte[] matchLightCode() {
        // The bytes are identical to verifyCode, and only the checksum key differs. Here it is
        // 1+2+0xFE+0xFF+102 = 614, which truncates to 102.
        byte[] data_10 = new byte[10];
        data_10[0] = 0;
        data_10[1] = 0;
        data_10[2] = appId1;
        data_10[3] = appId2;
        data_10[4] = (byte) 0xFE;
        data_10[5] = (byte) 0xff;
        data_10[6] = 0;
        data_10[7] = 0;
        data_10[8] = 0;
        checkingLightMatch(data_10);
        return data_10;
    }

    //新---对光代码-校验码
    void checkingLightMatch(byte[] data_10) {
        data_10[9] = (byte) (data_10[0] + data_10[1] + data_10[2] + data_10[3] + data_10[4] + data_10[5] + data_10[6] + data_10[7] + data_10[8] + 102);
    }


    public enum ConnectionType{TYPE_NORMAL,TYPE_LIGHT}

    void setAppID() {

    }

    /**
     * This buffer is shared by the three 11-byte builders, and each returns this same array.
     */
    private final byte[] data_11 = new byte[11];

    public byte[] getDataAll_11(int bid1, int bid2, int AU_BID1, int AU_BID2) {

        // The random byte can be negative, which does not affect the indexes because the masks
        // drop the sign bits. For example, (byte)200 is -56: -56 & 0x1f = 8, and (-56 & 0xf8)/8 =
        // 200/8 = 25.
        byte random1 = (byte) random.nextInt(256);
        data_11[0] = 0;
        data_11[1] = 0;
        data_11[2] = appId1;
        data_11[3] = appId2;
        // Bytes 4 and 5 take consecutive entries, i and i+1, where i = random1 & 0x1f is between 0
        // and 31.
        byte addressLow1 = (byte) (AU_BID1 + channel_37_index_tab[random1 & 0x1f]);
        byte addressLow2 = (byte) (AU_BID2 + channel_37_index_tab[(random1 & 0x1f) + 1]);
        data_11[4] = addressLow1;
        data_11[5] = addressLow2;
        // Adding 0xff to a table entry is the same as subtracting 1 modulo 256.
        byte addressHigh1 = (byte) (0xff + channel_38_index_tab[(random1 & 0xf8) / 8]);
        data_11[6] = addressHigh1;
        byte value7 = (byte) (bid1 + channel_39_index_tab[(random1 & 0xf8) / 8]);
        byte value8 = (byte) (bid2 + channel_39_index_tab[((random1 & 0xf8) / 8) + 1]);
        data_11[7] = value7;
        data_11[8] = value8;
        // The random byte is stored unmasked so the table positions can be found again from the
        // frame itself. It is written before checking11, which includes index 10 in its sum.
        data_11[10] = random1;
        checking11(data_11);
        return data_11;
    }
    public byte[] getDataSingle_11(int bid1, int bid2, int AU_BID1, int AU_BID2) {

        byte random1 = (byte) random.nextInt(256);
        // Unlike getDataAll_11, bytes 0 and 1 come from the bid fields, so setBid1 and setBid2
        // must be called before this method.
        data_11[0] = getBid1();
        data_11[1] =  getBid2();
        data_11[2] = appId1;
        data_11[3] = appId2;
        byte addressLow1 = (byte) (AU_BID1 + channel_37_index_tab[random1 & 0x1f]);
        byte addressLow2 = (byte) (AU_BID2 + channel_37_index_tab[(random1 & 0x1f) + 1]);
        data_11[4] = addressLow1;
        data_11[5] = addressLow2;
        // Byte 6 carries only the table entry, so its underlying value is 0. The All variant uses
        // 0xff and the Group variant uses a group id.
        byte addressHigh1 = (byte) (channel_38_index_tab[(random1 & 0xf8) / 8]);  //mASD
        data_11[6] = addressHigh1;
        byte value7 = (byte) (bid1 + channel_39_index_tab[(random1 & 0xf8) / 8]);
        byte value8 = (byte) (bid2 + channel_39_index_tab[((random1 & 0xf8) / 8) + 1]);
        data_11[7] = value7;
        data_11[8] = value8;
        data_11[10] = random1;
        checking11(data_11);
        return data_11;
    }

    /**
     * @param bid1
     * @param bid2
     * @param AU_BID1
     * @param AU_BID2
     * @param groupId 编号
     * @return
     */
    public byte[] getDataGroup_11(int bid1, int bid2, int AU_BID1,
                                  int AU_BID2, int groupId) {

        byte random1 = (byte) random.nextInt(256);
        data_11[0] = 0;
        data_11[1] = 0;
        data_11[2] = appId1;
        data_11[3] = appId2;
        byte addressLow1 = (byte) (AU_BID1 + channel_37_index_tab[random1 & 0x1f]);
        byte addressLow2 = (byte) (AU_BID2 + channel_37_index_tab[(random1 & 0x1f) + 1]);
        data_11[4] = addressLow1;
        data_11[5] = addressLow2;
        // groupIds[groupId] replaces the 0xff used by the All variant. For example, groupId 2 puts
        // 0x82 under the mask.
        byte addressHigh1 = (byte) (groupIds[groupId] + channel_38_index_tab[(random1 & 0xf8) / 8]);  //mASD
        data_11[6] = addressHigh1;
        byte value7 = (byte) (bid1 + channel_39_index_tab[(random1 & 0xf8) / 8]);
        byte value8 = (byte) (bid2 + channel_39_index_tab[((random1 & 0xf8) / 8) + 1]);
        data_11[7] = value7;
        data_11[8] = value8;
        data_11[10] = random1;
        checking11(data_11);
        return data_11;
    }

    //校验码
    void checking11(byte[] data_11) {
        // The sum covers indices 0 to 8 and index 10, leaves out index 9 where it is stored, and
        // adds checkKey.
        data_11[9] = (byte) (data_11[0] + data_11[1] + data_11[2] + data_11[3] + data_11[4] + data_11[5] + data_11[6] + data_11[7] + data_11[8] + data_11[10] + checkKey);
    }

    /**
     * This buffer is shared by getDataAll_14, getDataSingle_14, getDataGroup_14 and getResetData.
     * Each returns this same array, so the caller must use or copy the result before the next
     * call.
     */
    private final byte[] data_14 = new byte[14];

    /**
     * @param bid1    校验码word7
     * @param bid2
     * @param AU_BID1
     * @param AU_BID2
     * @param data1   舵机1
     * @param data2   舵机2
     * @return
     */
    byte[] getDataAll_14(int bid1, int bid2, int AU_BID1,
                         int AU_BID2, int data1, int data2) {
        // The arguments are placed in reverse: data2 goes to byte 11 and data1 to byte 12.
        byte random1 = (byte) random.nextInt(256);
        data_14[0] = 0;
        data_14[1] = 0;
        data_14[2] = appId1;
        data_14[3] = appId2;
        byte addressLow1 = (byte) (AU_BID1 + channel_37_index_tab[random1 & 0x1f]);//address_low
        byte addressLow2 = (byte) (AU_BID2 + channel_37_index_tab[(random1 & 0x1f) + 1]);
        data_14[4] = addressLow1;
        data_14[5] = addressLow2;
        byte addressHigh1 = (byte) (0xff + channel_38_index_tab[(random1 & 0xf8) / 8]);  //mASD
        data_14[6] = addressHigh1;
        byte value7 = (byte) (bid1 + channel_39_index_tab[(random1 & 0xf8) / 8]);
        byte value8 = (byte) (bid2 + channel_39_index_tab[((random1 & 0xf8) / 8) + 1]);
        data_14[7] = value7;
        data_14[8] = value8;
        data_14[10] = random1;
        // The second index is j = (random1 & 0x3e)/2, an even-bit mask halved, giving 0 to 31.
        // Bytes 11, 12 and 13 use entries j, j+1 and j+3, so entry j+2 is skipped. For example,
        // random1 = 0x25 gives j = 0x24/2 = 18, so entries 18, 19 and 21 are used.
        byte data11 = (byte) (data2 + channel_38_index_tab[(random1 & 0x3e) / 2]);
        byte data12 = (byte) (data1 + channel_38_index_tab[((random1 & 0x3e) / 2) + 1]);
        // Byte 13 carries the fixed value 0x80 under its mask.
        byte data13 = (byte) (0x80 + channel_38_index_tab[((random1 & 0x3e) / 2) + 3]);
        data_14[11] = data11;
        data_14[12] = data12;
        data_14[13] = data13;
        checking14(data_14);
        return data_14;
    }

    byte[] getDataSingle_14(int bid1, int bid2, int AU_BID1,
                            int AU_BID2, int data1, int data2) {
        byte random1 = (byte) random.nextInt(256);
        // Bytes 0 and 1 come from the bid fields. Byte 6 carries only its table entry, the same as
        // in getDataSingle_11.
        data_14[0] = getBid1();
        data_14[1] = getBid2();
        data_14[2] = appId1;
        data_14[3] = appId2;
        byte addressLow1 = (byte) (AU_BID1 + channel_37_index_tab[random1 & 0x1f]);//address_low
        byte addressLow2 = (byte) (AU_BID2 + channel_37_index_tab[(random1 & 0x1f) + 1]);
        data_14[4] = addressLow1;
        data_14[5] = addressLow2;
        byte addressHigh1 = (byte) channel_38_index_tab[(random1 & 0xf8) / 8];  //mASD
        data_14[6] = addressHigh1;
        byte value7 = (byte) (bid1 + channel_39_index_tab[(random1 & 0xf8) / 8]);
        byte value8 = (byte) (bid2 + channel_39_index_tab[((random1 & 0xf8) / 8) + 1]);
        data_14[7] = value7;
        data_14[8] = value8;
        data_14[10] = random1;
        byte data11 = (byte) (data2 + channel_38_index_tab[(random1 & 0x3e) / 2]);
        byte data12 = (byte) (data1 + channel_38_index_tab[((random1 & 0x3e) / 2) + 1]);
        byte data13 = (byte) (0x80 + channel_38_index_tab[((random1 & 0x3e) / 2) + 3]);
        data_14[11] = data11;
        data_14[12] = data12;
        data_14[13] = data13;
        checking14(data_14);
        return data_14;
    }


    /**
     * @param bid1
     * @param bid2
     * @param AU_BID1
     * @param AU_BID2
     * @param data1   舵机1
     * @param data2   舵机2
     * @param groupId 组编号
     * @return
     */
    byte[] getDataGroup_14(int bid1, int bid2, int AU_BID1,
                           int AU_BID2, int data1, int data2, int groupId) {
        byte random1 = (byte) random.nextInt(256);
        data_14[0] = 0;
        data_14[1] = 0;
        data_14[2] = appId1;
        data_14[3] = appId2;
        byte addressLow1 = (byte) (AU_BID1 + channel_37_index_tab[random1 & 0x1f]);//address_low
        byte addressLow2 = (byte) (AU_BID2 + channel_37_index_tab[(random1 & 0x1f) + 1]);
        data_14[4] = addressLow1;
        data_14[5] = addressLow2;
        // groupId must be 0 to 9, because groupIds has 10 entries.
        byte addressHigh1 = (byte) (groupIds[groupId] + channel_38_index_tab[(random1 & 0xf8) / 8]);  //mASD
        data_14[6] = addressHigh1;
        byte value7 = (byte) (bid1 + channel_39_index_tab[(random1 & 0xf8) / 8]);
        byte value8 = (byte) (bid2 + channel_39_index_tab[((random1 & 0xf8) / 8) + 1]);
        data_14[7] = value7;
        data_14[8] = value8;
        data_14[10] = random1;
        byte data11 = (byte) (data2 + channel_38_index_tab[(random1 & 0x3e) / 2]);
        byte data12 = (byte) (data1 + channel_38_index_tab[((random1 & 0x3e) / 2) + 1]);
        byte data13 = (byte) (0x80 + channel_38_index_tab[((random1 & 0x3e) / 2) + 3]);
        data_14[11] = data11;
        data_14[12] = data12;
        data_14[13] = data13;
        checking14(data_14);

        return data_14;
    }


    byte[] getResetData() {
        // Every masked slot (bytes 4 to 8 and 11 to 13) carries the value 0xff. The method writes
        // into the shared data_14 buffer.
        byte random1 = (byte) random.nextInt(256);
        data_14[0] = getBid1();
        data_14[1] = getBid2();
        data_14[2] = appId1;
        data_14[3] = appId2;
        byte addressLow1 = (byte) (channel_37_index_tab[random1 & 0x1f] + 0xff);//address_low
        byte addressLow2 = (byte) (channel_37_index_tab[(random1 & 0x1f) + 1] + 0xff);
        data_14[4] = addressLow1;
        data_14[5] = addressLow2;
        byte addressHigh1 = (byte) (channel_38_index_tab[(random1 & 0xf8) / 8] + 0xff);  //mASD
        data_14[6] = addressHigh1;
        byte value7 = (byte) (channel_39_index_tab[(random1 & 0xf8) / 8] + 0xff);
        byte value8 = (byte) (channel_39_index_tab[((random1 & 0xf8) / 8) + 1] + 0xff);
        data_14[7] = value7;
        data_14[8] = value8;
        data_14[10] = random1;
        byte data11 = (byte) (channel_38_index_tab[(random1 & 0x3e) / 2] + 0xff);
        byte data12 = (byte) (channel_38_index_tab[((random1 & 0x3e) / 2) + 1] + 0xff);
        byte data13 = (byte) (channel_38_index_tab[((random1 & 0x3e) / 2) + 3] + 0xff);
        data_14[11] = data11;
        data_14[12] = data12;
        data_14[13] = data13;
        checking14(data_14);
        return data_14;
    }

    private void checking14(byte[] data_14) {
        data_14[9] = (byte) (data_14[0] + data_14[1] + data_14[2] + data_14[3] + data_14[4] + data_14[5] + data_14[6] + data_14[7] + data_14[8] + data_14[10] + data_14[11] + data_14[12] + data_14[13] + checkKey);
    }

    //获取组包 <停止>   例如：组1：60    组2：61
    byte[] getGroupData() {
        // Bytes 4 and 5 are the fixed pair 0xFD 0xFD. No checksum is applied, so index 9 stays 0
        // in this newly allocated array.
        byte[] data_10 = new byte[10];
        data_10[0] = getBid1();
        data_10[1] = getBid2();
        data_10[2] = appId1;
        data_10[3] = appId2;
        data_10[4] = (byte) 0xFD;
        data_10[5] = (byte) 0xfd;
        data_10[6] = 0;
        data_10[7] = 0;
        data_10[8] = 0;
        return data_10;
    }

    byte[] getGroupData(byte data) {
        byte[] data_14 = new byte[14];
        // A new array is allocated here, so this result is not overwritten by the shared-buffer
        // builders.
        byte random1 = (byte) random.nextInt(256);
        data_14[0] = getBid1();
        data_14[1] = getBid2();
        data_14[2] = appId1;
        data_14[3] = appId2;
        // Bytes 4 and 5 both carry 0xFD under their masks.
        byte addressLow1 = (byte) (channel_37_index_tab[random1 & 0x1f] + 0xFD);//address_low
        byte addressLow2 = (byte) (channel_37_index_tab[(random1 & 0x1f) + 1] + 0xFD);
        data_14[4] = addressLow1;
        data_14[5] = addressLow2;
        // The caller's byte is the only variable value in the frame, and it goes in byte 6. Bytes
        // 7, 8 and 11 to 13 carry only their table entries.
        byte addressHigh1 = (byte) (data + channel_38_index_tab[(random1 & 0xf8) / 8]);  //mASD
        data_14[6] = addressHigh1;
        byte value7 = (byte) channel_39_index_tab[(random1 & 0xf8) / 8];
        byte value8 = (byte) channel_39_index_tab[((random1 & 0xf8) / 8) + 1];
        data_14[7] = value7;
        data_14[8] = value8;
        data_14[10] = random1;
        byte data11 = (byte) channel_38_index_tab[(random1 & 0x3e) / 2];
        byte data12 = (byte) channel_38_index_tab[((random1 & 0x3e) / 2) + 1];
        byte data13 = (byte) channel_38_index_tab[((random1 & 0x3e) / 2) + 3];
        data_14[11] = data11;
        data_14[12] = data12;
        data_14[13] = data13;
        checking14(data_14);
        return data_14;
    }


    /**
     * 灯光
     *
     * @param led1 第一个灯
     * @param led2 第二个灯
     * @param AU1  第一段字符
     * @param AU2  第二段字符
     * @param MA1  第一个地址
     * @param BA1  第一个基地址
     * @param BA2  第二个基地址
     * @return 返回灯光数据集
     */
    byte[] getDataLight(int led1, int led2, int AU1,
                        int AU2, int MA1, int BA1, int BA2) {

        // A new array is allocated on each call. Bytes 4 to 8 take led1, led2, AU1, AU2 and MA1 in
        // order, and bytes 11 and 12 take BA1 and BA2.
        byte[] data_14 = new byte[14];
        byte random1 = (byte) random.nextInt(256);
        data_14[0] = getBid1();
        data_14[1] = getBid2();
        data_14[2] = appId1;
        data_14[3] = appId2;
        byte addressLow1 = (byte) (led1 + channel_37_index_tab[random1 & 0x1f]);//address_low
        byte addressLow2 = (byte) (led2 + channel_37_index_tab[(random1 & 0x1f) + 1]);
        data_14[4] = addressLow1;
        data_14[5] = addressLow2;
        byte addressHigh1 = (byte) (AU1 + channel_38_index_tab[(random1 & 0xf8) / 8]);  //mASD
        data_14[6] = addressHigh1;
        byte value7 = (byte) (AU2 + channel_39_index_tab[(random1 & 0xf8) / 8]);
        byte value8 = (byte) (MA1 + channel_39_index_tab[((random1 & 0xf8) / 8) + 1]);
        data_14[7] = value7;
        data_14[8] = value8;
        data_14[10] = random1;
        byte data11 = (byte) (BA1 + channel_38_index_tab[(random1 & 0x3e) / 2]);
        byte data12 = (byte) (BA2 + channel_38_index_tab[((random1 & 0x3e) / 2) + 1]);
        // Byte 13 carries 0xFF here, while the 14-byte motion frames use 0x80.
        byte data13 = (byte) (0xFF + channel_38_index_tab[((random1 & 0x3e) / 2) + 3]);
        data_14[11] = data11;
        data_14[12] = data12;
        data_14[13] = data13;
        // checkingLight uses the key 102, not checkKey, so changing checkKey has no effect on
        // light frames.
        checkingLight(data_14);
        return data_14;
    }

    //获取灯光数据-通道保存
    byte[] getDataLightSave(int led1, int led2, int AU1,
                            int AU2, int MA1, int BA1, int BA2, int AU3, int DA) {

        byte[] data_14 = new byte[14];
        byte random1 = (byte) random.nextInt(256);
        // led1 goes into byte 0 without a mask, in place of bid1, and byte 1 is 0. Every later
        // argument shifts one slot compared with getDataLight: led2 goes to byte 4, and so on,
        // through DA in byte 13.
        data_14[0] = (byte) led1;
        data_14[1] = 0;
        data_14[2] = appId1;
        data_14[3] = appId2;
        byte addressLow1 = (byte) (channel_37_index_tab[random1 & 0x1f] + led2);//address_low
        byte addressLow2 = (byte) (channel_37_index_tab[(random1 & 0x1f) + 1] + AU1);
        data_14[4] = addressLow1;
        data_14[5] = addressLow2;
        byte addressHigh1 = (byte) (AU2 + channel_38_index_tab[(random1 & 0xf8) / 8]);  //mASD
        data_14[6] = addressHigh1;
        byte value7 = (byte) (MA1 + channel_39_index_tab[(random1 & 0xf8) / 8]);
        byte value8 = (byte) (BA1 + channel_39_index_tab[((random1 & 0xf8) / 8) + 1]);
        data_14[7] = value7;
        data_14[8] = value8;
        data_14[10] = random1;
        byte data11 = (byte) (BA2 + channel_38_index_tab[(random1 & 0x3e) / 2]);
        byte data12 = (byte) (AU3 + channel_38_index_tab[((random1 & 0x3e) / 2) + 1]);
        byte data13 = (byte) (DA + channel_38_index_tab[((random1 & 0x3e) / 2) + 3]);
        data_14[11] = data11;
        data_14[12] = data12;
        data_14[13] = data13;
        checkingLight(data_14);
        return data_14;
    }

    //灯光-组  例如组1：入参：00
    byte[] getLightGroup(int led1) {

        // Only led1, in byte 4, and the fixed 0xFC in bytes 12 and 13 carry values. Every other
        // masked slot holds just its table entry.
        byte[] data_14 = new byte[14];
        byte random1 = (byte) random.nextInt(256);
        data_14[0] = getBid1();
        data_14[1] = getBid2();
        data_14[2] = appId1;
        data_14[3] = appId2;
        byte addressLow1 = (byte) (led1 + channel_37_index_tab[random1 & 0x1f]);//address_low
        byte addressLow2 = (byte) channel_37_index_tab[(random1 & 0x1f) + 1];
        data_14[4] = addressLow1;
        data_14[5] = addressLow2;
        byte addressHigh1 = (byte) channel_38_index_tab[(random1 & 0xf8) / 8];  //mASD
        data_14[6] = addressHigh1;
        byte value7 = (byte) channel_39_index_tab[(random1 & 0xf8) / 8];
        byte value8 = (byte) channel_39_index_tab[((random1 & 0xf8) / 8) + 1];
        data_14[7] = value7;
        data_14[8] = value8;
        data_14[10] = random1;
        byte data11 = (byte) channel_38_index_tab[(random1 & 0x3e) / 2];
        byte data12 = (byte) (0xFC + channel_38_index_tab[((random1 & 0x3e) / 2) + 1]);
        byte data13 = (byte) (0xFC + channel_38_index_tab[((random1 & 0x3e) / 2) + 3]);
        data_14[11] = data11;
        data_14[12] = data12;
        data_14[13] = data13;
        checkingLight(data_14);
        return data_14;
    }

    private void checkingLight(byte[] data_14) {
        // This is the same sum as checking14 but with 102 as the key.
        data_14[9] = (byte) (data_14[0] + data_14[1] + data_14[2] + data_14[3] + data_14[4] + data_14[5] + data_14[6] + data_14[7] + data_14[8] + data_14[10] + data_14[11] + data_14[12] + data_14[13] + 102);
    }


    private static final String HEX = "0123456789abcdef";


    /**
     * Each byte becomes two lowercase hex digits followed by a space. For example, {0x0A,
     * (byte)0xF5} gives "0a f5 " with a trailing space, and an empty array gives "".
     */
    public static String bytesToStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i != bytes.length; ++i) {
            // A high nibble of zero prints "0". Otherwise the & 0x0f after the shift removes the
            // sign bits that >> copies in from a negative byte.
            if ((bytes[i] & 0xf0) == 0) {
                sb.append("0");
            } else {
                sb.append(HEX.charAt((bytes[i] >> 4) & 0x0f));
            }
            sb.append(HEX.charAt((bytes[i] & 0x0f)));
            sb.append(" ");
        }
        return sb.toString();
    }

    public static byte[] getAllAngleData1(int Angle, int Speed) {
        // The layout is the header 69 0e 11, then two identical records for ids 0x00 and 0x01:
        // angle high, angle low, 0xfe, speed high, speed low. The checksum is last.
        byte[] allAngleData = new byte[16];
        allAngleData[0] = 0x69;
        allAngleData[1] = 0x0e;
        allAngleData[2] = 0x11;
        int Angle_H;
        int Speed_L;
        int Speed_H;
        // One bit of high byte is handled here. For example, Angle 300 becomes high 1 and low 44.
        if (Angle > 255) {
            Angle = Angle - 256;
            Angle_H = 1;
        } else {
            Angle_H = 0;
        }

        // The speed is split into base-256 digits. For example, 1000 gives high 3 and low 232, and
        // 200 gives 0 and 200.
        if (Speed > 255) {
            Speed_H = Speed / 256;
            Speed_L = Speed % 256;
        } else {
            Speed_H = 0;
            Speed_L = Speed;
        }
        allAngleData[3] = 0x00;
        allAngleData[4] = (byte) Angle_H;
        allAngleData[5] = (byte) Angle;
        allAngleData[6] = (byte) 0xfe;
        allAngleData[7] = (byte) Speed_H;
        allAngleData[8] = (byte) Speed_L;
        allAngleData[9] = 0x01;
        allAngleData[10] = (byte) Angle_H;
        allAngleData[11] = (byte) Angle;
        allAngleData[12] = (byte) 0xfe;
        allAngleData[13] = (byte) Speed_H;
        allAngleData[14] = (byte) Speed_L;
        dataCRC3(allAngleData);
        // Logs the finished frame as spaced hex.
        LogUtil.Log("===" + bytesToStr(allAngleData));
        return allAngleData;
    }

    public static byte[] getAllAngleData2(int Angle, int Speed) {
        // The same angle goes to ids 0x04 and 0x05. A single 0xfe and speed pair follows, rather
        // than one per id.
        byte[] AngleData = new byte[13];
        AngleData[0] = 0x69;
        AngleData[1] = 0x0b;
        AngleData[2] = 0x11;
        int Angle_H;
        int Speed_L;
        int Speed_H;
        if (Angle > 255) {
            Angle = Angle - 256;
            Angle_H = 1;
        } else {
            Angle_H = 0;
        }
        if (Speed > 255) {
            Speed_H = Speed / 256;
            Speed_L = Speed % 256;
        } else {
            Speed_H = 0;
            Speed_L = Speed;
        }
        AngleData[3] = 0x04;
        AngleData[4] = (byte) Angle_H;
        AngleData[5] = (byte) Angle;
        AngleData[6] = 0x05;
        AngleData[7] = (byte) Angle_H;
        AngleData[8] = (byte) Angle;
        AngleData[9] = (byte) 0xfe;
        AngleData[10] = (byte) Speed_H;
        AngleData[11] = (byte) Speed_L;
        dataCRC3(AngleData);
        return AngleData;
    }

    /***
     *
     * @param type   类型；例如：右转：3  左转：5
     * @param Angle1  第一个代号的舵机角度
     * @param Angle2  第二个代号的舵机角度
     * @return
     */
    public static byte[] getRotateData(int type, int Angle1, int Angle2) {
        // type, Angle1 and Angle2 are truncated to one byte each. For getRotateData(3, 90, 90),
        // the checksum is 8+17+3+90+90-2 = 206 (0xCE).
        byte[] RotateData = new byte[10];
        RotateData[0] = 0x69;
        RotateData[1] = 0x08;
        RotateData[2] = 0x11;
        RotateData[3] = (byte) type;
        RotateData[4] = (byte) Angle1;
        RotateData[5] = (byte) Angle2;
        RotateData[6] = (byte) 0xfe;
        RotateData[7] = 0x00;
        RotateData[8] = 0x00;
        dataCRC3(RotateData);
        return RotateData;
    }

    public static byte[] getLockData(int torqueEnabled, int... nums) {
        // Each id takes 3 bytes, and the fixed header plus trailer take 7. For nums {5, 6}, the
        // length is 13 and byte 1 is 11.
        int numOfNums = nums.length;
        byte[] LockData = new byte[7 + numOfNums * 3];
        LockData[0] = 0x69;
        LockData[1] = (byte) (LockData.length - 2);
        LockData[2] = 0x11;
        for (int i = 0; i < numOfNums; i++) {
            // The records start at index 3 and each holds the id minus 2, 0xff and the torque
            // flag. For example, id 5 is sent as 3.
            LockData[(i + 1) * 3] = (byte) (nums[i] - 2);
            LockData[(i + 1) * 3 + 1] = (byte) (0xff);
            LockData[(i + 1) * 3 + 2] = (byte) (torqueEnabled);
        }
        // The trailer is 0xfe 00 00, followed by the checksum. With no ids, the frame is 7 bytes
        // and 0xfe lands at index 3.
        LockData[LockData.length - 4] = (byte) 0xfe;
        LockData[LockData.length - 3] = 0x00;
        LockData[LockData.length - 2] = 0x00;
        dataCRC3(LockData);
        return LockData;
    }

    //采用矩阵表情
    public static byte[] getExpressionData(int ledStatus, int ledColor,
                                           int ledData) {
        // The same status, colour and data go into two records, tagged 0x1b and 0x1c. The trailer
        // is 0xfe 0x19 0x00, then the checksum at index 14.
        byte[] ExpressionData = new byte[15];
        ExpressionData[0] = 0x69;
        ExpressionData[1] = 0x0d;
        ExpressionData[2] = 0x11;
        ExpressionData[3] = 0x1b;
        ExpressionData[4] = (byte) ledStatus;
        ExpressionData[5] = (byte) ledColor;
        ExpressionData[6] = (byte) ledData;
        ExpressionData[7] = 0x1c;
        ExpressionData[8] = (byte) ledStatus;
        ExpressionData[9] = (byte) ledColor;
        ExpressionData[10] = (byte) ledData;
        ExpressionData[11] = (byte) 0xfe;
        ExpressionData[12] = 0x19;
        ExpressionData[13] = 0x00;
        dataCRC3(ExpressionData);
        return ExpressionData;
    }

    //参数-模式、颜色0、颜色1、颜色2、颜色3、颜色4、颜色5、颜色6、颜色7
    //模式：1c：全等双色；1e：流水灯；20：追逐流水灯；22：渐变色控制；24：参数控制
    //颜色：红绿蓝：1：000（0 0 0）==》007(0 0 7)    2：010（0 1 0）==》070(0 7 0)    3：070（0 7 0）==》077(0 7 7)     4：100（1 0 0）==》700(7 0 0)
    //5：101（1 0 1）==》707(7 0 7)     6:110（1 1 0）==》770(7 7 0)   7: 111（1 1 1）==》777(7 7 7)


    /**
     * @param ledModel 灯光模式(1c双色模式:
     *                 20追逐流水灯;
     *                 1e流水灯;
     *                 22渐变色;
     *                 24灯灭模式)
     * @param ledColor 灯光颜色(ledModel为24可以选择关闭灯光)
     *                 <p>
     *                 int[] LedColor,前三色灭---第一种颜色 (0x00,0x00,0x00)：关闭 ||  前三色亮---第二种颜色 (0x00,0x00,0x07) || 前三色亮---第二种颜色 (0x00,0x00,0x07)
     *                 (0x00,0x07,0x00)：关闭 || 前三色亮---第二种颜色(0x00,0x07,0x00) || 前三色亮---第二种颜色 (0x00,0x07,0x00)
     *                 (0x07,0x00,0x00)：关闭 || 前三色亮---第二种颜色(0x07,0x00,0x00) || 前三色亮---第二种颜色 (0x07,0x00,0x00)
     */
    public static byte[] getLightModeData(int ledModel, int[] ledColor) {
        // ledColor must have at least 8 entries, because indices 0 to 7 are read directly and a
        // shorter array throws ArrayIndexOutOfBoundsException.
        byte[] lightModeData = new byte[17];
        lightModeData[0] = 0x69;
        lightModeData[1] = 0x0f;
        lightModeData[2] = 0x11;
        lightModeData[3] = (byte) ledModel;
        lightModeData[4] = (byte) 0x80;
        lightModeData[5] = (byte) ledColor[0];
        lightModeData[6] = (byte) ledColor[1];
        lightModeData[7] = (byte) ledColor[2];
        lightModeData[8] = (byte) ledColor[3];
        lightModeData[9] = (byte) ledColor[4];
        lightModeData[10] = (byte) ledColor[5];
        lightModeData[11] = (byte) ledColor[6];
        lightModeData[12] = (byte) ledColor[7];
        lightModeData[13] = (byte) 0xfe;
        lightModeData[14] = 0x05;
        lightModeData[15] = 0x05;
        dataCRC3(lightModeData);
        return lightModeData;
    }

    public static void dataCRC3(byte[] data) {
        // The sum covers index 1 through length-2, so the header byte 0x69 and the checksum slot
        // itself are left out. The cast keeps the low 8 bits. In every 0x69 frame here, byte 1
        // equals the length minus 2.
        int crc = 0;
        for (int i = 1; i < data.length - 1; i++) {
            crc = crc + data[i];
        }
        data[data.length - 1] = (byte) crc;
    }

    public static byte[] getDefault() {
        // Returns a new 16-byte constant frame on each call. Unlike the 0x69 frames, it has no
        // checksum step.
        byte[] default1 = new byte[16];
        default1[0] = (byte) 0xf1;
        default1[1] = (byte) 0xfa;
        default1[2] = (byte) 0xa2;
        default1[3] = (byte) 0x80;
        default1[4] = (byte) 0x00;
        default1[5] = (byte) 0x00;
        default1[6] = (byte) 0x0f;
        default1[7] = (byte) 0x0f;
        default1[8] = (byte) 0x0f;
        default1[9] = (byte) 0x0f;
        default1[10] = (byte) 0x00;
        default1[11] = (byte) 0x00;
        default1[12] = (byte) 0x00;
        default1[13] = (byte) 0x00;
        default1[14] = (byte) 0x00;
        default1[15] = (byte) 0x00;
        return default1;
    }
}
