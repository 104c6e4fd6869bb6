/*
 * Runs a background thread that pumps viewer events every 100 ms, so node clicks reach
 * buttonPushed. That method prints the clicked node's community names. The thread starts from the
 * constructor.
 */
package RenviNia;

import java.util.ArrayList;

import org.graphstream.ui.swingViewer.ViewerListener;
import org.graphstream.ui.swingViewer.ViewerPipe;

import tools.DebugMode;

public class MyViewerPipe extends Thread implements ViewerListener {

	ViewerPipe vp;
	
	public MyViewerPipe(ViewerPipe vp){
		this.vp = vp;
		this.start();
	}
	
	public void run(){
		while(true){
			
			try {
				sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Delivers queued viewer events to the listeners on this thread.
			vp.pump();
		}
	}
		
	
	public void buttonPushed(String id) {
	
		// Reads the list set on the node when it was created.
		ArrayList<CommunityColor> coms = NewMain.graph.getNode(id).getAttribute("communities");
		String names = "";
		for(CommunityColor cc : coms){
			names += " " + cc.name;
		}
		DebugMode.printBasic("node " + id + " : communities" + names);
	}

	public void buttonReleased(String id) {
		
	}
	
	public void viewClosed(String viewName) {
	}

}
