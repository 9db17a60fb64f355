/*
 * Logging interface whose single method takes a priority, tag, message and Throwable.
 */
package com.velmelin.library2.bluetooth.logger;

public interface LogNode 
{


    public void println(int priority, String tag, String msg, Throwable tr);

}
