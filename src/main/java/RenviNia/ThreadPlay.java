/*
 * Plays the file, one step every slowness ms, until the last line is processed or pause becomes
 * true.
 */
package RenviNia;

public class ThreadPlay extends Thread {
	
	public void run(){
		while(NewMain.currentLine < NewMain.inputFileLines.size() - 1 && MyJframe.pause != true){
			NewMain.processNextStep();
			
			try {
				sleep(MyJframe.slowness);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}	
		}
	}
}
