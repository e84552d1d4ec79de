/*
 * Checks that tokenize lower-cases words, drops commas, periods, colons and exclamation marks, and
 * keeps umlauts, sharp s and accents in English and German.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class GeneralTokenizerTest {
  @Test
  public void splitsLowerCasedWordsAndKeepsAccents() {
    GeneralTokenizer tokenizer = new GeneralTokenizer();
    assertEquals(Arrays.asList("the", "fox", "the", "dog"), tokenizer.tokenize("The fox, the dog.", "en"));
    assertEquals(Arrays.asList("über", "größe", "café"), tokenizer.tokenize("Über Größe: café!", "de"));
  }
}
