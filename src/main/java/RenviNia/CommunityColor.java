/*
 * Holds one community's random colour and its member nodes, and keeps each node's "communities"
 * list and pie-chart style in step with membership. The constructor registers the instance in
 * NewMain.coms under its name. addNode and removeNode update both the member list and the node's
 * own list, then redraw that node through updatePie.
 */
package RenviNia;

import java.util.ArrayList;

import org.graphstream.graph.Node;

public class CommunityColor {

	private double color;
	int id;
	public String name;
	/**
	 * Each channel is a random value in [0,200) plus 55, cast to int, so it falls in 55..254.
	 */
	private int R = (int)((Math.random()*200)+55);
	private int G = (int)((Math.random()*200)+55);
	private int B = (int)((Math.random()*200)+55);
	ArrayList<Node> nodes = new ArrayList<Node>();
	
	public CommunityColor(String cName){
		color = Math.random();
		name = cName;
		// Registering under the name makes the community reachable by its ID string; a second
		// instance with the same name replaces the earlier map entry.
		NewMain.coms.put(name, this);
	}
	
	public void attribuateColor(){
		for(Node n : nodes){
			ArrayList<CommunityColor> listComs = n.getAttribute("communities");
			listComs.add(this);
			n.addAttribute("communities", listComs);
			updatePie(n);
		}
	}
	
	public void addNode(Node n){
		nodes.add(n);
		//on MAJ la liste des com
		ArrayList<CommunityColor> listComs = n.getAttribute("communities");
		listComs.add(this);
		n.addAttribute("communities", listComs);
		updatePie(n);
	}
	
	public void removeNode(Node n){
		nodes.remove(n);
		ArrayList<CommunityColor> listComs = n.getAttribute("communities");
		listComs.remove(this);
		n.addAttribute("communities", listComs);
		updatePie(n);
	}
	
	public void removeCommunity(){
		// Iterates over a copy because removeNode removes from nodes, and changing the live list
		// during the loop would break iteration.
		ArrayList<Node> temp = new ArrayList<Node>(nodes);
		for(Node n : temp){
			removeNode(n);
		}
	}
	
	/**
	 * Gives every community on the node an equal slice, with colours in list order. For example,
	 * with two communities this yields "fill-color:rgb(r1,g1,b1),rgb(r2,g2,b2);" and pie values
	 * "0.5,0.5".
	 */
	public void updatePie(Node n){
		String colors = "fill-color:";
		String pieProportions = "";
		ArrayList<CommunityColor> listComs = n.getAttribute("communities");
		if(listComs.size() != 0){
			for(CommunityColor cc : listComs){
				colors += "rgb(" + cc.R + "," + cc.G + "," + cc.B + "),";
				pieProportions += ((float)1/listComs.size()) + ",";
			}
			// Drops the trailing comma that the loop leaves after the last entry.
			pieProportions = pieProportions.substring(0,pieProportions.length()-1);
			colors = colors.substring(0, colors.length()-1);
			colors += ";";

			n.setAttribute("ui.style", "stroke-mode:none;");
			
			n.setAttribute("ui.style", colors);
			n.setAttribute("ui.pie-values", pieProportions);
		}else{
			// With no communities left, the node is shown as one full white slice.
			n.removeAttribute("ui.style");
			n.removeAttribute("ui.color");
			n.addAttribute("ui.pie-values", "1");
			n.addAttribute("ui.style", "stroke-mode:plain; stroke-color: red;");
			n.setAttribute("ui.style", "fill-color:white;");
		}
	}
}
