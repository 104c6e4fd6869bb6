package TemporalNetworkManipulation;

//recoit chaque operation lue par l'Interface
public interface OperationsHandler {

	/**
	 * Called once per parsed line, in file order; a RuntimeException thrown here only skips that
	 * line.
	 */
	public void handle(Operation currentOperation);
}
