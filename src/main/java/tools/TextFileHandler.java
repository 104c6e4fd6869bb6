package tools;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

public class TextFileHandler {

	//toutes les lignes du fichier ; un fichier illisible arrete le programme
	public static ArrayList<String> loadFile(String fileName){
		try{
			// The whole file is read at once; an IOException ends the program with status 1.
			return new ArrayList<String>(Files.readAllLines(Paths.get(fileName)));
		}catch(IOException e){
			System.err.println("cannot read the input file " + fileName + " : " + e);
			System.exit(1);
			// Never reached, since System.exit does not return.
			return null;
		}
	}
}
