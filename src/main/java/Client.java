/*
 * Connects to the host and port given as arguments, then hands the socket's line streams and a new
 * Client to Control.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class Client{

  // Starts the robot: java Client HOST PORT
  public static void main(String[] args) throws IOException{
    Socket s = new Socket(args[0], Integer.parseInt(args[1]));
    // Autoflush sends each command line at once.
    PrintWriter out = new PrintWriter(s.getOutputStream(), true);
    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
    new Control(new Client(), out, in).start();
  }
}
