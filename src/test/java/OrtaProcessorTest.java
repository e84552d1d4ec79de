/*
 * Pins the counts getConnectedness must give for a four-word list with window 3, and requires an
 * empty map when the window is 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;
import org.junit.Test;

public class OrtaProcessorTest {
  @Test
  public void scoresLinksWithinTheWindow() {
    Map<String, Integer> cs = OrtaProcessor.getConnectedness(Arrays.asList("a", "b", "c", "a"), 3);
    assertEquals("{a=3, b=3, c=2}", cs.toString());
    assertTrue(OrtaProcessor.getConnectedness(Arrays.asList("a", "b"), 0).isEmpty());
  }
}
