import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Orta/Indexer reads a JSON array of file paths from standard input and
 * processes each file as follows:
 * <ol>
 * <li>Determine file type and language.</li>
 * <li>Create and output instance of ReturnObject representing the file.</li>
 * </ol>
 * 
 */
public class OrtaIndexer {
	public static void main(String args[]) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		Gson gson = new Gson();

		// Only the first line of standard input is read, so the whole JSON array must sit on that
		// line.
		String[] file_list = gson.fromJson(in.readLine(), String[].class);
		ArrayList<ReturnObject> indexed_list = new ArrayList<ReturnObject>(file_list.length);

		for (String file_path : file_list) {
			OrtaProcessor.processFile(file_path, indexed_list, gson);
		}

		// processFile adds exactly one entry per path, so output order matches input order.
		System.out.println(gson.toJson(indexed_list));
	}
}
