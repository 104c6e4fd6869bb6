/*
 * Feeds lines through an Interface into HandleNetworkModification on a fresh SingleGraph. It
 * checks node counts, edge counts and pie values after each step, that bad lines are skipped, and
 * what parseDate returns.
 */
package RenviNia;

import static org.junit.Assert.*;

import org.graphstream.graph.Graph;
import org.graphstream.graph.implementations.SingleGraph;
import org.junit.Test;

import TemporalNetworkManipulation.Interface;

public class HandleNetworkModificationTest {

	/**
	 * Each call builds a new graph and handler, but the Interface keeps its current date.
	 */
	private Graph read(Interface i, String... lines){
		Graph g = new SingleGraph("test");
		i.setOperationHandler(new HandleNetworkModification(g));
		for(String l : lines){
			i.processALine(l);
		}
		return g;
	}

	@Test
	public void stepsChangeTheGraphAndThePies(){
		Interface i = new Interface("a.tnf", "NONE");
		Graph g = read(i, "#5", "ADD a b", "ADD b c", "BIRTH 1", "BIRTH 2", "GROWTH b 1", "GROWTH b 2");
		assertEquals("5", i.getCurrentDate());
		assertEquals(3, g.getNodeCount());
		assertEquals(2, g.getEdgeCount());
		// b belongs to communities 1 and 2, so each gets half of the pie.
		assertEquals("0.5,0.5", g.getNode("b").getAttribute("ui.pie-values"));
		i.processALine("SHRINK b 1");
		// After leaving 1, b has one community, which fills the whole pie.
		assertEquals("1.0", g.getNode("b").getAttribute("ui.pie-values"));
		i.processALine("REMOVE a b");
		// a had only the edge a-b, so removing that edge also drops node a.
		assertNull(g.getNode("a"));
		assertEquals(1, g.getEdgeCount());
		//deux paires dont les noms se concatenent pareil
		assertEquals(2, read(i, "ADD a bc", "ADD ab c").getEdgeCount());
	}

	@Test
	public void unreadableLinesAreSkippedAndTheStepGoesOn(){
		Interface i = new Interface("a.txt", "NONE");
		// Only the last line adds an edge: blank, unknown type, missing node, non-numeric
		// community and the removal of an absent edge change nothing.
		Graph g = read(i, "", "MOVE a b", "ADD a", "BIRTH x", "REMOVE a z", "ADD a b");
		assertEquals(Interface.InputFileType.LINES, i.getInputFileType());
		assertEquals(1, g.getEdgeCount());
	}

	@Test
	public void datesAreReadWithTheChosenFormat(){
		assertEquals(Long.valueOf(20200131L), new Interface("a.tnf", "YYYYMMDD").parseDate("20200131"));
		assertNull(new Interface("a.tnf", "YYYYMMDD").parseDate("20201301"));
		// 14 digits do not fit uuuuMMdd, so strict parsing fails.
		assertNull(new Interface("a.tnf", "YYYYMMDD").parseDate("20200131120000"));
		assertEquals(Long.valueOf(20200131235959L), new Interface("a.tnf", "YYYYMMDDHHMMSS").parseDate("20200131235959"));
		assertNull(new Interface("a.tnf", "NONE").parseDate("1er mai"));
	}
}
