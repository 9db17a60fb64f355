/*
 * Declares a class built with no arguments whose setRanges method takes a string array.
 */
package DataDisplay;

public class DataRanges 
{
	public DataRanges(){}
	
	public void setRanges(String[] inStrings){}
	
}
