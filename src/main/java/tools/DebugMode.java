/*
 * Two global switches, both off by default, gate printing to standard output: printDebug follows
 * printDebugDialogs and printBasic follows printBasicDialogs.
 */
package tools;

public class DebugMode {

	public static boolean printDebugDialogs = false;
	public static boolean printBasicDialogs = false;

	//sortie de debug (-debugMode)
	public static void printDebug(String s){
		if(printDebugDialogs){
			System.out.println(s);
		}
	}

	//sortie normale (-verboseMode)
	public static void printBasic(String s){
		if(printBasicDialogs){
			System.out.println(s);
		}
	}
}
