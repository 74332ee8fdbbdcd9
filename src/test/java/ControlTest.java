/*
 * Plays scripted games through Control.run on the test thread, with strings as the server's lines
 * and a StringWriter collecting the commands. System.out is swapped for a buffer so the messages
 * Control prints can be checked. Unless a Reader is passed, each play wraps its lines in a Welcome
 * for a 100 x 100 arena, the ok reply and a closing Info GameOver.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ControlTest{

  /**
   * Kept so restore can put the real console back for later tests.
   */
  private final PrintStream console = System.out;
  private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

  @Before
  public void capture(){
    System.setOut(new PrintStream(printed, true));
  }

  @After
  public void restore(){
    System.setOut(console);
  }

  // Plays the server's lines in a 100 x 100 arena, ended by Info GameOver; returns the commands sent.
  private String[] play(String... lines){
    return play(new StringReader("Welcome 1 100 100 2\nok\n" + String.join("\n", lines) + "\nInfo GameOver\n"));
  }

  private String[] play(Reader game){
    StringWriter sent = new StringWriter();
    new Control(new Client(), new PrintWriter(sent, true), new BufferedReader(game)).run();
    // Splits on any line break; when nothing was sent this yields one empty string, which the
    // empty-input case expects.
    return sent.toString().split("\\R");
  }

  @Test
  public void seeksNearestWallAndTurnsAtIt(){
    // The first Status only picks a wall. x 1 is one step from the left wall, so move -1 0
    // follows. At x 0 two turns pass, then with a fourth field of 3 it moves along the wall
    // instead of firing.
    assertArrayEquals(new String[] {"strafe 0 0 1", "noop", "move -1 0", "noop", "noop", "move 0 -1"},
        play("Status 1 50 0 0 5", "Status 1 50 0 0 5", "Status 0 50 1 0 5", "Status 0 50 0 0 5", "Status 0 50 0 3 5"));
  }

  @Test
  public void patrolsWallAndFires(){
    assertArrayEquals(new String[] {"strafe 0 0 1", "noop", "noop", "fire 90", "move 0 -1", "noop", "move 0 1"},
        play("Status 0 1 0 0 5", "Status 0 1 0 0 5", "Status 0 1 0 0 5", "Status 0 1 0 3 5", "Status 0 0 1 2 5",
            "Status 0 0 0 1 5"));
  }

  @Test
  public void followsGameNews(){
    // Info lines get no reply, and Shield and Alive print nothing. After Teleport a wall is picked
    // again: from x 80 the nearest is at 90, so noop, then move 1 0.
    assertArrayEquals(new String[] {"strafe 0 0 1", "noop", "noop", "move 0 -1", "noop", "move 1 0"},
        play("Status 0 50 0 0 5", "Status 0 50 0 0 5", "Info PowerUp ArmorUp", "Info PowerUp MoveFaster",
            "Info PowerUp FireFaster", "Info PowerUp FireUp", "Info PowerUp FireMoveFaster", "Info PowerUp Shield",
            "Info Alive 0", "Status 0 50 0 0 5", "Info PowerUp Teleport", "Status 80 50 0 0 5", "Status 80 50 0 0 5"));
    assertEquals("I have more armor. :)\nMove Faster PowerUp.\nFire Faster PowerUp.\nFireUp powerUp.\n"
        + "My shots move faster, you are so dead.\nTeleport. Recalculating\nGame Over Man! Game Over\n", printed.toString());
  }

  @Test
  public void deadOrLostConnectionEndsTheGame(){
    assertArrayEquals(new String[] {"strafe 0 0 1"}, play("Info Dead"));
    assertArrayEquals(new String[] {""}, play(new StringReader("")));
    String game = "Welcome 1 100 100 2\nok\nStatus 20 50 0 0 5\n";
    assertArrayEquals(new String[] {"strafe 0 0 1", "noop"}, play(new StringReader(game)));
    // Throws at end of input instead of returning -1, as a reset connection would.
    assertArrayEquals(new String[] {"strafe 0 0 1", "noop"}, play(new StringReader(game){
      @Override
      public int read(char[] b, int off, int len) throws IOException{
        int n = super.read(b, off, len);
        if (n < 0) throw new IOException("reset");
        return n;
      }
    }));
    // The reset game prints the socket error and then Game Over; the other three games print two
    // Game Over lines between them.
    assertEquals("Game Over Man! Game Over\nGame Over Man! Game Over\nSocket error java.io.IOException: reset\n"
        + "Game Over Man! Game Over\n", printed.toString());
  }

  // Already at a wall: one turn chooses it, one turns along it, then it fires away from it.
  private String[] atWall(int x, int y){
    String status = "Status " + x + " " + y + " 0 0 5";
    return play(status, status, status);
  }

  @Test
  public void choosesEachWallWithItsFireDirection(){
    // x 90 and y 90 already count as the far walls here, and each wall has its own firing angle.
    assertArrayEquals(new String[] {"strafe 0 0 1", "noop", "noop", "fire 90"}, atWall(0, 50));
    assertArrayEquals(new String[] {"strafe 0 0 1", "noop", "noop", "fire 270"}, atWall(90, 50));
    assertArrayEquals(new String[] {"strafe 0 0 1", "noop", "noop", "fire 180"}, atWall(50, 0));
    assertArrayEquals(new String[] {"strafe 0 0 1", "noop", "noop", "fire 0"}, atWall(50, 90));
  }

  @Test
  public void reversesAtSideEdgeWhilePatrolling(){
    // At y 0 a wall is already reached, so the patrol steps along x, and reaching x 0 flips the
    // step from -1 to 1.
    assertArrayEquals(new String[] {"strafe 0 0 1", "noop", "noop", "move -1 0", "move 1 0"},
        play("Status 1 0 0 0 5", "Status 1 0 0 0 5", "Status 1 0 0 3 5", "Status 0 0 0 3 5"));
  }
}
