/*
 * Feeds OrtaIndexer.main a JSON array of file paths on standard input, captures what it prints,
 * and parses that output as one ReturnObject per path. The English and German files must come back
 * in input order, each with a text/plain type, the matching language and words taken from its
 * text. A missing file and a broken XML file must come back with fl zero and null ln and cs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OrtaIndexerTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void indexesEachPathInInputOrder() throws Exception {
    String[] texts = {
        "The quick brown fox jumps over the lazy dog. This is a short text written in plain English, "
            + "and the indexer should find the language of the words that stand in this file.",
        "Der schnelle braune Fuchs springt über den faulen Hund. Dies ist ein kurzer Text in deutscher "
            + "Sprache, und die Größe der Wörter ist nicht wichtig für die Erkennung der Sprache."};
    // Slots 0 and 1 hold real text files, slot 2 a file that is never created, and slot 3 XML
    // whose second p element is never closed.
    String[] paths = new String[4];
    for (int i = 0; i < 2; i++) {
      paths[i] = folder.newFile().getPath();
      Files.write(new File(paths[i]).toPath(), texts[i].getBytes(StandardCharsets.UTF_8));
    }
    paths[2] = new File(folder.getRoot(), "missing.txt").getPath();
    paths[3] = folder.newFile().getPath();
    Files.write(new File(paths[3]).toPath(),
        ("<?xml version=\"1.0\"?>\n<doc><p>" + texts[0] + "</p><p>unclosed").getBytes(StandardCharsets.UTF_8));
    Gson gson = new Gson();
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream((gson.toJson(paths) + "\n").getBytes(StandardCharsets.UTF_8)));
    // Autoflush and UTF-8 keep every printed byte in the buffer, and the output can then be
    // decoded by the UTF-8 read below.
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try {
      OrtaIndexer.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    ReturnObject[] result = gson.fromJson(printed.toString("UTF-8"), ReturnObject[].class);
    assertEquals(4, result.length);
    String[] languages = {"en", "de"};
    for (int i = 0; i < 2; i++) {
      assertTrue(result[i].mt.startsWith("text/plain"));
      assertEquals(languages[i], result[i].ln);
      assertTrue(result[i].fl >= texts[i].length());
    }
    assertTrue(result[0].cs.keySet().containsAll(Arrays.asList("the", "quick", "english")));
    assertTrue(result[1].cs.keySet().containsAll(Arrays.asList("der", "über", "größe", "wörter")));
    for (int i = 2; i < 4; i++) {
      assertEquals(0, result[i].fl);
      assertNull(result[i].ln);
      assertNull(result[i].cs);
    }
  }
}
