/*
 * Serves as the entry point. It parses options, sets up a GraphStream viewer with auto-layout and
 * pie-chart nodes, opens the window, loads the whole input file and plays the first step. The
 * stepping state is currentLine, the last processed line, and currentStep, the count of steps
 * shown. An Interface parses each line and passes its operations to HandleNetworkModification.
 * Going back or jumping to a date never undoes anything: it resets to an empty graph and replays
 * forward under a synchronized lock.
 */
package RenviNia;

import TemporalNetworkManipulation.Interface;

import java.util.ArrayList;
import java.util.HashMap;

import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.SingleGraph;
import org.graphstream.ui.layout.Layout;
import org.graphstream.ui.layout.Layouts;
import org.graphstream.ui.spriteManager.SpriteManager;
import org.graphstream.ui.swingViewer.View;
import org.graphstream.ui.swingViewer.Viewer;
import org.graphstream.ui.swingViewer.ViewerListener;
import org.graphstream.ui.swingViewer.ViewerPipe;
import org.kohsuke.args4j.CmdLineException;
import org.kohsuke.args4j.CmdLineParser;
import org.kohsuke.args4j.ExampleMode;
import org.kohsuke.args4j.Option;

import tools.DebugMode;
import tools.TextFileHandler;

public class NewMain {

	/**
	 * Shared with HandleNetworkModification, which receives it through its constructor, and with
	 * MyViewerPipe.
	 */
	public static Graph graph = new SingleGraph("Visualisation");
	public static ArrayList<String> inputFileLines = new ArrayList<String>(); 
	public static int currentLine = 0;
	public static int currentStep = 0;
	private static Interface myInterface;
	
	@Option(name="-i",usage="input file")
	private static String inputFile = null;
	
	@Option(name="-inputDateF",usage="select your date formating. possibilities : YYYYMMDDHHMMSS, YYYYMMDD, NONE")
	public static String inputDateF = "NONE";
	
	@Option(name="-debugMode",usage="to display debug")
	public static boolean debug = false;

	@Option(name="-verboseMode",usage="to display normal output")
	public static boolean verbose = false;

	/**
	 * Maps ID strings to communities. reset empties their memberships but keeps the entries, so
	 * colours survive replays.
	 */
	public static HashMap<String, CommunityColor> coms = new HashMap<String, CommunityColor>();
	
	private static MyJframe maFrame;

	public static void main(String[] args) {
		NewMain instance = new NewMain();
		
		instance.argumentsHandling(args);
		
		DebugMode.printDebugDialogs = debug;
		DebugMode.printBasicDialogs = verbose;

		System.setProperty("gs.ui.renderer", "org.graphstream.ui.j2dviewer.J2DGraphRenderer");
		Viewer viewer = new Viewer(graph, Viewer.ThreadingModel.GRAPH_IN_ANOTHER_THREAD);
				
		View view = viewer.addDefaultView(false);
		ViewerPipe vp = viewer.newViewerPipe();
		ViewerListener vl = new MyViewerPipe(vp);
		vp.addViewerListener(vl);
		
		Layout l = Layouts.newLayoutAlgorithm();
		l.setQuality(4);
		l.setForce(0.1);
		viewer.enableAutoLayout(l);

		new SpriteManager(graph);
		
        graph.addAttribute("ui.antialias");
        graph.addAttribute("ui.stylesheet", "node{shape: pie-chart;size:20px;}");
      
        // The frame must exist before reset runs, because showStep writes into it.
        maFrame = new MyJframe(view);
		
		//on charge tout le fichier en memoire
 		inputFileLines = TextFileHandler.loadFile(inputFile);
		
		//on charge la premiere ligne et on process la premiere date
		reset();
		processNextStep();
	}

	//retour a l'etape 0 : graphe vide, communautes videes (elles gardent leurs couleurs)
	private static void reset(){
		for(CommunityColor cc : coms.values()){
			// Only the member lists are cleared here; the nodes' own lists go away with the nodes
			// below.
			cc.nodes.clear();
		}
		while(graph.getNodeCount() > 0){
			// Removes node index 0 until the graph is empty; each node's edges go with it.
			graph.removeNode(0);
		}
 		//on cree notre interface de manipulation
		myInterface = new Interface(inputFile,inputDateF);
		
		//on initialise le handler d'operation
		HandleNetworkModification hnm = new HandleNetworkModification(graph);
		myInterface.setOperationHandler(hnm);
		
		currentLine = -1;// pour que la premiere ligne traitee soit la ligne 0
		currentStep = 0;
		showStep();
	}

	public static synchronized void processNextStep(){
		// Stops once the last line has been processed. For example, with 10 lines, a currentLine
		// of 9 returns at once.
		if(currentLine >= inputFileLines.size() - 1){
			return;
		}
		//on avance le currentline
		currentLine += 1;
		myInterface.processALine(inputFileLines.get(currentLine));
		//on fait le traitement en consequence de l'input
		switch(myInterface.getInputFileType()){
		case TNF :
			while(currentLine < inputFileLines.size() - 1 && ! inputFileLines.get(currentLine + 1).contains("#")){
				currentLine += 1;
				DebugMode.printDebug(inputFileLines.get(currentLine));
				myInterface.processALine(inputFileLines.get(currentLine));
			}
			break;
			
		default :
			break;
		}
		
		// Counts steps, not lines; undoLastOperation replays by this count.
		currentStep += 1;
		showStep();
	}

	private static void showStep(){
		maFrame.theDate.setText(myInterface.getCurrentDate());
		MyJframe.JLcurrentStep.setText("STEP : " + currentStep);
	}
	
	private void argumentsHandling(String[] args){
	
		CmdLineParser parser = new CmdLineParser(this);
        parser.setUsageWidth(80);
        try {
            // parse the arguments.
            parser.parseArgument(args);
            // A missing input file takes the same path as a parse error: the usage text is printed
            // and the program exits.
            if(inputFile == null){
            	throw new CmdLineException("you need to give an input file");
            }

        }catch (CmdLineException e) {
            System.err.println(e.getMessage());
            System.err.println("java SampleMain [options...] arguments...");
            // print the list of available options
            parser.printUsage(System.err);
            System.err.println();

            // print option sample
            System.err.println("  Example: java SampleMain"+parser.printExample(ExampleMode.ALL));

            System.exit(0);
        }
	}
	//on rejoue le fichier jusqu'a l'etape precedente
	public static synchronized void undoLastOperation(){
		// For example, at step 5 this resets to 0 and then steps until 4. From step 1 it ends at
		// step 0, with an empty graph, since reset processes no line.
		int step = currentStep - 1;
		reset();
		while(currentStep < step){
			processNextStep();
		}
	}

	//on rejoue le fichier jusqu'a la premiere etape dont la date est >= a celle tapee (ou la derniere)
	public static synchronized void goToDate(String date){
		Long target = myInterface.parseDate(date);
		// A null result means the typed text could not be parsed as a date.
		if(target == null){
			System.err.println("unreadable date : " + date);
			return;
		}
		reset();
		Long current = null;
		// Keeps stepping while the current date is unparseable or below the target, stopping at
		// the last line if no step reaches it.
		while(currentLine < inputFileLines.size() - 1 && (current == null || current < target)){
			processNextStep();
			current = myInterface.parseDate(myInterface.getCurrentDate());
		}
	}
}
