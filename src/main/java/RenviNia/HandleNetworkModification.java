/*
 * Turns each Operation read from the temporal network into changes on the shown graph. ADD and
 * REMOVE create or delete edges, creating or deleting endpoint nodes as needed. BIRTH creates a
 * CommunityColor, and GROWTH and SHRINK move a node into or out of a community. Node names and
 * community IDs are first turned into strings, because both the graph and NewMain.coms are keyed
 * by string.
 */
package RenviNia;

import TemporalNetworkManipulation.Operation;
import TemporalNetworkManipulation.OperationsHandler;

import java.util.ArrayList;

import org.graphstream.graph.Graph;
import org.graphstream.graph.Node;

import tools.DebugMode;

public class HandleNetworkModification implements OperationsHandler{

	Graph graph;
	
	public HandleNetworkModification(Graph g){
		graph = g;
	}
	
	public void handle(Operation currentOperation) {
		
		// Each value stays null when the operation lacks it; each case reads only the values it
		// needs.
		String n1 = null, n2 = null, c1 = null, c2 = null;
		
		
		if(currentOperation.getNode1() != null){
			n1 = currentOperation.getNode1().getName();
		}
		if(currentOperation.getNode2() != null){
			n2 = currentOperation.getNode2().getName();
		}
		if(currentOperation.getCommunity1() != null){
			c1 = String.valueOf(currentOperation.getCommunity1().getID());
		}
		if(currentOperation.getCommunity2() != null){
			c2 = String.valueOf(currentOperation.getCommunity2().getID());
		}

		switch(currentOperation.op){
		case ADD:
			if(graph.getNode(n1) == null){
				Node n = graph.addNode(n1);
				// Every new node starts with an empty communities list, which CommunityColor and
				// MyViewerPipe read without a null check.
				n.setAttribute("communities", new ArrayList<CommunityColor>());
				n.setAttribute("ui.color", 1);
				n.addAttribute("ui.label", n.getId());
			}
			if(graph.getNode(n2) == null){
				Node n = graph.addNode(n2);
				n.setAttribute("communities", new ArrayList<CommunityColor>());
				n.setAttribute("ui.color", 1);
				n.addAttribute("ui.label", n.getId());
			}
			try{
				// The edge id is the two node names joined by a space. If the graph rejects the
				// add, the exception is caught and printed so the step goes on.
				graph.addEdge(n1 + " " + n2, n1, n2);
			}catch(Exception e){
				System.out.println("truc bizarre");
			}
		break;	
		case REMOVE: 				
			// After the edge goes, endpoints left with degree 0 are removed, so only nodes that
			// still have edges stay on screen.
			graph.removeEdge(n1,n2);
			if(graph.getNode(n1).getDegree() == 0){
				graph.removeNode(n1);
			}
			if(graph.getNode(n2).getDegree() == 0){
				graph.removeNode(n2);
			}
		break;
		case BIRTH:
			// A repeated BIRTH for a known ID keeps the existing community and its colour.
			if(!NewMain.coms.containsKey(c1)){
				new CommunityColor(c1);
			}
			DebugMode.printDebug("graphstram adding the community " + c1);
		break;	
		case GROWTH: //ajout de n1 a c1
			// Expects community c1 to have been born earlier and node n1 to exist already.
			NewMain.coms.get(c1).addNode(graph.getNode(n1));
			DebugMode.printDebug("graphstram adding the node " + n1 + " to " + c1);
			break;
		case SHRINK: 
			NewMain.coms.get(c1).removeNode(graph.getNode(n1));
			break;
		default:
			break;
		}

	}

}
