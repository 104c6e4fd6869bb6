/*
 * Starts the whole program once on examples/sample.tnf with YYYYMMDD dates, then drives it through
 * NewMain's static goToDate, processNextStep and undoLastOperation. Each test compares screen()
 * snapshots of the step label, shown date, node styles, pie values and edge count. All tests share
 * the one running program, so each first moves to a known date.
 */
package RenviNia;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.graphstream.graph.Node;
import org.graphstream.graph.implementations.SingleGraph;
import org.graphstream.ui.swingViewer.Viewer;
import org.junit.BeforeClass;
import org.junit.Test;

import tools.DebugMode;

//le programme tel que l'utilisateur le lance, sur l'exemple (il faut un affichage : xvfb-run)
public class NewMainTest {

	@BeforeClass
	public static void start(){
		NewMain.main(new String[]{"-i", "examples/sample.tnf", "-inputDateF", "YYYYMMDD"});
	}

	//ce qui est a l'ecran : l'etape, la date, les noeuds avec leurs couleurs, les liens
	private static String screen(){
		// Takes the first open frame to be the MyJframe.
		String s = MyJframe.JLcurrentStep.getText() + " " + ((MyJframe) Frame.getFrames()[0]).theDate.getText();
		for(Node n : NewMain.graph){
			s += " " + n.getId() + n.getAttribute("ui.style") + n.getAttribute("ui.pie-values");
		}
		return s + " edges " + NewMain.graph.getEdgeCount();
	}

	@Test
	public void backShowsThePreviousStepAgain(){
		NewMain.goToDate("20200102");
		String before = screen();
		NewMain.processNextStep();
		assertTrue(screen().startsWith("STEP : 3 20200103"));
		NewMain.undoLastOperation();
		// One undo restores exactly the step-2 screen.
		assertEquals(before, screen());
		// From step 2, two undos reach step 0: a blank date, no nodes and no edges.
		NewMain.undoLastOperation();
		NewMain.undoLastOperation();
		assertEquals("STEP : 0  edges 0", screen());
	}

	@Test
	public void goToReachesADateBothWays(){
		NewMain.goToDate("20200104");
		String fourth = screen();
		assertTrue(fourth.startsWith("STEP : 4 20200104"));
		NewMain.goToDate("20200101");
		assertTrue(screen().startsWith("STEP : 1 20200101"));
		// A date past the end stops at the last step, step 5 dated 20200105.
		NewMain.goToDate("20991231");
		String last = screen();
		assertTrue(last.startsWith("STEP : 5 20200105"));
		// A date with a time does not parse in YYYYMMDD mode, so the screen stays unchanged.
		NewMain.goToDate("20200103120000");
		assertEquals(last, screen());
		// Going to 20200103 and stepping once must match a direct jump to 20200104.
		NewMain.goToDate("20200103");
		NewMain.processNextStep();
		assertEquals(fourth, screen());
	}

	@Test
	public void clickingANodePrintsItsCommunitiesInVerboseMode(){
		NewMain.goToDate("20200102");
		// The viewer behind the pipe is a throwaway, and only what buttonPushed prints about node
		// c at step 2 is checked.
		MyViewerPipe pipe = new MyViewerPipe(new Viewer(new SingleGraph("t"), Viewer.ThreadingModel.GRAPH_IN_ANOTHER_THREAD).newViewerPipe());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try{
			// With verbose output off, clicking prints nothing.
			DebugMode.printBasicDialogs = false;
			pipe.buttonPushed("c");
			assertEquals("", printed.toString());
			DebugMode.printBasicDialogs = true;
			pipe.buttonPushed("c");
		}finally{
			// Restored in finally so later tests run with the real output and verbose mode off.
			System.setOut(out);
			DebugMode.printBasicDialogs = false;
		}
		assertEquals("node c : communities 1 2", printed.toString().trim());
	}
}
