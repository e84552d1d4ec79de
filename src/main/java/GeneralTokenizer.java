import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Splits text into lower-cased words, using the word breaking rules of the given language.
 */
public class GeneralTokenizer {

  /**
   * Returns the words of text in order; punctuation and whitespace are dropped.
   */
  public List<String> tokenize(String text, String language) {
    Locale locale = new Locale(language);
    BreakIterator words = BreakIterator.getWordInstance(locale);
    words.setText(text);
    List<String> token_list = new ArrayList<String>();
    for (int start = words.first(), end = words.next(); end != BreakIterator.DONE; start = end, end = words.next()) {
      String word = text.substring(start, end);
      if (word.codePoints().anyMatch(Character::isLetterOrDigit)) {
        token_list.add(word.toLowerCase(locale));
      }
    }
    return token_list;
  }
}
