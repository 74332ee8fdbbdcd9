/*
 * Runs Client.main against a local server socket and checks the first two commands it sends over a
 * real connection.
 */
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

public class ClientTest{

  @Test
  public void mainConnectsAndPlays() throws Exception{
    try (ServerSocket server = new ServerSocket(0)){
      // main must return before the game ends; the pending connection waits in the listen backlog
      // until accept takes it.
      Client.main(new String[] {"localhost", "" + server.getLocalPort()});
      Socket s = server.accept();
      // Makes readLine fail rather than hang if no command comes.
      s.setSoTimeout(5000);
      PrintWriter out = new PrintWriter(s.getOutputStream(), true);
      BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
      out.println("Welcome 1 100 100 2");
      assertEquals("strafe 0 0 1", in.readLine());
      out.println("ok");
      out.println("Status 20 50 0 0 5");
      assertEquals("noop", in.readLine());
      out.println("Info GameOver");
      s.close();
    }
  }
}
