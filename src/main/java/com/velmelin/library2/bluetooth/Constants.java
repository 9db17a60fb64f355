/*
 * Message type codes from one to six and string keys shared across this package.
 */
package com.velmelin.library2.bluetooth;

public interface Constants
{
    /**
     * Each code has a distinct value, so a receiver can tell message types apart by the number
     * alone.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_READ_LINE = 6;

    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";
    public static final String READ_LINE = "read_line";
}
