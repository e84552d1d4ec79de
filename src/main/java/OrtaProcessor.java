import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.tika.exception.TikaException;
import org.apache.tika.language.LanguageIdentifier;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.parser.AutoDetectParser;
import org.apache.tika.parser.ParseContext;
import org.apache.tika.parser.Parser;
import org.apache.tika.sax.WriteOutContentHandler;
import org.xml.sax.SAXException;

public class OrtaProcessor {

  static Parser parser = new AutoDetectParser();
  static GeneralTokenizer general_tokenizer = new GeneralTokenizer();

  static final int mask_width = 3;

  /**
   * Always appends exactly one ReturnObject, even for missing, non-regular or unparseable files.
   */
  public static void processFile(String file_path, ArrayList<ReturnObject> indexed_files, Gson gson) {
    // Result of file processing.
    String content;
    String meta_type;
    Metadata metadata = new Metadata();
    StringWriter writer = new StringWriter();

    // Process file. If file cannot be parsed, the extracted content will
    // be empty.
    try {
      File f = new File(file_path);
      // Directories and other non-regular paths are not parsed and fall through with empty
      // content.
      if (f.isFile()) {
        try (InputStream is = new FileInputStream(file_path)) {
          parser.parse(is, new WriteOutContentHandler(writer), metadata, new ParseContext());
        }
      }
    } catch (SAXException e) {
      writer.getBuffer().setLength(0);
    } catch (TikaException e) {
      // TODO: Log
      writer.getBuffer().setLength(0);
    } catch (IOException e) {
      // TODO: Log
      writer.getBuffer().setLength(0);
    }

    // Resolve content type.
    content = writer.toString();
    // Stays null when no parse ran, since the Metadata starts empty.
    meta_type = metadata.get("Content-Type");

    if (content == null || content.isEmpty()) {
      // Empty text gets length 0 and null language and map, with no language detection or
      // tokenizing.
      indexed_files.add(new ReturnObject(0, meta_type, null, null));
      return;
    }

    // Resolve language.
    LanguageIdentifier li = new LanguageIdentifier(content);
    String language = li.getLanguage();
    // The length counts extracted text characters, not file bytes.
    indexed_files.add(new ReturnObject(content.length(), meta_type, language,
        getConnectedness(general_tokenizer.tokenize(content, language), mask_width)));
  }

  /**
   * Each token links to itself and every distinct token within the next mask_width minus one
   * positions; its score is the link count. Tokens a b c a with width 3 give a=3, b=3, c=2. Keys
   * keep first-appearance order; an empty list or a width of zero or less gives an empty map.
   */
  public static HashMap<String, Integer> getConnectedness(List<String> token_list, int mask_width) {
    // indexed term list with connectedness index
    HashMap<String, Integer> connectedness = new LinkedHashMap<String, Integer>();

    // term graph. The connectedness of a term equals its number of linkages
    HashMap<String, HashMap<String, Boolean>> term_graph = new LinkedHashMap<String, HashMap<String, Boolean>>();

    // Sliding window over the most recent tokens; the oldest token is dropped first
    ArrayList<String> previous_tokens = new ArrayList<String>();
    for (String t : token_list) {
      previous_tokens.add(t);

      // shrink cache if necessary
      if (previous_tokens.size() > mask_width) {
        // Keeps the window at mask_width tokens at most by dropping the oldest.
        previous_tokens.remove(0);
      }

      // update term graph
      for (String tok : previous_tokens) {
        if (term_graph.get(tok) == null) {
          term_graph.put(tok, new LinkedHashMap<String, Boolean>());
        }
        // The newest token is always the link target, so each token links to itself too.
        term_graph.get(tok).put(previous_tokens.get(previous_tokens.size() - 1), true);
      }
    }

    // compute connectedness index for analysis
    for (Map.Entry<String, HashMap<String, Boolean>> entry : term_graph.entrySet()) {
      connectedness.put(entry.getKey(), entry.getValue().size());
    }

    return connectedness;
  }
}
