/*
 * Reads input lines one at a time: a line containing '#' sets the current date to the text after
 * it, and any other non-blank line is split on whitespace into an Operation and passed to the
 * handler given by setOperationHandler, so the handler must be set before the first operation
 * line. parseDate turns a date string into a Long, checking it against the chosen format first.
 */
package TemporalNetworkManipulation;

import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;

//lit les lignes du fichier d'entree et passe les operations au handler
public class Interface {

	public enum InputFileType {TNF, LINES}

	private InputFileType inputFileType;
	private String dateFormat;
	private String currentDate = "";
	private OperationsHandler handler;

	public Interface(String inputFile, String dateFormat){
		// The type comes from the extension only: "a.tnf" gives TNF, and anything else gives
		// LINES.
		inputFileType = inputFile.endsWith(".tnf") ? InputFileType.TNF : InputFileType.LINES;
		this.dateFormat = dateFormat;
	}

	public void setOperationHandler(OperationsHandler handler){
		this.handler = handler;
	}

	public InputFileType getInputFileType(){
		return inputFileType;
	}

	public String getCurrentDate(){
		return currentDate;
	}

	//une ligne #DATE change la date, les autres sont des operations
	public void processALine(String line){
		// A '#' anywhere in the line makes it a date line, so "#5" sets the current date to "5".
		if(line.contains("#")){
			currentDate = line.substring(line.indexOf('#') + 1).trim();
			return;
		}
		String[] t = line.trim().split("\\s+");
		// A blank line trims to "", which splits into [""], so there is nothing to do.
		if(t[0].isEmpty()){
			return;
		}
		// An unknown type from valueOf, a missing token or a non-numeric community id all throw
		// RuntimeExceptions, so the line is reported and skipped and reading goes on.
		try{
			Operation o = new Operation(Operation.Type.valueOf(t[0]));
			switch(o.op){
			case ADD:
			case REMOVE:
				o.node1 = new Operation.Node(t[1]);
				o.node2 = new Operation.Node(t[2]);
				break;
			case BIRTH:
				o.community1 = new Operation.Community(Integer.parseInt(t[1]));
				break;
			// GROWTH and SHRINK take a node and then a community id, and extra tokens are ignored.
			default:
				o.node1 = new Operation.Node(t[1]);
				o.community1 = new Operation.Community(Integer.parseInt(t[2]));
			}
			handler.handle(o);
		}catch(RuntimeException e){
			System.err.println("line skipped (" + e + ") : " + line);
		}
	}

	//la date lue selon -inputDateF, comme un nombre comparable ; null si illisible
	public Long parseDate(String date){
		try{
			// The formatter only validates the text, and the value returned is the digits as a
			// long. Under STRICT, "20201301" fails on month 13 and gives null. Any format other
			// than NONE and YYYYMMDD uses the 14-digit pattern.
			if(!dateFormat.equals("NONE")){
				DateTimeFormatter.ofPattern(dateFormat.equals("YYYYMMDD") ? "uuuuMMdd" : "uuuuMMddHHmmss").withResolverStyle(ResolverStyle.STRICT).parse(date.trim());
			}
			return Long.parseLong(date.trim());
		}catch(RuntimeException e){
			return null;
		}
	}
}
