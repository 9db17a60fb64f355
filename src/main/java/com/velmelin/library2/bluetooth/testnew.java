/*
 * Declares an empty public class in the bluetooth package.
 */
package com.velmelin.library2.bluetooth;

public class testnew {

}
