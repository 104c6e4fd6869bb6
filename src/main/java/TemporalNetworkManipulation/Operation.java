package TemporalNetworkManipulation;

//une ligne d'operation : ADD n1 n2, REMOVE n1 n2, BIRTH c, GROWTH n c, SHRINK n c
public class Operation {

	/**
	 * Parsed as: ADD/REMOVE two nodes, BIRTH one community, GROWTH/SHRINK node then community.
	 */
	public enum Type {ADD, REMOVE, BIRTH, GROWTH, SHRINK}

	public static class Node {
		private String name;
		Node(String name){
			this.name = name;
		}
		public String getName(){
			return name;
		}
	}

	public static class Community {
		private int id;
		Community(int id){
			this.id = id;
		}
		public int getID(){
			return id;
		}
	}

	public Type op;
	Node node1, node2;
	/**
	 * Fields a type does not carry stay null, e.g. BIRTH has no nodes.
	 */
	Community community1, community2;

	Operation(Type op){
		this.op = op;
	}

	public Node getNode1(){
		return node1;
	}
	public Node getNode2(){
		return node2;
	}
	public Community getCommunity1(){
		return community1;
	}
	public Community getCommunity2(){
		return community2;
	}
}
