/*
 * Defines nine integer codes, numbered 1 to 7, 10 and 11, with 8 and 9 skipped, so they do not
 * form a contiguous range.
 */
package zenleVan.audioIter.networkPlacementLevel.constructFlaGetter;

/**
 * 消息类型常量
 */

public class MessageTypes {

    public static final int MSG_TYPE_1 = 1;

    public static final int MSG_TYPE_2 = 2;

    public static final int MSG_TYPE_3 = 3;

    public static final int MSG_TYPE_4 = 4;

    public static final int MSG_TYPE_5 = 5;

    public static final int MSG_TYPE_6 = 6;

    public static final int MSG_TYPE_7 = 7;

    public static final int MSG_TYPE_10 = 10;

    public static final int MSG_TYPE_11 = 11;

}
