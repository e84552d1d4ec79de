/*
 * Holds the result for one indexed file; Gson writes its short field names as the keys of the
 * output JSON.
 */
import java.util.HashMap;

public class ReturnObject {
  public final String mt;
  public final String ln;
  /**
   * Null along with ln when no text was extracted; otherwise maps each term to its number of
   * distinct window neighbours.
   */
  public final HashMap<String, Integer> cs;
  public final int fl;

  public ReturnObject(int file_length, String mime_type, String language,
      HashMap<String, Integer> concept_hash) {

    mt = mime_type;
    ln = language;
    cs = concept_hash;
    fl = file_length;
  }

}
