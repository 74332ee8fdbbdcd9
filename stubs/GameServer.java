// Stand-in for the game's server, not the game: one robot in an empty arena, for trying the client.
// java stubs/GameServer.java PORT W H X Y TURNS [TURN:TEXT ...]  (each TEXT is sent as "Info TEXT" at TURN)
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class GameServer{

  public static void main(String[] a) throws Exception{
    int w = Integer.parseInt(a[1]), h = Integer.parseInt(a[2]);
    int x = Integer.parseInt(a[3]), y = Integer.parseInt(a[4]);
    int turns = Integer.parseInt(a[5]), dist = 0, ammo = 0;
    Socket s = new ServerSocket(Integer.parseInt(a[0]), 1, InetAddress.getLoopbackAddress()).accept();
    PrintWriter out = new PrintWriter(s.getOutputStream(), true);
    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
    out.println("Welcome 1 " + w + " " + h + " 2");
    System.out.println("client: " + in.readLine());
    out.println("ok");
    for (int t = 1; t <= turns; t++)
    {
      for (int i = 6; i < a.length; i++)
        if (a[i].startsWith(t + ":"))
        {
          String info = a[i].substring(a[i].indexOf(':') + 1);
          out.println("Info " + info);
          if (info.equals("PowerUp Teleport"))
            {x = w - 10 - x; y = h - 10 - y;}
          if (info.equals("Dead") || info.equals("GameOver"))
            {s.close(); return;}
        }
      out.println("Status " + x + " " + y + " " + dist + " " + ammo + " 5");
      String c = in.readLine();
      System.out.println(t + ": x " + x + " y " + y + " dist " + dist + " ammo " + ammo + " -> " + c);
      String[] p = c.split(" ");
      dist = Math.max(dist - 1, 0);
      ammo = Math.max(ammo - 1, 0);
      if (p[0].equals("move"))
      {
        x = Math.min(Math.max(x + Integer.parseInt(p[1]), 0), w - 10);
        y = Math.min(Math.max(y + Integer.parseInt(p[2]), 0), h - 10);
        dist = 1;
      }
      if (p[0].equals("fire"))
        ammo = 3;
    }
    out.println("Info GameOver");
    s.close();
  }
}
